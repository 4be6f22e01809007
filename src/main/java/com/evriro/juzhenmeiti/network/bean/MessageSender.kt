/*
 * Holds a sender's profile fields and makes them Parcelable. writeToParcel and createFromParcel
 * must list the five fields in the same order, because the parcel carries no field names.
 * MessageData writes a sender by calling writeToParcel directly and reads it back through CREATOR.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageSender(
        val _id: String?,
        val logo: String?,
        val nick_name: String?,
        val created: Long = 0,
        val auth_state: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(logo)
        out.writeString(nick_name)
        out.writeLong(created)
        out.writeInt(auth_state)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageSender> = Creator()
    }

    class Creator : Parcelable.Creator<MessageSender> {
        override fun createFromParcel(parcel: Parcel) = MessageSender(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageSender>(size)
    }
}
