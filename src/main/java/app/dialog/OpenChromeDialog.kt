/*
 * Offers two actions, opening in a browser and refreshing, as a horizontal icon row at the bottom
 * of the screen. The row is built in onCreate from two ShareBean entries shown by a ShareAdapter.
 * Taps are routed by the tapped entry's title to the matching ActionListener method. The dialog
 * never dismisses itself, so the caller decides when to close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogOpenChromeBinding
import com.evriro.juzhenmeiti.network.bean.ShareBean
import com.evriro.juzhenmeiti.ui.my.invitation.share.ShareAdapter

class OpenChromeDialog(private val context: Context) : Dialog(context, R.style.MiddleDialog) {

    private var listener: ActionListener? = null

    private val binding: DialogOpenChromeBinding by lazy { DialogOpenChromeBinding.inflate(layoutInflater) }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Horizontal so the two entries sit side by side in one row.
        binding.chromeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val data = ArrayList<ShareBean>()
        data.add(ShareBean("浏览器打开", R.mipmap.open_chrome))
        data.add(ShareBean("刷新", R.mipmap.refresh_web))
        val chromeAdapter = ShareAdapter(context, data)
        binding.chromeList.adapter = chromeAdapter
        // The labels matched here must equal the titles given to the ShareBean entries above, or
        // taps do nothing. With no listener set, taps are ignored.
        chromeAdapter.setOnShareListener(object : ShareAdapter.OnShareListener {
            override fun onShare(type: String) {
                when (type) {
                    "浏览器打开" -> {
                        listener?.onOpenInBrowser()
                    }
                    "刷新" -> {
                        listener?.onRefresh()
                    }
                }
            }
        })
    }

    /**
     * Widened to full screen width and anchored at the bottom after the base show.
     */
    override fun show() {
        super.show()
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    interface ActionListener {
        fun onOpenInBrowser()
        fun onRefresh()
    }
}
