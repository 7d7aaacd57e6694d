/*
 * Builds a year filter for a video list: setData fills times with labels, and initData turns each
 * label into a RadioButton in mRadioGroupClass3. initData then preselects a theme button and a
 * year button from the JumpTypeData passed in the arguments, and finally shows a loading dialog
 * and requests data. times and the group are cleared before each rebuild, so repeated initData
 * calls do not duplicate buttons. onResume compares its own view model's typeItem with that of the
 * host VideoClassActivity and asks for a style change when they differ.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmRecordMovieBinding
import com.garlenia.chncpa.ui.main.activity.VideoClassActivity
import com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.JumpTypeData
import com.km.kmbaselib.ext.getDp
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class RecordMovieFragment : KmBaseLazyFragment<FmRecordMovieBinding, RecordMovieViewModel> {

    private var times = ArrayList<String>()
    private var mJumpTypeBean: JumpTypeData? = null

    constructor() : super()

    /**
     * The bean must be Serializable, because initBundle reads it back with getSerializable; null
     * is stored as it is.
     */
    constructor(mJumpTypeBean: JumpTypeData?) : this() {
        arguments = bundleOf("mJumpTypeBean" to mJumpTypeBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_record_movie
    }


    private fun setData() {
        // Only the four-digit year at the start of the formatted date is used.
        val time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))
        val year = Integer.parseInt(time.substring(0, 4))

        // For current year Y this yields Y−2004 labels: "全部", then Y, Y−1, … down to 2007 (each is
        // yearItem+1), then "其他" when yearItem reaches 2005.
        for (i in 0 until (year - 2004)) {
            if (i == 0) {
                times.add("全部")
            } else {
                val yearItem = year - i
                if (yearItem == 2005) {
                    times.add("其他")
                } else {
                    times.add("${yearItem + 1}")
                }
            }
        }
    }

    override fun initViewObservable() {
    }

    override fun getViewModelId(): Int {
        return 74
    }

    override fun initBundle() {
        mJumpTypeBean = arguments?.getSerializable("mJumpTypeBean") as JumpTypeData?
    }

    override fun initData() {
        viewDataBinding?.mRadioGroupClass3?.removeAllViews()
        times.clear()
        setData()
        for (i in times.indices) {
            val radioButton = RadioButton(context)
            radioButton.setTextColor(Color.WHITE)
            radioButton.textSize = 12f
            radioButton.buttonDrawable = null
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = getDp(0)
            params.topMargin = getDp(0)
            params.bottomMargin = getDp(0)
            // Every button but the first gets a 15dp gap on its left.
            if (i != 0) {
                params.leftMargin = getDp(15)
            } else {
                params.leftMargin = getDp(0)
            }
            radioButton.setPadding(getDp(12), getDp(6), getDp(12), getDp(6))
            radioButton.text = times[i]
            // getShowOrHideView picks the red skin, with a red background and a selector text
            // colour; otherwise the button gets the plain selector with white text.
            radioButton.setBackgroundResource(
                if (SkinUiUtils.getShowOrHideView())
                    R.drawable.selector_class_select_red
                else
                    R.drawable.selector_class_select
            )
            if (SkinUiUtils.getShowOrHideView()) {
                radioButton.setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.selector_class_select_txt_red_color
                    )
                )
            } else {
                radioButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

            // RadioGroup gives a generated id to each added RadioButton that has none, and the
            // check call below relies on it.
            viewDataBinding?.mRadioGroupClass3?.addView(radioButton, params)
        }

        // Preselect the theme button from the jump data
        val i = when(mJumpTypeBean?.themepostion) {
            "1" -> R.id.mRadioButton_class11
            "2" -> R.id.mRadioButton_class12
            "3" -> R.id.mRadioButton_class13
            "4" -> R.id.mRadioButton_class14
            "5" -> R.id.mRadioButton_class15
            else -> -1
        }
        if (i != -1){
            viewDataBinding?.mRadioGroupClass1?.check(i)
        }
        // timepostion is 1-based, so "3" selects the third label, and null or non-numeric values
        // fall back to 1, the "全部" button. getChildAt returns null outside the child range, so "0"
        // or a value that is too large checks nothing.
        val radioButton =
            viewDataBinding?.mRadioGroupClass3?.getChildAt((mJumpTypeBean?.timepostion?.toIntOrNull()?: 1) - 1)
        if (radioButton != null){
            viewDataBinding?.mRadioGroupClass3?.check(radioButton.id)
        }
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host activity to be VideoClassActivity.
        val changed =
            ((activity as VideoClassActivity).viewModel?.typeItem?.value !=
                    (viewModel?.typeItem?.value))
        if (changed) {
            viewModel?.changeItemStyle()
        }
    }
}
