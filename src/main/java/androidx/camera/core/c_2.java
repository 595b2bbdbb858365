/*
 * Resolver that hands the completer to CameraX.l for kind 0 or CameraX.k otherwise. The object
 * that method returns is what attachCompleter gives back to CallbackToFutureAdapter as its debug
 * tag.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c_2 implements CallbackToFutureAdapter.Resolver {
    public final int d;
    public final CameraX e;

    public c_2(CameraX x, int i) {
        d = i;
        e = x;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int d = this.d;
        CameraX e = this.e;
        switch (d) {
            case 0:
                return CameraX.l(e, completer);
            default:
                return CameraX.k(e, completer);
        }
    }
}
