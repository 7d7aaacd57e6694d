/*
 * Connects a search-result view model to a screen that holds a pull-to-refresh list and a
 * placeholder shown when loading did not succeed. Setting the view model, or a change in one of
 * its three observed sources (the line-manager LiveData, the item list, the data-state LiveData),
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and re-applies only the view properties whose masks they hit. The list adapter, the refresh
 * and load-more commands, and the placeholder's visibility, icon and text all come from the view
 * model.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FmSearchListMusicStoreBindingImpl extends FmSearchListMusicStoreBinding  {

    /**
     * Both stay null, so no included layouts or id-only view lookups are passed to mapBindings.
     */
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * bindings[1]; it receives the refresh and load-more commands.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * bindings[3]; visible whenever the data state is not the success constant, and clicking it
     * runs dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout emptyLayout;
    /**
     * bindings[4]; shows the icon and text for the empty and network-error states.
     */
    @NonNull
    private final android.widget.TextView emptyTextView;

    public FmSearchListMusicStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array; the private constructor reads indices 0 to 4 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmSearchListMusicStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local ids 0 to 2 used in onFieldChange and
        // executeBindings; bindings[2] becomes the RecyclerView field mScrollView.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mScrollView.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[3];
        this.emptyLayout.setTag(null);
        this.emptyTextView = (android.widget.TextView) bindings[4];
        this.emptyTextView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 alone, which every mask in executeBindings
        // contains, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written from setters and observer callbacks and read in executeBindings, so
        // each access holds this lock.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 78 is handled, routed to the view-model setter; any other id returns false so
        // the caller knows the variable does not belong here.
        if (78 == variableId) {
            setMSearchListMusicStoreViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSearchListMusicStoreViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel MSearchListMusicStoreViewModel) {
        this.mMSearchListMusicStoreViewModel = MSearchListMusicStoreViewModel;
        synchronized(this) {
            // 0x8 falls inside every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c, 0x1f), so a
            // new view model makes the next pass re-read and re-register all its sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations in executeBindings: 0 line managers, 1 item list, 2
        // data state. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMSearchListMusicStoreViewModelMLineManagers((androidx.lifecycle.MutableLiveData<com.km.kmbaselib.vmadapter.recyclerview.LineManagers.LineManagerFactory>) object, fieldId);
            case 1 :
                return onChangeMSearchListMusicStoreViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel>) object, fieldId);
            case 2 :
                return onChangeMSearchListMusicStoreViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSearchListMusicStoreViewModelMLineManagers(androidx.lifecycle.MutableLiveData<com.km.kmbaselib.vmadapter.recyclerview.LineManagers.LineManagerFactory> MSearchListMusicStoreViewModelMLineManagers, int fieldId) {
        // Only the whole-object notification BR._all counts; returning true tells the caller a
        // rebind is needed.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSearchListMusicStoreViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel> MSearchListMusicStoreViewModelObservableList, int fieldId) {
        // Same rule as above, for the item list under bit 0x2.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSearchListMusicStoreViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MSearchListMusicStoreViewModelDataState, int fieldId) {
        // Same rule again, for the data-state LiveData under bit 0x4.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set while this pass runs
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchListMusicStoreViewModel viewModel = mMSearchListMusicStoreViewModel;
        int stateSuccess = 0;
        int stateNetError = 0;
        int stateIsEmpty = 0;
        int dataStateValue = 0;
        boolean notSuccess = false;
        boolean isEmpty = false;
        boolean isNetError = false;
        MutableLiveData<LineManagers.LineManagerFactory> lineManagers = null;
        LineManagers.LineManagerFactory lineManagerFactory = null;
        MutableLiveData<Integer> dataState = null;
        OnItemBind<SearchItemListMusicStoreViewModel> itemBinding = null;
        ObservableArrayList<SearchItemListMusicStoreViewModel> observableList = null;
        Drawable emptyDrawable = null;
        String emptyText = null;
        BindingCommand<Boolean> dataIsEmptyRefreshClick = null;
        BindingCommand<SmartRefreshLayout> onRefresh = null;
        BindingCommand<SmartRefreshLayout> onLoadMore = null;

        // The three state constants are fetched only when the placeholder block below will run.
        if ((dirtyFlags & 0x1cL) != 0) {
            stateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            stateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            stateIsEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1a is list, view model or invalidate-all. For example, a list change alone (0x2)
            // enters here but skips the 0x19 and 0x18 branches.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    itemBinding = viewModel.getItemBinding();
                    // read viewModel.observableList
                    observableList = viewModel.getObservableList();
                }
                // Registering the current list under id 1 routes its change notifications to
                // onChangeMSearchListMusicStoreViewModelObservableList, which sets 0x2.
                updateRegistration(1, observableList);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mLineManagers
                    lineManagers = viewModel.getMLineManagers();
                }
                // Id 0 ties LiveData updates to bit 0x1, so a new factory value rebinds only the
                // line-manager step.
                updateLiveDataRegistration(0, lineManagers);
                if (lineManagers != null) {
                    // The factory stays null if the LiveData has no value yet.
                    lineManagerFactory = lineManagers.getValue();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataIsEmptyRefreshClick
                    dataIsEmptyRefreshClick = viewModel.getDataIsEmptyRefreshClick();
                    // read viewModel.onRefresh
                    onRefresh = viewModel.getOnRefresh();
                    // read viewModel.onLoadMore
                    onLoadMore = viewModel.getOnLoadMore();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dataState
                    dataState = viewModel.getDataState();
                }
                // Id 2 maps data-state updates to bit 0x4. A change of 0x4 alone matches only the
                // 0x1c masks, so only the placeholder views refresh.
                updateLiveDataRegistration(2, dataState);

                // safeUnbox turns a null value into 0, so a missing view model or unset state is
                // compared as 0 against the three constants.
                dataStateValue = ViewDataBinding.safeUnbox(dataState != null ? dataState.getValue() : null);
                // For example, if the value equals the success constant, notSuccess is false and
                // emptyLayout is hidden. If it equals the empty constant, both the layout and its
                // text show.
                notSuccess = dataStateValue != stateSuccess;
                isEmpty = dataStateValue == stateIsEmpty;
                isNetError = dataStateValue == stateNetError;

                if (isEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if (isNetError) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

                // The drawable is loaded with the text view's context. The network-error icon and
                // text win; every other non-success state gets the no-data pair.
                emptyDrawable = AppCompatResources.getDrawable(emptyTextView.getContext(), isNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                emptyText = isNetError ? "暂无网络哦～" : "暂无任何数据哦～";
            }
        }

        // the hint text shows for both a network error and an empty result
        boolean showEmptyText = isNetError || isEmpty;

        if ((dirtyFlags & 0x19L) != 0) {
                // Runs on line-manager, view-model or invalidate-all bits (0x19).
                com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, lineManagerFactory);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // The four null arguments leave the adapter instance, item ids, view-holder
                // factory and diff config to the library's own handling; the item binding and list
                // are passed unchanged.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(itemBinding), observableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel>) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // These commands are not observed, so they are re-applied only when the view model
                // is set or all is invalidated (0x18).
                com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.refreshLayout, onRefresh, onLoadMore);
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.emptyLayout, dataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The layout shows for any non-success state, but the text view only for empty or
                // network error. Any other non-success value shows the layout without its text.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.emptyLayout, notSuccess);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.emptyTextView, showEmptyText);
                TextViewBindingAdapter.setDrawableTop(this.emptyTextView, emptyDrawable);
                TextViewBindingAdapter.setText(this.emptyTextView, emptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSearchListMusicStoreViewModel.mLineManagers
        flag 1 (0x2L): mSearchListMusicStoreViewModel.observableList
        flag 2 (0x4L): mSearchListMusicStoreViewModel.dataState
        flag 3 (0x8L): mSearchListMusicStoreViewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L), flag 7 (0x80L): data state is not a network error
        flag 6 (0x40L), flag 8 (0x100L): data state is a network error
        flag 9 (0x200L): data state is not empty
        flag 10 (0x400L): data state is empty
    flag mapping end*/
}
