/*
 * Binds a titled section that holds a RecyclerView of three-picture items and is driven by a
 * TemplateItemChildViewModel. The view model's ObservableArrayList is registered in slot 0, so
 * list changes set a dirty bit and request a rebind, and setting the view model sets another.
 * executeBindings reads the list and its ItemBinding whenever any bit is set and gives both to the
 * RecyclerView adapter. The title text, the visibility of the 'look more' image and its click
 * command are refreshed only after a model change or on the first pass. The first pass also hides
 * one container, colours the title, skins the image and installs a grid divider.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTemplateOnelineThreepicListBindingImpl extends ItemTemplateOnelineThreepicListBinding {

    /**
     * With no included-layout or id table, mapBindings finds all five views by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 is a container hidden on the first pass, 2 the title, 3 the 'look more' image and 4
     * the list; none has a field in the base class.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.ImageView mboundView3;
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ItemTemplateOnelineThreepicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the count of tagged views collected, at array indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateOnelineThreepicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved; slot 0 holds the ObservableArrayList.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate each view.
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
        // This replaces the all-ones initializer with 0x4, so the first pass sets every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks, so the first pass runs every group
                // along with the fixed setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A list change that is not yet bound (0x1) also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x2 makes the next pass reread the title, the 'look more' flag, the click
            // command, the list and the item binding of the new model.
            mDirtyFlags |= 0x2L;
        }
        // Outside observers are told that variable 88 changed before the rebind is scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, so every other local field id returns false.
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 is accepted; a match sets bit 0x1, and the true return makes the base
        // class schedule a rebind that reruns just the adapter call.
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
        // The flags are taken and cleared under the lock, so list changes that arrive during
        // binding start another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mMTemplateItemChildViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMTemplateItemChildViewModelMoreClick = null;
        boolean mMTemplateItemChildViewModelHaveLookMore = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding mMTemplateItemChildViewModelItemBindingOnelineThreePic = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel = this.mMTemplateItemChildViewModel;
        java.lang.String mMTemplateItemChildViewModelTitle = null;

        // The list and its item binding are read for any set bit, because the adapter call at the
        // end needs both even when only the list changed.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves the list and item binding null, and the adapter call
                // receives those nulls.
                if (mMTemplateItemChildViewModel != null) {
                    // read mMTemplateItemChildViewModel.observableList
                    mMTemplateItemChildViewModelObservableList = mMTemplateItemChildViewModel.getObservableList();
                    // read mMTemplateItemChildViewModel.itemBindingOnelineThreePic
                    mMTemplateItemChildViewModelItemBindingOnelineThreePic = mMTemplateItemChildViewModel.getItemBindingOnelineThreePic();
                }
            // Registering slot 0 again moves the list listener to the current model's list, and
            // null removes it, so a replaced model's list stops triggering rebinds.
            updateRegistration(0, mMTemplateItemChildViewModelObservableList);
            // For a list-only change (0x1) this part is skipped, so the title and 'look more'
            // values are not read again.
            if((dirtyFlags & 0x6L) != 0) {
                    if (mMTemplateItemChildViewModel != null) {
                        // read mMTemplateItemChildViewModel.title
                        mMTemplateItemChildViewModelTitle = mMTemplateItemChildViewModel.getTitle();
                        // read mMTemplateItemChildViewModel.haveLookMore
                        mMTemplateItemChildViewModelHaveLookMore = mMTemplateItemChildViewModel.isHaveLookMore();
                        // read mMTemplateItemChildViewModel.moreClick
                        mMTemplateItemChildViewModelMoreClick = mMTemplateItemChildViewModel.getMoreClick();
                    }
            }
        }
        // First-pass setup: container 1 is hidden, the title colour comes from SkinUiUtils with
        // code 3, the image gets skin code 0, and the list gets a gridGroupDivider built with
        // argument 15.
        if ((dirtyFlags & 0x4L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(3));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(mboundView3, 0, null, null, null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(mboundView4, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMTemplateItemChildViewModelTitle);
            // The 'look more' image is shown only when haveLookMore is true, which is false when
            // the view model is null.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildViewModelHaveLookMore));
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMTemplateItemChildViewModelMoreClick, false);
        }
        // This runs for list changes as well as model changes, so the RecyclerView always gets the
        // current list and item binding.
        if ((dirtyFlags & 0x7L) != 0) {
            // The null adapter, item-id, view-holder-factory and diff-config arguments leave those
            // choices to the bindingcollectionadapter library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mMTemplateItemChildViewModelItemBindingOnelineThreePic, mMTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag bits: 0x1 observable list, 0x2 view model, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
