/*
 * Makes an image URL and two lists Parcelable by hand, so the bean can be placed in a Bundle or
 * Intent. writeToParcel writes the URL, then each list as a count followed by its items.
 * Creator.createFromParcel reads these back in exactly that order, so both methods must change
 * together.
 */
package com.km.kmbaselib.business.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ChangzhengBean(var imgUrl: String,
                          var bigImg: ArrayList<BigImgBean>,
                          var txt: ArrayList<TxtBean>): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangzhengBean> = Creator()
    }

    class Creator : Parcelable.Creator<ChangzhengBean> {
        override fun createFromParcel(parcel: Parcel): ChangzhengBean {
            return ChangzhengBean(
                parcel.readString()!!,
                ArrayList<BigImgBean>().apply {
                    // The count written by writeToParcel decides how many items are read back; a
                    // count of zero leaves the list empty.
                    repeat(parcel.readInt()) {
                        add(BigImgBean.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<TxtBean>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<TxtBean>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ChangzhengBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeInt(bigImg.size)
        bigImg.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(txt.size)
        txt.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
