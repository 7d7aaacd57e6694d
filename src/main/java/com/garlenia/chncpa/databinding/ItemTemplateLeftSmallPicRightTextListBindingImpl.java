/*
 * Binds a TemplateItemChildViewModel to a section layout: a title row with a text label and a
 * "more" image, plus a RecyclerView that shows the model's observable list of child view models
 * using the model's item binding. The setter marks bit 0x2, list changes reported through
 * onFieldChange mark bit 0x1, and invalidateAll marks bit 0x4. executeBindings takes and clears
 * these bits and refreshes only what they cover. A list change therefore only resets the
 * RecyclerView adapter, while title, visibility and click handling follow the model itself.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTemplateLeftSmallPicRightTextListBindingImpl extends ItemTemplateLeftSmallPicRightTextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ItemTemplateLeftSmallPicRightTextListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 views, indexed 0 to 4, which the private constructor casts in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateLeftSmallPicRightTextListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the observable list registered in
        // executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4, which falls inside every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is also the only trigger for the constant styling of the title, the more
                // image and the list's line manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 88 is accepted; other ids return false and leave the binding unchanged.
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the list, item binding, title and more-click
            // from the new model, which may be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observable list; any other slot id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only field id 0 marks the list dirty and returns true; other ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel = this.mMTemplateItemChildViewModel;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mMTemplateItemChildViewModelObservableList = null;
        boolean mMTemplateItemChildViewModelHaveLookMore = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mMTemplateItemChildViewModelItemBindingLeftSmallPicRightText = null;
        boolean mMTemplateItemChildViewModelHaveTitle = false;
        java.lang.String mMTemplateItemChildViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMTemplateItemChildViewModelMoreClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The list and item binding are read for any dirty bit, so a list change (0x1)
                // hands the adapter the model's current list and item binding.
                if (mMTemplateItemChildViewModel != null) {
                    // read mMTemplateItemChildViewModel.observableList
                    mMTemplateItemChildViewModelObservableList = mMTemplateItemChildViewModel.getObservableList();
                    // read mMTemplateItemChildViewModel.itemBindingLeftSmallPicRightText
                    mMTemplateItemChildViewModelItemBindingLeftSmallPicRightText = mMTemplateItemChildViewModel.getItemBindingLeftSmallPicRightText();
                }
                // Points observed slot 0 at the current model's list, so changes to that list
                // reach onFieldChange.
                updateRegistration(0, mMTemplateItemChildViewModelObservableList);


                // Title, visibility flags and the more-click are read only for a new model or a
                // full invalidate; with a null model they stay false and null, which hides the
                // title row and the more image.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (mMTemplateItemChildViewModel != null) {
                            // read mMTemplateItemChildViewModel.haveTitle
                            mMTemplateItemChildViewModelHaveTitle = mMTemplateItemChildViewModel.isHaveTitle();
                            // read mMTemplateItemChildViewModel.title
                            mMTemplateItemChildViewModelTitle = mMTemplateItemChildViewModel.getTitle();
                            // read mMTemplateItemChildViewModel.haveLookMore
                            mMTemplateItemChildViewModelHaveLookMore = mMTemplateItemChildViewModel.isHaveLookMore();
                            // read mMTemplateItemChildViewModel.moreClick
                            mMTemplateItemChildViewModelMoreClick = mMTemplateItemChildViewModel.getMoreClick();
                        }
                }
        }
        // Example: a list change sets only 0x1, so this block is skipped and the title row keeps
        // its last state.
        if ((dirtyFlags & 0x6L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, mMTemplateItemChildViewModelHaveTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMTemplateItemChildViewModelTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMTemplateItemChildViewModelHaveLookMore);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView3, mMTemplateItemChildViewModelMoreClick, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on 0x4, so the text colour, the more image's skin and the
            // horizontal15trans line manager are set once per invalidateAll, not once per model.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(3));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView3, (int)0, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView4, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebinds the adapter for any set bit; the null arguments pass no custom adapter, item
            // ids, view holder factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mMTemplateItemChildViewModelItemBindingLeftSmallPicRightText, mMTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMTemplateItemChildViewModel.observableList
        flag 1 (0x2L): mMTemplateItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
