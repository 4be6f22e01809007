/*
 * Pairs optional notify info with its extra bean; both are mutable and default to null.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaNotifyDetailData(var notify: MediaNotifyDetailInfo? = null, var extra: MediaNotifyDetailExtraBean? = null)
