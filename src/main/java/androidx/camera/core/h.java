/*
 * Runnable that later hands a CameraX and a completer to CameraX.j for kind 0, or CameraX.h for
 * any other kind. The target receives the same completer the creator held when it built this
 * object.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class h implements Runnable {
    public final int d;
    public final CameraX e;
    public final CallbackToFutureAdapter.Completer i;

    public h(CameraX x, CallbackToFutureAdapter.Completer completer, int i1) {
        d = i1;
        e = x;
        i = completer;
    }

    @Override
    public final void run() {
        int d = this.d;
        CallbackToFutureAdapter.Completer i = this.i;
        CameraX e = this.e;
        switch (d) {
            case 0:
                CameraX.j(e, i);
                return;
            default:
                CameraX.h(e, i);
                return;
        }
    }
}
