/*
 * Binds a video screen layout to a NewVideoViewModel. Setting the view model, or a change in its
 * data-state LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose inputs changed. The first
 * bind applies skin modes and the recycler's line manager once. View-model changes rebind the
 * refresh, search and retry commands, and data-state changes toggle a status panel and its hint
 * icon and text.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FmVideoBindingImpl extends FmVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids 10 to 12 are found by id only; they are handed to the superclass but get
        // no binding expressions here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 10);
        sViewsWithIds.put(R.id.iv_home_logo, 11);
        sViewsWithIds.put(R.id.fl_fullscreen00, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FmVideoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, which matches the highest slot used
        // by sViewsWithIds and the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FmVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the data-state LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        // The tags were only needed by mapBindings to locate each view, so they are cleared once
        // the references are held.
        this.icHeadbgDown.setTag(null);
        this.icHeadbgUp.setTag(null);
        this.icHeadbgUpClouds.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Requests a first full bind so every view gets its initial values before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough because every mask tested in
                // executeBindings (0x4, 0x6, 0x7) contains that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the variable id for the view model; any other id leaves the binding unchanged and
        // returns false.
        if (96 == variableId) {
            setMVideoViewModel((com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVideoViewModel(@Nullable com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel MVideoViewModel) {
        // The field is stored before the flag is raised so the next executeBindings reads the new
        // model. Bit 0x2 rebinds the commands and re-registers the data-state LiveData.
        this.mMVideoViewModel = MVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...); no other slot exists, so every other id returns false.
                return onChangeMVideoViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVideoViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MVideoViewModelDataState, int fieldId) {
        // A fieldId of 0 means the observed value itself changed. Returning true tells the base
        // class to schedule a rebind for bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        NewVideoViewModel mVideoViewModel = mMVideoViewModel;
        int skinUiUtilsShowGone = 0;
        int skinUiUtilsShowInvisible = 0;
        int skinUiUtilsInvisibleShow = 0;
        int skinUiUtilsAllBg = 0;
        boolean dataStateNotSuccess = false;
        boolean dataStateIsEmpty = false;
        boolean dataStateNetError = false;
        boolean hintVisible = false;
        BindingCommand<Boolean> dataIsEmptyRefreshClick = null;
        BindingCommand<Boolean> toSearchClick = null;
        BindingCommand<SmartRefreshLayout> onRefresh = null;
        Drawable hintImgId = null;
        String hintString = null;

        if ((dirtyFlags & 0x4L) != 0) {
            // Skin constants are read only on a full bind, the same case in which they are applied
            // below.
            skinUiUtilsShowGone = SkinUiUtils.INSTANCE.getSHOW_GONE();
            skinUiUtilsShowInvisible = SkinUiUtils.INSTANCE.getSHOW_INVISIBLE();
            skinUiUtilsInvisibleShow = SkinUiUtils.INSTANCE.getINVISIBLE_SHOW();
            skinUiUtilsAllBg = SkinUiUtils.INSTANCE.getALLBG();
        }

        if ((dirtyFlags & 0x7L) != 0) {
            int dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            int dataStateNetErroe = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            int dataStateEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();

            // Commands are fetched only when the model changed or on a full bind. On a
            // data-state-only change they stay null, but they are not applied then either, because
            // the apply block tests the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mVideoViewModel != null) {
                    dataIsEmptyRefreshClick = mVideoViewModel.getDataIsEmptyRefreshClick();
                    onRefresh = mVideoViewModel.getOnRefresh();
                    toSearchClick = mVideoViewModel.getToSearchClick();
                }
            }

            MutableLiveData<Integer> MVideoViewModelDataState = null;
            if (mVideoViewModel != null) {
                MVideoViewModelDataState = mVideoViewModel.getDataState();
            }
            // Moves observation to the current model's LiveData; with a null model, null is
            // registered.
            updateLiveDataRegistration(0, MVideoViewModelDataState);

            Integer MVideoViewModelDataStateGetValue = null;
            if (MVideoViewModelDataState != null) {
                MVideoViewModelDataStateGetValue = MVideoViewModelDataState.getValue();
            }
            // safeUnbox turns a missing value into 0, so a null state is compared as 0 against
            // each constant.
            int safeUnboxDataState = ViewDataBinding.safeUnbox(MVideoViewModelDataStateGetValue);
            // For example, if the value equals the net-error constant, this is true, and the
            // no-net drawable, the first hint text and a visible hint all follow from it.
            dataStateNetError = safeUnboxDataState == dataStateNetErroe;
            dataStateNotSuccess = safeUnboxDataState != dataStateSuccess;
            dataStateIsEmpty = safeUnboxDataState == dataStateEmpty;

            if ((dirtyFlags & 0x7L) != 0) {
                    if (dataStateNetError) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (dataStateIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The drawable is resolved against the hint TextView's context each time the data
            // block runs.
            hintImgId = AppCompatResources.getDrawable(mboundView9.getContext(),
                    dataStateNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
            // One of two fixed hint texts is chosen by the same net-error test as the icon.
            hintString = dataStateNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
        }

        // the hint is shown for an empty result or a network error
        if ((dirtyFlags & 0x7L) != 0) {
            hintVisible = dataStateIsEmpty ? true : dataStateNetError;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // These calls apply skin mode codes and skin models that do not depend on the view
            // model, so they run only on a full bind.
            ViewAdapter.layoutModeCode(this.icHeadbgDown, skinUiUtilsInvisibleShow);
            ViewAdapter.setSkinModel(this.icHeadbgDown, 14, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            ViewAdapter.layoutModeCode(this.icHeadbgUp, skinUiUtilsInvisibleShow);
            ViewAdapter.setSkinModel(this.icHeadbgUp, 13, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            ViewAdapter.layoutModeCode(this.icHeadbgUpClouds, skinUiUtilsShowGone);
            ViewAdapter.setSkinModel(this.icHeadbgUpClouds, 15, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            // The line manager is set once on a full bind and is not reapplied on later changes.
            RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, LineManagers.horizontal15trans());
            ViewAdapter.layoutModeCode(this.mboundView0, skinUiUtilsAllBg);
            ViewAdapter.layoutModeCode(this.mboundView1, skinUiUtilsShowInvisible);
            ViewAdapter.setSkinModel(this.mboundView2, 12, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            ViewAdapter.layoutModeCode(this.mboundView8, skinUiUtilsAllBg);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The refresh command comes from the view model and the second command is passed as
            // null. On a data-state-only change this block is skipped, so the previously set
            // commands stay in place.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, onRefresh, (BindingCommand) null);
            // The search command is bound to mboundView2 and the retry command to mboundView8,
            // each with false as the last argument.
            LinearLayoutAdapter.onClickCommand(this.mboundView2, toSearchClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, dataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The panel shows for any state other than success, including a null state read as 0.
            // The hint TextView shows only for empty or net-error states, so the panel can appear
            // with its hint hidden.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView8, dataStateNotSuccess);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView9, hintVisible);
            TextViewBindingAdapter.setDrawableTop(this.mboundView9, hintImgId);
            // The text and drawable are set together so the icon always matches the chosen
            // message.
            TextViewBindingAdapter.setText(this.mboundView9, hintString);
        }
    }
    // dirty flag: 0x1 data state, 0x2 view model, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
