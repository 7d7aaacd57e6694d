/*
 * Once a single-track list request completes, this stops both the pull-to-refresh and the
 * load-more indicators on an optional SmartRefreshLayout.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewDataListBean
import com.km.kmbaselib.player.MusicBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @ClassName: NewSingleMusicListFinishCallback
 * @Description: 单曲列表网络加载完成
 */

internal class NewSingleMusicListFinishCallback(private val mSmartRefreshLayout: SmartRefreshLayout?) :
    Function3<NewDataListBean<MusicBean>?, Int?, String?, Unit> {
    override fun invoke(bean: NewDataListBean<MusicBean>?, coed: Int?, message: String?) {
        // Both calls run whatever the result, code or message is, so a failed page also clears its
        // spinner. A null layout makes this a no-op.
        mSmartRefreshLayout?.finishRefresh()
        mSmartRefreshLayout?.finishLoadMore()
    }

}
