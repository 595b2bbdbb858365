/*
 * Runnable that calls safeClose on a captured SafeCloseImageReaderProxy. Case 0 and every other
 * kind make the same call, so the int does not change the effect.
 */
package androidx.camera.core;

public final class j_2 implements Runnable {
    public final int d;
    public final SafeCloseImageReaderProxy e;

    public j_2(SafeCloseImageReaderProxy proxy, int i) {
        d = i;
        e = proxy;
    }

    @Override
    public final void run() {
        int d = this.d;
        SafeCloseImageReaderProxy e = this.e;
        switch (d) {
            case 0:
                e.safeClose();
                return;
            default:
                e.safeClose();
                return;
        }
    }
}
