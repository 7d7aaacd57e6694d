/*
 * Binds one exchange record: name, time, a validity text, a state label whose text colour follows
 * a LiveData integer, and a click command on the ConstraintLayout root. Three dirty bits exist:
 * 0x1 when the stateColor LiveData changes, 0x2 when the view model is replaced and 0x4 for
 * invalidateAll. executeBindings re-reads the plain strings and the click command only for 0x2 or
 * 0x4. It re-reads and re-registers stateColor for any bit, so a colour change alone updates just
 * the state label's colour.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMyExchangeBindingImpl extends ItemMyExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private long mDirtyFlags = -1L;

    public ItemMyExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped; indexes 4, 3 and 1 go to the parent's public fields, and 0 and 2
        // are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMyExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // One local field: slot 0 is the stateColor LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.expiredTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvExchangeItemName.setTag(null);
        this.tvExchangeItemTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 and 0x7 masks, so a full refresh sets the texts, the
            // click command and the colour.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setMExchangeItemVM((com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMExchangeItemVM(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel MExchangeItemVM) {
        this.mMExchangeItemVM = MExchangeItemVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the stateColor LiveData registered in executeBindings.
                return onChangeMExchangeItemVMStateColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMExchangeItemVMStateColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> MExchangeItemVMStateColor, int fieldId) {
        // Only fieldId 0 marks the colour bit; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel mExchangeItemVM = mMExchangeItemVM;
        int mExchangeItemVMStateColorGetValueInt0 = 0;
        java.lang.String mExchangeItemVMState = null;
        java.lang.String mExchangeItemVMIndateStr = null;
        java.lang.String mExchangeItemVMName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mExchangeItemVMStateColor = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mExchangeItemVMItemClick = null;
        java.lang.String mExchangeItemVMTimeStr = null;
        java.lang.Integer mExchangeItemVMStateColorGetValueInt = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A colour-only change gives dirty 0x1, and 0x1 & 0x6 is 0, so the texts and click
                // command are not re-read or reset.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (mExchangeItemVM != null) {
                            // read mExchangeItemVM.state
                            mExchangeItemVMState = mExchangeItemVM.getState();
                            // read mExchangeItemVM.indateStr
                            mExchangeItemVMIndateStr = mExchangeItemVM.getIndateStr();
                            // read mExchangeItemVM.name
                            mExchangeItemVMName = mExchangeItemVM.getName();
                            // read mExchangeItemVM.itemClick
                            mExchangeItemVMItemClick = mExchangeItemVM.getItemClick();
                            // read mExchangeItemVM.timeStr
                            mExchangeItemVMTimeStr = mExchangeItemVM.getTimeStr();
                        }
                }


                // Read outside the 0x6 check because the colour must also be refreshed when only
                // 0x1 is set.
                if (mExchangeItemVM != null) {
                    // read mExchangeItemVM.stateColor
                    mExchangeItemVMStateColor = mExchangeItemVM.getStateColor();
                }
                // Observes the LiveData in slot 0 and replaces any earlier one; with a null view
                // model it stops observing.
                updateLiveDataRegistration(0, mExchangeItemVMStateColor);


                if (mExchangeItemVMStateColor != null) {
                    // read mExchangeItemVM.stateColor.getValue()
                    mExchangeItemVMStateColorGetValueInt = mExchangeItemVMStateColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mExchangeItemVM.stateColor.getValue())
                mExchangeItemVMStateColorGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mExchangeItemVMStateColorGetValueInt);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiredTime, mExchangeItemVMIndateStr);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mExchangeItemVMItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mExchangeItemVMState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeItemName, mExchangeItemVMName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchangeItemTime, mExchangeItemVMTimeStr);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null colour value therefore arrives as 0, which as an ARGB int is fully
            // transparent.
            this.mboundView2.setTextColor(mExchangeItemVMStateColorGetValueInt0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mExchangeItemVM.stateColor
        flag 1 (0x2L): mExchangeItemVM
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
