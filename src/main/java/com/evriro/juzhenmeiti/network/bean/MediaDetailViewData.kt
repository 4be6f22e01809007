/*
 * Holds one media item's details and moves it between Android components by writing its properties
 * to a Parcel and rebuilding them, in the same order, from that Parcel. writeToParcel and
 * createFromParcel must stay in step. Strings go in directly. Some objects are written as
 * Serializable. Nullable numbers, nested parcelables and lists are written with a leading int
 * flag, and a size for lists, so the reader knows whether to read a value.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The constructor's parameter order matches the order writeToParcel writes, and createFromParcel
 * passes its reads positionally in this order, so adding or moving a property means changing all
 * three together.
 */
data class MediaDetailViewData(
    var _id: String? = null,
    var gid: String? = "",
    var name: String? = "",
    var name_attach: String? = "",
    var match: MatchBean? = null,
    var district: String? = null,
    var addr: String? = null,
    var addr_name: String? = null,
    var addr_desc: String? = null,
    var author: AuthorBean? = null,
    var person: Int = 0,
    var num: MediaDetailNumBean? = null,
    val pre: Int = 0,
    val mode: Int? = null,
    var isSelect: Boolean = false,
    var notify: NotifyBean? = null,
    var isStop: Boolean = false,
    var stopReason: String? = "",
    var color: String? = "",
    val type: Int = 0,
    val created: Long = 0,
    val desc_fmt: String? = null,
    val desc: String? = null,
    var field: String? = null,
    val position: List<Double>? = null,
    var price: Int = 0,
    val ratio_desc: RatioDesc? = null,
    val state: Int = 0,
    val pn: PnBean? = null,
    val complaint: Int? = 0,
    var extra: MediaExtra? = null,
    var cover: String? = null,
    val services: ArrayList<MediaServiceData>? = null
) : Parcelable, Serializable {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaDetailViewData> {


            override fun createFromParcel(parcel: Parcel): MediaDetailViewData {

                // Kotlin evaluates these arguments left to right, so each read takes the next
                // value from the Parcel; swapping two arguments would misalign every later read.
                return MediaDetailViewData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as MatchBean?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as AuthorBean?,
                    parcel.readInt(),
                    if (parcel.readInt() ==0) null else MediaDetailNumBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() ==0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as NotifyBean?,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() ==0) null else parcel.readInt().let { size ->
                        ArrayList<Double>(size).apply {
                            // Reads exactly the number of doubles given by the size int that
                            // precedes them; a flag of 0 means neither a size nor any elements
                            // were written.
                            repeat(size) {
                                add(parcel.readDouble())
                            }
                        }
                    },price = parcel.readInt(),
                    if (parcel.readInt() ==0) null else RatioDesc.CREATOR.createFromParcel(parcel),parcel.readInt(),
                    parcel.readSerializable() as PnBean?,
                    if (parcel.readInt() ==0) null else parcel.readInt(),
                   if (parcel.readInt() ==0) null else MediaExtra.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() ==0) null else parcel.readInt().let { size ->
                        ArrayList<MediaServiceData>(size).apply {
                            // Each service is rebuilt by its own CREATOR, which must consume
                            // exactly what its writeToParcel wrote so the next element starts at
                            // the right place.
                            repeat(size) {
                                add(MediaServiceData.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    )
            }

            // Returns an array of the requested size, with every slot null.
            override fun newArray(size: Int): Array<MediaDetailViewData?> {
                return arrayOfNulls(size)
            }


        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a presence flag of 1 or 0 before each nullable number, nested parcelable or list, and
     * writes the value only when the flag is 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(gid)
        out.writeString(name)
        out.writeString(name_attach)
        out.writeSerializable(match)
        out.writeString(district)
        out.writeString(addr)
        out.writeString(addr_name)
        out.writeString(addr_desc)
        out.writeSerializable(author)
        out.writeInt(person)
        // When num is set, this writes 1 followed by num's own fields. When num is null, only 0 is
        // written.
        out.writeInt(if (num==null) 0 else 1 )
        num?. let {
            num!!.writeToParcel(out, flags)
        }
        out.writeInt(pre)
        // For example, mode 3 writes 1 then 3, while a null mode writes only 0, which
        // createFromParcel turns back into null.
        out.writeInt(if (mode==null) 0 else 1)
        mode?.let {
            out.writeInt(mode!!)
        }
        out.writeInt(if (isSelect) 1 else 0)
        out.writeSerializable(notify)
        out.writeInt(if (isStop) 1 else 0)
        out.writeString(stopReason)
        out.writeString(color)
        out.writeInt(type)
        out.writeLong(created)
        out.writeString(desc_fmt)
        out.writeString(desc)
        out.writeString(field)
        // For example, position [1.5, 2.5] writes 1, then size 2, then 1.5 and 2.5; a null
        // position writes just 0.
        out.writeInt(if (position==null) 0 else 1 )
        position?.let {
            out.writeInt(position.size)
            position.forEach {
                out.writeDouble(it)
            }
        }
        out.writeInt(price)
        out.writeInt(if (ratio_desc==null) 0 else 1 )
        ratio_desc?.let {
            ratio_desc.writeToParcel(out,flags)
        }
        out.writeInt(state)
        out.writeSerializable(pn)
        // complaint defaults to 0 but is nullable, so a null and a 0 are kept apart by this flag.
        out.writeInt(if (complaint==null) 0 else 1 )
        complaint?.let {
            out.writeInt(complaint)
        }
        out.writeInt(if (extra==null) 0 else 1 )
        extra?.let {
            extra!!.writeToParcel(out, flags)
        }
        out.writeString(cover)
        // A null list writes only 0. An empty list writes 1 then size 0, so it comes back as an
        // empty list, not null.
        out.writeInt(if (services==null) 0 else 1 )
        services?.let {
            out.writeInt(services.size)
            services.forEach {
                it.writeToParcel(out,flags)
            }
        }
    }
}
