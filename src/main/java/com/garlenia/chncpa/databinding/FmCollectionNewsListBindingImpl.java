/*
 * Connects a layout of a SmartRefreshLayout, a SwipeRecyclerView and a placeholder LinearLayout
 * containing a TextView to a CollectionNewsListViewModel. The view model supplies refresh,
 * load-more and placeholder-click commands, which are re-read only when the view model itself is
 * replaced. Its dataIsEmpty LiveData controls the placeholder's visibility, while netIsError picks
 * the placeholder's top icon and one of two fixed messages. Pending work is held as bits in
 * mDirtyFlags, set by the setter (0x4), by onFieldChange for the two LiveData sources (0x1, 0x2)
 * and by invalidateAll (0x8). executeBindings applies and clears these bits, and nothing is bound
 * to the SwipeRecyclerView itself.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmCollectionNewsListBindingImpl extends FmCollectionNewsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The SwipeRecyclerView has no binding expression of its own, so mapBindings locates it by
        // id and puts it in slot 4.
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

    public FmCollectionNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots hold, in order, the root ConstraintLayout, the SmartRefreshLayout, the
        // placeholder LinearLayout, the placeholder TextView and the SwipeRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmCollectionNewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData sources, matching slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        // Tags are cleared on the views mapBindings found by tag; the id-found SwipeRecyclerView
        // is left as is.
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x8 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of masks 0xf, 0xc, 0xd and 0xe, so setting it alone makes the
                // next pass redo every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a pass is still owed. Only executeBindings resets the bits to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This id is the one the setter passes to notifyPropertyChanged. Any other id reports
        // false to say the variable is not part of this layout.
        if (22 == variableId) {
            setMCollectionNewsListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.CollectionNewsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMCollectionNewsListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.CollectionNewsListViewModel MCollectionNewsListViewModel) {
        // Assigned before the flag so that the pass reads the new view model. 0x4 lies in all
        // three masks 0xc, 0xd and 0xe, so every command and value is read again and both
        // observers are re-pointed.
        this.mMCollectionNewsListViewModel = MCollectionNewsListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is dataIsEmpty and slot 1 is netIsError, the same numbers passed to
        // updateLiveDataRegistration. Unknown slots return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMCollectionNewsListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMCollectionNewsListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMCollectionNewsListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionNewsListViewModelDataIsEmpty, int fieldId) {
        // Any fieldId other than 0 is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a new dataIsEmpty value sets 0x1. Of the masks in executeBindings,
                    // only 0xd contains it, so the pass just reapplies the placeholder's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMCollectionNewsListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionNewsListViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in mask 0xe, which limits the pass to the placeholder's
                    // icon and message.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A change raised while views are
        // being updated then marks fresh bits for another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mCollectionNewsListViewModelDataIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelDataIsEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mCollectionNewsListViewModelDataIsEmpty = null;
        com.garlenia.chncpa.ui.mine.viewmodel.CollectionNewsListViewModel mCollectionNewsListViewModel = mMCollectionNewsListViewModel;
        java.lang.Boolean mCollectionNewsListViewModelNetIsErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelNetIsErrorGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionNewsListViewModelOnLoadMore = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionNewsListViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionNewsListViewModelDataIsEmptyRefreshClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mCollectionNewsListViewModelNetIsError = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableIcNoNetShowMboundView3AndroidDrawableIcNoDataShow = null;
        java.lang.String mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc is bits 2 and 3: the commands are fetched again only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                if (mCollectionNewsListViewModel != null) {
                    // read mCollectionNewsListViewModel.onLoadMore
                    mCollectionNewsListViewModelOnLoadMore = mCollectionNewsListViewModel.getOnLoadMore();
                    // read mCollectionNewsListViewModel.onRefresh
                    mCollectionNewsListViewModelOnRefresh = mCollectionNewsListViewModel.getOnRefresh();
                    // read mCollectionNewsListViewModel.dataIsEmptyRefreshClick
                    mCollectionNewsListViewModelDataIsEmptyRefreshClick = mCollectionNewsListViewModel.getDataIsEmptyRefreshClick();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (mCollectionNewsListViewModel != null) {
                    // read mCollectionNewsListViewModel.dataIsEmpty
                    mCollectionNewsListViewModelDataIsEmpty = mCollectionNewsListViewModel.getDataIsEmpty();
                }
                // Re-points slot 0's observer at the current dataIsEmpty LiveData. A null view
                // model gives null here, dropping the earlier observer so that old sources stop
                // triggering passes.
                updateLiveDataRegistration(0, mCollectionNewsListViewModelDataIsEmpty);

                if (mCollectionNewsListViewModelDataIsEmpty != null) {
                    // read mCollectionNewsListViewModel.dataIsEmpty.getValue()
                    mCollectionNewsListViewModelDataIsEmptyGetValue = mCollectionNewsListViewModelDataIsEmpty.getValue();
                }

                // safeUnbox yields false for a null Boolean. So no view model, no LiveData or no
                // posted value all pass false to the visibility adapter.
                androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mCollectionNewsListViewModelDataIsEmptyGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (mCollectionNewsListViewModel != null) {
                    // read mCollectionNewsListViewModel.netIsError
                    mCollectionNewsListViewModelNetIsError = mCollectionNewsListViewModel.getNetIsError();
                }
                // Slot 1 is re-registered the same way for netIsError.
                updateLiveDataRegistration(1, mCollectionNewsListViewModelNetIsError);

                if (mCollectionNewsListViewModelNetIsError != null) {
                    // read mCollectionNewsListViewModel.netIsError.getValue()
                    mCollectionNewsListViewModelNetIsErrorGetValue = mCollectionNewsListViewModelNetIsError.getValue();
                }

                // A missing netIsError value becomes false, which leads to the no-data message and
                // icon.
                androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mCollectionNewsListViewModelNetIsErrorGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    // record which branch of the netIsError conditionals is taken
                    if (androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // The unboxed flag chooses between two fixed strings, true taking the first.
                mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError = ((androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelNetIsErrorGetValue) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                // The same flag picks ic_no_net_show when true and ic_no_data_show when false,
                // loaded through AppCompatResources with the TextView's context, so icon and
                // message always match.
                mboundView3AndroidDrawableIcNoNetShowMboundView3AndroidDrawableIcNoDataShow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelNetIsErrorGetValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the refresh command and then the load-more command; both stay null while no
            // view model is set.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mCollectionNewsListViewModelOnRefresh, mCollectionNewsListViewModelOnLoadMore);
            // The placeholder-click command goes on the LinearLayout, so a tap anywhere on the
            // placeholder reaches it.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mCollectionNewsListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only under mask 0xd, so a netIsError change alone never shows or hides the
            // placeholder.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMCollectionNewsListViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Drawable and text are applied back to back from one netIsError reading.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, mboundView3AndroidDrawableIcNoNetShowMboundView3AndroidDrawableIcNoDataShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCollectionNewsListViewModel.dataIsEmpty
        flag 1 (0x2L): mCollectionNewsListViewModel.netIsError
        flag 2 (0x4L): mCollectionNewsListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
