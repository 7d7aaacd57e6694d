/*
 * Implements the phone-verification binding with a bit set of dirty flags: one bit per observed
 * view-model LiveData, plus bits for the view model itself and for a full refresh. executeBindings
 * turns the set bits into view updates. Setting a view model, or calling invalidateAll, sets a bit
 * that every branch in executeBindings tests, so every value is re-read. A change in one observed
 * MutableLiveData arrives through onFieldChange and sets only its own bit, so only the views fed
 * by that value are refreshed. executeBindings reads values and updates LiveData registrations
 * first, then writes the results to the views.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.VeriftyPhoneViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.edittext.ViewAdapter;

public class ActivityVeriftyPhoneBindingImpl extends ActivityVeriftyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id go to slots 8, 9 and 10 of the bindings array. Slots 0 to 7
        // are filled with the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These bound views have no public field: the image that fires finishClick, the TextView
     * showing phoneErrorTxt (slot 3) and the TextView showing codeErrorTxt (slot 6).
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;

    public ActivityVeriftyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, which is one slot for each view index 0 to 10 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVeriftyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData sources the base class tracks. It matches registration
        // indices 0 to 5 in executeBindings and the six cases of onFieldChange. Slots are cast to
        // the constructor's view types, e.g. slot 2 becomes etPhone and slot 4 becomes etPwd.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Clears the marker tags left on the mapped views once mapping is done.
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvGetsmscode.setTag(null);
        this.tvLogin.setTag(null);
        // Links this binding to the root view so that a later bind() on the same view can find it.
        setRootTag(root);
        // Ends with a full-refresh request, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value. One bit
                // is enough here: every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc0,
                // 0xc8, 0xd0, 0xe0) contains 0x80, so this single bit forces every branch to run.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag is still waiting to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the same variable id that the setter passes to notifyPropertyChanged. Any other id
        // is ignored and reported as false. A matching id with an object that is not a
        // VeriftyPhoneViewModel fails the cast.
        if (85 == variableId) {
            setMVeriftyPhoneViewModel((VeriftyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVeriftyPhoneViewModel(@Nullable VeriftyPhoneViewModel MVeriftyPhoneViewModel) {
        // The field is assigned before the flag is set, so the scheduled pass reads the new value.
        // Bit 0x40 is in every mask, so a new view model, or null, re-registers all six LiveData
        // sources and refreshes every view.
        this.mMVeriftyPhoneViewModel = MVeriftyPhoneViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration. For
        // example, a change in phone (index 3) reaches onChangeMVeriftyPhoneViewModelPhone, which
        // sets 0x8. Returning true makes the base class request a rebind. Unknown indices return
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMVeriftyPhoneViewModelCodeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeMVeriftyPhoneViewModelCodeErrorTxt((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeMVeriftyPhoneViewModelEnableGetCode((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeMVeriftyPhoneViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeMVeriftyPhoneViewModelSmscode((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeMVeriftyPhoneViewModelPhoneErrorTxt((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change that a LiveData reports, sets a bit. Any other id
     * leaves the flags alone and returns false. Bit 0x1 refreshes only the text of tvGetsmscode;
     * the helpers below follow the same pattern.
     */
    private boolean onChangeMVeriftyPhoneViewModelCodeText(MutableLiveData<String> MVeriftyPhoneViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the text and visibility of the codeErrorTxt view in slot 6.
     */
    private boolean onChangeMVeriftyPhoneViewModelCodeErrorTxt(MutableLiveData<String> MVeriftyPhoneViewModelCodeErrorTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the background and the enabled state of tvGetsmscode.
     */
    private boolean onChangeMVeriftyPhoneViewModelEnableGetCode(MutableLiveData<Boolean> MVeriftyPhoneViewModelEnableGetCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the text of etPhone.
     */
    private boolean onChangeMVeriftyPhoneViewModelPhone(MutableLiveData<String> MVeriftyPhoneViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the text of etPwd.
     */
    private boolean onChangeMVeriftyPhoneViewModelSmscode(MutableLiveData<String> MVeriftyPhoneViewModelSmscode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text and visibility of the phoneErrorTxt view in slot 3.
     */
    private boolean onChangeMVeriftyPhoneViewModelPhoneErrorTxt(MutableLiveData<String> MVeriftyPhoneViewModelPhoneErrorTxt, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while this pass is
        // running then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mMVeriftyPhoneViewModelCodeTextGetValue = null;
        boolean mMVeriftyPhoneViewModelCodeErrorTxtVisible = false;
        String mMVeriftyPhoneViewModelCodeErrorTxtGetValue = null;
        MutableLiveData<Boolean> mMVeriftyPhoneViewModelEnableGetCode = null;
        boolean mMVeriftyPhoneViewModelEnableGetCodeGetValue = false;
        // Reads the field once, so this whole pass uses a single view model even if the setter
        // runs in the meantime.
        VeriftyPhoneViewModel mMVeriftyPhoneViewModel = this.mMVeriftyPhoneViewModel;
        MutableLiveData<String> mMVeriftyPhoneViewModelPhoneErrorTxt = null;
        String mMVeriftyPhoneViewModelSmscodeGetValue = null;
        MutableLiveData<String> mMVeriftyPhoneViewModelCodeErrorTxt = null;
        boolean mMVeriftyPhoneViewModelPhoneErrorTxtVisible = false;
        BindingCommand<Boolean> mMVeriftyPhoneViewModelFinishClick = null;
        MutableLiveData<String> mMVeriftyPhoneViewModelPhone = null;
        MutableLiveData<String> mMVeriftyPhoneViewModelCodeText = null;
        BindingCommand<Boolean> mMVeriftyPhoneViewModelGotoSetPwdClick = null;
        MutableLiveData<String> mMVeriftyPhoneViewModelSmscode = null;
        String mMVeriftyPhoneViewModelPhoneErrorTxtGetValue = null;
        BindingCommand<String> mMVeriftyPhoneViewModelPhoneTextChanged = null;
        Drawable tvGetsmscodeBackground = null;
        BindingCommand<Boolean> mMVeriftyPhoneViewModelGetSmsCodeClick = null;
        BindingCommand<String> mMVeriftyPhoneViewModelSmscodeTextChanged = null;
        String mMVeriftyPhoneViewModelPhoneGetValue = null;

        // 0xff covers bits 0 to 7. If none of them is set, no value is read, and every write block
        // below is skipped as well, because each of their masks lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // For example, a codeText change alone leaves dirtyFlags at 0x1. Only this block and
            // the final setText on tvGetsmscode then match; every other mask shares no bit with
            // 0x1.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.codeText
                        mMVeriftyPhoneViewModelCodeText = mMVeriftyPhoneViewModel.getCodeText();
                    }
                    // Passing null, which happens when there is no view model, stops observing the
                    // previously registered LiveData. Index 0 must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, mMVeriftyPhoneViewModelCodeText);


                    // A null LiveData or a null value leaves the button text null.
                    if (mMVeriftyPhoneViewModelCodeText != null) {
                        // read mMVeriftyPhoneViewModel.codeText.getValue()
                        mMVeriftyPhoneViewModelCodeTextGetValue = mMVeriftyPhoneViewModelCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.codeErrorTxt
                        mMVeriftyPhoneViewModelCodeErrorTxt = mMVeriftyPhoneViewModel.getCodeErrorTxt();
                    }
                    updateLiveDataRegistration(1, mMVeriftyPhoneViewModelCodeErrorTxt);


                    if (mMVeriftyPhoneViewModelCodeErrorTxt != null) {
                        // read mMVeriftyPhoneViewModel.codeErrorTxt.getValue()
                        mMVeriftyPhoneViewModelCodeErrorTxtGetValue = mMVeriftyPhoneViewModelCodeErrorTxt.getValue();
                    }


                    // read TextUtils.isEmpty(mMVeriftyPhoneViewModel.codeErrorTxt.getValue())
                    boolean textUtilsIsEmptyCodeErrorTxt = TextUtils.isEmpty(mMVeriftyPhoneViewModelCodeErrorTxtGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(textUtilsIsEmptyCodeErrorTxt) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // the error text is shown only when it is not empty
                    mMVeriftyPhoneViewModelCodeErrorTxtVisible = !textUtilsIsEmptyCodeErrorTxt;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.enableGetCode
                        mMVeriftyPhoneViewModelEnableGetCode = mMVeriftyPhoneViewModel.getEnableGetCode();
                    }
                    updateLiveDataRegistration(2, mMVeriftyPhoneViewModelEnableGetCode);


                    // read safeUnbox(mMVeriftyPhoneViewModel.enableGetCode.getValue())
                    mMVeriftyPhoneViewModelEnableGetCodeGetValue = ViewDataBinding.safeUnbox(mMVeriftyPhoneViewModelEnableGetCode != null ? mMVeriftyPhoneViewModelEnableGetCode.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(mMVeriftyPhoneViewModelEnableGetCodeGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read enableGetCode ? @drawable/bg_theme_round_5dp : @drawable/bg_33ffffff_round
                    tvGetsmscodeBackground = AppCompatResources.getDrawable(this.tvGetsmscode.getContext(), mMVeriftyPhoneViewModelEnableGetCodeGetValue ? R.drawable.bg_theme_round_5dp : R.drawable.bg_33ffffff_round);
            }
            // These commands are plain fields rather than LiveData, so nothing is registered for
            // them. They are re-read only when the view model changes or on a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (mMVeriftyPhoneViewModel != null) {
                    // read mMVeriftyPhoneViewModel.getSmsCodeClick
                    mMVeriftyPhoneViewModelGetSmsCodeClick = mMVeriftyPhoneViewModel.getGetSmsCodeClick();
                    // read mMVeriftyPhoneViewModel.finishClick
                    mMVeriftyPhoneViewModelFinishClick = mMVeriftyPhoneViewModel.getFinishClick();
                    // read mMVeriftyPhoneViewModel.phoneTextChanged
                    mMVeriftyPhoneViewModelPhoneTextChanged = mMVeriftyPhoneViewModel.getPhoneTextChanged();
                    // read mMVeriftyPhoneViewModel.smscodeTextChanged
                    mMVeriftyPhoneViewModelSmscodeTextChanged = mMVeriftyPhoneViewModel.getSmscodeTextChanged();
                    // read mMVeriftyPhoneViewModel.gotoSetPwdClick
                    mMVeriftyPhoneViewModelGotoSetPwdClick = mMVeriftyPhoneViewModel.getGotoSetPwdClick();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.phone
                        mMVeriftyPhoneViewModelPhone = mMVeriftyPhoneViewModel.getPhone();
                    }
                    // Index 3 ties the phone LiveData to case 3 in onFieldChange.
                    updateLiveDataRegistration(3, mMVeriftyPhoneViewModelPhone);


                    if (mMVeriftyPhoneViewModelPhone != null) {
                        // read mMVeriftyPhoneViewModel.phone.getValue()
                        mMVeriftyPhoneViewModelPhoneGetValue = mMVeriftyPhoneViewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.smscode
                        mMVeriftyPhoneViewModelSmscode = mMVeriftyPhoneViewModel.getSmscode();
                    }
                    // Index 4 ties the smscode LiveData to case 4 in onFieldChange.
                    updateLiveDataRegistration(4, mMVeriftyPhoneViewModelSmscode);


                    if (mMVeriftyPhoneViewModelSmscode != null) {
                        // read mMVeriftyPhoneViewModel.smscode.getValue()
                        mMVeriftyPhoneViewModelSmscodeGetValue = mMVeriftyPhoneViewModelSmscode.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (mMVeriftyPhoneViewModel != null) {
                        // read mMVeriftyPhoneViewModel.phoneErrorTxt
                        mMVeriftyPhoneViewModelPhoneErrorTxt = mMVeriftyPhoneViewModel.getPhoneErrorTxt();
                    }
                    // Index 5 ties the phoneErrorTxt LiveData to case 5 in onFieldChange.
                    updateLiveDataRegistration(5, mMVeriftyPhoneViewModelPhoneErrorTxt);


                    if (mMVeriftyPhoneViewModelPhoneErrorTxt != null) {
                        // read mMVeriftyPhoneViewModel.phoneErrorTxt.getValue()
                        mMVeriftyPhoneViewModelPhoneErrorTxtGetValue = mMVeriftyPhoneViewModelPhoneErrorTxt.getValue();
                    }


                    // read TextUtils.isEmpty(mMVeriftyPhoneViewModel.phoneErrorTxt.getValue())
                    boolean textUtilsIsEmptyPhoneErrorTxt = TextUtils.isEmpty(mMVeriftyPhoneViewModelPhoneErrorTxtGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(textUtilsIsEmptyPhoneErrorTxt) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // the error text is shown only when it is not empty
                mMVeriftyPhoneViewModelPhoneErrorTxtVisible = !textUtilsIsEmptyPhoneErrorTxt;
            }
        }
        // Reached only on a full refresh or when the view model is set. If the view model is null,
        // null commands are handed to the adapters.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.addTextChangedListener(this.etPhone, mMVeriftyPhoneViewModelPhoneTextChanged);
            ViewAdapter.addTextChangedListener(this.etPwd, mMVeriftyPhoneViewModelSmscodeTextChanged);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mMVeriftyPhoneViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvGetsmscode, mMVeriftyPhoneViewModelGetSmsCodeClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvLogin, mMVeriftyPhoneViewModelGotoSetPwdClick, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the content is
            // unchanged, so writing phone back does not overwrite identical text the user has just
            // typed.
            TextViewBindingAdapter.setText(this.etPhone, mMVeriftyPhoneViewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.etPwd, mMVeriftyPhoneViewModelSmscodeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mMVeriftyPhoneViewModelPhoneErrorTxtGetValue);
            // Visibility comes from the non-empty check above, so an empty or null phoneErrorTxt
            // is passed as not visible.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMVeriftyPhoneViewModelPhoneErrorTxtVisible);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, mMVeriftyPhoneViewModelCodeErrorTxtGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, mMVeriftyPhoneViewModelCodeErrorTxtVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapter.setBackground(this.tvGetsmscode, tvGetsmscodeBackground);
            // The background and the enabled state come from the same enableGetCode value, so they
            // always agree.
            this.tvGetsmscode.setEnabled(mMVeriftyPhoneViewModelEnableGetCodeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Only the codeText bit, the view-model bit or the full-refresh bit changes the
            // button's label.
            TextViewBindingAdapter.setText(this.tvGetsmscode, mMVeriftyPhoneViewModelCodeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMVeriftyPhoneViewModel.codeText
        flag 1 (0x2L): mMVeriftyPhoneViewModel.codeErrorTxt
        flag 2 (0x4L): mMVeriftyPhoneViewModel.enableGetCode
        flag 3 (0x8L): mMVeriftyPhoneViewModel.phone
        flag 4 (0x10L): mMVeriftyPhoneViewModel.smscode
        flag 5 (0x20L): mMVeriftyPhoneViewModel.phoneErrorTxt
        flag 6 (0x40L): mMVeriftyPhoneViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): enableGetCode is false
        flag 9 (0x200L): enableGetCode is true
        flag 10 (0x400L): phoneErrorTxt is not empty
        flag 11 (0x800L): phoneErrorTxt is empty
        flag 12 (0x1000L): codeErrorTxt is not empty
        flag 13 (0x2000L): codeErrorTxt is empty
    flag mapping end*/
}
