/*
 * Binds a screen's views to a RegisterViewModel. It watches seven LiveData values from the model
 * (phone, SMS code, both error texts, the get-code button's label and enabled state, and the
 * agreement flag) and pushes them into views, and it hands the model's command objects to
 * text-change, click and check handlers. A change arrives through onFieldChange or the model
 * setter, which sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, recomputes only the values whose bit group is set, and applies them to the
 * views.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

/**
 * Bits of mDirtyFlags: 0x1 codeText, 0x2 isAgree, 0x4 phoneErrorTxt, 0x8 codeErrorTxt, 0x10
 * enableGetCode, 0x20 smscode, 0x40 phone, 0x80 view model replaced, 0x100 full invalidation. Each
 * LiveData bit equals 1 << localFieldId of its registration, so slot 3 (codeErrorTxt) maps to 0x8.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression are found by id and placed at slots 10 to
     * 12 of the bindings array, after the tagged views at 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_logo, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Gets the model's finishClick command as its click handler and takes no data values.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows phoneErrorTxt and is visible only while that text is non-empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows codeErrorTxt and is visible only while that text is non-empty.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Its checked state follows isAgree, and its check changes go to the checkIsAgree command.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 13-slot array, indices 0 to 12, from the root's tagged views and from
     * sViewsWithIds. The private constructor then picks views out of it by index.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding can observe, localFieldId 0 to 6. The
        // casts must follow the superclass constructor's parameter order, for example slot 2
        // becomes etPhone and slot 4 becomes etPwd.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The binding tags have served their purpose once mapBindings has found the views, so each
        // bound view's tag is cleared.
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGetsmscode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes the first executeBindings pass compute and apply every binding, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR is enough: 0x100 falls inside every compute and apply mask, so
        // it already covers any bit set earlier.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views; executeBindings
            // clears all bits when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 75 is accepted, the same id the model setter reports. For any other id
        // the call returns false and changes nothing, and a value of the wrong type fails the
        // cast.
        if (75 == variableId) {
            setMRegisterViewModel((com.garlenia.chncpa.ui.common.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMRegisterViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.RegisterViewModel MRegisterViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mMRegisterViewModel = MRegisterViewModel;
        synchronized(this) {
            // 0x80 appears in every compute mask, so a new model (or null) refreshes all values,
            // registrations and command handlers.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case casts to the LiveData type stored in that slot, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMRegisterViewModelCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMRegisterViewModelIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMRegisterViewModelPhoneErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMRegisterViewModelCodeErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMRegisterViewModelEnableGetCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMRegisterViewModelSmscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMRegisterViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMRegisterViewModelCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelCodeText, int fieldId) {
        // Only a whole-object change (BR._all) marks codeText dirty (0x1). Any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * isAgree slot 1: a BR._all change sets 0x2.
     */
    private boolean onChangeMRegisterViewModelIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRegisterViewModelIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * phoneErrorTxt slot 2: a BR._all change sets 0x4.
     */
    private boolean onChangeMRegisterViewModelPhoneErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelPhoneErrorTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * codeErrorTxt slot 3: a BR._all change sets 0x8.
     */
    private boolean onChangeMRegisterViewModelCodeErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelCodeErrorTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * enableGetCode slot 4: a BR._all change sets 0x10.
     */
    private boolean onChangeMRegisterViewModelEnableGetCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRegisterViewModelEnableGetCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * smscode slot 5: a BR._all change sets 0x20.
     */
    private boolean onChangeMRegisterViewModelSmscode(androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelSmscode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * phone slot 6: a BR._all change sets 0x40.
     */
    private boolean onChangeMRegisterViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelCodeText = null;
        java.lang.String MRegisterViewModelPhoneGetValue = null;
        java.lang.String MRegisterViewModelCodeErrorTxtGetValue = null;
        java.lang.String MRegisterViewModelCodeTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRegisterViewModelIsAgree = null;
        java.lang.String MRegisterViewModelSmscodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelPhoneErrorTxt = null;
        java.lang.String MRegisterViewModelPhoneErrorTxtGetValue = null;
        android.graphics.drawable.Drawable etPhoneAndroidBackgroundDrawable = null;
        boolean MRegisterViewModelPhoneErrorTxtIsEmpty1 = false;
        boolean MRegisterViewModelCodeErrorTxtIsEmpty = false;
        java.lang.Boolean mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmpty = null;
        // The model field is read once, so every block of this pass sees the same model even if
        // the setter runs concurrently.
        com.garlenia.chncpa.ui.common.viewmodel.RegisterViewModel MRegisterViewModel = mMRegisterViewModel;
        java.lang.Boolean MRegisterViewModelIsAgreeGetValue = null;
        java.lang.Boolean etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmpty = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MRegisterViewModelGotoLoginSmsClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelPhone = null;
        android.graphics.drawable.Drawable MRegisterViewModelEnableGetCodeAndroidBackgroundDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MRegisterViewModelLoginClick = null;
        android.graphics.drawable.Drawable etPwdAndroidBackgroundDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MRegisterViewModelGetSmsCodeClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MRegisterViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> MRegisterViewModelCheckIsAgree = null;
        java.lang.Boolean MRegisterViewModelEnableGetCodeGetValue = null;
        boolean MRegisterViewModelEnableGetCodeGetValueSafeUnbox = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> MRegisterViewModelPhoneTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MRegisterViewModelEnableGetCode = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> MRegisterViewModelSmscodeTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelCodeErrorTxt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MRegisterViewModelSmscode = null;
        boolean etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmptyIsMRegisterViewModelPhoneErrorTxtIsEmpty = false;
        boolean MRegisterViewModelIsAgreeGetValueSafeUnbox = false;
        boolean mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmptyIsMRegisterViewModelCodeErrorTxtIsEmpty = false;

        // 0x1ff covers bits 0x1 through 0x100. Every apply mask below also lies within it, so when
        // it is zero no value is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is codeText (0x1), model replaced (0x80) or full invalidation (0x100). With
            // only 0x1 set, just this compute block and the tvGetsmscode text apply block run.
            if ((dirtyFlags & 0x181L) != 0) {

                        // With a null model the LiveData stays null, its value stays null, and the
                        // button text is set to null.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.codeText
                            MRegisterViewModelCodeText = MRegisterViewModel.getCodeText();
                        }
                // Observes the current codeText LiveData in slot 0. Passing null when there is no
                // model drops the previous observation.
                updateLiveDataRegistration(0, MRegisterViewModelCodeText);


                        // getValue is read after registering, so the text shown matches the
                        // LiveData now being observed.
                        if (MRegisterViewModelCodeText != null) {
                            // read MRegisterViewModel.codeText.getValue()
                            MRegisterViewModelCodeTextGetValue = MRegisterViewModelCodeText.getValue();
                        }
            }
            // Command objects are not LiveData, so nothing observes them. They are read only when
            // the model is replaced or everything is invalidated, and reassigning one inside a
            // model has no effect until then.
            if ((dirtyFlags & 0x180L) != 0) {

                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.smscodeTextChanged
                            MRegisterViewModelSmscodeTextChanged = MRegisterViewModel.getSmscodeTextChanged();
                            // read MRegisterViewModel.finishClick
                            MRegisterViewModelFinishClick = MRegisterViewModel.getFinishClick();
                            // read MRegisterViewModel.phoneTextChanged
                            MRegisterViewModelPhoneTextChanged = MRegisterViewModel.getPhoneTextChanged();
                            // read MRegisterViewModel.checkIsAgree
                            MRegisterViewModelCheckIsAgree = MRegisterViewModel.getCheckIsAgree();
                            // read MRegisterViewModel.getSmsCodeClick
                            MRegisterViewModelGetSmsCodeClick = MRegisterViewModel.getGetSmsCodeClick();
                            // read MRegisterViewModel.loginClick
                            MRegisterViewModelLoginClick = MRegisterViewModel.getLoginClick();
                            // read MRegisterViewModel.gotoLoginSmsClick
                            MRegisterViewModelGotoLoginSmsClick = MRegisterViewModel.getGotoLoginSmsClick();
                        }
            }
            // 0x182: isAgree changed, model replaced, or full invalidation.
            if ((dirtyFlags & 0x182L) != 0) {



                        // With a null model or a null value, safeUnbox yields false and the
                        // checkbox is unchecked.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.isAgree
                            MRegisterViewModelIsAgree = MRegisterViewModel.isAgree();
                        }
                // Slot 1 must match case 1 in onFieldChange, which sets 0x2.
                updateLiveDataRegistration(1, MRegisterViewModelIsAgree);


                        // A Boolean value is unboxed with safeUnbox below, so a null value counts
                        // as false instead of throwing.
                        if (MRegisterViewModelIsAgree != null) {
                            // read MRegisterViewModel.isAgree.getValue()
                            MRegisterViewModelIsAgreeGetValue = MRegisterViewModelIsAgree.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(MRegisterViewModel.isAgree.getValue())
                        MRegisterViewModelIsAgreeGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(MRegisterViewModelIsAgreeGetValue);
            }
            // Worked cases: with phoneErrorTxt null or "", isEmpty is true, so the error view is
            // hidden and etPhone gets bg_33ffffff_round. With any non-empty text the error view
            // shows it and etPhone gets bg_80ff0000_round.
            if ((dirtyFlags & 0x184L) != 0) {



                        // A null model leaves the value null, which TextUtils.isEmpty treats as
                        // empty, so the error view is hidden.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.phoneErrorTxt
                            MRegisterViewModelPhoneErrorTxt = MRegisterViewModel.getPhoneErrorTxt();
                        }
                // Slot 2 must match case 2 in onFieldChange, which sets 0x4.
                updateLiveDataRegistration(2, MRegisterViewModelPhoneErrorTxt);


                        if (MRegisterViewModelPhoneErrorTxt != null) {
                            // read MRegisterViewModel.phoneErrorTxt.getValue()
                            MRegisterViewModelPhoneErrorTxtGetValue = MRegisterViewModelPhoneErrorTxt.getValue();
                        }


                        // read android.text.TextUtils.isEmpty(MRegisterViewModel.phoneErrorTxt.getValue())
                        MRegisterViewModelPhoneErrorTxtIsEmpty1 = android.text.TextUtils.isEmpty(MRegisterViewModelPhoneErrorTxtGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(MRegisterViewModelPhoneErrorTxtIsEmpty1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read (android.text.TextUtils.isEmpty(MRegisterViewModel.phoneErrorTxt.getValue())) ? (false) : (true)
                        etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmpty = ((MRegisterViewModelPhoneErrorTxtIsEmpty1) ? (false) : (true));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(((android.text.TextUtils.isEmpty(MRegisterViewModel.phoneErrorTxt.getValue())) ? (false) : (true)))
                        etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmptyIsMRegisterViewModelPhoneErrorTxtIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmpty);


                        // read (android.text.TextUtils.isEmpty(MRegisterViewModel.phoneErrorTxt.getValue())) ? (AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_33ffffff_round)) : (AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_80ff0000_round))
                        etPhoneAndroidBackgroundDrawable = ((MRegisterViewModelPhoneErrorTxtIsEmpty1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_33ffffff_round)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_80ff0000_round)));
            }
            // 0x188 drives the code field: the error text, its visibility, and etPwd's background,
            // which follows the same empty and non-empty rule as the phone field.
            if ((dirtyFlags & 0x188L) != 0) {



                        // A null model or null text hides the error view and gives etPwd
                        // bg_33ffffff_round.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.codeErrorTxt
                            MRegisterViewModelCodeErrorTxt = MRegisterViewModel.getCodeErrorTxt();
                        }
                // Slot 3 must match case 3 in onFieldChange, which sets 0x8.
                updateLiveDataRegistration(3, MRegisterViewModelCodeErrorTxt);


                        if (MRegisterViewModelCodeErrorTxt != null) {
                            // read MRegisterViewModel.codeErrorTxt.getValue()
                            MRegisterViewModelCodeErrorTxtGetValue = MRegisterViewModelCodeErrorTxt.getValue();
                        }


                        // read android.text.TextUtils.isEmpty(MRegisterViewModel.codeErrorTxt.getValue())
                        MRegisterViewModelCodeErrorTxtIsEmpty = android.text.TextUtils.isEmpty(MRegisterViewModelCodeErrorTxtGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(MRegisterViewModelCodeErrorTxtIsEmpty) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                        // read (android.text.TextUtils.isEmpty(MRegisterViewModel.codeErrorTxt.getValue())) ? (false) : (true)
                        mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmpty = ((MRegisterViewModelCodeErrorTxtIsEmpty) ? (false) : (true));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(((android.text.TextUtils.isEmpty(MRegisterViewModel.codeErrorTxt.getValue())) ? (false) : (true)))
                        mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmptyIsMRegisterViewModelCodeErrorTxtIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmpty);


                        // read (android.text.TextUtils.isEmpty(MRegisterViewModel.codeErrorTxt.getValue())) ? (AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_33ffffff_round)) : (AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_80ff0000_round))
                        etPwdAndroidBackgroundDrawable = ((MRegisterViewModelCodeErrorTxtIsEmpty) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_33ffffff_round)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_80ff0000_round)));
            }
            // 0x190 drives both the get-code button's background and its enabled state from
            // enableGetCode.
            if ((dirtyFlags & 0x190L) != 0) {



                        // With no model or a null value, safeUnbox gives false, so the button is
                        // disabled and gets bg_33ffffff_round.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.enableGetCode
                            MRegisterViewModelEnableGetCode = MRegisterViewModel.getEnableGetCode();
                        }
                // Slot 4 must match case 4 in onFieldChange, which sets 0x10.
                updateLiveDataRegistration(4, MRegisterViewModelEnableGetCode);


                        // A true value picks bg_theme_round_5dp, and false or null picks
                        // bg_33ffffff_round.
                        if (MRegisterViewModelEnableGetCode != null) {
                            // read MRegisterViewModel.enableGetCode.getValue()
                            MRegisterViewModelEnableGetCodeGetValue = MRegisterViewModelEnableGetCode.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(MRegisterViewModel.enableGetCode.getValue())
                        MRegisterViewModelEnableGetCodeGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(MRegisterViewModelEnableGetCodeGetValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(MRegisterViewModelEnableGetCodeGetValueSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read MRegisterViewModel.enableGetCode.getValue() ? R.drawable.bg_theme_round_5dp : R.drawable.bg_33ffffff_round
                        MRegisterViewModelEnableGetCodeAndroidBackgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGetsmscode.getContext(), ((MRegisterViewModelEnableGetCodeGetValueSafeUnbox) ? (R.drawable.bg_theme_round_5dp) : (R.drawable.bg_33ffffff_round)));
            }
            // smscode's value is written into etPwd below, so this field holds the SMS code and
            // not a password.
            if ((dirtyFlags & 0x1a0L) != 0) {



                        // Without a model, etPwd's text is set to null.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.smscode
                            MRegisterViewModelSmscode = MRegisterViewModel.getSmscode();
                        }
                // Slot 5 must match case 5 in onFieldChange, which sets 0x20.
                updateLiveDataRegistration(5, MRegisterViewModelSmscode);


                        if (MRegisterViewModelSmscode != null) {
                            // read MRegisterViewModel.smscode.getValue()
                            MRegisterViewModelSmscodeGetValue = MRegisterViewModelSmscode.getValue();
                        }
            }
            // 0x1c0: phone changed, model replaced, or full invalidation.
            if ((dirtyFlags & 0x1c0L) != 0) {



                        // Without a model, etPhone's text is set to null.
                        if (MRegisterViewModel != null) {
                            // read MRegisterViewModel.phone
                            MRegisterViewModelPhone = MRegisterViewModel.getPhone();
                        }
                // Slot 6 must match case 6 in onFieldChange, which sets 0x40.
                updateLiveDataRegistration(6, MRegisterViewModelPhone);


                        if (MRegisterViewModelPhone != null) {
                            // read MRegisterViewModel.phone.getValue()
                            MRegisterViewModelPhoneGetValue = MRegisterViewModelPhone.getValue();
                        }
            }
        }
        // Each apply block tests the same mask as the compute block that filled its locals, so it
        // never writes values that were left at their null defaults by a skipped computation.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPhone, etPhoneAndroidBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, MRegisterViewModelPhoneErrorTxtGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, etPhonePhoneViewAdapterVisibleisMRegisterViewModelPhoneErrorTxtIsEmptyIsMRegisterViewModelPhoneErrorTxtIsEmpty);
        }
        // Handlers are re-attached only on a model change or full invalidation. etPhone's edits go
        // to phoneTextChanged and etPwd's go to smscodeTextChanged.
        if ((dirtyFlags & 0x180L) != 0) {

            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, MRegisterViewModelPhoneTextChanged);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPwd, MRegisterViewModelSmscodeTextChanged);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, MRegisterViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.checkbox.CheckBoxViewAdapter.onCheckedChangedCommand(this.mboundView8, MRegisterViewModelCheckIsAgree);
            // tvGetsmscode's click command is attached here, while its enabled state is set
            // separately from enableGetCode further down.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvGetsmscode, MRegisterViewModelGetSmsCodeClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvLogin, MRegisterViewModelLoginClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvRegister, MRegisterViewModelGotoLoginSmsClick, false);
        }
        // Writes phone back into etPhone whenever phone changes, including changes the
        // phoneTextChanged handler may have caused.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, MRegisterViewModelPhoneGetValue);
        }
        // Applies the code field's background and error text, and shows the error only while the
        // text is non-empty.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPwd, etPwdAndroidBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, MRegisterViewModelCodeErrorTxtGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, mboundView6ViewAdapterVisibleMRegisterViewModelCodeErrorTxtIsEmptyIsMRegisterViewModelCodeErrorTxtIsEmpty);
        }
        // etPwd shows the smscode value.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, MRegisterViewModelSmscodeGetValue);
        }
        // The checkbox state comes from isAgree, and null or a missing model means unchecked.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, MRegisterViewModelIsAgreeGetValueSafeUnbox);
        }
        // Background and enabled state are applied together, so a disabled button always shows
        // bg_33ffffff_round.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGetsmscode, MRegisterViewModelEnableGetCodeAndroidBackgroundDrawable);
            // setEnabled is called directly on the view here, with no binding adapter in between.
            this.tvGetsmscode.setEnabled(MRegisterViewModelEnableGetCodeGetValueSafeUnbox);
        }
        // The button label comes from codeText and is null when there is no model or no value.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetsmscode, MRegisterViewModelCodeTextGetValue);
        }
    }

}
