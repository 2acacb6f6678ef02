/*
 * Holds flags and paging counters that are passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: three booleans as bytes,
 * then four ints; CREATOR rebuilds instances through that constructor. dataList is not written, so
 * a copy read from a Parcel has it null.
 */
package com.cn.melritia.entity

import android.os.Parcel
import android.os.Parcelable

class LiveExtraData : Parcelable {
    /**
     * These are the defaults kept by the no-arg and three-flag constructors: playback on, kindId
     * -1 and all page counters 0.
     */
    var isPlayback = true
    var dataList: List<Anchorinfo>? = null
    var kindId = -1
    var isShowNewPeopleGift = false
    var isAutoCheckIn = false
    var columnNextPage = 0
    var columnMaxPage = 0
    var recommendNextPage = 0

    constructor() {}

    constructor(isShowNewPeopleGift: Boolean, isPlayback: Boolean, isAutoCheckIn: Boolean) {
        this.isShowNewPeopleGift = isShowNewPeopleGift
        this.isPlayback = isPlayback
        this.isAutoCheckIn = isAutoCheckIn
    }

    constructor(isShowNewPeopleGift: Boolean, isPlayback: Boolean, isAutoCheckIn: Boolean, kindId: Int,
                columnNextPage: Int, columnMaxPage: Int, recommendNextPage: Int) {
        this.isShowNewPeopleGift = isShowNewPeopleGift
        this.isPlayback = isPlayback
        this.isAutoCheckIn = isAutoCheckIn
        this.kindId = kindId
        this.columnNextPage= columnNextPage
        this.columnMaxPage= columnMaxPage
        this.recommendNextPage= recommendNextPage
    }

    constructor(parcel: Parcel) : this() {
        // Each flag is stored as byte 1 or 0, so any nonzero byte reads back as true.
        isShowNewPeopleGift = parcel.readByte() != 0.toByte()
        isPlayback = parcel.readByte() != 0.toByte()
        isAutoCheckIn = parcel.readByte() != 0.toByte()
        kindId = parcel.readInt()
        columnNextPage = parcel.readInt()
        columnMaxPage = parcel.readInt()
        recommendNextPage = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isShowNewPeopleGift) 1 else 0)
        parcel.writeByte(if (isPlayback) 1 else 0)
        parcel.writeByte(if (isAutoCheckIn) 1 else 0)
        parcel.writeInt(kindId)
        parcel.writeInt(columnNextPage)
        parcel.writeInt(columnMaxPage)
        parcel.writeInt(recommendNextPage)
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveExtraData> {
        override fun createFromParcel(parcel: Parcel): LiveExtraData {
            return LiveExtraData(parcel)
        }

        override fun newArray(size: Int): Array<LiveExtraData?> {
            return arrayOfNulls(size)
        }
    }

}
