/*
 * One entry of the home notification list, made Parcelable by hand: writeToParcel and
 * CREATOR.createFromParcel move the eight properties through a Parcel in constructor order. read,
 * timestamp and cover_type are non-null with 0 defaults and go as a plain int or long. The
 * nullable fmt gets a presence flag in front of it.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeMediaNotifyListData(
    val _id: String?,
    val read: Int = 0,
    val timestamp: Long = 0,
    val title: String?,
    val cover_type: Int = 0,
    val cover: List<String>?,
    val content: String?,
    val fmt: Int?
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel must read them back in exactly
     * this order and with the same types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(read)
        parcel.writeLong(timestamp)
        parcel.writeString(title)
        parcel.writeInt(cover_type)
        // writeStringList records a null list separately from an empty one, and
        // createStringArrayList turns it back into null.
        parcel.writeStringList(cover)
        parcel.writeString(content)
        // presence marker before the optional fmt value
        if (fmt == null) {
            parcel.writeInt(0)
        } else {
            // For example, fmt = 3 writes 1 and then 3, while null writes only 0. The reader
            // checks that first int before it reads a second one.
            parcel.writeInt(1)
            parcel.writeInt(fmt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds this companion object.
     */
    companion object CREATOR : Parcelable.Creator<HomeMediaNotifyListData> {
        override fun createFromParcel(parcel: Parcel): HomeMediaNotifyListData {
            return HomeMediaNotifyListData(
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeMediaNotifyListData?> {
            return arrayOfNulls(size)
        }
    }

}
