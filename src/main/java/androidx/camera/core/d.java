/*
 * Bundles an executor, a completer and a long so that a step can run later. The first constructor
 * fixes kind 0 and targets CameraX.d with a CameraX. The second constructor fixes kind 1 and
 * targets DeferrableSurfaces.d with a ListenableFuture kept in the same Object field.
 */
package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class d implements Runnable {
    public final int d;
    public final Object s;
    public final Executor e;
    /**
     * Passed to the target unchanged; this class gives it no unit.
     */
    public final long r;
    public final CallbackToFutureAdapter.Completer i;

    public d(CameraX s, Executor e, long r, CallbackToFutureAdapter.Completer i) {
        d = 0;
        this.s = s;
        this.e = e;
        this.r = r;
        this.i = i;
    }

    @Override
    public final void run() {
        int d1 = d;
        Executor e = this.e;
        CallbackToFutureAdapter.Completer i = this.i;
        long r = this.r;
        Object s = this.s;
        switch (d1) {
            case 0:
                CameraX.d((CameraX) s, e, r, i);
                return;
            default:
                // Arguments are reordered here: executor, future, completer, then the long.
                DeferrableSurfaces.d(e, (ListenableFuture) s, i, r);
                return;
        }
    }

    /**
     * The selector is not a parameter here: choosing this constructor is what selects kind 1.
     */
    public d(Executor e, ListenableFuture s, CallbackToFutureAdapter.Completer i, long r) {
        d = 1;
        this.e = e;
        this.s = s;
        this.i = i;
        this.r = r;
    }
}
