/*
 * Reports RadioGroup selection changes to two optional commands.
 */
package com.km.kmbaselib.vmadapter.radiogroup

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand

/**
 * RadioGroup 选中变化：一个命令收到选中项的 id，另一个收到它的文字
 */
object RadioGroupViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onCheckedChangedCommand", "onCheckedChangedTextCommand"], requireAll = false)
    fun onCheckedChangedCommand(
        radioGroup: RadioGroup,
        bindingCommand: BindingCommand<Int>?,
        textCommand: BindingCommand<String>?
    ) {
        // Setting a listener replaces any earlier one, so each binding pass leaves only one active
        // listener.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            bindingCommand?.execute(checkedId)
            // When the check is cleared, checkedId is -1 and no button is found. The id command
            // still receives -1, but the text command is skipped.
            val button = group.findViewById<RadioButton>(checkedId)
            if (button != null) textCommand?.execute(button.text.toString())
        }
    }
}
