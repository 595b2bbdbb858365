/*
 * Adapts three handlers to ImageReaderProxy.OnImageAvailableListener. When a reader reports an
 * image, the reader proxy and the captured object go to the handler the int picks. The object must
 * match that case's type, or the cast throws at callback time.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b0_2 implements ImageReaderProxy.OnImageAvailableListener {
    public final int a;
    public final Object b;

    public b0_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy proxy) {
        int a = this.a;
        Object b = this.b;
        // 0 expects a MetadataImageReader, 1 a ProcessingSurface, and any other value a raw
        // Completer.
        switch (a) {
            case 0:
                MetadataImageReader.a((MetadataImageReader) b, proxy);
                return;
            case 1:
                ProcessingSurface.d((ProcessingSurface) b, proxy);
                return;
            default:
                ImageCapture.m((CallbackToFutureAdapter.Completer) b, proxy);
                return;
        }
    }
}
