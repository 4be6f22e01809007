/*
 * Carries a colour, an error message and three optional integers, and makes them Parcelable. Both
 * strings are written first, then state, aud and change, and the Parcel constructor reached
 * through CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MediaExtra(val color: String?, val errmsg: String?, val state: Int?, val aud: Int?,val change: Int?) : Parcelable, Serializable {

    // each nullable Int is written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(errmsg)
        // Example: state = 5 writes 1 then 5, while state = null writes only 0, so the reader
        // consumes one int and stays aligned for aud.
        if (null == state) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(state) }
        if (null == aud) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(aud) }
        if (null == change) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(change) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaExtra> {
        override fun createFromParcel(parcel: Parcel): MediaExtra {
            return MediaExtra(parcel)
        }

        override fun newArray(size: Int): Array<MediaExtra?> {
            return arrayOfNulls(size)
        }
    }
}
