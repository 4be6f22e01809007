/*
 * Shows rich edit menu choices in a popup window anchored to a view on the preview screen. When
 * the popup's view is created, it hides the type hint and fills a horizontal list with a
 * RichEditMenuAdapter over the given beans. Each pick is forwarded to MenuValueCallback, together
 * with the activity.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.network.bean.RichEditMenuBean
import com.evriro.juzhenmeiti.ui.my.release.detail.create_content.custom_popup.menu.RichEditMenuAdapter
import popup.BasePopupWindow

class RichEditMenuPopup(
    contentView: View,
    private val activity: PreviewActivity,
    private val menus: List<RichEditMenuBean>,
    private val isColor: Boolean,
    anchorView: View
) : BasePopupWindow(contentView, anchorView) {

    /**
     * The view may be null. Every lookup below is null-safe, so in that case nothing is set up and
     * no adapter is attached.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // The type hint is hidden so that only the horizontal menu list shows.
        view?.findViewById<TextView>(R.id.tv_type_hint)?.visibility = View.GONE

        view?.findViewById<RecyclerView>(R.id.rv_menu_list)?.apply {
            // The list scrolls horizontally, and the adapter keeps its default non-full width, so
            // items are not spread to fill it.
            layoutManager = LinearLayoutManager(activity.mContext, RecyclerView.HORIZONTAL, false)
            // Selections go to MenuValueCallback, and isColor picks content color or text color.
            adapter = RichEditMenuAdapter(
                activity.mContext,
                menus,
                onSelect = MenuValueCallback(isColor, activity)
            )
        }
    }
}
