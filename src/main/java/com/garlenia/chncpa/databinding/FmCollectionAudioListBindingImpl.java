/*
 * Connects a layout holding a SmartRefreshLayout, a SwipeRecyclerView and a placeholder
 * LinearLayout with a TextView to a CollectionAudioListViewModel. The view model's refresh,
 * load-more and placeholder-click commands are wired whenever the view model itself changes. Its
 * dataIsEmpty LiveData drives the placeholder's visibility, and its netIsError LiveData chooses
 * the placeholder's top icon and one of two fixed messages. Changes are kept as bits in
 * mDirtyFlags: 0x4 when the view model is set, 0x1 and 0x2 from the two LiveData sources through
 * onFieldChange, and 0x8 from invalidateAll. executeBindings consumes these bits under the lock
 * and updates only the views whose masks match; no values are bound to the SwipeRecyclerView
 * itself.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmCollectionAudioListBindingImpl extends FmCollectionAudioListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The SwipeRecyclerView carries no binding expression, so it is found by its id rather
        // than a tag and is placed in slot 4 of the bindings array.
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

    public FmCollectionAudioListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the SmartRefreshLayout, 2 the placeholder
        // LinearLayout, 3 the placeholder TextView and 4 the SwipeRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmCollectionAudioListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed LiveData sources, slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        // Only views found by tag have their tags cleared; the SwipeRecyclerView in slot 4 was
        // found by id.
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass because it falls inside every mask
                // executeBindings tests: 0xf, 0xc, 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The bits return to zero only inside
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id matches the one passed to notifyPropertyChanged in the setter. Other ids return
        // false, so callers can see that the variable is not part of this layout.
        if (21 == variableId) {
            setMCollectionAudioListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMCollectionAudioListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel MCollectionAudioListViewModel) {
        // Stored before the flag is raised so that the scheduled pass sees the new view model. Bit
        // 0x4 lies in masks 0xc, 0xd and 0xe, so the commands, visibility, icon and text are all
        // recomputed, and both LiveData observers move over.
        this.mMCollectionAudioListViewModel = MCollectionAudioListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateLiveDataRegistration in executeBindings: 0
        // is dataIsEmpty and 1 is netIsError. true requests a rebind, and any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMCollectionAudioListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMCollectionAudioListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMCollectionAudioListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionAudioListViewModelDataIsEmpty, int fieldId) {
        // Only fieldId 0 counts; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: dataIsEmpty posts a value, slot 0 arrives here, and bit 0x1 is set.
                    // On the next pass only mask 0xd (binary 1101) contains it, so only the
                    // placeholder's visibility is reapplied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMCollectionAudioListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MCollectionAudioListViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0xe, so a netIsError change redraws the
                    // placeholder's icon and message, leaving visibility and commands as they are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock lets a change raised during this
        // pass set new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mCollectionAudioListViewModelDataIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelDataIsEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mCollectionAudioListViewModelDataIsEmpty = null;
        com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel mCollectionAudioListViewModel = mMCollectionAudioListViewModel;
        java.lang.Boolean mCollectionAudioListViewModelNetIsErrorGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelNetIsErrorGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionAudioListViewModelOnLoadMore = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionAudioListViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mCollectionAudioListViewModelDataIsEmptyRefreshClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mCollectionAudioListViewModelNetIsError = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableIcNoDataShowMboundView3AndroidDrawableIcNoNetShow = null;
        java.lang.String mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc is bits 2 and 3 only. All three commands depend solely on which view model
            // is bound.
            if ((dirtyFlags & 0xcL) != 0) {
                if (mCollectionAudioListViewModel != null) {
                    // read mCollectionAudioListViewModel.onLoadMore
                    mCollectionAudioListViewModelOnLoadMore = mCollectionAudioListViewModel.getOnLoadMore();
                    // read mCollectionAudioListViewModel.onRefresh
                    mCollectionAudioListViewModelOnRefresh = mCollectionAudioListViewModel.getOnRefresh();
                    // read mCollectionAudioListViewModel.dataIsEmptyRefreshClick
                    mCollectionAudioListViewModelDataIsEmptyRefreshClick = mCollectionAudioListViewModel.getDataIsEmptyRefreshClick();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (mCollectionAudioListViewModel != null) {
                    // read mCollectionAudioListViewModel.dataIsEmpty
                    mCollectionAudioListViewModelDataIsEmpty = mCollectionAudioListViewModel.getDataIsEmpty();
                }
                // Moves slot 0's observer to the current dataIsEmpty LiveData. When the view model
                // is null the LiveData is null, the old observer is dropped, and the former view
                // model stops triggering passes.
                updateLiveDataRegistration(0, mCollectionAudioListViewModelDataIsEmpty);

                if (mCollectionAudioListViewModelDataIsEmpty != null) {
                    // read mCollectionAudioListViewModel.dataIsEmpty.getValue()
                    mCollectionAudioListViewModelDataIsEmptyGetValue = mCollectionAudioListViewModelDataIsEmpty.getValue();
                }

                // safeUnbox turns a null Boolean into false. So a missing view model, missing
                // LiveData or a LiveData with no value yet all give false to the visibility
                // adapter.
                androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mCollectionAudioListViewModelDataIsEmptyGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (mCollectionAudioListViewModel != null) {
                    // read mCollectionAudioListViewModel.netIsError
                    mCollectionAudioListViewModelNetIsError = mCollectionAudioListViewModel.getNetIsError();
                }
                // Same re-registration for netIsError in slot 1.
                updateLiveDataRegistration(1, mCollectionAudioListViewModelNetIsError);

                if (mCollectionAudioListViewModelNetIsError != null) {
                    // read mCollectionAudioListViewModel.netIsError.getValue()
                    mCollectionAudioListViewModelNetIsErrorGetValue = mCollectionAudioListViewModelNetIsError.getValue();
                }

                // A null netIsError value unboxes to false, which selects the no-data icon and
                // message below.
                androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mCollectionAudioListViewModelNetIsErrorGetValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    // record which branch of the netIsError conditionals is taken
                    if (androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // true selects ic_no_net_show and false selects ic_no_data_show. The drawable is
                // loaded through AppCompatResources with the TextView's own context.
                mboundView3AndroidDrawableIcNoDataShowMboundView3AndroidDrawableIcNoNetShow = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelNetIsErrorGetValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                // The same unboxed flag picks one of two fixed strings, so the message always
                // agrees with the icon chosen above.
                mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError = ((androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelNetIsErrorGetValue) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The refresh command goes first and the load-more command second. Both are null when
            // no view model is set.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mCollectionAudioListViewModelOnRefresh, mCollectionAudioListViewModelOnLoadMore);
            // The placeholder's click command is wired to the LinearLayout, so a tap on the whole
            // placeholder reaches it.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mCollectionAudioListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility is reapplied only under mask 0xd, so netIsError changes never alter
            // whether the placeholder shows.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMCollectionAudioListViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Icon and text are written in the same pass, both derived from one netIsError
            // reading.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, mboundView3AndroidDrawableIcNoDataShowMboundView3AndroidDrawableIcNoNetShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringNetIsErrorMboundView3AndroidStringNetIsError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCollectionAudioListViewModel.dataIsEmpty
        flag 1 (0x2L): mCollectionAudioListViewModel.netIsError
        flag 2 (0x4L): mCollectionAudioListViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
