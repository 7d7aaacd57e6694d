/*
 * Holds a news page, a total count as text plus a NewsListBean list, and moves it through a Parcel
 * by hand. The total string is written first, then the item count, then each item in turn.
 */
package com.km.kmbaselib.business.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class NewsDataDetailBean(
        var total:String,//总条数
        var list: ArrayList<NewsListBean>): Parcelable
{
        // Reads values in exactly the order writeToParcel writes them, so changing the order on
        // either side breaks the read.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                arrayListOf<NewsListBean>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                                // Each item is rebuilt with NewsListBean's creator, which pairs
                                // with the per-item writeToParcel call; for example, a size of 3
                                // reads three consecutive items.
                                add( parcelableCreator<NewsListBean>().createFromParcel(parcel) )
                        }
                }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(total)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel,flags) }
        }

        override fun describeContents(): Int {
                return 0
        }

        // Named CREATOR so Android can find it when unparceling this type.
        companion object CREATOR : Parcelable.Creator<NewsDataDetailBean> {
                override fun createFromParcel(parcel: Parcel): NewsDataDetailBean {
                        return NewsDataDetailBean(parcel)
                }

                override fun newArray(size: Int): Array<NewsDataDetailBean?> {
                        return arrayOfNulls(size)
                }
        }

}
