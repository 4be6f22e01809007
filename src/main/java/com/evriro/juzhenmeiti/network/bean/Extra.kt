/*
 * Parcels a colour string, an error message, an integer state and a tips string. writeToParcel and
 * createFromParcel both use the order string, string, int, string.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class Extra(
    val color: String?,
    val errmsg: String?,
    val state: Int = 0,
    val tips: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeString(errmsg)
        dest.writeInt(state)
        dest.writeString(tips)
    }

    companion object CREATOR : Parcelable.Creator<Extra> {
        override fun createFromParcel(parcel: Parcel): Extra {
            // The reads must follow that exact sequence, because moving the int read would shift
            // every later value.
            return Extra(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Extra?> {
            return arrayOfNulls(size)
        }
    }


}
