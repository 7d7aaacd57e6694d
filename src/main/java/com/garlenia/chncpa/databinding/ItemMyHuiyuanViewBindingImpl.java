/*
 * Binds a TemplateItemSaleViewModel, set through setMSaleModel, to a row holding a LinearLayout,
 * four text views and an image, and keeps five of the model's MutableLiveData fields observed.
 * Each LiveData field owns a dirty bit from 0x1 to 0x10, the model itself owns 0x20, and a full
 * rebind uses 0x40. onFieldChange sets the matching bit when a field's value changes.
 * executeBindings reads only the groups whose own bit, 0x20 or 0x40 is set, re-registering each
 * LiveData in its slot before writing the affected views. Flag updates in the methods are made
 * under the instance lock.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a TemplateItemSaleViewModel to one rule of the membership card: its package name, the
 * three price texts (the saving shown by isXianshi), the state image, and the row's tap.
 */
public class ItemMyHuiyuanViewBindingImpl extends ItemMyHuiyuanViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id, so all six views come from the tag-based slots 0 to 5 of the
     * mapBindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemMyHuiyuanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root LinearLayout in slot 0 plus five child views in slots 1 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyHuiyuanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: dazhePrice, yuanlaiPrice, lijianPrice, isXianshi and myStatus.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's tag once it is captured, so the layout's binding markers do not stay
        // on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets only 0x40 and schedules a pass. That bit satisfies every group's mask, so the first
        // executeBindings reads the model and registers all five LiveData fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any partial bits, because 0x40 already covers them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the seven bits still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 77, the one setMSaleModel notifies; any other id returns false. A value
        // that is not a TemplateItemSaleViewModel fails the cast.
        if (77 == variableId) {
            setMSaleModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMSaleModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel MSaleModel) {
        this.mMSaleModel = MSaleModel;
        synchronized(this) {
            // Sets 0x20, which is part of every group mask from 0x60 to 0x70. The next pass
            // therefore reads every field from the new model and moves each LiveData registration
            // over to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // dazhePrice, 1 yuanlaiPrice, 2 lijianPrice, 3 isXianshi and 4 myStatus. A true result
        // makes ViewDataBinding request a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                // Each cast matches the LiveData type that executeBindings registered in that
                // slot.
                return onChangeMSaleModelDazhePrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMSaleModelYuanlaiPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMSaleModelLijianPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMSaleModelIsXianshi((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMSaleModelMyStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSaleModelDazhePrice(androidx.lifecycle.MutableLiveData<java.lang.String> MSaleModelDazhePrice, int fieldId) {
        // Only fieldId 0 (the value changed) marks this field's bit; the other four handlers do
        // the same with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind in which only the views tied to bit 0x1 are
            // rewritten, here mboundView2.
            return true;
        }
        return false;
    }
    private boolean onChangeMSaleModelYuanlaiPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MSaleModelYuanlaiPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSaleModelLijianPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MSaleModelLijianPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSaleModelIsXianshi(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MSaleModelIsXianshi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSaleModelMyStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MSaleModelMyStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model once, so the whole pass uses one model even if setMSaleModel runs
        // meanwhile. Every local starts at null, false or 0, so a missing model or value leaves
        // its read at those defaults.
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel mSaleModel = mMSaleModel;
        com.km.kmbaselib.business.bean.requset.Rule mSaleModelMRulesData = null;
        java.lang.String mSaleModelMRulesDataPackageName = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSaleModelMybuyClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSaleModelDazhePrice = null;
        java.lang.String mSaleModelDazhePriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSaleModelYuanlaiPrice = null;
        java.lang.String mSaleModelYuanlaiPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSaleModelLijianPrice = null;
        java.lang.String mSaleModelLijianPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mSaleModelIsXianshi = null;
        boolean mSaleModelIsXianshiGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mSaleModelMyStatus = null;
        int mSaleModelMyStatusGetValue = 0;

        // Bits 0x1 to 0x10 are the five LiveData fields, 0x20 the view model and 0x40 a full
        // rebind; each group below is read when its own bit, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Reads the model's plain properties, which are not observed: only 0x20 or 0x40
            // refreshes the rules data, its package name and the click command.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.mRulesData
                        mSaleModelMRulesData = mSaleModel.getMRulesData();
                        // read mSaleModel.mybuyClick
                        mSaleModelMybuyClick = mSaleModel.getMybuyClick();
                    }


                // A model without rules data leaves the package name null.
                if (mSaleModelMRulesData != null) {
                    // read mSaleModel.mRulesData.packageName
                    mSaleModelMRulesDataPackageName = mSaleModelMRulesData.getPackageName();
                }
            }
            // Mask 0x61 is dazhePrice's own bit 0x1 together with the model bit 0x20 and the
            // full-rebind bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.dazhePrice
                        mSaleModelDazhePrice = mSaleModel.getDazhePrice();
                    }
                    // Runs even when the model is null. Registering null in slot 0 drops the
                    // observer on a previous model's LiveData, and 0 is the localFieldId that
                    // onFieldChange later receives.
                    updateLiveDataRegistration(0, mSaleModelDazhePrice);


                if (mSaleModelDazhePrice != null) {
                    // read mSaleModel.dazhePrice.getValue()
                    mSaleModelDazhePriceGetValue = mSaleModelDazhePrice.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.yuanlaiPrice
                        mSaleModelYuanlaiPrice = mSaleModel.getYuanlaiPrice();
                    }
                    // Slot 1 pairs with bit 0x2 in onFieldChange; it is re-registered whenever the
                    // model changes, just like slot 0.
                    updateLiveDataRegistration(1, mSaleModelYuanlaiPrice);


                if (mSaleModelYuanlaiPrice != null) {
                    // read mSaleModel.yuanlaiPrice.getValue()
                    mSaleModelYuanlaiPriceGetValue = mSaleModelYuanlaiPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.lijianPrice
                        mSaleModelLijianPrice = mSaleModel.getLijianPrice();
                    }
                    updateLiveDataRegistration(2, mSaleModelLijianPrice);


                if (mSaleModelLijianPrice != null) {
                    // read mSaleModel.lijianPrice.getValue()
                    mSaleModelLijianPriceGetValue = mSaleModelLijianPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.isXianshi
                        mSaleModelIsXianshi = mSaleModel.isXianshi();
                    }
                    updateLiveDataRegistration(3, mSaleModelIsXianshi);


                // read mSaleModel.isXianshi.getValue()
                mSaleModelIsXianshiGetValue = ViewDataBinding.safeUnbox(mSaleModelIsXianshi != null ? mSaleModelIsXianshi.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mSaleModel != null) {
                        // read mSaleModel.myStatus
                        mSaleModelMyStatus = mSaleModel.getMyStatus();
                    }
                    updateLiveDataRegistration(4, mSaleModelMyStatus);


                // read mSaleModel.myStatus.getValue()
                mSaleModelMyStatusGetValue = ViewDataBinding.safeUnbox(mSaleModelMyStatus != null ? mSaleModelMyStatus.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // The tap on the whole row shows this rule's description on the screen.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mSaleModelMybuyClick, false);
            // mboundView1 shows the rule's package name, which is null when the model or its rules
            // data is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mSaleModelMRulesDataPackageName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView2 gets dazhePrice, mboundView3 gets yuanlaiPrice and mboundView4 gets
            // lijianPrice; a null value reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mSaleModelDazhePriceGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mSaleModelYuanlaiPriceGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mSaleModelLijianPriceGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView4 is both the lijianPrice text and the view whose visibility follows
            // isXianshi, so bits 0x4 and 0x8 act on the same view independently.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, mSaleModelIsXianshiGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The integer status goes to ImageViewAdapter.setSrc unchanged.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setSrc(this.mboundView5, mSaleModelMyStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSaleModel.dazhePrice
        flag 1 (0x2L): mSaleModel.yuanlaiPrice
        flag 2 (0x4L): mSaleModel.lijianPrice
        flag 3 (0x8L): mSaleModel.isXianshi
        flag 4 (0x10L): mSaleModel.myStatus
        flag 5 (0x20L): mSaleModel
        flag 6 (0x40L): null
    flag mapping end*/
}
