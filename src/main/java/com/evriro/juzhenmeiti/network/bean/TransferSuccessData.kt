/*
 * Carries transfer details that can be passed through an Android Parcel. writeToParcel writes the
 * seven fields in declaration order, and Creator.createFromParcel reads them back in exactly that
 * order. Any added or reordered field must therefore change both sides together.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class TransferSuccessData(
        var sign: String?,
        var created: Long = 0,
        var symbol: String?,
        var amount: Int?,
        var nick_name: String?,
        var addr: String?,
        var tid: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sign)
        out.writeLong(created)
        out.writeString(symbol)
        // A 0 marks a null amount; otherwise a 1 is followed by the value
        val amount = amount
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amount)
        }
        out.writeString(nick_name)
        out.writeString(addr)
        out.writeString(tid)
    }

    class Creator : Parcelable.Creator<TransferSuccessData> {
        override fun createFromParcel(parcel: Parcel): TransferSuccessData {
            // A flag of 0 gives a null amount; any other flag makes the next int the amount.
            return TransferSuccessData(parcel.readString(), parcel.readLong(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferSuccessData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the platform can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSuccessData> = Creator()
    }
}
