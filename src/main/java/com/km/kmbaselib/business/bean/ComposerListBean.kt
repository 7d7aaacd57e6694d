/*
 * Parcels a map from string keys to lists of ComposerBean by writing the entry count, then each
 * key, its list size and each bean inline; the Creator reads the same sequence back in the same
 * order.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class ComposerListBean(var composerMap: HashMap<String, ArrayList<ComposerBean>>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a map {"A": [b1, b2]} is written as 1, "A", 2, then the four strings of b1
        // and of b2.
        parcel.writeInt(composerMap.size)
        for ((key,value) in composerMap){
            parcel.writeString(key)
            parcel.writeInt(value.size)
            value.forEach {
                // Beans are written with no separator, so the reader depends on ComposerBean's
                // Creator consuming exactly the four strings each bean wrote.
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ComposerListBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ComposerListBean {
            val mapSize = parcel.readInt()
            // Keys read from the parcel may be null; they are kept as read
            val composerMap = HashMap<String?,ArrayList<ComposerBean>>(mapSize)
            (0 until mapSize).forEach {
                val key = parcel.readString()
                val listSize = parcel.readInt()
                // listSize only sets the initial capacity; the loop below fills the list.
                val list = ArrayList<ComposerBean>(listSize)
                (0 until listSize).forEach {
                    list.add(ComposerBean.CREATOR.createFromParcel(parcel))
                }
                composerMap[key] = list
            }
            return ComposerListBean(composerMap as HashMap<String, ArrayList<ComposerBean>>)
        }

        override fun newArray(size: Int): Array<ComposerListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposerListBean> = Creator()
    }
}
