/*
 * Runs the all-music screen: it wires a search box that uploads an analytics event, loads data
 * through AllMusicViewModel, and turns that view model's LiveData signals into bottom dialogs, a
 * share popup and ARouter navigation. Control goes in a loop: a tap runs a view-model command, the
 * view model posts a LiveData value, an observer here opens a dialog, and the dialog's choice
 * calls back into the view model. EventBus is registered in initData and unregistered in
 * onDestroy, and pay and login events reload the data. The composer filter reads a composer map
 * cached in MMKV under "composermap", or asks the view model to fetch it when the key is absent.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.adapter.CategoryListAdapter
import com.garlenia.chncpa.adapter.ComposeListAdapter
import com.garlenia.chncpa.databinding.ActivityAllMusicBinding
import com.garlenia.chncpa.databinding.DialogComposelistBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.databinding.DialogSecondcategoryListBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.common.activity.GotoNewSureOrderHandler
import com.garlenia.chncpa.ui.main.viewmodel.AllMusicViewModel
import com.garlenia.chncpa.utils.GiveManager
import com.garlenia.chncpa.widget.GiveInfoInputDialog
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.ComposerBean
import com.km.kmbaselib.business.bean.ComposerListBean
import com.km.kmbaselib.business.bean.MusicCategoryBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 全部音乐
 */
class AllMusicActivity : KmBaseActivity<ActivityAllMusicBinding, AllMusicViewModel>() {
    private val layoutId = R.layout.activity_all_music

    private val viewModelId = 3

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewModelId(): Int {
        return viewModelId
    }

