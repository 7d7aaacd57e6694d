/*
 * Copies a loaded AudioAlbumInfo into the AudioDetailViewModel's observable fields. Guest and
 * brief get a label prefix, or become empty. Title and both image URLs are copied as they are,
 * nulls included. Any exception closes the dialog and marks the data empty.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.utils.ConstantUtils

class OnNextSuspendLambda(
    val data: AudioAlbumInfo?,
    val viewModel: AudioDetailViewModel
) {

    fun invokeSuspend() {
        try {
            // TextUtils.isEmpty treats null as empty, so a missing data or guest clears the field
            // instead of writing the bare label.
            if (!TextUtils.isEmpty(data?.data?.guest)) {
                viewModel.guests.value = "嘉　　宾：" + data?.data?.guest
            } else {
                viewModel.guests.value = ""
            }

            if (!TextUtils.isEmpty(data?.data?.brief)) {
                viewModel.desc.value = "详细信息：" + data?.data?.brief
            } else {
                viewModel.desc.value = ""
            }

            viewModel.title.value = data?.data?.title

            if (!TextUtils.isEmpty(data?.data?.image)) {
                viewModel.imgurl.value = data?.data?.image
                viewModel.bigurl.value = data?.data?.image2
            } else {
                viewModel.imgurl.value = data?.data?.image
                viewModel.bigurl.value = data?.data?.image2

            }

        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.dismissDialog()
            viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
    }
}
