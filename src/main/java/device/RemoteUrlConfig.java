/*
 * Static holder with a single shared field. openCamera stores whatever Camera.open returns, and
 * getCamera returns that until the next openCamera call. A failed open also resets the field to
 * null.
 */
package device;

import android.hardware.Camera;

/**
 * Holds the camera the ID-card camera screen previews and captures from (the name is reused).
 */
public final class RemoteUrlConfig {
    private static Camera camera;

    private RemoteUrlConfig() {
    }

    /** Opens the back camera; null when there is none or it cannot be opened. */
    public static Camera openCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        return camera;
    }

    public static Camera getCamera() {
        return camera;
    }
}
