/*
 * Carries a named collection with an optional id, description, timestamps, a type code and a list
 * of MediaDetailViewData, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree field by field on order and on the null marker scheme.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class PutLinkMediaListData(
        val _id: String?,
        val created: Long?,
        val desc: String?,
        val name: String?,
        val place: List<MediaDetailViewData>?,
        val place_type: Int?,
        val timestamp: Long?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // Each nullable number gets a leading marker Int. A 0 means null and nothing follows, and
        // a 1 means the value comes next.
        if (created == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(created)
        }
        dest.writeString(desc)
        dest.writeString(name)
        // A null list writes only the marker 0. An empty list writes 1 and then size 0, so the two
        // cases come back distinct.
        if (place == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(place.size)
            place.forEach { it.writeToParcel(dest, flags) }
        }
        if (place_type == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(place_type)
        }
        if (timestamp == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(timestamp)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PutLinkMediaListData> {
            // Arguments are evaluated left to right, so the reads consume the Parcel in the same
            // order that writeToParcel wrote it.
            override fun createFromParcel(parcel: Parcel) = PutLinkMediaListData(
                    parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<MediaDetailViewData>().apply { val size = parcel.readInt(); repeat(size){ add(MediaDetailViewData.CREATOR.createFromParcel(parcel)) } },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )

            override fun newArray(size: Int): Array<PutLinkMediaListData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
