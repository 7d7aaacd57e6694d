/*
 * Keeps the fm_vipzone_list screen in step with its VipZoneListViewModel. The view model's
 * data-state LiveData drives a state panel and a hint text with a drawable, its observable list
 * and item binding feed the RecyclerView, and its commands are wired to refresh, load-more and two
 * click targets. The setter, invalidateAll and the two observers registered in executeBindings
 * record changes as bits in mDirtyFlags: 0x1 for the data state, 0x2 for the list, 0x4 for a new
 * view model and 0x8 for a full refresh. requestRebind later runs executeBindings, which takes and
 * clears those bits and updates only the views whose inputs changed.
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
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchVipZoneItemViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FmVipzoneListBindingImpl extends FmVipzoneListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array are reached by view id; slots 0 to 5 hold the views
        // that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_search_history, 6);
        sViewsWithIds.put(R.id.btnLabels, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FmVipzoneListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 8 slots, indexed 0 to 7 exactly as the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FmVipzoneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observed fields registered in executeBindings: the
        // data-state LiveData under id 0 and the observable list under id 1.
        super(bindingComponent, root, 2
            , (com.garlenia.chncpa.widget.LabelsView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // This first invalidateAll queues a full pass, and that pass is the only one that installs
        // the line manager, because that step is gated on 0x8 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask executeBindings tests
                // (0xc, 0xd, 0xe, 0xf) contains 0x8, so each section runs anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is set, including the initial 0x8 before the first
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 91 is the same id the setter passes to notifyPropertyChanged; any other id returns false
        // so the caller knows this binding has no such variable.
        if (91 == variableId) {
            setMVipZoneListViewModel((com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMVipZoneListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel MVipZoneListViewModel) {
        this.mMVipZoneListViewModel = MVipZoneListViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the commands, data state, item binding and list
            // from the new model; a null model leaves all of them null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Callbacks are routed by the local id used at registration, and a true return makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMVipZoneListViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMVipZoneListViewModelObservableList((ObservableArrayList<SearchVipZoneItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVipZoneListViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MVipZoneListViewModelDataState, int fieldId) {
        // Only fieldId 0 sets the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVipZoneListViewModelObservableList(ObservableArrayList<SearchVipZoneItemViewModel> MVipZoneListViewModelObservableList, int fieldId) {
        // Bit 0x2 appears in mask 0xe but not in 0xc or 0xd, so a list change re-runs only the
        // adapter section.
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
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipZoneListViewModel mVipZoneListViewModel = mMVipZoneListViewModel;
        int dataStateSuccess = 0;
        int dataStateNetError = 0;
        int dataStateIsEmpty = 0;
        BindingCommand<SmartRefreshLayout> onLoadMoreViewOnLoadMoreMVipZoneListViewModel = null;
        BindingCommand<Boolean> deleteClickViewDeleteClickMVipZoneListViewModel = null;
        BindingCommand<Boolean> dataIsEmptyRefreshClickViewDataIsEmptyRefreshClickMVipZoneListViewModel = null;
        BindingCommand<SmartRefreshLayout> onRefreshViewOnRefreshMVipZoneListViewModel = null;
        MutableLiveData<Integer> MVipZoneListViewModelDataState = null;
        boolean dataStateViewDataStateNeSUCCESS2 = false;
        boolean dataStateIsNetErrorBoolean = false;
        boolean dataStateIsEmptyBoolean = false;
        String dataStateIsNetErrorViewStrMViewState = null;
        Drawable dataStateViewDataStateDraNeIsNetErrorMVipZDrawable = null;
        OnItemBind<SearchVipZoneItemViewModel> MVipZoneListViewModelItemBinding = null;
        ObservableArrayList<SearchVipZoneItemViewModel> MVipZoneListViewModelObservableList = null;
        boolean emptyTextVisible = false;

        // Mask 0xd covers a data-state change, a new model or a full refresh; the constants are
        // read only then because only the state comparisons use them.
        if ((dirtyFlags & 0xdL) != 0) {
            dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            dataStateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            dataStateIsEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Commands are fetched only when the model itself changed or on a full refresh (0xc),
            // not when the LiveData or the list fires.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (mVipZoneListViewModel != null) {
                        // read mVipZoneListViewModel.onLoadMore
                        onLoadMoreViewOnLoadMoreMVipZoneListViewModel = mVipZoneListViewModel.getOnLoadMore();
                        // read mVipZoneListViewModel.deleteClick
                        deleteClickViewDeleteClickMVipZoneListViewModel = mVipZoneListViewModel.getDeleteClick();
                        // read mVipZoneListViewModel.dataIsEmptyRefreshClick
                        dataIsEmptyRefreshClickViewDataIsEmptyRefreshClickMVipZoneListViewModel = mVipZoneListViewModel.getDataIsEmptyRefreshClick();
                        // read mVipZoneListViewModel.onRefresh
                        onRefreshViewOnRefreshMVipZoneListViewModel = mVipZoneListViewModel.getOnRefresh();
                    }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (mVipZoneListViewModel != null) {
                    // read mVipZoneListViewModel.dataState
                    MVipZoneListViewModelDataState = mVipZoneListViewModel.getDataState();
                }
                // Re-registering on each pass keeps the observer on the current model's LiveData;
                // with a null model it is registered with null and the old LiveData is no longer
                // watched.
                updateLiveDataRegistration(0, MVipZoneListViewModelDataState);

                // safeUnbox turns a missing LiveData or a null value into 0, and that 0 is then
                // compared against the three constants like any other value.
                int dataStateValue = ViewDataBinding.safeUnbox(MVipZoneListViewModelDataState != null ? MVipZoneListViewModelDataState.getValue() : null);
                dataStateViewDataStateNeSUCCESS2 = dataStateValue != dataStateSuccess;
                dataStateIsNetErrorBoolean = dataStateValue == dataStateNetError;
                dataStateIsEmptyBoolean = dataStateValue == dataStateIsEmpty;

                if (dataStateIsNetErrorBoolean) {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
                dirtyFlags |= dataStateIsEmptyBoolean ? 0x20L : 0x10L;

                // Both the text and the drawable follow only the net-error test: every other
                // state, including success, gets the second literal and ic_no_data_show, and
                // visibility below decides whether they are seen.
                dataStateIsNetErrorViewStrMViewState = dataStateIsNetErrorBoolean ? "暂无网络哦～" : "暂无任何数据哦～";
                dataStateViewDataStateDraNeIsNetErrorMVipZDrawable = dataStateIsNetErrorBoolean
                        ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_no_net_show)
                        : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_no_data_show);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (mVipZoneListViewModel != null) {
                    // read mVipZoneListViewModel.itemBinding
                    MVipZoneListViewModelItemBinding = mVipZoneListViewModel.getItemBinding();
                    // read mVipZoneListViewModel.observableList
                    MVipZoneListViewModelObservableList = mVipZoneListViewModel.getObservableList();
                }
                // Registering the list under id 1 means item changes set 0x2, which re-runs the
                // setAdapter call below.
                updateRegistration(1, MVipZoneListViewModelObservableList);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the empty hint shows for an empty result as well as for a network error
            emptyTextVisible = dataStateIsEmptyBoolean || dataStateIsNetErrorBoolean;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The line manager is set only under 0x8, which means the first pass or a later
            // invalidateAll, not when the model is replaced.
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The item binding and the list are passed with no custom adapter, item ids, view
            // holder factory or differ config.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, BindingCollectionAdapters.toItemBinding(MVipZoneListViewModelItemBinding), MVipZoneListViewModelObservableList, (BindingRecyclerViewAdapter<SearchVipZoneItemViewModel>) null, (BindingRecyclerViewAdapter.ItemIds<? super SearchVipZoneItemViewModel>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<SearchVipZoneItemViewModel>) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The refresh and load-more commands are handed over together, and both are null when
            // the model is null.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, onRefreshViewOnRefreshMVipZoneListViewModel, onLoadMoreViewOnLoadMoreMVipZoneListViewModel);
            // mboundView3 runs the delete command, and mboundView4 runs the refresh command for
            // the empty state.
            ViewAdapter.onClickCommand(this.mboundView3, deleteClickViewDeleteClickMVipZoneListViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView4, dataIsEmptyRefreshClickViewDataIsEmptyRefreshClickMVipZoneListViewModel, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the state equals the success constant, mboundView4 is hidden; if it matches none
            // of the three constants, mboundView4 shows while mboundView5 stays hidden.
            ViewAdapter.isVisible(this.mboundView4, dataStateViewDataStateNeSUCCESS2);
            ViewAdapter.isVisible(this.mboundView5, emptyTextVisible);
            TextViewBindingAdapter.setDrawableTop(this.mboundView5, dataStateViewDataStateDraNeIsNetErrorMVipZDrawable);
            TextViewBindingAdapter.setText(this.mboundView5, dataStateIsNetErrorViewStrMViewState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
