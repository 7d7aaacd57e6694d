/*
 * Binds a titled section row: a header with title text and a more-button image, a separate block
 * whose visibility is the inverse of the header's, and a RecyclerView of child items, all from a
 * TemplateItemChildViewModel. Replacing the view model sets bit 0x2, a change to its observable
 * list (observer slot 0) sets 0x1, and invalidateAll sets 0x4, each under the object lock and
 * followed by a rebind request. executeBindings snapshots and clears the bits, reads the list and
 * item binding for any bit, but reads header fields only for 0x2 or 0x4 and applies them under
 * that same mask. Skin setup and the line manager depend on no variable and run only on 0x4.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

public class ItemTemplateLive255listBindingImpl extends ItemTemplateLive255listBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views kept only for
        // their ids.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mLinearLayout0;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mLinearLayout1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mTextView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mImageView3;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mLinearLayout4;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView5;

    public ItemTemplateLive255listBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns six views whose indices 0 to 5 match the numbered view fields set in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateLive255listBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, local field 0, for the view model's observable list.
        super(bindingComponent, root, 1
            );
        this.mLinearLayout0 = (android.widget.LinearLayout) bindings[0];
        this.mLinearLayout0.setTag(null);
        this.mLinearLayout1 = (android.widget.LinearLayout) bindings[1];
        this.mLinearLayout1.setTag(null);
        this.mTextView2 = (android.widget.TextView) bindings[2];
        this.mTextView2.setTag(null);
        this.mImageView3 = (android.widget.ImageView) bindings[3];
        this.mImageView3.setTag(null);
        this.mLinearLayout4 = (android.widget.LinearLayout) bindings[4];
        this.mLinearLayout4.setTag(null);
        this.mRecyclerView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mRecyclerView5.setTag(null);
        setRootTag(root);
        // The first bind sets only 0x4, which satisfies the 0x6 and 0x7 masks, so header, skin,
        // line manager and adapter are all applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written under this lock, since list callbacks and
        // executeBindings can interleave.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateItemChildViewModel(@androidx.annotation.Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        // Written before the dirty bit so the scheduled pass reads the new view model.
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observer; other slots return false.
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and requests no rebind.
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
            // Clearing inside the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        boolean mTemplateItemChildViewModelTitleVisable = false;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelObservableList = null;
        java.lang.String mTemplateItemChildViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelMoreClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelItemBindingLive255 = null;
        boolean mTemplateItemChildViewModelHaveTitle = false;
        boolean mTemplateItemChildViewModelHaveLookMore = false;
        boolean mTemplateItemChildViewModelNoTitle = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the list and item binding stay null, so the list observer
                // is dropped and the adapter gets nulls.
                if (mTemplateItemChildViewModel != null) {
                    // read MTemplateItemChildViewModel.observableList
                    mTemplateItemChildViewModelObservableList = mTemplateItemChildViewModel.getObservableList();
                    // read MTemplateItemChildViewModel.itemBindingLive255
                    mTemplateItemChildViewModelItemBindingLive255 = mTemplateItemChildViewModel.getItemBindingLive255();
                }
                // Re-points observer slot 0 at the current list so later edits to it reach
                // onFieldChange.
                updateRegistration(0, mTemplateItemChildViewModelObservableList);
            // Header fields are re-read only on 0x2 or 0x4; after a list-only change they keep
            // their false and null defaults, but the header apply block uses the same 0x6 gate, so
            // those defaults never reach the views.
            if ((dirtyFlags & 0x6L) != 0) {

                if (mTemplateItemChildViewModel != null) {
                    // read MTemplateItemChildViewModel.haveTitle
                    mTemplateItemChildViewModelHaveTitle = mTemplateItemChildViewModel.isHaveTitle();
                    // read MTemplateItemChildViewModel.title
                    mTemplateItemChildViewModelTitle = mTemplateItemChildViewModel.getTitle();
                    // read MTemplateItemChildViewModel.haveLookMore
                    mTemplateItemChildViewModelHaveLookMore = mTemplateItemChildViewModel.isHaveLookMore();
                    // read MTemplateItemChildViewModel.titleVisable
                    mTemplateItemChildViewModelTitleVisable = mTemplateItemChildViewModel.getTitleVisable();
                    // read MTemplateItemChildViewModel.moreClick
                    mTemplateItemChildViewModelMoreClick = mTemplateItemChildViewModel.getMoreClick();
                }

                // read !MTemplateItemChildViewModel.haveTitle
                mTemplateItemChildViewModelNoTitle = !mTemplateItemChildViewModelHaveTitle;
            }
        }

        // haveTitle and its negation drive opposite blocks: with haveTitle true, mLinearLayout1
        // gets true and mLinearLayout4 gets false; with a null view model, haveTitle stays false,
        // so mLinearLayout1 gets false and mLinearLayout4 gets true.
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mLinearLayout1, mTemplateItemChildViewModelHaveTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView2, mTemplateItemChildViewModelTitle);
            // The title text view's own visibility follows titleVisable through
            // isVisibleOrInVisible, separately from the haveTitle flag on its parent layout.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisibleOrInVisible(this.mTextView2, mTemplateItemChildViewModelTitleVisable);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mImageView3, mTemplateItemChildViewModelHaveLookMore);
            // The more-click command is attached to the image view; it is null when the view model
            // is null.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mImageView3, mTemplateItemChildViewModelMoreClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mLinearLayout4, mTemplateItemChildViewModelNoTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fixed skin arguments that depend on no variable, so they run only on a full
            // invalidation, along with the line manager.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mTextView2, 11, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mImageView3, 0, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView5, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for a list change as well as a new view model, so the RecyclerView adapter is
            // handed the current list and item binding after either.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView5, mTemplateItemChildViewModelItemBindingLive255, mTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildViewModel.observableList
        flag 1 (0x2L): mTemplateItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
