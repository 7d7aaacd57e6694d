/*
 * Wraps the search-history strings as a Parcelable, where writeToParcel writes the list and
 * CREATOR rebuilds it by reading it back.
 */
package com.km.kmbaselib.business.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchHistoryListBean(var list: ArrayList<String>) : Parcelable {
  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeStringList(list)
  }

  class Creator : Parcelable.Creator<SearchHistoryListBean> {
      override fun createFromParcel(parcel: Parcel): SearchHistoryListBean {
          // The !! throws if the parcel yields null rather than a string list.
          return SearchHistoryListBean(parcel.createStringArrayList()!!)
      }

      override fun newArray(size: Int): Array<SearchHistoryListBean?> {
          return arrayOfNulls(size)
      }
  }

  companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SearchHistoryListBean> = Creator()
  }
}
