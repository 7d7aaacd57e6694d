/*
 * Applies a SetPwdViewModel to the activity_set_pwd views: it pushes the pwd and againpwd LiveData
 * text into two input fields and attaches the model's text-change and click commands to those
 * inputs and to four other views. All state sits in one dirty-bit word, mDirtyFlags, guarded by
 * synchronized(this): setters and LiveData callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the bits and refreshes only the views those bits cover.
 * The two LiveData slots are registered inside executeBindings, so a model must be set and bound
 * before its pwd and againpwd changes reach onFieldChange.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivitySetPwdBindingImpl extends ActivitySetPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag go to fixed slots of the bindings array:
     * cl_header to 7 and tv_title to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivitySetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root's view tree: slots 0 to 6 are the tagged
        // views and 7 and 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is againpwd and slot 1 is pwd,
        // matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Tags used to find the views are cleared once the views are held in fields; setRootTag
        // then marks the root with this binding so DataBindingUtil.getBinding can find it from the
        // root.
        this.etPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Makes every branch of executeBindings due, so the first pass sets up all views even if
        // no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone lies inside the 0xc, 0xd and 0xe masks, so
                // the next pass re-reads the model, both LiveData values and all commands.
                mDirtyFlags = 0x8L;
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
        // Only variable id 75 is accepted, the same id setMSetPwdViewModel passes to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (75 == variableId) {
            setMSetPwdViewModel((com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSetPwdViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel MSetPwdViewModel) {
        this.mMSetPwdViewModel = MSetPwdViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside every mask in executeBindings, so a new model, or null, causes
            // the commands to be reattached and both LiveData registrations to move to the new
            // model's objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false, which schedules no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeMSetPwdViewModelAgainpwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeMSetPwdViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSetPwdViewModelAgainpwd(androidx.lifecycle.MutableLiveData<java.lang.String> MSetPwdViewModelAgainpwd, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets ViewDataBinding schedule a
        // rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is covered only by the 0xd mask (and the outer 0xf), so an againpwd
                    // change refreshes mboundView4's text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSetPwdViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> MSetPwdViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is covered only by the 0xe mask, so a pwd change refreshes etPwd's
                    // text alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so bits set by another thread while
            // the views are being updated survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mSetPwdViewModelAgainpwdTextChanged = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSetPwdViewModelJumpSetPwdClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSetPwdViewModelSetpwdClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSetPwdViewModelFinishClick = null;
        com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel mSetPwdViewModel = mMSetPwdViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSetPwdViewModelAgainpwd = null;
        java.lang.String mSetPwdViewModelAgainpwdGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mSetPwdViewModelPwdTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSetPwdViewModelPwd = null;
        java.lang.String mSetPwdViewModelPwdGetValue = null;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc means the model was replaced or everything was invalidated; a null model
            // leaves every command null, and those nulls are still passed to the adapters below.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mSetPwdViewModel != null) {
                        // read mSetPwdViewModel.pwdTextChanged
                        mSetPwdViewModelPwdTextChanged = mSetPwdViewModel.getPwdTextChanged();
                        // read mSetPwdViewModel.againpwdTextChanged
                        mSetPwdViewModelAgainpwdTextChanged = mSetPwdViewModel.getAgainpwdTextChanged();
                        // read mSetPwdViewModel.jumpSetPwdClick
                        mSetPwdViewModelJumpSetPwdClick = mSetPwdViewModel.getJumpSetPwdClick();
                        // read mSetPwdViewModel.setpwdClick
                        mSetPwdViewModelSetpwdClick = mSetPwdViewModel.getSetpwdClick();
                        // read mSetPwdViewModel.finishClick
                        mSetPwdViewModelFinishClick = mSetPwdViewModel.getFinishClick();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                        if (mSetPwdViewModel != null) {
                            // read mSetPwdViewModel.againpwd
                            mSetPwdViewModelAgainpwd = mSetPwdViewModel.getAgainpwd();
                        }
                        // Runs even when the LiveData is null, so the LiveData of a replaced or
                        // removed model is no longer observed in slot 0; LiveData changes are only
                        // delivered once the binding has a lifecycle owner.
                        updateLiveDataRegistration(0, mSetPwdViewModelAgainpwd);


                        if (mSetPwdViewModelAgainpwd != null) {
                            // read mSetPwdViewModel.againpwd.getValue()
                            mSetPwdViewModelAgainpwdGetValue = mSetPwdViewModelAgainpwd.getValue();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (mSetPwdViewModel != null) {
                            // read mSetPwdViewModel.pwd
                            mSetPwdViewModelPwd = mSetPwdViewModel.getPwd();
                        }
                        // The same re-registration for slot 1. Example: with only bit 0x2 set, 0x2
                        // & 0xc and 0x2 & 0xd are both 0, so only this block and the etPwd setText
                        // below run.
                        updateLiveDataRegistration(1, mSetPwdViewModelPwd);


                        if (mSetPwdViewModelPwd != null) {
                            // read mSetPwdViewModel.pwd.getValue()
                            mSetPwdViewModelPwdGetValue = mSetPwdViewModelPwd.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, from a missing model or an unset LiveData, is passed through and shows
            // as empty text; TextViewBindingAdapter.setText skips the call when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, mSetPwdViewModelPwdGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPwd, mSetPwdViewModelPwdTextChanged);
            // Click commands are attached in the same 0xc pass as the text listeners; mboundView2
            // and mboundView5 both receive setpwdClick.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mSetPwdViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView2, mSetPwdViewModelSetpwdClick, false);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.mboundView4, mSetPwdViewModelAgainpwdTextChanged);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView5, mSetPwdViewModelSetpwdClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView6, mSetPwdViewModelJumpSetPwdClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // mboundView4 is updated from againpwd only when bit 0x1, 0x4 or 0x8 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mSetPwdViewModelAgainpwdGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSetPwdViewModel.againpwd
        flag 1 (0x2L): mSetPwdViewModel.pwd
        flag 2 (0x4L): mSetPwdViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
