/*
 * Binds the SMS-login screen's views to a LoginSmsViewModel and a ThirdLoginViewModel, pushing
 * LiveData values, drawables, colours, enabled states and click commands into the views. Setting
 * either view model, or a change in any of the ten observed LiveData fields, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and refreshes only the view groups whose mask overlaps the snapshot. Each pass also
 * re-registers the LiveData observers under fixed indexes 0 to 9, and onFieldChange maps those
 * indexes back to their bits. The setters, the change handlers and executeBindings touch
 * mDirtyFlags under the instance lock, so a change that lands mid-pass waits for the next pass.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

/**
 * Concrete binding for the SMS-login layout. Views handed to the superclass become inherited
 * fields such as etPhone, tvLogin and wxLogin, while views that only this class drives are held in
 * the mboundView fields below.
 */
public class ActivityLoginSmsBindingImpl extends ActivityLoginSmsBinding  {

    /**
     * Always null, because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 18 of the bindings array. These views have no expression in
     * executeBindings, so mapBindings finds them by id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a layout id with its array slot, and every slot must stay below the array
        // size of 19 passed in the public constructor.
        sViewsWithIds.put(R.id.cl_header, 14);
        sViewsWithIds.put(R.id.iv_logo, 15);
        sViewsWithIds.put(R.id.clContent, 16);
        sViewsWithIds.put(R.id.et_pic_pwd, 17);
        sViewsWithIds.put(R.id.piccode, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 0 is the root layout. Slots 4 and 7 show the phone and code error texts, slot 9 is the
     * agreement checkbox, and slots 1, 10 and 11 only receive click commands.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView9;

    /**
     * Entry point for an inflated root. mapBindings walks the view tree once and fills the array
     * that the private constructor then reads by index.
     */
    public ActivityLoginSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each indexed view from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to its view type, so the index order here must match the layout. A
     * wrong index fails with ClassCastException or passes null on.
     */
    private ActivityLoginSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding tracks, matching local ids 0 to 9 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been mapped to its slot, because
        // mapBindings located the view by that tag.
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.tvGetsmscode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvTitle.setTag(null);
        this.wxLogin.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. Without it, the views would keep their layout defaults
        // until some variable or field changed.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1000 rather than ORing it in. Every group mask in executeBindings
     * includes 0x1000, except 0x6000, whose bits are derived inside the pass, so the next pass
     * refreshes everything once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the pass, and executeBindings runs afterwards rather than inside this
        // call.
        requestRebind();
    }

    /**
     * Reads the flags under the lock. Returns true while any bit set by a setter, a field change
     * or invalidateAll is still waiting for executeBindings to clear it.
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
     * Routes a variable id to its typed setter: 90 goes to the third-login model and 47 to the
     * SMS-login model. Any other id changes nothing and returns false, which tells the caller this
     * layout has no such variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setMThirdLoginViewModel((com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel) variable);
        }
        else if (47 == variableId) {
            setMLoginSmsViewModel((com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets 0x400, which appears only in mask 0x1c40. So a new third-login
     * model re-evaluates the agreement state and re-reads whichever WeChat command that state
     * selects.
     */
    @Override
    public void setMThirdLoginViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel MThirdLoginViewModel) {
        this.mMThirdLoginViewModel = MThirdLoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding under id 90, the same id that setVariable accepts for
        // this model.
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Sets 0x800, which appears in every mask of the first block. Replacing this model therefore
     * re-reads all ten LiveData fields and all commands, and it moves each observer onto the new
     * model's LiveData.
     */
    @Override
    public void setMLoginSmsViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel MLoginSmsViewModel) {
        this.mMLoginSmsViewModel = MLoginSmsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Receives the local id that a LiveData was registered under in executeBindings. Each case
     * casts the object and sets bit 1 shifted left by the id; for example, id 3 sets 0x8. An id
     * outside 0 to 9 returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMLoginSmsViewModelShowRegister((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMLoginSmsViewModelPhoneErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMLoginSmsViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMLoginSmsViewModelSmscodeErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMLoginSmsViewModelEnableGetCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMLoginSmsViewModelIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            // Ids 5 and 6 both observe isAgree(), each with its own bit. Bit 0x20 drives the
            // checkbox state, and bit 0x40 decides which command wxLogin receives.
            case 6 :
                return onChangeMLoginSmsViewModelIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMLoginSmsViewModelSmscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMLoginSmsViewModelEnableLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMLoginSmsViewModelGetSmsCodeBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only when fieldId is BR._all. Any other property id is ignored and returns false,
     * and every handler below follows the same pattern.
     */
    private boolean onChangeMLoginSmsViewModelShowRegister(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginSmsViewModelShowRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers mask 0x1802, which sets the phone field background and the phone error text
     * with its visibility.
     */
    private boolean onChangeMLoginSmsViewModelPhoneErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginSmsViewModelPhoneErrorTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 triggers mask 0x1804, which writes the phone value into etPhone.
     */
    private boolean onChangeMLoginSmsViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginSmsViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 triggers mask 0x1808, which sets the code field background and the code error text
     * with its visibility.
     */
    private boolean onChangeMLoginSmsViewModelSmscodeErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginSmsViewModelSmscodeErrorTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers mask 0x1810, which sets the get-code button's background and enabled
     * state.
     */
    private boolean onChangeMLoginSmsViewModelEnableGetCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginSmsViewModelEnableGetCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 triggers mask 0x1820, which sets the checkbox's checked state.
     */
    private boolean onChangeMLoginSmsViewModelIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginSmsViewModelIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 triggers mask 0x1c40, which re-chooses the command bound to wxLogin.
     */
    private boolean onChangeMLoginSmsViewModelIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginSmsViewModelIsAgree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 triggers mask 0x1880, which writes the code value into etPwd.
     */
    private boolean onChangeMLoginSmsViewModelSmscode(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginSmsViewModelSmscode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 triggers mask 0x1900, which sets the login button's background, enabled state and
     * text colour.
     */
    private boolean onChangeMLoginSmsViewModelEnableLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginSmsViewModelEnableLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 triggers mask 0x1a00, which sets the get-code button's text.
     */
    private boolean onChangeMLoginSmsViewModelGetSmsCodeBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginSmsViewModelGetSmsCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every changed input first and writes to the views afterwards. Each read group and each
     * write group is guarded by the same mask, so a view is touched only when one of its inputs
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them while holding the lock. A setter or LiveData change
        // that arrives during the pass sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works with one pair of models
        // even if a setter runs meanwhile.
        com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel mThirdLoginViewModel = mMThirdLoginViewModel;
        com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel mLoginSmsViewModel = mMLoginSmsViewModel;
        // These defaults are what the views receive when the SMS model is null: booleans false,
        // and strings and commands null.
        boolean mLoginSmsViewModelShowRegisterValue = false;
        java.lang.String mLoginSmsViewModelPhoneErrorTxtValue = null;
        android.graphics.drawable.Drawable etPhoneBackground = null;
        boolean mLoginSmsViewModelPhoneErrorTxtIsNotEmpty = false;
        java.lang.String mLoginSmsViewModelPhoneValue = null;
        java.lang.String mLoginSmsViewModelSmscodeErrorTxtValue = null;
        android.graphics.drawable.Drawable etPwdBackground = null;
        boolean mLoginSmsViewModelSmscodeErrorTxtIsNotEmpty = false;
        boolean mLoginSmsViewModelEnableGetCodeValue = false;
        android.graphics.drawable.Drawable tvGetsmscodeBackground = null;
        boolean mLoginSmsViewModelIsAgreeValue = false;
        boolean mLoginSmsViewModelIsAgreeValue1 = false;
        java.lang.String mLoginSmsViewModelSmscodeValue = null;
        boolean mLoginSmsViewModelEnableLoginValue = false;
        android.graphics.drawable.Drawable tvLoginBackground = null;
        int tvLoginTextColor = 0;
        java.lang.String mLoginSmsViewModelGetSmsCodeBtnTextValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelGetSmsCodeClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelUserAgreeClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelSmscodeTextChangedCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelFinishClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelPhoneTextChangedCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelGotoRigisterClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelPrimitiveClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelLoginClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelGotoLoginPwdClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mLoginSmsViewModelCheckIsAgreeCommand = null;

        // 0x1fff covers bits 0 to 12: the ten fields, both models and invalidateAll. Higher bits
        // are set only by decisions made inside this block.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each group reruns when its own field bit, the model bit 0x800 or the invalidate bit
            // 0x1000 is set. Here the field bit is 0x1, for showRegister.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoginSmsViewModelShowRegister = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.showRegister
                        mLoginSmsViewModelShowRegister = mLoginSmsViewModel.getShowRegister();
                    }
                    // Re-registering under index 0 drops the observer on any earlier LiveData and
                    // watches the current one. Passing null simply stops observing.
                    updateLiveDataRegistration(0, mLoginSmsViewModelShowRegister);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.showRegister.getValue())
                    mLoginSmsViewModelShowRegisterValue = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelShowRegister != null ? mLoginSmsViewModelShowRegister.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mLoginSmsViewModelPhoneErrorTxt = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.phoneErrorTxt
                        mLoginSmsViewModelPhoneErrorTxt = mLoginSmsViewModel.getPhoneErrorTxt();
                    }
                    updateLiveDataRegistration(1, mLoginSmsViewModelPhoneErrorTxt);


                    // The value stays null when the model or its LiveData is null, and
                    // TextUtils.isEmpty treats null the same as an empty string.
                    if (mLoginSmsViewModelPhoneErrorTxt != null) {
                        // read mLoginSmsViewModel.phoneErrorTxt.getValue()
                        mLoginSmsViewModelPhoneErrorTxtValue = mLoginSmsViewModelPhoneErrorTxt.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(mLoginSmsViewModel.phoneErrorTxt.getValue())
                    boolean mLoginSmsViewModelPhoneErrorTxtIsEmpty = android.text.TextUtils.isEmpty(mLoginSmsViewModelPhoneErrorTxtValue);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(mLoginSmsViewModelPhoneErrorTxtIsEmpty) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // red background while an error text is shown
                    etPhoneBackground = mLoginSmsViewModelPhoneErrorTxtIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPhone.getContext(), R.drawable.bg_33ffffff_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPhone.getContext(), R.drawable.bg_80ff0000_round);
                    // For example, null or an empty string gives bg_33ffffff_round and passes
                    // false to isVisible for the error text, while any non-empty text gives
                    // bg_80ff0000_round and passes true.
                    mLoginSmsViewModelPhoneErrorTxtIsNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelPhoneErrorTxtIsEmpty ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mLoginSmsViewModelPhone = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.phone
                        mLoginSmsViewModelPhone = mLoginSmsViewModel.getPhone();
                    }
                    // This group only writes the model's phone value into etPhone. In the code
                    // shown, text travels back to the model only through the text-changed command
                    // bound in the 0x1800 group.
                    updateLiveDataRegistration(2, mLoginSmsViewModelPhone);


                    if (mLoginSmsViewModelPhone != null) {
                        // read mLoginSmsViewModel.phone.getValue()
                        mLoginSmsViewModelPhoneValue = mLoginSmsViewModelPhone.getValue();
                    }
            }
            // Commands are plain getters rather than LiveData, so they are re-read only when the
            // SMS model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.getSmsCodeClick
                        mLoginSmsViewModelGetSmsCodeClickCommand = mLoginSmsViewModel.getGetSmsCodeClick();
                        // read mLoginSmsViewModel.userAgreeClick
                        mLoginSmsViewModelUserAgreeClickCommand = mLoginSmsViewModel.getUserAgreeClick();
                        // read mLoginSmsViewModel.smscodeTextChanged
                        mLoginSmsViewModelSmscodeTextChangedCommand = mLoginSmsViewModel.getSmscodeTextChanged();
                        // read mLoginSmsViewModel.finishClick
                        mLoginSmsViewModelFinishClickCommand = mLoginSmsViewModel.getFinishClick();
                        // read mLoginSmsViewModel.phoneTextChanged
                        mLoginSmsViewModelPhoneTextChangedCommand = mLoginSmsViewModel.getPhoneTextChanged();
                        // read mLoginSmsViewModel.gotoRigisterClick
                        mLoginSmsViewModelGotoRigisterClickCommand = mLoginSmsViewModel.getGotoRigisterClick();
                        // read mLoginSmsViewModel.primitiveClick
                        mLoginSmsViewModelPrimitiveClickCommand = mLoginSmsViewModel.getPrimitiveClick();
                        // read mLoginSmsViewModel.loginClick
                        mLoginSmsViewModelLoginClickCommand = mLoginSmsViewModel.getLoginClick();
                        // read mLoginSmsViewModel.gotoLoginPwdClick
                        mLoginSmsViewModelGotoLoginPwdClickCommand = mLoginSmsViewModel.getGotoLoginPwdClick();
                        // read mLoginSmsViewModel.checkIsAgree
                        mLoginSmsViewModelCheckIsAgreeCommand = mLoginSmsViewModel.getCheckIsAgree();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mLoginSmsViewModelSmscodeErrorTxt = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.smscodeErrorTxt
                        mLoginSmsViewModelSmscodeErrorTxt = mLoginSmsViewModel.getSmscodeErrorTxt();
                    }
                    // Observer slot 3 tracks the code error text, so a change in it reruns this
                    // group through bit 0x8.
                    updateLiveDataRegistration(3, mLoginSmsViewModelSmscodeErrorTxt);


                    if (mLoginSmsViewModelSmscodeErrorTxt != null) {
                        // read mLoginSmsViewModel.smscodeErrorTxt.getValue()
                        mLoginSmsViewModelSmscodeErrorTxtValue = mLoginSmsViewModelSmscodeErrorTxt.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(mLoginSmsViewModel.smscodeErrorTxt.getValue())
                    boolean mLoginSmsViewModelSmscodeErrorTxtIsEmpty = android.text.TextUtils.isEmpty(mLoginSmsViewModelSmscodeErrorTxtValue);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(mLoginSmsViewModelSmscodeErrorTxtIsEmpty) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // red background while an error text is shown
                    etPwdBackground = mLoginSmsViewModelSmscodeErrorTxtIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPwd.getContext(), R.drawable.bg_33ffffff_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etPwd.getContext(), R.drawable.bg_80ff0000_round);
                    // For example, a null or empty code error keeps bg_33ffffff_round on etPwd and
                    // hides nothing new, while any non-empty text turns etPwd to bg_80ff0000_round
                    // and passes true to isVisible for the code error view.
                    mLoginSmsViewModelSmscodeErrorTxtIsNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelSmscodeErrorTxtIsEmpty ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoginSmsViewModelEnableGetCode = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.enableGetCode
                        mLoginSmsViewModelEnableGetCode = mLoginSmsViewModel.getEnableGetCode();
                    }
                    // Observer slot 4 tracks enableGetCode.
                    updateLiveDataRegistration(4, mLoginSmsViewModelEnableGetCode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.enableGetCode.getValue())
                    mLoginSmsViewModelEnableGetCodeValue = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelEnableGetCode != null ? mLoginSmsViewModelEnableGetCode.getValue() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    // A true value gives bg_theme_round_5dp and an enabled button. False or null
                    // gives bg_33ffffff_round and a disabled button.
                    if(mLoginSmsViewModelEnableGetCodeValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.enableGetCode.getValue()) ? @drawable/bg_theme_round_5dp : @drawable/bg_33ffffff_round
                    tvGetsmscodeBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvGetsmscode.getContext(), mLoginSmsViewModelEnableGetCodeValue ? R.drawable.bg_theme_round_5dp : R.drawable.bg_33ffffff_round);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoginSmsViewModelIsAgree = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.isAgree
                        mLoginSmsViewModelIsAgree = mLoginSmsViewModel.isAgree();
                    }
                    // Registration 5 on isAgree() feeds only the checkbox state.
                    updateLiveDataRegistration(5, mLoginSmsViewModelIsAgree);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.isAgree.getValue())
                    mLoginSmsViewModelIsAgreeValue = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelIsAgree != null ? mLoginSmsViewModelIsAgree.getValue() : null);
            }
            // 0x1c40 adds the third-login bit 0x400, so a new ThirdLoginViewModel also
            // re-evaluates agreement here. The result sets 0x4000 when agreed and 0x2000
            // otherwise, and the 0x6000 block reads those bits.
            if ((dirtyFlags & 0x1c40L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoginSmsViewModelIsAgree1 = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.isAgree
                        mLoginSmsViewModelIsAgree1 = mLoginSmsViewModel.isAgree();
                    }
                    // A second registration, 6, on the same isAgree() LiveData keeps this routing
                    // decision separate from checkbox bit 0x20.
                    updateLiveDataRegistration(6, mLoginSmsViewModelIsAgree1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.isAgree.getValue())
                    mLoginSmsViewModelIsAgreeValue1 = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelIsAgree1 != null ? mLoginSmsViewModelIsAgree1.getValue() : null);
                if((dirtyFlags & 0x1c40L) != 0) {
                    if(mLoginSmsViewModelIsAgreeValue1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mLoginSmsViewModelSmscode = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.smscode
                        mLoginSmsViewModelSmscode = mLoginSmsViewModel.getSmscode();
                    }
                    // Observer slot 7 tracks the code value that is written into etPwd.
                    updateLiveDataRegistration(7, mLoginSmsViewModelSmscode);


                    if (mLoginSmsViewModelSmscode != null) {
                        // read mLoginSmsViewModel.smscode.getValue()
                        mLoginSmsViewModelSmscodeValue = mLoginSmsViewModelSmscode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mLoginSmsViewModelEnableLogin = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.enableLogin
                        mLoginSmsViewModelEnableLogin = mLoginSmsViewModel.getEnableLogin();
                    }
                    // Observer slot 8 tracks enableLogin.
                    updateLiveDataRegistration(8, mLoginSmsViewModelEnableLogin);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.enableLogin.getValue())
                    mLoginSmsViewModelEnableLoginValue = androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModelEnableLogin != null ? mLoginSmsViewModelEnableLogin.getValue() : null);
                if((dirtyFlags & 0x1900L) != 0) {
                    // A true value gives bg_theme_round_26dp with color_white text and an enabled
                    // button. False or null gives bg_theme99_round_26dp with color_60_white text
                    // and a disabled button.
                    if(mLoginSmsViewModelEnableLoginValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.enableLogin.getValue()) ? @drawable/bg_theme_round_26dp : @drawable/bg_theme99_round_26dp
                    tvLoginBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLogin.getContext(), mLoginSmsViewModelEnableLoginValue ? R.drawable.bg_theme_round_26dp : R.drawable.bg_theme99_round_26dp);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mLoginSmsViewModel.enableLogin.getValue()) ? @color/color_white : @color/color_60_white
                    tvLoginTextColor = mLoginSmsViewModelEnableLoginValue ? getColorFromResource(tvLogin, R.color.color_white) : getColorFromResource(tvLogin, R.color.color_60_white);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> mLoginSmsViewModelGetSmsCodeBtnText = null;
                    if (mLoginSmsViewModel != null) {
                        // read mLoginSmsViewModel.getSmsCodeBtnText
                        mLoginSmsViewModelGetSmsCodeBtnText = mLoginSmsViewModel.getGetSmsCodeBtnText();
                    }
                    // Observer slot 9 tracks the get-code button text, which changes apart from
                    // the button's enabled state.
                    updateLiveDataRegistration(9, mLoginSmsViewModelGetSmsCodeBtnText);


                    if (mLoginSmsViewModelGetSmsCodeBtnText != null) {
                        // read mLoginSmsViewModel.getSmsCodeBtnText.getValue()
                        mLoginSmsViewModelGetSmsCodeBtnTextValue = mLoginSmsViewModelGetSmsCodeBtnText.getValue();
                    }
            }
        }
        // Declared outside the 0x1fff block because these depend on the derived bits 0x2000 and
        // 0x4000, not on any single input bit.
        com.km.kmbaselib.base.binding.commend.BindingCommand mThirdLoginViewModelHintClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mThirdLoginViewModelWxLoginClickCommand = null;

        // Only the command that the agreement state needs is read: 0x4000 fetches wxLoginClick and
        // 0x2000 fetches hintClick. With a null third-login model, both stay null.
        if ((dirtyFlags & 0x6000L) != 0) {

            if ((dirtyFlags & 0x4000L) != 0) {
                if (mThirdLoginViewModel != null) {
                    // read mThirdLoginViewModel.wxLoginClick
                    mThirdLoginViewModelWxLoginClickCommand = mThirdLoginViewModel.getWxLoginClick();
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (mThirdLoginViewModel != null) {
                    // read mThirdLoginViewModel.hintClick
                    mThirdLoginViewModelHintClickCommand = mThirdLoginViewModel.getHintClick();
                }
            }
        }
        // Folds the choice into one variable, so wxLogin is bound to wxLoginClick when agreed and
        // to hintClick otherwise. For example, with isAgree false only hintClick was read, and
        // that is what gets bound.
        if ((dirtyFlags & 0x1c40L) != 0) {
            // WeChat login only once the agreement is accepted, otherwise show the hint
            if(mLoginSmsViewModelIsAgreeValue1) {
                    mThirdLoginViewModelHintClickCommand = mThirdLoginViewModelWxLoginClickCommand;
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The background, the error text and its visibility are set together from the same
            // phone error value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPhone, etPhoneBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mLoginSmsViewModelPhoneErrorTxtValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, mLoginSmsViewModelPhoneErrorTxtIsNotEmpty);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Setting the text from the model can fire the text-changed listener bound to etPhone
            // in the 0x1800 group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, mLoginSmsViewModelPhoneValue);
        }
        // Text listeners, click commands and the checkbox's checked-change command are rebound
        // only when the SMS model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x1800L) != 0) {
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, mLoginSmsViewModelPhoneTextChangedCommand);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPwd, mLoginSmsViewModelSmscodeTextChangedCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mLoginSmsViewModelFinishClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView10, mLoginSmsViewModelUserAgreeClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, mLoginSmsViewModelPrimitiveClickCommand, false);
            // Taps on the checkbox reach the model through checkIsAgree, while its displayed state
            // comes from registration 5 in the 0x1820 group.
            com.km.kmbaselib.vmadapter.checkbox.CheckBoxViewAdapter.onCheckedChangedCommand(this.mboundView9, mLoginSmsViewModelCheckIsAgreeCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvGetsmscode, mLoginSmsViewModelGetSmsCodeClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvLogin, mLoginSmsViewModelLoginClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvRegister, mLoginSmsViewModelGotoRigisterClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvTitle, mLoginSmsViewModelGotoLoginPwdClickCommand, false);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // The same pattern as the phone field, applied to etPwd and the code error view.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPwd, etPwdBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mLoginSmsViewModelSmscodeErrorTxtValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, mLoginSmsViewModelSmscodeErrorTxtIsNotEmpty);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, mLoginSmsViewModelSmscodeValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // A null model or value leaves the checkbox unchecked, because safeUnbox turned it
            // into false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, mLoginSmsViewModelIsAgreeValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGetsmscode, tvGetsmscodeBackground);
            // The background and the enabled state change together, so a disabled button always
            // shows the plain background.
            this.tvGetsmscode.setEnabled(mLoginSmsViewModelEnableGetCodeValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The text is driven only by bit 0x200, so it can update without re-reading
            // enableGetCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetsmscode, mLoginSmsViewModelGetSmsCodeBtnTextValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLogin, tvLoginBackground);
            // The enabled state, background and text colour all come from the single enableLogin
            // value read above.
            this.tvLogin.setEnabled(mLoginSmsViewModelEnableLoginValue);
            this.tvLogin.setTextColor(tvLoginTextColor);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // A null model or value hides the register view, because safeUnbox turned it into
            // false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvRegister, mLoginSmsViewModelShowRegisterValue);
        }
        if ((dirtyFlags & 0x1c40L) != 0) {
            // Rebound whenever agreement or either model changes, so a tap always goes to the
            // command chosen by the current agreement state.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.wxLogin, mThirdLoginViewModelHintClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
