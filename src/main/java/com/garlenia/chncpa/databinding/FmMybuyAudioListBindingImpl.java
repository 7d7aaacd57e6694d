/*
 * Binds a MyBuyAudioListViewModel to a screen made of a SmartRefreshLayout, a RecyclerView and an
 * empty-state LinearLayout that holds a TextView. Setting the view model, or a change in one of
 * its three observed fields (netIsError, observableList, dataIsEmpty), ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits and refreshes only
 * the views whose masks they hit. The observer slots 0, 1 and 2 registered in executeBindings must
 * match the cases in onFieldChange, or a change would set the wrong bit. The constructor ends with
 * invalidateAll, so the first pass runs every branch.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Holds the view references and the pending-change bits; every read or write of mDirtyFlags
 * happens inside synchronized(this).
 */
public class FmMybuyAudioListBindingImpl extends FmMybuyAudioListBinding {

    /**
     * Both tables are null, so mapBindings resolves only the tagged views and no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The empty-state container; its visibility follows dataIsEmpty and its click runs
     * dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Its text and top drawable follow netIsError, and its context is used to load both drawables.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty bits: 0x1 netIsError, 0x2 observableList, 0x4 dataIsEmpty, 0x8 view model, 0x10 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmMybuyAudioListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array; the casts below show [0] root, [1]
        // SmartRefreshLayout, [2] RecyclerView, [3] LinearLayout and [4] TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmMybuyAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots, matching local field ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass binds every view, not only the changed ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; no earlier bit is lost, because 0x10 is inside every
                // mask in executeBindings (for example 0x10 & 0x19 = 0x10).
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted, the same id the setter passes to notifyPropertyChanged; any
        // other id returns false so the caller can tell the variable was not taken.
        if (58 == variableId) {
            setMMyBuyAudioListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMyBuyAudioListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListViewModel MMyBuyAudioListViewModel) {
        // The field is stored before the bit is set, so the next pass reads the new object. A null
        // view model leaves every local null, drops all three observers, and unboxes both flags to
        // false.
        this.mMMyBuyAudioListViewModel = MMyBuyAudioListViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model makes the next pass re-read every field
            // and rebind every view except the line manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 netIsError, 1 observableList, 2
        // dataIsEmpty. Any other slot returns false, which leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMMyBuyAudioListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMMyBuyAudioListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMMyBuyAudioListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMyBuyAudioListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyBuyAudioListViewModelNetIsError, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, and that true is what makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMyBuyAudioListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel> MMyBuyAudioListViewModelObservableList, int fieldId) {
        // Bit 0x2 meets only the masks 0x1f and 0x1a, so a list change re-reads itemBinding and
        // the list and resets the adapter, and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMyBuyAudioListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyBuyAudioListViewModelDataIsEmpty, int fieldId) {
        // Bit 0x4 meets only the masks 0x1f and 0x1c, so an empty-flag change refreshes just the
        // visibility of mboundView3.
        if (fieldId == 0) {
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
        // Takes the snapshot and clears the bits under the lock, so a change that arrives during
        // this pass sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListViewModel mMMyBuyAudioListViewModel = this.mMMyBuyAudioListViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyAudioListViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyAudioListViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyAudioListViewModelOnLoadMore = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel> mMMyBuyAudioListViewModelObservableList = null;
        java.lang.Boolean mMyBuyAudioListViewModelNetIsErrorGetValue = null;
        java.lang.Boolean mMyBuyAudioListViewModelDataIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelDataIsEmptyValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyBuyAudioListViewModelNetIsError = null;
        android.graphics.drawable.Drawable mMMyBuyAudioListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow =
            null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelNetIsError =
            false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyBuyAudioListViewModelDataIsEmpty = null;
        java.lang.String mMMyBuyAudioListViewModelNetIsErrorJavaLangStringNoData = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel> mMMyBuyAudioListViewModelItemBinding = null;

        // The outer test skips all reads when none of the five low bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers netIsError, the view model and a full rebind. For a lone netIsError
            // change, 0x1 & 0x19 = 1 but 0x1 & 0x1a = 0, so only the text and the drawable are
            // recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mMMyBuyAudioListViewModel != null) {
                        // read mMyBuyAudioListViewModel.netIsError
                        mMyBuyAudioListViewModelNetIsError = mMMyBuyAudioListViewModel.getNetIsError();
                    }
                    // Registering slot 0 replaces whatever LiveData was observed there, so the
                    // LiveData of a replaced view model stops triggering rebinds; passing null
                    // only unregisters.
                    updateLiveDataRegistration(0, mMyBuyAudioListViewModelNetIsError);


                    if (mMyBuyAudioListViewModelNetIsError != null) {
                        // read mMyBuyAudioListViewModel.netIsError.getValue()
                        mMyBuyAudioListViewModelNetIsErrorGetValue = mMyBuyAudioListViewModelNetIsError.getValue();
                    }
                    // safeUnbox maps a null LiveData or a null value to false, so the non-error
                    // string and the ic_no_data_show drawable are the fallback.
                    androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelNetIsError = androidx.databinding.ViewDataBinding.safeUnbox(mMyBuyAudioListViewModelNetIsErrorGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelNetIsError) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read netIsError ? no-network text : no-data text
                    mMMyBuyAudioListViewModelNetIsErrorJavaLangStringNoData = ((androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelNetIsError) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                    // read netIsError ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mMMyBuyAudioListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow = ((androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelNetIsError) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_no_data_show)));
            }
            // 0x1a covers the list, the view model and a full rebind; itemBinding and the list are
            // read together because setAdapter needs both.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mMMyBuyAudioListViewModel != null) {
                        // read mMyBuyAudioListViewModel.itemBinding
                        mMMyBuyAudioListViewModelItemBinding = mMMyBuyAudioListViewModel.getItemBinding();
                        // read mMyBuyAudioListViewModel.observableList
                        mMMyBuyAudioListViewModelObservableList = mMMyBuyAudioListViewModel.getObservableList();
                    }
                    // Slot 1 observes the list so that changes to its contents reach
                    // onFieldChange.
                    updateRegistration(1, mMMyBuyAudioListViewModelObservableList);
            }
            // The three commands are not observed, so they are re-read only when the view model
            // changes (0x8) or on a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (mMMyBuyAudioListViewModel != null) {
                        // read mMyBuyAudioListViewModel.onLoadMore
                        mMMyBuyAudioListViewModelOnLoadMore = mMMyBuyAudioListViewModel.getOnLoadMore();
                        // read mMyBuyAudioListViewModel.dataIsEmptyRefreshClick
                        mMMyBuyAudioListViewModelDataIsEmptyRefreshClick = mMMyBuyAudioListViewModel.getDataIsEmptyRefreshClick();
                        // read mMyBuyAudioListViewModel.onRefresh
                        mMMyBuyAudioListViewModelOnRefresh = mMMyBuyAudioListViewModel.getOnRefresh();
                    }
            }
            // 0x1c covers dataIsEmpty, the view model and a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mMMyBuyAudioListViewModel != null) {
                        // read mMyBuyAudioListViewModel.dataIsEmpty
                        mMyBuyAudioListViewModelDataIsEmpty = mMMyBuyAudioListViewModel.getDataIsEmpty();
                    }
                    // Slot 2 must stay in step with case 2 in onFieldChange.
                    updateLiveDataRegistration(2, mMyBuyAudioListViewModelDataIsEmpty);


                    if (mMyBuyAudioListViewModelDataIsEmpty != null) {
                        // read mMyBuyAudioListViewModel.dataIsEmpty.getValue()
                        mMyBuyAudioListViewModelDataIsEmptyGetValue = mMyBuyAudioListViewModelDataIsEmpty.getValue();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelDataIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(mMyBuyAudioListViewModelDataIsEmptyGetValue);
            }
        }
        // Runs only when 0x10 is set, which only invalidateAll does here; setting a new view model
        // (0x8) does not reapply the line manager.
        if ((dirtyFlags & 0x10L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The four trailing nulls leave the adapter, item ids, view-holder factory and diff
            // config unset. Without a view model, both the item binding and the list are also
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMMyBuyAudioListViewModelItemBinding, mMMyBuyAudioListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh and load-more commands are passed in a single call, so they are always
            // re-applied together.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMMyBuyAudioListViewModelOnRefresh, mMMyBuyAudioListViewModelOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMMyBuyAudioListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no view model or no value, the flag unboxes to false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMyBuyAudioListViewModelDataIsEmptyValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The drawable and the text come from the same netIsError snapshot, so they always
            // show the same branch.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView4, mMMyBuyAudioListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMMyBuyAudioListViewModelNetIsErrorJavaLangStringNoData);
        }
    }
}
