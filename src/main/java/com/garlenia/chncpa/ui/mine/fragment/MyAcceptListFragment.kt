/*
 * Lists items the user has received, with a drop-down filter for their type. Tapping tvAcceptState
 * flips the typeState LiveData. The observer reacts to typeState: true shows the popup and an up
 * arrow, and false dismisses it and shows a down arrow. A popup selection, handled by the listener
 * registered in onResume, updates the label and the view model's type. It then resets paging to
 * page 1, reloads, and closes the popup. Pausing also closes the popup.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.view.Gravity
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmAcceptListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListViewModel
import com.garlenia.chncpa.widget.SendTypePopWindow
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.utils.DisplayUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 *@description: 我接收的列表fragment
 */
@NBSInstrumented
class MyAcceptListFragment : KmBaseLazyFragment<FmAcceptListBinding, MyAcceptListViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fm_accept_list
    }

    override fun getViewModelId(): Int {
        return 57
    }

    override fun initBundle() {
    }

    override fun initViewObservable() {
        viewModel?.typeState?.observe(this) {
            viewDataBinding?.apply {
                tvAcceptState.let { tv ->
                    val drawable = if (it == true) {
                        // The popup is created once on first show and reused afterwards.
                        if (popType == null) {
                            popType =
                                SendTypePopWindow.createWindow(
                                    tv.context,
                                    1
                                )
                        }
                        // The popup is anchored at the label's end and shifted 24dp to the left.
                        popType?.showAsDropDown(
                            tv, -DisplayUtil.dip2px(tv.context, 24F), 0, Gravity.END
                        )
                        // The entry whose text matches the label's current text is marked as
                        // selected, so the popup reflects the active filter.
                        SendTypePopWindow.setSelect(
                            tv.text.toString(),
                            popType,
                            1
                        )
                        ContextCompat.getDrawable(
                            tv.context,
                            R.mipmap.icon_arrow_up
                        )
                    } else {
                        popType?.dismiss()
                        ContextCompat.getDrawable(
                            tv.context,
                            R.mipmap.icon_arrow_down
                        )
                    }

                    // setCompoundDrawables uses the drawable's bounds, so the bounds must be set
                    // here or the arrow is not drawn.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tv.setCompoundDrawables(null, null, drawable, null)
                }
            }
        }
    }

    override fun initData() {
        viewDataBinding?.tvAcceptState?.setOnClickListener {
            viewModel?.apply {
                // The first tap, while the value is still null, opens the popup. Later taps
                // alternate it. postValue means the observer runs later on the main thread.
                if (typeState.value != null) {
                    typeState.postValue(!typeState.value!!)
                } else {
                    typeState.postValue(true)
                }
            }
        }
        viewModel?.getData(null)
    }

    private var popType: PopupWindow? = null

    override fun onResume() {
        super.onResume()
        // The listener is registered on every resume so that selections made from the shared popup
        // reach this fragment.
        SendTypePopWindow.setListener {
            viewDataBinding?.tvAcceptState?.text = it
            viewModel?.setTypeStatus(it)
            // Paging restarts at page 1 because the filter changed, so results from the previous
            // type are not appended to.
            viewModel?.setPageNo(1)
            viewModel?.getData(null)
            viewModel?.typeState?.postValue(false)
        }
    }

    override fun onPause() {
        // This closes the popup before pausing, so it is not left showing over another page.
        viewModel?.typeState?.postValue(false)
        super.onPause()
    }
}
