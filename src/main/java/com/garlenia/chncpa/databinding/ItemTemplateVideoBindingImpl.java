/*
 * Binds a TemplateItemChildChildViewModel to a video template item: a clickable LinearLayout root
 * wired to the view model's itemClick command, a banner fed the template's data items, a
 * ScaleLayout, a fallback image, a cover image, a corner label, a duration label and a title.
 * Setting the view model, or a change in its skin LiveData, sets bits in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears those bits in one
 * locked step and refreshes only the groups of views each bit governs. Bit 0x1 tracks the skin
 * LiveData, 0x2 the view model and 0x4 a full invalidation, which alone runs the fixed image and
 * skin setup.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.base.binding.commend.BindingCommand;

/**
 * Holds the views found by mapBindings and the dirty bits; every write to a view happens in
 * executeBindings, driven by whichever bits were set.
 */
public class ItemTemplateVideoBindingImpl extends ItemTemplateVideoBinding  {

    /**
     * There are no included layouts, so null goes to mapBindings for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views have ids but no expressions of their own; this table makes mapBindings put
        // R.id.ll_bf in slot 8 and R.id.iv_maohao in slot 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bf, 8);
        sViewsWithIds.put(R.id.iv_maohao, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives its scale from executeBindings, which depends on how many data items the template
     * has.
     */
    @Nullable
    private final com.km.kmbaselib.widget.ScaleLayout mboundView1;
    /**
     * Fallback image; its fixed image setup runs only on full invalidation, while its visibility
     * flag follows the data list on every view-model change.
     */
    @Nullable
    private final android.widget.ImageView mboundView2;
    /**
     * Cover image loaded from the content bean's img1.
     */
    @Nullable
    private final android.widget.ImageView mboundView4;
    /**
     * Corner label fed by cornerStr, cornerBackground and cornerColour of the content bean.
     */
    @Nullable
    private final android.widget.TextView mboundView5;
    /**
     * Duration label; text and visibility both derive from the content bean's videoLength.
     */
    @Nullable
    private final android.widget.TextView mboundView6;

    /**
     * Collects the layout's 10 view slots (indices 0 to 9) into an array with mapBindings, then
     * hands it to the private constructor, which casts each slot to its view type.
     */
    public ItemTemplateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTemplateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, matching the single skin
        // LiveData registered at local field 0 in executeBindings; slots 3, 9, 8 and 7 go to the
        // superclass, and banner and tvTitle are read back from there.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of every view bound here; the id-only views in slots 8 and 9 are left as
        // they are.
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.km.kmbaselib.widget.ScaleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then requests the first
        // bind, so all three view groups are written, with null and default values if no view
        // model has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x4 on its own passes every mask test in executeBindings
     * (0x7, 0x6 and 0x4), so no other bit is needed. The field starts with every bit set, and the
     * constructor's call narrows it to 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter call or a skin change and the
     * next executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 86 and casts the value to TemplateItemChildChildViewModel, so a
     * value of another type under that id throws ClassCastException; any other id returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (86 == variableId) {
                setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x2, so the rebind that follows reads the new
     * instance; after notifyPropertyChanged(86) a rebind is requested instead of binding inline. A
     * null view model is allowed: the data list size then counts as 0, the scale becomes 0.38f,
     * and the corner and duration visibility flags are false.
     */
    @Override
    public void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
        this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Local field 0 is the skin LiveData registered in executeBindings; any other local field id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for field id 0; other ids return false, so no rebind
     * follows. Bit 0x1 alone re-reads the skin and refreshes tvTitle's skin state but skips the
     * 0x6 block, so content views keep their values.
     */
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one synchronized step, so a setter or skin change that
     * arrives while binding runs sets fresh bits for another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or zero; when the view model, one of its beans or the
        // data list is null, these defaults are what reach the views.
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground = null;
        BindingCommand<java.lang.Boolean> mMTemplateItemChildChildViewModelItemClick = null;
        boolean mMTemplateItemChildChildViewModelSkinValueSafeUnboxMMTemplateItemChildChildViewModelSkinValueMTemplateItemChildChildViewModelSkin = false;
        int mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems2 = 0;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMTemplateItemChildChildViewModelSkin = null;
        java.util.ArrayList<com.km.kmbaselib.business.bean.TemplateContentBean> mMTemplateItemChildChildViewModelTemplateBeanGetDataItems = null;
        java.lang.String videoTime = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty = false;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty = false;
        com.km.kmbaselib.business.bean.TemplateBean mMTemplateItemChildChildViewModelTemplateBean = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanVideoLength = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty = false;
        java.lang.Boolean mMTemplateItemChildChildViewModelSkinValue = null;
        boolean mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems1 = false;
        boolean mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems = false;
        java.lang.Boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue1 = false;
        float mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMTemplateItemChildChildViewModelTemplateBeanRow2 = 0f;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;

        // Any of the three bits enters here; the bean reads need 0x6, while the skin read after
        // them runs for every bit.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    if (mMTemplateItemChildChildViewModel != null) {
                        // read mMTemplateItemChildChildViewModel.itemClick
                        mMTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                        // read mMTemplateItemChildChildViewModel.templateBean
                        mMTemplateItemChildChildViewModelTemplateBean = mMTemplateItemChildChildViewModel.getTemplateBean();
                        // read mMTemplateItemChildChildViewModel.templateContentBean
                        mMTemplateItemChildChildViewModelTemplateContentBean = mMTemplateItemChildChildViewModel.getTemplateContentBean();
                    }


