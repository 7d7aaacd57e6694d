/*
 * Shows one tab of the music store search results, either single audio, music packages or paid
 * columns, chosen by the label passed in the fragment arguments. initData maps that label to a
 * search type and list decoration, copies the keyword from the host activity and starts the first
 * search. Later searches run on login and payment events, and in onResume when the host's keyword
 * has changed. The view model sends results back through LiveData to open the order screen, open
 * the per-item action sheet or clear results. The action sheet and share popup both read whichever
 * current item the view model holds for the active type.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.databinding.FmSearchListMusicStoreBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.activity.SearchMusicStoreActivity
import com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel
import com.garlenia.chncpa.ui.main.viewmodel.SearchType
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.RoutePath
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索结果
 */
class SearchListMusicStoreFragment() : KmBaseLazyFragment<FmSearchListMusicStoreBinding, SearchListMusicStoreViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fm_search_list_music_store
    }

    override fun initViewModel(): SearchListMusicStoreViewModel? {
        // ViewModelProvider(this) scopes the view model to this fragment, so each tab keeps its
        // own keyword, type and results; setFragment gives the view model a reference back to this
        // fragment.
        val mViewModel = ViewModelProvider(this).get(SearchListMusicStoreViewModel::class.java)
        mViewModel.setFragment(this)
        return mViewModel
    }

    override fun initBundle(){
        // The label is read only from arguments, never from a field set in the constructor,
        // because the system recreates fragments through the no-arg constructor and restores only
        // the arguments bundle.
        text = arguments?.getString("text")
    }

    /**
     * Tab label. When it is null or matches none of the three labels in initData, this fragment
     * sets neither the type nor the line manager.
     */
    var text: String? = null

    /**
     * The lint check against non-default fragment constructors is suppressed; storing the value in
     * arguments keeps the fragment restorable.
     */
    @SuppressLint("ValidFragment")
    constructor(text: String) : this() {
        arguments = bundleOf("text" to text)
    }

    override fun initData() {
        // The guard stops a repeated initData from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // For example, "音乐包" selects FEE_AUDIO_LIST with the horizontal15trans decoration; paid
        // columns use the same decoration, and single audio uses horizontalmagin15.
        when (text) {
            "音频" -> {
                viewModel?.type?.value = SearchType.FEE_AUDIO.type
                viewModel?.mLineManagers?.value = LineManagers.horizontalmagin15()
            }
            "音乐包" -> {
                viewModel?.type?.value = SearchType.FEE_AUDIO_LIST.type
                viewModel?.mLineManagers?.value = LineManagers.horizontal15trans()
            }
            "付费栏目" -> {
                viewModel?.type?.value = SearchType.FEE_CLOLUMN.type
                viewModel?.mLineManagers?.value = LineManagers.horizontal15trans()
            }
        }
        // Requires the host to be SearchMusicStoreActivity, because the cast throws otherwise; the
        // search uses whatever keyword the host holds at this moment.
        viewModel?.keyword?.value = (activity as SearchMusicStoreActivity).viewModel?.keyword?.value
        showDialog("加载中...")
        viewModel?.reDoSearch()
    }


    override fun initViewObservable() {
        //下一步，跳转确认订单
        viewModel?.mGotoNewSureOrder?.observe(this, {
            it?.run {
                ARouter.getInstance().build("/base/SureOrderActivity")
                    .withSerializable("newPayParagramBean", it)
                    .navigation();
            }
        })

        // Every emission builds and shows a new action sheet; the emitted value itself is ignored.
        viewModel?.showActionDialog?.observe(this, {
            showActionDialog()
        })

        // TextUtils.isEmpty is true for both null and "", so clearing the host keyword empties
        // this tab instead of searching.
        viewModel?.keyword?.observe(this, {
            if (TextUtils.isEmpty(it)) {
                viewModel?.clearALL()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        showDialog("加载中...")
        viewModel?.reDoSearch()
    }


    //支付成功刷新数据
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // Repeats the search after a payment, so bought items come back with their new isBuy
        // value.
        showDialog("加载中...")
        viewModel?.reDoSearch()
    }

    override fun onResume() {
        super.onResume()
        //减少请求
        if (viewModel?.keyword?.value != (activity as SearchMusicStoreActivity).viewModel?.keyword?.value) {
            viewModel?.keyword?.value = (activity as SearchMusicStoreActivity).viewModel?.keyword?.value
            showDialog("加载中...")
            viewModel?.reDoSearch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the registration in initData, so events are not delivered to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //判断全曲库是否在有效期内
    fun getIsQuanQuku(): Boolean {
        // Returns true only when the stored JSON parses and expiredTime, in epoch milliseconds, is
        // later than now; for example, now + 1000 gives true. A missing entry, a null parse result
        // or any exception gives false.
        try {
            val kv = MMKV.defaultMMKV()
            kv?.decodeString(ConstantUtils.SP_USERINFO)?.let {
                val mData = Gson().fromJson(it, QuanQuKuData::class.java)
                mData?.let { data ->
                    if (data.expiredTime > System.currentTimeMillis()) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    private fun showActionDialog() {
        // Cancelable, so a back press closes the sheet; taps on lyEmpty are handled separately
        // below.
        val builder = AlertDialog.Builder(requireContext(), R.style.MyDialog)
        builder.setCancelable(true)
        // The layout is inflated with no parent and attachToRoot false, so the view is handed to
        // the builder as the dialog's content.
        val binding = DataBindingUtil.inflate<DialogMusicPackageMoreActionBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_music_package_more_action,
            null,
            false
        )
        builder.setView(binding.root)


        // The type decides which current item the sheet acts on: currentMusic,
        // currentMusicPackageBean or currentMusicServiceBean. In every branch the like entry reads
        // "已收藏" only when isCollected status is exactly 1.
        when (viewModel?.type?.value) {
            SearchType.FEE_AUDIO.type -> {
                binding.tvShare.visibility = View.VISIBLE
                binding.tvLike.visibility = View.VISIBLE
                if (1 == viewModel?.isCollected?.value?.status) {
                    binding.tvLike.text = "已收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
                } else {
                    binding.tvLike.text = "收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
                }

                // isBuy is compared as the string "1"; null or any other value counts as not
                // bought and shows buy and cart instead of download.
                if ("1" == viewModel?.currentMusic?.value?.isBuy
                ) {
                    binding.tvBuy.visibility = View.GONE
                    binding.tvShopcar.visibility = View.GONE
                    binding.tvDownload.visibility = View.VISIBLE
                } else {
                    binding.tvBuy.visibility = View.VISIBLE
                    binding.tvShopcar.visibility = View.VISIBLE
                    binding.tvDownload.visibility = View.GONE
                }
            }
            SearchType.FEE_AUDIO_LIST.type -> {
                binding.tvShare.visibility = View.VISIBLE
                binding.tvLike.visibility = View.VISIBLE
                if (1 == viewModel?.isCollected?.value?.status) {
                    binding.tvLike.text = "已收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
                } else {
                    binding.tvLike.text = "收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
                }

                // A package also counts as owned while getIsQuanQuku returns true, even if its own
                // isBuy is not "1".
                if ("1" == viewModel?.currentMusicPackageBean?.value?.isBuy
                    || getIsQuanQuku()
                ) {
                    binding.tvBuy.visibility = View.GONE
                    binding.tvShopcar.visibility = View.GONE
                    binding.tvDownload.visibility = View.VISIBLE
                } else {
                    binding.tvBuy.visibility = View.VISIBLE
                    binding.tvShopcar.visibility = View.VISIBLE
                }
            }
            SearchType.FEE_CLOLUMN.type -> {
                binding.tvShare.visibility = View.VISIBLE
                binding.tvLike.visibility = View.VISIBLE
                if (1 == viewModel?.isCollected?.value?.status) {
                    binding.tvLike.text = "已收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
                } else {
                    binding.tvLike.text = "收藏"
                    binding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
                }

                // Paid columns never offer cart or download; only the buy entry depends on isBuy.
                binding.tvShopcar.visibility = View.GONE
                binding.tvDownload.visibility = View.GONE

                if ("1" == viewModel?.currentMusicServiceBean?.value?.isBuy
                ) {
                    binding.tvBuy.visibility = View.GONE
                } else {
                    binding.tvBuy.visibility = View.VISIBLE
                }
            }
        }
        // This runs after the type branch, so it overrides whatever cart visibility the branch
        // set, for every type.
        binding.tvShopcar.visibility = View.GONE



        val dialog: AlertDialog = builder.create()
        // Zero decor padding and MATCH_PARENT size make the sheet layout cover the whole window,
        // so lyEmpty can serve as the tap-outside area that dismisses it.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT //设置高
        dialog.window?.attributes = layoutParams
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        binding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }
        // Each action closes the sheet before starting its work, so the sheet is not left open
        // while another screen or request begins.
        binding.tvBuy.setOnClickListener {
            dialog.dismiss()

            // Two callbacks are passed: the first only uploads an analytics event for the current
            // type, and the second opens the phone binding route.
            viewModel?.judgeIsBindPhone(
                {
                    when (viewModel?.type?.value) {
                        SearchType.FEE_AUDIO_LIST.type -> {
                            // The event args are v_n for the title, v_id for the id and bt_shr
                            // fixed to "0"; null fields are sent as "". The package case takes its
                            // id from DETAILSID, while audio and columns use SOURCEDB_ID.
                            val v_map: MutableMap<String, String> = HashMap()
                            v_map["v_n"] = viewModel?.currentMusicPackageBean?.value?.DRETITLE
                                ?: ""
                            v_map["v_id"] = viewModel?.currentMusicPackageBean?.value?.DETAILSID
                                ?: ""
                            v_map["bt_shr"] = "0"
                            val event = ATMEvent()
                            event.eventArgs = v_map
                            event.eventCode = "910016"
                            AtmManager.instance.uploadCommonEvent(event)

                        }

                        SearchType.FEE_AUDIO.type -> {
                            val v_map: MutableMap<String, String> = HashMap()
                            v_map["v_n"] = viewModel?.currentMusic?.value?.DRETITLE
                                ?: ""
                            v_map["v_id"] = viewModel?.currentMusic?.value?.SOURCEDB_ID
                                ?: ""
                            v_map["bt_shr"] = "0"
                            val event = ATMEvent()
                            event.eventArgs = v_map
                            event.eventCode = "910016"
                            AtmManager.instance.uploadCommonEvent(event)
                        }

                        SearchType.FEE_CLOLUMN.type -> {
                            val v_map: MutableMap<String, String> = HashMap()
                            v_map["v_n"] =
                                viewModel?.currentMusicServiceBean?.value?.DRETITLE
                                    ?: ""
                            v_map["v_id"] =
                                viewModel?.currentMusicServiceBean?.value?.SOURCEDB_ID
                                    ?: ""
                            v_map["bt_shr"] = "0"
                            val event = ATMEvent()
                            event.eventArgs = v_map
                            event.eventCode = "910016"
                            AtmManager.instance.uploadCommonEvent(event)
                        }
                    }
                },
                {
                    //跳转绑定手机号码
                    ARouter
                        .getInstance()
                        .build(RoutePath.BIND_PHONE_V2)
                        .navigation()
                }
            )
        }
        // Sharing reads the same current item the sheet was built for, so it must run before the
        // view model changes that item.
        binding.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog()
        }
        binding.tvShopcar.setOnClickListener {
            dialog.dismiss()
            viewModel?.addGoodsInShopCar()
        }
        binding.tvDownload.setOnClickListener {
            dialog.dismiss()
            viewModel?.downloadMusic()
        }
        binding.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }
        // The immersion bar set up for this dialog is destroyed on every dismiss path, whether
        // from a button, lyEmpty or back.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(requireActivity(), dialog)
        }
        // The immersion bar is set up after show(), once the dialog window exists, and gives the
        // navigation bar the black colour while the sheet is open.
        ImmersionBar.with(requireActivity(), dialog).navigationBarColor(R.color.black).init()
    }

    fun showShareDialog() {
        // The share data is built from the current item of the active type; when the type matches
        // none of the three, nothing is shown.
        when (viewModel?.type?.value) {
            SearchType.FEE_AUDIO_LIST.type -> {
                val mShareModel = ShareModel()
                mShareModel.uuid = viewModel?.currentMusicPackageBean?.value?.DETAILSID
                mShareModel.title = viewModel?.currentMusicPackageBean?.value?.DRETITLE
                mShareModel.desc = viewModel?.currentMusicPackageBean?.value?.DRECONTENT
                // The package link is H5_packageShareUrl followed by DETAILSID, the same id placed
                // in uuid.
                mShareModel.url = ConstantUtils.H5_packageShareUrl + viewModel?.currentMusicPackageBean?.value?.DETAILSID
                mShareModel.image = viewModel?.currentMusicPackageBean?.value?.IMAGELINK

                val mShareHelper = ShareHelper()
                mShareHelper.showPopupWindow(requireContext(), mShareModel)
            }

            SearchType.FEE_AUDIO.type -> {
                val mShareModel = ShareModel()
                mShareModel.uuid = viewModel?.currentMusic?.value?.SOURCEDB_ID
                mShareModel.title = viewModel?.currentMusic?.value?.DRETITLE
                mShareModel.desc = viewModel?.currentMusic?.value?.DRECONTENT
                // The audio link is H5_singleShareUrl followed by SOURCEDB_ID, which is also the
                // uuid.
                mShareModel.url = ConstantUtils.H5_singleShareUrl + viewModel?.currentMusic?.value?.SOURCEDB_ID
                mShareModel.image = ""
                val mShareHelper = ShareHelper()
                mShareHelper.showPopupWindow(requireContext(), mShareModel)
            }

            SearchType.FEE_CLOLUMN.type -> {
                val mShareModel = ShareModel()
                mShareModel.uuid = viewModel?.currentMusicServiceBean?.value?.SOURCEDB_ID
                mShareModel.title = viewModel?.currentMusicServiceBean?.value?.DRETITLE
                mShareModel.desc = viewModel?.currentMusicServiceBean?.value?.DRECONTENT
                // Paid columns share their own PAGELINK unchanged, without a base URL prefix.
                mShareModel.url = viewModel?.currentMusicServiceBean?.value?.PAGELINK
                mShareModel.image = viewModel?.currentMusicServiceBean?.value?.IMAGELINK
                val mShareHelper = ShareHelper()
                mShareHelper.showPopupWindow(requireContext(), mShareModel)
            }
        }
    }

    //绑定 ViewModel 的 BR 变量 id
    override fun getViewModelId(): Int {
        return 78
    }
}
