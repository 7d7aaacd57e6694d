/*
 * Keeps a bottom bar of four views (a time label, an icon, an original-price label and a
 * member-price label inside a LinearLayout) in step with a BottomVipViewModel and its nine
 * MutableLiveData fields. Setting the view model, or a change reported for any observed LiveData,
 * sets a bit in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the values behind the set bits, re-registers the
 * LiveData it reads, and pushes the results into the views. The constructor ends with
 * invalidateAll, so the first pass fills every view.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

/**
 * Each observed input owns one bit of mDirtyFlags, and every update mask in executeBindings is
 * that bit plus 0x600, so swapping the view model (0x200) or invalidating everything (0x400)
 * refreshes every view, while a single LiveData change refreshes only the views that depend on it.
 */
public class BottomVipViewBindingImpl extends BottomVipViewBinding {

    /**
     * Both lookup tables are null: no included layouts and no separately tracked ids are mapped,
     * so mapBindings fills the bindings array with just the root and the four bound children.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the vip_member_exclusive drawable when paymentMode is 1 and member_exclusive
     * otherwise, is shown or hidden by showExclusiveIcon, and runs goSaleClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows originalPriceStr, with visibility from showOriginalPriceTV, and runs originBuyClick
     * whatever the paymentMode.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows memberPriceStr; its background, text colour and clickability follow goodsExpireState
     * and isCanBuy, its visibility follows showMemberPriceTV, and its click command switches with
     * paymentMode.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    // bits 0-8: view model LiveData fields, 0x200: view model, 0x400: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the root and the four bound children into a 5-slot array, which the
     * private constructor unpacks by index.
     */
    public BottomVipViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of LiveData local field ids (0 to 8) observed here, matching
     * the cases in onFieldChange; slot 0 is the root LinearLayout that the superclass exposes as
     * lyBottom.
     */
    private BottomVipViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each tag is reset to null once its view has been taken from the bindings array; from
        // here on the fields are the references used.
        this.lyBottom.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root view with this binding before the first rebind is requested.
        setRootTag(root);
        // Sets the all-invalid bit so the first pass reads every input even with no view model
        // yet; with a null view model every text gets null, every boolean false and paymentMode 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x400 is inside every mask checked against the
                // stored flags, so any other pending bits would add nothing to the next pass.
                mDirtyFlags = 0x400L;
        }
        // Only schedules executeBindings; further changes made before that pass are merged through
        // the bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including one set by a LiveData change that has not
        // been bound yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, and its value must be a BottomVipViewModel or null; any
        // other type makes the cast throw ClassCastException.
        if (14 == variableId) {
            setMBottomVipViewModel((com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel) variable);
        }
        else {
            // Any other id leaves all state untouched and reports false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMBottomVipViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel MBottomVipViewModel) {
        // The field is written before the bit is set, so a pass that sees 0x200 also sees the new
        // model; the LiveData observed for the old model are swapped out only when executeBindings
        // calls updateLiveDataRegistration for ids 0 to 8.
        this.mMBottomVipViewModel = MBottomVipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 14 that setVariable matches, so observers of this binding's property
        // hear about the swap.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field id n to dirty bit 1 << n: for example id 5, the paymentMode LiveData
        // registered in executeBindings, sets 0x20, which lies inside the 0x620 mask that drives
        // the icon drawable and the member-price click command.
        switch (localFieldId) {
            case 0 :
                return onChangeMBottomVipViewModelGoodsExpireState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMBottomVipViewModelMemberPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMBottomVipViewModelIsCanBuy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMBottomVipViewModelOriginalPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMBottomVipViewModelShowMemberPriceTV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMBottomVipViewModelPaymentMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeMBottomVipViewModelTimeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMBottomVipViewModelShowOriginalPriceTV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMBottomVipViewModelShowExclusiveIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 8 are not observed here and report no change.
        return false;
    }
    private boolean onChangeMBottomVipViewModelGoodsExpireState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBottomVipViewModelGoodsExpireState, int fieldId) {
        // Only a whole-object change (BR._all), the id LiveData changes are reported with, marks
        // the bit and returns true; any other field id returns false without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelMemberPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> MBottomVipViewModelMemberPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelIsCanBuy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBottomVipViewModelIsCanBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelOriginalPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> MBottomVipViewModelOriginalPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelShowMemberPriceTV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBottomVipViewModelShowMemberPriceTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reaches further than the other field bits: besides paymentMode itself it re-picks
     * the icon drawable and which command the member-price label runs.
     */
    private boolean onChangeMBottomVipViewModelPaymentMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> MBottomVipViewModelPaymentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelTimeStr(androidx.lifecycle.MutableLiveData<java.lang.String> MBottomVipViewModelTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelShowOriginalPriceTV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBottomVipViewModelShowOriginalPriceTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBottomVipViewModelShowExclusiveIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBottomVipViewModelShowExclusiveIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a bit set by another thread while this pass runs lands in
        // the cleared field and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mBottomVipViewModelTimeStrGetValue = null;
        // The view model is read once into a local, so the whole pass works against one instance
        // even if the setter runs meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel mBottomVipViewModel = mMBottomVipViewModel;
        java.lang.String mBottomVipViewModelOriginalPriceStrGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelPaymentModeGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowOriginalPriceTVGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowExclusiveIconGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mBottomVipViewModelOriginBuyClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelIsCanBuyGetValue = false;
        java.lang.Integer mBottomVipViewModelPaymentModeGetValue = null;
        java.lang.String mBottomVipViewModelMemberPriceStrGetValue = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView2AndroidContextMboundView2AndroidDrawableVipMemberExclusiveMboundView2AndroidContextMboundView2AndroidDrawableMemberExclusive = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mBottomVipViewModelGoSaleClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelGoodsExpireStateGetValue = false;
        int mboundView4AndroidColorMboundView4AndroidColorColor_B9AFA8MboundView4AndroidColorColor_6E4606 = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand mBottomVipViewModelMemberBuyClick = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView4AndroidContextMboundView4AndroidDrawableBgExpiredMboundView4AndroidContextMboundView4AndroidDrawableBgMemberPrice = null;
        java.lang.Boolean mBottomVipViewModelShowExclusiveIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mBottomVipViewModelMemberPriceStr = null;
        java.lang.Boolean mBottomVipViewModelGoodsExpireStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mBottomVipViewModelOriginalPriceStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mBottomVipViewModelPaymentMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mBottomVipViewModelIsCanBuy = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mBottomVipViewModelGoodsExpireState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mBottomVipViewModelShowMemberPriceTV = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mBottomVipViewModelShowOriginalPriceTV = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mBottomVipViewModelShowExclusiveIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mBottomVipViewModelTimeStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowMemberPriceTVGetValue = false;
        java.lang.Boolean mBottomVipViewModelIsCanBuyGetValue = null;
        java.lang.Boolean mBottomVipViewModelShowMemberPriceTVGetValue = null;
        java.lang.Boolean mBottomVipViewModelShowOriginalPriceTVGetValue = null;
        boolean isMode3 = false;
        boolean isMode1 = false;

        // 0x7ff covers the nine field bits, the view-model bit and the invalidate-all bit; when
        // none is set, every mask below fails and nothing is updated.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The click commands are not LiveData, so they are re-read only when the view model
            // changes or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.originBuyClick
                        mBottomVipViewModelOriginBuyClick = mBottomVipViewModel.getOriginBuyClick();
                        // read mBottomVipViewModel.goSaleClick
                        mBottomVipViewModelGoSaleClick = mBottomVipViewModel.getGoSaleClick();
                    }
            }
            // A null view model leaves the LiveData null, its value null and the unboxed flag
            // false, so the non-expired background and colour are chosen.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.goodsExpireState
                        mBottomVipViewModelGoodsExpireState = mBottomVipViewModel.getGoodsExpireState();
                    }
                    // Ties local field id 0 to this LiveData, or to nothing when it is null, so
                    // later changes to it come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, mBottomVipViewModelGoodsExpireState);


                    if (mBottomVipViewModelGoodsExpireState != null) {
                        // read mBottomVipViewModel.goodsExpireState.getValue()
                        mBottomVipViewModelGoodsExpireStateGetValue = mBottomVipViewModelGoodsExpireState.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.goodsExpireState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelGoodsExpireStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelGoodsExpireStateGetValue);
                // Records which branch of the goodsExpireState choice was taken: 0x1000 and
                // 0x10000 when expired, 0x800 and 0x8000 otherwise; these bits exist only in the
                // local copy and are never stored in mDirtyFlags.
                if((dirtyFlags & 0x601L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelGoodsExpireStateGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.goodsExpireState.getValue()) ? @drawable/bg_expired : @drawable/bg_member_price
                    androidxAppcompatResourcesGetDrawableMboundView4AndroidContextMboundView4AndroidDrawableBgExpiredMboundView4AndroidContextMboundView4AndroidDrawableBgMemberPrice = ((androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelGoodsExpireStateGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_expired)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_member_price)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.goodsExpireState.getValue()) ? @color/color_B9AFA8 : @color/color_6E4606
                    mboundView4AndroidColorMboundView4AndroidColorColor_B9AFA8MboundView4AndroidColorColor_6E4606 = ((androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelGoodsExpireStateGetValue) ? (getColorFromResource(mboundView4, R.color.color_B9AFA8)) : (getColorFromResource(mboundView4, R.color.color_6E4606)));
            }
            // A null LiveData or a null value passes null to setText for the member-price label.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.memberPriceStr
                        mBottomVipViewModelMemberPriceStr = mBottomVipViewModel.getMemberPriceStr();
                    }
                    updateLiveDataRegistration(1, mBottomVipViewModelMemberPriceStr);


                    if (mBottomVipViewModelMemberPriceStr != null) {
                        // read mBottomVipViewModel.memberPriceStr.getValue()
                        mBottomVipViewModelMemberPriceStrGetValue = mBottomVipViewModelMemberPriceStr.getValue();
                    }
            }
            // A null isCanBuy value unboxes to false, which leaves the member-price label not
            // clickable at the 0x604 step.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.isCanBuy
                        mBottomVipViewModelIsCanBuy = mBottomVipViewModel.isCanBuy();
                    }
                    updateLiveDataRegistration(2, mBottomVipViewModelIsCanBuy);


                    if (mBottomVipViewModelIsCanBuy != null) {
                        // read mBottomVipViewModel.isCanBuy.getValue()
                        mBottomVipViewModelIsCanBuyGetValue = mBottomVipViewModelIsCanBuy.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.isCanBuy.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelIsCanBuyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelIsCanBuyGetValue);
            }
            // Only the string is read here; registration id 3 brings later edits back as bit 0x8.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.originalPriceStr
                        mBottomVipViewModelOriginalPriceStr = mBottomVipViewModel.getOriginalPriceStr();
                    }
                    updateLiveDataRegistration(3, mBottomVipViewModelOriginalPriceStr);


                    if (mBottomVipViewModelOriginalPriceStr != null) {
                        // read mBottomVipViewModel.originalPriceStr.getValue()
                        mBottomVipViewModelOriginalPriceStrGetValue = mBottomVipViewModelOriginalPriceStr.getValue();
                    }
            }
            // A missing value unboxes to false, which the 0x610 step passes to
            // ViewAdapter.isVisible for the member-price label.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.showMemberPriceTV
                        mBottomVipViewModelShowMemberPriceTV = mBottomVipViewModel.getShowMemberPriceTV();
                    }
                    updateLiveDataRegistration(4, mBottomVipViewModelShowMemberPriceTV);


                    if (mBottomVipViewModelShowMemberPriceTV != null) {
                        // read mBottomVipViewModel.showMemberPriceTV.getValue()
                        mBottomVipViewModelShowMemberPriceTVGetValue = mBottomVipViewModelShowMemberPriceTV.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.showMemberPriceTV.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowMemberPriceTVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelShowMemberPriceTVGetValue);
            }
            // safeUnbox turns a null mode into 0, so a missing mode counts as neither 1 nor 3 and
            // gets the member_exclusive drawable and originBuyClick; for example, mode 3 gives
            // isMode3 true and isMode1 false.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.paymentMode
                        mBottomVipViewModelPaymentMode = mBottomVipViewModel.getPaymentMode();
                    }
                    updateLiveDataRegistration(5, mBottomVipViewModelPaymentMode);


                    if (mBottomVipViewModelPaymentMode != null) {
                        // read mBottomVipViewModel.paymentMode.getValue()
                        mBottomVipViewModelPaymentModeGetValue = mBottomVipViewModelPaymentMode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.paymentMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelPaymentModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelPaymentModeGetValue);


                    // read 3 == androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.paymentMode.getValue())
                    isMode3 = 3 == androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelPaymentModeGetValue;
                    // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.paymentMode.getValue())
                    isMode1 = 1 == androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelPaymentModeGetValue;
                // Whenever the mode block runs, exactly one of 0x4000 and 0x2000 is set, so the
                // sections below fetch only the command that the chosen mode will use.
                if((dirtyFlags & 0x620L) != 0) {
                    if(isMode3) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x40000 marks mode 1 and 0x20000 any other mode; like the goodsExpireState bits,
                // they live only in the local copy.
                if((dirtyFlags & 0x620L) != 0) {
                    if(isMode1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.paymentMode.getValue()) ? @drawable/vip_member_exclusive : @drawable/member_exclusive
                    androidxAppcompatResourcesGetDrawableMboundView2AndroidContextMboundView2AndroidDrawableVipMemberExclusiveMboundView2AndroidContextMboundView2AndroidDrawableMemberExclusive = ((isMode1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.vip_member_exclusive)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.member_exclusive)));
            }
            // A null timeStr value is passed on to setText for the time label unchanged.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.timeStr
                        mBottomVipViewModelTimeStr = mBottomVipViewModel.getTimeStr();
                    }
                    updateLiveDataRegistration(6, mBottomVipViewModelTimeStr);


                    if (mBottomVipViewModelTimeStr != null) {
                        // read mBottomVipViewModel.timeStr.getValue()
                        mBottomVipViewModelTimeStrGetValue = mBottomVipViewModelTimeStr.getValue();
                    }
            }
            // Unboxed to false when missing; the 0x680 step uses it for the original-price label's
            // visibility.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.showOriginalPriceTV
                        mBottomVipViewModelShowOriginalPriceTV = mBottomVipViewModel.getShowOriginalPriceTV();
                    }
                    updateLiveDataRegistration(7, mBottomVipViewModelShowOriginalPriceTV);


                    if (mBottomVipViewModelShowOriginalPriceTV != null) {
                        // read mBottomVipViewModel.showOriginalPriceTV.getValue()
                        mBottomVipViewModelShowOriginalPriceTVGetValue = mBottomVipViewModelShowOriginalPriceTV.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.showOriginalPriceTV.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowOriginalPriceTVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelShowOriginalPriceTVGetValue);
            }
            // Drives the icon's visibility at the 0x700 step and is false when the view model or
            // the value is missing.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (mBottomVipViewModel != null) {
                        // read mBottomVipViewModel.showExclusiveIcon
                        mBottomVipViewModelShowExclusiveIcon = mBottomVipViewModel.getShowExclusiveIcon();
                    }
                    updateLiveDataRegistration(8, mBottomVipViewModelShowExclusiveIcon);


                    if (mBottomVipViewModelShowExclusiveIcon != null) {
                        // read mBottomVipViewModel.showExclusiveIcon.getValue()
                        mBottomVipViewModelShowExclusiveIconGetValue = mBottomVipViewModelShowExclusiveIcon.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.showExclusiveIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowExclusiveIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModelShowExclusiveIconGetValue);
            }
        }
        // Re-reads originBuyClick for any mode other than 3 even when the 0x600 block was skipped:
        // if only paymentMode changed (bit 0x20), the local would otherwise still be null when the
        // command is chosen below.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (mBottomVipViewModel != null) {
                    // read mBottomVipViewModel.originBuyClick
                    mBottomVipViewModelOriginBuyClick = mBottomVipViewModel.getOriginBuyClick();
                }
        }

        // memberBuyClick is read only here, so it is fetched only when the mode is 3.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (mBottomVipViewModel != null) {
                    // read mBottomVipViewModel.memberBuyClick
                    mBottomVipViewModelMemberBuyClick = mBottomVipViewModel.getMemberBuyClick();
                }
        }

        // Example: paymentMode 3 gives the member-price label memberBuyClick, while mode 1, mode 0
        // or a null mode gives it originBuyClick.
        com.km.kmbaselib.base.binding.commend.BindingCommand isMode3MBottomVipViewModelMemberBuyClickMBottomVipViewModelOriginBuyClick = null;
        if ((dirtyFlags & 0x620L) != 0) {

                // read 3 == androidx.databinding.ViewDataBinding.safeUnbox(mBottomVipViewModel.paymentMode.getValue()) ? mBottomVipViewModel.memberBuyClick : mBottomVipViewModel.originBuyClick
                isMode3MBottomVipViewModelMemberBuyClickMBottomVipViewModelOriginBuyClick = ((isMode3) ? (mBottomVipViewModelMemberBuyClick) : (mBottomVipViewModelOriginBuyClick));
        }
        // The time label changes only when timeStr, the view model or the invalidate-all bit is
        // dirty.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mBottomVipViewModelTimeStrGetValue);
        }
        // The icon drawable and the member-price click command both depend on paymentMode, so they
        // share its mask.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppcompatResourcesGetDrawableMboundView2AndroidContextMboundView2AndroidDrawableVipMemberExclusiveMboundView2AndroidContextMboundView2AndroidDrawableMemberExclusive);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, isMode3MBottomVipViewModelMemberBuyClickMBottomVipViewModelOriginBuyClick, false);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The icon's visibility has its own mask, 0x700, separate from the drawable choice, so
            // toggling showExclusiveIcon does not reload the drawable.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowExclusiveIconGetValue);
        }
        // The icon and the original-price label get their commands only on a view-model change;
        // the original-price label is given originBuyClick directly, not through the mode choice.
        if ((dirtyFlags & 0x600L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mBottomVipViewModelGoSaleClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mBottomVipViewModelOriginBuyClick, false);
        }
        // A null string from a missing view model or value is passed through to setText.
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mBottomVipViewModelOriginalPriceStrGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowOriginalPriceTVGetValue);
        }
        // Background and text colour both come from the goodsExpireState choice: bg_expired with
        // color_B9AFA8 when it is true, bg_member_price with color_6E4606 otherwise.
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidxAppcompatResourcesGetDrawableMboundView4AndroidContextMboundView4AndroidDrawableBgExpiredMboundView4AndroidContextMboundView4AndroidDrawableBgMemberPrice);
            this.mboundView4.setTextColor(mboundView4AndroidColorMboundView4AndroidColorColor_B9AFA8MboundView4AndroidColorColor_6E4606);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // In a full pass this runs after the member-price label's click command was attached
            // at the 0x620 step, so the clickable value written here is the last one this method
            // sets on that view.
            this.mboundView4.setClickable(androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelIsCanBuyGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mBottomVipViewModelMemberPriceStrGetValue);
        }
        // Last of the member-price updates; its visibility depends only on showMemberPriceTV and
        // on the view-model and invalidate-all bits.
        if ((dirtyFlags & 0x610L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxMBottomVipViewModelShowMemberPriceTVGetValue);
        }
    }
}
