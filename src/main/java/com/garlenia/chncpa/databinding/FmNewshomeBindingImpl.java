/*
 * Binds a NewsHomeViewModel to a news home screen inside a CoordinatorLayout. A banner
 * RecyclerView is fed from the view model's observable list through an OnItemBind, while the
 * MagicIndicator and ViewPager are only exposed as fields and get no bindings here. A new view
 * model or a change to the list sets a dirty bit and requests a rebind. executeBindings clears the
 * bits and re-applies the banner adapter, and on a full invalidate also the skin background and
 * banner divider; the constructor ends with invalidateAll, so the first pass applies everything.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Dirty bits: 0x1 list contents, 0x2 view model replaced, 0x4 full invalidate; 0x7 matches any of
 * them.
 */
public class FmNewshomeBindingImpl extends FmNewshomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    static {
        sIncludes = null;
        // Views with ids but no bindings are listed here so mapBindings stores them at slots 3 and
        // 4, after the bound views at slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garlenia.chncpa.R.id.magic_indicator, 3);
        sViewsWithIds.put(com.garlenia.chncpa.R.id.view_pager, 4);
    }
    public FmNewshomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmNewshomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, tracks the banner list; array slot 3 is the indicator, slot
        // 2 the banner RecyclerView and slot 4 the ViewPager.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
            this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
            this.mboundView1.setTag(null);
        this.rvBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-invalidate bit set, overwriting the all-ones initial value,
                // so the first pass runs every branch.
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
        // Only variable id 68 is accepted; any other id returns false and changes nothing.
        if (68 == variableId) {
            setMNewsHomeViewModel((com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMNewsHomeViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel MNewsHomeViewModel) {
        this.mMNewsHomeViewModel = MNewsHomeViewModel;
        synchronized(this) {
            // Bit 0x2 is only in the 0x7 mask, so a new model rebinds the banner list and adapter
            // but not the skin background or divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMNewsHomeViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMNewsHomeViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MNewsHomeViewModelObservableList, int fieldId) {
        // Only a whole-object change (fieldId 0) of the registered list sets 0x1 and returns true,
        // which makes the base class request a rebind.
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
            // Snapshots and clears the flags under the lock, so changes arriving during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsHomeViewModel mNewsHomeViewModel = mMNewsHomeViewModel;
        ObservableArrayList<TemplateItemChildViewModel> mNewsHomeViewModelObservableList = null;
        OnItemBind<TemplateItemChildViewModel> itemBinding = null;
        int allBg = 0;

        // Any dirty bit re-reads the list; with a null model the null list is registered, which
        // stops listening to any earlier list.
        if ((dirtyFlags & 0x7L) != 0) {
                if (mNewsHomeViewModel != null) {
                    mNewsHomeViewModelObservableList = mNewsHomeViewModel.getObservableList();
                    itemBinding = mNewsHomeViewModel.getItemBinding();
                }
                updateRegistration(0, mNewsHomeViewModelObservableList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            allBg = SkinUiUtils.INSTANCE.getALLBG();
        }
        // Background and divider depend only on the skin, so they are applied on a full invalidate
        // only.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewAdapter.layoutModeCode(this.mboundView0, allBg);
            ViewAdapter.layoutModeCode(this.mboundView1, allBg);
            RecyclerviewViewAdapter.setLineManager(this.rvBanner, LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // toItemBinding wraps the model's OnItemBind in an ItemBinding for the adapter; the
            // null arguments leave adapter, ids, holder factory and differ config to the library.
            BindingRecyclerViewAdapters.setAdapter(this.rvBanner, BindingCollectionAdapters.toItemBinding(itemBinding), mNewsHomeViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
