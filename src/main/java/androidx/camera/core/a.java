/*
 * Packs one of ten deferred calls into a Runnable. The int picks the static method to call, and
 * the two objects become its first and second arguments. run() copies the fields into locals and
 * then casts them to the types the chosen case expects. A mismatched pair therefore fails with
 * ClassCastException only when run() executes, not at construction.
 */
package androidx.camera.core;

import android.net.Uri;

import androidx.camera.core.impl.ImageReaderProxy;

import java.io.File;

public final class a implements Runnable {
    /**
     * Selector: 0 to 8 each pick a named case, and any other value, negatives included, falls
     * through to VideoCapture.b.
     */
    public final int d;
    /**
     * First argument of the chosen call; e holds the owner object and i holds the value handed to
     * it.
     */
    public final Object e;
    public final Object i;

    public a(int i1, Object o, Object o1) {
        d = i1;
        e = o;
        i = o1;
    }

    @Override
    public final void run() {
        int d = this.d;
        Object i = this.i;
        Object e = this.e;
        switch (d) {
            case 0:
                AndroidImageReaderProxy.b((AndroidImageReaderProxy) e, (ImageReaderProxy.OnImageAvailableListener) i);
                return;
            case 1:
                ImageCapture.ImageCaptureRequest.b((ImageCapture.ImageCaptureRequest) e, (ImageProxy) i);
                return;
            case 2:
                ImageSaver.a((ImageSaver) e, (Uri) i);
                return;
            case 3:
                ImageSaver.b((ImageSaver) e, (File) i);
                return;
            case 4:
                MetadataImageReader.b((MetadataImageReader) e, (ImageReaderProxy.OnImageAvailableListener) i);
                return;
            case 5:
                ProcessingImageReader$2.a((ProcessingImageReader$2) e, (ImageReaderProxy.OnImageAvailableListener) i);
                return;
            case 6:
                VideoCapture.VideoSavedListenerWrapper.b((VideoCapture.VideoSavedListenerWrapper) e,
                        (VideoCapture.OutputFileResults) i);
                return;
            case 7:
                ImageCapture.f((ImageCapture) e, (ImageCapture.OnImageCapturedCallback) i);
                return;
            case 8:
                Preview.b((Preview.SurfaceProvider) e, (SurfaceRequest) i);
                return;
            default:
                VideoCapture.b((VideoCapture) e, (VideoCapture.OnVideoSavedCallback) i);
                return;
        }
    }
}
