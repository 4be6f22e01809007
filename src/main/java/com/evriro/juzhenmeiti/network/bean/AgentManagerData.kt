/*
 * Describes one agent entry and makes it Parcelable so it can be passed between Android
 * components. writeToParcel emits the fields in declaration order, and CREATOR reads them back in
 * that same order. Each nullable Long and the nested extra is preceded by an int flag: 0 for null,
 * 1 for a value that follows.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class AgentManagerData(
    val _id: String?,
    val created: Long?,
    val disp_name: String?,
    val extra: AgentManagerExtra?,
    val logo: String?,
    val place: String?,
    val timestamp: Long?,
    val user: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentManagerData> = object : Parcelable.Creator<AgentManagerData> {
            // The reads must match writeToParcel field by field, because one read out of order
            // shifts every later value, such as reading place where logo was written.
            override fun createFromParcel(parcel: Parcel): AgentManagerData = AgentManagerData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AgentManagerExtra.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<AgentManagerData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // For example, created = null writes only 0, and the reader sees 0 and skips readLong.
        if (created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(created)
        }
        parcel.writeString(disp_name)
        // The extra's own fields follow inline with no length prefix, so the reader passes the
        // same parcel to AgentManagerExtra.CREATOR at this position.
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra.writeToParcel(parcel, flags)
        }
        parcel.writeString(logo)
        parcel.writeString(place)
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        parcel.writeString(user)
    }
}
