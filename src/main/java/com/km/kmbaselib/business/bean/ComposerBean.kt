/*
 * Holds one composer's id, names and initials and flattens them into an Android Parcel.
 * writeToParcel and the nested Creator must handle the fields in the same order, and the static
 * CREATOR field is what the platform looks up to rebuild instances.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class ComposerBean(
    var composerId: String,
    var composerCname: String,
    var initials: String,
    var composerShortCn: String
) : Parcelable {

    /**
     * Writes the four strings in constructor order; reordering them here without changing
     * createFromParcel would swap the fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(composerId)
        parcel.writeString(composerCname)
        parcel.writeString(initials)
        parcel.writeString(composerShortCn)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ComposerBean> {
        override fun createFromParcel(parcel: Parcel): ComposerBean {
            // A null string read from the parcel makes !! throw NullPointerException, so every
            // field must have been written non-null.
            return ComposerBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ComposerBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComposerBean> = Creator()
    }
}
