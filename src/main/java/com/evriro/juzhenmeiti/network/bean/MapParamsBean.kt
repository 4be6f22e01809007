/*
 * Map query parameters that can be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable Int is written as a 0 or 1 presence flag, followed by the value only when it is
 * present.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class MapParamsBean(
    val key: String?,
    val readme: String?,
    val type: Int?,
    val url: String?,
    val queryType: Int?,
    val dataTypes: String,
    val bound: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(readme)
        // A flag of 0 means null and no value follows; for example, type = 5 writes 1 and then 5.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type)
        }
        out.writeString(url)
        if (queryType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(queryType)
        }
        out.writeString(dataTypes)
        if (bound == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bound)
        }
    }

    companion object {
        /**
         * CREATOR is the static field that Android looks up to rebuild instances from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<MapParamsBean> = Creator()
    }

    class Creator : Parcelable.Creator<MapParamsBean> {
        /**
         * Reads the fields in write order; dataTypes is non-null here, so a null string in that
         * slot throws.
         */
        override fun createFromParcel(parcel: Parcel): MapParamsBean =
            MapParamsBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<MapParamsBean?> = arrayOfNulls(size)
    }
}
