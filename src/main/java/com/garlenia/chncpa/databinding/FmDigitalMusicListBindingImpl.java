/*
 * Binds a digital-music list layout to a DigitalMusicListViewModel. The RecyclerView gets a line
 * decoration on a full invalidation and a BindingRecyclerViewAdapter fed by the view model's
 * ItemBinding and ObservableArrayList. The SmartRefreshLayout gets the refresh and load-more
 * commands, tvAllPlay gets a click command and tvSongsize shows the musicSizeBottom LiveData
 * string. Changes only set bits in mDirtyFlags under the instance lock: 0x1 for musicSizeBottom,
 * 0x2 for the list, 0x4 for the view model and 0x8 for a full invalidation. executeBindings takes
 * and clears those bits, re-reads the matching properties and applies them.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FmDigitalMusicListBindingImpl extends FmDigitalMusicListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone, so mapBindings fills every slot from the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FmDigitalMusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indices 0 to 4. Slot 4 is the RecyclerView, 3 the SmartRefreshLayout, 1 and 2
        // the two TextViews and 0 the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmDigitalMusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: the musicSizeBottom LiveData at local id 0 and the
        // ObservableArrayList at local id 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllPlay.setTag(null);
        this.tvSongsize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xd, 0xc and 0xe masks. It is also the only bit that triggers
                // the line-manager call in executeBindings.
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
        // Only variable id 26 is accepted, matching the notifyPropertyChanged id below. Other ids
        // return false.
        if (26 == variableId) {
            setMDigitalMusicListViewModel((com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDigitalMusicListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel MDigitalMusicListViewModel) {
        this.mMDigitalMusicListViewModel = MDigitalMusicListViewModel;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xc and 0xe, so replacing the view model re-applies the text,
            // commands and adapter but not the line manager. For example, 0x4 & 0x8 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the LiveData registered with updateLiveDataRegistration and id 1 the list
        // registered with updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeMDigitalMusicListViewModelMusicSizeBottom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMDigitalMusicListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDigitalMusicListViewModelMusicSizeBottom(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalMusicListViewModelMusicSizeBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalMusicListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel> MDigitalMusicListViewModelObservableList, int fieldId) {
        // Every list mutation callback reports fieldId 0. Any add, remove or change in the
        // ObservableArrayList therefore sets 0x2 and re-runs the adapter binding.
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
        // The snapshot and clear happen under the lock the setters use, so bits set during binding
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMDigitalMusicListViewModelMusicSizeBottomInt0 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMDigitalMusicListViewModelAllPlayClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMDigitalMusicListViewModelOnRefreshKmbase = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMDigitalMusicListViewModelOnLoadMoreKmbase = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mMDigitalMusicListViewModelItemBinding = null;
        com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel mMDigitalMusicListViewModel = this.mMDigitalMusicListViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalMusicListViewModelMusicSizeBottom = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel> mMDigitalMusicListViewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the song-size text changed, the view model was replaced or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mMDigitalMusicListViewModel != null) {
                        // read MDigitalMusicListViewModel.musicSizeBottom
                        mMDigitalMusicListViewModelMusicSizeBottom = mMDigitalMusicListViewModel.getMusicSizeBottom();
                    }


                    // Moves the local-id-0 observer onto the current musicSizeBottom LiveData. A
                    // null LiveData clears it.
                    updateLiveDataRegistration(0, mMDigitalMusicListViewModelMusicSizeBottom);


                    // With no LiveData, or no value yet, the text stays null and tvSongsize is set
                    // to null.
                    if (mMDigitalMusicListViewModelMusicSizeBottom != null) {
                        // read MDigitalMusicListViewModel.musicSizeBottom.getValue()
                        mMDigitalMusicListViewModelMusicSizeBottomInt0 = mMDigitalMusicListViewModelMusicSizeBottom.getValue();
                    }
            }
            // 0xc is 0x4 | 0x8. The commands are not observed, so they are re-read only when the
            // view model is replaced or on a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mMDigitalMusicListViewModel != null) {
                        // read MDigitalMusicListViewModel.allPlayClick
                        mMDigitalMusicListViewModelAllPlayClick = mMDigitalMusicListViewModel.getAllPlayClick();
                        // read MDigitalMusicListViewModel.onRefresh
                        mMDigitalMusicListViewModelOnRefreshKmbase = mMDigitalMusicListViewModel.getOnRefresh();
                        // read MDigitalMusicListViewModel.onLoadMore
                        mMDigitalMusicListViewModelOnLoadMoreKmbase = mMDigitalMusicListViewModel.getOnLoadMore();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8. The item binding and the list are re-read together, because
            // the adapter call needs both.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mMDigitalMusicListViewModel != null) {
                        // read MDigitalMusicListViewModel.itemBinding
                        mMDigitalMusicListViewModelItemBinding = mMDigitalMusicListViewModel.getItemBinding();
                        // read MDigitalMusicListViewModel.observableList
                        mMDigitalMusicListViewModelObservableList = mMDigitalMusicListViewModel.getObservableList();
                    }


                    // updateRegistration, not the LiveData variant, subscribes to the
                    // ObservableArrayList's change callbacks under local id 1.
                    updateRegistration(1, mMDigitalMusicListViewModelObservableList);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, so the line manager is set on a full invalidation, such as the
            // first bind, and not when the view model alone is swapped.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontalmagin0());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rebinds the RecyclerView adapter with the current ItemBinding and list. The four
            // trailing arguments are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMDigitalMusicListViewModelItemBinding, mMDigitalMusicListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMDigitalMusicListViewModelOnRefreshKmbase, mMDigitalMusicListViewModelOnLoadMoreKmbase);
            // tvAllPlay takes the allPlayClick command as its click handler.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvAllPlay, mMDigitalMusicListViewModelAllPlayClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows the musicSizeBottom string as is. A null value is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongsize, mMDigitalMusicListViewModelMusicSizeBottomInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMDigitalMusicListViewModel.musicSizeBottom
        flag 1 (0x2L): mMDigitalMusicListViewModel.observableList
        flag 2 (0x4L): mMDigitalMusicListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
