/*
 * Resolver that passes an AtomicReference, a String and the completer to SurfaceRequest.g (kind
 * 0), h (kind 1) or f (any other kind). The field holds the same AtomicReference the constructor
 * received, so the creator and the target method work on one shared holder.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class e0_2 implements CallbackToFutureAdapter.Resolver {
    public final int d;
    public final AtomicReference e;
    public final String i;

    public e0_2(AtomicReference reference, String s, int i1) {
        d = i1;
        e = reference;
        i = s;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int d = this.d;
        String i = this.i;
        AtomicReference e = this.e;
        switch (d) {
            case 0:
                return SurfaceRequest.g(e, i, completer);
            case 1:
                return SurfaceRequest.h(e, i, completer);
            default:
                return SurfaceRequest.f(e, i, completer);
        }
    }
}
