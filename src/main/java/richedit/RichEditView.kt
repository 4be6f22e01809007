/*
 * Only onSubtitlesLoaded must be implemented; the failure and redraw callbacks default to doing
 * nothing, so each editor overrides just what it uses.
 */
package richedit

import com.evriro.juzhenmeiti.base.BaseView
import com.evriro.juzhenmeiti.network.bean.SubTitleBean

/** The rich content editors: they get the subtitle styles the presenter loads. */
interface RichEditView : BaseView {
    fun onSubtitlesLoaded(sublist: List<SubTitleBean>)

    /** The subtitle styles could not be loaded. */
    fun onLoadFailed() {}

    /** Redraws the edited content; the editors with a web view override it. */
    fun refreshEditor() {}
}
