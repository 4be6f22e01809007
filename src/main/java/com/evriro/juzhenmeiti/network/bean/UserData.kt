/*
 * Carries an address and a nick name across Android parcels. writeToParcel and Creator must handle
 * the two strings in the same order.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

data class UserData(val addr: String?, val nick_name: String?) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(addr)
    parcel.writeString(nick_name)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<UserData> {
    override fun createFromParcel(parcel: Parcel): UserData {
      // Reads addr and then nick_name, matching the write order; swapping them would exchange the
      // two fields.
      return UserData(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<UserData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserData> = Creator()
  }
}
