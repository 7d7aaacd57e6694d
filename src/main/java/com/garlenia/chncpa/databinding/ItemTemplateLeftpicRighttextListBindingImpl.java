/*
 * Binds a list row whose RecyclerView shows the child view models of one
 * TemplateItemChildViewModel. Setting the view model, or a change to its observable list, sets a
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes a
 * snapshot of those bits, clears them under the same lock and re-applies only what they cover. Bit
 * 0x1 marks a list change, 0x2 a new view model and 0x4 a full invalidation, which is also the
 * only bit that installs the fixed line manager. The list and item binding go to the RecyclerView
 * adapter on any of the three bits.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

public class ItemTemplateLeftpicRighttextListBindingImpl extends ItemTemplateLeftpicRighttextListBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views kept only for
        // their ids, so mapBindings collects just the two tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mLinearLayout;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public ItemTemplateLeftpicRighttextListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and returns an array of two views, indexed as the private
        // constructor reads them: 0 is the root LinearLayout and 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateLeftpicRighttextListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, used as local field 0 for the view model's observable
        // list.
        super(bindingComponent, root, 1
            );
        this.mLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // Starts the first bind with only the 0x4 bit set, overwriting the all-ones field
        // initializer; 0x4 alone still passes every 0x7 test in executeBindings, so the first pass
        // reads the view model and installs the line manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, because change callbacks and
        // executeBindings can run at different times.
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
        // Only variable id 88 is handled; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable does not belong to this layout.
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
        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new view model.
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
                // Slot 0 is the only observer registered, so any other slot falls through and
                // returns false.
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and trigger no rebind.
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
            // Clearing inside the same lock means bits set by a callback during this pass stay for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelItemBindingLeftPicRightText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model both locals stay null, so the list observer is dropped
                // and the adapter receives a null list and a null item binding.
                if (mTemplateItemChildViewModel != null) {
                    // read MTemplateItemChildViewModel.observableList
                    mTemplateItemChildViewModelObservableList = mTemplateItemChildViewModel.getObservableList();
                    // read MTemplateItemChildViewModel.itemBindingLeftPicRightText
                    mTemplateItemChildViewModelItemBindingLeftPicRightText = mTemplateItemChildViewModel.getItemBindingLeftPicRightText();
                }
                // Re-points observer slot 0 at the current list so later edits to it reach
                // onFieldChange; a list that was replaced stops being observed.
                updateRegistration(0, mTemplateItemChildViewModelObservableList);


        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, since the line manager depends on no variable.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for a list change as well as a new view model, so the adapter is handed the
            // current list and item binding after either.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, mTemplateItemChildViewModelItemBindingLeftPicRightText, mTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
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
