/*
 * Runs one of three single-argument VideoCapture static methods on a captured VideoCapture.
 */
package androidx.camera.core;

public final class g0_2 implements Runnable {
    /**
     * 0 calls d, 1 calls g, and any other value calls h.
     */
    public final int d;
    public final VideoCapture e;

    public g0_2(VideoCapture capture, int i) {
        d = i;
        e = capture;
    }

    @Override
    public final void run() {
        int d = this.d;
        VideoCapture e = this.e;
        switch (d) {
            case 0:
                VideoCapture.d(e);
                return;
            case 1:
                VideoCapture.g(e);
                return;
            default:
                VideoCapture.h(e);
                return;
        }
    }
}
