/*
 * Carries a big-image item, with an optional play URL, as a Parcelable so it can travel between
 * Android components; writeToParcel and Creator must keep the same field order.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class BigImgBean(
    var titles: String?,
    var guid: String?,
    var imgUrl: String?,
    var times: String?,
    var desc: String?,
    var playUrl: String?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by reflection when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BigImgBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(titles)
        writeString(guid)
        writeString(imgUrl)
        writeString(times)
        writeString(desc)
        writeString(playUrl)
    }

    class Creator : Parcelable.Creator<BigImgBean> {
        /**
         * Reads the strings back by position into the constructor: titles, guid, imgUrl, times,
         * desc, then playUrl, any of which may be null.
         */
        override fun createFromParcel(parcel: Parcel) = BigImgBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BigImgBean?> = arrayOfNulls(size)
    }
}
