/*
 * Keeps the reset-password screen's views in step with a ResetPwdViewModel. Six MutableLiveData
 * fields (phone, SMS code, password, repeated password, code-button text and code-button enabled
 * state) drive text, background and enabled state. The model's BindingCommand objects are attached
 * as text-change and click handlers. A LiveData emission, a new model or invalidateAll sets a bit
 * in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only what they cover, and writes the matching views.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityResetPwdBindingImpl extends ActivityResetPwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag go in slots 9 and 10 of the bindings
        // array. Slots 0 to 8 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityResetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10. mapBindings walks the tree under
        // root and fills it before the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observed fields and matches localFieldId 0 to 5 in onFieldChange and
        // the slots passed to updateLiveDataRegistration. The casts fix which array slot feeds
        // each superclass view field, so a layout change that moves a view to another slot breaks
        // this mapping.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.smsPhone.setTag(null);
        this.tvGetsmscode.setTag(null);
        // setRootTag links root to this binding. invalidateAll then replaces the all-ones initial
        // flags, so the first executeBindings pass fills every view and attaches every handler.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 (flag 7) is part of every mask executeBindings tests (0xc0, 0xc1 through
                // 0xe0), so this one bit refreshes all values and handlers. Assigning instead of
                // OR-ing drops narrower bits, which this bit already covers.
                mDirtyFlags = 0x80L;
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
        if (76 == variableId) {
            setMResetPwdViewModel((com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMResetPwdViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel MResetPwdViewModel) {
        this.mMResetPwdViewModel = MResetPwdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMResetPwdViewModelAgainpwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMResetPwdViewModelSmscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMResetPwdViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMResetPwdViewModelEnableGetCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMResetPwdViewModelCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMResetPwdViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelAgainpwd(androidx.lifecycle.MutableLiveData<java.lang.String> MResetPwdViewModelAgainpwd, int fieldId) {
        // Only fieldId 0, the id a LiveData emission arrives with, sets bit 0x1; any other id
        // returns false and leaves the flags alone. The five handlers below follow the same shape
        // with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelSmscode(androidx.lifecycle.MutableLiveData<java.lang.String> MResetPwdViewModelSmscode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> MResetPwdViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelEnableGetCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MResetPwdViewModelEnableGetCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> MResetPwdViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMResetPwdViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> MResetPwdViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null or false. With a null model or an absent LiveData, the views
        // therefore receive null text and a disabled code button rather than stale data.
        androidx.lifecycle.MutableLiveData<java.lang.String> mResetPwdViewModelAgainpwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mResetPwdViewModelSmscode = null;
        java.lang.String mResetPwdViewModelCodeTextGetValue = null;
        java.lang.String mResetPwdViewModelPhoneGet = null;
        boolean mResetPwdViewModelEnableGetCodeGetValue = false;
        java.lang.String mResetPwdViewModelSmscodeGet = null;
        java.lang.String mResetPwdViewModelPwdGet = null;
        com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel mMResetPwdViewModel = this.mMResetPwdViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mResetPwdViewModelPwd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mResetPwdViewModelEnableGetCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mResetPwdViewModelCodeText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mResetPwdViewModelPhone = null;
        java.lang.String mResetPwdViewModelAgainpwdGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mResetPwdViewModelGetSmsCodeClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mResetPwdViewModelAgainpwdTextChangedCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mResetPwdViewModelSetpwdClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mResetPwdViewModelPwdTextChangedCommand = null;
        android.graphics.drawable.Drawable mResetPwdViewModelEnableGetCodeDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mResetPwdViewModelFinishClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mResetPwdViewModelPhoneTextChangedCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mResetPwdViewModelSmscodeTextChangedCommand = null;

        // 0xff covers bits 0 to 7, so any pending change enters this read phase; each block below
        // reads only the fields its own mask names.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc0 is flag 6 (model replaced) plus flag 7 (invalidateAll). Commands are not
            // re-read on a LiveData emission, only when the model is swapped or everything is
            // invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel's commands
                        mResetPwdViewModelGetSmsCodeClickCommand = mMResetPwdViewModel.getGetSmsCodeClick();
                        mResetPwdViewModelPhoneTextChangedCommand = mMResetPwdViewModel.getPhoneTextChanged();
                        mResetPwdViewModelSetpwdClickCommand = mMResetPwdViewModel.getSetpwdClick();
                        mResetPwdViewModelSmscodeTextChangedCommand = mMResetPwdViewModel.getSmscodeTextChanged();
                        mResetPwdViewModelPwdTextChangedCommand = mMResetPwdViewModel.getPwdTextChanged();
                        mResetPwdViewModelAgainpwdTextChangedCommand = mMResetPwdViewModel.getAgainpwdTextChanged();
                        mResetPwdViewModelFinishClickCommand = mMResetPwdViewModel.getFinishClick();
                    }
            }

            // 0xc1 is 0x80 | 0x40 | 0x1, so this block runs on invalidateAll, on a new model or on
            // an againpwd emission. It is skipped when, for example, only phone (0x4) changed.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.againpwd
                        mResetPwdViewModelAgainpwd = mMResetPwdViewModel.getAgainpwd();
                    }
                    // Called even when the value is null, so slot 0 follows the current model's
                    // LiveData and stops observing one taken from a previous model.
                    updateLiveDataRegistration(0, mResetPwdViewModelAgainpwd);

                    if (mResetPwdViewModelAgainpwd != null) {
                        // read mResetPwdViewModel.againpwd.getValue()
                        mResetPwdViewModelAgainpwdGetValue = mResetPwdViewModelAgainpwd.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.smscode
                        mResetPwdViewModelSmscode = mMResetPwdViewModel.getSmscode();
                    }
                    updateLiveDataRegistration(1, mResetPwdViewModelSmscode);

                    if (mResetPwdViewModelSmscode != null) {
                        // read mResetPwdViewModel.smscode.getValue()
                        mResetPwdViewModelSmscodeGet = mResetPwdViewModelSmscode.getValue();
                    }
            }
            // Same pattern as againpwd with bit 0x4 and slot 2. The smscode, codeText and pwd
            // blocks use 0x2 with slot 1, 0x10 with slot 4 and 0x20 with slot 5.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.phone
                        mResetPwdViewModelPhone = mMResetPwdViewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, mResetPwdViewModelPhone);

                    if (mResetPwdViewModelPhone != null) {
                        // read mResetPwdViewModel.phone.getValue()
                        mResetPwdViewModelPhoneGet = mResetPwdViewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.enableGetCode
                        mResetPwdViewModelEnableGetCode = mMResetPwdViewModel.getEnableGetCode();
                    }
                    updateLiveDataRegistration(3, mResetPwdViewModelEnableGetCode);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mResetPwdViewModel.enableGetCode.getValue())
                    mResetPwdViewModelEnableGetCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mResetPwdViewModelEnableGetCode != null ? mResetPwdViewModelEnableGetCode.getValue() : null);
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if (mResetPwdViewModelEnableGetCodeGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // enabled and disabled backgrounds of the code button
                    mResetPwdViewModelEnableGetCodeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvGetsmscode.getContext(),
                            mResetPwdViewModelEnableGetCodeGetValue ? R.drawable.bg_theme_round_5dp : R.drawable.bg_33ffffff_round);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.codeText
                        mResetPwdViewModelCodeText = mMResetPwdViewModel.getCodeText();
                    }
                    updateLiveDataRegistration(4, mResetPwdViewModelCodeText);

                    if (mResetPwdViewModelCodeText != null) {
                        // read mResetPwdViewModel.codeText.getValue()
                        mResetPwdViewModelCodeTextGetValue = mResetPwdViewModelCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (mMResetPwdViewModel != null) {
                        // read mResetPwdViewModel.pwd
                        mResetPwdViewModelPwd = mMResetPwdViewModel.getPwd();
                    }
                    updateLiveDataRegistration(5, mResetPwdViewModelPwd);

                    if (mResetPwdViewModelPwd != null) {
                        // read mResetPwdViewModel.pwd.getValue()
                        mResetPwdViewModelPwdGet = mResetPwdViewModelPwd.getValue();
                    }
            }
        }
        // Views are written only when their mask matches. Example: a phone emission sets 0x4.
        // Since 0x4 & 0xc4 is nonzero, etPhone gets the new text. Since 0x4 & 0xc0 is zero, the
        // listeners below are not attached again.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, mResetPwdViewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Handlers are attached again only when the model was replaced or everything was
            // invalidated; with a null model each adapter receives a null command.
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, mResetPwdViewModelPhoneTextChangedCommand);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPwd, mResetPwdViewModelPwdTextChangedCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mResetPwdViewModelFinishClickCommand, false);
            // The views in slots 2 and 8 both fire setpwdClick, so two controls trigger the same
            // command, while the ImageView in slot 1 fires finishClick.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mResetPwdViewModelSetpwdClickCommand, false);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.mboundView7, mResetPwdViewModelAgainpwdTextChangedCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, mResetPwdViewModelSetpwdClickCommand, false);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.smsPhone, mResetPwdViewModelSmscodeTextChangedCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvGetsmscode, mResetPwdViewModelGetSmsCodeClickCommand, false);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, mResetPwdViewModelPwdGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mResetPwdViewModelAgainpwdGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsPhone, mResetPwdViewModelSmscodeGet);
        }
        // Background and enabled state come from the same unboxed value, so the button's look and
        // its clickability change together.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGetsmscode, mResetPwdViewModelEnableGetCodeDrawable);
            this.tvGetsmscode.setEnabled(mResetPwdViewModelEnableGetCodeGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The button label comes from codeText, separate from its enabled state, so a codeText
            // emission (0x10) changes only this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetsmscode, mResetPwdViewModelCodeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mResetPwdViewModel.againpwd
        flag 1 (0x2L): mResetPwdViewModel.smscode
        flag 2 (0x4L): mResetPwdViewModel.phone
        flag 3 (0x8L): mResetPwdViewModel.enableGetCode
        flag 4 (0x10L): mResetPwdViewModel.codeText
        flag 5 (0x20L): mResetPwdViewModel.pwd
        flag 6 (0x40L): mResetPwdViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
