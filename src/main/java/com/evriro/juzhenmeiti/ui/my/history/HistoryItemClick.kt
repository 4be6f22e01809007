/*
 * Opens the page that ScanHandler builds for a tapped history entry, tagged with flag "history",
 * and ignores any exception thrown along the way.
 */
package com.evriro.juzhenmeiti.ui.my.history

import app.scan.ScanHandler
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData

object HistoryItemClick : (HomeClassContentData) -> Unit {
    override fun invoke(data: HomeClassContentData) {
        try {
            ScanHandler.buildContentPostcard(data)
                .withString("flag","history")
                .navigation()
        } catch (exc: Exception) {
        }
    }
}
