/*
 * Connects the activity_news_detail view tree to a NewsDetailViewModel so that clicking an unnamed
 * text view runs the view model's listExchangeClick command. The public constructor finds the
 * views, and invalidateAll then marks everything dirty and asks for a rebind.
 * setMNewsDetailViewModel sets another dirty bit and asks again. executeBindings later takes and
 * clears the bits and, when either was set, reads the command and passes it to the click adapter.
 * Every method that uses mDirtyFlags reads or writes it inside synchronized(this).
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slots 1 to 4 become
        // the public fields of the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_empty, 1);
        sViewsWithIds.put(R.id.tv_like, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.wb_content, 4);
    }
    /**
     * Slot 0, the root layout, which has no entry in sViewsWithIds and so is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5, a text view without an id entry, kept so executeBindings can attach the click
     * command to it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the click adapter is called even before any view model has
        // been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the starting all-ones value is replaced by 0x2
                // alone.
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
        // Any id other than 67 leaves the binding untouched and returns false, telling the caller
        // this variable does not belong here.
        if (67 == variableId) {
            setMNewsDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMNewsDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel MNewsDetailViewModel) {
        this.mMNewsDetailViewModel = MNewsDetailViewModel;
        synchronized(this) {
            // Bit 0x1 records that the view model changed; the bit stays set until executeBindings
            // clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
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
            // Taking and clearing the flags in one locked step means a setter call during a bind
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel mNewsDetailViewModel = mMNewsDetailViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mNewsDetailViewModelListExchangeClick = null;
        // Mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the command is rebound; after only a setter call they are 0x1, also rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // read mNewsDetailViewModel.listExchangeClick
                mNewsDetailViewModelListExchangeClick = ((mNewsDetailViewModel != null) ? mNewsDetailViewModel.getListExchangeClick() : null);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView5, mNewsDetailViewModelListExchangeClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mNewsDetailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
