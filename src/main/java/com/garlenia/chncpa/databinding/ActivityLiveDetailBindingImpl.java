/*
 * Binds a live-detail screen layout to a LiveDetailViewModel, turning eight of its LiveData values
 * and five click commands into view state. Each LiveData change, a new view model or a full
 * invalidation sets a bit in mDirtyFlags, and requestRebind schedules executeBindings. That method
 * takes and clears the bits under a lock, reads only the values whose bits are set, and pushes the
 * results into the views. Some reads depend on others: noLogin is read only when the notice is
 * hidden, and closeLoginGuide only when noLogin also holds. Those reads are gated by higher flag
 * bits that exist only inside one pass.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Holds the views found by mapBindings and the dirty-flag state. Every UI update funnels through
 * executeBindings, so a new binding must get a flag bit, an onFieldChange case and a mask check
 * there.
 */
public class ActivityLiveDetailBindingImpl extends ActivityLiveDetailBinding  {

    /**
     * Stays null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 9 to 19 in the bindings array. Slots 0 to 8 hold the root and
     * the views that carry binding expressions, which mapBindings finds by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings[...] indices the private constructor
        // casts, or views land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.sl_video, 13);
        sViewsWithIds.put(R.id.half_screen_layout, 14);
        sViewsWithIds.put(R.id.video_view, 15);
        sViewsWithIds.put(R.id.login_btn, 16);
        sViewsWithIds.put(R.id.login_cancel_btn, 17);
        sViewsWithIds.put(R.id.web_view, 18);
        sViewsWithIds.put(R.id.fl_fullscreen, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views in slots 1, 3, 7 and 8 are held only here, with no id in the map. executeBindings
     * wires the finish click, the image, the buy row and the price text onto them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Scans the inflated root once into a 20-entry array, since slots run 0 to 19, and hands it to
     * the private constructor.
     */
    public ActivityLiveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. The order of arguments to super must match the base
     * class's field order.
     */
    private ActivityLiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable field slots. It matches localFieldId 0 to 7 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 8
            , (com.youth.banner.Banner) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.km.kmbaselib.widget.ScaleLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (cntv.sdk.player.CNVideoView) bindings[15]
            , (android.webkit.WebView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views carry
        // no leftover tag.
        this.ivPlay.setTag(null);
        this.loginGuideLayout.setTag(null);
        this.lyNotice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvNotice.setTag(null);
        // The root is tagged with this binding so it can be found from the view. invalidateAll
        // then queues the first full pass, so views are filled even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every bit with flag 9 alone. Every mask in executeBindings includes 0x200, so the
     * next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings that is snapshotting
        // and clearing it.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. Right after construction this is true,
     * since invalidateAll left 0x200.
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
     * Only variable id 43, the LiveDetailViewModel, is accepted. Any other id returns false and
     * leaves state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            // The cast throws ClassCastException if id 43 arrives with an object of another type.
            setMLiveDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 8 (0x100). Every mask in executeBindings includes it, so a new or null view model
     * re-reads all values and re-registers all LiveData slots.
     */
    @Override
    public void setMLiveDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel MLiveDetailViewModel) {
        this.mMLiveDetailViewModel = MLiveDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property observers of this binding that variable 43 changed before the rebind is
        // requested.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Called for a change on an observed LiveData. localFieldId is the slot given to
     * updateLiveDataRegistration, and slot n sets dirty bit 1 shl n; for example, slot 5
     * (isShowNotice) sets 0x20. Returns true only when a bit was set, which is what triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMLiveDetailViewModelMLiveDataBean((androidx.lifecycle.MutableLiveData<com.km.kmbaselib.rxbus.event.LiveDataBean>) object, fieldId);
            case 1 :
                return onChangeMLiveDetailViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMLiveDetailViewModelShowNoticeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMLiveDetailViewModelIsShowVideoImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMLiveDetailViewModelNoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMLiveDetailViewModelIsShowNotice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMLiveDetailViewModelCloseLoginGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMLiveDetailViewModelIsShowBuyBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slots outside 0 to 7 are not observed by this binding, so they cause no rebind.
        return false;
    }
    /**
     * The slot-specific handlers below differ only in the bit they set. Each reacts only to
     * BR._all, which is what a LiveData change reports; any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeMLiveDetailViewModelMLiveDataBean(androidx.lifecycle.MutableLiveData<com.km.kmbaselib.rxbus.event.LiveDataBean> MLiveDetailViewModelMLiveDataBean, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MLiveDetailViewModelPrice, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelShowNoticeStr(androidx.lifecycle.MutableLiveData<java.lang.String> MLiveDetailViewModelShowNoticeStr, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelIsShowVideoImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLiveDetailViewModelIsShowVideoImage, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelNoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLiveDetailViewModelNoLogin, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelIsShowNotice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLiveDetailViewModelIsShowNotice, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelCloseLoginGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLiveDetailViewModelCloseLoginGuide, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveDetailViewModelIsShowBuyBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLiveDetailViewModelIsShowBuyBtn, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only what the dirty bits ask for. Values are read first, and bits 10 to 15 may be
     * added to the local copy along the way; views are written last, each under the same mask as
     * its input.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A change during the rest of this pass sets a
        // fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.km.kmbaselib.rxbus.event.LiveDataBean> mLiveDetailViewModelMLiveDataBean = null;
        // With a null view model, every LiveData local stays null, safeUnbox turns missing
        // Booleans into false, and the registrations are reset to null.
        com.garlenia.chncpa.ui.main.viewmodel.LiveDetailViewModel mLiveDetailViewModel = mMLiveDetailViewModel;
        com.km.kmbaselib.rxbus.event.LiveDataBean mLiveDetailViewModelMLiveDataBeanGetValue = null;
        java.lang.String mLiveDetailViewModelMLiveDataBeanGetValueImgurl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mLiveDetailViewModelPrice = null;
        java.lang.String mLiveDetailViewModelPriceGetValue = null;
        java.lang.String price = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLiveDetailViewModelNoticeClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLiveDetailViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLiveDetailViewModelLoginGuideClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLiveDetailViewModelMoreActionClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLiveDetailViewModelBuyClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mLiveDetailViewModelShowNoticeStr = null;
        java.lang.String mLiveDetailViewModelShowNoticeStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLiveDetailViewModelIsShowVideoImage = null;
        boolean isShowVideoImage = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLiveDetailViewModelIsShowNotice = null;
        boolean isShowNotice = false;
        boolean notShowNotice = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLiveDetailViewModelIsShowBuyBtn = null;
        boolean isShowBuyBtn = false;
        boolean noticeNotStarted = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLiveDetailViewModelNoLogin = null;
        boolean noLogin = false;
        boolean noticeVisible = false;
        boolean notShowNoticeAndNoLogin = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLiveDetailViewModelCloseLoginGuide = null;
        boolean notCloseLoginGuide = false;
        boolean loginGuideVisible = false;

        // 0x3ff covers bits 0 to 9, that is, every externally set flag; bits 10 to 15 are only
        // ever set inside this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 means mLiveDataBean changed, the view model changed, or a full rebind.
            // Re-registering slot 0 keeps the observer attached to whatever LiveData the current
            // view model returns.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.mLiveDataBean
                        mLiveDetailViewModelMLiveDataBean = mLiveDetailViewModel.getMLiveDataBean();
                    }
                    updateLiveDataRegistration(0, mLiveDetailViewModelMLiveDataBean);


                    if (mLiveDetailViewModelMLiveDataBean != null) {
                        // read mLiveDetailViewModel.mLiveDataBean.getValue()
                        mLiveDetailViewModelMLiveDataBeanGetValue = mLiveDetailViewModelMLiveDataBean.getValue();
                    }


                    // A null bean or view model leaves the image URL null, and that null is still
                    // passed to the image adapter below.
                    if (mLiveDetailViewModelMLiveDataBeanGetValue != null) {
                        // read mLiveDetailViewModel.mLiveDataBean.getValue().imgurl
                        mLiveDetailViewModelMLiveDataBeanGetValueImgurl = mLiveDetailViewModelMLiveDataBeanGetValue.getImgurl();
                    }
            }
            // The price text is built by concatenation. A value "80" gives "￥80", while a null
            // value, from a missing LiveData or an unset value, gives "￥null".
            if ((dirtyFlags & 0x302L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.price
                        mLiveDetailViewModelPrice = mLiveDetailViewModel.getPrice();
                    }
                    updateLiveDataRegistration(1, mLiveDetailViewModelPrice);


                    if (mLiveDetailViewModelPrice != null) {
                        // read mLiveDetailViewModel.price.getValue()
                        mLiveDetailViewModelPriceGetValue = mLiveDetailViewModelPrice.getValue();
                    }


                    // read ("￥") + (mLiveDetailViewModel.price.getValue())
                    price = ("￥") + (mLiveDetailViewModelPriceGetValue);
            }
            // The five click commands are read only on a view-model change or a full rebind,
            // because they are plain getters with no observed slot.
            if ((dirtyFlags & 0x300L) != 0) {

                        if (mLiveDetailViewModel != null) {
                            // read mLiveDetailViewModel.noticeClick
                            mLiveDetailViewModelNoticeClick = mLiveDetailViewModel.getNoticeClick();
                            // read mLiveDetailViewModel.finishClick
                            mLiveDetailViewModelFinishClick = mLiveDetailViewModel.getFinishClick();
                            // read mLiveDetailViewModel.loginGuideClick
                            mLiveDetailViewModelLoginGuideClick = mLiveDetailViewModel.getLoginGuideClick();
                            // read mLiveDetailViewModel.moreActionClick
                            mLiveDetailViewModelMoreActionClick = mLiveDetailViewModel.getMoreActionClick();
                            // read mLiveDetailViewModel.buyClick
                            mLiveDetailViewModelBuyClick = mLiveDetailViewModel.getBuyClick();
                        }
            }
            // Reads the notice text for tvNotice. The 0x2000 block below reads it again for the
            // visibility test.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.showNoticeStr
                        mLiveDetailViewModelShowNoticeStr = mLiveDetailViewModel.getShowNoticeStr();
                    }
                    updateLiveDataRegistration(2, mLiveDetailViewModelShowNoticeStr);


                    if (mLiveDetailViewModelShowNoticeStr != null) {
                        // read mLiveDetailViewModel.showNoticeStr.getValue()
                        mLiveDetailViewModelShowNoticeStrGetValue = mLiveDetailViewModelShowNoticeStr.getValue();
                    }
            }
            // safeUnbox maps a null Boolean to false, so a missing value hides the image view.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.isShowVideoImage
                        mLiveDetailViewModelIsShowVideoImage = mLiveDetailViewModel.isShowVideoImage();
                    }
                    updateLiveDataRegistration(3, mLiveDetailViewModelIsShowVideoImage);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.isShowVideoImage.getValue())
                    isShowVideoImage = androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModelIsShowVideoImage != null ? mLiveDetailViewModelIsShowVideoImage.getValue() : null);
            }
            // 0x374 adds bits 2, 4 and 6 because noticeVisible depends on showNoticeStr, and
            // loginGuideVisible depends on noLogin and closeLoginGuide; all of these need
            // isShowNotice re-read.
            if ((dirtyFlags & 0x374L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.isShowNotice
                        mLiveDetailViewModelIsShowNotice = mLiveDetailViewModel.isShowNotice();
                    }
                    updateLiveDataRegistration(5, mLiveDetailViewModelIsShowNotice);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.isShowNotice.getValue())
                    isShowNotice = androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModelIsShowNotice != null ? mLiveDetailViewModelIsShowNotice.getValue() : null);
                // Picks which side of the ternary for noticeVisible must be evaluated. Only the
                // true side (0x2000) needs showNoticeStr compared to the literal.
                if((dirtyFlags & 0x324L) != 0) {
                    if(isShowNotice) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Likewise, only when the notice is hidden (0x8000) does the pass go on to read
                // noLogin. When it is shown, noLogin is not read.
                if((dirtyFlags & 0x370L) != 0) {
                    notShowNotice = !isShowNotice;
                    if(notShowNotice) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Only isShowBuyBtn, a view-model change or a full rebind recomputes the buy row
            // visibility.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.isShowBuyBtn
                        mLiveDetailViewModelIsShowBuyBtn = mLiveDetailViewModel.isShowBuyBtn();
                    }
                    updateLiveDataRegistration(7, mLiveDetailViewModelIsShowBuyBtn);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.isShowBuyBtn.getValue())
                    isShowBuyBtn = androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModelIsShowBuyBtn != null ? mLiveDetailViewModelIsShowBuyBtn.getValue() : null);
            }
        }
        // Runs only when isShowNotice was true in this pass. noticeNotStarted is true for any text
        // other than the fixed literal, including null.
        if ((dirtyFlags & 0x2000L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.showNoticeStr
                        mLiveDetailViewModelShowNoticeStr = mLiveDetailViewModel.getShowNoticeStr();
                    }
                    updateLiveDataRegistration(2, mLiveDetailViewModelShowNoticeStr);


                    if (mLiveDetailViewModelShowNoticeStr != null) {
                        // read mLiveDetailViewModel.showNoticeStr.getValue()
                        mLiveDetailViewModelShowNoticeStrGetValue = mLiveDetailViewModelShowNoticeStr.getValue();
                    }


                    // read !("直播还未开始").equals(mLiveDetailViewModel.showNoticeStr.getValue())
                    noticeNotStarted = !("直播还未开始").equals(mLiveDetailViewModelShowNoticeStrGetValue);
        }
        // Reads noLogin only when the notice is hidden. Otherwise noLogin stays false and its slot
        // is not registered in this pass.
        if ((dirtyFlags & 0x8000L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.noLogin
                        mLiveDetailViewModelNoLogin = mLiveDetailViewModel.getNoLogin();
                    }
                    updateLiveDataRegistration(4, mLiveDetailViewModelNoLogin);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.noLogin.getValue())
                    noLogin = androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModelNoLogin != null ? mLiveDetailViewModelNoLogin.getValue() : null);
        }

        // noticeVisible needs both conditions. isShowNotice=true with the literal text gives
        // false; isShowNotice=true with other text gives true; isShowNotice=false always gives
        // false.
        if ((dirtyFlags & 0x324L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.isShowNotice.getValue())) ? !("直播还未开始").equals(mLiveDetailViewModel.showNoticeStr.getValue()) : false
                noticeVisible = ((isShowNotice) ? (noticeNotStarted) : (false));
        }
        // Sets the bit that decides whether closeLoginGuide must be read. The false branch (0x400)
        // needs no further reads.
        if ((dirtyFlags & 0x370L) != 0) {

                // read (!isShowNotice) ? noLogin : false
                notShowNoticeAndNoLogin = ((notShowNotice) ? (noLogin) : (false));
                if(notShowNoticeAndNoLogin) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        // Reads closeLoginGuide only when the notice is hidden and noLogin is true. A null value
        // unboxes to false, so notCloseLoginGuide becomes true.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (mLiveDetailViewModel != null) {
                        // read mLiveDetailViewModel.closeLoginGuide
                        mLiveDetailViewModelCloseLoginGuide = mLiveDetailViewModel.getCloseLoginGuide();
                    }
                    updateLiveDataRegistration(6, mLiveDetailViewModelCloseLoginGuide);


                    // read (!androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModel.closeLoginGuide.getValue()))
                    notCloseLoginGuide = !androidx.databinding.ViewDataBinding.safeUnbox(mLiveDetailViewModelCloseLoginGuide != null ? mLiveDetailViewModelCloseLoginGuide.getValue() : null);
        }
        // Example: isShowNotice=false, noLogin=true and closeLoginGuide=false give true, so the
        // login guide shows. Setting closeLoginGuide to true, or showing the notice, gives false.
        if ((dirtyFlags & 0x370L) != 0) {

                // read ((!isShowNotice) ? noLogin : false) ? (!closeLoginGuide) : false
                loginGuideVisible = ((notShowNoticeAndNoLogin) ? (notCloseLoginGuide) : (false));
        }
        // Click commands are rebound only with the view model. With a null view model, null
        // commands are passed to the adapter.
        if ((dirtyFlags & 0x300L) != 0) {

            // ivPlay gets the more-action command, lyNotice the notice command, slot 1 finish,
            // slot 3 (the image) login guide, and slot 7 (the buy row) buy.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivPlay, mLiveDetailViewModelMoreActionClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.lyNotice, mLiveDetailViewModelNoticeClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mLiveDetailViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mLiveDetailViewModelLoginGuideClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView7, mLiveDetailViewModelBuyClick, false);
        }
        // Uses the same 0x370 mask as the computation, so loginGuideVisible is never written
        // unless it was recomputed in this pass.
        if ((dirtyFlags & 0x370L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.loginGuideLayout, loginGuideVisible);
        }
        // Same mask as noticeVisible above, so a change in showNoticeStr alone also updates the
        // notice row visibility.
        if ((dirtyFlags & 0x324L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.lyNotice, noticeVisible);
        }
        // The slot-3 image is also wired to the login-guide click and gets its URL below, so its
        // visibility, click and image come from three different inputs.
        if ((dirtyFlags & 0x308L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, isShowVideoImage);
        }
        // All arguments after the URL are fixed constants; only the URL varies between passes.
        if ((dirtyFlags & 0x301L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView3, mLiveDetailViewModelMLiveDataBeanGetValueImgurl, (java.lang.String) null, 0, 0, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
        }
        // The buy row (slot 7), which also carries the buy click, is shown or hidden from
        // isShowBuyBtn.
        if ((dirtyFlags & 0x380L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, isShowBuyBtn);
        }
        // Writes the prefixed price into the slot-8 text view whenever price changes or the whole
        // binding is refreshed.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, price);
        }
        // Shows the raw notice text in tvNotice whether or not the notice row is visible, so the
        // text is ready when the row appears.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, mLiveDetailViewModelShowNoticeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLiveDetailViewModel.mLiveDataBean
        flag 1 (0x2L): mLiveDetailViewModel.price
        flag 2 (0x4L): mLiveDetailViewModel.showNoticeStr
        flag 3 (0x8L): mLiveDetailViewModel.isShowVideoImage
        flag 4 (0x10L): mLiveDetailViewModel.noLogin
        flag 5 (0x20L): mLiveDetailViewModel.isShowNotice
        flag 6 (0x40L): mLiveDetailViewModel.closeLoginGuide
        flag 7 (0x80L): mLiveDetailViewModel.isShowBuyBtn
        flag 8 (0x100L): mLiveDetailViewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): ((!isShowNotice) ? noLogin : false) is false
        flag 11 (0x800L): ((!isShowNotice) ? noLogin : false) is true
        flag 12 (0x1000L): isShowNotice is false
        flag 13 (0x2000L): isShowNotice is true
        flag 14 (0x4000L): (!isShowNotice) is false
        flag 15 (0x8000L): (!isShowNotice) is true
    */
}
