/*
 * Shows two swipeable lists of m3u8 downloads, one still downloading and one finished, both backed
 * by DownloadListViewModel's observable lists and adapters. While the fragment is resumed it
 * registers listeners with M3u8Manager; each download callback finds the downloading row by pid,
 * writes the new state or progress, and posts either a single-row refresh or a full reload through
 * getData. Swiping a row opens a confirmation that stops a running download before deleting it,
 * and a damaged-file signal from the view model offers a re-download. Listeners are added in
 * onResume and removed in onPause, so callbacks only touch the UI between those two calls.
 */
package com.garlenia.chncpa.ui.mine.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmDownloadListBinding
import com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.download.DownloadManager
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.m3u8.bean.M3u8
import com.km.kmbaselib.m3u8.bean.M3u8State
import com.km.kmbaselib.m3u8.bean.M3u8Ts
import com.km.kmbaselib.m3u8.entity.DownloadEntity
import com.km.kmbaselib.m3u8.listener.OnM3u8DeleteListener
import com.km.kmbaselib.m3u8.listener.OnM3u8DownloadListener
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.Utils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.io.File

import timber.log.Timber

@NBSInstrumented
class DownloadListFragment() : KmBaseLazyFragment<FmDownloadListBinding, DownloadListViewModel>() {

    override fun getLayoutId(): Int = R.layout.fm_download_list

    override fun getViewModelId(): Int = 31

    /**
     * Filled from the arguments in initBundle and copied into viewModel.type on every onResume,
     * just before getData loads the lists.
     */
    var type: String? = null

    /**
     * Secondary constructor; the type travels in the arguments, is read back in initBundle and is
     * applied to the view model on each onResume.
     */
    constructor(type: String) : this() {
        // Kept in the arguments bundle rather than only in a field, because the system recreates
        // fragments through the no-argument constructor and restores only the arguments.
        arguments = bundleOf("type" to type)
    }

    override fun initBundle() {
        // Stays null when the fragment was built with the no-argument constructor and no arguments
        // were set.
        type = arguments?.getString("type")
    }

    override fun initData() {
        // Both set-ups read adapters and lists from viewModel and viewDataBinding; every call is
        // null-safe, so a null there leaves the lists unconfigured instead of throwing.
        initDownloadingView()
        initDownloadedView()
    }

    /**
     * Maps each single-download callback to a state written on the matching downloading row
     * through updateUI; the batch start, pre-start and merge callbacks change nothing on screen.
     */
    private val m3u8DownloadListener: OnM3u8DownloadListener = object : OnM3u8DownloadListener {
        override fun onStart(m3u8: M3u8) {
            Timber.e("downloadMore------------------------onStart")
            updateUI(m3u8.pid, M3u8State.STATE_DOWNLOAD)
        }

        override fun onStart(m3u8s: MutableList<DownloadEntity>) {
            Timber.e("downloadMore------------------------onStart-LinkedList")
        }

        override fun onStarPre(m3u8: DownloadEntity) {
        }

        override fun onError(m3u8: M3u8, ts: M3u8Ts?, error: Throwable?) {
            Timber.e("downloadMore------------------------onStarPre")
            updateUI(m3u8.pid, M3u8State.STATE_ERROR)
        }

        // This callback carries only the pid string, which is passed straight to updateUI.
        override fun onStopPre(m3u8: String) {
            Timber.e("downloadMore------------------------onStopPre")
            updateUI(m3u8, M3u8State.STATE_STOP)
        }

        override fun onStop(m3u8: M3u8) {
            Timber.e("downloadMore------------------------onStop")
            updateUI(m3u8.pid, M3u8State.STATE_STOP)
        }

        override fun onStop(m3u8s: MutableList<DownloadEntity>) {
            Timber.e("downloadMore------------------------onStop-LinkedList")
            // A batch stop is applied one pid at a time, so each row does its own search and posts
            // its own refresh.
            for (m3u8 in m3u8s){
                updateUI(m3u8.pid, M3u8State.STATE_STOP)

            }
        }

        override fun onSuccess(m3u8: M3u8) {
            Timber.e("downloadMore------------------------onSuccess")
            updateUI(m3u8.pid, M3u8State.STATE_SUCCESS)
        }

        override fun onProgress(m3u8: M3u8, ts: M3u8Ts, total: Int, current: Int, speed: Long) {
            // Integer percent, for example current 37 of total 50 gives 3700 / 50 = 74; the next
            // line caps anything above 100 at 100.
            val progress = current * 100 / total
            val percent = if (progress < 100) progress else 100
            Timber.e("downloadMore------------------------m3u8.pid=${m3u8.pid}  percent=${percent}")
            updateProgressUI(m3u8.pid, percent)
        }

        override fun onMerge(m3u8: M3u8) {
        }

    }

