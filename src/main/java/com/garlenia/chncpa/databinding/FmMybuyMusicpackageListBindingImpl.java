/*
 * Keeps a purchased music-package list fragment in step with its view model, and changes reach it
 * two ways. setMMyBuyMusicPackageListViewModel sets bit 0x8, and three observed fields
 * (dataIsEmpty, netIsError and observableList) each set one bit through onFieldChange.
 * executeBindings snapshots and clears mDirtyFlags, reads only the view-model parts whose bits are
 * set, and re-registers the observed fields. It then applies each group of view updates under its
 * own mask. Bit 0x10 marks the first full bind and appears in every mask. Bit 0x8 appears in every
 * mask except the one-time line-manager step.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Binds this layout to one MyBuyMusicPackageListViewModel: the list and refresh layout, the panel
 * mboundView3 whose visibility follows dataIsEmpty, and its text mboundView4, whose text and top
 * drawable follow netIsError.
 */
public class FmMybuyMusicpackageListBindingImpl extends FmMybuyMusicpackageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty bits: 0x1 dataIsEmpty, 0x2 netIsError, 0x4 observableList, 0x8 view model, 0x10 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmMybuyMusicpackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmMybuyMusicpackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, slots 0 to 2, which executeBindings
        // registers and onFieldChange dispatches on. bindings[2] and bindings[1] become the
        // superclass fields mScrollView and mSmartRefreshLayout.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough for a full bind, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Only id 60 is accepted; any other id changes nothing and returns false.
        if (60 == variableId) {
            setMMyBuyMusicPackageListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMyBuyMusicPackageListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel MMyBuyMusicPackageListViewModel) {
        this.mMMyBuyMusicPackageListViewModel = MMyBuyMusicPackageListViewModel;
        synchronized(this) {
            // Bit 0x8 makes every view-model-derived group rebind, since it is part of masks 0x19,
            // 0x1c, 0x18 and 0x1a. The value 60 is the same variable id that setVariable accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings: 0 is
        // dataIsEmpty, 1 is netIsError and 2 is observableList. Returning true lets
        // ViewDataBinding request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMMyBuyMusicPackageListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMMyBuyMusicPackageListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMMyBuyMusicPackageListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * A new dataIsEmpty value sets only bit 0x1, so the next pass touches just the empty panel's
     * visibility under mask 0x19.
     */
    private boolean onChangeMMyBuyMusicPackageListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyBuyMusicPackageListViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new netIsError value sets only bit 0x2, so the next pass redoes just the text and drawable
     * under mask 0x1a.
     */
    private boolean onChangeMMyBuyMusicPackageListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyBuyMusicPackageListViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the list's contents sets bit 0x4, so the next pass sets the RecyclerView adapter
     * again under mask 0x1c.
     */
    private boolean onChangeMMyBuyMusicPackageListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel> MMyBuyMusicPackageListViewModelObservableList, int fieldId) {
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
            // Copying and zeroing under the lock means a field callback that fires during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow =
            null;
        java.lang.Boolean mMyBuyMusicPackageListViewModelDataIsEmptyGetValue = null;
        java.lang.Boolean mMyBuyMusicPackageListViewModelNetIsErrorGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyMusicPackageListViewModelDataIsEmptyRefreshClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyBuyMusicPackageListViewModelDataIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelNetIsError = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel> mMMyBuyMusicPackageListViewModelItemBinding = null;
        java.lang.String mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangStringNoData = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyMusicPackageListViewModelOnLoadMore = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMMyBuyMusicPackageListViewModelOnRefresh = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelDataIsEmptyValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyBuyMusicPackageListViewModelNetIsError = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel> mMMyBuyMusicPackageListViewModelObservableList = null;
        com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel mMMyBuyMusicPackageListViewModel = this.mMMyBuyMusicPackageListViewModel;

        // Mask 0x1f covers all five bits, so this block runs whenever anything is dirty, and the
        // nested masks pick what to read. For example, a dataIsEmpty change alone gives 0x1: it
        // passes 0x19 but fails 0x1c, 0x18 and 0x1a, so only the empty panel's visibility is read
        // and rebound.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mMMyBuyMusicPackageListViewModel != null) {
                        // read mMyBuyMusicPackageListViewModel.dataIsEmpty
                        mMyBuyMusicPackageListViewModelDataIsEmpty = mMMyBuyMusicPackageListViewModel.getDataIsEmpty();
                    }
                    // Registering on every pass, even with null, keeps slot 0 pointed at the
                    // LiveData of the current view model.
                    updateLiveDataRegistration(0, mMyBuyMusicPackageListViewModelDataIsEmpty);


                    if (mMyBuyMusicPackageListViewModelDataIsEmpty != null) {
                        // read mMyBuyMusicPackageListViewModel.dataIsEmpty.getValue()
                        mMyBuyMusicPackageListViewModelDataIsEmptyGetValue = mMyBuyMusicPackageListViewModelDataIsEmpty.getValue();
                    }
                    // safeUnbox turns a null Boolean, whether from a missing view model, LiveData
                    // or value, into false, so isVisible then receives false.
                    androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelDataIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(mMyBuyMusicPackageListViewModelDataIsEmptyGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mMMyBuyMusicPackageListViewModel != null) {
                        // read mMyBuyMusicPackageListViewModel.itemBinding
                        mMMyBuyMusicPackageListViewModelItemBinding = mMMyBuyMusicPackageListViewModel.getItemBinding();
                        // read mMyBuyMusicPackageListViewModel.observableList
                        mMMyBuyMusicPackageListViewModelObservableList = mMMyBuyMusicPackageListViewModel.getObservableList();
                    }
                    // Registering the list in slot 2 routes its change callbacks to
                    // onChangeMMyBuyMusicPackageListViewModelObservableList.
                    updateRegistration(2, mMMyBuyMusicPackageListViewModelObservableList);
            }
            // The three commands are plain getters with no observer, so they are reread only on
            // the first bind or when the view model is replaced (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                    if (mMMyBuyMusicPackageListViewModel != null) {
                        // read mMyBuyMusicPackageListViewModel.onRefresh
                        mMMyBuyMusicPackageListViewModelOnRefresh = mMMyBuyMusicPackageListViewModel.getOnRefresh();
                        // read mMyBuyMusicPackageListViewModel.dataIsEmptyRefreshClick
                        mMMyBuyMusicPackageListViewModelDataIsEmptyRefreshClick = mMMyBuyMusicPackageListViewModel.getDataIsEmptyRefreshClick();
                        // read mMyBuyMusicPackageListViewModel.onLoadMore
                        mMMyBuyMusicPackageListViewModelOnLoadMore = mMMyBuyMusicPackageListViewModel.getOnLoadMore();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mMMyBuyMusicPackageListViewModel != null) {
                        // read mMyBuyMusicPackageListViewModel.netIsError
                        mMyBuyMusicPackageListViewModelNetIsError = mMMyBuyMusicPackageListViewModel.getNetIsError();
                    }
                    // Slot 1 is pointed at the current netIsError LiveData, or cleared when it is
                    // null, on every pass that reaches here.
                    updateLiveDataRegistration(1, mMyBuyMusicPackageListViewModelNetIsError);


                    if (mMyBuyMusicPackageListViewModelNetIsError != null) {
                        // read mMyBuyMusicPackageListViewModel.netIsError.getValue()
                        mMyBuyMusicPackageListViewModelNetIsErrorGetValue = mMyBuyMusicPackageListViewModelNetIsError.getValue();
                    }
                    // A null netIsError value unboxes to false, which selects the no-data text and
                    // the ic_no_data_show drawable below.
                    androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelNetIsError = androidx.databinding.ViewDataBinding.safeUnbox(mMyBuyMusicPackageListViewModelNetIsErrorGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelNetIsError) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read netIsError ? no-network text : no-data text
                    mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangStringNoData = ((androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelNetIsError) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                    // read netIsError ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow = ((androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelNetIsError) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_no_data_show)));
            }
        }
        // Only the initial bind (0x10) installs the line manager; later view-model or field
        // changes leave it as it is.
        if ((dirtyFlags & 0x10L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // No custom adapter, item ids, view holder factory or differ config is supplied, only
            // the item binding and the list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMMyBuyMusicPackageListViewModelItemBinding, mMMyBuyMusicPackageListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh and load-more commands are handed over together, so both are replaced
            // whenever mask 0x18 matches.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMMyBuyMusicPackageListViewModelOnRefresh, mMMyBuyMusicPackageListViewModelOnLoadMore);
            // The refresh click goes to mboundView3, the same panel whose visibility follows
            // dataIsEmpty.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMMyBuyMusicPackageListViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMyBuyMusicPackageListViewModelDataIsEmptyValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Drawable and text are set together under 0x1a, so both come from the same netIsError
            // value; for example, true gives ic_no_net_show with the first of the two strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView4, mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangObjectDrawableRClassDrawableIcNoNetShowRClassDrawableIcNoDataShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMMyBuyMusicPackageListViewModelNetIsErrorJavaLangStringNoData);
        }
    }
}
