/*
 * Binds a list item to a TemplateItemChildViewModel: a title row shown when haveTitle is true, its
 * title text, a more-image and a replace-text that each have a visibility and a click command, and
 * a RecyclerView filled from the view model's observable list. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the observed list changes, 0x2 when the view model is replaced and 0x4 for
 * the one-time skin and divider setup. Setters and list callbacks only set bits and request a
 * rebind, and executeBindings clears the bits and applies just the matching updates. Views are
 * assigned in the constructor before invalidateAll starts the first pass.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the six bound views, indexes 0 to 5 of the array built by mapBindings.
 */
public class ItemTemplateOnebigtwopictureBindingImpl extends ItemTemplateOnebigtwopictureBinding {

    /**
     * Both are null: no included layouts and no id-only views, so views are found only by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The title row container, whose visibility follows haveTitle.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTemplateOnebigtwopictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array and must match the six casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateOnebigtwopictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the observable list, kept in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after lookup leaves the view's tag empty afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Starts the first pass; without it nothing is bound until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x4 only, which still matches both the 0x7 and 0x6 tests, so
                // every view is refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 88; for other ids it returns false and stores nothing.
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
        // A null view model is allowed and binds the default null and false values.
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // 0x2 forces every property to be re-read, not just the list.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear about the new variable before the views are refreshed.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 matches updateRegistration(0, ...) in executeBindings.
            case 0 :
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // With only 0x1 set, the next pass reads the list and item binding and calls
                    // setAdapter, skipping the 0x6 and 0x4 blocks.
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
            // Copying and zeroing the mask under the lock means updates that arrive mid-pass set
            // new bits and are bound on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> javaLangObjectMTemplateItemChildViewModelObservableList = null;
        boolean mTemplateItemChildViewModelHaveTitle = false;
        boolean mTemplateItemChildViewModelHaveReplace = false;
        java.lang.String mTemplateItemChildViewModelTitle = null;
        // Read once into a local, so the whole pass uses the same view model even if the field is
        // replaced meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding mTemplateItemChildViewModelItemBindingOneBigMorePic = null;
        boolean mTemplateItemChildViewModelHaveLookMore = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelMoreClick = null;
        androidx.recyclerview.widget.GridLayoutManager mTemplateItemChildViewModelLayoutManager1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelReplaceClick = null;

        // Any bit leads to reading the list and item binding.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (mTemplateItemChildViewModel != null) {
                        // read mTemplateItemChildViewModel.observableList
                        javaLangObjectMTemplateItemChildViewModelObservableList = mTemplateItemChildViewModel.getObservableList();
                        // read mTemplateItemChildViewModel.itemBindingOneBigMorePic
                        mTemplateItemChildViewModelItemBindingOneBigMorePic = mTemplateItemChildViewModel.getItemBindingOneBigMorePic();
                    }
            // Re-targets slot 0 at the current list; passing null drops the observation.
            updateRegistration(0, javaLangObjectMTemplateItemChildViewModelObservableList);


            // Only a new view model or full invalidation re-reads the title, flags, layout manager
            // and commands.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (mTemplateItemChildViewModel != null) {
                        // read mTemplateItemChildViewModel.haveReplace
                        mTemplateItemChildViewModelHaveReplace = mTemplateItemChildViewModel.isHaveReplace();
                        // read mTemplateItemChildViewModel.title
                        mTemplateItemChildViewModelTitle = mTemplateItemChildViewModel.getTitle();
                        // read mTemplateItemChildViewModel.haveTitle
                        mTemplateItemChildViewModelHaveTitle = mTemplateItemChildViewModel.isHaveTitle();
                        // read mTemplateItemChildViewModel.haveLookMore
                        mTemplateItemChildViewModelHaveLookMore = mTemplateItemChildViewModel.isHaveLookMore();
                        // read mTemplateItemChildViewModel.layoutManager1
                        mTemplateItemChildViewModelLayoutManager1 = mTemplateItemChildViewModel.getLayoutManager1();
                        // read mTemplateItemChildViewModel.moreClick
                        mTemplateItemChildViewModelMoreClick = mTemplateItemChildViewModel.getMoreClick();
                        // read mTemplateItemChildViewModel.replaceClick
                        mTemplateItemChildViewModelReplaceClick = mTemplateItemChildViewModel.getReplaceClick();
                    }
            }
        }
        // Title row visibility, text, image and replace-text visibility and commands, plus the
        // layout manager, are applied here and skipped for list-only changes.
        if ((dirtyFlags & 0x6L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, mTemplateItemChildViewModelHaveTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTemplateItemChildViewModelTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mTemplateItemChildViewModelHaveLookMore);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView3, mTemplateItemChildViewModelMoreClick, false);
            this.mboundView4.setLayoutManager(mTemplateItemChildViewModelLayoutManager1);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView5, mTemplateItemChildViewModelHaveReplace);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView5, mTemplateItemChildViewModelReplaceClick, false);
        }
        // Only the 0x4 bit from invalidateAll reaches this block, so the skin modes and the grid
        // divider are applied once.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView2, (int)11, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView3, (int)0, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView4, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView5, (int)1, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
        }
        // Any bit rebinds the adapter with the current item binding and list, passing null for the
        // adapter, item ids, view holder factory and diff config.
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mTemplateItemChildViewModelItemBindingOneBigMorePic, javaLangObjectMTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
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
