/*
 * Holds a rich-edit payload: an optional article, an optional list of content items and a template
 * name that defaults to "article", and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: a 0/1 null flag and then the article, a 0/1
 * flag with a count and each item, and then the template.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class RichEditContentBean(
    var article: Article?=null,
    var content: ArrayList<Content>?=null,
    val template: String? = "article"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            article!!.writeToParcel(parcel, flags)
        }
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; two items write
            // 1, 2, item, item.
            parcel.writeInt(content!!.size)
            content!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(template)
    }

    companion object CREATOR : Parcelable.Creator<RichEditContentBean> {
        override fun createFromParcel(parcel: Parcel): RichEditContentBean {
            val article = if (parcel.readInt() == 0) null else Article.CREATOR.createFromParcel(parcel)
            val content: ArrayList<Content>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<Content>(count).apply {
                    (0 until count).forEach {
                        this.add(Content.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Template is read last to match the write order, and a null written here comes back
            // as null rather than the "article" default.
            val template = parcel.readString()
            return RichEditContentBean(article, content, template)
        }

        override fun newArray(size: Int): Array<RichEditContentBean?> {
            return arrayOfNulls(size)
        }
    }
}
