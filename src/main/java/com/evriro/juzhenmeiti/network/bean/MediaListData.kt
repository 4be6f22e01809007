/*
 * One list entry that joins an optional PlaceBean with its optional extra status data.
 */
package com.evriro.juzhenmeiti.network.bean

data class MediaListData(val place: PlaceBean?, val extra: MediaListExtraBean?)
