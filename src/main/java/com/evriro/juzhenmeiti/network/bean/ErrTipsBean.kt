/*
 * Parcels two optional strings, rule first and then auth. createFromParcel must read them back in
 * the same order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class ErrTipsBean(
    val rule: String? = null,
    val auth: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule)
        parcel.writeString(auth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrTipsBean> {
        override fun createFromParcel(parcel: Parcel): ErrTipsBean {
            // The first read fills rule and the second fills auth, matching the write order.
            return ErrTipsBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrTipsBean?> {
            return arrayOfNulls(size)
        }
    }
}