                    // getDataItems stays null when templateBean is null, so the size read below
                    // stays 0.
                    if (mMTemplateItemChildChildViewModelTemplateBean != null) {
                        // read mMTemplateItemChildChildViewModel.templateBean.getDataItems
                        mMTemplateItemChildChildViewModelTemplateBeanGetDataItems = mMTemplateItemChildChildViewModelTemplateBean.getGetDataItems();
                    }
                    if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                        // read mMTemplateItemChildChildViewModel.templateContentBean.cornerColour
                        mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerColour();
                        // read mMTemplateItemChildChildViewModel.templateContentBean.cornerStr
                        mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerStr();
                        // read mMTemplateItemChildChildViewModel.templateContentBean.videoLength
                        mMTemplateItemChildChildViewModelTemplateContentBeanVideoLength = mMTemplateItemChildChildViewModelTemplateContentBean.getVideoLength();
                        // read mMTemplateItemChildChildViewModel.templateContentBean.title
                        mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                        // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                        mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                        // read mMTemplateItemChildChildViewModel.templateContentBean.cornerBackground
                        mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerBackground();
                    }
                    // Example: a list of 3 items gives size 3, so size > 1 and size > 0 are both
                    // true; a null or empty list leaves size 0, so both are false.
                    if (mMTemplateItemChildChildViewModelTemplateBeanGetDataItems != null) {
                        // read mMTemplateItemChildChildViewModel.templateBean.getDataItems.size()
                        mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems2 = mMTemplateItemChildChildViewModelTemplateBeanGetDataItems.size();
                    }


                    // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.cornerStr)
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty = android.text.TextUtils.isEmpty(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr);
                    // read TimeUtils.handleTimeShow(mMTemplateItemChildChildViewModel.templateContentBean.videoLength)
                    videoTime = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mMTemplateItemChildChildViewModelTemplateContentBeanVideoLength);
                    // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.videoLength)
                    mMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty = android.text.TextUtils.isEmpty(mMTemplateItemChildChildViewModelTemplateContentBeanVideoLength);
                // The bits ORed in here and below change only the local copy; mDirtyFlags was
                // already zeroed, so they do not request another bind.
                if((dirtyFlags & 0x6L) != 0) {
                    if(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(mMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read mMTemplateItemChildChildViewModel.templateBean.getDataItems.size() > 1
                    mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems1 = (mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems2) > (1);
                    // read mMTemplateItemChildChildViewModel.templateBean.getDataItems.size() > 0
                    mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems = (mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems2) > (0);
                    // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.cornerStr) ? false : true
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue = (mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty) ? (false) : (true);
                    // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.videoLength) ? false : true
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty = (mMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty) ? (false) : (true);
                if((dirtyFlags & 0x6L) != 0) {
                    if(mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Example: 3 items give size > 1, so the scale is 0.42f; 1 item, an empty list or
                // a null list give 0.38f.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems1) {
                        mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMTemplateItemChildChildViewModelTemplateBeanRow2 = 0.42f;
                    }
                    else {
                        mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMTemplateItemChildChildViewModelTemplateBeanRow2 = 0.38f;
                    }
                }
                // read !mMTemplateItemChildChildViewModel.templateBean.getDataItems.size() > 0
                mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue1 = !(mMTemplateItemChildChildViewModelTemplateBeanGetDataItemsSizeMTemplateItemChildChildViewModelTemplateBeanGetDataItems);
            }
                // The skin LiveData is re-read whenever any bit is set, even for a null view
                // model, so the registration below follows whatever skin object the current view
                // model holds, or none.
                if (mMTemplateItemChildChildViewModel != null) {
                    // read mMTemplateItemChildChildViewModel.skin
                    mMTemplateItemChildChildViewModelSkin = mMTemplateItemChildChildViewModel.getSkin();
                }
                // Attaches this binding to the current skin LiveData under local field 0, so its
                // changes can reach onFieldChange; a null argument leaves nothing registered at
                // that slot.
                updateLiveDataRegistration(0, mMTemplateItemChildChildViewModelSkin);


                // With no LiveData or a null value, skinValue stays null, and
                // ViewDataBinding.safeUnbox then yields false.
                if (mMTemplateItemChildChildViewModelSkin != null) {
                    // read mMTemplateItemChildChildViewModel.skin.getValue()
                    mMTemplateItemChildChildViewModelSkinValue = mMTemplateItemChildChildViewModelSkin.getValue();
                }


                // read ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModel.skin.getValue())
                mMTemplateItemChildChildViewModelSkinValueSafeUnboxMMTemplateItemChildChildViewModelSkinValueMTemplateItemChildChildViewModelSkin = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelSkinValue);
        }
        // Content views refresh only when the view model was set or on full invalidation; the
        // banner gets the raw data list along with 2, and the root's click goes to the itemClick
        // command.
        if ((dirtyFlags & 0x6L) != 0) {

            com.garlenia.chncpa.widget.MyViewAdapter.setBannerData(this.banner, mMTemplateItemChildChildViewModelTemplateBeanGetDataItems, 2);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMTemplateItemChildChildViewModelItemClick, false);
            this.mboundView1.setScale(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMTemplateItemChildChildViewModelTemplateBeanRow2);
            // The flag for the fallback image is the negation of size > 0, so it is true only when
            // the data list is null or empty.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue1);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView4, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            // The corner label's visibility flag is true only when cornerStr is non-empty; its
            // text is cornerStr itself, and 23 goes to setSkinModel along with the background and
            // colour strings.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView5, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyJavaLangObjectNullBooleanFalseBooleanTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView5, 23, (java.lang.String) null, mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground, mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour);
            // The duration label's visibility flag is true only when videoLength is non-empty,
            // while its text is always the handleTimeShow result, even when videoLength is null.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmptyMMTemplateItemChildChildViewModelTemplateContentBeanVideoLengthIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, videoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
        }
        // Runs only on full invalidation (the first bind or a later invalidateAll), not on a
        // view-model change: mboundView2 gets a null uri with ic_defult_img169 for all three
        // resource arguments, and mboundView4 gets skin model 7 with null strings.
        if ((dirtyFlags & 0x4L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView2, (java.lang.String) null, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, true, true, 3f, false, false, 0, 0, false, false, false, false);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView4, 7, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
        }
        // tvTitle's skin state refreshes on every bit, including a skin-only change (0x1); with no
        // view model or a null skin value it receives false.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.tvTitle, mMTemplateItemChildChildViewModelSkinValueSafeUnboxMMTemplateItemChildChildViewModelSkinValueMTemplateItemChildChildViewModelSkin, 3, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMTemplateItemChildChildViewModel.skin
        flag 1 (0x2L): mMTemplateItemChildChildViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
