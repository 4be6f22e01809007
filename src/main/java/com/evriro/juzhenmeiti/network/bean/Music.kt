/*
 * Describes a music track as eight nullable strings that can be passed between Android components
 * as a Parcel. writeToParcel writes the fields in declaration order and createFromParcel reads
 * them by position in that same order, so reordering or adding a field means changing both sides
 * together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class Music(
    var cover: String?=null,
    var duration: String?=null,
    var id: String?=null,
    val desc: String?=null,
    var name: String?=null,
    var playid: String?=null,
    var gid: String?=null,
    var singer: String?=null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cover)
        out.writeString(duration)
        out.writeString(id)
        out.writeString(desc)
        out.writeString(name)
        out.writeString(playid)
        out.writeString(gid)
        out.writeString(singer)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Music> = Creator()
    }

    class Creator : Parcelable.Creator<Music> {
        /**
         * A null string comes back as null, because writeString and readString keep null values.
         */
        override fun createFromParcel(parcel: Parcel) = Music(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Music>(size)
    }
}
