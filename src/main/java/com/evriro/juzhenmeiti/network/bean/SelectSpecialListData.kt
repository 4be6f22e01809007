/*
 * Groups special list entries under an initial string and lets the group pass through an Android
 * Parcel. writeToParcel writes the initial, a 0/1 flag for whether the list exists, and then its
 * size and each entry inline; createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectSpecialListData(
    val initial: String?,
    val list: MutableList<SpecialListData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initial)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            list?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectSpecialListData> {
        override fun createFromParcel(parcel: Parcel): SelectSpecialListData {
            val initial = parcel.readString()
            // A 0 flag restores a null list, while an empty list writes 1 and then size 0 and
            // comes back as an empty ArrayList.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<SpecialListData>(size).apply {
                    for (i in 0 until size) {
                        this.add(SpecialListData.CREATOR.createFromParcel(parcel))
                    }

                }
            }
            return SelectSpecialListData(initial, list)
        }

        override fun newArray(size: Int): Array<SelectSpecialListData?> {
            return arrayOfNulls(size)
        }
    }
}
