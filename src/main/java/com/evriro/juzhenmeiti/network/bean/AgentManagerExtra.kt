/*
 * Wraps one nullable state code as a Parcelable that is written nested inside the parcel of
 * AgentManagerData. It writes a presence flag of 0 or 1, followed by the value when one is
 * present.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class AgentManagerExtra(
    var state: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentManagerExtra> = object : Parcelable.Creator<AgentManagerExtra> {
            override fun createFromParcel(parcel: Parcel): AgentManagerExtra = AgentManagerExtra(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<AgentManagerExtra?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, state = 3 writes 1 then 3, while state = null writes only 0, which
        // createFromParcel reads back as null.
        state?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }
}
