/*
 * Carries fourteen optional attribute beans for a media type's input defaults, annotated for
 * Gson's JSON mapping and passed through Android Parcels. For each field in declaration order,
 * writeToParcel writes an int marker, 0 for null or 1 for present, followed by that AttrBean's own
 * data when present. CREATOR.createFromParcel reads markers and beans in the same fixed order and
 * passes them by position to the constructor. Reordering, adding or removing a field must
 * therefore be done the same way in the property list, the writer and the reader.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MediasTypeInputBean(
    var gid: AttrBean?,
    val field: AttrBean?,
    val name: AttrBean?,
    val select_name: AttrBean?,
    val position: AttrBean?,
    val ts: AttrBean?,
    val price: AttrBean?,
    val desc: AttrBean?,
    val author: AttrBean?,
    val pre: AttrBean?,
    val valid_ts: AttrBean?,
    @SerializedName("num.user")
    val num_user: AttrBean?,
    val ep_name: AttrBean?,
    val code_addr: AttrBean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with only gid and price set, the parcel holds 1 and gid's data, then five 0s, then
     * 1 and price's data, then seven 0s.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // gid is a var, so the compiler cannot smart-cast it after the null check, and the !! is
        // needed here.
        if (gid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            gid!!.writeToParcel(dest, flags)
        }
        if (field == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            field!!.writeToParcel(dest, flags)
        }
        if (name == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            name!!.writeToParcel(dest, flags)
        }
        if (select_name == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            select_name!!.writeToParcel(dest, flags)
        }

        if (position == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            position!!.writeToParcel(dest, flags)
        }
        if (ts == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            ts!!.writeToParcel(dest, flags)
        }
        if (price == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            price!!.writeToParcel(dest, flags)
        }
        if (desc == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            desc!!.writeToParcel(dest, flags)
        }

        if (author == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            author!!.writeToParcel(dest, flags)
        }
        if (pre == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            pre!!.writeToParcel(dest, flags)
        }
        if (valid_ts == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            valid_ts!!.writeToParcel(dest, flags)
        }
        if (num_user == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            num_user!!.writeToParcel(dest, flags)
        }

        if (ep_name == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            ep_name!!.writeToParcel(dest, flags)
        }
        // code_addr is the last field written, and createFromParcel reads it last as well, right
        // before it builds the object.
        if (code_addr == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            code_addr!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MediasTypeInputBean> {
        override fun createFromParcel(parcel: Parcel): MediasTypeInputBean {
            // Each marker is read before its bean. Zero means null, and any other value makes
            // AttrBean.CREATOR read the next bean's fields, so a mismatch between writer and
            // reader shifts every later field.
            val gidNull = parcel.readInt()
            val gid = if (gidNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val fieldNull = parcel.readInt()
            val field = if (fieldNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val nameNull = parcel.readInt()
            val name = if (nameNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val selectNameNull = parcel.readInt()
            val selectName =
                if (selectNameNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val positionNull = parcel.readInt()
            val position = if (positionNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val tsNull = parcel.readInt()
            val ts = if (tsNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val priceNull = parcel.readInt()
            val price =
                if (priceNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val descNull = parcel.readInt()
            val desc = if (descNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val authorNull = parcel.readInt()
            val author =
                if (authorNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val preNull = parcel.readInt()
            val pre = if (preNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val validTSNull = parcel.readInt()
            val valid_ts =
                if (validTSNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val numUserNull = parcel.readInt()
            val num_user =
                if (numUserNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val epNameNull = parcel.readInt()
            val ep_name =
                if (epNameNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            val codeAddrNull = parcel.readInt()
            val code_addr =
                if (codeAddrNull == 0) null else AttrBean.CREATOR.createFromParcel(parcel)
            // The arguments are positional and must follow the constructor order; the local
            // selectName fills select_name.
            return MediasTypeInputBean(
                gid,
                field,
                name,
                selectName,
                position,
                ts,
                price,
                desc,
                author,
                pre,
                valid_ts,
                num_user,
                ep_name,
                code_addr
            )
        }

        /**
         * Used for typed arrays of this Parcelable; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MediasTypeInputBean?> {
            return arrayOfNulls(size)
        }

    }
}
