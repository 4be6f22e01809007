/*
 * Holds one selectable item's settings as a data class that sorts by `order` and can be passed
 * between Android components as a Parcelable. `writeToParcel` writes every constructor property in
 * declaration order, and `Creator.createFromParcel` reads them back in that same order by
 * position. Adding, removing or reordering a property therefore means changing both methods
 * together. Each nullable nested bean or list is preceded by an int marker, 0 for null and 1 for
 * present, and lists also write their size before their elements.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class SubBean(
    var id: String = "",
    val order: Int = 0,
    val only: Int = 0,
    val lbs: Int = 0,
    val lbsname: Int = 0,
    val subtype: Int = 0,
    var name: String? = null,
    val period: Int = 0,
    val qualified: Int = 0,
    val remarks: String? = null,
    var tips: String? = null,
    val area: Int = 0,
    val threshold: Int = 0,
    val boundary: Int = 0,
    val cycle: Int = 0,
    val auth: Int = 0,
    var flag: Int = 0,
    val max_day: Int = 0,
    val ahead_day: Int = 0,
    val input_label: String? = null,
    val input_tips: String? = null,
    val field: ArrayList<FieldBean>? = null,
    val pubtype: ArrayList<Int>? = null,
    val input: MediasTypeInputBean? = null,
    val rule: String? = null,
    val err_tips: ErrTipsBean? = null,
    val map: MapParamsBean? = null,
    var isSelect: Boolean = false,
    var isTitle: Boolean = false,
    var type: Int = 0
) : Comparable<SubBean>, Parcelable{

    /**
     * Gives ascending order by `order`: comparing order 3 with order 5 returns -2, so this item
     * sorts before the other.
     */
    override fun compareTo(other: SubBean): Int {
        return try {
            order - other.order
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reports no special contents such as file descriptors, so the flags value is always 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // `id` is non-null here, so the `readString()!!` in `createFromParcel` holds for parcels
        // written by this method.
        out.writeString(id)
        out.writeInt(order)
        out.writeInt(only)
        out.writeInt(lbs)
        out.writeInt(lbsname)
        out.writeInt(subtype)
        out.writeString(name)
        out.writeInt(period)
        out.writeInt(qualified)
        out.writeString(remarks)
        out.writeString(tips)
        out.writeInt(area)
        out.writeInt(threshold)
        out.writeInt(boundary)
        out.writeInt(cycle)
        out.writeInt(auth)
        out.writeInt(flag)
        out.writeInt(max_day)
        out.writeInt(ahead_day)
        out.writeString(input_label)
        out.writeString(input_tips)
        // Layout is marker, then size, then each FieldBean written inline. A two-element list
        // writes 1, 2, bean, bean, and `createRepTypeList` reads it back in that order; a null
        // list writes only 0.
        if (field == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(field.size)
            field.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // Same marker and size layout as `field`, but with raw ints, which `createTypeList` reads
        // back.
        if (pubtype == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pubtype.size)
            pubtype.forEach {
                out.writeInt(it)
            }
        }
        // After marker 1 the nested bean writes its own fields inline, and
        // `createMediasTypeInputBean` reads them back through `MediasTypeInputBean.CREATOR`.
        if (input == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            input?.writeToParcel(out, flags)
        }
        out.writeString(rule)
        if (err_tips == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            err_tips?.writeToParcel(out, flags)
        }
        if (map == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            map?.writeToParcel(out, flags)
        }
        // Booleans are stored as ints 1 or 0 and rebuilt with `readInt() != 0`.
        out.writeInt(if (isSelect) 1 else 0)
        out.writeInt(if (isTitle) 1 else 0)
        out.writeInt(type)
    }

    companion object {
        /**
         * Exposes `CREATOR` as a static Java field, the name the Parcelable mechanism looks up to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubBean> = Creator()
    }

    class Creator : Parcelable.Creator<SubBean> {
        override fun createFromParcel(parcel: Parcel): SubBean {
            // Arguments are positional, so each read must line up with both the constructor and
            // the write order. For example, the 22nd argument consumes the `field` list block.
            return SubBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                createRepTypeList(parcel),
                createTypeList(parcel),
                createMediasTypeInputBean(parcel),
                parcel.readString(),
                createErrTipsBean(parcel),
                createMapParamsBean(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        /**
         * Each helper consumes the presence marker first; on 0 it returns null and reads nothing
         * further, keeping later reads aligned.
         */
        private fun createErrTipsBean(parcel: Parcel): ErrTipsBean? {
            if (parcel.readInt() == 0) {
                return null
            } else {
                return ErrTipsBean.CREATOR.createFromParcel(parcel)
            }
        }

        private fun createMediasTypeInputBean(parcel: Parcel): MediasTypeInputBean? {
            if (parcel.readInt() == 0) {
                return null
            } else {
                return MediasTypeInputBean.CREATOR.createFromParcel(parcel)
            }
        }

        private fun createMapParamsBean(parcel: Parcel): MapParamsBean? {
            if (parcel.readInt() == 0) {
                return null
            } else {
                return MapParamsBean.CREATOR.createFromParcel(parcel)
            }
        }

        private fun createTypeList(parcel: Parcel): ArrayList<Int>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // `index` is the element count written before the items; it also presizes the list,
            // and a count of 0 yields an empty list rather than null.
            val index = parcel.readInt()
            val list = ArrayList<Int>(index)
            for (i in 0 until index) {
                list.add(parcel.readInt())
            }
            return list
        }

        private fun createRepTypeList(parcel: Parcel): ArrayList<FieldBean>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val index = parcel.readInt()
            val list = ArrayList<FieldBean>(index)
            for (i in 0 until index) {
                list.add(FieldBean.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        /**
         * Used by the framework to allocate arrays of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<SubBean?> {
            return arrayOfNulls(size)
        }
    }
}
