/*
 * Decides whether the user may publish, based on real-name state, and shows the matching dialog
 * when they may not. The release rules are read once from DictCache when the object is first used,
 * and checkPermit branches on them. Mode 0 checks "auth_state" and may show a confirm dialog that
 * can still continue to the release screen. Any other mode checks the "ads_permit" codes. Every
 * blocking path shows a dialog and returns false.
 */
package app.realname

import android.content.Context
import android.view.Gravity
import app.config.DictCache
import app.config.LoginCache
import app.dialog.AuthDialog
import dialog2.ConfirmDialog2
import com.alibaba.android.arouter.launcher.ARouter
import app.scan.ScanHandler
import com.evriro.juzhenmeiti.network.bean.PlaceBean

/**
 * 实名认证权限验证.
 */
object RealNameGate {

    /**
     * These defaults of 1 select the "ads_permit" branch and no confirm dialog, unless the
     * dictionary overrides them.
     */
    private var releaseMode: Int = 1
    private var releaseShow: Int = 1
    private var releaseTips = "根据要求发布需实名"

    /**
     * This runs once per process, so later dictionary changes are not picked up.
     */
    init {
        val permit = DictCache.getRealNamePermit()
        if (permit != null && permit.release != null) {
            releaseMode = permit.release.name ?: 1
            releaseShow = permit.release.show
            releaseTips = permit.release.tips ?: "根据要求发布需实名"
        }
    }

    /**
     * Returns true when the caller may proceed. flag and placeBean are only used by the mode-0
     * dialog, to choose where to go next.
     */
    fun checkPermit(context: Context, placeBean: PlaceBean? = null, flag: String = ""): Boolean {
        if (releaseMode == 0) {
            val auditState = LoginCache.get("auth_state", 0) as Int
            // 显示发布提示弹窗并退出
            if (auditState == 0 && releaseShow == 0) {
                showReleaseConfirm(releaseTips, context, flag, placeBean)
                return false
            }
        } else {
            // 未认证:2
            // 认证失败:4
            val realNameState = LoginCache.get("ads_permit", 2) as Int
            // A missing "ads_permit" defaults to 2, so it counts as unverified.
            if (realNameState == 2 || realNameState == 4) { // 未认证或认证失败
                AuthDialog(context, "实名认证").show()
                return false
            }
            // 认证审核中:6
            if (realNameState == 6) { // 认证审核中
                showAuditing(context)
                return false
            }
            // 认证审核失败:7
            if (realNameState == 7) {
                val dialog = AuthDialog(context, "认证审核失败")
                dialog.show()
                return false
            }
        }
        // Any state not handled above, including every other ads_permit code, is allowed.
        return true
    }

    private fun showReleaseConfirm(
            msg: String,
            context: Context,
            flag: String,
            placeBean: PlaceBean?
    ) {
        val mConfirmDialog = ConfirmDialog2(context)
        mConfirmDialog.setTitle("实名认证")
                .setMessage(msg)
                .setMaxLines(1)
                .setGravity(Gravity.START)
                .setTextSize(17f)
                .setStyle(2)
                .setButtons("我知道了", "去认证")
                .setCanceledOnTouchOutside(true)
                .show()
        // The actions are attached after show. The first button continues to release despite the
        // missing verification, and the second opens verification.
        mConfirmDialog.setActions(
                { // 确定
            // "import_release" goes to import, a given place goes to its release screen, and
            // anything else opens a new release.
            if ("import_release" == flag) {
                ARouter.getInstance().build("/app/ImportContentActivity")
                        .withString("flag_layout", "already")
                        .withString("flag", "home_release")
                        .navigation()
            } else if (placeBean != null) {
                ScanHandler.openRelease(placeBean)
            } else {
                ARouter.getInstance().build("/app/NewReleaseActivity")
                        .withString("flag", "newRelease")
                        .navigation()
            }
            mConfirmDialog.dismiss()
        },
                { // 去认证
            ARouter.getInstance().build("/app/AuthenticationActivity").navigation()
            mConfirmDialog.dismiss()
        }
        )
    }

    /**
     * This is a single-button notice. It is not cancelable except by the back key, and it only
     * dismisses.
     */
    private fun showAuditing(context: Context) {
        val dialog = ConfirmDialog2(context)
        dialog.setCancelable(false).setMessage("认证审核中").setMaxLines(1)
                .setTextSize(17f)
                .setStyle(1)
                .setButtons("确定")
                .setCanceledOnBack(true)
                .show()
        dialog.setActions({ dialog.dismiss() })
    }
}
