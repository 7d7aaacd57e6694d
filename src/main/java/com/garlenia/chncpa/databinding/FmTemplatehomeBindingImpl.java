/*
 * Binds the template home fragment layout to a TemplateHomeViewModel. The SmartRefreshLayout gets
 * the refresh and load-more commands, and the RecyclerView gets a line manager plus an adapter
 * built from the view model's item binding and observable list. The constructor maps three views
 * and sets bit 0x4 for a full first bind. setMTemplateHomeViewModel sets 0x2, and a change to the
 * registered list sets 0x1 through onFieldChange. executeBindings snapshots and clears these bits
 * and chooses work by mask: 0x7 for the list and adapter, 0x6 for the commands, and 0x4 only for
 * the line manager.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FmTemplatehomeBindingImpl extends FmTemplatehomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmTemplatehomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so all three views are located by their binding tags into slots 0 to
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FmTemplatehomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared: slot 0, which holds the view model's observable
        // list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers every step, because it is part of masks 0x7, 0x6 and 0x4.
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
        if (85 == variableId) {
            setMTemplateHomeViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateHomeViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateHomeViewModel MTemplateHomeViewModel) {
        this.mMTemplateHomeViewModel = MTemplateHomeViewModel;
        synchronized(this) {
            // Bit 0x2 rereads the list, item binding and commands, but does not reinstall the line
            // manager, whose mask is 0x4 only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateHomeViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateHomeViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MTemplateHomeViewModelObservableList, int fieldId) {
        // Only a BR._all notification for the list sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == com.garlenia.chncpa.BR._all) {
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
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mTemplateHomeViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mTemplateHomeViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mTemplateHomeViewModelOnLoadMore = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mTemplateHomeViewModelOnRefresh = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateHomeViewModel mTemplateHomeViewModel = mMTemplateHomeViewModel;

        // Example: a list change alone gives 0x1. It passes 0x7 but fails the nested 0x6 check, so
        // the list and item binding are reread and the adapter is set again, while the refresh
        // layout is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mTemplateHomeViewModel != null) {
                    // read mTemplateHomeViewModel.observableList
                    mTemplateHomeViewModelObservableList = mTemplateHomeViewModel.getObservableList();
                    // read mTemplateHomeViewModel.itemBinding
                    mTemplateHomeViewModelItemBinding = mTemplateHomeViewModel.getItemBinding();
                }


                // Registering on every pass keeps slot 0 on the current view model's list, so
                // replacing the view model moves the observation to the new list.
                updateRegistration(0, mTemplateHomeViewModelObservableList);
        // This check sits inside the 0x7 block, so it only narrows which dirty bits reread the
        // commands.
        if ((dirtyFlags & 0x6L) != 0) {
                if (mTemplateHomeViewModel != null) {
                    // read mTemplateHomeViewModel.onLoadMore
                    mTemplateHomeViewModelOnLoadMore = mTemplateHomeViewModel.getOnLoadMore();
                    // read mTemplateHomeViewModel.onRefresh
                    mTemplateHomeViewModelOnRefresh = mTemplateHomeViewModel.getOnRefresh();
                }
        }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mboundView1, mTemplateHomeViewModelOnRefresh, mTemplateHomeViewModelOnLoadMore);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView2, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the view model's OnItemBind into the ItemBinding that setAdapter
            // takes. A null view model passes a null list and item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(mTemplateHomeViewModelItemBinding), mTemplateHomeViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) (null), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) (null), (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) (null), (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) (null));
        }
    }
    /* flag mapping
        flag 0 (0x1L): mTemplateHomeViewModel.observableList
        flag 1 (0x2L): mTemplateHomeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
