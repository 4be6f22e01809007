/*
 * Carries the web link, download link and app scheme for a media service, and can travel both as a
 * Parcelable and through Java serialization.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class MediaParamsBean(
  val web_url: String?,
  val down_url: String?,
  val app_schema: String?
) : Parcelable, Serializable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(web_url)
    out.writeString(down_url)
    out.writeString(app_schema)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MediaParamsBean> = Creator()
  }

  class Creator : Parcelable.Creator<MediaParamsBean> {
    /**
     * Reads the three strings in the same order writeToParcel writes them, so reordering either
     * side would swap the fields.
     */
    override fun createFromParcel(parcel: Parcel) = MediaParamsBean(parcel.readString(), parcel.readString(), parcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<MediaParamsBean?>(size)
  }
}
