/*
 * Keeps the bind-phone screen's views in step with a BindPhoneViewModel. Setting the view model,
 * or a change in any of its seven observed MutableLiveData fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the live data whose bits are set and re-registers observers for them. It then pushes text,
 * backgrounds, visibility, enabled state and command listeners onto the views. Bits 0x80 (new view
 * model) and 0x100 (invalidate all) appear in every group mask, so either one refreshes
 * everything.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

/**
 * Binds the view model's phone, SMS-code, error-text and button-state live data to the views that
 * the parent binding exposes, plus the root and the bind button, which only this class holds.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    /**
     * sIncludes is null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four views that have ids but no bindings of their own to slots 7–10 of the bindings
        // array, so that mapBindings places them at those indexes for the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.bindPhoneTxt, 9);
        sViewsWithIds.put(R.id.bindPhoneTipTxt, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bind button; its background, text colour and enabled state follow enableBindPhone.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty bits: 0x1..0x40 live data fields, 0x80 view model, 0x100 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root at 0, the six bound views at 1–6 and the
        // four id-only views at 7–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching slots 0–6 used by
        // updateLiveDataRegistration and onFieldChange. The casts must follow the parent
        // constructor's parameter order, so reordering either side would hand views to the wrong
        // fields.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only after mapBindings has read them, so the views carry no leftover
        // tag once they are bound.
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.smsCodeError.setTag(null);
        this.tvGetSmsCode.setTag(null);
        this.tvPhoneError.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so the views show model state, or defaults when there is no
        // model, before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits. 0x100 alone is enough
                // because every group mask in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change was flagged and executeBindings has not consumed it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the variable id for the view model, the same id passed to notifyPropertyChanged
        // below. Any other id leaves everything unchanged and returns false, so the caller can
        // tell that the variable was not handled.
        if (13 == variableId) {
            setMBindPhoneViewModel((com.garlenia.chncpa.ui.common.viewmodel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMBindPhoneViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.BindPhoneViewModel MBindPhoneViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mMBindPhoneViewModel = MBindPhoneViewModel;
        synchronized(this) {
            // 0x80 is part of every group mask, so a new model (or null) re-reads all seven live
            // data, moves their observers and rebinds the click and text-change commands.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty
        // bit 1<<n. For example, slot 3 (smscodeErrorTxt) sets 0x8. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMBindPhoneViewModelPhoneErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMBindPhoneViewModelSmscode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMBindPhoneViewModelEnableBindPhone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMBindPhoneViewModelSmscodeErrorTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMBindPhoneViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMBindPhoneViewModelGetSmsCodeBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMBindPhoneViewModelEnableGetCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMBindPhoneViewModelPhoneErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MBindPhoneViewModelPhoneErrorTxt, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks the field dirty. Returning true is
        // what makes the base binding request a rebind, and returning false ignores the
        // notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the smscode value shown in etPwd.
     */
    private boolean onChangeMBindPhoneViewModelSmscode(androidx.lifecycle.MutableLiveData<java.lang.String> MBindPhoneViewModelSmscode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: enableBindPhone, which drives the bind button's look and enabled state.
     */
    private boolean onChangeMBindPhoneViewModelEnableBindPhone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBindPhoneViewModelEnableBindPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: smscodeErrorTxt, which drives etPwd's background and the smsCodeError text
     * and visibility.
     */
    private boolean onChangeMBindPhoneViewModelSmscodeErrorTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MBindPhoneViewModelSmscodeErrorTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the phone value shown in etPhone.
     */
    private boolean onChangeMBindPhoneViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> MBindPhoneViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the get-code button text, bound apart from its background so the text can
     * change alone.
     */
    private boolean onChangeMBindPhoneViewModelGetSmsCodeBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> MBindPhoneViewModelGetSmsCodeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: enableGetCode, which drives tvGetSmsCode's background and enabled state.
     */
    private boolean onChangeMBindPhoneViewModelEnableGetCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MBindPhoneViewModelEnableGetCode, int fieldId) {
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
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model even if the setter runs at the same time.
        com.garlenia.chncpa.ui.common.viewmodel.BindPhoneViewModel mBindPhoneViewModel = mMBindPhoneViewModel;
        // These defaults are written to the views only when their group's bit is set. With a null
        // model, every group still runs and yields null text, hidden errors, normal backgrounds
        // and disabled buttons.
        java.lang.String mBindPhoneViewModelPhoneErrorTxtGetValue = null;
        boolean phoneErrorVisible = false;
        Drawable etPhoneBackground = null;
        java.lang.String mBindPhoneViewModelSmscodeGetValue = null;
        boolean enableBindPhone = false;
        int mboundView6TextColor = 0;
        Drawable mboundView6Background = null;
        java.lang.String mBindPhoneViewModelSmscodeErrorTxtGetValue = null;
        boolean smsCodeErrorVisible = false;
        Drawable etPwdBackground = null;
        java.lang.String mBindPhoneViewModelPhoneGetValue = null;
        java.lang.String mBindPhoneViewModelGetSmsCodeBtnTextGetValue = null;
        BindingCommand<String> mBindPhoneViewModelPhoneTextChanged = null;
        BindingCommand<String> mBindPhoneViewModelSmscodeTextChanged = null;
        BindingCommand<Boolean> mBindPhoneViewModelGetSmsCodeClick = null;
        BindingCommand<Boolean> mBindPhoneViewModelBindPhoneClick = null;
        boolean enableGetCode = false;
        Drawable tvGetSmsCodeBackground = null;

        // 0x1ff covers all nine tracked bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the view model, invalidate-all and phoneErrorTxt (slot 0).
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<String> mBindPhoneViewModelPhoneErrorTxt = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.phoneErrorTxt
                    mBindPhoneViewModelPhoneErrorTxt = mBindPhoneViewModel.getPhoneErrorTxt();
                }
                // Observes this live data in slot 0 in place of whatever was observed before.
                // Passing null, when there is no model, leaves nothing observed in that slot.
                updateLiveDataRegistration(0, mBindPhoneViewModelPhoneErrorTxt);

                if (mBindPhoneViewModelPhoneErrorTxt != null) {
                    // read mBindPhoneViewModel.phoneErrorTxt.getValue()
                    mBindPhoneViewModelPhoneErrorTxtGetValue = mBindPhoneViewModelPhoneErrorTxt.getValue();
                }

                // read TextUtils.isEmpty(mBindPhoneViewModel.phoneErrorTxt.getValue())
                boolean phoneErrorTxtIsEmpty = TextUtils.isEmpty(mBindPhoneViewModelPhoneErrorTxtGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(phoneErrorTxtIsEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // Worked case: with phoneErrorTxt null or "", etPhone gets bg_33ffffff_round and
                // the error stays hidden. With "x", etPhone gets bg_80ff0000_round and
                // tvPhoneError is shown.
                etPhoneBackground = phoneErrorTxtIsEmpty ? AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_33ffffff_round) : AppCompatResources.getDrawable(etPhone.getContext(), R.drawable.bg_80ff0000_round);
                phoneErrorVisible = (phoneErrorTxtIsEmpty) ? false : true;
            }
            // 0x182 is the view model, invalidate-all and smscode (slot 1).
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<String> mBindPhoneViewModelSmscode = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.smscode
                    mBindPhoneViewModelSmscode = mBindPhoneViewModel.getSmscode();
                }
                updateLiveDataRegistration(1, mBindPhoneViewModelSmscode);

                if (mBindPhoneViewModelSmscode != null) {
                    // read mBindPhoneViewModel.smscode.getValue()
                    mBindPhoneViewModelSmscodeGetValue = mBindPhoneViewModelSmscode.getValue();
                }
            }
            // 0x184 is the view model, invalidate-all and enableBindPhone (slot 2).
            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<Boolean> mBindPhoneViewModelEnableBindPhone = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.enableBindPhone
                    mBindPhoneViewModelEnableBindPhone = mBindPhoneViewModel.getEnableBindPhone();
                }
                updateLiveDataRegistration(2, mBindPhoneViewModelEnableBindPhone);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBindPhoneViewModel.enableBindPhone.getValue())
                    enableBindPhone = ViewDataBinding.safeUnbox(mBindPhoneViewModelEnableBindPhone != null ? mBindPhoneViewModelEnableBindPhone.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(enableBindPhone) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // true gives color_white and bg_theme_round_26dp. false, which includes a null
                // live data or a null value after safeUnbox, gives color_60_white and
                // bg_theme99_round_26dp.
                mboundView6TextColor = getColorFromResource(mboundView6, enableBindPhone ? R.color.color_white : R.color.color_60_white);
                mboundView6Background = enableBindPhone ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.bg_theme_round_26dp) : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.bg_theme99_round_26dp);
            }
            // 0x188 is the view model, invalidate-all and smscodeErrorTxt (slot 3); it follows the
            // same rules as the phone error group.
            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<String> mBindPhoneViewModelSmscodeErrorTxt = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.smscodeErrorTxt
                    mBindPhoneViewModelSmscodeErrorTxt = mBindPhoneViewModel.getSmscodeErrorTxt();
                }
                updateLiveDataRegistration(3, mBindPhoneViewModelSmscodeErrorTxt);

                if (mBindPhoneViewModelSmscodeErrorTxt != null) {
                    // read mBindPhoneViewModel.smscodeErrorTxt.getValue()
                    mBindPhoneViewModelSmscodeErrorTxtGetValue = mBindPhoneViewModelSmscodeErrorTxt.getValue();
                }

                // read TextUtils.isEmpty(mBindPhoneViewModel.smscodeErrorTxt.getValue())
                boolean smsCodeErrorTxtIsEmpty = TextUtils.isEmpty(mBindPhoneViewModelSmscodeErrorTxtGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(smsCodeErrorTxtIsEmpty) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // An empty or null SMS error gives etPwd bg_33ffffff_round and a hidden
                // smsCodeError. Any other text gives bg_80ff0000_round and a visible error.
                etPwdBackground = smsCodeErrorTxtIsEmpty ? AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_33ffffff_round) : AppCompatResources.getDrawable(etPwd.getContext(), R.drawable.bg_80ff0000_round);
                smsCodeErrorVisible = (smsCodeErrorTxtIsEmpty) ? false : true;
            }
            // 0x190 is the view model, invalidate-all and phone (slot 4).
            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<String> mBindPhoneViewModelPhone = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.phone
                    mBindPhoneViewModelPhone = mBindPhoneViewModel.getPhone();
                }
                updateLiveDataRegistration(4, mBindPhoneViewModelPhone);

                if (mBindPhoneViewModelPhone != null) {
                    // read mBindPhoneViewModel.phone.getValue()
                    mBindPhoneViewModelPhoneGetValue = mBindPhoneViewModelPhone.getValue();
                }
            }
            // 0x1a0 is the view model, invalidate-all and getSmsCodeBtnText (slot 5).
            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<String> mBindPhoneViewModelGetSmsCodeBtnText = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.getSmsCodeBtnText
                    mBindPhoneViewModelGetSmsCodeBtnText = mBindPhoneViewModel.getGetSmsCodeBtnText();
                }
                updateLiveDataRegistration(5, mBindPhoneViewModelGetSmsCodeBtnText);

                if (mBindPhoneViewModelGetSmsCodeBtnText != null) {
                    // read mBindPhoneViewModel.getSmsCodeBtnText.getValue()
                    mBindPhoneViewModelGetSmsCodeBtnTextGetValue = mBindPhoneViewModelGetSmsCodeBtnText.getValue();
                }
            }
            // The four commands are plain getters and are not observed, so only a new model or
            // invalidateAll (0x180) refreshes them. A null model leaves all four null.
            if ((dirtyFlags & 0x180L) != 0) {

                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.phoneTextChanged
                    mBindPhoneViewModelPhoneTextChanged = mBindPhoneViewModel.getPhoneTextChanged();
                    // read mBindPhoneViewModel.smscodeTextChanged
                    mBindPhoneViewModelSmscodeTextChanged = mBindPhoneViewModel.getSmscodeTextChanged();
                    // read mBindPhoneViewModel.getSmsCodeClick
                    mBindPhoneViewModelGetSmsCodeClick = mBindPhoneViewModel.getGetSmsCodeClick();
                    // read mBindPhoneViewModel.bindPhoneClick
                    mBindPhoneViewModelBindPhoneClick = mBindPhoneViewModel.getBindPhoneClick();
                }
            }
            // 0x1c0 is the view model, invalidate-all and enableGetCode (slot 6).
            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<Boolean> mBindPhoneViewModelEnableGetCode = null;
                if (mBindPhoneViewModel != null) {
                    // read mBindPhoneViewModel.enableGetCode
                    mBindPhoneViewModelEnableGetCode = mBindPhoneViewModel.getEnableGetCode();
                }
                updateLiveDataRegistration(6, mBindPhoneViewModelEnableGetCode);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mBindPhoneViewModel.enableGetCode.getValue())
                    enableGetCode = ViewDataBinding.safeUnbox(mBindPhoneViewModelEnableGetCode != null ? mBindPhoneViewModelEnableGetCode.getValue() : null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(enableGetCode) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // Enabled uses bg_theme_round_5dp. Disabled, or a null value, uses
                // bg_33ffffff_round, the same drawable as an input with no error.
                tvGetSmsCodeBackground = enableGetCode ? AppCompatResources.getDrawable(tvGetSmsCode.getContext(), R.drawable.bg_theme_round_5dp) : AppCompatResources.getDrawable(tvGetSmsCode.getContext(), R.drawable.bg_33ffffff_round);
            }
        }

        // Each apply block uses the same mask as the block that computed its values, so a view is
        // written only when its inputs were recomputed and untouched groups keep their current
        // state.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPhone, etPhoneBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneError, mBindPhoneViewModelPhoneErrorTxtGetValue);
            ViewAdapter.isVisible(this.tvPhoneError, phoneErrorVisible);

        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Phone text is applied only when the phone or the model changes, not when the error
            // text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, mBindPhoneViewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The listeners and click commands are set only on a model change or invalidateAll, so
            // they are not set again on each live data update.
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPhone, mBindPhoneViewModelPhoneTextChanged);
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etPwd, mBindPhoneViewModelSmscodeTextChanged);

            // The bind button (mboundView6) runs bindPhoneClick and tvGetSmsCode runs
            // getSmsCodeClick; both calls pass false as the third argument.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mBindPhoneViewModelBindPhoneClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvGetSmsCode, mBindPhoneViewModelGetSmsCodeClick, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etPwd, etPwdBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeError, mBindPhoneViewModelSmscodeErrorTxtGetValue);
            ViewAdapter.isVisible(this.smsCodeError, smsCodeErrorVisible);

        }
        if ((dirtyFlags & 0x182L) != 0) {

            // etPwd shows the smscode value; its background and error come from the separate 0x188
            // group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, mBindPhoneViewModelSmscodeGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            // The enabled state is set together with the background and text colour, so the bind
            // button's look and clickability always come from the same enableBindPhone value.
            this.mboundView6.setEnabled(enableBindPhone);
            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGetSmsCode, tvGetSmsCodeBackground);
            // The background and enabled state come from enableGetCode, while the button text
            // comes from the separate 0x1a0 group below, so either one can change without
            // recomputing the other.
            this.tvGetSmsCode.setEnabled(enableGetCode);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetSmsCode, mBindPhoneViewModelGetSmsCodeBtnTextGetValue);
        }
    }
}
