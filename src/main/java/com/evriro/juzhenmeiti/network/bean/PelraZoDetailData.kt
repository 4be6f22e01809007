package com.evriro.juzhenmeiti.network.bean

/**
 * notify and extra default to null when the response leaves them out.
 */
data class PelraZoDetailData(var notify: PelraZoDetailInfo? = null, var extra: PelraZoDetailExtraBean? = null)
