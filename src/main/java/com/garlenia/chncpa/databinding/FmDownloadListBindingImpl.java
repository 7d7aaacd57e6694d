/*
 * Keeps a download-list layout in step with a DownloadListViewModel. Setting the view model, or a
 * change in one of its three observed LiveData fields, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock, rereads only
 * the view-model values whose bits are set, and pushes them into four bound views. Every read and
 * write of mDirtyFlags happens inside synchronized(this), so setters and LiveData callbacks can
 * mark work while a rebind is pending.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmDownloadListBindingImpl extends FmDownloadListBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two swipe lists fixed slots 4 and 5 in the bindings array; slots 0 to 3 hold
        // the views that the constructor casts and keeps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mDownloadingSwipeRecyclerView, 4);
        sViewsWithIds.put(R.id.mDownloadedSwipeRecyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10, so
     * the first executeBindings computes every group.
     */
    private long mDirtyFlags = -1L;
    public FmDownloadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the four bound views plus the two lists named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FmDownloadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData fields this binding observes, matching localFieldId 0 to
        // 2 in onFieldChange. The lists are handed to the parent in the order slot 5, then slot 4.
        super(bindingComponent, root, 3
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show view-model state without the caller
        // touching any flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask executeBindings tests
                // (0x19, 0x1a, 0x18, 0x1c), so all views are rebound whatever other bits were
                // pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a field change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted, the same id the setter reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (31 == variableId) {
            setMDownloadListViewModel((com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDownloadListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel MDownloadListViewModel) {
        // The view model is stored before bit 0x8 is marked, so the rebind sees the new one.
        // Because 0x8 is in all four masks, replacing it refreshes every group, and the LiveData
        // registrations move to the new model's fields on that pass.
        this.mMDownloadListViewModel = MDownloadListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // allStartStr, 1 for dataIsEmpty, 2 for netIsError. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMDownloadListViewModelAllStartStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMDownloadListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMDownloadListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDownloadListViewModelAllStartStr(androidx.lifecycle.MutableLiveData<java.lang.String> MDownloadListViewModelAllStartStr, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks bit 0x1. Any other field id returns
        // false without marking.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDownloadListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDownloadListViewModelDataIsEmpty, int fieldId) {
        // Same rule as above: fieldId 0 marks bit 0x2, and anything else returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDownloadListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDownloadListViewModelNetIsError, int fieldId) {
        // fieldId 0 marks bit 0x4, and anything else returns false.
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
        synchronized(this) {
            // Snapshot and clear happen in one locked step. A change arriving after this point
            // sets fresh bits in the cleared field and is left for the next pass, instead of being
            // lost or applied twice.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mDownloadListViewModelAllClick = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError = null;
        java.lang.String mDownloadListViewModelAllStartStrGet = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mDownloadListViewModelDataIsEmptyRefreshClick = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsErrorGetValue = null;
        // The view model is read once into a local, so every group in this pass uses the same one
        // even if the setter runs meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel mDownloadListViewModel = mMDownloadListViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mDownloadListViewModelDataIsEmpty = null;
        java.lang.Boolean mDownloadListViewModelDataIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelDataIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mDownloadListViewModelAllStartStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mDownloadListViewModelNetIsError = null;
        java.lang.Boolean mDownloadListViewModelNetIsErrorGet = null;

        // 0x1f covers bits 0 to 4. With none of them set, nothing is recomputed, and every applier
        // below is skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the allStartStr text is reread only on a full refresh, a
            // new view model, or a change in allStartStr.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read mDownloadListViewModel.allStartStr
                    mDownloadListViewModelAllStartStr = null;
                if (mDownloadListViewModel != null) {
                    // read mDownloadListViewModel.allStartStr
                    mDownloadListViewModelAllStartStr = mDownloadListViewModel.getAllStartStr();
                }
                // Points slot 0's observer at the current LiveData, which is null when no view
                // model is set. This registration is what routes later value changes back to
                // onFieldChange case 0.
                updateLiveDataRegistration(0, mDownloadListViewModelAllStartStr);


                if (mDownloadListViewModelAllStartStr != null) {
                    // read mDownloadListViewModel.allStartStr.getValue()
                    mDownloadListViewModelAllStartStrGet = mDownloadListViewModelAllStartStr.getValue();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2. Example: after only dataIsEmpty changes, dirtyFlags is 0x2,
            // so this block and mboundView2's visibility update run while the 0x19, 0x18 and 0x1c
            // groups are skipped.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (mDownloadListViewModel != null) {
                    // read mDownloadListViewModel.dataIsEmpty
                    mDownloadListViewModelDataIsEmpty = mDownloadListViewModel.getDataIsEmpty();
                }
                // Slot 1's observer follows the current dataIsEmpty LiveData, or null without a
                // view model.
                updateLiveDataRegistration(1, mDownloadListViewModelDataIsEmpty);


                if (mDownloadListViewModelDataIsEmpty != null) {
                    // read mDownloadListViewModel.dataIsEmpty.getValue()
                    mDownloadListViewModelDataIsEmptyGetValue = mDownloadListViewModelDataIsEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mDownloadListViewModel.dataIsEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelDataIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mDownloadListViewModelDataIsEmptyGetValue);
            }
            // The two click commands come from plain getters, not LiveData, so they refresh only
            // on a full refresh or a new view model (0x18), never on a field change.
            if ((dirtyFlags & 0x18L) != 0) {



                if (mDownloadListViewModel != null) {
                    // read mDownloadListViewModel.dataIsEmptyRefreshClick
                    mDownloadListViewModelDataIsEmptyRefreshClick = mDownloadListViewModel.getDataIsEmptyRefreshClick();
                    // read mDownloadListViewModel.allClick
                    mDownloadListViewModelAllClick = mDownloadListViewModel.getAllClick();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4. The text and the drawable both depend on the single unboxed
            // netIsError value.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read mDownloadListViewModel.netIsError
                    mDownloadListViewModelNetIsError = null;
                if (mDownloadListViewModel != null) {
                    // read mDownloadListViewModel.netIsError
                    mDownloadListViewModelNetIsError = mDownloadListViewModel.getNetIsError();
                }
                // Slot 2's observer follows the current netIsError LiveData, or null without a
                // view model.
                updateLiveDataRegistration(2, mDownloadListViewModelNetIsError);


                if (mDownloadListViewModelNetIsError != null) {
                    // read mDownloadListViewModel.netIsError.getValue()
                    mDownloadListViewModelNetIsErrorGet = mDownloadListViewModelNetIsError.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mDownloadListViewModel.netIsError.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1 = androidx.databinding.ViewDataBinding.safeUnbox(mDownloadListViewModelNetIsErrorGet);
                // The same boolean picks the text and drawable set just below. True selects the
                // first string and ic_no_net_show; false, or a null value unboxed to false,
                // selects the second string and ic_no_data_show. Both drawables are loaded with
                // mboundView3's context.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1 ? no-network text : no-data text
                    androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError = ((androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                    // read androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1 ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsErrorGetValue = ((androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_no_data_show)));
            }
        }
        // The appliers run after all values are computed and reuse the same masks, so a view is
        // touched only when one of its inputs was marked.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mDownloadListViewModelAllStartStrGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView1 carries both the allStartStr text and the allClick command. mboundView2
            // carries the refresh command and, below, the dataIsEmpty visibility.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mDownloadListViewModelAllClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mDownloadListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the unboxed dataIsEmpty, so a null value, or a missing view model, passes
            // false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelDataIsEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The drawable and the text are set together from one boolean, so mboundView3 never
            // pairs one state's picture with the other's message.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsErrorGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMDownloadListViewModelNetIsError);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mDownloadListViewModel.allStartStr
        flag 1 (0x2L): mDownloadListViewModel.dataIsEmpty
        flag 2 (0x4L): mDownloadListViewModel.netIsError
        flag 3 (0x8L): mDownloadListViewModel
        flag 4 (0x10L): invalidateAll
        flags 5-8 (0x20L-0x100L): branches of safeUnbox(mDownloadListViewModel.netIsError.getValue())
    flag mapping end*/
}
