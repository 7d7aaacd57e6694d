/*
 * Shows a short-video category screen. initData rebuilds a row of year radio buttons and checks
 * the category and year given by the optional JumpTypeData, which initBundle reads back from the
 * arguments. It then shows a loading dialog and asks the view model for data. Button styling
 * follows SkinUiUtils.getShowOrHideView(). On resume, changeItemStyle runs when the view model's
 * typeItem differs from the host VideoClassActivity's.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmShortVideoBinding
import com.garlenia.chncpa.ui.main.activity.VideoClassActivity
import com.garlenia.chncpa.ui.main.viewmodel.ShortVideoViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.JumpTypeData
import com.km.kmbaselib.ext.getDp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShortVideoFragment() : KmBaseLazyFragment<FmShortVideoBinding, ShortVideoViewModel>() {

    /**
     * Labels for the third radio group, index-aligned with its child buttons.
     */
    private val times: ArrayList<String> = arrayListOf()

    var mJumpTypeBean: JumpTypeData? = null

    /**
     * It travels in the arguments, so the fragment the system recreates through the no-arg
     * constructor reads it back in initBundle. When null, no category is checked and the first
     * year entry is chosen.
     */
    constructor(mJumpTypeBean: JumpTypeData?) : this() {
        arguments = bundleOf("mJumpTypeBean" to mJumpTypeBean)
    }

    override fun getLayoutId(): Int = R.layout.fm_short_video

    override fun initBundle() {
        // The nullable cast gives null when the argument is absent, which leaves the defaults the
        // constructor describes.
        mJumpTypeBean = arguments?.getSerializable("mJumpTypeBean") as JumpTypeData?
    }

    override fun initData() {

        // Both the buttons and the labels are cleared first, so running initData again rebuilds
        // the row instead of appending a second copy.
        viewDataBinding?.mRadioGroupClass3?.removeAllViews()
        times.clear()
        setData()
        for (num in times.indices) {
            val radioButton = RadioButton(context)
            radioButton.setTextColor(Color.WHITE)
            radioButton.setTextSize(COMPLEX_UNIT_SP, 12f)
            radioButton.buttonDrawable = null
            val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.rightMargin = 0.getDp()
            params.topMargin = 0.getDp()
            params.bottomMargin = 0.getDp()
            // Only the first button sits flush; each later one gets a 15dp left gap.
            when (num) {
                0 -> params.leftMargin = 0.getDp()
                else -> params.leftMargin = 15.getDp()
            }
            radioButton.setPadding(12.getDp(), 6.getDp(), 12.getDp(), 6.getDp())
            radioButton.text = times[num]
            // The skin flag picks the background selector and, below, a text color that replaces
            // the white set earlier.
            radioButton.setBackgroundResource(if(SkinUiUtils.getShowOrHideView()) R.drawable.selector_class_select_red else R.drawable.selector_class_select)
            if (SkinUiUtils.getShowOrHideView()) {
                radioButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_class_select_txt_red_color))
            } else {
                radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            viewDataBinding?.mRadioGroupClass3?.addView(radioButton, params)
        }
        when (mJumpTypeBean?.themepostion) {//大分类
            "1" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class11)
            "2" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class12)
            "3" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class13)
            "4" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class14)
            "5" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class15)
            "6" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class16)
        }
        // timepostion is 1-based: "3" gives index 2, the third button, and null or non-numeric
        // text falls back to index 0. getChildAt returns null for an index outside the row, such
        // as "0" or a number past the last button, and then nothing is checked. Selecting by id
        // works because RadioGroup generates ids for added children.
        viewDataBinding?.mRadioGroupClass3?.let {
            // 未指定年份时默认选中第一项
            (mJumpTypeBean?.timepostion?.toIntOrNull() ?: 1).minus(1).let { pos ->
                it.getChildAt(pos)?.id?.let { id ->
                    viewDataBinding?.mRadioGroupClass3?.check(id)
                }
            }
        }
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    override fun initViewObservable() {
    }

    override fun getViewModelId(): Int = 83

    /**
     * For a current year Y the loop runs Y-2009 times: index 0 is 全部 and index i is Y-i+1, so the
     * labels read Y, Y-1 and so on down to 2011. A year of 2009 or earlier leaves the list empty.
     */
    private fun setData() {
        var mFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var mSystemCurrentMilliseconds: Date = Date(System.currentTimeMillis())
        val time: String = mFormat.format(mSystemCurrentMilliseconds)
        val currentYear = time.substring(0, 4).toInt()
        for (i in 0 until currentYear - 2009) {
            if (i == 0) {
                times.add("全部")
            } else {
                times.add(((currentYear - i + 1).toString()))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be a VideoClassActivity and throws for any other host.
        if ((activity as VideoClassActivity).viewModel?.typeItem?.value != viewModel?.typeItem?.value) {
            viewModel?.changeItemStyle()
        }
    }

}
