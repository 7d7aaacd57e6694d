/*
 * Binds a SearchAllItemViewModel onto an icon, a title, a "more" text with its visibility and
 * click command, and a RecyclerView of SearchAllTypeItemViewModel rows. All five views, root
 * included, come from mapBindings even though no view is listed in the id map. Setters set dirty
 * bits under a lock on this, 0x1 for a new view model and 0x2 for invalidateAll, then request a
 * rebind. executeBindings reads the view model's six values and pushes them to the views. The list
 * goes to BindingRecyclerViewAdapters.setAdapter together with the view model's ItemBinding, which
 * chooses each row's layout.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * One category of the "all" search page: its icon, title and "more" button, then its results in
 * their own list.
 */
public class ItemSearchAllBindingImpl extends ItemSearchAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Left empty because no view here is located by id.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ItemSearchAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots: the root at 0, then the icon, title, "more" text and list at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Requests the first bind and leaves mDirtyFlags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards a pending 0x1, which is covered because 0x2 alone passes
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only id 41 is handled; an object of another type fails the cast, and other ids return
        // false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Example: 0x2 after construction becomes 0x3 here; executeBindings then sees a
            // nonzero mask and binds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setter that runs meanwhile is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllItemViewModel mItemViewModel = mMItemViewModel;
        // These are the defaults used when the view model is null: null strings, list, command and
        // item binding, and false for isShowMore.
        java.lang.String image = null;
        java.lang.String title = null;
        boolean isShowMore = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand moreClick = null;
        java.util.List<com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel> data = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel> itemBinding = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (mItemViewModel != null) {
                    // read mItemViewModel.image, title, isShowMore, moreClick, data, itemBinding
                    image = mItemViewModel.getImage();
                    title = mItemViewModel.getTitle();
                    isShowMore = mItemViewModel.isShowMore();
                    moreClick = mItemViewModel.getMoreClick();
                    data = mItemViewModel.getData();
                    itemBinding = mItemViewModel.getItemBinding();
                }
            // These calls run even when there is no view model, unlike the per-call null checks in
            // the other item bindings. The views are therefore rebound with the defaults rather
            // than keeping the previous item's values.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, image, (java.lang.String) null, 0, 0, 0, false, false, 0.0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            // The visibility and the click command both target mboundView3, the "more" text.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, isShowMore);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView3, moreClick, false);
            // Every optional adapter argument is null, so setAdapter receives only the item
            // binding and the data list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, itemBinding, data, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
