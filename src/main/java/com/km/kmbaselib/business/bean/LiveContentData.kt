/*
 * Bundles a list of NewsListBean items with a LiveContentBaseData and writes both into a Parcel:
 * the list size, then each item, then the base data; the Creator reads them back in that order.
 */
package com.km.kmbaselib.business.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class LiveContentData(
	var live: ArrayList<NewsListBean>,
	var base: LiveContentBaseData
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // List is written as its size followed by each item's own parcel data
        out.writeInt(live.size)
        for (bean in live) {
            bean.writeToParcel(out, flags)
        }
        // Base comes after the list, so the reader must consume exactly size items before reading
        // it.
        base.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveContentData> {
        override fun createFromParcel(parcel: Parcel): LiveContentData {
            // For example, a size of 2 leads to two item reads, then the base read.
            val size = parcel.readInt()
            val live = ArrayList<NewsListBean>(size)
            for (i in 0 until size) {
                // parcelableCreator uses NewsListBean's CREATOR, whose layout must match that
                // bean's writeToParcel.
                live.add(parcelableCreator<NewsListBean>().createFromParcel(parcel))
            }
            val base = parcelableCreator<LiveContentBaseData>().createFromParcel(parcel)
            return LiveContentData(live, base)
        }

        override fun newArray(size: Int): Array<LiveContentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveContentData> = Creator()
    }
}
