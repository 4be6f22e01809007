/*
 * Acts as the interceptor for one request: it shows the group's explanation toast first, then
 * launches the request through the permission library's fragment with the same permissions and
 * callback.
 */
package app.util2;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

/**
 * The interceptor of a permission request for one group (the keys of LocationPermissionHelper): while
 * the system asks, a toast tells the user what the group is used for.
 */
public class RationaleHandler implements IPermissionInterceptor {
    private final String group;

    public RationaleHandler(String group) {
        this.group = group;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        String use;
        // CAMERA and AUTH_CAMERA share one message; any group not listed here gets the location
        // message.
        if ("CAMERA".equals(group) || "AUTH_CAMERA".equals(group)) use = "相机权限用于拍摄照片";
        else if ("RECORD_AUDIO".equals(group)) use = "麦克风权限用于录制语音";
        else if ("RECORD_VIDEO".equals(group)) use = "相机、存储和麦克风权限用于录制视频";
        else if ("STORAGE".equals(group)) use = "存储权限用于选择和保存图片";
        else use = "位置权限用于获取附近的内容";
        ToastUtils.show(activity, use, android.widget.Toast.LENGTH_SHORT);
        PermissionFragment.launch(activity, allPermissions, callback);
    }
}
