/*
 * Parcelable holder for three chsum strings. writeToParcel writes chsumenc, chsumhash, then chsum,
 * and createFromParcel reads them positionally in that order, so any reordering must be mirrored
 * on both sides.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class CancelData(
    val chsumenc: String?,  // chsum加密String
    val chsumhash: String?, // chsum hash码String
    val chsum: String?      // chsum字符串
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(chsumenc)   // chsum加密String
            writeString(chsumhash)  // chsum hash码String
            writeString(chsum)      // chsum字符串
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelData> = Creator()
    }

    class Creator : Parcelable.Creator<CancelData> {
        override fun createFromParcel(parcel: Parcel): CancelData {
            return CancelData(
                parcel.readString(),   // chsum加密String
                parcel.readString(),   // chsum hash码String
                parcel.readString()   // chsum字符串

            )
        }

        override fun newArray(size: Int): Array<CancelData?> {
            return arrayOfNulls(size)
        }
    }
}
