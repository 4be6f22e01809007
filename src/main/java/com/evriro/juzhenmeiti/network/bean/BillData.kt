/*
 * Carries one bill's fields between Android components as a Parcelable. writeToParcel writes every
 * field in constructor order, and Creator.createFromParcel reads them back positionally in that
 * same order, so adding or reordering a field means changing both sides. The nullable user is
 * preceded by an int flag, 0 for absent and 1 for present, so the reader knows whether user data
 * follows.
 */
package com.evriro.juzhenmeiti.network.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:  账单详情实体类
 */
data class BillData(
    val tid: String?,          // 交易Id
    val created: Long = 0,   // 账单创建时间
    val item: Int = 0,
    val type: Int = 0,       // 交易类型
    val user: UserData?,          // 用户信息
    val symbol: String?,       // 币种符号
    val amount: Double = 0.0, // 交易数量
    val fee: Double = 0.0,    // 额外费用
    val state: Int = 0        // 交易状态
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out) {
            writeString(tid)         // 账单交易Id
            writeLong(created)       // 账单创建时间
            writeInt(item)
            writeInt(type)           // 交易类型
            // 用户信息前写入标记：0 表示为空，1 表示随后写入用户数据
            if (user == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The user is written inline, so createFromParcel must read it with
                // UserData.CREATOR right after the flag.
                user.writeToParcel(this, flags)          // 用户信息
            }
            writeString(symbol)
            writeDouble(amount)      // 交易数量
            writeDouble(fee)         // 额外费用
            writeInt(state)          // 交易状态
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillData> = Creator()
    }

    class Creator : Parcelable.Creator<BillData> {
        override fun createFromParcel(parcel: Parcel): BillData {
            // Reads are positional: each call consumes the next value, so the order must match the
            // write sequence exactly.
            return BillData(
                parcel.readString(),           // 账单交易Id
                parcel.readLong(),             // 账单创建时间
                parcel.readInt(),
                parcel.readInt(),              // 交易类型
                if (parcel.readInt() == 0) null
                else UserData.CREATOR.createFromParcel(parcel),       // 用户信息
                parcel.readString(),
                parcel.readDouble(),           // 交易数量
                parcel.readDouble(),           // 额外费用
                parcel.readInt()               // 交易状态
            )
        }

        override fun newArray(size: Int): Array<BillData?> {
            return arrayOfNulls(size)
        }
    }
}
