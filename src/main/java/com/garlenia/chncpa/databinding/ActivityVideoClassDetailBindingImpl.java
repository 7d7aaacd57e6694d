/*
 * Keeps the views of the video class detail screen in step with a VideoClassDetailViewModel
 * through a bit mask of pending changes. Setting the model, calling invalidateAll, or a change in
 * one of the five observed values (desc, dataState, observableList, titleShow, imgaeUrl) each ORs
 * in its own bit and requests a rebind. executeBindings takes the mask and clears it under the
 * object lock. It reads only the model values whose bits are set and pushes them through binding
 * adapters to the title, description, cover image, list, refresh layout, click targets and
 * placeholder. Skin backgrounds and text colours are applied only on a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.km.kmbaselib.utils.ConstantUtils;

public class ActivityVideoClassDetailBindingImpl extends ActivityVideoClassDetailBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in this array are found by id rather than by binding tag. They are stored at slots
        // 13 and 14, which the constructor casts to tvDescExpand and lyBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_desc_expand, 13);
        sViewsWithIds.put(R.id.ly_bottom, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Placeholder container. It is visible whenever dataState is not the success value, and its
     * click runs dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows the placeholder text and top drawable. It is visible only when dataState is the empty
     * value or the network-error value.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * mboundView2 runs finishClick, mboundView4 runs toMoreClick, mboundView6 runs toVideoClick,
     * and mboundView7 displays imgaeUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Gets only a skin text colour, applied on a full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills an array of 15 slots, indices 0 to 14, with the views of the root layout.
     * The private constructor then picks its views out of that array by index.
     */
    public ActivityVideoClassDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoClassDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves registration slots 0 to 4, which match the cases in
        // onFieldChange. Bindings 1, 14, 10, 5, 8, 13 and 3 become the inherited public fields, in
        // constructor order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were set on each bound view so that mapBindings could locate it.
        this.clHeader.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.km.kmbaselib.widget.ScaleLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        // The root tag is set first so the root can be tied back to this binding. invalidateAll
        // then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Nothing pending is lost, because every mask tested in
                // executeBindings includes 0x40. For example, 0x40 & 0x61 is nonzero, so a full
                // pass rebinds the description as well.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a bit added by a field change that arrived
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 92 is the id that setMVideoClassDetailViewModel reports through notifyPropertyChanged.
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (92 == variableId) {
            setMVideoClassDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVideoClassDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailViewModel MVideoClassDetailViewModel) {
        this.mMVideoClassDetailViewModel = MVideoClassDetailViewModel;
        synchronized(this) {
            // Bit 0x20 means the model object was replaced. Each model-dependent mask (0x60, 0x61,
            // 0x62, 0x64, 0x68, 0x70) contains it, so a new model refreshes every derived view.
            // The skin block, which tests only 0x40, does not run.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateLiveDataRegistration and
        // updateRegistration in executeBindings. An unknown id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeMVideoClassDetailViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMVideoClassDetailViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMVideoClassDetailViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel>) object, fieldId);
            case 3 :
                return onChangeMVideoClassDetailViewModelTitleShow((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMVideoClassDetailViewModelImgaeUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVideoClassDetailViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MVideoClassDetailViewModelDesc, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1. Any other id returns false,
        // so no rebind follows. The four handlers below follow the same rule for bits 0x2, 0x4,
        // 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoClassDetailViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MVideoClassDetailViewModelDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoClassDetailViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel> MVideoClassDetailViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoClassDetailViewModelTitleShow(androidx.lifecycle.MutableLiveData<java.lang.String> MVideoClassDetailViewModelTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoClassDetailViewModelImgaeUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MVideoClassDetailViewModelImgaeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and resets it to zero under the lock. A change that arrives during this
        // pass sets a fresh bit and is handled by the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        VideoClassDetailViewModel mMVideoClassDetailViewModel = this.mMVideoClassDetailViewModel;
        // These stay 0 unless the dataState bits are set. In that case they are refreshed from
        // ConstantUtils before any comparison uses them.
        int mDataStateValueSUCCESS = 0;
        int mDataStateValueNET_ERROE = 0;
        int mDataStateValueEMPTY = 0;
        if ((dirtyFlags & 0x62L) != 0) {
            mDataStateValueSUCCESS = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            mDataStateValueNET_ERROE = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            mDataStateValueEMPTY = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }
        MutableLiveData<String> mViewModelTitleShow = null;
        String mViewModelTitleShowGetValue = null;
        MutableLiveData<String> mViewModelDesc = null;
        String mViewModelDescGetValue = null;
        ObservableArrayList<VideoClassDetailChildViewModel> mViewModelObservableList = null;
        MutableLiveData<String> mViewModelImgaeUrl = null;
        String mViewModelImgaeUrlGetValue = null;
        MutableLiveData<Integer> mViewModelDataState = null;
        Integer mViewModelDataStateValue = null;
        int mViewModelDataStateGetValue = 0;
        boolean mDataStateIsEmpty = false;
        boolean mDataStateNotSuccess = false;
        boolean mDataStateNetError = false;
        boolean mDataStateEmptyOrNetError = false;
        String mDataStateText = null;
        Drawable mDataStateDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mViewModelToVideoClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mViewModelToMoreClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mViewModelOnLoadMore = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel> mViewModelItemBinding = null;
        int titleBg = 0;
        int allBg = 0;

        // 0x7f covers bits 0x1 to 0x40, so this block runs whenever any model value or a full
        // invalidation is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The commands are read only when the model is replaced or everything is invalidated.
            // With a null model they all stay null, and those nulls are passed on to the adapters
            // below.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.finishClick
                        mViewModelFinishClick = mMVideoClassDetailViewModel.getFinishClick();
                        // read mMVideoClassDetailViewModel.dataIsEmptyRefreshClick
                        mViewModelDataIsEmptyRefreshClick = mMVideoClassDetailViewModel.getDataIsEmptyRefreshClick();
                        // read mMVideoClassDetailViewModel.toVideoClick
                        mViewModelToVideoClick = mMVideoClassDetailViewModel.getToVideoClick();
                        // read mMVideoClassDetailViewModel.toMoreClick
                        mViewModelToMoreClick = mMVideoClassDetailViewModel.getToMoreClick();
                        // read mMVideoClassDetailViewModel.onRefresh
                        mViewModelOnRefresh = mMVideoClassDetailViewModel.getOnRefresh();
                        // read mMVideoClassDetailViewModel.onLoadMore
                        mViewModelOnLoadMore = mMVideoClassDetailViewModel.getOnLoadMore();
                    }
            }


            if ((dirtyFlags & 0x61L) != 0) {


                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.desc
                        mViewModelDesc = mMVideoClassDetailViewModel.getDesc();
                    }
                    // Moves the observer in slot 0 to the LiveData the model now returns, so later
                    // value changes come back through onFieldChange with local id 0.
                    updateLiveDataRegistration(0, mViewModelDesc);


                    if (mViewModelDesc != null) {
                        // read mMVideoClassDetailViewModel.desc.getValue()
                        mViewModelDescGetValue = mViewModelDesc.getValue();
                    }
            }


            if ((dirtyFlags & 0x62L) != 0) {


                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.dataState
                        mViewModelDataState = mMVideoClassDetailViewModel.getDataState();
                    }
                    updateLiveDataRegistration(1, mViewModelDataState);


                    if (mViewModelDataState != null) {
                        // read mMVideoClassDetailViewModel.dataState.getValue()
                        mViewModelDataStateValue = mViewModelDataState.getValue();
                    }
                    // A null LiveData or a null value unboxes to 0. With no model, for example, 0
                    // is compared against the success, empty and network-error constants.
                    mViewModelDataStateGetValue = safeUnbox(mViewModelDataStateValue);


                    mDataStateIsEmpty = mViewModelDataStateGetValue == mDataStateValueEMPTY;
                    mDataStateNotSuccess = mViewModelDataStateGetValue != mDataStateValueSUCCESS;
                    mDataStateNetError = mViewModelDataStateGetValue == mDataStateValueNET_ERROE;
                if((dirtyFlags & 0x62L) != 0) {
                    if(mDataStateIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(mDataStateNetError) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                }


                // placeholder text: no network vs. no data
                mDataStateText = mDataStateNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                // The drawable is resolved with the placeholder text view's context, and the
                // network-error flag alone chooses between the no-network and no-data images.
                mDataStateDrawable = mDataStateNetError ? AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_no_net_show) : AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_no_data_show);
                // When the state is empty the result is true; otherwise it equals the
                // network-error flag.
                mDataStateEmptyOrNetError = mDataStateIsEmpty ? true : mDataStateNetError;
            }


            // The list and its item binding are read together, so the adapter below always
            // receives a matching pair.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.observableList
                        mViewModelObservableList = mMVideoClassDetailViewModel.getObservableList();
                        // read mMVideoClassDetailViewModel.itemBinding
                        mViewModelItemBinding = mMVideoClassDetailViewModel.getItemBinding();
                    }
                    // Slot 2 watches the list object itself, so changes to it come back through
                    // onFieldChange with local id 2.
                    updateRegistration(2, mViewModelObservableList);
            }


            if ((dirtyFlags & 0x68L) != 0) {


                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.titleShow
                        mViewModelTitleShow = mMVideoClassDetailViewModel.getTitleShow();
                    }
                    // Slot 3 follows titleShow, so changes to the title return to this binding.
                    updateLiveDataRegistration(3, mViewModelTitleShow);


                    if (mViewModelTitleShow != null) {
                        // read mMVideoClassDetailViewModel.titleShow.getValue()
                        mViewModelTitleShowGetValue = mViewModelTitleShow.getValue();
                    }
            }


            if ((dirtyFlags & 0x70L) != 0) {


                    if (mMVideoClassDetailViewModel != null) {
                        // read mMVideoClassDetailViewModel.imgaeUrl
                        mViewModelImgaeUrl = mMVideoClassDetailViewModel.getImgaeUrl();
                    }
                    // Slot 4 follows imgaeUrl, so a new URL marks bit 0x10 and the cover image is
                    // reloaded.
                    updateLiveDataRegistration(4, mViewModelImgaeUrl);


                    if (mViewModelImgaeUrl != null) {
                        // read mMVideoClassDetailViewModel.imgaeUrl.getValue()
                        mViewModelImgaeUrlGetValue = mViewModelImgaeUrl.getValue();
                    }
            }
        }

        // Skin values are read only on a full invalidation. Replacing the model alone keeps the
        // current backgrounds and colours.
        if ((dirtyFlags & 0x40L) != 0) {



                // read SkinUiUtils.INSTANCE
                titleBg = SkinUiUtils.INSTANCE.getTITLEBG();
                allBg = SkinUiUtils.INSTANCE.getALLBG();
        }

        if ((dirtyFlags & 0x40L) != 0) {

            // Applies the header and page backgrounds and the text colours, and installs the list
            // divider. Because this block tests only 0x40, a plain model change leaves these views
            // alone.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.clHeader, titleBg);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, (com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans()));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, allBg);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView11, allBg);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView9, SkinUiUtils.INSTANCE.setTxtColorResId(6));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.tvDesc, SkinUiUtils.INSTANCE.setTxtColorResId(1));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Rebinds the list adapter when the list object, the item binding or the model
            // changes. Null is passed for the adapter, item ids, view holder factory and diff
            // configuration.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, mViewModelItemBinding, mViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailChildViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the refresh and load-more commands to the refresh layout. The click commands
            // for the placeholder, back, more and video views are rebound alongside them.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mViewModelOnRefresh, mViewModelOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, mViewModelDataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, mViewModelToMoreClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mViewModelToVideoClick, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The container shows for any state other than success. Its inner text view shows only
            // for the empty and network-error states, so another non-success state shows the
            // container without its message.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView11, mDataStateNotSuccess);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView12, mDataStateEmptyOrNetError);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView12, mDataStateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mDataStateText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null URL is passed through as well. ic_defult_img169 is supplied twice, as the
            // adapter's fallback images.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView7, mViewModelImgaeUrlGetValue, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs for bit 0x1 (desc changed), 0x20 (new model) or 0x40 (full pass). A null value
            // is passed to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mViewModelDescGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Driven by titleShow through bit 0x8, or by a model change or full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mViewModelTitleShowGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
