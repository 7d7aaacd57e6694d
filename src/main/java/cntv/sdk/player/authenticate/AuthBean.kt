/*
 * Holds the result of an authentication call: a status code, a message and an optional UrlConfig.
 * Gson builds it from the server's JSON reply and from the cached JSON file. Parcelling writes and
 * reads a single int.
 */
package cntv.sdk.player.authenticate

import android.os.Parcel
import android.os.Parcelable

class AuthBean() : Parcelable {
    var code = 0
    var msg = ""
    var config: UrlConfig? = null

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun toString(): String {
        return "AuthBean(code=$code, msg='$msg', config=$config)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthBean> {
        override fun createFromParcel(parcel: Parcel): AuthBean {
            return AuthBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthBean?> {
            return arrayOfNulls(size)
        }
    }
}