    /**
     * A single-pid deletion reloads both lists through getData; a batch deletion changes nothing
     * here.
     */
    private val onM3u8DeleteListener: OnM3u8DeleteListener = object : OnM3u8DeleteListener {
        override fun onDelete(pId: String) {
            viewModel?.getData()
        }

        override fun onDelete(pIds: MutableList<DownloadEntity>) {

        }

    }

    /**
     * Writes the percent to the entity, to the row's observable progress field and to its label
     * (74 becomes "74%"), then queues the adapter work on the root view's UI thread with post. It
     * returns at once when viewModel is null and does nothing when no row has the pid.
     */
    fun updateProgressUI(pid: String, progress: Int) {
        val list = viewModel?.observableListDownloading ?: return
        // only the first item with a matching pid is updated
        for (index in 0 until list.size) {
            if (list[index]?.data?.pid == pid) {
                list[index]?.data?.downProgress = progress
                list[index]?.progress?.value = progress
                list[index]?.progresstr?.value = "$progress%"
                viewDataBinding?.root?.post {
                    // At 100 the entity's state is set to 3 and both lists are reloaded; below 100
                    // only that row is rebound. The data fields above are written even when the
                    // binding is null and nothing is posted.
                    if (progress == 100){
                        list[index]?.data?.state = 3
                        viewModel?.getData()
                    } else {
                        viewModel?.mSwipeRecyclerViewDownloadingAdapter?.notifyItemChanged(index)
                    }

                }
                break
            }
        }
    }

    /**
     * Writes the state on the first downloading row whose pid matches. State 3 triggers a full
     * reload through getData, and any other state rebinds only that row. A pid that is not in the
     * downloading list changes nothing.
     */
    fun updateUI(pid: String, state: Int) {
        val list = viewModel?.observableListDownloading ?: return
        // only the first item with a matching pid is updated
        for (index in 0 until list.size) {
            if (list[index]?.data?.pid == pid) {
                list[index]?.data?.state = state
                viewDataBinding?.root?.post {
                    if (state == 3){
                        viewModel?.getData()
                    }else {
                        viewModel?.mSwipeRecyclerViewDownloadingAdapter?.notifyItemChanged(index)
                    }

                }
                break
            }
        }
    }


