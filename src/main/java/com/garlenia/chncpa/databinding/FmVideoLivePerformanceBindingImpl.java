/*
 * Connects the video live-performance layout to a VideoLivePerformanceViewModel. Three radio
 * groups send their selection changes to view-model commands, and a SmartRefreshLayout forwards
 * refresh and load-more. A RecyclerView shows the view model's observable list, and a panel is
 * shown when there is no data. Setters and change callbacks only set bits in mDirtyFlags under a
 * lock and ask for a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose masks match. The list and two LiveData flags are watched under local ids 0 to 2,
 * which onFieldChange maps back to dirty bits 0x1, 0x2 and 0x4.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.VideoLivePerformanceViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.radiogroup.RadioGroupViewAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Adds three views the superclass does not hold: the root LinearLayout, the empty-state panel at
 * index 18 and its hint TextView at index 19.
 */
public class FmVideoLivePerformanceBindingImpl extends FmVideoLivePerformanceBinding {

    /**
     * Null because the layout has no included layouts, so no child bindings need mapping or
     * rebinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are mapped by id alone; every bound view is found through mapBindings
     * and reached by its index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final TextView mboundView19;

    /**
     * The count of 20 must match the bound views, indices 0 to 19, that the private constructor
     * reads from the bindings array.
     */
    public FmVideoLivePerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of watched local fields, ids 0 to 2, used by
     * updateRegistration, updateLiveDataRegistration and onFieldChange. Changing it without
     * changing those ids breaks change tracking.
     */
    private FmVideoLivePerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[1]
            , (RadioGroup) bindings[11]
            , (RadioGroup) bindings[15]
            , (RecyclerView) bindings[17]
            , (SmartRefreshLayout) bindings[16]
            );
        // Each mapped view's tag is cleared once the view has been located, so the tags are free
        // for other uses.
        this.mRadioButtonClass11.setTag(null);
        this.mRadioButtonClass12.setTag(null);
        this.mRadioButtonClass13.setTag(null);
        this.mRadioButtonClass14.setTag(null);
        this.mRadioButtonClass15.setTag(null);
        this.mRadioButtonClass16.setTag(null);
        this.mRadioButtonClass17.setTag(null);
        this.mRadioButtonClass18.setTag(null);
        this.mRadioButtonClass19.setTag(null);
        this.mRadioButtonClass21.setTag(null);
        this.mRadioButtonClass22.setTag(null);
        this.mRadioButtonClass23.setTag(null);
        this.mRadioGroupClass1.setTag(null);
        this.mRadioGroupClass2.setTag(null);
        this.mRadioGroupClass3.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        // The root is tagged so this binding can be found again from its root view. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10 alone. Every mask tested in executeBindings includes
     * 0x10, so the next pass refreshes every view, including the skin colours that are read only
     * on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment also overwrites the all-ones starting value of mDirtyFlags
                // during construction.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings. With no included layouts there
     * are no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 95 and returns false for any other id, so callers can tell that the
     * variable was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setMVideoLivePerformanceViewModel((VideoLivePerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the view model, even to null, sets only bit 0x8. For example, 0x8 matches masks
     * 0x19, 0x18, 0x1a and 0x1c but not 0x10, so the pass rereads everything from the model but
     * leaves the skin backgrounds and colours as they are.
     */
    @Override
    public void setMVideoLivePerformanceViewModel(@Nullable VideoLivePerformanceViewModel MVideoLivePerformanceViewModel) {
        // The field is written outside the lock. executeBindings copies it into a local before
        // reading it.
        this.mMVideoLivePerformanceViewModel = MVideoLivePerformanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * localFieldId is the id the source was registered under in executeBindings: 0 for the list, 1
     * for netIsError and 2 for dataIsEmpty. Any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMVideoLivePerformanceViewModelObservableList((ObservableArrayList<VideoClassItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMVideoLivePerformanceViewModelNetIsError((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMVideoLivePerformanceViewModelDataIsEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVideoLivePerformanceViewModelObservableList(ObservableArrayList<VideoClassItemViewModel> MVideoLivePerformanceViewModelObservableList, int fieldId) {
        // Only a fieldId of 0 marks the list bit. Any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoLivePerformanceViewModelNetIsError(MutableLiveData<Boolean> MVideoLivePerformanceViewModelNetIsError, int fieldId) {
        // Marks bit 0x2, which reruns the icon and hint-text update for the empty panel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoLivePerformanceViewModelDataIsEmpty(MutableLiveData<Boolean> MVideoLivePerformanceViewModelDataIsEmpty, int fieldId) {
        // Marks bit 0x4, which reruns only the visibility of the empty panel.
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
        // The flags are taken and cleared in one locked step. A change that arrives during this
        // pass then sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local copy of the view model is used for the whole pass, even if the setter runs
        // again at the same time.
        VideoLivePerformanceViewModel mMVideoLivePerformanceViewModel = this.mMVideoLivePerformanceViewModel;
        boolean dataIsEmptyValue = false;
        OnItemBind<VideoClassItemViewModel> mMVideoLivePerformanceViewModelItemBinding = null;
        BindingCommand<Integer> mMVideoLivePerformanceViewModelTypeChanged = null;
        BindingCommand<SmartRefreshLayout> mMVideoLivePerformanceViewModelOnRefresh = null;
        ObservableArrayList<VideoClassItemViewModel> mMVideoLivePerformanceViewModelObservableList = null;
        GridLayoutManager mMVideoLivePerformanceViewModelLayoutManager = null;
        BindingCommand<Integer> mMVideoLivePerformanceViewModelTopicChanged = null;
        BindingCommand<Boolean> mMVideoLivePerformanceViewModelDataIsEmptyRefreshClick = null;
        BindingCommand<SmartRefreshLayout> mMVideoLivePerformanceViewModelOnLoadMore = null;
        BindingCommand<String> mMVideoLivePerformanceViewModelLimitChanged = null;
        String emptyHintText = null;
        Drawable emptyHintDrawable = null;

        // 0x1f covers bits 0 to 4, so any pending change causes the needed view-model values to be
        // read before any view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x19 means the list changed, the model changed or everything was
                // invalidated. With a null model, null is registered under id 0, which drops the
                // old list's registration.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (mMVideoLivePerformanceViewModel != null) {
                            mMVideoLivePerformanceViewModelObservableList = mMVideoLivePerformanceViewModel.getObservableList();
                            mMVideoLivePerformanceViewModelItemBinding = mMVideoLivePerformanceViewModel.getItemBinding();
                        }
                        updateRegistration(0, mMVideoLivePerformanceViewModelObservableList);
                }
                // The commands and layout manager are read only when the model itself changes or
                // on invalidate-all, because no change callback covers them.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (mMVideoLivePerformanceViewModel != null) {
                            mMVideoLivePerformanceViewModelTypeChanged = mMVideoLivePerformanceViewModel.getTypeChanged();
                            mMVideoLivePerformanceViewModelOnRefresh = mMVideoLivePerformanceViewModel.getOnRefresh();
                            mMVideoLivePerformanceViewModelLayoutManager = mMVideoLivePerformanceViewModel.getLayoutManager();
                            mMVideoLivePerformanceViewModelTopicChanged = mMVideoLivePerformanceViewModel.getTopicChanged();
                            mMVideoLivePerformanceViewModelDataIsEmptyRefreshClick = mMVideoLivePerformanceViewModel.getDataIsEmptyRefreshClick();
                            mMVideoLivePerformanceViewModelOnLoadMore = mMVideoLivePerformanceViewModel.getOnLoadMore();
                            mMVideoLivePerformanceViewModelLimitChanged = mMVideoLivePerformanceViewModel.getLimitChanged();
                        }
                }
                // A null LiveData or a null value unboxes to false, so a missing model shows the
                // no-data icon and text, not the network-error ones.
                if ((dirtyFlags & 0x1aL) != 0) {
                        MutableLiveData<Boolean> mMVideoLivePerformanceViewModelNetIsError = null;
                        if (mMVideoLivePerformanceViewModel != null) {
                            mMVideoLivePerformanceViewModelNetIsError = mMVideoLivePerformanceViewModel.getNetIsError();
                        }
                        updateLiveDataRegistration(1, mMVideoLivePerformanceViewModelNetIsError);

                        boolean netIsErrorValue = ViewDataBinding.safeUnbox(mMVideoLivePerformanceViewModelNetIsError != null ? mMVideoLivePerformanceViewModelNetIsError.getValue() : null);
                        if (netIsErrorValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }

                        // network error and empty data show different icons and hints
                        emptyHintDrawable = AppCompatResources.getDrawable(this.mboundView19.getContext(), netIsErrorValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
                        // One of two fixed hint strings is chosen by the same flag as the icon, so
                        // the text and the icon always agree.
                        emptyHintText = netIsErrorValue ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                }
                // As with netIsError, a missing model or value gives false, and the empty panel is
                // then hidden.
                if ((dirtyFlags & 0x1cL) != 0) {
                        MutableLiveData<Boolean> mMVideoLivePerformanceViewModelDataIsEmpty = null;
                        if (mMVideoLivePerformanceViewModel != null) {
                            mMVideoLivePerformanceViewModelDataIsEmpty = mMVideoLivePerformanceViewModel.getDataIsEmpty();
                        }
                        updateLiveDataRegistration(2, mMVideoLivePerformanceViewModelDataIsEmpty);
                        dataIsEmptyValue = ViewDataBinding.safeUnbox(mMVideoLivePerformanceViewModelDataIsEmpty != null ? mMVideoLivePerformanceViewModelDataIsEmpty.getValue() : null);
                }
        }
        int selectorClassRbBg = 0;
        int allBg = 0;
        int radioButtonTextColor = 0;

        // The skin resources are read only on bit 0x10. A new skin therefore shows on these views
        // only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            selectorClassRbBg = SkinUiUtils.INSTANCE.getSelectorClassRbBg();
            allBg = SkinUiUtils.INSTANCE.getALLBG();
            radioButtonTextColor = SkinUiUtils.INSTANCE.getRADIOBUTTON_TXT_COLOR();
        }

        // Every radio button gets the same skin text colour and selector background in turn. The 0
        // is passed as the third argument of backgroundResRid.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewAdapter.layoutModeCode(this.mRadioButtonClass11, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass11, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass12, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass12, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass13, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass13, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass14, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass14, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass15, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass15, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass16, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass16, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass17, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass17, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass18, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass18, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass19, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass19, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass21, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass21, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass22, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass22, selectorClassRbBg, 0);
            ViewAdapter.layoutModeCode(this.mRadioButtonClass23, radioButtonTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass23, selectorClassRbBg, 0);
            // The grid divider is set only on invalidate-all passes, not each time the list or
            // model changes.
            RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, LineManagers.gridGroupDivider(15));
            // The root and the empty panel share the skin background value allBg.
            ViewAdapter.layoutModeCode(this.mboundView0, allBg);
            ViewAdapter.layoutModeCode(this.mboundView18, allBg);
        }
        // The first two groups send Integer commands in the second argument. The third group's
        // command is typed String and goes in the third argument. With a null model all of them
        // get null.
        if ((dirtyFlags & 0x18L) != 0) {
            RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass1, mMVideoLivePerformanceViewModelTopicChanged, null);
            RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass2, mMVideoLivePerformanceViewModelTypeChanged, null);
            RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass3, null, mMVideoLivePerformanceViewModelLimitChanged);
            // The layout manager object comes from the view model. A model that returns the same
            // instance keeps it across rebinds.
            this.mRecyclerView.setLayoutManager(mMVideoLivePerformanceViewModelLayoutManager);
            // The refresh and load-more commands are both passed to
            // SmartRefreshLayoutAdapter.setImageResourceId in one call.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMVideoLivePerformanceViewModelOnRefresh, mMVideoLivePerformanceViewModelOnLoadMore);
            // A click on the empty panel runs the view model's dataIsEmptyRefreshClick command.
            LinearLayoutAdapter.onClickCommand(this.mboundView18, mMVideoLivePerformanceViewModelDataIsEmptyRefreshClick, false);
        }
        // The adapter is rebound with the item binding and the current list. Both are null when
        // the model is null.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, BindingCollectionAdapters.toItemBinding(mMVideoLivePerformanceViewModelItemBinding), mMVideoLivePerformanceViewModelObservableList, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
        }
        // Panel visibility follows dataIsEmpty alone. The network-error flag changes only the
        // panel's icon and text.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView18, dataIsEmptyValue);
        }
        // The icon and text are set together, under the same 0x1a mask as the branch that computed
        // them.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.mboundView19, emptyHintDrawable);
            TextViewBindingAdapter.setText(this.mboundView19, emptyHintText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVideoLivePerformanceViewModel.observableList
        flag 1 (0x2L): mVideoLivePerformanceViewModel.netIsError
        flag 2 (0x4L): mVideoLivePerformanceViewModel.dataIsEmpty
        flag 3 (0x8L): mVideoLivePerformanceViewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): mVideoLivePerformanceViewModel.netIsError.getValue() is false
        flag 6 (0x40L): mVideoLivePerformanceViewModel.netIsError.getValue() is true
        flag 7 (0x80L): mVideoLivePerformanceViewModel.netIsError.getValue() is false
        flag 8 (0x100L): mVideoLivePerformanceViewModel.netIsError.getValue() is true
    flag mapping end*/
}
