/*
 * Shows the user's collected audio entries in a swipe-menu list, where each row has a single
 * delete action on its right side. initData sets up the menu, divider, layout manager and adapter,
 * then observes the view model's dataListNotifi and copies each emitted list into dataList, the
 * same list the adapter was built on. It then asks for the first load. A delete goes from the
 * swipe menu through the view model's phone-binding check to a confirmation dialog, and on confirm
 * passes the item's collection bean to deleteCollection. initViewObservable sends goToMusicPlayer
 * events either to login or to the player, based on the stored user id and source_type.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.CollectionAudioListAdapter
import com.garlenia.chncpa.databinding.FmCollectionAudioListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListItemViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.ext.dp
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 我的收藏音频列表
 */
class CollectionAudioListFragment : KmBaseLazyFragment<FmCollectionAudioListBinding, CollectionAudioListViewModel>() {

    //数据源
    val dataList = ObservableArrayList<CollectionAudioListItemViewModel>()
    //适配器
    private var mSwipeRecyclerViewAdapter: CollectionAudioListAdapter? =
        CollectionAudioListAdapter(R.layout.item_collection_audiolist, dataList)

    override fun getViewModelId(): Int = 21
    override fun getLayoutId(): Int = R.layout.fm_collection_audio_list

    /**
     * Nothing is read from the fragment's arguments.
     */
    override fun initBundle() {
    }

    override fun initData() {
        viewDataBinding?.apply {
            //开启item侧滑菜单
            mSwipeRecyclerView.setSwipeItemMenuEnabled(true)

            // The creator runs for each row view type and adds exactly one delete item to the
            // right menu. The left menu is never filled.
            val mSwipeMenuCreator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
                run {
                    val menuItem = SwipeMenuItem(requireContext())
                    menuItem.text = "删除"
                    menuItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Height MATCH_PARENT makes the button span the full row height, with a fixed
                    // width of 70 dp.
                    menuItem.width = 70.dp
                    menuItem.setBackgroundColor(Color.parseColor("#EB4343"))
                    menuItem.textSize = 14
                    menuItem.setTextColor(Color.WHITE)
                    swipeRightMenu.addMenuItem(menuItem)
                }
            }

            mSwipeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
            // adapterPosition is used directly as an index into dataList, which matches because
            // the adapter was built on that same list instance. The menu closes and the dialog
            // opens only if the view model invokes the callback passed to judgeIsBindPhone.
            val mOnItemMenuClickListener =
                OnItemMenuClickListener { menuBridge, adapterPosition ->
                    //是否绑定手机判断
                    viewModel?.judgeIsBindPhone {
                        //先关闭Menu，再触发事件监听
                        menuBridge.closeMenu()
                        showDeleteNotice(dataList.get(adapterPosition))
                    }
                }
            mSwipeRecyclerView.setOnItemMenuClickListener(mOnItemMenuClickListener)

            // Adds a transparent 15 dp gap between rows. showLastDivider also puts that gap after
            // the final row.
            mSwipeRecyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .color(
                        ContextCompat.getColor(
                            Utils.getContext(),
                            R.color.color_trans
                        )
                    )
                    .size(
                        DisplayUtil.dip2px(
                            Utils.getContext(),
                            15f
                        )
                    )
                    .showLastDivider()
                    .build()
            )

            mSwipeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            mSwipeRecyclerView.adapter = mSwipeRecyclerViewAdapter
        }
        // Each emission replaces the whole contents, clear then addAll, so items dropped on the
        // server disappear. notifyDataSetChanged then rebinds every visible row.
        viewModel?.dataListNotifi?.observe(this, Observer {
            dataList.clear()
            dataList.addAll(it)
            mSwipeRecyclerViewAdapter?.notifyDataSetChanged()
        })
        // Starts the initial load. The rows arrive through the observer registered just above.
        viewModel?.getData(null)
    }

    /**
     * 显示删除数据提醒弹窗
     * @param data 数据源，为了通知删除依赖
     */
    fun showDeleteNotice(data: CollectionAudioListItemViewModel) {
        val mDialogBuilder = AlertDialog.Builder(requireContext())
        // Back presses and outside touches cannot close the dialog, so only its two buttons
        // dismiss it.
        mDialogBuilder.setCancelable(false)
        val dialogview: View =
            View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        mDialogBuilder.setView(dialogview)
        val tv_normalupdate = dialogview.findViewById<TextView>(R.id.tv_normalupdate)
        val tv_quit = dialogview.findViewById<TextView>(R.id.tv_quit)
        val tv_content = dialogview.findViewById<TextView>(R.id.tv_content)
        tv_content.text = "确定删除该收藏记录吗？"
        val mDialog = mDialogBuilder.create()
        tv_quit.setOnClickListener {
            mDialog.dismiss()
        }
        tv_normalupdate.setOnClickListener {
            mDialog.dismiss()
            // The dialog is dismissed before the delete request. Any list refresh after deletion
            // must come from the view model, for example through dataListNotifi.
            viewModel?.deleteCollection(data.mCollectionBean)
        }
        mDialog.show()
        // The transparent background is set after show() so that only the inflated layout's own
        // drawing is visible.
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun initViewObservable() {
        viewModel?.goToMusicPlayer?.observe(this, Observer {
            //判断是否登录，并根据source_type类型选择跳转音频详情
            when {
                // The login check comes first. An empty stored user uuid sends the user to the SMS
                // login route whatever the source_type is.
                TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)) -> {
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                }
                // For source_type "5", isNeedPay is false and both the share url and the id are
                // passed, each replaced by an empty string when null.
                it?.source_type == "5" -> {
                    //跳转音频详情
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", false)
                        .withTransition(R.anim.picker_bottom_in, 0)
                        .withString(
                            ConstantUtils.bundle_key_tomusicplayer_withshareurl,
                            (it?.source_url ?: "")
                        )
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            (it?.source_id ?: "")
                        )
                        .navigation(activity)
                }
                // For source_type "11", isNeedPay is true and only the id is passed. Any other
                // source_type matches no branch, so the event is ignored.
                it?.source_type == "11" -> {
                    //跳转付费音频详情
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", true)
                        .withTransition(R.anim.picker_bottom_in, 0)
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            (it?.source_id ?: "")
                        )
                        .navigation(activity)
                }
            }
        })
    }
}
