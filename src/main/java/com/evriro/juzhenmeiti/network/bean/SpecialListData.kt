/*
 * Holds one special-list entry and parcels its five fields in declaration order, and Creator reads
 * them back in that same order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class SpecialListData(
    var index: String?,
    var type: Int = 0,
    val id: String? = null,
    val name: String? = "",
    val url: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings survive the round trip, so name and url can come back null despite their
     * empty-string defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.index)
        dest.writeInt(this.type)
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.url)
    }

    class Creator : Parcelable.Creator<SpecialListData> {
        override fun createFromParcel(source: Parcel): SpecialListData {
            return SpecialListData(
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<SpecialListData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialListData> = Creator()

    }


}
