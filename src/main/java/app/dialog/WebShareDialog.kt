/*
 * Builds the share sheet for a web page. onCreate filters both menu lists and gives each non-empty
 * list a horizontal ShareMenuListAdapter. It then decides, by the tapped item's name, whether to
 * run JS callbacks, act locally or hand off to the host through ShareActionListener. Share-target
 * items reply to the page only through shareData, whose handlerMap holds a list of actions per
 * platform. show pins the window to the bottom edge at full width. If listener is null, the
 * operation items other than copy link only dismiss the sheet.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.jsbridge.JsBridge
import app.jsbridge.ShareData
import app.util2.ToastUtils
import app.util2.WebViewUtils
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogWebviewShareBinding
import com.evriro.juzhenmeiti.network.bean.ShareMenuListBean
import com.evriro.juzhenmeiti.ui.dialog.adapter.ShareMenuListAdapter

/**
 * Bottom sheet with two horizontal rows: share targets and page operations. Entries whose isHide
 * is set are dropped before display.
 */
class WebShareDialog(
    mContext: Context,
    private val shareData: ShareData?,
    private val showShare: Boolean,
    private val url: String?,
    shareMenuList: List<ShareMenuListBean>,
    oprMenuList: List<ShareMenuListBean>
) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    private val context: Context = mContext
    private val vb: DialogWebviewShareBinding by lazy {
        DialogWebviewShareBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate before either adapter exists, so any click handler can rely on it.
     */
    private lateinit var myClipboard: ClipboardManager
    /**
     * Assigned only when "复制链接" is tapped.
     */
    private lateinit var myClip: ClipData

    /**
     * Held in vars because onCreate replaces them with the filtered lists.
     */
    private var shareMenus: List<ShareMenuListBean> = shareMenuList
    private var oprMenus: List<ShareMenuListBean> = oprMenuList

    /**
     * Assigned by the host after construction; every operation item except copy link reports
     * through it.
     */
    var listener: ShareActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)

        vb.rvShare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vb.rvOperate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 过滤隐藏项
        shareMenus = shareMenus.filter { !it.isHide }
        oprMenus = oprMenus.filter { !it.isHide }

        // share menu
        if (showShare && shareMenus.isNotEmpty()) {
            // Hidden entries alone can empty the list, which hides the whole rlShare container
            // even when showShare is true.
            vb.rlShare.visibility = View.VISIBLE
            val adapter = ShareMenuListAdapter(context, shareMenus)
            vb.rvShare.adapter = adapter

            adapter.setOnShareItemClickListener(object : ShareMenuListAdapter.OnShareItemClickListener {
                override fun onShareClick(platform: String?, menuName: String?) {
                    // platform is both the handlerMap key and the value reported back with a
                    // success result. A null handlerMap, or no actions for the platform, returns
                    // without doing anything and leaves the sheet open. Names outside the listed
                    // branches also return without dismissing.
                    when (menuName) {
                        "QQ好友", "QQ空间", "微信好友", "微信小程序", "微信朋友圈" -> {
                            // 分享平台只执行 JS 配置的回调，不关闭弹窗
                            val actions = shareData?.handlerMap?.get(platform) ?: return
                            // Per action: non-empty params other than "{}" send the callback with
                            // the params and menu name. Other actions, except the two
                            // update…ShareData functions, get a "success" result. Reaching either
                            // update function stops the loop, so later actions are skipped.
                            for (action in actions) {
                                // The data check comes first, so an update…ShareData action that
                                // carries data still goes to shareToPlatform. For example, take
                                // actions A with data {"k":1}, B with empty data, C named
                                // updateTimelineShareData with empty data, then D. A is sent to
                                // shareToPlatform, B gets success, and C ends the handler, so D is
                                // never reached.
                                if (!TextUtils.isEmpty(action.data) && action.data != "{}") {
                                    shareData?.jsApiListener?.shareToPlatform(
                                        action.handlerName,
                                        action.data,
                                        action.callbackId,
                                        menuName
                                    )
                                    continue
                                }
                                if (action.handlerName != "updateAppMessageShareData" &&
                                    action.handlerName != "updateTimelineShareData"
                                ) {
                                    shareData?.sendCallbackResult(action.callbackId, platform, "success")
                                    continue
                                }
                                return
                            }
                            return
                        }

                        "在浏览器打开" -> WebViewUtils.openInBrowser(context, url)

                        "收藏" -> Unit

                        else -> return
                    }
                    // Reached only by the browser and favourite items.
                    dismiss()
                }
            })
        } else {
            vb.rlShare.visibility = View.GONE
        }

        // operate menu
        if (oprMenus.isNotEmpty()) {
            // This row does not depend on showShare; it appears whenever at least one visible
            // operation entry remains.
            vb.rvOperate.visibility = View.VISIBLE
            val adapter = ShareMenuListAdapter(context, oprMenus)
            vb.rvOperate.adapter = adapter

            adapter.setOnShareItemClickListener(object : ShareMenuListAdapter.OnShareItemClickListener {
                override fun onShareClick(platform: String?, menuName: String?) {
                    when (menuName) {
                        "复制链接" -> {
                            // "text" is only the clip's label; the copied content is url.
                            val data = ClipData.newPlainText("text", url)
                            myClip = data
                            myClipboard.setPrimaryClip(myClip)
                            ToastUtils.show(context, "复制成功", Toast.LENGTH_SHORT)
                            dismiss()
                        }

                        "搜索页面内容" -> {
                            // Dismissed before calling the listener so the sheet is gone when the
                            // host acts. Names not listed are ignored and keep the sheet open.
                            dismiss()
                            listener?.onSearchPageContent()
                        }

                        "刷新" -> {
                            dismiss()
                            listener?.onRefresh()
                        }

                        "打开调试", "关闭调试" -> {
                            // onToggleDebug takes no argument, so the listener must track the
                            // current debug state to know which way to switch.
                            dismiss()
                            listener?.onToggleDebug()
                        }
                        "调整字体" -> {
                            dismiss()
                            listener?.onChangeFontSize()
                        }
                    }
                }
            })
        } else {
            vb.rvOperate.visibility = View.GONE
        }
    }

    /**
     * Host hooks for the operation row; each is called after the sheet has been dismissed.
     */
    interface ShareActionListener {
        fun onSearchPageContent()
        fun onRefresh()
        fun onToggleDebug()

        fun onChangeFontSize()
    }

    override fun show() {
        super.show()
        // The attributes are read after super.show, and assigning window.attributes at the end
        // pushes the changes to the window.
        val params = window?.attributes

        // Clearing decor padding lets MATCH_PARENT span the full screen width at the bottom.
        val decorView = window?.decorView
        decorView?.setPadding(0, 0, 0, 0)

        // Bottom gravity, full width and wrap-content height make the dialog sit as a sheet along
        // the lower edge of the screen.
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
}
