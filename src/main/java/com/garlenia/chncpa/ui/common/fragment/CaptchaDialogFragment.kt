/*
 * Shows a slider puzzle dialog. onCreateView locates the views and calls loadPuzzle, which fetches
 * the background, slider, token and y value. Releasing the SeekBar calls check, which turns the
 * progress into image pixels and posts it with the phone, type and token. On success the listener
 * gets onCheckPhoneNum and then onCodeNext before the dialog closes. On failure a tip is shown and
 * a new puzzle loads. With no listener set, a passed check only closes the dialog.
 */
package com.garlenia.chncpa.ui.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.km.kmbaselib.business.bean.data.SlideBlockData
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import kotlinx.coroutines.launch

/**
 * 滑块拼图验证：拉取拼图，用户把滑块拖到缺口处后提交校验；通过后交给 [SendSmsCodeListener]。
 */
class CaptchaDialogFragment : DialogFragment() {

    var mSendSmsCodeListener: SendSmsCodeListener? = null

    private var phone = ""
    private var type = SendCodeType.LOGIN_FAST_TYPE
    private var puzzle: SlideBlockData? = null
    private var ivBg: ImageView? = null
    private var ivBlock: ImageView? = null
    private var sbSlide: SeekBar? = null
    private var tvTip: TextView? = null

    companion object {
        /**
         * Phone and type travel in the arguments bundle, which the fragment framework restores on
         * recreation. onCreate reads them back.
         */
        fun newInstance(phone: String, type: SendCodeType): CaptchaDialogFragment {
            val fragment = CaptchaDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("phone", phone)
                putSerializable("type", type)
            }
            return fragment
        }
    }

    /**
     * The var above already compiles to a setter named setMSendSmsCodeListener, so this function
     * is renamed on the JVM to avoid a clash. Java callers use setSendSmsCodeListener.
     */
    @JvmName("setSendSmsCodeListener")
    fun setMSendSmsCodeListener(listener: SendSmsCodeListener?) {
        mSendSmsCodeListener = listener
    }

    fun hideDynamicDialog() {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = arguments?.getString("phone") ?: ""
        // A missing or wrongly typed argument falls back to LOGIN_FAST_TYPE.
        type = arguments?.getSerializable("type") as? SendCodeType ?: SendCodeType.LOGIN_FAST_TYPE
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_captcha, container, false)
        ivBg = view.findViewById(R.id.iv_captcha_bg)
        ivBlock = view.findViewById(R.id.iv_captcha_block)
        sbSlide = view.findViewById(R.id.sb_captcha)
        tvTip = view.findViewById(R.id.tv_captcha_tip)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        sbSlide?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val bg = ivBg ?: return
                val block = ivBlock ?: return
                // Maps progress onto the free track width. For example, a 300 px background, a 60
                // px block, max 100 and progress 50 give (300 - 60) * 50 / 100 = 120 px.
                block.translationX = (bg.width - block.width).coerceAtLeast(0) * progress / seekBar.max.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                check(seekBar.progress, seekBar.max)
            }
        })
        loadPuzzle()
        return view
    }

    private fun loadPuzzle() {
        // Resets the slider so each new puzzle starts with the block at the left.
        sbSlide?.progress = 0
        lifecycleScope.launch {
            // runCatching turns a thrown exception into null, which the check below treats like a
            // failed response.
            val response = runCatching { AppInjection.provideAppDataRepository().getDynamicCaptchaData() }.getOrNull()
            if (response?.code != NetCodeRuleGuoTai.CODE_sucess || response.result == null) {
                tvTip?.text = getString(R.string.screens_captcha_failed)
                return@launch
            }
            puzzle = response.result
            tvTip?.text = getString(R.string.screens_captcha_tip)
            ivBg?.let { Glide.with(it).load(puzzle?.bg).into(it) }
            ivBlock?.let { Glide.with(it).load(puzzle?.slider).into(it) }
        }
    }

    /**
     * 按拼图原图的像素坐标提交滑块位置
     */
    private fun check(progress: Int, max: Int) {
        val data = puzzle ?: return loadPuzzle()
        // Uses the drawables' intrinsic widths rather than view widths, so x is in the puzzle
        // image's own pixels. For example, widths 310 and 50 with progress 50 of 100 give 260 * 50
        // / 100 = 130 after integer division. A missing drawable counts as width 0.
        val bgWidth = ivBg?.drawable?.intrinsicWidth ?: 0
        val blockWidth = ivBlock?.drawable?.intrinsicWidth ?: 0
        val x = (bgWidth - blockWidth).coerceAtLeast(0) * progress / max
        val point = "{\"x\":$x,\"y\":${data.y}}"
        val params = mutableMapOf(
            "mobile" to phone,
            "type" to type.value.toString(),
            "token" to (data.token ?: ""),
            "pointJson" to point
        )
        lifecycleScope.launch {
            val response = runCatching { AppInjection.provideAppDataRepository().postSlideBlockCheck(params) }.getOrNull()
            // On success, the point JSON and token become the two captcha values passed to
            // onCodeNext.
            if (response?.code == NetCodeRuleGuoTai.CODE_sucess) {
                mSendSmsCodeListener?.onCheckPhoneNum(phone, type)
                mSendSmsCodeListener?.onCodeNext(point, data.token, view)
                dismissAllowingStateLoss()
            } else {
                // The server message takes priority over the generic text, and a fresh puzzle
                // replaces the failed one.
                tvTip?.text = response?.message ?: getString(R.string.screens_captcha_failed)
                loadPuzzle()
            }
        }
    }
}
