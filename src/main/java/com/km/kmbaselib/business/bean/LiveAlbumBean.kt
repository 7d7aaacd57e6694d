/*
 * Holds four album strings and writes them into a Parcel and reads them back in one fixed order.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveAlbumBean(
    var summary: String,
    var title: String,
    var playerCustomImage: String,
    var shareUrl: String
): Parcelable {

    /**
     * The order here is summary, title, playerCustomImage, shareUrl; the Creator reads by
     * position, so reordering either side swaps fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(summary)
        out.writeString(title)
        out.writeString(playerCustomImage)
        out.writeString(shareUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveAlbumBean> {
        override fun createFromParcel(parcel: Parcel): LiveAlbumBean {
            // Each !! throws a NullPointerException if the parcel holds a null string at that
            // position.
            return LiveAlbumBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveAlbumBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAlbumBean> = Creator()
    }
}
