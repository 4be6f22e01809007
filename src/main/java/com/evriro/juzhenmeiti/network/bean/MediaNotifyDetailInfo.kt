/*
 * Holds one notification's detail and makes it Parcelable by hand. writeToParcel writes the eight
 * properties in constructor order. The secondary Parcel constructor, called from
 * CREATOR.createFromParcel, reads them back in that same order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so the class can be built with no arguments. cover_type falls back
 * to -1000 rather than 0.
 */
data class MediaNotifyDetailInfo(
    val _id: String? = null,
    val created: Long = 0,
    val timestamp: Long = 0,
    val title: String? = null,
    val content: String? = null,
    val fmt: Int = 0,
    val cover_type: Int = -1000,
    val cover: MutableList<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaNotifyDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MediaNotifyDetailInfo {
            return MediaNotifyDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaNotifyDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Read order must mirror writeToParcel field by field; a mismatch corrupts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeLong(created)
        parcel.writeLong(timestamp)
        parcel.writeString(title)
        parcel.writeString(content)
        // fmt and cover_type are non-null Ints, so they go as plain ints with no null marker.
        parcel.writeInt(fmt)
        parcel.writeInt(cover_type)
        // Written last, so it must stay the last read in the Parcel constructor.
        parcel.writeStringList(cover)
    }
}
