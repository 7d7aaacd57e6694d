/*
 * Binds a visit-history list layout to a VisitHistoryNormalListViewModel. The view model's
 * netIsError and dataIsEmpty LiveData choose the drawable and text of a TextView, and the
 * visibility and click command of the LinearLayout around it. A SwipeRecyclerView is only handed
 * to the base class. Setting the view model, or a change from either LiveData, ORs a bit into a
 * shared dirty mask under the object lock and asks for a rebind. executeBindings later takes and
 * clears that mask in one locked step and refreshes only the views whose bits are set: 0x1
 * netIsError, 0x2 dataIsEmpty, 0x4 view model, 0x8 full refresh.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class FmVisithistoryNormalListBindingImpl extends FmVisithistoryNormalListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 of the bindings array is the SwipeRecyclerView, found by its id; indices 0 to 2
        // are the tagged root, LinearLayout and TextView.
        sViewsWithIds.put(R.id.mSwipeRecyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmVisithistoryNormalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the three tagged views plus the id-based view at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FmVisithistoryNormalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer slots: 0 for netIsError and 1 for dataIsEmpty, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was only needed to find the view in mapBindings, so it is cleared once the view
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x8, so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes each mask test in executeBindings (0xd, 0xc and 0xe), so
                // every binding is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 98 is accepted; any other id changes nothing and returns false.
        if (98 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // clears the view model.
            setMVisitHistoryNormalListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVisitHistoryNormalListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel MVisitHistoryNormalListViewModel) {
        this.mMVisitHistoryNormalListViewModel = MVisitHistoryNormalListViewModel;
        synchronized(this) {
            // Every mask tested in executeBindings includes 0x4, so swapping the view model
            // rereads all three of its getters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMVisitHistoryNormalListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMVisitHistoryNormalListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVisitHistoryNormalListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVisitHistoryNormalListViewModelNetIsError, int fieldId) {
        // Only the whole-object notification id marks netIsError dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVisitHistoryNormalListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVisitHistoryNormalListViewModelDataIsEmpty, int fieldId) {
        // Same rule as for netIsError, but this sets bit 0x2.
        if (fieldId == com.garlenia.chncpa.BR._all) {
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
        // The copy and the clear happen together under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mVisitHistoryNormalListViewModelNetIsError = null;
        java.lang.Boolean mVisitHistoryNormalListViewModelNetIsErrorGetValue = null;
        boolean mVisitHistoryNormalListViewModelNetIsErrorGetValueUnbox = false;
        android.graphics.drawable.Drawable netIsErrorDrawableTop = null;
        java.lang.String netIsErrorText = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVisitHistoryNormalListViewModelDataIsEmptyRefreshClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mVisitHistoryNormalListViewModelDataIsEmpty = null;
        java.lang.Boolean mVisitHistoryNormalListViewModelDataIsEmptyGetValue = null;
        boolean mVisitHistoryNormalListViewModelDataIsEmptyGetValueUnbox = false;
        com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListViewModel mVisitHistoryNormalListViewModel = mMVisitHistoryNormalListViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers netIsError, the view model or a full refresh; a dataIsEmpty-only change
            // (0x2) skips this block and leaves the TextView as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                if (mVisitHistoryNormalListViewModel != null) {
                    // read mVisitHistoryNormalListViewModel.netIsError
                    mVisitHistoryNormalListViewModelNetIsError = mVisitHistoryNormalListViewModel.getNetIsError();
                }
                // Moves observer slot 0 to the current LiveData, so swapping view models moves the
                // subscription; with a null view model, null is passed.
                updateLiveDataRegistration(0, mVisitHistoryNormalListViewModelNetIsError);

                if (mVisitHistoryNormalListViewModelNetIsError != null) {
                    // read mVisitHistoryNormalListViewModel.netIsError.getValue()
                    mVisitHistoryNormalListViewModelNetIsErrorGetValue = mVisitHistoryNormalListViewModelNetIsError.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData selects ic_no_data_show and the second string.
                mVisitHistoryNormalListViewModelNetIsErrorGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mVisitHistoryNormalListViewModelNetIsErrorGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(mVisitHistoryNormalListViewModelNetIsErrorGetValueUnbox) {
                        // Branch bits 0x10 to 0x80 are set only in the local copy and record which
                        // side of netIsError was taken.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read mVisitHistoryNormalListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                netIsErrorDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), mVisitHistoryNormalListViewModelNetIsErrorGetValueUnbox ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                // The same unboxed flag picks both the drawable and the text, so the two always
                // agree.
                netIsErrorText = ((mVisitHistoryNormalListViewModelNetIsErrorGetValueUnbox) ? ("暂无网络哦～") : ("暂无任何数据哦～"));
            }
            // 0xc: only a view-model swap or a full refresh rereads the click command, because it
            // is a plain getter with no observer.
            if ((dirtyFlags & 0xcL) != 0) {

                if (mVisitHistoryNormalListViewModel != null) {
                    // read mVisitHistoryNormalListViewModel.dataIsEmptyRefreshClick
                    mVisitHistoryNormalListViewModelDataIsEmptyRefreshClick = mVisitHistoryNormalListViewModel.getDataIsEmptyRefreshClick();
                }
            }
            // 0xe: a dataIsEmpty change, a view-model swap or a full refresh rereads the
            // visibility flag; slot 1 is re-registered the same way as slot 0.
            if ((dirtyFlags & 0xeL) != 0) {

                if (mVisitHistoryNormalListViewModel != null) {
                    // read mVisitHistoryNormalListViewModel.dataIsEmpty
                    mVisitHistoryNormalListViewModelDataIsEmpty = mVisitHistoryNormalListViewModel.getDataIsEmpty();
                }
                updateLiveDataRegistration(1, mVisitHistoryNormalListViewModelDataIsEmpty);

                if (mVisitHistoryNormalListViewModelDataIsEmpty != null) {
                    // read mVisitHistoryNormalListViewModel.dataIsEmpty.getValue()
                    mVisitHistoryNormalListViewModelDataIsEmptyGetValue = mVisitHistoryNormalListViewModelDataIsEmpty.getValue();
                }

                mVisitHistoryNormalListViewModelDataIsEmptyGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mVisitHistoryNormalListViewModelDataIsEmptyGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The unboxed dataIsEmpty stays false when the view model or its value is null.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, mVisitHistoryNormalListViewModelDataIsEmptyGetValueUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mVisitHistoryNormalListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The drawable and text are applied under the same 0xd mask that computed them.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView2, netIsErrorDrawableTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, netIsErrorText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mVisitHistoryNormalListViewModel.netIsError
        flag 1 (0x2L): mVisitHistoryNormalListViewModel.dataIsEmpty
        flag 2 (0x4L): mVisitHistoryNormalListViewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L - 0x80L): mVisitHistoryNormalListViewModel.netIsError.getValue() branches
    flag mapping end*/
}
