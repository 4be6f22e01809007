/*
 * Holds three play-out figures as nullable strings and makes them Parcelable. writeToParcel writes
 * count, user and amount in that order, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * @desc 媒体通知详情中 播出次数 实播时长 和 播出台次
 * @param count 播出次数
 * @param user 播出台次
 * @param amount 实播时长
 */
data class MediaDetailNumBean(
    val count: String?,
    val user: String?,
    val amount: String?
) : Parcelable, Serializable {
    /**
     * The reads must follow writeToParcel's order exactly; all three fields are strings, so a
     * swapped pair would silently exchange values rather than fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        parcel.writeString(user)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaDetailNumBean> {
        override fun createFromParcel(parcel: Parcel): MediaDetailNumBean {
            return MediaDetailNumBean(parcel)
        }

        override fun newArray(size: Int): Array<MediaDetailNumBean?> {
            return arrayOfNulls(size)
        }
    }
}
