/*
 * Defers delivering a SurfaceRequest.TransformationInfo to a TransformationInfoListener, through
 * SurfaceRequest.c for kind 0 or SurfaceRequest.d otherwise. Both objects are fixed at
 * construction, so a later run delivers the info captured then.
 */
package androidx.camera.core;

public final class f0_2 implements Runnable {
    public final int d;
    public final SurfaceRequest.TransformationInfoListener e;
    public final SurfaceRequest.TransformationInfo i;

    public f0_2(SurfaceRequest.TransformationInfoListener listener, SurfaceRequest.TransformationInfo info, int i1) {
        d = i1;
        e = listener;
        i = info;
    }

    @Override
    public final void run() {
        int d = this.d;
        SurfaceRequest.TransformationInfo i = this.i;
        SurfaceRequest.TransformationInfoListener e = this.e;
        switch (d) {
            case 0:
                SurfaceRequest.c(e, i);
                return;
            default:
                SurfaceRequest.d(e, i);
                return;
        }
    }
}
