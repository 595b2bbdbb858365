/*
 * Defers a call that carries an int, a String and a Throwable. Kind 0 sends them to
 * ImageCapture.ImageCaptureRequest.a, and every other kind sends them to
 * VideoCapture.VideoSavedListenerWrapper.a.
 */
package androidx.camera.core;

public final class a0_2 implements Runnable {
    public final int d;
    public final Object s;
    public final int e;
    public final String i;
    public final Throwable r;

    /**
     * Argument order differs from field order: the last int is the selector d, while the second
     * int is the value passed on as e.
     */
    public a0_2(Object o, int i1, String s1, Throwable e1, int i2) {
        d = i2;
        s = o;
        e = i1;
        i = s1;
        r = e1;
    }

    @Override
    public final void run() {
        int d = this.d;
        int e = this.e;
        Throwable r = this.r;
        String i = this.i;
        Object s = this.s;
        switch (d) {
            case 0:
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest) s, e, i, r);
                return;
            default:
                VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper) s, e, i, r);
                return;
        }
    }
}
