/*
 * Runnable with four untyped slots that carry the arguments for one of four deferred calls. 0 runs
 * ImageAnalysisAbstractAnalyzer.a with an ImageProxy, an Analyzer and a completer. 1 runs
 * ImageSaver.c with a SaveError, a message and a Throwable. 2 runs ImageCapture.j, and any other
 * kind runs VideoCapture.a, each with output options, an Executor and a saved callback.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class n_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object i;
    public final Object r;
    public final Object s;

    public n_2(Object o, Object o1, Object o2, Object o3, int i1) {
        d = i1;
        e = o;
        i = o1;
        r = o2;
        s = o3;
    }

    @Override
    public final void run() {
        int d = this.d;
        Object s = this.s;
        Object r = this.r;
        Object i = this.i;
        Object e = this.e;
        // Casts happen only here, so a slot of the wrong type surfaces when run() executes, not
        // when the object is built.
        switch (d) {
            case 0:
                ImageAnalysisAbstractAnalyzer.a((ImageAnalysisAbstractAnalyzer) e, (ImageProxy) i,
                        (ImageAnalysis.Analyzer) r, (CallbackToFutureAdapter.Completer) s);
                return;
            case 1:
                ImageSaver.c((ImageSaver) e, (ImageSaver.SaveError) i, (String) r, (Throwable) s);
                return;
            case 2:
                ImageCapture.j((ImageCapture) e, (ImageCapture.OutputFileOptions) i, (Executor) r,
                        (ImageCapture.OnImageSavedCallback) s);
                return;
            default:
                VideoCapture.a((VideoCapture) e, (VideoCapture.OutputFileOptions) i, (Executor) r,
                        (VideoCapture.OnVideoSavedCallback) s);
                return;
        }
    }
}
