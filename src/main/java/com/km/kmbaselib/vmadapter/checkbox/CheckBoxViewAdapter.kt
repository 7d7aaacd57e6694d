/*
 * Data-binding adapter that sends each checked-state change of a CheckBox to a BindingCommand as
 * the new Boolean. Binding it replaces any earlier change listener on that box.
 */
package com.km.kmbaselib.vmadapter.checkbox

import android.widget.CheckBox
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.utils.MyLogger

object CheckBoxViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onCheckedChangedCommand"], requireAll = false)
    fun onCheckedChangedCommand(checkBox: CheckBox, bindingCommand: BindingCommand<Boolean>) {
        MyLogger.e("------", "-----1111----")
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            bindingCommand.execute(isChecked)
        }
    }
}
