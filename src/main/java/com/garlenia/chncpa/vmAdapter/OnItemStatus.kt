/*
 * Styles a single view from a numeric skinCode, choosing between skin-driven styling (SkinUiUtils,
 * SkinSelectorUtil with ConstantUtils values) when skinState is true and fixed resource colors
 * otherwise. It keeps no state, and every handled code casts the view to TextView.
 */
package com.garlenia.chncpa.vmAdapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SkinSelectorUtil

object OnItemStatus {

    /**
     * Applies the skinned (skinState = true) or default style to [view] according to [skinCode].
     */
    fun onSkinState(view: View, skinState: Boolean, skinCode: Int, isPlaybackVideo: Boolean?) {
        // A code handled in neither branch leaves the view unchanged. A handled code given a view
        // that is not a TextView throws ClassCastException.
        if (skinState) {
            when (skinCode) {
                1 -> SkinUiUtils.userNickTxtColor(view as TextView)
                // A null isPlaybackVideo is treated as false here and in the default branch's code
                // 2.
                2 -> SkinUiUtils.playVideoBgColor(view as TextView, isPlaybackVideo ?: false)
                3 -> SkinUiUtils.setListText(view as TextView)
                4 -> {
                    SkinUiUtils.setListText(view as TextView)
                    // The right-hand drawable is only added when isPlaybackVideo is true. False or
                    // null leaves any compound drawables already on the view in place.
                    isPlaybackVideo?.let {
                        if (it) (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_maohao, 0
                        )
                    }
                }
                10 -> SkinUiUtils.setTextViewSkinDrawable(view as TextView)
                // Tag style: the text color and the gradient background color both come from
                // stringToColor, which is given a color resource and a ConstantUtils tag value.
                19 -> {
                    (view as TextView).setTextColor(
                        SkinSelectorUtil.stringToColor(
                            view.context,
                            R.color.white,
                            ConstantUtils.tagTxtColor
                        )
                    )
                    view.background = SkinSelectorUtil.mGradientDrawable(
                        view.context,
                        6,
                        SkinSelectorUtil.stringToColor(
                            view.context,
                            R.color.color_theme,
                            ConstantUtils.tagBgColor
                        )
                    )
                }
                // Code 20 exists only in this branch, so with skinState false it does nothing.
                20 -> SkinUiUtils.playVideoBgColor(view as TextView, true, 1)
            }
        } else {
            // Without a skin, codes 1, 3 and 4 all set white text from resources, and code 4
            // otherwise matches its skinned counterpart.
            when (skinCode) {
                1 ->
                    (view as TextView).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                // This is the same call as in the skinned branch, so code 2 looks the same
                // whatever skinState is.
                2 -> SkinUiUtils.playVideoBgColor(view as TextView, isPlaybackVideo ?: false)
                3 ->
                    (view as TextView).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                4 -> {
                    (view as TextView).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                    isPlaybackVideo?.let {
                        if (it) (view as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_maohao, 0
                        )
                    }
                }
                10 -> SkinUiUtils.setTextViewDrawable(view as TextView)
                19 -> {
                    (view as TextView).setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.white
                        )
                    )
                    // This matches skinned code 19 except that an empty string is passed where the
                    // skinned branch passes ConstantUtils.tagBgColor.
                    view.background = SkinSelectorUtil.mGradientDrawable(
                        view.context,
                        6,
                        SkinSelectorUtil.stringToColor(view.context, R.color.color_theme, "")
                    )
                }

            }
        }
    }


}
