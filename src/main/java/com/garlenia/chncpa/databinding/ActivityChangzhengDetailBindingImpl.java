/*
 * Binds a detail screen's views to a ChangzhengDetailViewModel through a 64-bit dirty-flag mask.
 * Setting the view model, or a change in any of its fifteen observed LiveData or list fields, sets
 * a bit and requests a rebind. executeBindings then takes a snapshot of the bits, re-reads only
 * the fields whose bits are set, and pushes texts, visibility, drawables, click commands and list
 * adapters onto the views. Bits 0 to 14 stand for the observed fields, 0x8000 for a new view model
 * and 0x10000 for a full refresh. Higher bits are set only inside a single bind pass, to record
 * which branch a conditional took.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

/**
 * Holds twelve layout views in private mboundView fields. It also fills the seven views declared
 * in the superclass, receiving them from the same bindings array in the constructor.
 */
public class ActivityChangzhengDetailBindingImpl extends ActivityChangzhengDetailBinding  {

    /**
     * Stays null because the layout has no included sub-layouts, so mapBindings has nothing extra
     * to inflate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 15 to 18 of the bindings array. These views are looked up by id
        // only and no expression writes to them. Slots 0 to 14 belong to views that carry binding
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.expandCB, 17);
        sViewsWithIds.put(R.id.ly_bottom, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field is named for its slot in the bindings array, so mboundView12 is
     * bindings[12]. Several of them receive more than one bound attribute in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Asks mapBindings for a 19-slot array, covering indices 0 to 18, so every index used below,
     * including the id-only slots 15 to 18, exists before the private constructor casts them.
     */
    public ActivityChangzhengDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChangzhengDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed here is the number of local observable fields. It matches localFieldId 0
        // to 14, which are handled in onFieldChange and registered in executeBindings, and it
        // sizes the base class's listener table.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag that mapBindings used to locate this view, so the tag is free once the
        // view has been stored in a field. Every bound view gets the same treatment below.
        this.expandTV.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.km.kmbaselib.widget.ScaleLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Without this call the views would
        // show layout defaults until the view model or a field changed. The all-ones field
        // initializer has already run by this point, and this call replaces that value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the value, so any pending field bits are dropped. Nothing is
        // lost by this, because every guard in executeBindings that writes to a view includes
        // 0x10000 in its mask. Each field is therefore re-read on the next pass anyway.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Leaves the actual binding to the base class's scheduling; the views change only later,
        // inside executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is a field bit, the view model bit 0x8000
            // or the full-refresh bit 0x10000. executeBindings clears the mask to zero, so after a
            // bind this returns false until another change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the only one this layout accepts. The same id is passed to
        // notifyPropertyChanged in the setter. For any other id the method returns false, so a
        // generic caller can tell that the variable was not applied.
        if (15 == variableId) {
            setMChangzhengDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChangzhengDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMChangzhengDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChangzhengDetailViewModel MChangzhengDetailViewModel) {
        this.mMChangzhengDetailViewModel = MChangzhengDetailViewModel;
        synchronized(this) {
            // Bit 0x8000 appears in every field guard of executeBindings, as 0x18000 combined with
            // the field's own bit. Replacing the model therefore re-reads every field and
            // re-registers every observer against the new model's objects.
            mDirtyFlags |= 0x8000L;
        }
        // Tells anyone observing this binding as an Observable that variable 15 changed. This is
        // separate from the rebind request below.
        notifyPropertyChanged(15);
        // Calls the superclass's requestRebind directly, so the override in this class is not
        // involved.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the first argument given to updateLiveDataRegistration or
        // updateRegistration in executeBindings. Case 0 is dataIsEmpty, registered with id 0, and
        // so on up to 14 for netIsError. Adding an observed field means using a new id in both
        // places and raising the 15 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeMChangzhengDetailViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMChangzhengDetailViewModelOriginalPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMChangzhengDetailViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMChangzhengDetailViewModelGoodsExpireState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMChangzhengDetailViewModelTimestr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMChangzhengDetailViewModelImgaeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMChangzhengDetailViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel>) object, fieldId);
            case 7 :
                return onChangeMChangzhengDetailViewModelShowOriginalPriceTV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMChangzhengDetailViewModelShowMemberPriceTV((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMChangzhengDetailViewModelPaymentMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeMChangzhengDetailViewModelIsCanBuy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeMChangzhengDetailViewModelShowExclusiveIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMChangzhengDetailViewModelMemberPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMChangzhengDetailViewModelMColumnDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeMChangzhengDetailViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown ids return false. The base class then treats the notification as causing no
        // change and schedules no rebind.
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId (dataIsEmpty gets 0x1) only when the notification
     * carries BR._all. Returning true makes the base class request a rebind. Notifications with
     * any other field id return false and change nothing.
     */
    private boolean onChangeMChangzhengDetailViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelDataIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelOriginalPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelOriginalPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * goodsExpireState has bit 0x8. The guard 0x18008 in executeBindings tests that bit together
     * with the model bit and the full-refresh bit, and it decides the background of mboundView12.
     */
    private boolean onChangeMChangzhengDetailViewModelGoodsExpireState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelGoodsExpireState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelTimestr(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelTimestr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelImgaeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelImgaeUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list is an ObservableArrayList rather than LiveData, so it is registered with
     * updateRegistration instead of updateLiveDataRegistration. Its bit 0x40 leads to the adapter
     * block guarded by 0x18040.
     */
    private boolean onChangeMChangzhengDetailViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel> MChangzhengDetailViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelShowOriginalPriceTV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowOriginalPriceTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelShowMemberPriceTV(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowMemberPriceTV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * paymentMode has bit 0x200. That one bit drives three outputs on two views: the badge
     * drawable of mboundView10, and the click command of mboundView12 through the derived bits set
     * during binding.
     */
    private boolean onChangeMChangzhengDetailViewModelPaymentMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> MChangzhengDetailViewModelPaymentMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelIsCanBuy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelIsCanBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelShowExclusiveIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowExclusiveIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelMemberPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelMemberPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengDetailViewModelMColumnDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelMColumnDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * netIsError has bit 0x4000, the highest field bit. Below it are bits 0x1 to 0x2000 for the
     * other fields; above it are 0x8000 for the model and 0x10000 for a full refresh.
     */
    private boolean onChangeMChangzhengDetailViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelNetIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change that arrives while the
        // views are being updated sets a fresh bit. That change then triggers another pass instead
        // of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelDataIsEmpty = null;
        java.lang.Boolean MChangzhengDetailViewModelDataIsEmptyGetValue = null;
        boolean MChangzhengDetailViewModelDataIsEmptyGetValue2 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelOriginalPriceStr = null;
        java.lang.String MChangzhengDetailViewModelOriginalPriceStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelTitle = null;
        java.lang.String MChangzhengDetailViewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelGoodsExpireState = null;
        java.lang.Boolean MChangzhengDetailViewModelGoodsExpireStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelGoodsExpireStateGetValue = false;
        android.graphics.drawable.Drawable MChangzhengDetailViewModelGoodsExpireStateGetValueBooleanTrueDrawableBgExpiredDrawableBgMemberPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelTimestr = null;
        java.lang.String MChangzhengDetailViewModelTimestrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelImgaeUrl = null;
        java.lang.String MChangzhengDetailViewModelImgaeUrlGetValue = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel> MChangzhengDetailViewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowOriginalPriceTV = null;
        java.lang.Boolean MChangzhengDetailViewModelShowOriginalPriceTVGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowOriginalPriceTVGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowMemberPriceTV = null;
        java.lang.Boolean MChangzhengDetailViewModelShowMemberPriceTVGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowMemberPriceTVGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> MChangzhengDetailViewModelPaymentMode = null;
        java.lang.Integer MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue = null;
        int MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue1 = 0;
        boolean MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue2 = false;
        boolean paymentModeInt2Int = false;
        android.graphics.drawable.Drawable MChangzhengDetailViewModelPaymentModeInt1DrawableVipMemberExclusiveDrawableMemberExclusive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelIsCanBuy = null;
        java.lang.Boolean MChangzhengDetailViewModelIsCanBuyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelIsCanBuyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelShowExclusiveIcon = null;
        java.lang.Boolean MChangzhengDetailViewModelShowExclusiveIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowExclusiveIconGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelMemberPriceStr = null;
        java.lang.String MChangzhengDetailViewModelMemberPriceStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MChangzhengDetailViewModelColumnDesc = null;
        java.lang.String MChangzhengDetailViewModelColumnDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChangzhengDetailViewModelNetIsError = null;
        java.lang.Boolean MChangzhengDetailViewModelNetIsErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelNetIsErrorGetValue = false;
        java.lang.String MChangzhengDetailViewModelNetIsErrorGetValueStringNoNetShowStringNoDataShow = null;
        android.graphics.drawable.Drawable MChangzhengDetailViewModelNetIsErrorGetValueBooleanTrueDrawableIcNoNetShowDrawableIcNoDataShow = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> MChangzhengDetailViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelGoSaleClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelToMoreClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelToVideoClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MChangzhengDetailViewModelOriginBuyClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand MChangzhengDetailViewModelMemberBuyClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand MChangzhengDetailViewModelPaymentModeInt3MemberBuyClickOriginBuyClick = null;


        // 0x1ffff covers bits 0 to 16, meaning every field, the model and the full refresh. If
        // none of them is set, no value is read, and only the derived-bit blocks below could run.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // The BindingCommand getters are not observed. They are re-read only when the model is
            // replaced or everything is invalidated, so a command swapped inside the same model
            // reaches its view only after the next full or model rebind.
            if ((dirtyFlags & 0x18000L) != 0) {

                    // With a null model every command stays null, and null commands are handed to
                    // the click adapters at the end.
                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.onRefresh
                        MChangzhengDetailViewModelOnRefresh = mMChangzhengDetailViewModel.getOnRefresh();
                        // read mChangzhengDetailViewModel.originBuyClick
                        MChangzhengDetailViewModelOriginBuyClick = mMChangzhengDetailViewModel.getOriginBuyClick();
                        // read mChangzhengDetailViewModel.dataIsEmptyRefreshClick
                        MChangzhengDetailViewModelDataIsEmptyRefreshClick = mMChangzhengDetailViewModel.getDataIsEmptyRefreshClick();
                        // read mChangzhengDetailViewModel.toMoreClick
                        MChangzhengDetailViewModelToMoreClick = mMChangzhengDetailViewModel.getToMoreClick();
                        // read mChangzhengDetailViewModel.finishClick
                        MChangzhengDetailViewModelFinishClick = mMChangzhengDetailViewModel.getFinishClick();
                        // read mChangzhengDetailViewModel.toVideoClick
                        MChangzhengDetailViewModelToVideoClick = mMChangzhengDetailViewModel.getToVideoClick();
                        // read mChangzhengDetailViewModel.goSaleClick
                        MChangzhengDetailViewModelGoSaleClick = mMChangzhengDetailViewModel.getGoSaleClick();
                    }
            }
            // Example of the guard pattern: 0x18001 is bit 0 (dataIsEmpty) plus 0x8000 (new model)
            // plus 0x10000 (full refresh). Any one of the three makes the field be read again.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.dataIsEmpty
                        MChangzhengDetailViewModelDataIsEmpty = mMChangzhengDetailViewModel.getDataIsEmpty();
                    }
                    // Runs even when the model is null. It then detaches the observer from the old
                    // LiveData, so a discarded model can no longer trigger rebinds here. LiveData
                    // is observed only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, MChangzhengDetailViewModelDataIsEmpty);


                    // getValue can be null before the ViewModel posts anything. safeUnbox then
                    // turns a null Boolean into false, so the empty-state container is hidden
                    // until dataIsEmpty becomes true.
                    if (MChangzhengDetailViewModelDataIsEmpty != null) {
                        // read mChangzhengDetailViewModel.dataIsEmpty.getValue()
                        MChangzhengDetailViewModelDataIsEmptyGetValue = MChangzhengDetailViewModelDataIsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.dataIsEmpty.getValue())
                    MChangzhengDetailViewModelDataIsEmptyGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelDataIsEmptyGetValue);
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.originalPriceStr
                        MChangzhengDetailViewModelOriginalPriceStr = mMChangzhengDetailViewModel.getOriginalPriceStr();
                    }
                    updateLiveDataRegistration(1, MChangzhengDetailViewModelOriginalPriceStr);


                    if (MChangzhengDetailViewModelOriginalPriceStr != null) {
                        // read mChangzhengDetailViewModel.originalPriceStr.getValue()
                        MChangzhengDetailViewModelOriginalPriceStrGetValue = MChangzhengDetailViewModelOriginalPriceStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.title
                        MChangzhengDetailViewModelTitle = mMChangzhengDetailViewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, MChangzhengDetailViewModelTitle);


                    if (MChangzhengDetailViewModelTitle != null) {
                        // read mChangzhengDetailViewModel.title.getValue()
                        MChangzhengDetailViewModelTitleGetValue = MChangzhengDetailViewModelTitle.getValue();
                    }
            }
            // goodsExpireState chooses one of two backgrounds for mboundView12. A true value
            // selects bg_expired; false or null selects bg_member_price. The drawables are loaded
            // with mboundView12's context.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.goodsExpireState
                        MChangzhengDetailViewModelGoodsExpireState = mMChangzhengDetailViewModel.getGoodsExpireState();
                    }
                    updateLiveDataRegistration(3, MChangzhengDetailViewModelGoodsExpireState);


                    if (MChangzhengDetailViewModelGoodsExpireState != null) {
                        // read mChangzhengDetailViewModel.goodsExpireState.getValue()
                        MChangzhengDetailViewModelGoodsExpireStateGetValue = MChangzhengDetailViewModelGoodsExpireState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.goodsExpireState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelGoodsExpireStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelGoodsExpireStateGetValue);

                // Records which branch was taken in the local copy only: 0x100000 for true,
                // 0x80000 for false. These bits never reach mDirtyFlags, and no later guard in
                // this method tests them.
                if((dirtyFlags & 0x18008L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelGoodsExpireStateGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.goodsExpireState.getValue()) ? @drawable/bg_expired : @drawable/bg_member_price
                    MChangzhengDetailViewModelGoodsExpireStateGetValueBooleanTrueDrawableBgExpiredDrawableBgMemberPrice
                        = androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelGoodsExpireStateGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_expired) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.bg_member_price);
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.timestr
                        MChangzhengDetailViewModelTimestr = mMChangzhengDetailViewModel.getTimestr();
                    }
                    updateLiveDataRegistration(4, MChangzhengDetailViewModelTimestr);


                    if (MChangzhengDetailViewModelTimestr != null) {
                        // read mChangzhengDetailViewModel.timestr.getValue()
                        MChangzhengDetailViewModelTimestrGetValue = MChangzhengDetailViewModelTimestr.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.imgaeUrl
                        MChangzhengDetailViewModelImgaeUrl = mMChangzhengDetailViewModel.getImgaeUrl();
                    }
                    updateLiveDataRegistration(5, MChangzhengDetailViewModelImgaeUrl);


                    if (MChangzhengDetailViewModelImgaeUrl != null) {
                        // read mChangzhengDetailViewModel.imgaeUrl.getValue()
                        MChangzhengDetailViewModelImgaeUrlGetValue = MChangzhengDetailViewModelImgaeUrl.getValue();
                    }
            }
            // The list and the itemBinding are read together because the adapter call needs both.
            // Only the list is registered for changes, so a new itemBinding inside the same model
            // is picked up only on a model or full rebind.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.observableList
                        MChangzhengDetailViewModelObservableList = mMChangzhengDetailViewModel.getObservableList();
                        // read mChangzhengDetailViewModel.itemBinding
                        itemBinding = mMChangzhengDetailViewModel.getItemBinding();
                    }
                    // Registers the list under id 6. Passing null when the model is null removes
                    // the previous list's listener.
                    updateRegistration(6, MChangzhengDetailViewModelObservableList);
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.showOriginalPriceTV
                        MChangzhengDetailViewModelShowOriginalPriceTV = mMChangzhengDetailViewModel.getShowOriginalPriceTV();
                    }
                    updateLiveDataRegistration(7, MChangzhengDetailViewModelShowOriginalPriceTV);


                    if (MChangzhengDetailViewModelShowOriginalPriceTV != null) {
                        // read mChangzhengDetailViewModel.showOriginalPriceTV.getValue()
                        MChangzhengDetailViewModelShowOriginalPriceTVGetValue = MChangzhengDetailViewModelShowOriginalPriceTV.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.showOriginalPriceTV.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowOriginalPriceTVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelShowOriginalPriceTVGetValue);
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.showMemberPriceTV
                        MChangzhengDetailViewModelShowMemberPriceTV = mMChangzhengDetailViewModel.getShowMemberPriceTV();
                    }
                    updateLiveDataRegistration(8, MChangzhengDetailViewModelShowMemberPriceTV);


                    if (MChangzhengDetailViewModelShowMemberPriceTV != null) {
                        // read mChangzhengDetailViewModel.showMemberPriceTV.getValue()
                        MChangzhengDetailViewModelShowMemberPriceTVGetValue = MChangzhengDetailViewModelShowMemberPriceTV.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.showMemberPriceTV.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowMemberPriceTVGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelShowMemberPriceTVGetValue);
            }
            // paymentMode is unboxed with safeUnbox, so null becomes 0. Example: a value of 1 sets
            // the ==1 flag and vip_member_exclusive; 3 sets the ==3 flag; 0 or null sets neither,
            // giving member_exclusive and originBuyClick.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.paymentMode
                        MChangzhengDetailViewModelPaymentMode = mMChangzhengDetailViewModel.getPaymentMode();
                    }
                    updateLiveDataRegistration(9, MChangzhengDetailViewModelPaymentMode);


                    if (MChangzhengDetailViewModelPaymentMode != null) {
                        // read mChangzhengDetailViewModel.paymentMode.getValue()
                        MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue = MChangzhengDetailViewModelPaymentMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.paymentMode.getValue())
                    MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue);


                    // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.paymentMode.getValue())
                    MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue2 = (MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue1) == (1);
                    // read 3 == androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.paymentMode.getValue())
                    paymentModeInt2Int = (MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue1) == (3);
                // Stores the outcome of the ==1 test as 0x400000 when true or 0x200000 when false.
                // As with the expiry branch, these bits stay in this local copy.
                if((dirtyFlags & 0x18200L) != 0) {
                    if(MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // Stores the outcome of the ==3 test. 0x4000000 means true and leads to
                    // reading memberBuyClick below; 0x2000000 means false and leads to reading
                    // originBuyClick. Exactly one of the two is set whenever paymentMode was
                    // evaluated.
                    if((dirtyFlags & 0x18200L) != 0) {
                    if(paymentModeInt2Int) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read 1 == androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.paymentMode.getValue()) ? @drawable/vip_member_exclusive : @drawable/member_exclusive
                    MChangzhengDetailViewModelPaymentModeInt1DrawableVipMemberExclusiveDrawableMemberExclusive
                        = MChangzhengDetailViewModelPaymentModeAndroidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelPaymentModeGetValue2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.vip_member_exclusive) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.member_exclusive);
            }
            // isCanBuy is read through isCanBuy(), not a get-prefixed getter. Its unboxed value
            // later sets whether mboundView12 accepts clicks. A null value gives false, which
            // makes it not clickable.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.isCanBuy
                        MChangzhengDetailViewModelIsCanBuy = mMChangzhengDetailViewModel.isCanBuy();
                    }
                    updateLiveDataRegistration(10, MChangzhengDetailViewModelIsCanBuy);


                    if (MChangzhengDetailViewModelIsCanBuy != null) {
                        // read mChangzhengDetailViewModel.isCanBuy.getValue()
                        MChangzhengDetailViewModelIsCanBuyGetValue = MChangzhengDetailViewModelIsCanBuy.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.isCanBuy.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelIsCanBuyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelIsCanBuyGetValue);
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.showExclusiveIcon
                        MChangzhengDetailViewModelShowExclusiveIcon = mMChangzhengDetailViewModel.getShowExclusiveIcon();
                    }
                    updateLiveDataRegistration(11, MChangzhengDetailViewModelShowExclusiveIcon);


                    if (MChangzhengDetailViewModelShowExclusiveIcon != null) {
                        // read mChangzhengDetailViewModel.showExclusiveIcon.getValue()
                        MChangzhengDetailViewModelShowExclusiveIconGetValue = MChangzhengDetailViewModelShowExclusiveIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.showExclusiveIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowExclusiveIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelShowExclusiveIconGetValue);
            }
            // 0x19000 is bit 0x1000 (memberPriceStr) plus the model and full-refresh bits. It
            // controls only the text of mboundView12, not its other attributes.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.memberPriceStr
                        MChangzhengDetailViewModelMemberPriceStr = mMChangzhengDetailViewModel.getMemberPriceStr();
                    }
                    updateLiveDataRegistration(12, MChangzhengDetailViewModelMemberPriceStr);


                    if (MChangzhengDetailViewModelMemberPriceStr != null) {
                        // read mChangzhengDetailViewModel.memberPriceStr.getValue()
                        MChangzhengDetailViewModelMemberPriceStrGetValue = MChangzhengDetailViewModelMemberPriceStr.getValue();
                    }
            }
            // mColumnDesc is read through getMColumnDesc and registered under id 13. Its value
            // ends up as the text of expandTV.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.mColumnDesc
                        MChangzhengDetailViewModelColumnDesc = mMChangzhengDetailViewModel.getMColumnDesc();
                    }
                    updateLiveDataRegistration(13, MChangzhengDetailViewModelColumnDesc);


                    if (MChangzhengDetailViewModelColumnDesc != null) {
                        // read mChangzhengDetailViewModel.mColumnDesc.getValue()
                        MChangzhengDetailViewModelColumnDescGetValue = MChangzhengDetailViewModelColumnDesc.getValue();
                    }
            }
            // netIsError drives both the text and the top drawable of mboundView14. A null value
            // unboxes to false, so the screen shows the no-data choice, not the no-network one,
            // until an error is posted.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (mMChangzhengDetailViewModel != null) {
                        // read mChangzhengDetailViewModel.netIsError
                        MChangzhengDetailViewModelNetIsError = mMChangzhengDetailViewModel.getNetIsError();
                    }
                    updateLiveDataRegistration(14, MChangzhengDetailViewModelNetIsError);


                    if (MChangzhengDetailViewModelNetIsError != null) {
                        // read mChangzhengDetailViewModel.netIsError.getValue()
                        MChangzhengDetailViewModelNetIsErrorGetValue = MChangzhengDetailViewModelNetIsError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.netIsError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MChangzhengDetailViewModelNetIsErrorGetValue);

                // Sets two derived bits per branch: 0x40000 and 0x1000000 when true, 0x20000 and
                // 0x800000 when false. They affect nothing outside this pass.
                if((dirtyFlags & 0x1c000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.netIsError.getValue()) ? no-network text : no-data text
                    MChangzhengDetailViewModelNetIsErrorGetValueStringNoNetShowStringNoDataShow = androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelNetIsErrorGetValue ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.netIsError.getValue()) ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    MChangzhengDetailViewModelNetIsErrorGetValueBooleanTrueDrawableIcNoNetShowDrawableIcNoDataShow = androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelNetIsErrorGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_no_net_show) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_no_data_show);
            }
        }
        // Reached only when paymentMode was evaluated as not equal to 3, or the field was not read
        // at all. originBuyClick may already have been fetched in the 0x18000 block; reading it
        // again here gives it a value when only paymentMode changed.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (mMChangzhengDetailViewModel != null) {
                    // read mChangzhengDetailViewModel.originBuyClick
                    MChangzhengDetailViewModelOriginBuyClick = mMChangzhengDetailViewModel.getOriginBuyClick();
                }
        }
        // memberBuyClick is fetched only when paymentMode is 3. Otherwise it stays null, and the
        // ternary below ignores it.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (mMChangzhengDetailViewModel != null) {
                    // read mChangzhengDetailViewModel.memberBuyClick
                    MChangzhengDetailViewModelMemberBuyClick = mMChangzhengDetailViewModel.getMemberBuyClick();
                }
        }

        // Chooses the command for mboundView12. Example: paymentMode 3 gives memberBuyClick; 1, 2
        // or null gives originBuyClick. This result is computed only when paymentMode or the model
        // changed, and the view write below uses the same guard.
        if ((dirtyFlags & 0x18200L) != 0) {

            // read 3 == androidx.databinding.ViewDataBinding.safeUnbox(mChangzhengDetailViewModel.paymentMode.getValue()) ? mChangzhengDetailViewModel.memberBuyClick : mChangzhengDetailViewModel.originBuyClick
            MChangzhengDetailViewModelPaymentModeInt3MemberBuyClickOriginBuyClick = (paymentModeInt2Int) ? MChangzhengDetailViewModelMemberBuyClick : MChangzhengDetailViewModelOriginBuyClick;
        }
        // The view-write phase begins here. Each guard repeats the mask that was used to compute
        // its value, so a view is touched only when the value it shows may have changed.
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandTV, MChangzhengDetailViewModelColumnDescGetValue);
        }
        // Runs only on a full refresh such as the first bind, because the line manager takes a
        // constant and does not depend on the model. Replacing the view model does not re-apply
        // it.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        // The adapter is given the model's itemBinding and list, with null for the optional
        // adapter, item ids, view-holder factory and diff config. With a null model, both the list
        // and the itemBinding passed are null.
        if ((dirtyFlags & 0x18040L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, itemBinding, MChangzhengDetailViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // Attaches the non-observed commands to their views: mSmartRefreshLayout takes onRefresh;
        // click commands go to mboundView1 (finishClick), mboundView10 (goSaleClick), mboundView11
        // (originBuyClick), mboundView13 (dataIsEmptyRefreshClick), mboundView2 (toMoreClick) and
        // mboundView4 (toVideoClick).
        if ((dirtyFlags & 0x18000L) != 0) {

            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, MChangzhengDetailViewModelOnRefresh, null);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, MChangzhengDetailViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView10, MChangzhengDetailViewModelGoSaleClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, MChangzhengDetailViewModelOriginBuyClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView13, MChangzhengDetailViewModelDataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, MChangzhengDetailViewModelToMoreClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, MChangzhengDetailViewModelToVideoClick, false);
        }
        // mboundView10 takes its drawable from paymentMode here and its visibility from
        // showExclusiveIcon in the next block. Its click command was set in the command block
        // above, so three independent bit groups control this one view.
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, MChangzhengDetailViewModelPaymentModeInt1DrawableVipMemberExclusiveDrawableMemberExclusive);
            // mboundView12's click command follows paymentMode, not the command block. Replacing
            // the model reaches both code paths, since 0x18200 includes the model bit.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView12, MChangzhengDetailViewModelPaymentModeInt3MemberBuyClickOriginBuyClick, false);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Visibility of the exclusive badge follows showExclusiveIcon. A null value unboxes to
            // false before it is passed on.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowExclusiveIconGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, MChangzhengDetailViewModelOriginalPriceStrGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The original-price text in mboundView11 gets its content from originalPriceStr and
            // its visibility from showOriginalPriceTV. The two have separate bits, so they update
            // independently.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowOriginalPriceTVGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Applies the background drawable chosen from goodsExpireState: bg_expired when true,
            // otherwise bg_member_price.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, MChangzhengDetailViewModelGoodsExpireStateGetValueBooleanTrueDrawableBgExpiredDrawableBgMemberPrice);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Only clickability changes here. The click command already attached to mboundView12
            // stays in place while isCanBuy is false.
            this.mboundView12.setClickable(androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelIsCanBuyGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, MChangzhengDetailViewModelMemberPriceStrGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxMChangzhengDetailViewModelShowMemberPriceTVGetValue);
        }
        // Shows the empty-state container when dataIsEmpty is true. Its refresh click was attached
        // in the command block.
        if ((dirtyFlags & 0x18001L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView13, MChangzhengDetailViewModelDataIsEmptyGetValue2);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // The icon and the message are set together from the same netIsError value, so they
            // always match: ic_no_net_show with the first string, or ic_no_data_show with the
            // second.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView14, MChangzhengDetailViewModelNetIsErrorGetValueBooleanTrueDrawableIcNoNetShowDrawableIcNoDataShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, MChangzhengDetailViewModelNetIsErrorGetValueStringNoNetShowStringNoDataShow);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Loads imgaeUrl into mboundView5 and passes R.mipmap.ic_defult_img169 in two argument
            // positions. Because safeUnbox is not involved, a null URL is passed through as null.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView5, MChangzhengDetailViewModelImgaeUrlGetValue, null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Title and time text come from LiveData with their own bits, 0x4 and 0x10. A change
            // to one rewrites only its own TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, MChangzhengDetailViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, MChangzhengDetailViewModelTimestrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
