/*
 * Describes one special-auth entry and lets it travel in a Parcel. writeToParcel writes the fields
 * in a fixed order, and the nested Creator reads them back in that same order, so the two must
 * change together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class SpecialAuthListData(
    val _id: String?,
    val content: List<String>?,
    val extra: Extra?,
    val gid: String?,
    val valid_tp: Int = 0,
    val valid_ts: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this._id)
        // A null list survives the round trip as null through createStringArrayList.
        dest.writeStringList(this.content)
        // A leading 0/1 marks whether the optional extra follows
        if (this.extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.extra.writeToParcel(dest, flags)
        }
        dest.writeString(this.gid)
        dest.writeInt(this.valid_tp)
        dest.writeLong(this.valid_ts)
    }

    class Creator : Parcelable.Creator<SpecialAuthListData> {
        override fun createFromParcel(source: Parcel): SpecialAuthListData {
            return SpecialAuthListData(
                source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // Delegates to Extra's own creator, which must read exactly what
                    // Extra.writeToParcel wrote, or every later field is read from the wrong
                    // position.
                    Extra.CREATOR.createFromParcel(source)
                },
                source.readString(),
                source.readInt(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<SpecialAuthListData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialAuthListData> = Creator()
    }
}
