/*
 * Holds one message and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes each field in a fixed sequence and Creator.createFromParcel reads them back
 * by position, so both must change together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageData(
    val _id: String?, // 消息Id
    val title: String?, // 消息标题
    val created: Long = 0, // 消息时间
    val content: String?, // 消息内容
    val sender: MessageSender?,
    val type: Int = 0, //消息类型 0:内部消息; 1:用户互动消息;2:积分;3:公告消息
    var isread: Int = 0// 是否未读(0:已读1:未读)
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(title)
        out.writeLong(created)
        out.writeString(content)
        // An int flag comes before the sender: 0 means there is none, and 1 means its five fields
        // follow inline. createFromParcel checks this flag before it reads a sender.
        if (sender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sender.writeToParcel(out, flags)
        }
        out.writeInt(type)
        out.writeInt(isread)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageData> = Creator()
    }

    class Creator : Parcelable.Creator<MessageData> {
        override fun createFromParcel(parcel: Parcel) = MessageData(
            parcel.readString(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            if ( parcel.readInt() == 0) null else MessageSender.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MessageData>(size)
    }
}
