/*
 * Keeps the order-confirmation views in step with a SureOrderViewModel: setting the view model, or
 * a change in one of its watched fields, sets bits in mDirtyFlags and requests a rebind, and
 * executeBindings later copies and clears those bits and pushes only the affected values into the
 * views. The phone string, name hint and total price come from LiveData and fill three text views,
 * the goods list comes from an ObservableArrayList that feeds the RecyclerView adapter, and the
 * finish and pay click commands are attached to the image view and the last text view. Observation
 * slots 0 to 3 are re-registered whenever their value group is recomputed, so later changes arrive
 * through onFieldChange. mDirtyFlags is only read or changed inside synchronized(this).
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import com.garlenia.chncpa.R;

public class ActivitySureOrderBindingImpl extends ActivitySureOrderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to array indexes 7 to 10, so
     * mapBindings places them after the bound views at indexes 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.mScrollView, 9);
        sViewsWithIds.put(R.id.ly_bottom, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;

    public ActivitySureOrderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySureOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observation slots, matching localFieldId 0 to 3 in onFieldChange; the
        // header, bottom bar, scroll view and title come from the id-only indexes and are kept by
        // the superclass.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only let mapBindings find these views, so each one is cleared once the view is
        // taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and every mask in executeBindings (0x31, 0x32, 0x30, 0x34, 0x38,
                // 0x20) contains it, so this single bit recomputes and reapplies every group,
                // including the divider setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that is in place
            // before invalidateAll runs in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 84 is the id of the view-model variable and is the same id sent through
        // notifyPropertyChanged; any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (84 == variableId) {
            setMSureOrderViewModel((com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSureOrderViewModel(@androidx.annotation.Nullable com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel MSureOrderViewModel) {
        // A null view model is accepted; the next bind then sends null text and null commands to
        // the views and drops all four observation slots.
        this.mMSureOrderViewModel = MSureOrderViewModel;
        synchronized(this) {
            // Flag 4 (0x10) appears in every group mask except the one at 0x20, so a new view
            // model refreshes all text, commands and the list, but it does not redo the divider
            // setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0 name hint, 1 goods list, 2
        // phone, 3 total price. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMSureOrderViewModelNameHintStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMSureOrderViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMSureOrderViewModelPhoneStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMSureOrderViewModelAllPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification marks the name hint dirty; any other fieldId returns false,
     * and no rebind follows.
     */
    private boolean onChangeMSureOrderViewModelNameHintStr(androidx.lifecycle.MutableLiveData<java.lang.String> MSureOrderViewModelNameHintStr, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 1 (0x2) when the goods list reports a change, and so only the adapter group is
     * reapplied.
     */
    private boolean onChangeMSureOrderViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel> MSureOrderViewModelObservableList, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSureOrderViewModelPhoneStr(androidx.lifecycle.MutableLiveData<java.lang.String> MSureOrderViewModelPhoneStr, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSureOrderViewModelAllPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MSureOrderViewModelAllPrice, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a change that comes in during the
        // bind sets fresh bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel mSureOrderViewModel = mMSureOrderViewModel;
        java.lang.String mSureOrderViewModelNameHintStrGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSureOrderViewModelFinishClickCommand = null;
        java.lang.String mSureOrderViewModelPhoneStrGetValue = null;
        java.lang.String mSureOrderViewModelAllPriceGetValue = null;
        androidx.databinding.ObservableArrayList mSureOrderViewModelObservableList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSureOrderViewModelNameHintStr = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSureOrderViewModelPayClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mSureOrderViewModelItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSureOrderViewModelPhoneStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSureOrderViewModelAllPrice = null;

        // 0x3f covers flags 0 to 5; if none of them is set, no value is read from the view model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the phone LiveData changed, dirtyFlags is 0x4, so this 0x31 group
            // is skipped and only the 0x34 group reads and sets the phone text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mSureOrderViewModel != null) {
                        // read mSureOrderViewModel.nameHintStr
                        mSureOrderViewModelNameHintStr = mSureOrderViewModel.getNameHintStr();
                    }
                    // Points slot 0 at the current LiveData. This replaces the earlier
                    // registration, and a null value clears it.
                    updateLiveDataRegistration(0, mSureOrderViewModelNameHintStr);


                    // When the view model or its LiveData is null, the text stays null and the
                    // view is given null text.
                    if (mSureOrderViewModelNameHintStr != null) {
                        // read mSureOrderViewModel.nameHintStr.getValue()
                        mSureOrderViewModelNameHintStrGetValue = mSureOrderViewModelNameHintStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mSureOrderViewModel != null) {
                        // read mSureOrderViewModel.observableList
                        mSureOrderViewModelObservableList = mSureOrderViewModel.getObservableList();
                        // read mSureOrderViewModel.itemBinding
                        mSureOrderViewModelItemBinding = mSureOrderViewModel.getItemBinding();
                    }
                    // Slot 1 watches the list itself. The item binding has no slot, so it is read
                    // again only through the list, view-model or full-invalidation bits.
                    updateRegistration(1, mSureOrderViewModelObservableList);
            }
            // The commands have no flag of their own; they are fetched again only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (mSureOrderViewModel != null) {
                        // read mSureOrderViewModel.finishClick
                        mSureOrderViewModelFinishClickCommand = mSureOrderViewModel.getFinishClick();
                        // read mSureOrderViewModel.payClick
                        mSureOrderViewModelPayClickCommand = mSureOrderViewModel.getPayClick();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mSureOrderViewModel != null) {
                        // read mSureOrderViewModel.phoneStr
                        mSureOrderViewModelPhoneStr = mSureOrderViewModel.getPhoneStr();
                    }
                    updateLiveDataRegistration(2, mSureOrderViewModelPhoneStr);


                    if (mSureOrderViewModelPhoneStr != null) {
                        // read mSureOrderViewModel.phoneStr.getValue()
                        mSureOrderViewModelPhoneStrGetValue = mSureOrderViewModelPhoneStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mSureOrderViewModel != null) {
                        // read mSureOrderViewModel.allPrice
                        mSureOrderViewModelAllPrice = mSureOrderViewModel.getAllPrice();
                    }
                    updateLiveDataRegistration(3, mSureOrderViewModelAllPrice);


                    if (mSureOrderViewModelAllPrice != null) {
                        // read mSureOrderViewModel.allPrice.getValue()
                        mSureOrderViewModelAllPriceGetValue = mSureOrderViewModelAllPrice.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Apply phase: each group below uses the same mask as its read group above, so a view
            // gets only values computed in this pass.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mSureOrderViewModelFinishClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mSureOrderViewModelPayClickCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mSureOrderViewModelPhoneStrGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mSureOrderViewModelNameHintStrGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The divider reads nothing from the view model, so it is applied only on full
            // invalidation, which also means the first bind.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView4, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal(10f, 0f, 0f, R.color.color_222222));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The list and item binding are applied together, and null is passed for the adapter,
            // item ids, holder factory and diff config arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mSureOrderViewModelItemBinding, mSureOrderViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mSureOrderViewModelAllPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSureOrderViewModel.nameHintStr
        flag 1 (0x2L): mSureOrderViewModel.observableList
        flag 2 (0x4L): mSureOrderViewModel.phoneStr
        flag 3 (0x8L): mSureOrderViewModel.allPrice
        flag 4 (0x10L): mSureOrderViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
