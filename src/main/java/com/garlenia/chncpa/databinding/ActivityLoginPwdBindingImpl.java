/*
 * Binds the password-login layout to a LoginPwdViewModel. The constructor collects the layout's
 * views, and setMLoginPwdViewModel or setVariable stores the view model. executeBindings then
 * copies the view model's LiveData values and commands onto the views. Each of the six LiveData
 * properties owns one observer slot (0 to 5) and one dirty bit, and a change arrives through
 * onFieldChange, which sets that bit and asks for a rebind. executeBindings takes a snapshot of
 * mDirtyFlags under the object lock, clears it, and refreshes only the views whose mask overlaps
 * the snapshot. Every mask contains 0xc0, so replacing the view model (0x40) or calling
 * invalidateAll (0x80) refreshes every view.
 */
package com.garlenia.chncpa.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Concrete binding behind ActivityLoginPwdBinding. The base class holds etPhone, tvLogin,
 * tvLoginCode and the other id'd views, which this class tags and wires alongside its own
 * mboundView fields.
 */
public class ActivityLoginPwdBindingImpl extends ActivityLoginPwdBinding {

    /**
     * Stays null in the static block, so mapBindings finds no included layouts in this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three id'd views that take no binding expression fixed slots in the bindings
        // array. The constructor reads slot 13 as the header, 14 as the title and 15 as the logo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.iv_logo, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 above is the root layout. This field and the other mboundView fields are views
     * without ids, each cast from the bindings slot with the same number, for example mboundView10
     * from bindings[10].
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills a 16-entry array (indices 0 to 15) from the
     * view tags and sViewsWithIds. The private constructor then unpacks that array.
     */
    public ActivityLoginPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots and matches localFieldId 0 to 5 in onFieldChange.
        // Each cast expects the layout to put that view type at that index; otherwise the cast
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginCode.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones initial value of mDirtyFlags with 0x80, so the first executeBindings refreshes
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits. 0x80 alone is enough,
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by the constructor before the first pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 45 is accepted, and its value must be a LoginPwdViewModel or null, or
        // the cast throws. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (45 == variableId) {
            setMLoginPwdViewModel((com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMLoginPwdViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel MLoginPwdViewModel) {
        // The field is written outside the lock; bit 0x40 then marks every view for refresh.
        // notifyPropertyChanged(45) informs property listeners, and requestRebind schedules
        // executeBindings.
        this.mMLoginPwdViewModel = MLoginPwdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each slot maps to dirty bit 1 << slot; for example, slot 4 (phone) sets 0x10. A true
        // return makes the base class request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMLoginPwdViewModelPwdErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMLoginPwdViewModelPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMLoginPwdViewModelIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMLoginPwdViewModelPhoneErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMLoginPwdViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMLoginPwdViewModelShowRegister((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelPwdErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginPwdViewModelPwdErrorTxt, int fieldId) {
        // Only fieldId 0, the id used when a LiveData's whole value changes, marks the bit. Any
        // other fieldId returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits from earlier changes that executeBindings has not consumed
                    // yet.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelPwd(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginPwdViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginPwdViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelPhoneErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginPwdViewModelPhoneErrorTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> MLoginPwdViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMLoginPwdViewModelShowRegister(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MLoginPwdViewModelShowRegister, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit, which the next pass picks up instead of losing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        androidx.lifecycle.MutableLiveData<java.lang.String> mMLoginPwdViewModelPwdErrorTxt = null;
        java.lang.String mMLoginPwdViewModelPwdErrorTxtGetValue = null;
        boolean mMLoginPwdViewModelPwdErrorTxtNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMLoginPwdViewModelPwd = null;
        java.lang.String mMLoginPwdViewModelPwdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMLoginPwdViewModelIsAgree = null;
        boolean mMLoginPwdViewModelIsAgreeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMLoginPwdViewModelPhoneErrorTxt = null;
        java.lang.String mMLoginPwdViewModelPhoneErrorTxtGetValue = null;
        boolean mMLoginPwdViewModelPhoneErrorTxtNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMLoginPwdViewModelPhone = null;
        java.lang.String mMLoginPwdViewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMLoginPwdViewModelShowRegister = null;
        boolean mMLoginPwdViewModelShowRegisterGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelCheckIsAgree = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelUserAgreeClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelPrimitiveClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mMLoginPwdViewModelPhoneTextChanged = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelForgetpwdClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelGotoRegisterClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelLoginClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMLoginPwdViewModelLoginsmsClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mMLoginPwdViewModelPwdTextChanged = null;
        // Read once into a local, so the whole pass works against a single view model even if the
        // setter runs in between.
        com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel mMLoginPwdViewModel = this.mMLoginPwdViewModel;

        // 0xff covers bits 0 to 7: the six LiveData bits, the view-model bit and invalidate-all.
        // When none of these is set, no value is read and every later block is skipped.
        if ((dirtyFlags & 0xffL) != 0) {

            // Commands are fetched only when the view model was replaced or everything was
            // invalidated. A null view model leaves them all null, and the 0xc0 block below passes
            // those nulls on to the adapters.
            if ((dirtyFlags & 0xc0L) != 0 && mMLoginPwdViewModel != null) {
                // read the view model's commands
                mMLoginPwdViewModelCheckIsAgree = mMLoginPwdViewModel.getCheckIsAgree();
                mMLoginPwdViewModelUserAgreeClick = mMLoginPwdViewModel.getUserAgreeClick();
                mMLoginPwdViewModelPrimitiveClick = mMLoginPwdViewModel.getPrimitiveClick();
                mMLoginPwdViewModelPhoneTextChanged = mMLoginPwdViewModel.getPhoneTextChanged();
                mMLoginPwdViewModelFinishClick = mMLoginPwdViewModel.getFinishClick();
                mMLoginPwdViewModelForgetpwdClick = mMLoginPwdViewModel.getForgetpwdClick();
                mMLoginPwdViewModelGotoRegisterClick = mMLoginPwdViewModel.getGotoRegisterClick();
                mMLoginPwdViewModelLoginClick = mMLoginPwdViewModel.getLoginClick();
                mMLoginPwdViewModelLoginsmsClick = mMLoginPwdViewModel.getLoginsmsClick();
                mMLoginPwdViewModelPwdTextChanged = mMLoginPwdViewModel.getPwdTextChanged();
            }
            // Runs for a pwdErrorTxt change (0x1) or the 0xc0 cases. For example, a snapshot of
            // 0x1 enters this block but skips the command, pwd, isAgree, phone and showRegister
            // reads.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mMLoginPwdViewModel != null) {
                        // read mMLoginPwdViewModel.pwdErrorTxt
                        mMLoginPwdViewModelPwdErrorTxt = mMLoginPwdViewModel.getPwdErrorTxt();
                    }
                    // Re-registering slot 0 moves observation to the current LiveData. With a null
                    // view model the argument is null, so slot 0 has no source and the text stays
                    // null.
                    updateLiveDataRegistration(0, mMLoginPwdViewModelPwdErrorTxt);

                    if (mMLoginPwdViewModelPwdErrorTxt != null) {
                        // read mMLoginPwdViewModel.pwdErrorTxt.getValue()
                        mMLoginPwdViewModelPwdErrorTxtGetValue = mMLoginPwdViewModelPwdErrorTxt.getValue();
                    }

                    // TextUtils.isEmpty treats null and zero-length text alike, so a null value
                    // also yields NotEmpty false, which becomes the visibility argument for the
                    // password error view mboundView6.
                    boolean mMLoginPwdViewModelPwdErrorTxtIsEmpty = TextUtils.isEmpty(mMLoginPwdViewModelPwdErrorTxtGetValue);
                    if (mMLoginPwdViewModelPwdErrorTxtIsEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    mMLoginPwdViewModelPwdErrorTxtNotEmpty = !mMLoginPwdViewModelPwdErrorTxtIsEmpty;
            }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (mMLoginPwdViewModel != null) {
                            // read mMLoginPwdViewModel.pwd
                            mMLoginPwdViewModelPwd = mMLoginPwdViewModel.getPwd();
                        }
                        // Slot 1 tracks pwd; its value is written into the password field
                        // mboundView4 in the 0xc2 block below.
                        updateLiveDataRegistration(1, mMLoginPwdViewModelPwd);

                        if (mMLoginPwdViewModelPwd != null) {
                            // read mMLoginPwdViewModel.pwd.getValue()
                            mMLoginPwdViewModelPwdGetValue = mMLoginPwdViewModelPwd.getValue();
                        }
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mMLoginPwdViewModel != null) {
                        // read mMLoginPwdViewModel.isAgree
                        mMLoginPwdViewModelIsAgree = mMLoginPwdViewModel.isAgree();
                    }
                    // Slot 2 tracks isAgree. When the view model is null, the unboxed value is
                    // false, so mboundView8 is set unchecked.
                    updateLiveDataRegistration(2, mMLoginPwdViewModelIsAgree);

                    // read mMLoginPwdViewModel.isAgree.getValue(), null counts as false
                    mMLoginPwdViewModelIsAgreeGetValue = ViewDataBinding.safeUnbox(mMLoginPwdViewModelIsAgree != null ? mMLoginPwdViewModelIsAgree.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mMLoginPwdViewModel != null) {
                        // read mMLoginPwdViewModel.phoneErrorTxt
                        mMLoginPwdViewModelPhoneErrorTxt = mMLoginPwdViewModel.getPhoneErrorTxt();
                    }
                    // Slot 3 tracks phoneErrorTxt, which feeds both the text and the visibility of
                    // mboundView3.
                    updateLiveDataRegistration(3, mMLoginPwdViewModelPhoneErrorTxt);

                    if (mMLoginPwdViewModelPhoneErrorTxt != null) {
                        // read mMLoginPwdViewModel.phoneErrorTxt.getValue()
                        mMLoginPwdViewModelPhoneErrorTxtGetValue = mMLoginPwdViewModelPhoneErrorTxt.getValue();
                    }

                    // Same empty test as for the password error: a null or zero-length value makes
                    // NotEmpty false.
                    boolean mMLoginPwdViewModelPhoneErrorTxtIsEmpty = TextUtils.isEmpty(mMLoginPwdViewModelPhoneErrorTxtGetValue);
                    if (mMLoginPwdViewModelPhoneErrorTxtIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    mMLoginPwdViewModelPhoneErrorTxtNotEmpty = !mMLoginPwdViewModelPhoneErrorTxtIsEmpty;
            }
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (mMLoginPwdViewModel != null) {
                            // read mMLoginPwdViewModel.phone
                            mMLoginPwdViewModelPhone = mMLoginPwdViewModel.getPhone();
                        }
                        // Slot 4 tracks phone, whose value goes into etPhone.
                        updateLiveDataRegistration(4, mMLoginPwdViewModelPhone);

                        if (mMLoginPwdViewModelPhone != null) {
                            // read mMLoginPwdViewModel.phone.getValue()
                            mMLoginPwdViewModelPhoneGetValue = mMLoginPwdViewModelPhone.getValue();
                        }
                }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (mMLoginPwdViewModel != null) {
                        // read mMLoginPwdViewModel.showRegister
                        mMLoginPwdViewModelShowRegister = mMLoginPwdViewModel.getShowRegister();
                    }
                    // Slot 5 tracks showRegister. The resulting boolean, false in every null case,
                    // is what isVisible receives for mboundView11.
                    updateLiveDataRegistration(5, mMLoginPwdViewModelShowRegister);

