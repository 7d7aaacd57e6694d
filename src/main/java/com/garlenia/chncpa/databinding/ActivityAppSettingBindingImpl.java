/*
 * Binds an app-settings screen layout to an AppSettingViewModel. The constructor maps the inflated
 * view tree into a 17-slot array, keeps the bound views as fields and forces a first full bind.
 * Setting the view model, or a change in any of its four observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. Eleven views get click commands from the
 * view model; the version text and its color come from appVersions and needUpdate, the text in
 * mboundView5 from mAcheStr, and tvLogin's visibility from appIsLogin.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and placed after the
        // tagged views: slots 0 to 13 are tagged, and these three land in 14, 15 and 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.switch_push, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityAppSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering tagged slots 0 to 13 plus the id-only
        // slots 14 to 16 registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching local field ids 0 to 3 in onFieldChange.
        // The header, push switch, login text (slot 13) and title views go to the base class as
        // its public fields.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout used to locate this view; every view taken from the
        // array gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLogin.setTag(null);
        // Ties this binding to the root view so the binding can later be found from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, yet every mask in executeBindings (0x30, 0x38, 0x34,
                // 0x32, 0x31) contains 0x20, so this one bit refreshes every view. It also
                // replaces whatever bits were pending, which is harmless because all of them are
                // covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, including the all-ones start value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is this layout's id for the view model variable. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setMAppSettingViewModel((com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAppSettingViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel MAppSettingViewModel) {
        // The field is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mMAppSettingViewModel = MAppSettingViewModel;
        synchronized(this) {
            // Flag 4 (0x10) sits inside every mask in executeBindings, just as 0x20 does. A new
            // model therefore causes every command and LiveData to be re-read, and all four
            // observers to be registered again on the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners under variable id 5, the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // appIsLogin, 1 is appVersions, 2 is mAcheStr and 3 is needUpdate. A true return marks the
        // change as relevant so that a rebind follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMAppSettingViewModelAppIsLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMAppSettingViewModelAppVersions((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMAppSettingViewModelMAcheStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMAppSettingViewModelNeedUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAppSettingViewModelAppIsLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAppSettingViewModelAppIsLogin, int fieldId) {
        // fieldId 0 is the change reported for the value as a whole. It sets flag 0 (0x1), which
        // the mask 0x31 picks up to refresh tvLogin's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAppSettingViewModelAppVersions(androidx.lifecycle.MutableLiveData<java.lang.String> MAppSettingViewModelAppVersions, int fieldId) {
        // Flag 1 (0x2) feeds the mask 0x32, which resets the text of mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAppSettingViewModelMAcheStr(androidx.lifecycle.MutableLiveData<java.lang.String> MAppSettingViewModelMAcheStr, int fieldId) {
        // Flag 2 (0x4) feeds the mask 0x34, which resets the text of mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAppSettingViewModelNeedUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAppSettingViewModelNeedUpdate, int fieldId) {
        // Flag 3 (0x8) feeds the mask 0x38, which recomputes the text color of mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being updated then sets fresh bits and leads to another pass, instead of being wiped
        // out when this pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appVersionsGetValue = null;
        com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel mAppSettingViewModel = mMAppSettingViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoResetPwdClickOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAppSettingViewModelNeedUpdate = null;
        boolean MAppSettingViewModelNeedUpdateGetValue = false;
        java.lang.Boolean appIsLoginGetValue = null;
        int mboundView12AndroidColorColor = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoContantUsClickOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MAppSettingViewModelMAcheStr = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoAboutUsClickOnClickListener = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> appVersionsClickOnClickListener = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> appVersionsClick009OnClickListener = null;
        java.lang.String MAppSettingViewModelMAcheStrGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> finishClickOnClickListener = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoAppCardClickOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MAppSettingViewModelAppVersions = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> appVersionsClick010OnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAppSettingViewModelAppIsLogin = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> clearAcheClickOnClickListener = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoUserinfoClickOnClickListener = null;
        boolean appIsLoginGetValue2 = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> editAppClickOnClickListener = null;

        // 0x30 means the model was replaced (0x10) or everything was invalidated (0x20). The click
        // commands are plain getters with no observer, so they are re-read only in these two
        // cases.
        if ((dirtyFlags & 0x30L) != 0) {


                // With no model, every command stays null and the adapters further down receive
                // null.
                if (mAppSettingViewModel != null) {
                    // read mAppSettingViewModel.gotoResetPwdClick
                    gotoResetPwdClickOnClickListener = mAppSettingViewModel.getGotoResetPwdClick();
                    // read mAppSettingViewModel.gotoContantUsClick
                    gotoContantUsClickOnClickListener = mAppSettingViewModel.getGotoContantUsClick();
                    // read mAppSettingViewModel.gotoAboutUsClick
                    gotoAboutUsClickOnClickListener = mAppSettingViewModel.getGotoAboutUsClick();
                    // read mAppSettingViewModel.appVersionsClick
                    appVersionsClickOnClickListener = mAppSettingViewModel.getAppVersionsClick();
                    // read mAppSettingViewModel.appVersionsClick009
                    appVersionsClick009OnClickListener = mAppSettingViewModel.getAppVersionsClick009();
                    // read mAppSettingViewModel.finishClick
                    finishClickOnClickListener = mAppSettingViewModel.getFinishClick();
                    // read mAppSettingViewModel.gotoAppCardClick
                    gotoAppCardClickOnClickListener = mAppSettingViewModel.getGotoAppCardClick();
                    // read mAppSettingViewModel.appVersionsClick010
                    appVersionsClick010OnClickListener = mAppSettingViewModel.getAppVersionsClick010();
                    // read mAppSettingViewModel.clearAcheClick
                    clearAcheClickOnClickListener = mAppSettingViewModel.getClearAcheClick();
                    // read mAppSettingViewModel.gotoUserinfoClick
                    gotoUserinfoClickOnClickListener = mAppSettingViewModel.getGotoUserinfoClick();
                    // read mAppSettingViewModel.editAppClick
                    editAppClickOnClickListener = mAppSettingViewModel.getEditAppClick();
                }
        }
        // 0x38 adds flag 3, a needUpdate change. The LiveData is fetched again and registered in
        // slot 3, so the observer follows the model if it now returns a different object.
        if ((dirtyFlags & 0x38L) != 0) {

                if (mAppSettingViewModel != null) {
                    // read mAppSettingViewModel.needUpdate
                    MAppSettingViewModelNeedUpdate = mAppSettingViewModel.getNeedUpdate();
                }
                updateLiveDataRegistration(3, MAppSettingViewModelNeedUpdate);


                // safeUnbox turns a missing or null Boolean into false, so needUpdate with no
                // value yet counts as false.
                if (MAppSettingViewModelNeedUpdate != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mAppSettingViewModel.needUpdate.getValue())
                    MAppSettingViewModelNeedUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MAppSettingViewModelNeedUpdate.getValue());
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(MAppSettingViewModelNeedUpdateGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mAppSettingViewModel.needUpdate.getValue()) ? @color/color_2F7DE2 : @color/color_838383
                mboundView12AndroidColorColor = ((MAppSettingViewModelNeedUpdateGetValue) ? getColorFromResource(mboundView12, R.color.color_2F7DE2) : getColorFromResource(mboundView12, R.color.color_838383));
        }
        // 0x34 means an mAcheStr change, a new model or a full invalidate. A null LiveData or null
        // model leaves the text value null.
        if ((dirtyFlags & 0x34L) != 0) {

                if (mAppSettingViewModel != null) {
                    // read mAppSettingViewModel.mAcheStr
                    MAppSettingViewModelMAcheStr = mAppSettingViewModel.getMAcheStr();
                }
                updateLiveDataRegistration(2, MAppSettingViewModelMAcheStr);


                if (MAppSettingViewModelMAcheStr != null) {
                    // read mAppSettingViewModel.mAcheStr.getValue()
                    MAppSettingViewModelMAcheStrGetValue = MAppSettingViewModelMAcheStr.getValue();
                }
        }
        // 0x32 means an appVersions change, a new model or a full invalidate. The value read here
        // becomes the text of mboundView12, next to the color chosen above.
        if ((dirtyFlags & 0x32L) != 0) {

                if (mAppSettingViewModel != null) {
                    // read mAppSettingViewModel.appVersions
                    MAppSettingViewModelAppVersions = mAppSettingViewModel.getAppVersions();
                }
                updateLiveDataRegistration(1, MAppSettingViewModelAppVersions);


                if (MAppSettingViewModelAppVersions != null) {
                    // read mAppSettingViewModel.appVersions.getValue()
                    appVersionsGetValue = MAppSettingViewModelAppVersions.getValue();
                }
        }
        // 0x31 means an appIsLogin change, a new model or a full invalidate. A null model, null
        // LiveData or unset value all unbox to false before reaching the visibility adapter.
        if ((dirtyFlags & 0x31L) != 0) {

                if (mAppSettingViewModel != null) {
                    // read mAppSettingViewModel.appIsLogin
                    MAppSettingViewModelAppIsLogin = mAppSettingViewModel.getAppIsLogin();
                }
                updateLiveDataRegistration(0, MAppSettingViewModelAppIsLogin);


                if (MAppSettingViewModelAppIsLogin != null) {
                    // read mAppSettingViewModel.appIsLogin.getValue()
                    appIsLoginGetValue = MAppSettingViewModelAppIsLogin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mAppSettingViewModel.appIsLogin.getValue())
                appIsLoginGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(appIsLoginGetValue);
        }
        // Uses the same 0x30 condition under which the commands were read, so each view gets a
        // command read in this same pass; each call passes false as its last argument.
        if ((dirtyFlags & 0x30L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, finishClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView10, appVersionsClick009OnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, appVersionsClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, gotoUserinfoClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, gotoResetPwdClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, clearAcheClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, gotoAppCardClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView7, gotoAboutUsClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, gotoContantUsClickOnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView9, appVersionsClick010OnClickListener, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvLogin, editAppClickOnClickListener, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Applies the color computed in the 0x38 block above; the guard is the same, so the
            // value is always fresh here.
            this.mboundView12.setTextColor(mboundView12AndroidColorColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The text and the color of mboundView12 have separate guards. An appVersions change
            // alone updates the text without recomputing the color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, appVersionsGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, MAppSettingViewModelMAcheStrGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // tvLogin's visibility depends only on appIsLogin; the click command on the same view
            // is set by the 0x30 block.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLogin, appIsLoginGetValue2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAppSettingViewModel.appIsLogin
        flag 1 (0x2L): mAppSettingViewModel.appVersions
        flag 2 (0x4L): mAppSettingViewModel.mAcheStr
        flag 3 (0x8L): mAppSettingViewModel.needUpdate
        flag 4 (0x10L): mAppSettingViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mAppSettingViewModel.needUpdate is false
        flag 7 (0x80L): mAppSettingViewModel.needUpdate is true
    flag mapping end*/
}
