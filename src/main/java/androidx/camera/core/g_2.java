/*
 * Resolver that gives a CameraX, a Context and the completer to CameraX.a for kind 0 or CameraX.c
 * otherwise. It returns that method's result to CallbackToFutureAdapter as the resolver's tag.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class g_2 implements CallbackToFutureAdapter.Resolver {
    public final int d;
    public final CameraX e;
    public final Context i;

    public g_2(CameraX x, Context context, int i1) {
        d = i1;
        e = x;
        i = context;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int d = this.d;
        Context i = this.i;
        CameraX e = this.e;
        switch (d) {
            case 0:
                return CameraX.a(e, i, completer);
            default:
                return CameraX.c(e, i, completer);
        }
    }
}
