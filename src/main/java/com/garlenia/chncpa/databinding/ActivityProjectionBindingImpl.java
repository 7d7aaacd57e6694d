/*
 * Connects the projection screen layout to a ProjectionViewModel. It watches three LiveData values
 * and an ObservableArrayList of list items, each in its own local slot 0–3 with dirty bit 0x1–0x8.
 * Setting the view model sets 0x10, and invalidateAll sets 0x20. executeBindings takes and clears
 * the bits under the lock, re-reads only the members whose masks match, then updates click
 * commands, visibility, the status text and the RecyclerView adapter. Bit 0x20 appears in every
 * mask, so the first pass after construction runs every branch. It is also the only bit that
 * triggers the one-time RecyclerView setup.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityProjectionBindingImpl extends ActivityProjectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 8–11 of the bindings array so mapBindings also collects views
        // that carry no expressions; slots 0–7 hold the views with bindings.
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.tv_searching, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    public ActivityProjectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, slots 0–11, matching the indexes cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProjectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is how many observable slots this binding may register: local ids 0–3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvHintWord.setTag(null);
        this.tvNetHint.setTag(null);
        this.tvProjectionGuide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x20, the bit contained in every mask executeBindings
                // tests, so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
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
        // 73 is the id of the view-model variable; other ids return false so the caller knows this
        // layout lacks the variable.
        if (73 == variableId) {
            setMProjectionViewModel((com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMProjectionViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModel MProjectionViewModel) {
        this.mMProjectionViewModel = MProjectionViewModel;
        synchronized(this) {
            // 0x10 is part of every member mask (0x31, 0x30, 0x32, 0x34, 0x38), so a new view
            // model re-reads all members and re-registers all four observers, but it does not
            // repeat the 0x20-only RecyclerView setup.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration;
        // returning true requests a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMProjectionViewModelIsShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMProjectionViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.LelinkItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMProjectionViewModelNetworkStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMProjectionViewModelSearchIng((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMProjectionViewModelIsShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MProjectionViewModelIsShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMProjectionViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.LelinkItemViewModel> MProjectionViewModelObservableList, int fieldId) {
        // The list is registered with updateRegistration rather than as LiveData; a change
        // reported with fieldId 0 sets 0x2 so the adapter is set again with the current list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMProjectionViewModelNetworkStr(androidx.lifecycle.MutableLiveData<java.lang.String> MProjectionViewModelNetworkStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMProjectionViewModelSearchIng(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MProjectionViewModelSearchIng, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change arriving mid-pass set a fresh bit
            // and schedule another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mProjectionViewModelIsShowEmpty = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mProjectionViewModelRefreshClick = null;
        java.lang.String mProjectionViewModelNetworkStrGetValue = null;
        boolean mProjectionViewModelSearchIngGetValue = false;
        com.garlenia.chncpa.ui.main.viewmodel.ProjectionViewModel mProjectionViewModel = mMProjectionViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxMProjectionViewModelIsShowEmptyGetValue = false;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.LelinkItemViewModel> mProjectionViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mProjectionViewModelGotohelpClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mProjectionViewModelFinishClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mProjectionViewModelNetworkStr = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mProjectionViewModelItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mProjectionViewModelSearchIng = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isShowEmpty (0x1), the view model (0x10) and the full-pass bit (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mProjectionViewModel != null) {
                        // read mProjectionViewModel.isShowEmpty
                        mProjectionViewModelIsShowEmpty = mProjectionViewModel.isShowEmpty();
                    }
                    // Runs even with a null LiveData, so slot 0 stops observing the LiveData of a
                    // replaced view model.
                    updateLiveDataRegistration(0, mProjectionViewModelIsShowEmpty);


                    if (mProjectionViewModelIsShowEmpty != null) {
                        // read mProjectionViewModel.isShowEmpty.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMProjectionViewModelIsShowEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mProjectionViewModelIsShowEmpty.getValue());
                    }
            }
            // The three click commands are not observed, so they are re-read only on a new view
            // model or a full pass.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (mProjectionViewModel != null) {
                        // read mProjectionViewModel.refreshClick
                        mProjectionViewModelRefreshClick = mProjectionViewModel.getRefreshClick();
                        // read mProjectionViewModel.gotohelpClick
                        mProjectionViewModelGotohelpClick = mProjectionViewModel.getGotohelpClick();
                        // read mProjectionViewModel.finishClick
                        mProjectionViewModelFinishClick = mProjectionViewModel.getFinishClick();
                    }
            }
            // Item binding and list are read together because setAdapter below needs both; neither
            // one alone triggers this branch.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mProjectionViewModel != null) {
                        // read mProjectionViewModel.itemBinding
                        mProjectionViewModelItemBinding = mProjectionViewModel.getItemBinding();
                        // read mProjectionViewModel.observableList
                        mProjectionViewModelObservableList = mProjectionViewModel.getObservableList();
                    }
                    // Slot 1 observes the list object itself, so later list changes arrive through
                    // onFieldChange.
                    updateRegistration(1, mProjectionViewModelObservableList);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mProjectionViewModel != null) {
                        // read mProjectionViewModel.networkStr
                        mProjectionViewModelNetworkStr = mProjectionViewModel.getNetworkStr();
                    }
                    updateLiveDataRegistration(2, mProjectionViewModelNetworkStr);


                    if (mProjectionViewModelNetworkStr != null) {
                        // read mProjectionViewModel.networkStr.getValue()
                        mProjectionViewModelNetworkStrGetValue = mProjectionViewModelNetworkStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mProjectionViewModel != null) {
                        // read mProjectionViewModel.searchIng
                        mProjectionViewModelSearchIng = mProjectionViewModel.getSearchIng();
                    }
                    updateLiveDataRegistration(3, mProjectionViewModelSearchIng);


                    // safeUnbox maps a null Boolean to false, so an unset searchIng value passes
                    // false to isVisibleOrInVisible.
                    if (mProjectionViewModelSearchIng != null) {
                        // read mProjectionViewModel.searchIng.getValue()
                        mProjectionViewModelSearchIngGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mProjectionViewModelSearchIng.getValue());
                    }
            }
        }
        // Rebinds the finish, refresh and help commands; a missing view model passes null
        // commands.
        if ((dirtyFlags & 0x30L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mProjectionViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mProjectionViewModelRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvProjectionGuide, mProjectionViewModelGotohelpClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisibleOrInVisible(this.mboundView4, mProjectionViewModelSearchIngGetValue);
        }
        // 0x20 is set only by invalidateAll, so the animation setting and line manager are applied
        // on the first pass and after any later invalidateAll, not when the view model or its
        // values change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.showRecyclerViewAnum(this.mboundView6, false);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView6, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal10trans());
        }
        // Example: when only the list changes, dirtyFlags is 0x2; 0x2 & 0x32 is non-zero, but 0x2
        // masked with 0x31, 0x30, 0x34 or 0x38 is zero, so only the list read and this adapter
        // call run.
        if ((dirtyFlags & 0x32L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, mProjectionViewModelItemBinding, mProjectionViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvHintWord gets false whenever isShowEmpty is null or no view model is set.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvHintWord, androidxDatabindingViewDataBindingSafeUnboxMProjectionViewModelIsShowEmptyGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvNetHint receives null text when networkStr or the view model is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetHint, mProjectionViewModelNetworkStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mProjectionViewModel.isShowEmpty
        flag 1 (0x2L): mProjectionViewModel.observableList
        flag 2 (0x4L): mProjectionViewModel.networkStr
        flag 3 (0x8L): mProjectionViewModel.searchIng
        flag 4 (0x10L): mProjectionViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
