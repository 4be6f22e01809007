/*
 * Describes one cover title option used when editing a cover image, and makes it Parcelable so it
 * can be passed between Android components. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them, so any new field has to be added to both at the same
 * position.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  编辑封面图时，封面选择标题等信息
 */
data class CoverTitleBean(
    val id: Int = 0,
    val name: String? = null,
    val tips: String? = null,
    val min: Int = 0,
    val max: Int = 0,
    val size: Int = 0,
    val style_img: String? = null,
    val flag: Int = 0,
    var isSelect: Boolean = false,
    val img_rule: UploadRuleBean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CoverTitleBean> {
        override fun createFromParcel(parcel: Parcel): CoverTitleBean {
            return CoverTitleBean(parcel)
        }

        override fun newArray(size: Int): Array<CoverTitleBean?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        isSelect = parcel.readInt() != 0,
        img_rule = if (parcel.readInt() == 0) {
            // A 0 marker means writeToParcel found no rule, so nothing more is read.
            null
        } else {
            // Any other marker means a nested rule bean follows immediately in the same parcel.
            UploadRuleBean.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(tips)
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(size)
        parcel.writeString(style_img)
        parcel.writeInt(flag)
        // Written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isSelect) 1 else 0)
        if (img_rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested rule is written right after marker 1, which is where the constructor
            // reads it back.
            img_rule.writeToParcel(parcel, flags)
        }
    }
}
