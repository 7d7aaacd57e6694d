/*
 * Binds an order list screen to an OrderListViewModel: a SmartRefreshLayout around a
 * SwipeRecyclerView, plus a LinearLayout whose TextView shows an empty or no-network message.
 * Setting the view model, or a change in its dataIsEmpty or netIsError LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and redoes
 * only the work whose mask overlaps them. The bits are 0x1 for dataIsEmpty, 0x2 for netIsError,
 * 0x4 for the view model reference and 0x8 for a full invalidate.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmOrderListBindingImpl extends FmOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the swipe recycler view is found by its id, at slot 4 of the bindings array; slots
        // 0 to 3 come from views tagged in the layout, which is why mapBindings is asked for 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeRecyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FmOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching slot 0 (dataIsEmpty) and slot 1
        // (netIsError) as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        // Clears the marker tags that mapBindings relied on; the root instead gets the binding
        // itself through setRootTag.
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x8 is part of every mask
                // executeBindings checks (0xc, 0xd, 0xe, 0xf), so this bit alone forces a full
                // pass.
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
        // Only variable id 70 is accepted; any other id leaves the binding as it is and returns
        // false.
        if (70 == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setMOrderListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMOrderListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel MOrderListViewModel) {
        this.mMOrderListViewModel = MOrderListViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xc, 0xd and 0xe, so replacing the view model refreshes the
            // commands, the empty-state visibility and the message together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next pass are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for dataIsEmpty, 1 for
        // netIsError; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMOrderListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMOrderListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMOrderListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MOrderListViewModelDataIsEmpty, int fieldId) {
        // Only field id 0, the whole-value change that a LiveData observer reports, marks
        // dataIsEmpty dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMOrderListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MOrderListViewModelNetIsError, int fieldId) {
        // Same rule as for dataIsEmpty, but it sets bit 0x2, which only masks 0xe and 0xf include.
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
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model reference even if
        // the setter runs at the same time.
        com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel mOrderListViewModel = mMOrderListViewModel;
        java.lang.String mOrderListViewModelNetIsErrorMBoundView3AndroidStringNoNetworkAndroidStringNoData = null;
        boolean mOrderListViewModelDataIsEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mOrderListViewModelDataIsEmpty = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mOrderListViewModelOnRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mOrderListViewModelNetIsError = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mOrderListViewModelDataIsEmptyRefreshClick = null;
        android.graphics.drawable.Drawable mOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoDataShowMOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoNetShow = null;
        boolean mOrderListViewModelNetIsErrorGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mOrderListViewModelOnLoadMore = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = dataIsEmpty (0x1) | view model (0x4) | invalidate (0x8). Example: a
            // dataIsEmpty post sets only 0x1; 0x1 & 0xd is nonzero, so this block runs, while 0x1
            // & 0xc is zero, so the commands are not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mOrderListViewModel != null) {
                        // read mOrderListViewModel.dataIsEmpty
                        mOrderListViewModelDataIsEmpty = mOrderListViewModel.getDataIsEmpty();
                    }
                    // Runs even when the view model is null, so slot 0 moves off any LiveData it
                    // watched before; with null the slot is left unobserved.
                    updateLiveDataRegistration(0, mOrderListViewModelDataIsEmpty);


                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value counts as not empty.
                    if (mOrderListViewModelDataIsEmpty != null) {
                        // read mOrderListViewModel.dataIsEmpty.getValue()
                        mOrderListViewModelDataIsEmptyGetValue = ViewDataBinding.safeUnbox(mOrderListViewModelDataIsEmpty.getValue());
                    }
            }
            // 0xc = view model | invalidate: the commands are fixed for a given view model, so
            // LiveData posts (0x1, 0x2) never reach this block.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (mOrderListViewModel != null) {
                        // read mOrderListViewModel.onRefresh
                        mOrderListViewModelOnRefresh = mOrderListViewModel.getOnRefresh();
                        // read mOrderListViewModel.dataIsEmptyRefreshClick
                        mOrderListViewModelDataIsEmptyRefreshClick = mOrderListViewModel.getDataIsEmptyRefreshClick();
                        // read mOrderListViewModel.onLoadMore
                        mOrderListViewModelOnLoadMore = mOrderListViewModel.getOnLoadMore();
                    }
            }
            // 0xe = netIsError (0x2) | view model | invalidate; the text and icon below depend
            // only on netIsError's value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mOrderListViewModel != null) {
                        // read mOrderListViewModel.netIsError
                        mOrderListViewModelNetIsError = mOrderListViewModel.getNetIsError();
                    }
                    updateLiveDataRegistration(1, mOrderListViewModelNetIsError);


                    if (mOrderListViewModelNetIsError != null) {
                        // read mOrderListViewModel.netIsError.getValue()
                        mOrderListViewModelNetIsErrorGetValue = ViewDataBinding.safeUnbox(mOrderListViewModelNetIsError.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(mOrderListViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read mOrderListViewModel.netIsError.getValue() ? no-network text : no-data text
                    mOrderListViewModelNetIsErrorMBoundView3AndroidStringNoNetworkAndroidStringNoData = ((mOrderListViewModelNetIsErrorGetValue) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                // The drawable is loaded through AppCompatResources with the TextView's context. A
                // true netIsError selects ic_no_net_show and the first string literal above;
                // false, including a null value, selects ic_no_data_show and the second literal.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read mOrderListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoDataShowMOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoNetShow = ((mOrderListViewModelNetIsErrorGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_no_data_show)));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the refresh and load-more commands to the refresh layout, and
            // dataIsEmptyRefreshClick as the empty container's click command; with a null view
            // model all three are null.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mOrderListViewModelOnRefresh, mOrderListViewModelOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mOrderListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The empty container's visibility follows dataIsEmpty alone; netIsError only changes
            // what the container shows.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mOrderListViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Icon and text are applied under the same mask, so both always come from the same
            // netIsError value.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, mOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoDataShowMOrderListViewModelNetIsErrorMBoundView3AndroidDrawableIcNoNetShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mOrderListViewModelNetIsErrorMBoundView3AndroidStringNoNetworkAndroidStringNoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mOrderListViewModel.dataIsEmpty
        flag 1 (0x2L): mOrderListViewModel.netIsError
        flag 2 (0x4L): mOrderListViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mOrderListViewModel.netIsError.getValue() ? no-network text : no-data text
        flag 5 (0x20L): mOrderListViewModel.netIsError.getValue() ? no-network text : no-data text
        flag 6 (0x40L): mOrderListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
        flag 7 (0x80L): mOrderListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
    flag mapping end*/
}
