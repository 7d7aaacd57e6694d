/*
 * Lets a list of LiveInfoBean travel in a Parcel: writeToParcel writes the item count and then
 * each item, and CREATOR reads the count and then that many items in the same order.
 */
package com.km.kmbaselib.business.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class LiveInfoListBean (
    var list: ArrayList<LiveInfoBean>
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest,flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<LiveInfoListBean>{
        override fun createFromParcel(source: Parcel): LiveInfoListBean {
            // The count must be read first, matching what writeToParcel wrote; a count of 3 makes
            // the loop read exactly three items.
            val len: Int = source.readInt()
            val list = ArrayList<LiveInfoBean>(len)
            for (i in 0 until len) {
                list.add( parcelableCreator<LiveInfoBean>().createFromParcel(source))
            }
            return LiveInfoListBean(list)
        }

        override fun newArray(size: Int): Array<LiveInfoListBean?> {
            return arrayOfNulls(size)
        }

    }
}
