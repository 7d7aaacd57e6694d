/*
 * Connects the video detail layout to a VideoDetailViewModel. The views are looked up once,
 * observers are kept on four of the view model's observable values, and on each rebind their
 * current values are pushed into the views. A change arrives either through
 * setMVideoDetailViewModel or through onFieldChange. Each of these only ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks match. Bit 0x20 comes from invalidateAll and refreshes everything; bit 0x10
 * marks a new view model, which re-reads every view-model value.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

/**
 * mDirtyFlags is read and written only inside synchronized(this) blocks, so a change reported
 * while a rebind runs sets a fresh bit instead of being lost.
 */
public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 8 hold the views
        // found by their binding tags, so the ids run from 9 to 22, giving the 23 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.half_screen_layout, 11);
        sViewsWithIds.put(R.id.video_view, 12);
        sViewsWithIds.put(R.id.tv_dd_title, 13);
        sViewsWithIds.put(R.id.fl_fullscreen, 14);
        sViewsWithIds.put(R.id.bottomVip, 15);
        sViewsWithIds.put(R.id.fl_detail, 16);
        sViewsWithIds.put(R.id.ivVideoLike, 17);
        sViewsWithIds.put(R.id.ll_share, 18);
        sViewsWithIds.put(R.id.ll_top, 19);
        sViewsWithIds.put(R.id.llVideoLike, 20);
        sViewsWithIds.put(R.id.llVideoShare, 21);
        sViewsWithIds.put(R.id.tvHint, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Close button that receives the view model's finishClick command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown only while dataListIsEmpty holds true; its click runs the list-empty refresh command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shown whenever the data state differs from the success constant; its click runs the
     * data-empty refresh command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Tip whose visibility, top drawable and text all follow the data state.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the 23-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching local field ids 0 to 3 used by
        // onFieldChange and by the registration calls in executeBindings.
        super(bindingComponent, root, 4
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (cntv.sdk.player.CNVideoView) bindings[12]
            );
        // Clears the binding tags, which were needed only so mapBindings could find these views.
        this.ivPlay.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvVideo.setTag(null);
        this.tvVideoDetail.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20, overwriting the all-ones initial value of mDirtyFlags. Because
        // 0x20 is part of every mask tested in executeBindings, the first pass refreshes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 already covers every mask, so other pending bits
                // would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 94 is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable does not belong here.
        if (94 == variableId) {
            setMVideoDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMVideoDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel MVideoDetailViewModel) {
        this.mMVideoDetailViewModel = MVideoDetailViewModel;
        synchronized(this) {
            // 0x10 is in every executeBindings mask except the lone 0x20 one. A new view model
            // therefore re-reads all values and re-points all four observers, but does not reset
            // the RecyclerView's line manager.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged tells listeners on this binding that variable 94 changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to the registration calls: 0 dataListIsEmpty, 1
        // desc, 2 observableList, 3 dataState. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMVideoDetailViewModelDataListIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMVideoDetailViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMVideoDetailViewModelObservableList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeMVideoDetailViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVideoDetailViewModelDataListIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MVideoDetailViewModelDataListIsEmpty, int fieldId) {
        // Only a BR._all notice marks the flag. A notice naming a single property returns false,
        // and no rebind follows.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x31 and 0x3f masks, so this change redoes just
                    // mboundView6's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoDetailViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MVideoDetailViewModelDesc, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches only 0x32 and 0x3f, so only tvVideoDetail's text is redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoDetailViewModelObservableList(androidx.databinding.ObservableArrayList<java.lang.Object> MVideoDetailViewModelObservableList, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    // Bit 0x4 matches only 0x34 and 0x3f, so a list change re-runs the adapter
                    // step and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoDetailViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MVideoDetailViewModelDataState, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    // Bit 0x8 matches 0x38 and 0x3f, so a state change re-reads the state
                    // constants and refreshes only mboundView7 and mboundView8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock before any view work. A change
            // reported while the views update sets a new bit and schedules another pass instead of
            // being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0, so with no view model or no LiveData the views
        // receive those defaults.
        boolean safeUnboxMVideoDetailViewModelDataListIsEmptyGetValue = false;
        java.lang.String mVideoDetailViewModelDescGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.VideoDetailViewModel mVideoDetailViewModel = mMVideoDetailViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelOnLoadMoreViewAdapterOnSmartLoad = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.RelateVideoItemViewModel> mVideoDetailViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelDataListIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelOnRefresh = null;
        int dataStateSUCCEESS = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelDataIsEmptyRefreshClick = null;
        int dataStateNETERROE = 0;
        boolean mVideoDetailViewModelDataStateIsEmpty = false;
        boolean mVideoDetailViewModelDataStateIsNetError = false;
        boolean mVideoDetailViewModelDataStateNotSuccess = false;
        boolean mVideoDetailViewModelDataStateShowTip = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding mVideoDetailViewModelItemBinding = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelMoreActionClickViewAdapterOnClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mVideoDetailViewModelFinishClickViewAdapterOnClickCommand = null;
        java.lang.String mVideoDetailViewModelDataStateTipText = null;
        android.graphics.drawable.Drawable mVideoDetailViewModelDataStateTipDrawable = null;
        int dataStateISEMPTY = 0;
        java.lang.Boolean mVideoDetailViewModelDataListIsEmptyGetValue = null;
        java.lang.Integer mVideoDetailViewModelDataStateGetValue = null;
        int safeUnboxMVideoDetailViewModelDataStateGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mVideoDetailViewModelDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mVideoDetailViewModelDataListIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mVideoDetailViewModelDataState = null;

        // The three state constants are needed only for the dataState comparisons. With other bits
        // set they stay 0 and go unused.
        if ((dirtyFlags & 0x38L) != 0) {
                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS()
                dataStateSUCCEESS = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE()
                dataStateNETERROE = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY()
                dataStateISEMPTY = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }

        // Skipped when none of the six tracked bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Entered for a new view model, a full invalidate, or a dataListIsEmpty change.
            if ((dirtyFlags & 0x31L) != 0) {
                if (mVideoDetailViewModel != null) {
                    // read mVideoDetailViewModel.dataListIsEmpty
                    mVideoDetailViewModelDataListIsEmpty = mVideoDetailViewModel.getDataListIsEmpty();
                }
                // Registering on every pass keeps slot 0 on the LiveData the current view model
                // returns, so swapping view models moves the observer to the new one.
                updateLiveDataRegistration(0, mVideoDetailViewModelDataListIsEmpty);

                // A null LiveData or null value unboxes to false, so mboundView6 is given false.
                if (mVideoDetailViewModelDataListIsEmpty != null) {
                    // read mVideoDetailViewModel.dataListIsEmpty.getValue()
                    mVideoDetailViewModelDataListIsEmptyGetValue = mVideoDetailViewModelDataListIsEmpty.getValue();
                }

                // read safeUnbox(mVideoDetailViewModel.dataListIsEmpty.getValue())
                safeUnboxMVideoDetailViewModelDataListIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mVideoDetailViewModelDataListIsEmptyGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (mVideoDetailViewModel != null) {
                    // read mVideoDetailViewModel.desc
                    mVideoDetailViewModelDesc = mVideoDetailViewModel.getDesc();
                }
                // A null desc leaves tvVideoDetail's text null.
                updateLiveDataRegistration(1, mVideoDetailViewModelDesc);

                if (mVideoDetailViewModelDesc != null) {
                    // read mVideoDetailViewModel.desc.getValue()
                    mVideoDetailViewModelDescGetValue = mVideoDetailViewModelDesc.getValue();
                }
            }
            // The six commands are read without observers, so they are fetched again only for a
            // new view model or a full invalidate. Replacing one inside the view model later does
            // not reach the views.
            if ((dirtyFlags & 0x30L) != 0) {
                if (mVideoDetailViewModel != null) {
                    // read mVideoDetailViewModel.finishClick
                    mVideoDetailViewModelFinishClickViewAdapterOnClickCommand = mVideoDetailViewModel.getFinishClick();
                    // read mVideoDetailViewModel.moreActionClick
                    mVideoDetailViewModelMoreActionClickViewAdapterOnClickCommand = mVideoDetailViewModel.getMoreActionClick();
                    // read mVideoDetailViewModel.onLoadMore
                    mVideoDetailViewModelOnLoadMoreViewAdapterOnSmartLoad = mVideoDetailViewModel.getOnLoadMore();
                    // read mVideoDetailViewModel.dataIsEmptyRefreshClick
                    mVideoDetailViewModelDataIsEmptyRefreshClick = mVideoDetailViewModel.getDataIsEmptyRefreshClick();
                    // read mVideoDetailViewModel.onRefresh
                    mVideoDetailViewModelOnRefresh = mVideoDetailViewModel.getOnRefresh();
                    // read mVideoDetailViewModel.dataListIsEmptyRefreshClick
                    mVideoDetailViewModelDataListIsEmptyRefreshClick = mVideoDetailViewModel.getDataListIsEmptyRefreshClick();
                }
            }
            // itemBinding is not observed. Only the list is watched, in slot 2 through
            // updateRegistration, since it is an observable list rather than LiveData.
            if ((dirtyFlags & 0x34L) != 0) {
                if (mVideoDetailViewModel != null) {
                    // read mVideoDetailViewModel.itemBinding
                    mVideoDetailViewModelItemBinding = mVideoDetailViewModel.getItemBinding();
                    // read mVideoDetailViewModel.observableList
                    mVideoDetailViewModelObservableList = mVideoDetailViewModel.getObservableList();
                }
                updateRegistration(2, mVideoDetailViewModelObservableList);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (mVideoDetailViewModel != null) {
                    // read mVideoDetailViewModel.dataState
                    mVideoDetailViewModelDataState = mVideoDetailViewModel.getDataState();
                }
                updateLiveDataRegistration(3, mVideoDetailViewModelDataState);

                // A null state unboxes to 0 and is then compared with the constants like any other
                // value.
                if (mVideoDetailViewModelDataState != null) {
                    // read mVideoDetailViewModel.dataState.getValue()
                    mVideoDetailViewModelDataStateGetValue = mVideoDetailViewModelDataState.getValue();
                }

                // read safeUnbox(mVideoDetailViewModel.dataState.getValue())
                safeUnboxMVideoDetailViewModelDataStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mVideoDetailViewModelDataStateGetValue);


                    // Worked case: the state equals the ISEMPTY constant, which differs from the
                    // NETERROE and SUCCEESS constants. Then isEmpty and notSuccess are true and
                    // isNetError is false, so mboundView7 and the tip are shown with the no-data
                    // image.
                    mVideoDetailViewModelDataStateIsEmpty = (safeUnboxMVideoDetailViewModelDataStateGetValue) == (dataStateISEMPTY);
                    mVideoDetailViewModelDataStateIsNetError = (safeUnboxMVideoDetailViewModelDataStateGetValue) == (dataStateNETERROE);
                    mVideoDetailViewModelDataStateNotSuccess = (safeUnboxMVideoDetailViewModelDataStateGetValue) != (dataStateSUCCEESS);
                if((dirtyFlags & 0x38L) != 0) {
                    if(mVideoDetailViewModelDataStateIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(mVideoDetailViewModelDataStateIsNetError) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // the tip shows the no-network image and text on a network error, the no-data ones otherwise
                mVideoDetailViewModelDataStateTipDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), mVideoDetailViewModelDataStateIsNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                // Picks one of two fixed tip strings on the same net-error test as the drawable,
                // so the image and the text always match.
                mVideoDetailViewModelDataStateTipText = mVideoDetailViewModelDataStateIsNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                // The tip appears for the empty or net-error state. Any other non-success state
                // shows mboundView7 without the tip.
                mVideoDetailViewModelDataStateShowTip = mVideoDetailViewModelDataStateIsEmpty || mVideoDetailViewModelDataStateIsNetError;
            }
        }

        // Click handlers and the refresh/load-more pair are rebound only for a new view model or a
        // full invalidate.
        if ((dirtyFlags & 0x30L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.ivPlay, mVideoDetailViewModelMoreActionClickViewAdapterOnClickCommand, false);
            // Hands both the refresh and the load-more commands to the refresh layout in one call.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mVideoDetailViewModelOnRefresh, mVideoDetailViewModelOnLoadMoreViewAdapterOnSmartLoad);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mVideoDetailViewModelFinishClickViewAdapterOnClickCommand, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView6, mVideoDetailViewModelDataListIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView7, mVideoDetailViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidate sets the RecyclerView's line manager, so it is applied once
            // per invalidateAll and not again when the view model changes.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.rvVideo, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs when the view model or its list changes. The null arguments supply no adapter,
            // item ids, holder factory or differ config of this binding's own.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvVideo, mVideoDetailViewModelItemBinding, mVideoDetailViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView6's visibility follows the unboxed dataListIsEmpty value.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, safeUnboxMVideoDetailViewModelDataListIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView7 and the tip are refreshed together from the same state snapshot.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, mVideoDetailViewModelDataStateNotSuccess);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView8, mVideoDetailViewModelDataStateShowTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView8, mVideoDetailViewModelDataStateTipDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mVideoDetailViewModelDataStateTipText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The description comes from desc's value as read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDetail, mVideoDetailViewModelDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVideoDetailViewModel.dataListIsEmpty
        flag 1 (0x2L): mVideoDetailViewModel.desc
        flag 2 (0x4L): mVideoDetailViewModel.observableList
        flag 3 (0x8L): mVideoDetailViewModel.dataState
        flag 4 (0x10L): mVideoDetailViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): dataState is not NET_ERROE
        flag 7 (0x80L): dataState is NET_ERROE
        flag 8 (0x100L): dataState is not ISEMPTY
        flag 9 (0x200L): dataState is ISEMPTY
        flag 10 (0x400L): dataState is not NET_ERROE
        flag 11 (0x800L): dataState is NET_ERROE
    flag mapping end*/
}
