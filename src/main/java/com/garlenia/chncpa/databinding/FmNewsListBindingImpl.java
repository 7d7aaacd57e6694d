/*
 * Binds a NewsListViewModel to a news list screen. A RecyclerView is fed from the view model's
 * observable list and item binding, and a SmartRefreshLayout gets its refresh and load-more
 * commands. An empty-state LinearLayout and its TextView hint follow the view model's data-state
 * LiveData. Setting the view model, a change to the list or a new data-state value each sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and
 * refreshes only the views whose inputs changed; the constructor ends with invalidateAll, so the
 * first pass applies every binding.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Dirty bits: 0x1 list contents, 0x2 data state, 0x4 view model replaced, 0x8 full invalidate;
 * masks such as 0xd (list, model, full), 0xe (state, model, full) and 0xc (model, full) pick which
 * inputs a group of views depends on.
 */
public class FmNewsListBindingImpl extends FmNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FmNewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five bound views of the inflated layout into an array, whose slots the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmNewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the base class tracks: slot 0 for the item list
        // and slot 1 for the data-state LiveData, matching the cases in onFieldChange; array slot
        // 2 is the RecyclerView and slot 1 the refresh layout.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tags that marked these views for mapBindings, now that each view is held in a
        // field.
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidate bit set, overwriting the all-ones initial value, so the
        // first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for the next executeBindings, which clears all bits
            // at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 (the news list view model) is accepted; any other id returns false
        // and leaves the binding unchanged.
        if (69 == variableId) {
            setMNewsListViewModel((com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMNewsListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel MNewsListViewModel) {
        this.mMNewsListViewModel = MNewsListViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd, 0xe and 0xc masks, so the list, data state and
            // commands are all re-read from the new model; a null model leaves them null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateRegistration or
                // updateLiveDataRegistration in executeBindings, so each cast matches the object
                // registered in that slot.
                return onChangeMNewsListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMNewsListViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMNewsListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel> MNewsListViewModelObservableList, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the list dirty with 0x1; returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMNewsListViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MNewsListViewModelDataState, int fieldId) {
        // A new data-state value sets 0x2, which re-runs the 0xe branch that picks visibility,
        // icon and text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsListViewModel mNewsListViewModel = mMNewsListViewModel;
        int dataStateSuccess = 0;
        int dataStateNetError = 0;
        int dataStateIsEmpty = 0;
        int allBg = 0;
        ObservableArrayList<NewsListItemViewModel> mNewsListViewModelObservableList = null;
        ItemBinding<NewsListItemViewModel> mNewsListViewModelItemBinding = null;
        BindingCommand<SmartRefreshLayout> mNewsListViewModelOnRefresh = null;
        BindingCommand<SmartRefreshLayout> mNewsListViewModelOnLoadMore = null;
        BindingCommand<Boolean> mNewsListViewModelDataIsEmptyRefreshClick = null;
        boolean isNetError = false;
        boolean isEmpty = false;
        boolean isNotSuccess = false;
        Drawable emptyDrawable = null;
        String emptyText = null;

        // The state constants are fetched only when the data state is compared below.
        if ((dirtyFlags & 0xeL) != 0) {
            dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            dataStateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            dataStateIsEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The skin background is read only on a full invalidate, so setting a new view model
            // does not re-apply it.
            allBg = SkinUiUtils.INSTANCE.getALLBG();
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (mNewsListViewModel != null) {
                    mNewsListViewModelObservableList = mNewsListViewModel.getObservableList();
                    mNewsListViewModelItemBinding = mNewsListViewModel.getItemBinding();
                }
                // Registering even a null list drops the listener on any previously observed list,
                // so an old model's list stops triggering rebinds.
                updateRegistration(0, mNewsListViewModelObservableList);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Integer> mNewsListViewModelDataState = null;
                if (mNewsListViewModel != null) {
                    mNewsListViewModelDataState = mNewsListViewModel.getDataState();
                }
                updateLiveDataRegistration(1, mNewsListViewModelDataState);
                // A missing model, missing LiveData or null value unboxes to 0 and is compared
                // with the constants like any other state. Example: a value equal to the net-error
                // constant gives isNetError true, isNotSuccess true unless it also equals the
                // success constant, and the no-network icon and text.
                int dataState = ViewDataBinding.safeUnbox(mNewsListViewModelDataState != null ? mNewsListViewModelDataState.getValue() : null);
                isNetError = dataState == dataStateNetError;
                isEmpty = dataState == dataStateIsEmpty;
                isNotSuccess = dataState != dataStateSuccess;
                if (isNetError) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                if (isEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Every state other than net error, including an empty result, gets the no-data
                // icon and text.
                emptyDrawable = AppCompatResources.getDrawable(this.mboundView4.getContext(), isNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                emptyText = isNetError ? "暂无网络哦～" : "暂无任何数据哦～";
            }
            // Commands are read only when the model changed or on a full invalidate; a null model
            // leaves all three null.
            if ((dirtyFlags & 0xcL) != 0 && mNewsListViewModel != null) {
                mNewsListViewModelOnLoadMore = mNewsListViewModel.getOnLoadMore();
                mNewsListViewModelDataIsEmptyRefreshClick = mNewsListViewModel.getDataIsEmptyRefreshClick();
                mNewsListViewModelOnRefresh = mNewsListViewModel.getOnRefresh();
            }
        }
        // the empty hint is shown for an empty result as well as for a network error
        boolean emptyHintVisible = (dirtyFlags & 0xeL) != 0 && (isEmpty || isNetError);
        if ((dirtyFlags & 0x8L) != 0) {
            // The divider and background do not depend on the view model, so they are applied only
            // on a full invalidate.
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
            ViewAdapter.layoutModeCode(this.mboundView3, allBg);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Rewires the adapter when the list, the model or everything changed; the null
            // adapter, ids, holder factory and differ config leave those choices to the library.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mNewsListViewModelItemBinding, mNewsListViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Hands the refresh and load-more commands to the SmartRefreshLayout.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mNewsListViewModelOnRefresh, mNewsListViewModelOnLoadMore);
            // A click on the empty-state layout runs the model's data-is-empty refresh command.
            LinearLayoutAdapter.onClickCommand(this.mboundView3, mNewsListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The layout shows for any state other than success, while the hint shows only for
            // empty or net error, so another failed state shows the layout with the hint hidden.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, isNotSuccess);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, emptyHintVisible);
            TextViewBindingAdapter.setDrawableTop(this.mboundView4, emptyDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, emptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
