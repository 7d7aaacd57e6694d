/*
 * Builds the bound model for one template section. It reads a TemplateBean, derives the title, tag
 * and button visibility from it, and turns the bean's data items into
 * TemplateItemChildChildViewModel rows. Those rows sit in observable lists that a RecyclerView
 * shows through one of several ItemBinding layouts. The constructor runs initList once, which
 * picks the row count and a per-row flag by template type. replaceClick later calls getList, which
 * either rebuilds the rows the same way or, for the two picture-grid types, rotates the bean's
 * data list so the next page of items comes first. The click commands hand button and item targets
 * to OnItemClickUtils together with title, which init sets before any click can arrive.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Every child row gets the same parent, templateBean, isWifi and isSkin objects passed in here, so
 * the wifi and skin LiveData seen by the rows are the shared instances, not per-row values.
 */
class TemplateItemChildViewModel(

    val parent: KmBaseViewModel,
    val templateBean: TemplateBean?,
    val templateContentBean: TemplateContentBean?,
    val  isWifi: MutableLiveData<Boolean>,
    var  isSkin: MutableLiveData<Boolean>? = MutableLiveData(false)):KmItemViewModel < KmBaseViewModel >(parent) {

    private var isHaveReplace: Boolean =true
    private var isHaveLookMore: Boolean = false

    /**
     * Scans every button and keeps the moreConfigId of the last one whose buttonCheck is 11 or 31.
     * With buttons [11 to a, 31 to b] the jump goes to b. If no button matches, the empty default
     * is passed on with the title.
     */
    var moreClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            val buttons = templateBean?.buttons
            var moreConfigId = ""
            if (buttons != null && buttons.isNotEmpty()) {
                for (buttonsBean in buttons) {
                    if (buttonsBean.buttonCheck == "11" || buttonsBean.buttonCheck == "31") {
                        moreConfigId = buttonsBean.moreConfigId
                    }
                }
            }
             OnItemClickUtils.customJump(moreConfigId,title)
        }
    }
    )
    /**
     * Uses only the first right item and passes its brief as the jump target; with a null or empty
     * rightItem list the click does nothing.
     */
    var classicImageClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            val rightItems = templateBean?.rightItem
            if (!rightItems.isNullOrEmpty()) {
                val rightItemsBean = rightItems[0]
                OnItemClickUtils.customJump(rightItemsBean.brief,title)
            }
        }
    }
    )
    /**
     * Replace-batch action; getList refills observableList in place, so views bound to that list
     * update without a new adapter.
     */
    var replaceClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            getList()
        }
    }
    )


    fun setHaveReplace(haveReplace: Boolean) {
        isHaveReplace = haveReplace
    }

    /**
     * Computed from the bean on each call. It is true only when isButtons is the string 1 and at
     * least one button has buttonCheck 21.
     */
    fun isHaveReplace(): Boolean {
        val buttons = templateBean?.buttons
        var haveA3 = false
        if (!buttons.isNullOrEmpty()){
            for (buttonsBean in buttons) {
                if (buttonsBean.buttonCheck == "21"){
                    haveA3 = true
                }
            }
        }
        return  templateBean?.isButtons == "1" && haveA3
    }

    fun setHaveLookMore(isHaveLookMore: Boolean) {
        this.isHaveLookMore = isHaveLookMore
    }

    /**
     * Same rule as isHaveReplace but matching buttonCheck 11 or 31, the codes moreClick searches,
     * so this is true only when moreClick can find a button target.
     */
    fun isHaveLookMore(): Boolean {
        val buttons = templateBean?.buttons
        var haveA1 = false
        if (!buttons.isNullOrEmpty()){
            for (buttonsBean in buttons) {
                if (buttonsBean.buttonCheck == "11"){
                    haveA1 = true
                }
                if (buttonsBean.buttonCheck == "31"){
                    haveA1 = true

                }
            }
        }
        return  templateBean?.isButtons == "1" && haveA1
    }

    /**
     * Filled in by init. isHaveTitle also needs a non-empty title, except for the 255 music case,
     * while titleVisable depends only on titleType not being 2.
     */
    var isHaveTitle = false
    var title: String? = null
    var titleVisable = false
    /**
     * Set in init to the first button's name, or empty when there are no buttons.
     */
    var tagText: String? = ""

    /**
     * Parses the bean's color string on each call. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, so imgmarkLtColor must hold a form
     * such as #RRGGBB.
     */
    fun getTagTextColor(): Int {
        return Color.parseColor(templateBean?.imgmarkLtColor)
    }

    fun getTagTextBgColor(): Int {
        return Color.parseColor(templateBean?.imgmarkLtBgColor)
    }

    /**
     * Each binding uses variable id 86 with its own row layout, so any of these layouts receives
     * the same child view model type.
     */
    val itemBinding: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_scroll_square_child)
    //古典
    val itemBindingClassical: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_scroll_100_classical_child)
    val itemBindingLeftPicRightText: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_leftpic_righttext)
    val itemBindingHorScrollAudio: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_horscroll_audio_child)
    val itemBindingLeftSmallPicRightText: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_leftsmallpic_righttext)

    val itemBindingOnelineThreePic: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_oneline_threepic)

    val itemBindingVideo: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_video)
    /**
     * Filled alongside observableList only in initList's default branch and never cleared.
     * initList reruns through getList only for types that skip that branch, so this list keeps the
     * rows built at construction.
     */
    var observableListVideo: ObservableArrayList<TemplateItemChildChildViewModel> = ObservableArrayList()

    val itemBindingLive: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_live)

    val itemBindingLive255: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_audio_255_view)

    //单个音频
    val itemBindingAudio: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_audio)

    //音频
    val itemBindingAudioGroup: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_audio_group_child)

    val itemBindinMusic504: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_music_package_504)

    /**
     * Main row list. Both initList and getList clear it before refilling, so each call replaces
     * the rows instead of appending to them.
     */
    var observableList: ObservableArrayList<TemplateItemChildChildViewModel> = ObservableArrayList()

    val itemBindingOneBigMorePic: ItemBinding<TemplateItemChildChildViewModel> =
        ItemBinding.of(86, R.layout.item_template_onebigtwopicture_list)

    /**
     * Jumps to the content bean's target with the section title; when templateContentBean is null
     * the click is ignored.
     */
    var itemClick =
        BindingCommand<Boolean>(object : BindingAction {
            override fun call() {
                if (templateContentBean != null) {
                    OnItemClickUtils.templateOnclick(templateContentBean,title)
                }

            }
        })

    /**
     * For the 255 music type under a TemplateHomeViewModel, the title shows only when that parent
     * reports no audio list. Every other case needs a non-empty title and a titleType other than
     * 2, and its !! means a null templateBean throws NullPointerException here.
     */
    init {
        if(templateBean?.templateType== ConstantUtils.TEMPLATE_MUSIC_255_TYPE &&
            parent is TemplateHomeViewModel){
            isHaveTitle= !parent.hasAudioList()
        }else{
            isHaveTitle = templateBean!!.title.isNotEmpty() &&  templateBean.titleType!=2
        }
        title = templateBean?.title
        tagText = templateBean?.buttons?.getOrNull(0)?.buttonName?:""
        titleVisable = templateBean?.titleType!=2


        // initList runs last, so title and the flags are already set, and the rows reflect the
        // bean as it is at construction.
        initList()
    }


    /**
     * Creates a new 6-span GridLayoutManager on each access. For one-big-two, position 0 spans all
     * 6 spans and later rows span 3, giving one wide item and then two per row. For one-big-three,
     * later rows span 2, three per row; every other type gets one item per row. The type comes
     * from the row at position, so observableList must hold that index.
     */
    val layoutManager1: GridLayoutManager
        get() {
            val gridLayoutManager = GridLayoutManager(BaseApplication.getBaseApplication() as Context?, 6)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val contentBean = observableList[position].templateBean
                    if (contentBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC) {
                        return if (position == 0) 6 else 3
                    } else if (contentBean?.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC) {
                        return if (position == 0) 6 else 2
                    }
                    return 6
                }
            }
            return gridLayoutManager
        }

    private fun initList() {
        observableList.clear()
        if (templateBean != null) {
            val mDataItems = templateBean.getDataItems
            val size = mDataItems?.size ?:0
            // Default branch for every type not listed here. Every data item becomes a row,
            // flagged true at even positions (0, 2, 4...), and each also gets a matching row in
            // observableListVideo.
            if (templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC && templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC && templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_AUDIO_TYPE && templateBean.templateType != ConstantUtils.TEMPLATE_MUSIC_254_TYPE &&
                templateBean.templateType != ConstantUtils.TEMPLATE_MUSIC_255_TYPE && templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_AUDIOLIST && templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_CLASSICAL) {
                for (i in 0 until size) {
                    // With skin mode on and SWITCHSKIN nonzero, each item with a non-empty img2
                    // has img1 overwritten by img2, which changes the shared data beans. The sweep
                    // repeats for every i but gives the same result after the first pass.
                    if (isSkin?.value == true) {
                        for (bean in templateBean.getDataItems.orEmpty()) {
                            if (!TextUtils.isEmpty(bean.img2)) {
                                if (ConstantUtils.SWITCHSKIN != 0) {
                                    //取图片2
                                    bean.img1 = bean.img2
                                }
                            }
                        }
                    }
                    observableList.add(
                        TemplateItemChildChildViewModel(
                            parent,i%2==0, templateBean, mDataItems?.get(i), isWifi,isSkin
                        )
                    )
                    observableListVideo.add(
                        TemplateItemChildChildViewModel(
                            parent, i%2==0,templateBean, mDataItems?.get(i), isWifi,isSkin
                        )
                    )
                }

            } else {
                // The audio list, 255 music, 254 music and audio branches below are identical: one
                // row per item, with only the first row flagged true.
                if (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_AUDIOLIST) {
                    for (i in 0 until size) {
                            observableList.add(
                                TemplateItemChildChildViewModel(
                                    parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                )
                            )
                    }
                } else {
                    if (templateBean.templateType == ConstantUtils.TEMPLATE_MUSIC_255_TYPE) {
                        for (i in 0 until size) {
                            observableList.add(
                                TemplateItemChildChildViewModel(
                                    parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                )
                            )
                        }
                    } else if (templateBean.templateType == ConstantUtils.TEMPLATE_MUSIC_254_TYPE) {
                        for (i in 0 until size) {
                            observableList.add(
                                TemplateItemChildChildViewModel(
                                    parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                )
                            )
                        }
                    } else if (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_AUDIO_TYPE) {
                        for (i in 0 until size) {
                            observableList.add(
                                TemplateItemChildChildViewModel(
                                    parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                )
                            )
                        }
                    } else if (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC) {
                        //一大二小
                        if (size > 3) {
                            // At most three rows: the large first item plus two. With 3 or fewer
                            // items the else branch adds them all, so the count is min(size, 3).
                            for (i in 0..2) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                    )
                                )
                            }
                        } else {
                            for (i in 0 until size) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                    )
                                )
                            }
                        }
                    } else if (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_CLASSICAL) {
                        // Classical also caps at three rows and passes a two-digit rank label
                        // built from i + 1, so the rows get 01, 02 and 03.
                        if (size > 3) {
                            for (i in 0..2) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin,"0${i+1}"
                                    )
                                )
                            }
                        } else {
                            for (i in 0 until size) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin,"0${i+1}"
                                    )
                                )
                            }
                        }
                    } else {
                        //一大三小
                        if (size > 4) {
                            // The remaining type, one-big-three, caps at four rows: 6 items show
                            // the first 4, and 4 items show all 4.
                            for (i in 0 until 4) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                    )
                                )
                            }
                        } else {
                            for (i in 0 until size) {
                                observableList.add(
                                    TemplateItemChildChildViewModel(
                                        parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Audio list, classical, 254, 255 and audio types are not rotated; they rebuild through
     * initList, so pressing replace shows the same items again.
     */
    fun getList() {
        if (templateBean != null && (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_AUDIOLIST || templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_CLASSICAL ||
                    templateBean.templateType == ConstantUtils.TEMPLATE_MUSIC_254_TYPE || templateBean.templateType == ConstantUtils.TEMPLATE_MUSIC_255_TYPE ||
                    templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_AUDIO_TYPE)) {
            initList()
            return
        }
        observableList.clear()
        if (templateBean != null) {
            val mDataItems = templateBean.getDataItems
            val size = mDataItems?.size ?: 0
            // Every remaining type other than the two picture grids is rebuilt in full, flagged by
            // even position. observableListVideo is not touched here.
            if (templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC && templateBean.templateType != ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC) {
                for (i in 0 until size) {
                    observableList.add(
                        TemplateItemChildChildViewModel(
                            parent, i % 2 == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                        )
                    )
                }
            } else if (templateBean.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC) {
                //一大二小
                if (size > 3) {
                    //换一批：把前面的数据移到末尾
                    val removeAtT = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT != null) {
                        templateBean.getDataItems?.add(removeAtT)
                    }
                    val removeAtT1 = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT1 != null) {
                        templateBean.getDataItems?.add(removeAtT1)
                    }
                    val removeAtT2 = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT2 != null) {
                        templateBean.getDataItems?.add(removeAtT2)
                    }

                    // After three head-to-tail moves, a list [A, B, C, D, E] becomes [D, E, A, B,
                    // C]. Rows are then read from indices 0 to 2 of mDataItems, the reference
                    // taken before the moves. Rotation needs more than three items, so those
                    // indices always exist.
                    for (i in 0..2) {
                        observableList.add(
                            TemplateItemChildChildViewModel(
                                parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                            )
                        )
                    }
                } else {
                    for (i in 0 until size) {
                        observableList.add(
                            TemplateItemChildChildViewModel(
                                parent,i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                            )
                        )
                    }
                }
            } else {
                //一大三小
                if (size > 4) {
                    // Four head-to-tail moves advance a page of four. Six items [A..F] become [E,
                    // F, A, B, C, D], so the next rows are E, F, A and B. With 4 or fewer items
                    // nothing rotates and all items are shown.
                    val removeAtT = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT != null) {
                        templateBean.getDataItems?.add(removeAtT)
                    }
                    val removeAtT1 = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT1 != null) {
                        templateBean.getDataItems?.add(removeAtT1)
                    }
                    val removeAtT2 = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT2 != null) {
                        templateBean.getDataItems?.add(removeAtT2)
                    }
                    val removeAtT3 = templateBean.getDataItems?.removeAt(0)
                    if (removeAtT3 != null) {
                        templateBean.getDataItems?.add(removeAtT3)
                    }
                    // Indices 0 to 3 are valid because this branch runs only with more than four
                    // items; only the first row is flagged true, as the large picture.
                    for (i in 0..3) {
                        observableList.add(
                            TemplateItemChildChildViewModel(
                                parent, i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                            )
                        )
                    }
                } else {
                    for (i in 0 until size) {
                        observableList.add(
                            TemplateItemChildChildViewModel(
                                parent, i == 0, templateBean, mDataItems?.get(i), isWifi,isSkin
                            )
                        )
                    }
                }
            }
        }
    }
}
