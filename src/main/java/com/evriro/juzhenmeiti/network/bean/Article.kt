/*
 * Article is a poster record that Android can pass through a Parcel, for example between
 * components. writeToParcel writes every field in a fixed order, and the nested Creator reads them
 * back in that same order. Nullable numbers and music carry a leading int marker, while nullable
 * strings go through writeString directly. The CREATOR companion field is what the framework uses
 * to rebuild instances.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * created_pos and avatar_pos are non-null and default to -1, so they are written as plain ints
 * with no null marker.
 */
data class Article(
        var domid: String? = null, // 唯一id
        var background_color: String? = null, // 背景颜色
        val cover_crop: String? = null,
        var cover_img_url: String? = null, // 背景图url
        var create_time: Long? = null, // 创建时间
        var timestamp: Long? = null, // 创建时间戳
        var created_pos: Int =-1,
        var img_style: Int? = 0,
        var font_color: String? = null, // 字体颜色
        var music: Music? = null,
        var flag: Int? = null,
        var text_pos: Int? = -1,
        var theme: String? = "0",
        var isself: String? = "0",
        var title: String? = null, // 海报内容
        var author: String? = null, // 海报作者
        var avatar: String? = null, // 头像地址
        var avatar_pos: Int =-1,
        var font_id: String? = null, // 字体id
        var font_family: String? = null, // 字体地址
        var vip_level: Int? = null, // vip等级
        var vip: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(domid)
        writeString(background_color)
        writeString(cover_crop)
        writeString(cover_img_url)
        // Each nullable number is preceded by a marker: 0 means null and nothing follows, 1 means
        // the value follows. For example, a null create_time writes just 0, while create_time 5
        // writes 1 and then 5L.
        if (create_time == null) writeInt(0) else {
            writeInt(1)
            writeLong(create_time!!)
        }
        if (timestamp == null) writeInt(0) else {
            writeInt(1)
            writeLong(timestamp!!)
        }
        writeInt(created_pos)
        if (img_style == null) writeInt(0) else {
            writeInt(1)
            writeInt(img_style!!)
        }
        writeString(font_color)
        if (music == null) writeInt(0) else {
            writeInt(1)
            // Music is written inline into the same parcel, so on reading it must consume exactly
            // its own data before flag's marker is read.
            music!!.writeToParcel(this, flags)
        }
        if (flag == null) writeInt(0) else {
            writeInt(1)
            writeInt(flag!!)
        }
        if (text_pos == null) writeInt(0) else {
            writeInt(1)
            writeInt(text_pos!!)
        }
        writeString(theme)
        writeString(isself)
        writeString(title)
        writeString(author)
        writeString(avatar)
        writeInt(avatar_pos)
        writeString(font_id)
        writeString(font_family)
        if (vip_level == null) writeInt(0) else {
            writeInt(1)
            writeInt(vip_level!!)
        }
        writeString(vip)
        Unit
    }

    class Creator : Parcelable.Creator<Article> {
        /**
         * Arguments are positional and read in write order, so reordering or adding a field on
         * only one side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            Article(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                    readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else Music.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = Creator()
    }
}