    override fun initData() {
        // The status bar is made transparent in initImmersionBar, so the header is padded down by
        // its height to keep its content out from under the status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)
        // Registering here is what lets the @Subscribe handlers below receive pay and login
        // events; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // The listener returns true for every IME action, so the editor event is always consumed,
        // but only the search action does anything.
        viewDataBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed first, so input of only spaces, e.g. "   ", trims to ""
                // and gets the toast instead of a search and an upload.
                if (!TextUtils.isEmpty(viewModel?.keyword?.value?.trim())) {
                    viewModel?.toSearchClick?.execute()
                    val map2Upload = HashMap<String, String>()
                    // A null keyword makes isEmpty above true, so only a non-empty trimmed keyword
                    // reaches this line and is sent as the event content.
                    map2Upload["content"] = viewModel?.keyword?.value?.trim().toString()
                    val atmEvent = ATMEvent()
                    atmEvent.setEventArgs(map2Upload)
                    atmEvent.setEventCode("910008")
                    AtmManager.instance.uploadCommonEvent(atmEvent)
                } else {
                    showToast("请先输入您要搜索的曲目")
                }
            }
            true
        }

        // The first load passes null to getData, as the pay and login refreshes below also do.
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is done only when registered, so onDestroy still runs cleanly if
        // registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // The user service is re-initialised only when a user UUID is stored; the data reload on
        // the next line runs in either case.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.initUserService(false)
        }
        viewModel?.getData(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only login events of type 1 refresh the screen; other types are ignored.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                viewModel?.initUserService(false)
            }
            viewModel?.getData(null)
        }
    }

    override fun initViewModel(): AllMusicViewModel {
        // ViewModelProvider hands back the same view model across configuration changes, so setAty
        // is called on each creation to point it at the current activity.
        val mViewModel = ViewModelProvider(this)[AllMusicViewModel::class.java]
        mViewModel.setAty(this)
        return mViewModel
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                MyLogger.e("---", "--$isPopup--")
                // Keyboard visibility from ImmersionBar is copied into keyboardShow, so the view
                // model can react to the keyboard opening and closing.
                viewModel?.keyboardShow?.value = isPopup
            }
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()
    }

    // 注册 LiveData 通知
    override fun initViewObservable() {
        // All observers are tied to this activity's lifecycle, so they stop firing once it is
        // destroyed.
        viewModel?.mGotoNewSureOrder?.observe(this) {
            GotoNewSureOrderHandler(it)
        }
        viewModel?.showSendDialog?.observe(this) {
            // The posted value is ignored; any emission starts the gift hint, and confirming it
            // leads to giveHintCallback.
            GiveManager.showHintAndSend(this, giveHintCallback(this))
        }
        viewModel?.showSecondCategoryListDialog?.observe(this) {
            showSecondCategoryListDialog(it)
        }
        viewModel?.showActionDialog?.observe(this) {
            showActionDialog(it)
        }
        viewModel?.gotoSureOrder?.observe(this) {
            gotoSureOrderFunction(it)
        }
        viewModel?.showShareDialog?.observe(this) {
            showShareDialog()
        }
        viewModel?.goToMusicPlayer?.observe(this) {
            // Opens the player with isNeedPay set to true, sliding in from the bottom with no exit
            // animation.
            ARouter.getInstance().build("/base/MusicPlayerActivity").withBoolean("isNeedPay",true)
                    .withTransition(R.anim.picker_bottom_in,0)
                .navigation(this)
        }
        // 排序筛选标签更新事件
        viewModel?.sortChange?.observe(this, Observer {
            // 如果切换到全部标签，则不弹窗
            if (it == "全部") {
                // Selecting the all tag clears the composer filter before the refresh, so no
                // composer dialog is shown.
                viewModel?.composerId = ""
                viewModel?.dataRefresh()
            } else {
                val tempKv = MMKV.defaultMMKV()
                // With no cached map, the view model is asked to fetch composers for the tag. If
                // defaultMMKV returns null, the else branch runs with a null map, the lookup gives
                // null and the toast is shown.
                if (tempKv != null && !tempKv.containsKey("composermap")) {
                    viewModel?.getNewComposerList(it)
                } else {
                    val temp = tempKv?.decodeParcelable(
                        "composermap",
                        ComposerListBean::class.java
                    )
                    // The tag text is the key into composerMap; a tag with no entry or an empty
                    // list shows the toast and returns without a dialog.
                    val data = temp?.composerMap?.get(it)
                    if (data.isNullOrEmpty()) {
                        showToast("未查询到音乐家")
                        return@Observer
                    } else {
                        // 弹窗
                        showComposerListDialog(data)
                    }
                }
            }
        })
    }

    // ---------------------dialog----------------------------------------------------------------------------------------------------------------------------------------------------

    fun showShareDialog() {
        // Every share field comes from the music last posted to showActionDialog, so sharing
        // describes the item whose action dialog was opened.
        val shareData = ShareModel()
        shareData.uuid =viewModel?.showActionDialog?.value?.musicId

        shareData.title = viewModel?.showActionDialog?.value?.musicName
        shareData.desc = viewModel?.showActionDialog?.value?.musicDesc
        // The share link is the single-share H5 base URL with the music id appended.
        shareData.url = ConstantUtils.H5_singleShareUrl + viewModel?.showActionDialog?.value?.musicId
        shareData.image = ""

        val shareHelper = ShareHelper()
        shareHelper.showPopupWindow(this, shareData)
    }

    /**
     * 二级分类列表
     */
    private fun showSecondCategoryListDialog(datainfo: MusicCategoryBean?) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        dialog.setCancelable(true)

        //加载自定义对话框布局文件
        val inflater = LayoutInflater.from(this)
        val binding = DataBindingUtil.inflate<DialogSecondcategoryListBinding>(
            inflater, R.layout.dialog_secondcategory_list, null, false
        )

        dialog.setView(binding.root)
        val showDialog = dialog.create()
        // The window is set to full width and content height before show, and gravity is BOTTOM,
        // so the list opens as a bottom sheet.
        val win = showDialog.window
        win?.decorView?.setPadding(0, 0, 0, 0)
        val lp = win?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win?.attributes = lp
        win?.setGravity(Gravity.BOTTOM)
        showDialog?.show()
        showDialog?.window?.setBackgroundDrawableResource(R.color.color_trans)

        // The adapter gets the second-level list of the tapped category; the click handler below
        // indexes that same list.
        val adapter = CategoryListAdapter(R.layout.item_compose,datainfo?.secondCategoryList)

        binding.rvList.layoutManager = LinearLayoutManager(this@AllMusicActivity)
        binding.rvList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_2d2d2d
                    )
                ).size(1).margin(
                    DisplayUtil.dip2px(Utils.getContext(), 15f),
                    DisplayUtil.dip2px(Utils.getContext(), 15f)
                )
                .build()
        )
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            showDialog?.dismiss()
            // Passes both the chosen child category id and its parent id, so the view model gets
            // both levels.
            viewModel?.selectMusicClass(datainfo?.secondCategoryList?.get(position)?.musicCategoryId,datainfo?.musicCategoryId)
        }
        // Each dialog gets its own ImmersionBar with a black navigation bar, and that state is
        // destroyed on dismiss.
        showDialog?.setOnDismissListener { ImmersionBar.destroy(this, showDialog) }
        ImmersionBar.with(this, showDialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * 各种交互的弹窗
     */
    private fun showActionDialog(currentMusic:MusicBean?) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        dialog.setCancelable(true)

        //加载自定义对话框布局文件
        val inflater = LayoutInflater.from(this)
        val binding = DataBindingUtil.inflate<DialogMusicPackageMoreActionBinding>(
            inflater, R.layout.dialog_music_package_more_action, null, false
        )

        dialog.setView(binding.root)
        val showDialog = dialog.create()
        val win = showDialog.window
        win?.decorView?.setPadding(0, 0, 0, 0)
        val lp = win?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Unlike the category sheet, this dialog fills the screen, and lyEmpty acts as the
        // tappable outside area that closes it.
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        win?.attributes = lp
        showDialog?.show()
        showDialog?.window?.setBackgroundDrawableResource(R.color.color_trans)

        binding.tvShare.visibility = View.VISIBLE

        binding.tvLike.visibility = View.VISIBLE
        // The music counts as collected only when the collection status is exactly 1; a null value
        // shows the plain collect label and icon.
        val isLike = viewModel?.isCollected?.value != null && 1 == viewModel?.isCollected?.value?.status

        if (isLike) {
            binding.tvLike.text = "已收藏"
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
        } else {
            binding.tvLike.text = "收藏"
            binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
        }


        // isBuy of "1" means bought: buy is hidden and download shown. Any other value, null
        // included, shows buy and hides download.
        if ("1" == currentMusic?.isBuy) {
            binding.tvBuy.visibility = View.GONE
            binding.tvShopcar.visibility = View.GONE
            binding.tvDownload.visibility = View.VISIBLE
        } else {
            binding.tvBuy.visibility = View.VISIBLE
            binding.tvShopcar.visibility = View.VISIBLE
            binding.tvDownload.visibility = View.GONE
        }

        // This runs after the branch above, so the cart entry stays hidden whichever branch ran.
        binding.tvShopcar.visibility = View.GONE //屏蔽加入购物车

        binding.lyEmpty.setOnClickListener {
            showDialog?.dismiss()
        }
        // Each action dismisses the dialog before running its view-model command, so it closes
        // even when the command opens another screen or dialog.
        binding.tvBuy.setOnClickListener {
            showDialog?.dismiss()
            viewModel?.nowBuyClickBuyMusic?.execute()
        }
        binding.tvDownload.setOnClickListener {
            showDialog?.dismiss()
            viewModel?.downloadMusic()
        }
        binding.tvShare.setOnClickListener {
            showDialog?.dismiss()
            viewModel?.shareClick?.execute()
        }
        binding.tvShopcar.setOnClickListener {
            showDialog?.dismiss()
            viewModel?.addCarshopClick?.execute()
        }
        binding.tvLike.setOnClickListener {
            showDialog?.dismiss()
            viewModel?.addCollectionClick?.execute()
        }
        showDialog?.setOnDismissListener { ImmersionBar.destroy(this, showDialog) }
        ImmersionBar.with(this, showDialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * 音乐家选择窗口
     */
    private fun showComposerListDialog(datalist: ArrayList<ComposerBean>) {
        val dialog: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        dialog.setCancelable(true)

        //加载自定义对话框布局文件
        val inflater = LayoutInflater.from(this)
        val binding = DataBindingUtil.inflate<DialogComposelistBinding>(
            inflater, R.layout.dialog_composelist, null, false
        )

        dialog.setView(binding.root)
        val showDialog = dialog.create()
        val win = showDialog.window
        win?.decorView?.setPadding(0, 0, 0, 0)
        val lp = win?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        win?.attributes = lp
        showDialog?.show()
        showDialog?.window?.setBackgroundDrawableResource(R.color.color_trans)

        // Tapping the empty area outside the list closes the composer dialog without changing the
        // filter.
        binding.lyEmpty.setOnClickListener {
            showDialog?.dismiss()
        }

        // datalist is the composer list found in the cached map for the chosen tag; position in
        // the adapter maps straight into it.
        val adapter = ComposeListAdapter(R.layout.item_compose,datalist)

        binding.rvList.layoutManager = LinearLayoutManager(this@AllMusicActivity)
        binding.rvList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .color(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_2d2d2d
                    )
                ).size(1).margin(
                    DisplayUtil.dip2px(Utils.getContext(), 15f),
                    DisplayUtil.dip2px(Utils.getContext(), 15f)
                )
                .build()
        )
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            showDialog?.dismiss()
            // The chosen composer's id becomes the filter, and dataRefresh reloads the list with
            // it.
            viewModel?.composerId = datalist[position].composerId

            viewModel?.dataRefresh()
        }
        showDialog?.setOnDismissListener { ImmersionBar.destroy(this, showDialog) }
        ImmersionBar.with(this, showDialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are passed on to the Umeng share API, so share flows started by
        // ShareHelper can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /** Opens the order confirmation of a gift order. */
    private fun gotoSureOrderFunction(bean: PayParagramBean?) {
        // A null bean is ignored; otherwise the bean goes to SureOrderActivity as a Serializable
        // extra named "PayParagramBean".
        if (bean != null) {
            ARouter.getInstance().build("/base/SureOrderActivity")
                .withSerializable("PayParagramBean", bean)
                .navigation()
        }
    }

    /** After the gift notice is confirmed, asks for the receiver's phone and name, then sends. */
    private fun giveHintCallback(activity: AllMusicActivity): (String, String) -> Unit = { _, _ ->
        GiveInfoInputDialog(activity) { phone, name ->
            activity.viewModel?.sendSthToSb(phone, name)
        }.show()
    }
}
