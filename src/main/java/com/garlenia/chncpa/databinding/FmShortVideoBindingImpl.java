/*
 * Binds a thirteen-view short-video layout to a ShortVideoViewModel: two radio groups of six
 * filter buttons, a pull-to-refresh grid RecyclerView, and a placeholder shown when there is no
 * data or no network. All updates go through the bitmask mDirtyFlags. setMShortVideoViewModel,
 * invalidateAll and the onChange handlers set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the mask and touches only the views whose bits are set.
 * The bits are 0x1 for netIsError, 0x2 for dataIsEmpty, 0x4 for the item list, 0x8 for a new view
 * model and 0x10 for a full refresh, which includes the SkinUiUtils colours.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

public class FmShortVideoBindingImpl extends FmShortVideoBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds every bound view by its
     * layout tag alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root layout at index 0; it gets its background colour from SkinUiUtils ALLBG only on a full
     * refresh.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Placeholder container at index 11; its visibility follows dataIsEmpty and its click runs
     * dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Text at index 12 whose top drawable and message switch on netIsError.
     */
    @NonNull
    private final android.widget.TextView mboundView12;

    /**
     * mapBindings walks the root and fills a 13-slot array, indexed 0–12 by the views' binding
     * tags, which the private constructor then unpacks.
     */
    public FmShortVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FmShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0–2 used by
        // updateRegistration and handled in onFieldChange. The array indices fix which view lands
        // in which superclass field, for example index 1 for the first radio group and index 8 for
        // the second.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            );
        // Clearing each tag removes the binding markers left in the layout, so the views carry no
        // stale tag after mapping.
        this.mRadioButtonClass11.setTag(null);
        this.mRadioButtonClass12.setTag(null);
        this.mRadioButtonClass13.setTag(null);
        this.mRadioButtonClass14.setTag(null);
        this.mRadioButtonClass15.setTag(null);
        this.mRadioButtonClass16.setTag(null);
        this.mRadioGroupClass1.setTag(null);
        this.mRadioGroupClass3.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        // setRootTag attaches this binding to the root view, which is how the binding is found
        // again from that view.
        setRootTag(root);
        // Queues the first pass with bit 0x10, so every view is filled once before any data
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits. Nothing is lost, because 0x10 is part
                // of every mask tested in executeBindings, so one full pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask counts, since the layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 83 is accepted, the same id later passed to notifyPropertyChanged. Any other id
        // leaves the state untouched and returns false. A null value is accepted and later yields
        // null commands and false flags.
        if (83 == variableId) {
            setMShortVideoViewModel((com.garlenia.chncpa.ui.main.viewmodel.ShortVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMShortVideoViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ShortVideoViewModel MShortVideoViewModel) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new model.
        this.mMShortVideoViewModel = MShortVideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registrations in executeBindings: 0 is netIsError, 1 is dataIsEmpty and 2
        // is the observable list. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMShortVideoViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMShortVideoViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMShortVideoViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShortVideoViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MShortVideoViewModelNetIsError, int fieldId) {
        // Only notifications with BR._all set the bit. Any other field id is ignored and reported
        // as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShortVideoViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MShortVideoViewModelDataIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShortVideoViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> MShortVideoViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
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
        // The mask is copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mMShortVideoViewModelNetIsErrorGetValue = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> mMShortVideoViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel> mMShortVideoViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Integer> mMShortVideoViewModelTopicChanged = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMShortVideoViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mMShortVideoViewModelLimitChanged = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMShortVideoViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMShortVideoViewModelOnLoadMore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelDataIsEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMShortVideoViewModelNetIsError = null;
        android.graphics.drawable.Drawable mMShortVideoViewModelNetIsErrorDrawable = null;
        java.lang.String mMShortVideoViewModelNetIsErrorText = null;
        androidx.recyclerview.widget.GridLayoutManager mMShortVideoViewModelLayoutManager = null;
        int selectorClassRbBg = 0;
        int aLLBG = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelNetIsErrorGetValue = false;
        // The model is read once into a local, so a concurrent setMShortVideoViewModel cannot mix
        // two models within one pass.
        com.garlenia.chncpa.ui.main.viewmodel.ShortVideoViewModel mMShortVideoViewModel = this.mMShortVideoViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMShortVideoViewModelDataIsEmpty = null;
        java.lang.Boolean mMShortVideoViewModelDataIsEmptyGetValue = null;
        int rADIOBUTTONTXTCOLOR = 0;

        // 0x1f covers all five bits, so the model reads run whenever any bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c is the list bit, the model bit and the full bit. For example,
            // setMShortVideoViewModel sets 0x8, and 0x8 & 0x1c is nonzero, so the item binding and
            // list are re-read.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (mMShortVideoViewModel != null) {
                        // read MShortVideoViewModel.itemBinding
                        mMShortVideoViewModelItemBinding = mMShortVideoViewModel.getItemBinding();
                        // read MShortVideoViewModel.observableList
                        mMShortVideoViewModelObservableList = mMShortVideoViewModel.getObservableList();
                    }
                    // This moves the list listener from the previous list to the current one, or
                    // drops it when the model is null. Later list changes then arrive as field 2
                    // and set 0x4.
                    updateRegistration(2, mMShortVideoViewModelObservableList);
            }
            // The commands and layout manager are not observed, so they are re-read only when the
            // model is replaced (0x8) or on a full refresh (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (mMShortVideoViewModel != null) {
                        // read MShortVideoViewModel.topicChanged
                        mMShortVideoViewModelTopicChanged = mMShortVideoViewModel.getTopicChanged();
                        // read MShortVideoViewModel.onRefresh
                        mMShortVideoViewModelOnRefresh = mMShortVideoViewModel.getOnRefresh();
                        // read MShortVideoViewModel.limitChanged
                        mMShortVideoViewModelLimitChanged = mMShortVideoViewModel.getLimitChanged();
                        // read MShortVideoViewModel.dataIsEmptyRefreshClick
                        mMShortVideoViewModelDataIsEmptyRefreshClick = mMShortVideoViewModel.getDataIsEmptyRefreshClick();
                        // read MShortVideoViewModel.onLoadMore
                        mMShortVideoViewModelOnLoadMore = mMShortVideoViewModel.getOnLoadMore();
                        // read MShortVideoViewModel.layoutManager
                        mMShortVideoViewModelLayoutManager = mMShortVideoViewModel.getLayoutManager();
                    }
            }
            // 0x19 pairs the netIsError bit with the model and full bits. A netIsError change
            // (0x1) re-runs only this read and the mboundView12 update at the end.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (mMShortVideoViewModel != null) {
                        // read MShortVideoViewModel.netIsError
                        mMShortVideoViewModelNetIsError = mMShortVideoViewModel.getNetIsError();
                    }
                    // Registers field 0, so a later value change comes back through onFieldChange
                    // case 0 and sets 0x1.
                    updateLiveDataRegistration(0, mMShortVideoViewModelNetIsError);


                    // If the model or its LiveData is null, the value stays null. safeUnbox turns
                    // that into false, which selects the no-data drawable and text.
                    if (mMShortVideoViewModelNetIsError != null) {
                        // read MShortVideoViewModel.netIsError.getValue()
                        mMShortVideoViewModelNetIsErrorGetValue = mMShortVideoViewModelNetIsError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MShortVideoViewModel.netIsError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMShortVideoViewModelNetIsErrorGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MShortVideoViewModel.netIsError.getValue()) ? ic_no_net_show : ic_no_data_show
                    mMShortVideoViewModelNetIsErrorDrawable = ( (androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelNetIsErrorGetValue) ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_no_net_show)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_no_data_show)) );
                    // read androidx.databinding.ViewDataBinding.safeUnbox(MShortVideoViewModel.netIsError.getValue()) ? no network text : no data text
                    mMShortVideoViewModelNetIsErrorText = ( (androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelNetIsErrorGetValue) ? ("暂无网络哦～") : ("暂无任何数据哦～") );
            }
            // 0x1a pairs the dataIsEmpty bit with the model and full bits, so a dataIsEmpty change
            // refreshes only the placeholder visibility.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (mMShortVideoViewModel != null) {
                        // read MShortVideoViewModel.dataIsEmpty
                        mMShortVideoViewModelDataIsEmpty = mMShortVideoViewModel.getDataIsEmpty();
                    }
                    // Registers field 1, so dataIsEmpty updates return through onFieldChange case
                    // 1 and set 0x2.
                    updateLiveDataRegistration(1, mMShortVideoViewModelDataIsEmpty);


                    // A null LiveData or a null value becomes false after safeUnbox, so the
                    // placeholder is reported as not visible.
                    if (mMShortVideoViewModelDataIsEmpty != null) {
                        // read MShortVideoViewModel.dataIsEmpty.getValue()
                        mMShortVideoViewModelDataIsEmptyGetValue = mMShortVideoViewModelDataIsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MShortVideoViewModel.dataIsEmpty.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMShortVideoViewModelDataIsEmptyGetValue);
            }
        }

        // The skin values are read only on a full refresh. A skin change reaches these views only
        // after invalidateAll, not through the model.
        if ((dirtyFlags & 0x10L) != 0) {

                selectorClassRbBg =  com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getSelectorClassRbBg();
                aLLBG =  com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
                rADIOBUTTONTXTCOLOR =  com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getRADIOBUTTON_TXT_COLOR();
        }


        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Each of the six buttons gets the skin text colour through layoutModeCode and the
            // selector background through backgroundResRid, always in pairs.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass11, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass11, selectorClassRbBg, 0);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass12, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass12, selectorClassRbBg, 0);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass13, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass13, selectorClassRbBg, 0);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass14, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass14, selectorClassRbBg, 0);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass15, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass15, selectorClassRbBg, 0);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mRadioButtonClass16, rADIOBUTTONTXTCOLOR);

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mRadioButtonClass16, selectorClassRbBg, 0);

            // The grid divider decoration is installed only on a full refresh, not when the model
            // changes.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mRecyclerView,
                com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));

            // The root and the placeholder container share the same ALLBG background value.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, aLLBG);

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView11, aLLBG);
        }
        // Runs when the model is replaced or on a full refresh, so the listeners and layout
        // manager always come from the current model.
        if ((dirtyFlags & 0x18L) != 0) {

            // The first group passes topicChanged as the second argument, while the second group
            // passes limitChanged as the third. In each call the other command slot is null.
            com.km.kmbaselib.vmadapter.radiogroup.RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass1,
                mMShortVideoViewModelTopicChanged,
                (com.km.kmbaselib.base.binding.commend.BindingCommand) null);

            com.km.kmbaselib.vmadapter.radiogroup.RadioGroupViewAdapter.onCheckedChangedCommand(this.mRadioGroupClass3,
                (com.km.kmbaselib.base.binding.commend.BindingCommand) null,
                mMShortVideoViewModelLimitChanged);

                // The layout manager comes from the model, so a null model sets a null manager on
                // the RecyclerView.
                this.mRecyclerView.setLayoutManager(mMShortVideoViewModelLayoutManager);

                // This hands the refresh and load-more commands to the SmartRefreshLayout together
                // in one call.
                com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout,
                    mMShortVideoViewModelOnRefresh,
                    mMShortVideoViewModelOnLoadMore);

                // The placeholder's click runs dataIsEmptyRefreshClick. It is rebound on the same
                // bits as the other commands.
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, mMShortVideoViewModelDataIsEmptyRefreshClick, false);
        }
        // The adapter is rebuilt when the item binding or the list instance changes. Changes
        // inside the same list are handled by the adapter's own list listener.
        if ((dirtyFlags & 0x1cL) != 0) {

                // The nulls for adapter, item ids, view-holder factory and diff config leave those
                // choices to the collection-adapter library's defaults.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>toItemBinding(mMShortVideoViewModelItemBinding), mMShortVideoViewModelObservableList,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel>)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The placeholder receives the unboxed dataIsEmpty flag, which is false when the model
            // or the value is missing.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxMShortVideoViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The drawable and the text are set together from one netIsError value, so the
                // icon and the message always match.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView12, mMShortVideoViewModelNetIsErrorDrawable);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mMShortVideoViewModelNetIsErrorText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
