/*
 * Holds a label, tip text and seven optional integer limits, and makes them Parcelable so Android
 * can pass them between components. writeToParcel writes the two strings, then, for each nullable
 * Int, a presence marker followed by the value when one is present. Creator.createFromParcel reads
 * that same sequence back in the same order, and CREATOR exposes the Creator to the framework.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class AttrBean(val label: String?,
                    val tips: String?,
                    val def: Int?, //默认值
                    val min: Int?, //最小值
                    val max: Int?, //最大值
                    val max_day: Int?, //天数
                    val ahead_day: Int?,
                    val change: Int?,
                    val flag: Int?
):Parcelable{
    /**
     * Writes here must stay in the same order as the reads in Creator.createFromParcel, or every
     * later value shifts. For example, def = 5 and min = null write 1, 5, 0.
     */
    override fun writeToParcel(proto: Parcel, flags: Int) = with(proto) {
        writeString(label)
        writeString(tips)
        //默认值
        if (def == null) {
            // A 0 marker has no value after it, so the reader must not read a further int for this
            // field.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(def)
        }
        //最小值
        if (min == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(min)
        }
        //最大值
        if (max == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(max)
        }
        //天数
        if (max_day == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(max_day)
        }
        if (ahead_day == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ahead_day)
        }
        if (change == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(change)
        }
        if (flag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(flag)
        }
        // Ends the with block with Unit so that writeToParcel returns Unit.
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AttrBean> {
        override fun createFromParcel(parcel: Parcel): AttrBean {
            // Each nullable Int is preceded by a presence flag (0 = null)
            return AttrBean(
                    parcel.readString(),
                    parcel.readString(),
                    //默认值
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    //最小值
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    //最大值
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    //天数
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AttrBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttrBean> = Creator()
    }

}
