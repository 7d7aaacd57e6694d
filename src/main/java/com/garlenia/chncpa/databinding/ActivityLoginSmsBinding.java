/*
 * Declares the abstract binding for the SMS-login layout. Its constructor stores twelve view
 * references supplied by a subclass, and two @Bindable fields hold a ThirdLoginViewModel and a
 * LoginSmsViewModel. Static inflate and bind methods create the binding for
 * R.layout.activity_login_sms. The setters are abstract, so storing a view model and refreshing
 * views fall to the subclass; the getters only return the stored fields, which stay null unless
 * set.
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
import com.garlenia.chncpa.ui.common.viewmodel.LoginSmsViewModel;

public abstract class ActivityLoginSmsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView piccode;

  @NonNull
  public final TextView tvGetsmscode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout wxLogin;

  @Bindable
  protected com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel mMThirdLoginViewModel;

  @Bindable
  protected LoginSmsViewModel mMLoginSmsViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observer slots.
   * The view arguments are stored unchanged.
   */
  protected ActivityLoginSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clContent, ConstraintLayout clHeader, EditText etPhone,
      EditText etPicPwd, EditText etPwd, ImageView ivLogo, TextView piccode, TextView tvGetsmscode,
      TextView tvLogin, TextView tvRegister, TextView tvTitle, android.widget.LinearLayout wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clHeader = clHeader;
    this.etPhone = etPhone;
    this.etPicPwd = etPicPwd;
    this.etPwd = etPwd;
    this.ivLogo = ivLogo;
    this.piccode = piccode;
    this.tvGetsmscode = tvGetsmscode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.wxLogin = wxLogin;
  }

  public abstract void setMThirdLoginViewModel(
      @Nullable com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel mThirdLoginViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.common.viewmodel.ThirdLoginViewModel getMThirdLoginViewModel() {
    return mMThirdLoginViewModel;
  }

  public abstract void setMLoginSmsViewModel(@Nullable LoginSmsViewModel MLoginSmsViewModel);

  @Nullable
  public LoginSmsViewModel getMLoginSmsViewModel() {
    return mMLoginSmsViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot is passed through, so with false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginSmsBinding>inflateInternal(inflater, R.layout.activity_login_sms, null, false, component);
  }

  /**
   * bind casts its result to this type, so the view must be the root of an activity_login_sms
   * layout.
   */
  public static ActivityLoginSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginSmsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginSmsBinding)bind(component, view, R.layout.activity_login_sms);
  }
}
