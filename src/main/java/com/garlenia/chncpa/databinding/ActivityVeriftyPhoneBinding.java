/*
 * Holds references to the views of the phone-verification layout and to the view model bound to
 * it, and builds the binding either by inflating R.layout.activity_verifty_phone or by wrapping a
 * view already inflated from it. The subclass supplies the setter, which stores the view model and
 * schedules a rebind. The getter here only reads back what was stored. Each inflate or bind
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the overload that takes one.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.VeriftyPhoneViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityVeriftyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvGetsmscode;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written by the subclass's setter and read by the getter below. It stays null until a view
     * model is set, and becomes null again if null is passed in.
     */
    @Bindable
    protected VeriftyPhoneViewModel mMVeriftyPhoneViewModel;

    /**
     * Receives views the subclass has already located. _localFieldCount tells the base class how
     * many observable sources it may track for this binding.
     */
    protected ActivityVeriftyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clHeader, EditText etPhone, EditText etPwd, ImageView ivLogo,
        TextView tvGetsmscode, TextView tvLogin, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.ivLogo = ivLogo;
        this.tvGetsmscode = tvGetsmscode;
        this.tvLogin = tvLogin;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the argument in mMVeriftyPhoneViewModel so that the getter
     * returns it.
     */
    public abstract void setMVeriftyPhoneViewModel(@Nullable VeriftyPhoneViewModel MVeriftyPhoneViewModel);

    @Nullable
    public VeriftyPhoneViewModel getMVeriftyPhoneViewModel() {
        return mMVeriftyPhoneViewModel;
    }

    @NonNull
    public static ActivityVeriftyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVeriftyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated views
        // are not added to it.
        return ViewDataBinding.<ActivityVeriftyPhoneBinding>inflateInternal(inflater, R.layout.activity_verifty_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVeriftyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVeriftyPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent-derived layout parameters until
        // a container adds it.
        return ViewDataBinding.<ActivityVeriftyPhoneBinding>inflateInternal(inflater, R.layout.activity_verifty_phone, null, false, component);
    }

    public static ActivityVeriftyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVeriftyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.activity_verifty_phone. The layout
        // id is what lets the library choose the matching binding class.
        return (ActivityVeriftyPhoneBinding)bind(component, view, R.layout.activity_verifty_phone);
    }
}
