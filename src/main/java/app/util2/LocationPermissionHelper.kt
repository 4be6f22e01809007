/*
 * Turns a permission key string into a concrete set of Android runtime permissions, requests them
 * through XXPermissions when any are missing, and reports the outcome through the caller's
 * ActionListener. A denial leads to a non-cancelable explanation dialog, one of whose buttons
 * opens the app's permission settings. For the "LOCATION" key, a successful grant is followed by a
 * GPS provider check, which may show a second dialog leading to the system location settings. No
 * state is kept between calls: the context, key and callback are passed down each step and
 * captured by the request callback and the dialog click handlers.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import dialog2.ConfirmDialog2
import app.lifecycle.ActionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import permission.PermissionConstants

object LocationPermissionHelper {

    /**
     * Picks the permission array for the key, choosing API-specific groups where the set differs
     * by Android version. For example, "STORAGE" on API 33 or above uses STORAGE_API33, and
     * "AUTH_CAMERA" on API 30 or above asks for the camera alone. Any other key, including null,
     * falls through to the location group.
     */
    fun requestPermissionGroup(mContext: Context, permission: String?,callback: ActionListener?) {
        val permissions = when (permission) {
            "CAMERA" -> arrayOf("android.permission.CAMERA")
            "RECORD_AUDIO" -> arrayOf("android.permission.RECORD_AUDIO")
            "RECORD_VIDEO" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PermissionConstants.Groups.RECORD_VIDEO_API30
                } else {
                    PermissionConstants.Groups.RECORD_VIDEO
                }
            }
            "STORAGE" ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PermissionConstants.Groups.STORAGE_API33
                } else {
                    PermissionConstants.Groups.STORAGE
                }
            }
            "AUTH_CAMERA" ->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayOf("android.permission.CAMERA")
                } else {
                    PermissionConstants.Groups.AUTH_CAMERA
                }
            }
            else ->  PermissionConstants.Groups.LOCATION
        }

        // The key travels along with the array because later steps branch on the key, not on the
        // permissions themselves.
        requestPermissionIfNeeded(mContext, permissions, permission,callback)
    }

    private fun requestPermissionIfNeeded(
        context: Context,
        permissions: Array<String>,
        permission: String?,
        callback: ActionListener?
    ) {
        // When the whole group is already granted, no request or dialog appears. Only the exact
        // key "LOCATION" goes on to the GPS check, so a null or unknown key reports onGranted
        // directly even though it asked for the location group.
        if (XXPermissions.isGranted(context,*permissions)) {
            if(permission == "LOCATION"){
                // 已获得定位权限，继续检查GPS开关状态
                ensureGpsEnabled(context,callback)
            }else{
                callback?.onGranted()
            }
        } else {
            // Otherwise the request runs asynchronously: RationaleHandler receives the key as the
            // interceptor, and the result arrives later in PermissionRequestCallback.
            XXPermissions.with(context)
                .permission(*permissions)
                .interceptor(RationaleHandler(permission))
                .request(PermissionRequestCallback(permission, context,callback))
        }
    }

    /**
     * 处理权限申请的结果回调
     */
    private class PermissionRequestCallback(
        private val permission: String?,
        private val context: Context,
        private val callback: ActionListener?
    ) : OnPermissionCallback {

        /**
         * 权限被拒绝时的回调
         * 根据权限类型显示相应的拒绝说明弹窗
         */
        override fun onDenied(permissions: List<String>, never: Boolean) {
            // onDenied is called before any dialog is shown, so callers hear about the denial
            // first.
            callback?.onDenied()
            // Each branch shows the same two-button dialog with key-specific text. The else branch
            // repeats the location wording, which is what a null or unrecognised key sees.
            when (permission) {
                "LOCATION" -> {
                    showPermissionRationale(
                        mContext = context,
                        title = "位置权限未开启",
                        content = "请到设置中开启位置权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
                "CAMERA" -> {
                    showPermissionRationale(
                        mContext = context,
                        title = "相机权限未开启",
                        content = "请到设置中开启相机访问权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
                "RECORD_VIDEO"->{
                    showPermissionRationale(
                        mContext = context,
                        title = "温馨提示",
                        content = "请在设置中开启相机，存储和麦克风的访问权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
                "STORAGE"->{
                    showPermissionRationale(
                        mContext = context,
                        title = "存储权限未开启",
                        content = "请到设置中开启存储权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
                "AUTH_CAMERA"->{
                    showPermissionRationale(
                        mContext = context,
                        title = "温馨提示",
                        content = "请在设置中开启相机和存储的访问权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
                else ->{
                    showPermissionRationale(
                        mContext = context,
                        title = "位置权限未开启",
                        content = "请到设置中开启位置权限，以便使用完整功能",
                        permissions = permissions,
                        callback = callback
                    )
                }
            }
        }

        /**
         * 权限被授予时的回调
         * 定位权限继续检查GPS开关状态
         */
        override fun onGranted(permissions: List<String>, all: Boolean) {
            // The listener only hears back when every requested permission was granted; a partial
            // grant (all false) produces no onGranted call from here.
            if (all) {
                if(permission == "LOCATION") {
                    ensureGpsEnabled(context, callback)
                }else{
                    callback?.onGranted()
                }
            }
        }
    }

    /**
     * 确保GPS已开启
     * 如果GPS未开启，显示提示弹窗
     */
    private fun ensureGpsEnabled(context: Context, callback: ActionListener?) {
        // Only GPS_PROVIDER is checked, so a device with just network location turned on still
        // gets the dialog.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDisabledDialog(context, callback)
        }else{
            callback?.onGranted()
        }
    }

    /**
     * 显示GPS未开启提示弹窗
     */
    private fun showGpsDisabledDialog(context: Context, callback: ActionListener?) {
        val dialog = ConfirmDialog2(context)
        dialog.title("定位失败")
            .content("请到设置中开启位置信息，以便使用完整功能")
            .contentGravity(Gravity.CENTER_HORIZONTAL)
            .buttonCount(2)
            .buttonTexts("取消", "设置")
            .titleVisible(true)
            .show()
        // Back presses and outside taps are blocked, so the dialog closes only through one of the
        // two button handlers below.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnButtonClick(
            {
                // This handler reports onConfirm rather than onGranted, so the caller sees a
                // different method from the success path.
                onGpsDialogConfirm(callback, dialog)
            },
            {
                onGpsDialogCancel(context, dialog)
            }
        )
    }

    /**
     * 通知回调并关闭GPS弹窗
     */
    private fun onGpsDialogConfirm(callback: ActionListener?, dialog: ConfirmDialog2) {
        callback?.onConfirm()
        dialog.dismiss()
    }

    /**
     * 跳转到系统设置页面并关闭GPS弹窗
     */
    private fun onGpsDialogCancel(context: Context, dialog: ConfirmDialog2) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        dialog.dismiss()
    }

    /**
     * 显示权限说明弹窗
     *
     * @param mContext 上下文
     * @param title 弹窗标题
     * @param content 弹窗内容
     * @param permissions 权限列表
     * @param callback 权限回调
     */
    fun showPermissionRationale(
        mContext: Context,
        title: String,
        content: String,
        permissions: List<String>,
        callback: ActionListener?
    ) {
        val dialog = ConfirmDialog2(mContext)
        dialog.title(title)
            .content(content)
            .contentGravity(Gravity.CENTER_HORIZONTAL)
            .buttonCount(2)
            .buttonTexts("取消", "设置")
            .titleVisible(true)
            .show()
        // This uses the same non-cancelable setup as the GPS dialog, so the user must pick a
        // button: either the listener gets onConfirm or the settings page opens.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnButtonClick(
            {
                onRationaleConfirm(callback, dialog)
            },
            {
                // The denied list from onDenied is forwarded so that the settings page targets
                // those permissions.
                onRationaleSettings(mContext, permissions, dialog)
            }
        )
    }

    /**
     * 通知回调并关闭权限说明弹窗
     */
    private fun onRationaleConfirm(callback: ActionListener?, dialog: ConfirmDialog2) {
        callback?.onConfirm()
        dialog.dismiss()
    }

    /**
     * 权限说明弹窗设置按钮点击事件
     * 跳转到系统设置页面
     */
    private fun onRationaleSettings(context: Context, permissions: List<String>, dialog: ConfirmDialog2) {
        // Opens the app's permission settings for the given permissions; the listener is not
        // notified on this path.
        XXPermissions.startPermissionActivity(context, permissions)
        dialog.dismiss()
    }
}
