/*
 * Keeps the home screen layout in step with a HomeViewModel and the app's skin settings. Only one
 * LiveData, dataState, is observed. A change in it, a new view model, or invalidateAll sets bits
 * in mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits under the
 * object's lock and compares dataState with ConstantUtils codes to pick the empty or error view,
 * its text and its drawable. It also applies click commands, and it applies skin backgrounds and
 * modes only on a full refresh.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmHomeBindingImpl extends FmHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 10 to 14. The other slots, 0 to 9, are views held by this
        // class or passed to its parent.
        sViewsWithIds.put(R.id.cl_header, 10);
        sViewsWithIds.put(R.id.ly_bar2, 11);
        sViewsWithIds.put(R.id.view_bar2, 12);
        sViewsWithIds.put(R.id.magic_indicator, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Begins with every bit set. The constructor's invalidateAll replaces it with 0x4 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    public FmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array and covers slot 14, the highest one used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed LiveData fields, matching the single case in onFieldChange.
        // The remaining arguments hand slots 10, 6, 5, 7, 4, 11, 13, 3, 12 and 14 to the parent in
        // this order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garlenia.chncpa.widget.CnpaMagicSkinIndicator) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.icHeadbgDown.setTag(null);
        this.icHeadbgUp.setTag(null);
        this.icHeadbgUpClouds.setTag(null);
        this.ivHomeLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSearching.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Because 0x4 lies inside every mask tested in executeBindings,
        // that first pass runs the skin setup as well as the dataState and command groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough. 0x4 already lies in masks 0x7 and 0x6 and is the
                // only bit that reaches the skin block, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a dataState change not yet consumed, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 40 is accepted, the same id the setter reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (40 == variableId) {
            setMHomeViewModel((com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMHomeViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel MHomeViewModel) {
        // Marks bit 0x2, which falls in masks 0x6 and 0x7 but not in the skin test on 0x4. A new
        // view model therefore refreshes the commands and the dataState views but leaves the skin
        // settings as last applied.
        this.mMHomeViewModel = MHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, through updateLiveDataRegistration(0, dataState) in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMHomeViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMHomeViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MHomeViewModelDataState, int fieldId) {
        // Only fieldId 0, the LiveData's own value, sets bit 0x1. Other ids return false without
        // marking.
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
            // Takes and clears the pending bits in one locked step, so a change arriving during
            // this pass marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as false, 0 or null. When a group's mask bit is clear, its values stay
        // unset, and its applier below is skipped by the same mask.
        boolean androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState = false;
        int mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1 = 0;
        int mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS1ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE2ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTYComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY4 = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mHomeViewModelToSearchClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mHomeViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mHomeViewModelToScanCodeClick = null;
        boolean mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1 = false;
        boolean mHomeViewModelDataStateEqualsNetErrorOrIsEmpty = false;
        // The view model is read once, so this pass works from a single one even if the setter
        // runs concurrently.
        com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel mHomeViewModel = mMHomeViewModel;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidDrawableIcNoNetShowMboundView9AndroidDrawableIcNoDataShow = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidStringNetIsErrorMboundView9AndroidStringDataIsEmpty = null;
        int androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState3 = 0;
        java.lang.Integer mHomeViewModelDataStateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mHomeViewModelDataState = null;
        int comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetHOMETOPBGSHOW = 0;
        int comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetALLBG = 0;

        // 0x7 covers a dataState change, a new view model and a full refresh, so the dataState
        // comparison below runs on any of them.
        if ((dirtyFlags & 0x7L) != 0) {



            // 0x6 means a new view model or a full refresh. The three commands are plain getters,
            // so a dataState change alone does not refetch them. With a null view model all three
            // stay null.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getToSearchClick()
                    mHomeViewModelToSearchClick = null;
                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getDataIsEmptyRefreshClick()
                    mHomeViewModelDataIsEmptyRefreshClick = null;
                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getToScanCodeClick()
                    mHomeViewModelToScanCodeClick = null;

                if (mHomeViewModel != null) {
                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getToSearchClick()
                    mHomeViewModelToSearchClick = mHomeViewModel.getToSearchClick();
                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getDataIsEmptyRefreshClick()
                    mHomeViewModelDataIsEmptyRefreshClick = mHomeViewModel.getDataIsEmptyRefreshClick();
                    // read com.km.kmbaselib.base.binding.commend.BindingCommand com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel.getToScanCodeClick()
                    mHomeViewModelToScanCodeClick = mHomeViewModel.getToScanCodeClick();
                }
            }



                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS()
                mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS0 = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE()
                mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1 = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
                // read com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY()
                androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS1ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE2ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTYComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY4 = com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();


                // The three ConstantUtils codes read just above are fetched fresh on every pass
                // through this block. dataState itself stays null when no view model is set.
                if (mHomeViewModel != null) {
                    // read mHomeViewModel.dataState
                    mHomeViewModelDataState = mHomeViewModel.getDataState();
                }
                // Points slot 0's observer at the current dataState LiveData, or at null without a
                // view model, so a later value change reaches onFieldChange case 0.
                updateLiveDataRegistration(0, mHomeViewModelDataState);


                if (mHomeViewModelDataState != null) {
                    // read mHomeViewModel.dataState.getValue()
                    mHomeViewModelDataStateGetValue = mHomeViewModelDataState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mHomeViewModel.dataState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState3 = androidx.databinding.ViewDataBinding.safeUnbox(mHomeViewModelDataStateGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(mHomeViewModel.dataState.getValue()) != com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS()
                androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState = ((androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState3) != (mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS0));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mHomeViewModel.dataState.getValue()) == com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE()
                androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1 = ((androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState3) == (mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mHomeViewModel.dataState.getValue()) == com.km.kmbaselib.utils.ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY()
                mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY = ((androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState3) == (androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_SUCCESS1ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE2ComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTYComkmkmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY4));
                // Records the NET_ERROE outcome in the local flags. This boolean also selects the
                // first string and ic_no_net_show when true, and otherwise the second string and
                // ic_no_data_show. Both drawables are loaded with mboundView9's context.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // Records the ISEMPTY outcome. Together with the NET_ERROE test, it decides the
                // value passed for mboundView9's visibility.
                if((dirtyFlags & 0x7L) != 0) {
                    if(mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the empty-state text shows for a network error as well as for empty data
                mHomeViewModelDataStateEqualsNetErrorOrIsEmpty = androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1 || mHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_ISEMPTY;

                    // read androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE ? no-network text : no-data text
                    androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidStringNetIsErrorMboundView9AndroidStringDataIsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
                    // read androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidDrawableIcNoNetShowMboundView9AndroidDrawableIcNoDataShow = ((androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROE1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_no_data_show)));
        }

        // Runs only on bit 0x4, which only invalidateAll sets. The SkinUiUtils values read here
        // are not observed, so a skin change reaches these views only when invalidateAll is called
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getHOME_TOP_BG_SHOW()
                comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetHOMETOPBGSHOW = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getHOME_TOP_BG_SHOW();
                // read com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG()
                comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetALLBG = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
        }
        // The same 0x4 test as above. The fixed setSkinModel codes and setDrawSettingMode values
        // are applied once per full refresh: the root and mboundView8 take the ALLBG value, and
        // mboundView1 takes the HOME_TOP_BG_SHOW value.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.icHeadbgDown, 0x0e, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.icHeadbgUp, 0x0d, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.icHeadbgUpClouds, 0x0f, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.ivHomeLogo, 0x11, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetALLBG);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView1, comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetHOMETOPBGSHOW);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setDrawSettingMode(this.mboundView2, 0x0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView8, comGarleniaChncpaUtilsSkinUiUtilsINSTANCEGetALLBG);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setDrawSettingMode(this.tvSearching, 0x1);
        }
        // mboundView2 gets the scan-code command, mboundView8 the refresh command, and tvSearching
        // the search command. With a null view model, all three receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mHomeViewModelToScanCodeClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, mHomeViewModelDataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvSearching, mHomeViewModelToSearchClick, false);
        }
        // Example: if dataState holds null, safeUnbox yields 0. mboundView8 then receives true
        // unless DATA_STATE_SUCCESS is 0. mboundView9 receives true only if 0 equals
        // DATA_STATE_NET_ERROE or DATA_STATE_ISEMPTY, and NET_ERROE is tested first when choosing
        // its text and drawable.
        if ((dirtyFlags & 0x7L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataState);
            // The drawable and the text on mboundView9 come from the same NET_ERROE boolean, so
            // the picture and the message always belong to the same state.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidDrawableIcNoNetShowMboundView9AndroidDrawableIcNoDataShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxMHomeViewModelDataStateEqualsComKmKmbaseLibUtilsConstantUtilsGetINSTANCEGetDATA_STATE_NET_ERROEMboundView9AndroidStringNetIsErrorMboundView9AndroidStringDataIsEmpty);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView9, mHomeViewModelDataStateEqualsNetErrorOrIsEmpty);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mHomeViewModel.dataState
        flag 1 (0x2L): mHomeViewModel
        flag 2 (0x4L): invalidateAll
        flags 3/4 (0x8L/0x10L): dataState == DATA_STATE_NET_ERROE false/true
        flags 5/6 (0x20L/0x40L): dataState == DATA_STATE_ISEMPTY false/true
        flags 7/8 (0x80L/0x100L): dataState == DATA_STATE_NET_ERROE ? no-network text : no-data text, false/true
    flag mapping end*/
}
