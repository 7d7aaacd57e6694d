/*
 * Gives typed access to the views of the activity_bind_phone layout, which include two EditText
 * inputs, several TextViews, a logo and a header. It also holds one BindPhoneViewModel variable.
 * The static inflate and bind methods all end in ViewDataBinding with this layout's resource id,
 * and DataBindingUtil's default component is used when none is passed. The view references are
 * fixed at construction, and the model field changes only through the subclass's setter.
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
import com.garlenia.chncpa.ui.common.viewmodel.BindPhoneViewModel;

/**
 * Abstract because assigning the model and refreshing the views are done in a concrete subclass.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindPhoneTipTxt;

  @NonNull
  public final TextView bindPhoneTxt;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView smsCodeError;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvPhoneError;

  @Bindable
  protected BindPhoneViewModel mMBindPhoneViewModel;

  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindPhoneTipTxt, TextView bindPhoneTxt, ConstraintLayout clHeader, EditText etPhone,
      EditText etPwd, ImageView logo, TextView smsCodeError, TextView tvGetSmsCode,
      TextView tvPhoneError) {
    // The superclass must receive the component, root and observed-field count before the nine
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneTipTxt = bindPhoneTipTxt;
    this.bindPhoneTxt = bindPhoneTxt;
    this.clHeader = clHeader;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.logo = logo;
    this.smsCodeError = smsCodeError;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhoneError = tvPhoneError;
  }

  /**
   * A subclass supplies the body, and the annotation allows null.
   */
  public abstract void setMBindPhoneViewModel(@Nullable BindPhoneViewModel mBindPhoneViewModel);

  @Nullable
  public BindPhoneViewModel getMBindPhoneViewModel() {
    return mMBindPhoneViewModel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root; with false, root at most lends layout
    // parameters.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from the base bind to this layout's type.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
