/*
 * Shows the live-performance video category screen. initData rebuilds a row of year radio buttons
 * and checks the main category ("1" to "9") and subcategory ("1" to "3") given by the optional
 * JumpTypeData, which initBundle reads from the arguments. It then selects a year, shows a loading
 * dialog and asks the view model for data. Buttons follow the SkinUiUtils skin flag. On resume,
 * changeItemStyle runs when typeItem differs from the host VideoClassActivity's view model.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmVideoLivePerformanceBinding
import com.garlenia.chncpa.ui.main.activity.VideoClassActivity
import com.garlenia.chncpa.ui.main.viewmodel.VideoLivePerformanceViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.JumpTypeData
import com.km.kmbaselib.ext.getDp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoLivePerformanceFragment() : KmBaseLazyFragment<FmVideoLivePerformanceBinding, VideoLivePerformanceViewModel>() {

    /**
     * Labels for the third radio group, index-aligned with its child buttons.
     */
    private val times: ArrayList<String> = arrayListOf()

    var mJumpTypeBean: JumpTypeData? = null

    /**
     * It travels in the arguments, so the fragment the system recreates with the no-arg
     * constructor reads it back in initBundle. When null, no category is checked and the first
     * year entry is chosen.
     */
    constructor(mJumpTypeBean: JumpTypeData?) : this() {
        arguments = bundleOf("mJumpTypeBean" to mJumpTypeBean)
    }

    override fun getLayoutId(): Int = R.layout.fm_video_live_performance

    override fun initBundle() {
        // Null when the argument is absent, which leaves the defaults the constructor describes.
        mJumpTypeBean = arguments?.getSerializable("mJumpTypeBean") as JumpTypeData?
    }

    override fun initData() {
        // Clearing both first keeps a repeated initData from appending a second row.
        viewDataBinding?.mRadioGroupClass3?.removeAllViews()
        times.clear()
        setData()
        for (num in times.indices) {
            val radioButton = RadioButton(context)
            radioButton.setTextColor(Color.WHITE)
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            radioButton.buttonDrawable = null
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.rightMargin = 0.getDp()
            params.topMargin = 0.getDp()
            params.bottomMargin = 0.getDp()
            // The first button sits flush; each later one gets a 15dp left gap.
            when (num) {
                0 -> params.leftMargin = 0.getDp()
                else -> params.leftMargin = 15.getDp()
            }
            radioButton.setPadding(12.getDp(), 6.getDp(), 12.getDp(), 6.getDp())
            radioButton.text = times[num]
            // The skin flag chooses the background selector and, below, a text color that replaces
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
            "7" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class17)
            "8" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class18)
            "9" -> viewDataBinding?.mRadioGroupClass1?.check(R.id.mRadioButton_class19)
        }
        // Values other than "1" to "3", or null, leave the subcategory group as it is.
        when (mJumpTypeBean?.typepostion) {//子分类
            "1" -> viewDataBinding?.mRadioGroupClass2?.check(R.id.mRadioButton_class21)
            "2" -> viewDataBinding?.mRadioGroupClass2?.check(R.id.mRadioButton_class22)
            "3" -> viewDataBinding?.mRadioGroupClass2?.check(R.id.mRadioButton_class23)
        }
        // timepostion is 1-based: "2" selects the second button, and null or non-numeric text
        // means index 0. getChildAt gives null for an index outside the row, and then nothing is
        // checked. check relies on the ids RadioGroup generates for added children.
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

    /**
     * For a current year Y the loop runs Y-1998 times. Index 0 is 全部 and index i is Y-i+1, down to
     * 2001 at i = Y-2000. The last index, Y-1999, is the only one where Y-i equals 1999, so it
     * gets 其他 instead of a year.
     */
    private fun setData() {
        var mFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        var mSystemCurrentMilliseconds: Date =
            Date(System.currentTimeMillis())
        val time: String = mFormat.format(mSystemCurrentMilliseconds)
        val currentYear = time.substring(0, 4).toInt()
        for (i in 0 until currentYear - 1998) {
            if (i == 0) {
                times.add("全部")
            } else {
                if ((currentYear - i).equals(1999)) {
                    times.add("其他")
                } else {
                    times.add((currentYear - i + 1).toString())
                }
            }
        }
    }

    override fun getViewModelId(): Int = 95

    override fun onResume() {
        super.onResume()
        // The cast requires the host to be a VideoClassActivity and throws for any other host.
        if ((activity as VideoClassActivity).viewModel?.typeItem?.value != viewModel?.typeItem?.value) {
            viewModel?.changeItemStyle()
        }
    }

}
