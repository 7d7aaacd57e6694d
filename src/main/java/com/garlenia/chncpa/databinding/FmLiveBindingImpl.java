/*
 * Binds the live-listing screen layout to a LiveViewModel. It caches the layout's views, watches
 * the view model's item list and data-state LiveData, and pushes their values into those views.
 * setMLiveViewModel, onFieldChange and invalidateAll record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, then updates only the
 * views whose masks match. Skin layout codes are applied only on a full rebind, while the adapter,
 * click commands and empty/error tip follow the view model and its observables.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FmLiveBindingImpl extends FmLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; cl_header is listed so mapBindings also captures it into slot 11
        // even though it carries no binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FmLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 12-slot array: slots 0 to 10 hold the bound views and
        // slot 11 holds cl_header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FmLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding tracks, matching local field ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate each view leaves them free for other
        // use.
        this.icHeadbgDown.setTag(null);
        this.icHeadbgUp.setTag(null);
        this.icHeadbgUpClouds.setTag(null);
        this.ivHomeLogo.setTag(null);
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because every mask tested in executeBindings
                // includes 0x8, so a full pass recomputes every value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set until executeBindings zeroes them, so this reports true between a
            // change and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 44 is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (44 == variableId) {
            setMLiveViewModel((com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMLiveViewModel(@Nullable com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel MLiveViewModel) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new model.
        // Bit 0x4 matches masks 0xc, 0xd and 0xe, which refetch commands, the list and the data
        // state and re-register their listeners.
        this.mMLiveViewModel = MLiveViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match updateRegistration(0, ...) and updateLiveDataRegistration(1, ...) in
        // executeBindings. Returning false means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMLiveViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
            case 1 :
                return onChangeMLiveViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMLiveViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MLiveViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty, and the true result tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLiveViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MLiveViewModelDataState, int fieldId) {
        // Bit 0x2 feeds mask 0xe, which recomputes the empty/error tip and refresh area.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty bits: 0x1 observableList, 0x2 dataState, 0x4 view model, 0x8 full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works against a single model even if
        // setMLiveViewModel runs concurrently.
        LiveViewModel mLiveViewModel = mMLiveViewModel;
        int showInvisible = 0;
        int logo = 0;
        int allbg = 0;
        // Skin values are read only on a full pass, so a later skin change shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            showInvisible = SkinUiUtils.INSTANCE.getSHOW_INVISIBLE();
            logo = SkinUiUtils.INSTANCE.getLOGO();
            allbg = SkinUiUtils.INSTANCE.getALLBG();
        }
        int dataStateSuccess = 0;
        int dataStateNetError = 0;
        int dataStateIsempty = 0;
        // The state constants are needed whenever the data state, the model or a full pass may
        // change the tip.
        if ((dirtyFlags & 0xeL) != 0) {
            dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            dataStateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            dataStateIsempty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }
        OnItemBind<TemplateItemChildViewModel> mLiveViewModelItemBinding = null;
        ObservableArrayList<TemplateItemChildViewModel> mLiveViewModelObservableList = null;
        BindingCommand<Boolean> mLiveViewModelToSearchClick = null;
        BindingCommand<SmartRefreshLayout> mLiveViewModelOnLoadMore = null;
        BindingCommand<SmartRefreshLayout> mLiveViewModelOnRefresh = null;
        BindingCommand<Boolean> mLiveViewModelDataIsEmptyRefreshClick = null;
        boolean isNetError = false;
        boolean isEmpty = false;
        boolean mLiveViewModelDataIsNotSuccess = false;
        Drawable emptyTipDrawable = null;
        String emptyTipText = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                        // With a null model these commands stay null and are passed on as null to
                        // the adapters below.
                        if (mLiveViewModel != null) {
                            mLiveViewModelToSearchClick = mLiveViewModel.getToSearchClick();
                            mLiveViewModelOnLoadMore = mLiveViewModel.getOnLoadMore();
                            mLiveViewModelOnRefresh = mLiveViewModel.getOnRefresh();
                            mLiveViewModelDataIsEmptyRefreshClick = mLiveViewModel.getDataIsEmptyRefreshClick();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (mLiveViewModel != null) {
                            mLiveViewModelItemBinding = mLiveViewModel.getItemBinding();
                            mLiveViewModelObservableList = mLiveViewModel.getObservableList();
                        }
                        // Registration runs even with a null list, so the listener on a previous
                        // model's list is replaced.
                        updateRegistration(0, mLiveViewModelObservableList);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        MutableLiveData<Integer> mLiveViewModelDataState = null;
                        if (mLiveViewModel != null) {
                            mLiveViewModelDataState = mLiveViewModel.getDataState();
                        }
                        updateLiveDataRegistration(1, mLiveViewModelDataState);

                        // safeUnbox turns a missing LiveData or a null value into 0. For example,
                        // a null getValue() yields 0, which is then compared against the three
                        // state constants.
                        int dataStateValue = ViewDataBinding.safeUnbox(mLiveViewModelDataState != null ? mLiveViewModelDataState.getValue() : null);
                        isNetError = dataStateValue == dataStateNetError;
                        isEmpty = dataStateValue == dataStateIsempty;
                        mLiveViewModelDataIsNotSuccess = dataStateValue != dataStateSuccess;
                        if(isNetError) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        if ((dirtyFlags & 0xeL) != 0) {
                                if(isEmpty) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                        }
                        // The drawable and text both switch on isNetError, giving the
                        // network-error pair or otherwise the no-data pair.
                        emptyTipDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), isNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                        emptyTipText = isNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                }
        }
        boolean emptyTipVisible = false;
        if ((dirtyFlags & 0xeL) != 0) {
                // The tip shows for an empty or net-error state. For example, if the value equals
                // dataStateSuccess and neither other constant, both flags are false and the tip is
                // hidden.
                emptyTipVisible = isEmpty ? true : isNetError;
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Skin models and layout codes are applied only on a full pass; the fixed codes
                // differ per header image.
                ViewAdapter.setSkinModel(this.icHeadbgDown, 14, (String) null, (String) null, (String) null);
                ViewAdapter.setSkinModel(this.icHeadbgUp, 13, (String) null, (String) null, (String) null);
                ViewAdapter.setSkinModel(this.icHeadbgUpClouds, 15, (String) null, (String) null, (String) null);
                ViewAdapter.layoutModeCode(this.ivHomeLogo, logo);
                RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
                ViewAdapter.layoutModeCode(this.mboundView0, allbg);
                ViewAdapter.layoutModeCode(this.mboundView1, showInvisible);
                ViewAdapter.setSkinModel(this.mboundView2, 12, (String) null, (String) null, (String) null);
                ViewAdapter.layoutModeCode(this.mboundView9, allbg);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The recycler adapter is rebuilt whenever the list, the model or a full pass is
                // dirty, pairing the view model's item binding with its list.
                BindingRecyclerViewAdapters.setAdapter(this.mScrollView, BindingCollectionAdapters.toItemBinding(mLiveViewModelItemBinding), mLiveViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Refresh and load-more commands are set together, because both come from the
                // model under the same mask.
                SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mLiveViewModelOnRefresh, mLiveViewModelOnLoadMore);
                LinearLayoutAdapter.onClickCommand(this.mboundView2, mLiveViewModelToSearchClick, false);
                LinearLayoutAdapter.onClickCommand(this.mboundView9, mLiveViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView10, emptyTipVisible);
                TextViewBindingAdapter.setDrawableTop(this.mboundView10, emptyTipDrawable);
                TextViewBindingAdapter.setText(this.mboundView10, emptyTipText);
                // The container around the tip shows for any state other than success, and its
                // click runs DataIsEmptyRefreshClick.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView9, mLiveViewModelDataIsNotSuccess);
        }
    }
    /**
     * This starts with all bits set, but the constructor's invalidateAll replaces it with 0x8
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
