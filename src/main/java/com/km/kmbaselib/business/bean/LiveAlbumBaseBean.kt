/*
 * Wraps a LiveAlbumBean so it can pass through a Parcel, handing all writing and reading to the
 * wrapped bean.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveAlbumBaseBean(
    var base: LiveAlbumBean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes no data of its own, so the parcel holds only the wrapped bean's fields.
        base.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveAlbumBaseBean> {
        override fun createFromParcel(parcel: Parcel): LiveAlbumBaseBean {
            // Must read with LiveAlbumBean.CREATOR to match the delegated write above.
            return LiveAlbumBaseBean(LiveAlbumBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LiveAlbumBaseBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveAlbumBaseBean> = Creator()
    }
}
