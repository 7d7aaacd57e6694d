/*
 * Shows a full-screen dialog that lists the given PlayMode entries as radio buttons and passes the
 * chosen one to block. onCreate builds the whole view tree in code: a dark vertical root holding a
 * back icon and a centered RadioGroup, which initView fills with one button per list entry. Each
 * button's id is its list index, and the change listener uses that id to map a selection back to a
 * PlayMode. Picking an entry runs block and then cancels the dialog, while the back icon cancels
 * without calling block.
 */
package com.garlenia.chncpa.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import cntv.sdk.player.bean.PlayMode
import com.garlenia.chncpa.R
import com.km.kmbaselib.utils.DisplayUtil

/**
 * “全部清晰度”dialog
 */
class ProjectionScreenDefinitionDialog(context: Context, val list: List<PlayMode>, val block: (PlayMode) -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // root
        val rootLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_151515))
        }

        // 返回按钮
        val backIcon = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(context.resources.getDimensionPixelOffset(R.dimen.dimen_15dp),context.resources.getDimensionPixelOffset(R.dimen.dimen_15dp), context.resources.getDimensionPixelOffset(R.dimen.dimen_15dp),context.resources.getDimensionPixelOffset(R.dimen.dimen_15dp))
            setImageResource(R.mipmap.ic_back_white)
            setOnClickListener {
                cancel()
            }
        }
        rootLayout.addView(backIcon)

        // radio group
        val rgDefinitionChoice = RadioGroup(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        initView(rgDefinitionChoice)
        rootLayout.addView(rgDefinitionChoice)

        setContentView(rootLayout)

        // Clearing the window background and stretching the window to MATCH_PARENT lets the root
        // layout's dark color fill the screen instead of the default dialog frame.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun initView(radioGroup: RadioGroup) {
        var radioButton: RadioButton
        var layoutParams: LinearLayout.LayoutParams
        val size = list.size

        for (index in 0 until size) {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val playMode = list[index]
            radioButton = RadioButton(context).apply {
                // Ids run from 0 to size-1, so the checked-change listener can use the id directly
                // as an index into list.
                id = index
                tag = playMode.definition.name
                text = playMode.title
                // The radio circle is removed below, so this bottom selector drawable under the
                // text is the visible selection mark.
                setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.selector_theme_trans_round)
                setTextColor(R.drawable.selector_theme_white_textcolor)
                // This is set before the listener is attached, so a PlayMode already marked
                // checked appears selected without triggering block.
                isChecked = playMode.isChecked
                buttonDrawable = null
                setTextColor(Color.WHITE)
                textSize = 11f
                typeface = Typeface.DEFAULT_BOLD
                compoundDrawablePadding = DisplayUtil.dip2px(context, 6f)
                setPadding(
                    DisplayUtil.dip2px(context,15f),
                    DisplayUtil.dip2px(context,15f),
                    DisplayUtil.dip2px(context,15f),
                    DisplayUtil.dip2px(context,15f)
                )
            }

            radioGroup.addView(radioButton, layoutParams)
        }

        // radio group 点击事件处理
        radioGroup.setOnCheckedChangeListener { _, checkId ->
            val playMode = list[checkId]
            // The callback runs before cancel, so block receives the choice while the dialog is
            // still showing.
            block(playMode)
            cancel()
        }
    }

}
