/*
 * Holds a selectable named entry with a sort position. Entries sort ascending by order, and they
 * cross process boundaries as a Parcel whose fields are written and read back in one fixed
 * sequence.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class FieldBean(var id: String = "",
                     var name: String = "",
                     var order: Int = 0,
                     var isSelect: Boolean = false) : Comparable<FieldBean>, Parcelable {
    override fun compareTo(other: FieldBean): Int {
        var result = 0
        try {
            // A negative result puts this entry first, so sorting is ascending; for example,
            // orders 2 and 5 give 2 - 5 = -3.
            result = order - other.order
        } catch (e: Exception) {
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            writeInt(order)
            writeInt(if (isSelect) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<FieldBean> {
        override fun createFromParcel(parcel: Parcel): FieldBean {
            // Reads fields in the same order writeToParcel writes them. A null string becomes
            // empty, and any nonzero int restores isSelect as true.
            return FieldBean(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FieldBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldBean> = Creator()
    }
}
