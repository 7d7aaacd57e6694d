/*
 * Holds a record of four strings, two lists of nested beans and a share bean, and writes it to and
 * reads it back from an Android Parcel by hand. writeToParcel writes the strings, then each list
 * as a count followed by its elements, then the share bean. CREATOR reads the same fields in the
 * same order, so any change on one side must be mirrored on the other.
 */
package com.km.kmbaselib.business.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChenliBean(
    var img: String,
    var titles: String,
    var info: String,
    var charge: String,
    var dataList: ArrayList<ChenliMusicBean>,
    var databrief: ArrayList<ChenliBriefBean>,
    var share: ChenliShareBean
) : Parcelable {


    override fun describeContents(): Int {
        // Zero reports that the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(img)
            writeString(titles)
            writeString(info)
            writeString(charge)
            // The count goes first so the reader knows how many elements to read back; two
            // elements are written as 2 followed by their fields.
            writeInt(dataList.size)
            for (bean in dataList) {
                bean.writeToParcel(parcel, flags)
            }
            writeInt(databrief.size)
            for (bean in databrief) {
                bean.writeToParcel(parcel, flags)
            }
            share.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<ChenliBean> {
            override fun createFromParcel(parcel: Parcel): ChenliBean {
                val img = parcel.readString()
                val titles = parcel.readString()
                val info = parcel.readString()
                val charge = parcel.readString()
                val dataSize = parcel.readInt()
                // The list is pre-sized with the count just read, then filled one element at a
                // time from the parcel.
                val dataList = ArrayList<ChenliMusicBean>(dataSize).apply {
                    // parcelableCreator finds the nested bean's CREATOR, which consumes exactly
                    // the bytes that bean wrote.
                    repeat(dataSize) { add(parcelableCreator<ChenliMusicBean>().createFromParcel(parcel)) }
                }
                val Size = parcel.readInt()
                val databrief = ArrayList<ChenliBriefBean>(Size).apply {
                    repeat(Size) { add(parcelableCreator<ChenliBriefBean>().createFromParcel(parcel)) }
                }
                val share = parcelableCreator<ChenliShareBean>().createFromParcel(parcel)
                // If a string reads back as null, for example from a malformed parcel, the !!
                // throws a NullPointerException.
                return ChenliBean(img!!, titles!!, info!!, charge!!, dataList, databrief, share)
            }

            override fun newArray(size: Int): Array<ChenliBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
