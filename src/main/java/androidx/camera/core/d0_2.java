/*
 * Defers handing a raw Consumer and a Surface to SurfaceRequest.a for kind 0, or to
 * SurfaceRequest.b for any other kind.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class d0_2 implements Runnable {
    public final int d;
    public final Consumer e;
    public final Surface i;

    public d0_2(Consumer consumer, Surface surface, int i1) {
        d = i1;
        e = consumer;
        i = surface;
    }

    @Override
    public final void run() {
        int d = this.d;
        Surface i = this.i;
        Consumer e = this.e;
        switch (d) {
            case 0:
                SurfaceRequest.a(e, i);
                return;
            default:
                SurfaceRequest.b(e, i);
                return;
        }
    }
}
