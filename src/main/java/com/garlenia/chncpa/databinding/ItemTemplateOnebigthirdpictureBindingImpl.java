/*
 * Binds one list item to a TemplateItemChildViewModel: the title text, an image and a second text
 * that are shown or hidden and run click commands, and a RecyclerView filled from the view model's
 * observable list. Pending work is kept as bits in mDirtyFlags: 0x1 for a change inside the
 * observed list, 0x2 for a new view model and 0x4 for the one-time fixed styling. Setters and list
 * callbacks only set bits and request a rebind, and executeBindings later takes and clears the
 * mask and updates only the views those bits cover. The constructor must assign every view field
 * before calling invalidateAll, because that first pass touches all of them.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps direct references to the five views found through their binding tags, indexed 0 to 4 in
 * the order mapBindings returns them.
 */
public class ItemTemplateOnebigthirdpictureBindingImpl extends ItemTemplateOnebigthirdpictureBinding {

    /**
     * With no included layouts and no extra id-only views, mapBindings finds views only through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemTemplateOnebigthirdpictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the array mapBindings fills, one slot per bound view, and it must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateOnebigthirdpictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model's list, registered in
        // slot 0 by executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once the view has been found, so the tag is no longer set on
        // the view afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first pass; without it no view would get its text, visibility, styling or
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with 0x4 instead of OR-ing. This still refreshes
                // everything, because 0x4 falls inside both the 0x7 and 0x6 tests in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 belongs to this layout; any other id returns false so the caller
        // knows the value was not taken.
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
        // The view model may be null; executeBindings then passes the default null and false
        // values to the views.
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every view model property and re-register the
            // list, not just refresh the list.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the bound variable changed, before the rebind
        // actually runs.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the one executeBindings registers with
        // updateRegistration(0, ...); any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id returns false, so no rebind is
        // requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone limits the next pass to the list work. For example, adding an
                    // element sets the mask to 0x1, so the 0x6 and 0x4 blocks are skipped and only
                    // setAdapter runs.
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
            // The mask is copied and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and false stand in for every property when the view model is null.
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> javaLangObjectMTemplateItemChildViewModelObservableList = null;
        boolean mTemplateItemChildViewModelHaveReplace = false;
        java.lang.String mTemplateItemChildViewModelTitle = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding mTemplateItemChildViewModelItemBindingOneBigMorePic = null;
        boolean mTemplateItemChildViewModelHaveLookMore = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelMoreClick = null;
        androidx.recyclerview.widget.GridLayoutManager mTemplateItemChildViewModelLayoutManager1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelReplaceClick = null;

        // 0x7 is any bit, so the list and item binding are read on every pass.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (mTemplateItemChildViewModel != null) {
                        // read mTemplateItemChildViewModel.observableList
                        javaLangObjectMTemplateItemChildViewModelObservableList = mTemplateItemChildViewModel.getObservableList();
                        // read mTemplateItemChildViewModel.itemBindingOneBigMorePic
                        mTemplateItemChildViewModelItemBindingOneBigMorePic = mTemplateItemChildViewModel.getItemBindingOneBigMorePic();
                    }
            // Moves the observation in slot 0 to the current list; with a null view model this
            // passes null, so no list stays observed.
            updateRegistration(0, javaLangObjectMTemplateItemChildViewModelObservableList);


            // 0x6 covers a new view model or a full invalidation; a list-only change (0x1) skips
            // these reads.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (mTemplateItemChildViewModel != null) {
                        // read mTemplateItemChildViewModel.haveReplace
                        mTemplateItemChildViewModelHaveReplace = mTemplateItemChildViewModel.isHaveReplace();
                        // read mTemplateItemChildViewModel.title
                        mTemplateItemChildViewModelTitle = mTemplateItemChildViewModel.getTitle();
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
        // Only invalidateAll sets 0x4, so this fixed text colour, skin and grid divider setup runs
        // once rather than on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView1, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(3));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView2, (int)0, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView3, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView4, (int)1, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
        }
        // Title, visibility, click commands and layout manager depend only on the view model, so a
        // change inside the list does not touch them.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTemplateItemChildViewModelTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mTemplateItemChildViewModelHaveLookMore);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView2, mTemplateItemChildViewModelMoreClick, false);
            // The layout manager is set in this block, which runs before the setAdapter call
            // further down in the same pass.
            this.mboundView3.setLayoutManager(mTemplateItemChildViewModelLayoutManager1);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, mTemplateItemChildViewModelHaveReplace);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView4, mTemplateItemChildViewModelReplaceClick, false);
        }
        // Runs for any bit, passing the current item binding and list with null for the adapter,
        // item ids, view holder factory and diff config.
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, mTemplateItemChildViewModelItemBindingOneBigMorePic, javaLangObjectMTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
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
