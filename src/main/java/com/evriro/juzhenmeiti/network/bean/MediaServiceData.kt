/*
 * One media service entry that can be passed in a Parcel or serialized; its nested params are
 * written into the same Parcel rather than as a separate object.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MediaServiceData(
  val _id: String?,
  val order: Int?,
  val type: Int?,
  val params: MediaParamsBean?,
  var extra: String?
) : Parcelable, Serializable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(_id)
    // Nullable ints are written as a presence flag and then the value: order 5 writes 1 then 5,
    // while null writes only 0.
    if (order == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(order)
    }
    if (type == null) out.writeInt(0) else {
      out.writeInt(1)
      out.writeInt(type)
    }
    // Params use the same flag and then write their own three strings straight into this Parcel.
    if (params == null) out.writeInt(0) else {
      out.writeInt(1)
      params.writeToParcel(out, flags)
    }
    out.writeString(extra)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MediaServiceData> = Creator()
  }

  class Creator : Parcelable.Creator<MediaServiceData> {

    override fun createFromParcel(parcel: Parcel): MediaServiceData {
      // The arguments are evaluated in order, so each flag is read just before its value,
      // following the write sequence exactly.
      return MediaServiceData(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MediaParamsBean.CREATOR.createFromParcel(parcel),
        parcel.readString()
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<MediaServiceData?>(size)

  }

}
