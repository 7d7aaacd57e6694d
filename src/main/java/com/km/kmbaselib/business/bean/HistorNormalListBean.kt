/*
 * Parcels a list of history entries as a count followed by each entry's fields, written by
 * HistorNormalBean.writeToParcel. CREATOR reads the count first, then rebuilds that many entries
 * through HistorNormalBean.CREATOR.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Describe 历史视频
 **/
data class HistorNormalListBean(var list : ArrayList<HistorNormalBean>)  : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count must come first so the reader knows how many entries follow; an empty list
        // writes only 0.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest,flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorNormalListBean> = object : Parcelable.Creator<HistorNormalListBean> {
            override fun createFromParcel(parcel: Parcel): HistorNormalListBean {
                val size = parcel.readInt()
                val mutableList = ArrayList<HistorNormalBean>(size)
                for (i in 0 until size) {
                    mutableList.add(HistorNormalBean.CREATOR.createFromParcel(parcel))
                }
                return HistorNormalListBean(mutableList)
            }

            override fun newArray(size: Int): Array<HistorNormalListBean?> = arrayOfNulls(size)
        }
    }

}
