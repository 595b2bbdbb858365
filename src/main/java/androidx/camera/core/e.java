/*
 * Wraps a CameraXConfig as a CameraXConfig.Provider. Each getCameraXConfig call passes the config
 * through CameraX.e for kind 0, or CameraX.f otherwise, and returns that result.
 */
package androidx.camera.core;

public final class e implements CameraXConfig.Provider {
    public final int a;
    public final CameraXConfig b;

    public e(CameraXConfig config, int i) {
        a = i;
        b = config;
    }

    @Override
    public final CameraXConfig getCameraXConfig() {
        int a = this.a;
        CameraXConfig b = this.b;
        switch (a) {
            case 0:
                return CameraX.e(b);
            default:
                return CameraX.f(b);
        }
    }
}
