/*
 * Turns a media-type record into an Android Parcel and rebuilds it from one. writeToParcel writes
 * the scalar fields first. It then writes the nested input bean and the sub list, each behind a
 * presence marker. CREATOR.createFromParcel reads them back in exactly that order, so any change
 * to one side must be made to the other as well.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class MediasTypeData(
    val type: Int = 0,
    val multiple: Int = 0,
    val name: String?,
    val tips: String?,
    val flag: Int = 0,
    val input_default: MediasTypeInputBean?,
    val sub: ArrayList<SubBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(multiple)
        dest.writeString(name)
        dest.writeString(tips)
        dest.writeInt(flag)
        // A 0 marker stands for null. A 1 is followed by the input bean's own fields, which
        // createFromParcel hands to MediasTypeInputBean after checking the marker.
        if (input_default == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            input_default.writeToParcel(dest, flags)
        }

        // A null list writes only 0. Otherwise it writes 1, the count, then each SubBean; for
        // example, two items give 1, 2, item, item.
        if (sub == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sub.size)
            sub.map { subBean ->
                subBean.writeToParcel(dest, flags)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<MediasTypeData> {
        override fun createFromParcel(parcel: Parcel): MediasTypeData {
            val type = parcel.readInt()
            val multiple = parcel.readInt()
            val name = parcel.readString()
            val tips = parcel.readString()
            val flag = parcel.readInt()
            val noInput = parcel.readInt()
            val mediasTypeInputBean =
                if (noInput == 0) null else MediasTypeInputBean.createFromParcel(parcel)
            val noSub = parcel.readInt()
            // Any nonzero marker counts as present, and the count read next sizes the list and the
            // loop.
            val mediasTypeSub = if (noSub == 0) null
            else {
                val size = parcel.readInt()
                val subList = ArrayList<SubBean>(size)
                for (index in 0 until size) {
                    subList.add(SubBean.CREATOR.createFromParcel(parcel))
                }
                subList
            }
            return MediasTypeData(
                type,
                multiple,
                name,
                tips,
                flag,
                mediasTypeInputBean,
                mediasTypeSub
            )
        }

        override fun newArray(size: Int): Array<MediasTypeData?> {
            return arrayOfNulls(size)
        }

    }
}
