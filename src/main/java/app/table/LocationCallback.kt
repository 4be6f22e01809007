/*
 * Once permission is granted, it creates a new location client, requests a single fix and writes
 * the province followed by the city into the view; no form answer is written here.
 */
package app.table

import android.content.Context
import android.widget.TextView
import app.lifecycle.ActionListener
import app.location.OnLocationListener
import app.location3.BaiduLocationListener

/**
 * Location permission result for an "addr" form item with auto location: once granted, one fix
 * is requested and its province and city are shown in the item.
 */
class LocationCallback(
    private val context: Context,
    private val tvSelect: TextView,
) : ActionListener {

    override fun onGranted() {
        // Missing parts become empty strings, so province P with no city shows just P, and there
        // is no separator between the two.
        val listener = BaiduLocationListener(OnLocationListener { location ->
            tvSelect.text = (location.province ?: "") + (location.city ?: "")
        }, false)
        listener.initClient(context)
        listener.requestLocation()
    }
}
