/*
 * Wraps one activity: openCamera launches the capture screen with the take type as both extra and
 * request code, and getPath later reads the saved path from the intent the screen returns.
 */
package camera;

import android.app.Activity;
import android.content.Intent;

import com.evriro.juzhenmeiti.ui.my.setting.auth.camera.CameraActivity;

/**
 * Opens the ID-card and licence camera (CameraActivity) for a result and reads the photo's path from
 * that result. The take type (1 ID front, 2 ID back, 3 trademark, 4/5 licence) is also the request code.
 */
public final class CameraPicker {
    private final Activity activity;

    private CameraPicker(Activity activity) {
        this.activity = activity;
    }

    public static CameraPicker from(Activity activity) {
        return new CameraPicker(activity);
    }

    /**
     * The caller's onActivityResult sees takeType as its requestCode, which tells which photo slot
     * the result fills.
     */
    public void openCamera(int takeType) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("take_type", takeType);
        activity.startActivityForResult(intent, takeType);
    }

    /** The saved photo's path, as CameraActivity returns it; null without a result. */
    public static String getPath(Intent data) {
        return data == null ? null : data.getStringExtra("image_path");
    }
}
