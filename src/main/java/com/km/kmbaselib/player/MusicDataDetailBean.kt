/*
 * Wraps a list of MusicBean so it can be passed in a Parcel. writeToParcel writes the element
 * count, then each bean in list order, and CREATOR reads them back in the same order.
 */
package com.km.kmbaselib.player

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MusicDataDetailBean (
    var list:ArrayList<MusicBean>
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach {
            it.writeToParcel(out,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MusicDataDetailBean> {
        override fun createFromParcel(parcel: Parcel): MusicDataDetailBean {
            val size=parcel.readInt()
            val listTemp=ArrayList<MusicBean>(size)
            // This loop runs exactly the count written first. For example, a stored 3 makes it
            // read three beans, each consumed through MusicBean's own CREATOR.
            for (index in 0 until size){
                listTemp.add(MusicBean.CREATOR.createFromParcel(parcel))
            }
            return MusicDataDetailBean(listTemp)
        }

        override fun newArray(size: Int): Array<MusicDataDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
