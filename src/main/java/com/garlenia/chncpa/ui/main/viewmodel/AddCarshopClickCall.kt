/*
 * Turns a purchase click into one action chosen from the view model's pay-state values. The action
 * is a toast for a free track, one of three purchase commands, or a request for pay-card info on
 * the original video id. It reads the view model's live values on each invocation and keeps no
 * state of its own.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.ext.showToast

class AddCarshopClickCall(private val viewModel: MusicPlayerViewModel) : () -> Unit {
    override fun invoke() {
        //免费曲目无需购买
        val isCanPlayVideo: Boolean = (viewModel.isNeedPayTag.getValue() == false && (viewModel.hintTextNeedPayState.getValue() == 0))
        if (isCanPlayVideo) {
            showToast("该曲目为免费音乐，无需购买")
            return
        }
        // States 1 and 2 share the same sale command.
        if (
            viewModel.hintTextNeedPayState.getValue() == 1 ||
            viewModel.hintTextNeedPayState.getValue() == 2
        ) {
            viewModel.goSaleClick.execute()
        } else if (viewModel.hintTextNeedPayState.getValue() == 3) {
            viewModel.memberBuyClick.execute()
        } else if (viewModel.hintTextNeedPayState.getValue() == 4) {
            viewModel.originBuyClick.execute()
        } else {
            // Any other state, such as null, 0 with the pay tag not false, or an unlisted number,
            // ends up here and only requests card info while isBuy is exactly false.
            if (!TextUtils.isEmpty(viewModel.musicId.getValue()) && viewModel.isBuy.getValue() == false
            ) {
                viewModel.getPayCardInfoData(viewModel.mMusicBean.getValue()?.getOrigialVideoId() ?: "")
            } else if (viewModel.mpm.musicInfo != null && viewModel.isBuy.getValue() == false) {
                // With no music id, the card request goes out only when the mpm record's isBuy
                // string is "2".
                if (viewModel.mpm.musicInfo!!.isBuy.equals("2")) {
                    viewModel.getPayCardInfoData(viewModel.mpm.musicInfo?.getOrigialVideoId() ?: "")
                }
            }
        }
    }
}
