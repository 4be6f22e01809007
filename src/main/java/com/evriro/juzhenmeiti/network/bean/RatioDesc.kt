/*
 * Holds reward and commission settings as Ints and Doubles, and is both Parcelable and
 * Serializable. Every field is non-null, so each one is written bare, with no null marker, in
 * declaration order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class RatioDesc(
    var reward: Int = -1,
    var reward_type: Int = 0,
    var reward_change: Int = 0,
    var commission_agent_reward: Double = -1.0,
    var commission_agent_reward_type: Int = 0,
    var commission_agent_reward_change: Int = 0,
    var commission_agent_put: Double = -1.0,
    var commission_agent_put_type: Int = 0,
    var commission_agent_put_change: Int = 0,
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(reward)
            writeInt(reward_type)
            writeInt(reward_change)
            writeDouble(commission_agent_reward)
            writeInt(commission_agent_reward_type)
            writeInt(commission_agent_reward_change)
            writeDouble(commission_agent_put)
            writeInt(commission_agent_put_type)
            writeInt(commission_agent_put_change)
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Parcelable
     * lookups expect.
     */
    companion object CREATOR : Parcelable.Creator<RatioDesc> {
        /**
         * The nine reads must follow the write order: Int, Int, Int, Double, Int, Int, Double,
         * Int, Int.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RatioDesc(
                readInt(), readInt(), readInt(), readDouble(), readInt(), readInt(), readDouble(),
                readInt(), readInt()
            )
        }

        override fun newArray(size: Int): Array<RatioDesc?> = arrayOfNulls(size)
    }
}
