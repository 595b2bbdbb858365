/*
 * Session error listener shared by three use cases. When a session reports an error, onError
 * forwards the captured use case, String, config and Size, together with the failing SessionConfig
 * and the error, to that use case's static handler. The use case and config must match the kind,
 * or the casts throw when an error arrives.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class k_2 implements SessionConfig.ErrorListener {
    public final int a;
    public final UseCase d;
    public final String b;
    public final Object e;
    public final Size c;

    public k_2(UseCase uc, String s, Object o, Size size, int i) {
        a = i;
        d = uc;
        b = s;
        e = o;
        c = size;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError e) {
        int a = this.a;
        Object e1 = this.e;
        UseCase d = this.d;
        switch (a) {
            // 0 is ImageAnalysis with ImageAnalysisConfig, 1 is ImageCapture with
            // ImageCaptureConfig, and any other value is Preview with PreviewConfig.
            case 0:
                ImageAnalysis.a((ImageAnalysis) d, b, (ImageAnalysisConfig) e1, c, config, e);
                return;
            case 1:
                ImageCapture.h((ImageCapture) d, b, (ImageCaptureConfig) e1, c, config, e);
                return;
            default:
                Preview.a((Preview) d, b, (PreviewConfig) e1, c, config, e);
                return;
        }
    }
}
