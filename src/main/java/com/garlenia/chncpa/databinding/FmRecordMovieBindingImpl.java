/*
 * Binds a screen of two radio groups with five radio buttons, a RecyclerView inside a
 * SmartRefreshLayout and an empty or error message to a RecordMovieViewModel. Changes set bits in
 * mDirtyFlags: 0x1 for the observable list, 0x2 for netIsError, 0x4 for dataIsEmpty, 0x8 for the
 * view model reference and 0x10 for a full invalidate. executeBindings takes and clears those
 * bits, reads only the inputs their masks cover, then applies only the matching view updates. The
 * skin values from SkinUiUtils are read and applied only under 0x10, so colors and backgrounds
 * change only after invalidateAll.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmRecordMovieBindingImpl extends FmRecordMovieBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both null, every slot of the bindings array comes from views tagged in the layout
        // and none is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;

    public FmRecordMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots, indices 0 to 11, each of which the constructor below takes as a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FmRecordMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: slot 0 observableList, slot 1 netIsError
        // and slot 2 dataIsEmpty, matching the registration calls and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            );
        // Clears the marker tags that mapBindings relied on, now that each view is held in a
        // field.
        this.mRadioButtonClass11.setTag(null);
        this.mRadioButtonClass12.setTag(null);
        this.mRadioButtonClass13.setTag(null);
        this.mRadioButtonClass14.setTag(null);
        this.mRadioButtonClass15.setTag(null);
        this.mRadioGroupClass1.setTag(null);
        this.mRadioGroupClass3.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass also applies the skin values, the grid divider
        // and all view model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings checks (0x10, 0x18, 0x19, 0x1a, 0x1c,
                // 0x1f), so it forces a full pass, including the skin reads that no other bit
                // triggers.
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
        // Only variable id 74 is accepted; any other id returns false and changes nothing.
        if (74 == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setMRecordMovieViewModel((com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMRecordMovieViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel MRecordMovieViewModel) {
        this.mMRecordMovieViewModel = MRecordMovieViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c but not in 0x10. Swapping the view model
            // therefore rebinds the commands, list, layout manager and empty or error views, but
            // does not read the skin values again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot (0 list, 1 netIsError, 2 dataIsEmpty); unknown
        // slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMRecordMovieViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMRecordMovieViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMRecordMovieViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMRecordMovieViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> MRecordMovieViewModelObservableList, int fieldId) {
        // Only field id 0 marks the list dirty; bit 0x1 is in masks 0x19 and 0x1f, so a list
        // change reruns just the adapter block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMRecordMovieViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRecordMovieViewModelNetIsError, int fieldId) {
        // Field id 0 sets 0x2, which reaches the message text and icon through mask 0x1a.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMRecordMovieViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRecordMovieViewModelDataIsEmpty, int fieldId) {
        // Field id 0 sets 0x4, which reaches only the empty container's visibility through mask
        // 0x1c.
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
        int mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite = 0;
        int mRadioButtonClass11ViewBgSelectorClassRbBg = 0;
        // Taking and zeroing the flags under the lock lets changes that arrive during the pass set
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so all blocks below work against the same view model.
        com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel mRecordMovieViewModel = mMRecordMovieViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> mRecordMovieViewModelItemBinding = null;
        boolean mRecordMovieViewModelDataIsEmptyGetValue = false;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> mRecordMovieViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mRecordMovieViewModelOnRefresh = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mRecordMovieViewModelNetIsError = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mRecordMovieViewModelOnLoadMore = null;
        androidx.recyclerview.widget.GridLayoutManager mRecordMovieViewModelLayoutManager = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mRecordMovieViewModelLimitChanged = null;
        int mRadioButtonClass11ViewAttrColorBlackAndroidRColorWhite = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mRecordMovieViewModelDataIsEmpty = null;
        boolean mRecordMovieViewModelNetIsErrorGetValue1 = false;
        java.lang.String mRecordMovieViewModelNetIsErrorMBoundView11AndroidStringNoNetworkAndroidStringNoData1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mRecordMovieViewModelDataIsEmptyRefreshClick = null;
        android.graphics.drawable.Drawable mRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoDataShowMRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoNetShow1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Integer> mRecordMovieViewModelTopicChanged = null;

        // Only the full-invalidate bit triggers these reads. The three ints feed the radio button
        // styling and the root and empty container styling applied later in the pass.
        if ((dirtyFlags & 0x10L) != 0) {



                // read SkinUiUtils.INSTANCE.getSelectorClassRbBg()
                mRadioButtonClass11ViewBgSelectorClassRbBg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getSelectorClassRbBg();
                // read SkinUiUtils.INSTANCE.getALLBG()
                mRadioButtonClass11ViewAttrColorBlackAndroidRColorWhite = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
                // read SkinUiUtils.INSTANCE.getRADIOBUTTON_TXT_COLOR()
                mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getRADIOBUTTON_TXT_COLOR();
        }
        // 0x1f is any of the five input bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 = view model | invalidate: the commands and the layout manager come from the
            // view model and no observed field changes them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (mRecordMovieViewModel != null) {
                        // read mRecordMovieViewModel.onLoadMore
                        mRecordMovieViewModelOnLoadMore = mRecordMovieViewModel.getOnLoadMore();
                        // read mRecordMovieViewModel.layoutManager
                        mRecordMovieViewModelLayoutManager = mRecordMovieViewModel.getLayoutManager();
                        // read mRecordMovieViewModel.limitChanged
                        mRecordMovieViewModelLimitChanged = mRecordMovieViewModel.getLimitChanged();
                        // read mRecordMovieViewModel.dataIsEmptyRefreshClick
                        mRecordMovieViewModelDataIsEmptyRefreshClick = mRecordMovieViewModel.getDataIsEmptyRefreshClick();
                        // read mRecordMovieViewModel.onRefresh
                        mRecordMovieViewModelOnRefresh = mRecordMovieViewModel.getOnRefresh();
                        // read mRecordMovieViewModel.topicChanged
                        mRecordMovieViewModelTopicChanged = mRecordMovieViewModel.getTopicChanged();
                    }
            }
            // 0x19 adds the list bit, so a reported list change rereads both the list and its item
            // binding, though only the list is observed.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (mRecordMovieViewModel != null) {
                        // read mRecordMovieViewModel.observableList
                        mRecordMovieViewModelObservableList = mRecordMovieViewModel.getObservableList();
                        // read mRecordMovieViewModel.itemBinding
                        mRecordMovieViewModelItemBinding = mRecordMovieViewModel.getItemBinding();
                    }
                    // Moves slot 0 onto the current list and off any earlier one; it also runs
                    // with null, so a dropped view model's list stops triggering rebinds.
                    updateRegistration(0, mRecordMovieViewModelObservableList);
            }
            // 0x1a = netIsError (0x2) | view model | invalidate; the message text and icon depend
            // only on netIsError's value.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (mRecordMovieViewModel != null) {
                        // read mRecordMovieViewModel.netIsError
                        mRecordMovieViewModelNetIsError = mRecordMovieViewModel.getNetIsError();
                    }
                    // Runs even with a null view model so slot 1 stops observing the previous
                    // LiveData.
                    updateLiveDataRegistration(1, mRecordMovieViewModelNetIsError);


                    // safeUnbox maps a null value to false, so a missing or unset netIsError
                    // selects the no-data text and icon.
                    if (mRecordMovieViewModelNetIsError != null) {
                        // read mRecordMovieViewModel.netIsError.getValue()
                        mRecordMovieViewModelNetIsErrorGetValue1 = ViewDataBinding.safeUnbox(mRecordMovieViewModelNetIsError.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(mRecordMovieViewModelNetIsErrorGetValue1) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read mRecordMovieViewModel.netIsError.getValue() ? no-network text : no-data text
                    mRecordMovieViewModelNetIsErrorMBoundView11AndroidStringNoNetworkAndroidStringNoData1 = ((mRecordMovieViewModelNetIsErrorGetValue1) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                // A true netIsError loads ic_no_net_show and takes the first string literal above;
                // false loads ic_no_data_show and the second, both resolved with the TextView's
                // context.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read mRecordMovieViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoDataShowMRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoNetShow1 = ((mRecordMovieViewModelNetIsErrorGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_no_data_show)));
                }
            }
            // 0x1c = dataIsEmpty (0x4) | view model | invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (mRecordMovieViewModel != null) {
                        // read mRecordMovieViewModel.dataIsEmpty
                        mRecordMovieViewModelDataIsEmpty = mRecordMovieViewModel.getDataIsEmpty();
                    }
                    updateLiveDataRegistration(2, mRecordMovieViewModelDataIsEmpty);


                    // A null LiveData or null value leaves this false, the same as not empty.
                    if (mRecordMovieViewModelDataIsEmpty != null) {
                        // read mRecordMovieViewModel.dataIsEmpty.getValue()
                        mRecordMovieViewModelDataIsEmptyGetValue = ViewDataBinding.safeUnbox(mRecordMovieViewModelDataIsEmpty.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // All five radio buttons get the same two skin values: layoutModeCode takes the
            // RADIOBUTTON_TXT_COLOR value, and backgroundResRid takes the selector value with 0 as
            // its last argument.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass11, mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass11, mRadioButtonClass11ViewBgSelectorClassRbBg, 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass12, mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass12, mRadioButtonClass11ViewBgSelectorClassRbBg, 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass13, mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass13, mRadioButtonClass11ViewBgSelectorClassRbBg, 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass14, mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass14, mRadioButtonClass11ViewBgSelectorClassRbBg, 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass15, mRadioButtonClass11ViewAttrMainColorViewAttrColorBlackAndroidRColorWhite);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass15, mRadioButtonClass11ViewBgSelectorClassRbBg, 0);
            // The line manager is set only on a full invalidate, with gridGroupDivider(15); it
            // does not depend on the view model.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));
            // The root and the empty container both get the ALLBG value read under 0x10.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, mRadioButtonClass11ViewAttrColorBlackAndroidRColorWhite);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView10, mRadioButtonClass11ViewAttrColorBlackAndroidRColorWhite);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The first group gets topicChanged in the first command slot and the second group
            // gets limitChanged in the second slot; the other slot is null for each.
            com.km.kmbaselib.vmadapter.radiogroup.RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass1, mRecordMovieViewModelTopicChanged, (com.km.kmbaselib.base.binding.commend.BindingCommand)null);
            com.km.kmbaselib.vmadapter.radiogroup.RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass3, (com.km.kmbaselib.base.binding.commend.BindingCommand)null, mRecordMovieViewModelLimitChanged);
            // The layout manager comes from the view model, so a null view model passes null here.
            this.mRecyclerView.setLayoutManager(mRecordMovieViewModelLayoutManager);
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mRecordMovieViewModelOnRefresh, mRecordMovieViewModelOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView10, mRecordMovieViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // toItemBinding wraps the view model's OnItemBind, and the four nulls leave the
            // adapter, item ids, view-holder factory and diff config to the library. The block
            // also reruns on 0x1, so each list change calls setAdapter again with the current
            // list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(mRecordMovieViewModelItemBinding), mRecordMovieViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility follows dataIsEmpty alone; netIsError only chooses the message and icon
            // inside this container.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView10, mRecordMovieViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Icon and text are applied under one mask, so both always come from the same
            // netIsError value.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView11, mRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoDataShowMRecordMovieViewModelNetIsErrorMBoundView11AndroidDrawableIcNoNetShow1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mRecordMovieViewModelNetIsErrorMBoundView11AndroidStringNoNetworkAndroidStringNoData1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mRecordMovieViewModel.observableList
        flag 1 (0x2L): mRecordMovieViewModel.netIsError
        flag 2 (0x4L): mRecordMovieViewModel.dataIsEmpty
        flag 3 (0x8L): mRecordMovieViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): mRecordMovieViewModel.netIsError.getValue() ? no-network text : no-data text
        flag 6 (0x40L): mRecordMovieViewModel.netIsError.getValue() ? no-network text : no-data text
        flag 7 (0x80L): mRecordMovieViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
        flag 8 (0x100L): mRecordMovieViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
    flag mapping end*/
}
