/*
 * Backs one music-list row: it holds the row's display values and two play flags, and a click
 * either warns that the service has expired or passes the row's bean to the parent list view
 * model.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.ext.showToast

class DigitalRecordDetailMusicListItemViewModel(
    parent: KmBaseViewModel ,
    val data: VideoCollectionDetailBean ,
    val title: String ,
    val desc: String ,
    val time: String ,
    val actionIcon: Int ,
    val actionType: Int ,
    val isExpired: Boolean ,
) : KmItemViewModel<KmBaseViewModel>(parent)
{
  var isSelectedPlay = MutableLiveData(false)
  var isPlaying = MutableLiveData(false)

  var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction
  {
    override fun call()
    {
      if (isExpired)
      {
        showToast("当前服务已过期")
      }
      else
      {
        // This cast throws ClassCastException unless the parent is a DigitalMusicListViewModel; if
        // it succeeds, the parent is smart-cast so the next line can call addMusicBean.
        parent as DigitalMusicListViewModel
        parent.addMusicBean(data)
      }
    }

  })
}
