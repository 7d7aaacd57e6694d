/*
 * Shows the user's collected news in a swipeable list, where each row's right-side swipe menu
 * opens a confirmation dialog that deletes that collection. initData first sets up the menu,
 * divider, layout manager and adapter. It then observes the view model's dataListNotifi and asks
 * for the first load with getData(null). Each delivered list refills dataList, which the adapter
 * was built on, and menu clicks index into that same list.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.CollectionNewsListAdapter
import com.garlenia.chncpa.databinding.FmCollectionNewsListBinding
import com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionNewsListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.ext.dp
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@NBSInstrumented
class CollectionNewsListFragment : KmBaseLazyFragment<FmCollectionNewsListBinding, CollectionNewsListViewModel>() {

    /**
     * The adapter holds this list from construction, so it is only cleared and refilled, never
     * reassigned. Swipe positions are looked up in it.
     */
    internal val dataList = ObservableArrayList<NewsListItemViewModel>()
    private val mSwipeRecyclerViewAdapter = CollectionNewsListAdapter(R.layout.item_news_list, dataList)

    override fun getLayoutId(): Int = R.layout.fm_collection_news_list

    override fun getViewModelId(): Int = 22

    override fun initBundle() {
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        viewDataBinding?.mSwipeRecyclerView?.setSwipeItemMenuEnabled(true)
        //创建侧滑菜单
        val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, _ ->
            rightMenu.addMenuItem(SwipeMenuItem(requireContext())
                .setText("删除")
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(70.dp)
                .setBackgroundColor(Color.parseColor("#EB4343"))
                .setTextSize(14)
                .setTextColor(Color.WHITE)
            )
        }
        viewDataBinding?.mSwipeRecyclerView?.setSwipeMenuCreator(mSwipeMenuCreator)
        //侧滑菜单点击事件
        val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, position ->
            viewModel?.judgeIsBindPhone {
                menuBridge.closeMenu()
                showDeleteNotice(dataList[position])
            }
        }
        viewDataBinding?.mSwipeRecyclerView?.setOnItemMenuClickListener(mMenuItemClickListener)

        // These transparent 15dp dividers, including one after the last row, serve only as spacing
        // between rows.
        viewDataBinding?.mSwipeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(ContextCompat.getColor(Utils.getContext(), R.color.color_trans))
                .size(DisplayUtil.dip2px(Utils.getContext(), 15f)).showLastDivider().build()
        )
        viewDataBinding?.mSwipeRecyclerView?.layoutManager = LinearLayoutManager(requireContext())

        viewDataBinding?.mSwipeRecyclerView?.adapter = mSwipeRecyclerViewAdapter
        // Each emission replaces the whole list and then triggers a full redraw. An empty emission
        // leaves the list blank.
        viewModel?.dataListNotifi?.observe(this, Observer<ArrayList<NewsListItemViewModel>> {
            dataList.clear()
            dataList.addAll(it)
            mSwipeRecyclerViewAdapter.notifyDataSetChanged()
        })
        viewModel?.getData(null)
    }

    /**
     * 展示删除记录弹框
     * */
    internal fun showDeleteNotice(data: NewsListItemViewModel) {
        // Because the dialog is not cancelable, back press and outside touches do nothing. Only
        // the quit and confirm buttons close it.
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val view = View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        builder.setView(view)
        val normalupdate = view.findViewById(R.id.tv_normalupdate) as TextView
        val quit = view.findViewById(R.id.tv_quit) as TextView
        view.findViewById<TextView>(R.id.tv_content).text = "确定删除该收藏记录吗？"
        val dialog = builder.create()
        quit.setOnClickListener { dialog.dismiss() }
        // Confirm first closes the dialog and then hands the item's news bean to the view model
        // for deletion. The rows change only when dataListNotifi emits again.
        normalupdate.setOnClickListener {
            dialog.dismiss()
            viewModel?.deleteCollection(data.mNewsListBean)
         }

        dialog.show()
        // Removes the window's default background so that only the inflated layout's own drawing
        // shows.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent) //设置背景色
    }

}
