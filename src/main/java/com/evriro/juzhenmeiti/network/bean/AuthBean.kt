/*
 * Holds state and pay codes plus name, icard and message text, and makes them Parcelable.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so both sides must change together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class AuthBean(val state: Int = 0,
                    val pay: Int = 0,
                    val name: String?,
                    val icard: String?,
                    val msg: String?): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        // state and pay are non-null Ints, so unlike the nullable fields in AttrBean they are
        // written without a presence marker.
        writeInt(state)
        writeInt(pay)
        writeString(name)
        writeString(icard)
        writeString(msg)
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthBean> {
        override fun createFromParcel(parcel: Parcel): AuthBean {
            return with(parcel){
                AuthBean(readInt(),
                        readInt(),
                        readString(),
                        readString(),
                        readString())
            }
        }

        override fun newArray(size: Int): Array<AuthBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthBean> = Creator()
    }
}
