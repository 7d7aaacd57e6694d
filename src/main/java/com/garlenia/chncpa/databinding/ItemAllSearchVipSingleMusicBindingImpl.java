/*
 * Fills one single-track row in the search results, setting a click command on the root and
 * setting the price and an HTML-parsed title from a SearchAllTypeItemViewModel. The view model
 * setter and invalidateAll set dirty bits and schedule a rebind. executeBindings clears the bits
 * under the lock and writes all three bound values. The head image is located by its id but
 * receives no value here.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemAllSearchVipSingleMusicBindingImpl extends ItemAllSearchVipSingleMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The head image has an id but no binding expression, so mapBindings finds it through this
        // table and places it in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation. All bits are set at first, so the
     * row counts as pending until bound.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAllSearchVipSingleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 4 slots: the root at 0, the title at 1, the price at 2 and the id-mapped image at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVipSingleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order on purpose: slot 3 is the image, slot 2 becomes
        // tvSinglePrice and slot 1 becomes tvSingleTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged views are cleared. The image found by id carries no binding tag to
        // remove.
        this.mboundView0.setTag(null);
        this.tvSinglePrice.setTag(null);
        this.tvSingleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which passes the 0x3 test, so the next pass
                // rewrites all three views.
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
        // 41 is the binding id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings for a later frame after notifying observers about id 41.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed together, so a setter call during binding sets bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiPrice = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mMItemViewModel = this.mMItemViewModel;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClick = null;
        java.lang.String title = null;
        android.text.Spanned fromHtmlTitle = null;

        // With a null view model or data bean, uiPrice, itemClick and title stay null before being
        // written to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mItemViewModel.uiPrice
                    uiPrice = mMItemViewModel.getUiPrice();
                    // read mItemViewModel.itemClick
                    itemClick = mMItemViewModel.getItemClick();
                    // read mItemViewModel.data
                    data = mMItemViewModel.getData();
            }

                if (data != null) {
                    // read mItemViewModel.data.DRETITLE
                    title = data.getDRETITLE();
                }

                // read android.text.Html.fromHtml(mItemViewModel.data.DRETITLE)
                fromHtmlTitle = android.text.Html.fromHtml(title);
        }
        // Any dirty bit rewrites the click command, the price text and the title together.
        if ((dirtyFlags & 0x3L) != 0) {

                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(mboundView0, itemClick, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSinglePrice, uiPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSingleTitle, fromHtmlTitle);
        }
    }
}