    /**
     * 正在下载列表
     */
    private fun initDownloadingView() {
        viewDataBinding?.mDownloadingSwipeRecyclerView?.setSwipeItemMenuEnabled(true)
        // Gives every row one red "删除" item in the right-hand menu, 240 wide and as tall as the
        // row.
        viewDataBinding?.mDownloadingSwipeRecyclerView?.setSwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, _: Int ->
            val swipeMenuItem = SwipeMenuItem(requireContext())
            swipeMenuItem.text = "删除"
            swipeMenuItem.height = MATCH_PARENT
            swipeMenuItem.width = 240
            swipeMenuItem.setBackgroundColor(Color.parseColor("#EB4343"))
            swipeMenuItem.textSize = 14
            swipeMenuItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(swipeMenuItem)
        }
        viewDataBinding?.mDownloadingSwipeRecyclerView?.setOnItemMenuClickListener(object :
            OnItemMenuClickListener {
            // The menu is closed before the dialog opens. The position indexes
            // observableListDownloading, the list behind this adapter.
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                showDeleteNotice(viewModel?.observableListDownloading?.get(position)?.data)
            }
        })

        // A transparent 15dp divider after every item, the last one included, so it acts only as
        // vertical spacing.
        viewDataBinding?.mDownloadingSwipeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext()).color(
                ContextCompat.getColor(Utils.getContext(), R.color.color_trans)
            ).size(DisplayUtil.dip2px(Utils.getContext(), 15f)).showLastDivider().build()
        )

        viewDataBinding?.mDownloadingSwipeRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding?.mDownloadingSwipeRecyclerView?.adapter =
            viewModel?.mSwipeRecyclerViewDownloadingAdapter
    }

    /**
     * 下载完成列表
     */
    private fun initDownloadedView() {
        // Same swipe, divider and layout set-up as the downloading list; only the source list and
        // the adapter differ.
        viewDataBinding?.mDownloadedSwipeRecyclerView?.setSwipeItemMenuEnabled(true)
        viewDataBinding?.mDownloadedSwipeRecyclerView?.setSwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, _: Int ->
            val swipeMenuItem = SwipeMenuItem(requireContext())
            swipeMenuItem.text = "删除"
            swipeMenuItem.height = MATCH_PARENT
            swipeMenuItem.width = 240
            swipeMenuItem.setBackgroundColor(Color.parseColor("#EB4343"))
            swipeMenuItem.textSize = 14
            swipeMenuItem.setTextColor(Color.WHITE)
            rightMenu.addMenuItem(swipeMenuItem)
        }
        viewDataBinding?.mDownloadedSwipeRecyclerView?.setOnItemMenuClickListener(object :
            OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                // Here the position indexes observableListDownloaded, the list behind the finished
                // adapter.
                showDeleteNotice(viewModel?.observableListDownloaded?.get(position)?.data)
            }
        })

        viewDataBinding?.mDownloadedSwipeRecyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext()).color(
                ContextCompat.getColor(Utils.getContext(), R.color.color_trans)
            ).size(DisplayUtil.dip2px(Utils.getContext(), 15f)).showLastDivider().build()
        )

        viewDataBinding?.mDownloadedSwipeRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding?.mDownloadedSwipeRecyclerView?.adapter =
            viewModel?.mSwipeRecyclerViewDownloadedAdapter

        // Observed with the fragment as lifecycle owner; each non-null entity the view model emits
        // opens the re-download dialog.
        viewModel?.oldDownloadEntity?.observe(this){ oldBean ->
            oldBean?.let { showOldDownloadNewNotice(oldBean) }
        }
    }


    /**
     * Builds a non-cancelable dialog from dialog_delete_notice. With a null entity the dialog
     * still shows, and confirming only dismisses it.
     */
    private fun showDeleteNotice(downloadEntity: DownloadEntity?){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val noticeView = View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        builder.setView(noticeView)
        val updateButton = noticeView.findViewById<TextView>(R.id.tv_normalupdate)
        val cancelButton = noticeView.findViewById<TextView>(R.id.tv_quit)
        val content = noticeView.findViewById<TextView>(R.id.tv_content)
        content.text = "确定删除该下载吗？"
        val noticeDialog = builder.create()
        cancelButton.setOnClickListener {
            noticeDialog.dismiss()
        }

        updateButton.setOnClickListener {
            noticeDialog.dismiss()
            downloadEntity?.let {
                // Only an entity in STATE_DOWNLOAD is stopped first; entities in any other state
                // go straight to delete. A following onDelete(pid) reaches onM3u8DeleteListener,
                // which reloads the lists.
                if (it.state == M3u8State.STATE_DOWNLOAD){
                    M3u8Manager.getInstance(requireActivity())
                        .stop(it.pid)
                }
                M3u8Manager.getInstance(requireActivity())
                    .delete(it, true, true)
            }

        }
        noticeDialog.show()
        // Set after show so that only the inflated layout's own background is visible around the
        // dialog content.
        noticeDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Reuses the delete dialog layout with a damaged-file title. Confirming copies the entity into
     * a MusicBean and asks the player manager for a play URL. The dialog stays open until that
     * callback runs. Cancel only dismisses.
     */
    private fun showOldDownloadNewNotice(downloadEntity: DownloadEntity?){
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val noticeView = View.inflate(requireContext(), R.layout.dialog_delete_notice, null)
        builder.setView(noticeView)
        val updateButton = noticeView.findViewById<TextView>(R.id.tv_normalupdate)
        val cancelButton = noticeView.findViewById<TextView>(R.id.tv_quit)
        val content = noticeView.findViewById<TextView>(R.id.tv_content)
        val title = noticeView.findViewById<TextView>(R.id.tv_title)
        title.text = "下载文件已损坏"
        content.text = "确定重新下载吗？"
        val noticeDialog = builder.create()
        cancelButton.setOnClickListener {
            noticeDialog.dismiss()
        }
        updateButton.setOnClickListener {
            //获取播放地址
            downloadEntity?.let {
                val musicBean = MusicBean()
                musicBean.origialVideoId = it.pid
                musicBean.musicName = it.name
                musicBean.musicId = it.musicId
                // The type is mapped to the buy flag: type "2" gives "1", and any other value,
                // null included, gives "2".
                musicBean.buy = if (it.type == "2") "1" else "2"
                musicBean.setRetentionB(it.imgUrl)
                musicBean.duration = it.time
                musicBean.wanos = it.isWanOs
                NcpaMusicPlayerManager.instance.getMusicPlayUrl(musicBean) { isSucc ->
                    noticeDialog.dismiss()
                    // On success the old downloaded task is removed and the lists reload 300 ms
                    // later; on failure a toast is shown and nothing is removed.
                    if (isSucc) {
                        DownloadManager.removeDownloadedTask(it)
                        viewDataBinding?.root?.postDelayed({ viewModel?.getData() },300)
                    }else{
                        "下载文件失败".showToast()
                    }
                }
            }

        }
        noticeDialog.show()
        noticeDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * When goToMusicPlayer emits an entity, the local path is built as download directory +
     * separator + fileName, and playback starts only if that file exists.
     */
    override fun initViewObservable() {
        viewModel?.goToMusicPlayer?.observe(this){
            val file = AppPath.getDownloadPath() + File.separatorChar + it.fileName
            if (File(file).exists()){
                val musicBean = MusicBean()
                // Null fields become empty strings. The remote url fills the 128 slot, the local
                // fileName fills the 320 slot, and buy is fixed at "1".
                musicBean.musicId = it.musicId?:""
                musicBean.origialVideoId = it.pid?:""
                musicBean.setRetentionB(it.imgUrl?:"")
                musicBean.setPlayerURL128(it.url?:"")
                musicBean.setPlayerURL320(it.fileName)
                musicBean.musicName = it.name?:""
                musicBean.duration = it.time ?: ""
                musicBean.wanos = it.isWanOs
                musicBean.buy = "1"
                musicBean.pageid = it.musicId?:""
                // The bean is queued and then played before MusicPlayerActivity is opened with a
                // bottom-in transition.
                NcpaMusicPlayerManager.instance.addMusic(musicBean)
                NcpaMusicPlayerManager.instance.player(musicBean, -2)
                ARouter.getInstance().build("/base/MusicPlayerActivity")
                    .withTransition(R.anim.picker_bottom_in,0)
                    .navigation(activity)
            }else{
                "音频文件损坏.请重新下载".showToast()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The type is pushed on every resume, before getData, so each reload uses this fragment's
        // type.
        viewModel?.type?.value = type
        viewModel?.getData()
        //注册下载
        M3u8Manager.getInstance(requireActivity()).registerDownloadListeners(m3u8DownloadListener)
        //注册删除
        M3u8Manager.getInstance(requireActivity()).registerDeleteListeners(onM3u8DeleteListener)
    }

    override fun onPause() {
        super.onPause()
        // The same listener instances held in fields are removed, so a paused fragment gets no
        // download or delete callbacks and its lists are not touched.
        M3u8Manager.getInstance(requireActivity())
            .unregisterDownloadListeners(m3u8DownloadListener)
        M3u8Manager.getInstance(requireActivity())
            .unregisterDeleteListeners(onM3u8DeleteListener)
    }
}
