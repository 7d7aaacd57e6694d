/*
 * Holds one history video entry and turns it into an Android Parcel and back. writeToParcel writes
 * the eight fields in constructor order, and CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Describe 历史视频
 **/
data class HistorNormalBean(
    var uid: String,
    var title: String,
    var image: String,
    var url: String,
    var musicType: Int = 0,
    var shareUrl: String = "",
    var desc: String = "",
    var sourceType: Int = -1
) : Parcelable {

    /**
     * Strings and ints go out in this exact sequence, which createFromParcel mirrors read for
     * read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uid)
        writeString(title)
        writeString(image)
        writeString(url)
        writeInt(musicType)
        writeString(shareUrl)
        writeString(desc)
        writeInt(sourceType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorNormalBean> = object : Parcelable.Creator<HistorNormalBean> {
            // Each string is asserted non-null with !!, so a parcel holding a null string throws
            // here.
            override fun createFromParcel(source: Parcel): HistorNormalBean =
                HistorNormalBean(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt()
                )

            override fun newArray(size: Int): Array<HistorNormalBean?> = arrayOfNulls(size)
        }
    }
}
