/*
 * Resolver with four untyped slots whose meaning depends on the kind. Kind 0 reads them as an
 * ImageAnalysisAbstractAnalyzer, Executor, ImageProxy and Analyzer for
 * ImageAnalysisAbstractAnalyzer.b. Any other kind reads them as an ImageCapture,
 * CaptureConfig.Builder, raw List and CaptureStage for ImageCapture.k. The chosen method gets the
 * completer last, and its return value becomes attachCompleter's result.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CaptureStage;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;
import java.util.concurrent.Executor;

public final class m_2 implements CallbackToFutureAdapter.Resolver {
    public final int d;
    public final Object e;
    public final Object i;
    public final Object r;
    public final Object s;

    /**
     * Slots are stored in the order they are passed on; the selector comes last.
     */
    public m_2(Object o, Object o1, Object o2, Object o3, int i1) {
        d = i1;
        e = o;
        i = o1;
        r = o2;
        s = o3;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int d = this.d;
        Object s = this.s;
        Object r = this.r;
        Object i = this.i;
        Object e = this.e;
        switch (d) {
            case 0:
                return ImageAnalysisAbstractAnalyzer.b((ImageAnalysisAbstractAnalyzer) e, (Executor) i, (ImageProxy) r,
                        (ImageAnalysis.Analyzer) s, completer);
            default:
                return ImageCapture.k((ImageCapture) e, (CaptureConfig.Builder) i, (List) r, (CaptureStage) s,
                        completer);
        }
    }
}