                    // read mMLoginPwdViewModel.showRegister.getValue(), null counts as false
                    mMLoginPwdViewModelShowRegisterGetValue = ViewDataBinding.safeUnbox(mMLoginPwdViewModelShowRegister != null ? mMLoginPwdViewModelShowRegister.getValue() : null);
            }
        }
        // Text-change listeners, the checkbox command and the click commands are reattached only
        // when the view model is replaced or everything is invalidated, not when a LiveData value
        // changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, mMLoginPwdViewModelPhoneTextChanged);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mMLoginPwdViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView10, mMLoginPwdViewModelPrimitiveClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView11, mMLoginPwdViewModelGotoRegisterClick, false);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.mboundView4, mMLoginPwdViewModelPwdTextChanged);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView5, mMLoginPwdViewModelForgetpwdClick, false);
            com.km.kmbaselib.vmadapter.checkbox.CheckBoxViewAdapter.onCheckedChangedCommand(this.mboundView8, mMLoginPwdViewModelCheckIsAgree);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView9, mMLoginPwdViewModelUserAgreeClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvLogin, mMLoginPwdViewModelLoginClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvLoginCode, mMLoginPwdViewModelLoginsmsClick, false);
        }
        // Example: a phone change sets 0x10, and 0x10 & 0xd0 is nonzero, so only etPhone's text is
        // rewritten. 0x10 shares no bit with 0xc0, 0xe0, 0xc8, 0xc2, 0xc1 or 0xc4, so every other
        // block is skipped.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, mMLoginPwdViewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView11, mMLoginPwdViewModelShowRegisterGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Text and visibility come from the same snapshot value, so the phone error view
            // changes both in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMLoginPwdViewModelPhoneErrorTxtGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMLoginPwdViewModelPhoneErrorTxtNotEmpty);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMLoginPwdViewModelPwdGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The password error view gets text and visibility from the pwdErrorTxt value read
            // above, updated together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mMLoginPwdViewModelPwdErrorTxtGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, mMLoginPwdViewModelPwdErrorTxtNotEmpty);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives the unboxed isAgree, which is false when the LiveData or its value is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, mMLoginPwdViewModelIsAgreeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMLoginPwdViewModel.pwdErrorTxt
        flag 1 (0x2L): mMLoginPwdViewModel.pwd
        flag 2 (0x4L): mMLoginPwdViewModel.isAgree
        flag 3 (0x8L): mMLoginPwdViewModel.phoneErrorTxt
        flag 4 (0x10L): mMLoginPwdViewModel.phone
        flag 5 (0x20L): mMLoginPwdViewModel.showRegister
        flag 6 (0x40L): mMLoginPwdViewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): mMLoginPwdViewModel.phoneErrorTxt.getValue() is not empty
        flag 9 (0x200L): mMLoginPwdViewModel.phoneErrorTxt.getValue() is empty
        flag 10 (0x400L): mMLoginPwdViewModel.pwdErrorTxt.getValue() is not empty
        flag 11 (0x800L): mMLoginPwdViewModel.pwdErrorTxt.getValue() is empty
    flag mapping end*/
}
