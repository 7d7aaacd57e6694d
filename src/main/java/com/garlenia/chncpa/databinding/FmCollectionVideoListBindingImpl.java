/*
 * Binds a collection-video list layout to a CollectionVideoListViewModel. It puts the view model's
 * refresh and load-more commands on the SmartRefreshLayout and shows or hides an empty-state
 * LinearLayout from dataIsEmpty. It also picks the text and top drawable of that layout's TextView
 * from netIsError. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits in one locked step,
 * reads only the properties whose bits are set, re-registers the LiveData observers and pushes the
 * values into the views through binding adapters. Bit 0x1 tracks netIsError, 0x2 dataIsEmpty, 0x4
 * the view model itself and 0x8 a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class FmCollectionVideoListBindingImpl extends FmCollectionVideoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id are listed here. mapBindings then puts the view with this id
        // at index 4, which the private constructor casts to SwipeRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeRecyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FmCollectionVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots, indices 0 to 4, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmCollectionVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. They are the local ids 0 and 1 that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        // Clears the tag that mapBindings used to find each view, so the view is left with no
        // stale tag.
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without it the views would stay empty until some property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 lies inside every mask tested in
                // executeBindings (0xd, 0xc, 0xe). A full invalidation therefore re-reads and
                // re-applies every binding: 0x8 & 0xd = 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x8, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id passed to notifyPropertyChanged below. Any
        // other id returns false and leaves the binding unchanged.
        if (23 == variableId) {
            setMCollectionVideoListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMCollectionVideoListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListViewModel MCollectionVideoListViewModel) {
        this.mMCollectionVideoListViewModel = MCollectionVideoListViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd, 0xc and 0xe masks, so a new view model, or null, refreshes
            // every bound view. With null, all reads are skipped. The locals stay null or false,
            // so the empty-state layout is hidden and the no-data text and drawable are chosen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the indexes given to updateLiveDataRegistration in
        // executeBindings. An unknown id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMCollectionVideoListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMCollectionVideoListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMCollectionVideoListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionVideoListViewModelNetIsError, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMCollectionVideoListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionVideoListViewModelDataIsEmpty, int fieldId) {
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
        // The flags are snapshotted and cleared under the same lock the setters use. A change that
        // arrives while views are being bound then sets fresh bits and causes another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMCollectionVideoListViewModelOnLoadMoreKmbase = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMCollectionVideoListViewModelOnRefreshKmbase = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMCollectionVideoListViewModelDataIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMCollectionVideoListViewModelNetIsError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelNetIsErrorGetValue = false;
        java.lang.String mboundView3AndroidStringNetError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelDataIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMCollectionVideoListViewModelDataIsEmptyRefreshClick = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableNetErrordrawableMboundView3AndroidDrawableNodataDrawable = null;
        com.garlenia.chncpa.ui.mine.viewmodel.CollectionVideoListViewModel mMCollectionVideoListViewModel = this.mMCollectionVideoListViewModel;

        // 0xf covers the four input bits, so nothing below runs when only higher bits are set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8. The error state is re-read when netIsError changed, the view
            // model was replaced or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mMCollectionVideoListViewModel != null) {
                        // read MCollectionVideoListViewModel.netIsError
                        mMCollectionVideoListViewModelNetIsError = mMCollectionVideoListViewModel.getNetIsError();
                    }


                    // Moves the local-id-0 observer to the current LiveData, so later posts to
                    // netIsError reach onFieldChange. A null view model passes null here.
                    updateLiveDataRegistration(0, mMCollectionVideoListViewModelNetIsError);


                    // safeUnbox turns a null Boolean into false, so an unset netIsError is treated
                    // like false.
                    if (mMCollectionVideoListViewModelNetIsError != null) {
                        // read MCollectionVideoListViewModel.netIsError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMCollectionVideoListViewModelNetIsError.getValue());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read MCollectionVideoListViewModel.netIsError.getValue() ? no-network text : no-data text
                    mboundView3AndroidStringNetError = ((androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelNetIsErrorGetValue) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                    // read MCollectionVideoListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mboundView3AndroidDrawableNetErrordrawableMboundView3AndroidDrawableNodataDrawable = (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelNetIsErrorGetValue) ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show)));
            }
            // 0xc is 0x4 | 0x8. The commands are plain getters with no observer, so they are
            // re-read only when the view model is replaced or on a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mMCollectionVideoListViewModel != null) {
                        // read MCollectionVideoListViewModel.onLoadMore
                        mMCollectionVideoListViewModelOnLoadMoreKmbase = mMCollectionVideoListViewModel.getOnLoadMore();
                        // read MCollectionVideoListViewModel.onRefresh
                        mMCollectionVideoListViewModelOnRefreshKmbase = mMCollectionVideoListViewModel.getOnRefresh();
                        // read MCollectionVideoListViewModel.dataIsEmptyRefreshClick
                        mMCollectionVideoListViewModelDataIsEmptyRefreshClick = mMCollectionVideoListViewModel.getDataIsEmptyRefreshClick();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8: dataIsEmpty changed, the view model was replaced or
            // everything was invalidated.
            if((dirtyFlags & 0xeL) != 0) {

                    if (mMCollectionVideoListViewModel != null) {
                        // read MCollectionVideoListViewModel.dataIsEmpty
                        mMCollectionVideoListViewModelDataIsEmpty = mMCollectionVideoListViewModel.getDataIsEmpty();
                    }


                    // Registers dataIsEmpty as local field 1, which onFieldChange maps to bit 0x2.
                    updateLiveDataRegistration(1, mMCollectionVideoListViewModelDataIsEmpty);


                    // Without a LiveData the flag stays false, and the empty-state layout is
                    // hidden below.
                    if (mMCollectionVideoListViewModelDataIsEmpty != null) {
                        // read MCollectionVideoListViewModel.dataIsEmpty.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelDataIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mMCollectionVideoListViewModelDataIsEmpty.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both SmartRefreshLayout commands are applied together, even when only one of them
            // changed.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMCollectionVideoListViewModelOnRefreshKmbase, mMCollectionVideoListViewModelOnLoadMoreKmbase);
            // The empty-state LinearLayout takes the dataIsEmptyRefreshClick command as its click
            // handler.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mMCollectionVideoListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The empty-state layout is visible only when dataIsEmpty holds true. Null or false
            // hides it.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMMCollectionVideoListViewModelDataIsEmpty);
        }
        // The drawable and the text share the 0xd mask and the same netIsError value, so the two
        // always switch together.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, mboundView3AndroidDrawableNetErrordrawableMboundView3AndroidDrawableNodataDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringNetError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMCollectionVideoListViewModel.netIsError
        flag 1 (0x2L): mMCollectionVideoListViewModel.dataIsEmpty
        flag 2 (0x4L): mMCollectionVideoListViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mMCollectionVideoListViewModel.netIsError.getValue() ? no-network : no-data
        flag 5 (0x20L): mMCollectionVideoListViewModel.netIsError.getValue() ? no-network : no-data
        flag 6 (0x40L): mMCollectionVideoListViewModel.netIsError.getValue() ? no-network : no-data
        flag 7 (0x80L): mMCollectionVideoListViewModel.netIsError.getValue() ? no-network : no-data
    flag mapping end*/
}
