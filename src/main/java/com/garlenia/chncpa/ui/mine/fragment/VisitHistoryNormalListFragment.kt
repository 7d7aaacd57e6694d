/*
 * Displays a swipe-to-delete list of visit history entries for one type and sends play requests to
 * the music player screen. The type travels from the fragment arguments into the view model before
 * any data is requested. The view model publishes item lists through dataListNotifi, and they are
 * copied into the list the adapter shares. Swiping a row shows a delete button that opens a
 * confirmation dialog, and confirming hands the row's bean back to the view model. Play events
 * from goToMusicPlayer become a navigation to the player, and audio entries are first queued and
 * started in the player manager.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.VisitHistoryListAdapter
import com.garlenia.chncpa.databinding.FmVisithistoryNormalListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.ext.dp
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.Utils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class VisitHistoryNormalListFragment : KmBaseLazyFragment<FmVisithistoryNormalListBinding, VisitHistoryNormalListViewModel> {
    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    private val layoutId = R.layout.fm_visithistory_normal_list
    private val viewModelId = 98

    private var dataList = ObservableArrayList<VisitHistoryNormalListItemViewModel>()

    /**
     * The adapter is built on the same dataList instance, so whatever the observer writes into
     * dataList is what the list shows.
     */
    private var mSwipeRecyclerViewAdapter = VisitHistoryListAdapter(dataList)

    var type: String? = null

    constructor() : super()
    /**
     * The type is stored in the arguments rather than a field, because the framework recreates
     * fragments through the no-arg constructor and restores only the arguments bundle.
     */
    constructor(type: String) : this() {
        arguments = bundleOf("type" to type)
    }

    override fun initViewObservable() {
        viewModel?.goToMusicPlayer?.observe(this, Observer {
            // Audio history uids pack music id, page id and original video id, separated by commas
            if (it.sourceType == 12 && it.uid.contains(",")) {
                val musicBean = MusicBean()
                // The code reads the first three entries of the result in order as music id, page
                // id and original video id.
                val formatAudioMusicUid = HistoryManager.formatAudioMusicUid(it.uid)
                musicBean.musicId = formatAudioMusicUid[0]
                musicBean.pageid = formatAudioMusicUid[1]
                musicBean.origialVideoId = formatAudioMusicUid[2]
                musicBean.musicName = it.title
                musicBean.musicDesc = it.desc
                musicBean.imageUrl = it.image
                musicBean.sourceType = 12
                musicBean.shareurl = it.shareUrl

                NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
                NcpaMusicPlayerManager.getInstance().player(musicBean, -2)

                ARouter.getInstance().build("/base/MusicPlayerActivity")
                    .withBoolean("isNeedPay", false)
                    .withTransition(R.anim.picker_bottom_in, 0)
                    .navigation(activity)
            }else{
                // With musicType 1 the player opens without payment and also gets the share URL;
                // any other value opens it with isNeedPay true and only the uid.
                if(it.musicType == 1){
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", false)
                        .withString(ConstantUtils.bundle_key_tomusicplayer_withshareurl, it?.shareUrl ?: "")
                        .withTransition(R.anim.picker_bottom_in, 0)
                        .withString(ConstantUtils.bundle_key_totemplatelist_withid, it?.uid ?: "")
                        .navigation(activity)
                }else{
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", true)
                        .withTransition(R.anim.picker_bottom_in, 0)
                        .withString(ConstantUtils.bundle_key_totemplatelist_withid, it?.uid ?: "")
                        .navigation(activity)
                }
            }
        })
    }

    override fun initData() {
        // The type is set before getData runs further down, so the first request already uses it.
        viewModel?.type?.value = type

        viewDataBinding?.mSwipeRecyclerView?.setSwipeItemMenuEnabled(true)
        // The adapter check makes this setup run once: on a later initData call, the divider,
        // swipe creator and observer would otherwise be added again, giving stacked dividers and
        // duplicate list refreshes.
        if (viewDataBinding?.mSwipeRecyclerView?.adapter == null) {
            // Every row gets the same single right-side delete item; the position argument is not
            // used.
            val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
                val deleteItem = SwipeMenuItem(requireContext())
                deleteItem.text = "删除"
                deleteItem.height = MATCH_PARENT
                deleteItem.width = 70.dp
                deleteItem.setBackgroundColor(Color.parseColor("#EB4343"))
                deleteItem.textSize = 14
                deleteItem.setTextColor(Color.WHITE)
                rightMenu.addMenuItem(deleteItem)
                return@SwipeMenuCreator
            }
            viewDataBinding?.mSwipeRecyclerView?.setSwipeMenuCreator(mSwipeMenuCreator)
            val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
                menuBridge.closeMenu()
                // The position indexes dataList directly, which matches the adapter because both
                // hold the same list.
                showDeleteNotice(dataList[position])
            }
            viewDataBinding?.mSwipeRecyclerView?.setOnItemMenuClickListener(mMenuItemClickListener)
            viewDataBinding?.mSwipeRecyclerView?.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(ContextCompat.getColor(Utils.getContext(), R.color.color_trans))
                    .size(DisplayUtil.dip2px(Utils.getContext(), 15f)).showLastDivider().build()
            )
            viewDataBinding?.mSwipeRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
            viewDataBinding?.mSwipeRecyclerView?.adapter = mSwipeRecyclerViewAdapter
            // Each emission replaces the whole list and refreshes the entire adapter, so a shorter
            // result removes the stale rows as well.
            viewModel?.dataListNotifi?.observe(this) {
                dataList.clear()
                dataList.addAll(it)
                mSwipeRecyclerViewAdapter?.notifyDataSetChanged()
            }
            viewModel?.getData()
        }
    }


    /**
     * The dialog cannot be cancelled by back press or an outside tap, so only its two buttons
     * close it. Confirming dismisses it first and then passes the item's underlying bean to the
     * view model for deletion.
     */
    private fun showDeleteNotice(data: VisitHistoryNormalListItemViewModel) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)

        val view = View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        builder.setView(view)
        val tvOk: TextView = view.findViewById(R.id.tv_normalupdate)
        val tvCancel: TextView = view.findViewById(R.id.tv_quit)
        val tvContent: TextView = view.findViewById(R.id.tv_content)

        tvContent.text = "确定删除该历史记录吗？"
        val dialog = builder.create()
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            viewModel?.deleteHistory(data.mHistorNormalBean)
        }

        dialog.show()
        // Clearing the window background leaves only the inflated layout's own background visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun initBundle() {
        // With no arguments the type becomes null, and initData then writes null into the view
        // model.
        type = arguments?.getString("type")
    }
}
