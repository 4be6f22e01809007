/*
 * Holds a nullable state number and eight nullable strings and makes them Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, so adding
 * or reordering a field means changing both.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class EpauthBean(
    val state: Int? = 0,
    val name: String?,
    val icard: String?,
    val hash: String?,
    val ep_name: String?,
    val ep_id: String?,
    val nick_name: String?,
    var logo: String?,
    val msg: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null state, 1 is followed by the value
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Inside this else branch state is smart-cast to a non-null Int, so it can be written
            // directly.
            dest.writeInt(state)
        }
        dest.writeString(name)
        dest.writeString(icard)
        dest.writeString(hash)
        dest.writeString(ep_name)
        dest.writeString(ep_id)
        dest.writeString(nick_name)
        dest.writeString(logo)
        dest.writeString(msg)
    }

    companion object CREATOR : Parcelable.Creator<EpauthBean> {
        override fun createFromParcel(parcel: Parcel): EpauthBean {
            // The first readInt consumes the null flag from writeToParcel, and a second readInt
            // for state happens only when that flag is not 0. For example, a flag of 0 gives a
            // null state, and the next read is name.
            return EpauthBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EpauthBean?> {
            return arrayOfNulls(size)
        }
    }


}
