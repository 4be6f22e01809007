/*
 * Describes an upload rule that can travel through an Android Parcel: a name, display text, width,
 * height, maximum size and scale. Fields are written and read in one fixed order. The three ints
 * are non-null, so they need no presence flag.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class UploadRuleBean(
        var name: String?,
        var disp: String?,
        var width: Int,
        var height: Int,
        var max_size: Int,
        var scale: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(disp)
        out.writeInt(width)
        out.writeInt(height)
        out.writeInt(max_size)
        out.writeString(scale)
    }

    class Creator : Parcelable.Creator<UploadRuleBean> {
        override fun createFromParcel(parcel: Parcel): UploadRuleBean {
            // Argument order must mirror writeToParcel, because a Parcel is read sequentially.
            return UploadRuleBean(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadRuleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadRuleBean> = Creator()
    }
}
