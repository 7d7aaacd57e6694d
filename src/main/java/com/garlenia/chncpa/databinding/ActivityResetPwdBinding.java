/*
 * Declares the typed binding for the activity_reset_pwd layout. It holds the layout's id'd views
 * and a bindable ResetPwdViewModel, and leaves the model setter to a concrete subclass. The static
 * inflate and bind methods give the layout id to ViewDataBinding, which builds that subclass and
 * wires the views through the protected constructor.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.ResetPwdViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityResetPwdBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setMResetPwdViewModel, and null until then.
     * getMResetPwdViewModel returns it.
     */
    @Bindable
    protected ResetPwdViewModel mMResetPwdViewModel;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextInputEditText etPwd;

    @NonNull
    public final EditText smsPhone;

    @NonNull
    public final TextView tvGetsmscode;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the concrete binding tracks. The views
     * come in already found from the inflated layout.
     */
    protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHeader, EditText etPhone, TextInputEditText etPwd, EditText smsPhone, TextView tvGetsmscode, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.etPhone = etPhone;
        this.etPwd = etPwd;
        this.smsPhone = smsPhone;
        this.tvGetsmscode = tvGetsmscode;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model and schedules a rebind of the views that depend on it.
     */
    public abstract void setMResetPwdViewModel(@Nullable ResetPwdViewModel mResetPwdViewModel);

    @Nullable
    public ResetPwdViewModel getMResetPwdViewModel() {
        return mMResetPwdViewModel;
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_reset_pwd and returns its binding. If the layout does not produce this
     * binding type, the cast fails.
     */
    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller adds the root view itself.
     */
    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
    }
    /**
     * Binds a view that is already inflated from activity_reset_pwd, using the default component.
     */
    public static ActivityResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id lets ViewDataBinding check the view and create the matching binding class.
     */
    @Deprecated
    public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
    }
}
