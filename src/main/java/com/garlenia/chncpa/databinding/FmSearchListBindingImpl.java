/*
 * Binds the search list screen to a SearchListViewModel. The model's observable list and item
 * binding feed a RecyclerView inside a pull-to-refresh layout, which receives the model's refresh
 * and load-more commands. Delete and retry click targets get their own commands, and a status area
 * follows the model's data-state LiveData. Setting the model, a list change, a data-state change
 * or invalidateAll each record a bit in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears the bits and repeats only the updates whose masks they touch. The list is
 * observed in slot 0 and the LiveData in slot 1, so onFieldChange knows which one fired.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FmSearchListBindingImpl extends FmSearchListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array are filled by view id; every other slot is filled
        // from a binding tag in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_search_history, 6);
        sViewsWithIds.put(R.id.btnLabels, 7);
    }
    /**
     * mboundView0 is the root, mboundView3 the delete target, mboundView4 the status container and
     * retry target, and mboundView5 the message text.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FmSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-slot array lines up with the casts below: the refresh layout is in slot 1, the
        // RecyclerView in slot 2, and the plain views in slots 0 and 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FmSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observer slots match updateRegistration(0, list) and updateLiveDataRegistration(1,
        // dataState) in executeBindings.
        super(bindingComponent, root, 2
            , (com.garlenia.chncpa.widget.LabelsView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, so each view's tag is free
        // again.
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on root, so bind on the same view returns it rather than creating a
        // second one.
        setRootTag(root);
        // Runs a first full pass, so the line decoration and the null-model defaults are applied
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every pending bit with 0x8 alone. All the masks tested in
                // executeBindings contain 0x8, so the pass redoes everything; the line-manager
                // step needs this bit specifically.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is recognised; for any other id nothing changes and false is
        // returned.
        if (79 == variableId) {
            setMSearchListViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMSearchListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel MSearchListViewModel) {
        this.mMSearchListViewModel = MSearchListViewModel;
        synchronized(this) {
            // Bit 0x4 marks a model swap. It falls inside 0xc, 0xd and 0xe but not inside 0x8
            // alone, so a swap does not reinstall the line decoration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch key is the observer slot, and a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMSearchListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMSearchListViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSearchListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel> MSearchListViewModelObservableList, int fieldId) {
        // A list change counts only with field id 0, which sets 0x1; other ids return false
        // without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSearchListViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MSearchListViewModelDataState, int fieldId) {
        // The LiveData path follows the same rule and sets 0x2.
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
        // Snapshot and reset happen together under the lock, so a change during this pass is kept
        // for the next pass rather than dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchListViewModel mMSearchListViewModel = this.mMSearchListViewModel;
        // Worked example: a model swap sets 0x4, and 0x4 & 0xe is nonzero, so the status area is
        // recomputed. A list change alone sets 0x1, and 0x1 & 0xe is zero, so only the adapter is
        // reset.
        long dataStateDirty = dirtyFlags & 0xeL;
        int dataStateSuccess;
        int dataStateNetError;
        int dataStateIsEmpty;
        if (dataStateDirty != 0) {
            // The state constants are fetched only when the status area will be recomputed;
            // otherwise they remain 0.
            dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            dataStateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            dataStateIsEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        } else {
            dataStateSuccess = 0;
            dataStateNetError = 0;
            dataStateIsEmpty = 0;
        }
        BindingCommand<SmartRefreshLayout> mMSearchListViewModelOnLoadMore;
        BindingCommand<Boolean> mMSearchListViewModelDataIsEmptyRefreshClick;
        OnItemBind<SearchVideoItemViewModel> mMSearchListViewModelItemBinding;
        boolean mMSearchListViewModelNotSuccess;
        boolean mMSearchListViewModelIsNetError;
        boolean mMSearchListViewModelIsEmpty;
        String mMSearchListViewModelNoDatatext;
        Drawable mboundView5DrawableTop;
        ObservableArrayList mMSearchListViewModelObservableList;
        BindingCommand<Boolean> mMSearchListViewModelDeleteClick;
        BindingCommand<SmartRefreshLayout> mMSearchListViewModelOnRefresh;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means a model swap or a full refresh. With a null model all four commands become
            // null, and those nulls are still passed to the adapters below.
            if ((dirtyFlags & 0xcL) != 0 && mMSearchListViewModel != null) {
                mMSearchListViewModelOnLoadMore = mMSearchListViewModel.getOnLoadMore();
                mMSearchListViewModelDataIsEmptyRefreshClick = mMSearchListViewModel.getDataIsEmptyRefreshClick();
                mMSearchListViewModelDeleteClick = mMSearchListViewModel.getDeleteClick();
                mMSearchListViewModelOnRefresh = mMSearchListViewModel.getOnRefresh();
            } else {
                mMSearchListViewModelOnLoadMore = null;
                mMSearchListViewModelDataIsEmptyRefreshClick = null;
                mMSearchListViewModelDeleteClick = null;
                mMSearchListViewModelOnRefresh = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (mMSearchListViewModel != null) {
                    // If the model is null, both the list and the item binding are null.
                    mMSearchListViewModelObservableList = mMSearchListViewModel.getObservableList();
                    mMSearchListViewModelItemBinding = mMSearchListViewModel.getItemBinding();
                } else {
                    mMSearchListViewModelObservableList = null;
                    mMSearchListViewModelItemBinding = null;
                }
                // Slot 0 is switched to the current list, and any previous list stops being
                // observed; null clears the slot.
                updateRegistration(0, mMSearchListViewModelObservableList);
            } else {
                mMSearchListViewModelObservableList = null;
                mMSearchListViewModelItemBinding = null;
            }
            if (dataStateDirty != 0) {
                MutableLiveData<Integer> mMSearchListViewModelDataState;
                if (mMSearchListViewModel != null) {
                    mMSearchListViewModelDataState = mMSearchListViewModel.getDataState();
                } else {
                    mMSearchListViewModelDataState = null;
                }
                // Observing the LiveData in slot 1 routes later value changes to onFieldChange.
                updateLiveDataRegistration(1, mMSearchListViewModelDataState);
                // An absent model, LiveData or value all become 0 before being compared with the
                // constants.
                int dataStateValue = ViewDataBinding.safeUnbox(mMSearchListViewModelDataState != null ? mMSearchListViewModelDataState.getValue() : null);
                // Not-success shows the status container, while net-error and empty decide whether
                // the message view appears.
                mMSearchListViewModelNotSuccess = dataStateValue != dataStateSuccess;
                mMSearchListViewModelIsNetError = dataStateValue == dataStateNetError;
                mMSearchListViewModelIsEmpty = dataStateValue == dataStateIsEmpty;
                if (dataStateDirty != 0) {
                    if (mMSearchListViewModelIsNetError) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= mMSearchListViewModelIsEmpty ? 0x80L : 0x40L;
                }
                // A network error selects the first of the two fixed messages and the no-net icon;
                // every other state selects the second message and the no-data icon.
                mMSearchListViewModelNoDatatext = mMSearchListViewModelIsNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                // The drawable is resolved through the message view's context with
                // AppCompatResources.
                mboundView5DrawableTop = mMSearchListViewModelIsNetError
                        ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_no_net_show)
                        : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_no_data_show);
            } else {
                mMSearchListViewModelIsEmpty = false;
                mboundView5DrawableTop = null;
                mMSearchListViewModelNotSuccess = false;
                mMSearchListViewModelIsNetError = false;
                mMSearchListViewModelNoDatatext = null;
            }
        } else {
            mMSearchListViewModelIsEmpty = false;
            mboundView5DrawableTop = null;
            mMSearchListViewModelDeleteClick = null;
            mMSearchListViewModelNotSuccess = false;
            mMSearchListViewModelIsNetError = false;
            mMSearchListViewModelNoDatatext = null;
            mMSearchListViewModelOnRefresh = null;
            mMSearchListViewModelOnLoadMore = null;
            mMSearchListViewModelDataIsEmptyRefreshClick = null;
            mMSearchListViewModelItemBinding = null;
            mMSearchListViewModelObservableList = null;
        }
        long visibilityDirty = dirtyFlags & 0xeL;
        // the hint is shown for an empty result or a network error
        boolean mboundView5Visible = visibilityDirty != 0 ? (mMSearchListViewModelIsEmpty ? true : mMSearchListViewModelIsNetError) : false;
        // Only bit 0x8 reaches this step, so the decoration from LineManagers.horizontal15trans is
        // applied on the first pass and after invalidateAll, never on a model swap alone.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter is reset with the current item binding and list. The null adapter, item
            // ids, holder factory and differ config go to the library as they are.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, BindingCollectionAdapters.toItemBinding(mMSearchListViewModelItemBinding),
                    mMSearchListViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The refresh layout receives both the onRefresh and onLoadMore commands in one call.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMSearchListViewModelOnRefresh, mMSearchListViewModelOnLoadMore);
            // mboundView3 gets the delete command and mboundView4 the retry command.
            LinearLayoutAdapter.onClickCommand(this.mboundView3, mMSearchListViewModelDeleteClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView4, mMSearchListViewModelDataIsEmptyRefreshClick, false);
        }
        if (visibilityDirty != 0) {
            // The container is visible in any state but success; the message view uses the
            // empty-or-net-error value, and its icon and text are set in the same step.
            ViewAdapter.isVisible(this.mboundView4, mMSearchListViewModelNotSuccess);
            ViewAdapter.isVisible(this.mboundView5, mboundView5Visible);
            TextViewBindingAdapter.setDrawableTop(this.mboundView5, mboundView5DrawableTop);
            TextViewBindingAdapter.setText(this.mboundView5, mMSearchListViewModelNoDatatext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
