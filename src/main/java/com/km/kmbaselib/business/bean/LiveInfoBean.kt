/*
 * Holds uid, title, image and url strings and writes them into a Parcel and reads them back in one
 * fixed order.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveInfoBean(
    var uid: String,
    var title: String,
    var image: String,
    var url: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Creator reads by position, so this order must match it exactly.
        out.writeString(uid)
        out.writeString(title)
        out.writeString(image)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LiveInfoBean> {
        override fun createFromParcel(parcel: Parcel): LiveInfoBean {
            // Each !! throws a NullPointerException if the parcel holds a null at that position.
            return LiveInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveInfoBean> = Creator()
    }
}
