/*
 * Moves one rich-content block through a Parcel by hand. writeToParcel writes the seventeen
 * constructor properties in declaration order, then the two body properties.
 * CREATOR.createFromParcel reads them back in exactly that order, constructor values first.
 * Strings go through writeString and readString; nullable numbers and the flag go through
 * writeValue and readValue with this class's loader. A new field must sit at the same place in
 * both lists.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One block of rich content: its type (text, image, video, subtitle), the text or title, an image
 * or video with its size and thumbnail, the subtitle style with font size, alignment and colour,
 * and domid, the id the web editor knows it by. position and addItem only carry an edit between
 * screens. cover_type is the cover kind of the first block.
 */
data class Content(
    var domid: String? = null,
    var type: Int? = null,
    var title: String? = null,
    var text: String? = null,
    var img_url: String? = null,
    var video_url: String? = null,
    var video_thumbnail: String? = null,
    var video_length: Double? = null,
    var video_width: Int? = null,
    var video_height: Int? = null,
    var style_id: String? = null,
    var font_size: String? = null,
    var align: String? = null,
    var color: String? = null,
    var position: Int? = null,
    var addItem: Boolean? = null,
    var cover_type: Int? = null
) : Parcelable {
    /** Pixel size of an image block. */
    var img_width: Int? = null
    /**
     * Both sizes are declared in the body, not the constructor, so equals, hashCode, toString and
     * copy ignore them; a copy() of an image block comes back with both sizes null.
     */
    var img_height: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(domid)
        writeValue(type)
        writeString(title)
        writeString(text)
        writeString(img_url)
        writeString(video_url)
        writeString(video_thumbnail)
        // writeValue stores a type tag before the value, so a null Double, Int or Boolean
        // round-trips as null instead of turning into 0 or false.
        writeValue(video_length)
        writeValue(video_width)
        writeValue(video_height)
        writeString(style_id)
        writeString(font_size)
        writeString(align)
        writeString(color)
        writeValue(position)
        writeValue(addItem)
        writeValue(cover_type)
        writeValue(img_width)
        writeValue(img_height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            val loader = Content::class.java.classLoader
            return Content(
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Boolean?,
                parcel.readValue(loader) as Int?
            ).apply {
                // These are read inside apply, after all seventeen constructor reads have run,
                // which matches writeToParcel putting the two sizes last.
                img_width = parcel.readValue(loader) as Int?
                img_height = parcel.readValue(loader) as Int?
            }
        }

        /**
         * Parcel uses this to build typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
