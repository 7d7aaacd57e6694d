/*
 * Binds a list view model to a screen with a title, two image buttons, a refresh layout and one
 * recycler list, reapplying only what changed. setMDigitalRecordListViewModel and onFieldChange,
 * fed by the title LiveData and the item list, OR bits into mDirtyFlags under the lock and request
 * a rebind. executeBindings takes the bits and runs only the matching blocks. Bit 0x1 is the
 * title, 0x2 the list, 0x4 the model reference and 0x8 the full refresh set by invalidateAll.
 * Unlike the record screen, this one also wires load-more and a text binding for the title.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityDigitalRecordListBindingImpl extends ActivityDigitalRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header has an id but no binding here, so it is found by id and placed in slot 6, the
        // last of the seven slots.
        sViewsWithIds.put(R.id.cl_header, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public ActivityDigitalRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 through 6, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots back local field ids 0 for the title LiveData and 1 for the item
        // list.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tagged views lose their binding marker here; clHeader, found by id, is not touched.
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only bit 0x8, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting rather than OR-ing is enough because 0x8 is part of every mask
                // tested below.
                mDirtyFlags = 0x8L;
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
        // Accepts only variable id 28, the same id sent to notifyPropertyChanged; other ids return
        // false without changing state.
        if (28 == variableId) {
            setMDigitalRecordListViewModel((com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDigitalRecordListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel MDigitalRecordListViewModel) {
        this.mMDigitalRecordListViewModel = MDigitalRecordListViewModel;
        synchronized(this) {
            // Bit 0x4 re-runs the list, title and command blocks; the divider, set only under 0x8,
            // is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title LiveData registered by updateLiveDataRegistration(0, ...), case 1
        // the list from updateRegistration(1, ...); a true result makes the base class rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMDigitalRecordListViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMDigitalRecordListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDigitalRecordListViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordListViewModelTitle, int fieldId) {
        // A new title value sets 0x1, which only the 0xd masks contain, so just the title is
        // re-read and set on the text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel> MDigitalRecordListViewModelObservableList, int fieldId) {
        // A list content change sets 0x2, reaching only the 0xe masks, so the adapter is reset
        // while the title and commands stay as they are.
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
        // Taking and clearing the flags inside the lock keeps updates that land during this pass
        // as new bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMDigitalRecordListViewModelTitleGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMDigitalRecordListViewModelToSearchClickGetValue = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel> mMDigitalRecordListViewModelItemBinding = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordListViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMDigitalRecordListViewModelFinishClickGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMDigitalRecordListViewModelOnRefreshGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMDigitalRecordListViewModelOnLoadMoreGetValue = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel> mMDigitalRecordListViewModelObservableList = null;
        com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel mMDigitalRecordListViewModel = this.mMDigitalRecordListViewModel;

        // 0xe is 0x2|0x4|0x8. Example: a list change gives 0x2 & 0xe = 0x2, so only this block and
        // the adapter block below run.
        if ((dirtyFlags & 0xeL) != 0) {

                if (mMDigitalRecordListViewModel != null) {
                    // read MDigitalRecordListViewModel.itemBinding
                    mMDigitalRecordListViewModelItemBinding = mMDigitalRecordListViewModel.getItemBinding();
                    // read MDigitalRecordListViewModel.observableList
                    mMDigitalRecordListViewModelObservableList = mMDigitalRecordListViewModel.getObservableList();
                }
                // Registering a null list drops observation of the previous list, so an old list
                // no longer triggers rebinds.
                updateRegistration(1, mMDigitalRecordListViewModelObservableList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (mMDigitalRecordListViewModel != null) {
                    // read MDigitalRecordListViewModel.title
                    mMDigitalRecordListViewModelTitle = mMDigitalRecordListViewModel.getTitle();
                }
                // LiveData changes reach onFieldChange only while the binding has a lifecycle
                // owner; without one the title is refreshed only by passes that another bit
                // triggers.
                updateLiveDataRegistration(0, mMDigitalRecordListViewModelTitle);


                // With a null model or a null LiveData the title value stays null and is passed to
                // setText as is.
                if (mMDigitalRecordListViewModelTitle != null) {
                    // read MDigitalRecordListViewModel.title.getValue()
                    javaLangStringMDigitalRecordListViewModelTitleGetValue = mMDigitalRecordListViewModelTitle.getValue();
                }
        }
        // 0xc is 0x4|0x8: the commands are fetched again only for a new model or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {



                if (mMDigitalRecordListViewModel != null) {
                    // read MDigitalRecordListViewModel.finishClick
                    mMDigitalRecordListViewModelFinishClickGetValue = mMDigitalRecordListViewModel.getFinishClick();
                    // read MDigitalRecordListViewModel.toSearchClick
                    mMDigitalRecordListViewModelToSearchClickGetValue = mMDigitalRecordListViewModel.getToSearchClick();
                    // read MDigitalRecordListViewModel.onRefresh
                    mMDigitalRecordListViewModelOnRefreshGetValue = mMDigitalRecordListViewModel.getOnRefresh();
                    // read MDigitalRecordListViewModel.onLoadMore
                    mMDigitalRecordListViewModelOnLoadMoreGetValue = mMDigitalRecordListViewModel.getOnLoadMore();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The divider is set only under 0x8, so it is applied on the first pass and again
            // after each invalidateAll.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView5, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Unlike the record screen, both a refresh and a load-more command reach the refresh
            // layout.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMDigitalRecordListViewModelOnRefreshGetValue, mMDigitalRecordListViewModelOnLoadMoreGetValue);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mMDigitalRecordListViewModelFinishClickGetValue, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMDigitalRecordListViewModelToSearchClickGetValue, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The model's ItemBinding is passed directly; when the model is null, both the binding
            // and the list arrive as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, mMDigitalRecordListViewModelItemBinding, mMDigitalRecordListViewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under 0xd, the same mask that read the title, so the text set here is always
            // the value read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringMDigitalRecordListViewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mDigitalRecordListViewModel.title
        flag 1 (0x2L): mDigitalRecordListViewModel.observableList
        flag 2 (0x4L): mDigitalRecordListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
