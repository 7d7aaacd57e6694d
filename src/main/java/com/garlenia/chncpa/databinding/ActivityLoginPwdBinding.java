/*
 * Holds the view references and the view-model slot for the password login layout,
 * activity_login_pwd, and offers inflate and bind factories for it. The overloads without a
 * component use the default component, and every inflate path reaches inflateInternal with this
 * layout id. A concrete subclass implements setMLoginPwdViewModel to fill the field that the
 * getter returns.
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
import com.garlenia.chncpa.ui.common.viewmodel.LoginPwdViewModel;

public abstract class ActivityLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is null until the subclass setter stores a model, so callers of the getter must handle
   * null.
   */
  @Bindable
  protected LoginPwdViewModel mMLoginPwdViewModel;

  /**
   * The six views arrive already resolved by the caller and are kept in final fields.
   * _localFieldCount goes straight to the superclass.
   */
  protected ActivityLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, EditText etPhone, ImageView ivLogo, TextView tvLogin,
      TextView tvLoginCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.tvLogin = tvLogin;
    this.tvLoginCode = tvLoginCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setMLoginPwdViewModel(@Nullable LoginPwdViewModel mMLoginPwdViewModel);

  @Nullable
  public LoginPwdViewModel getMLoginPwdViewModel() {
    return mMLoginPwdViewModel;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument form with the default component. That form inflates
    // with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPwdBinding>inflateInternal(inflater, R.layout.activity_login_pwd, null, false, component);
  }

  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for the view's layout is of this type, so the
    // view must come from activity_login_pwd.
    return (ActivityLoginPwdBinding)bind(component, view, R.layout.activity_login_pwd);
  }
}
