/*
 * Gives typed access to the header, the etPwd input and the title view of the activity_set_pwd
 * layout, plus a bindable SetPwdViewModel slot, and provides static factories that inflate the
 * layout or bind a view already inflated from it. Each overload without a component fills in
 * DataBindingUtil's default component and delegates. Wiring the model to the views is left to
 * whatever implements setMSetPwdViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.SetPwdViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until an implementation of setMSetPwdViewModel stores a model; getMSetPwdViewModel only
   * returns it.
   */
  @Bindable
  protected SetPwdViewModel mMSetPwdViewModel;

  protected ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, TextInputEditText etPwd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.etPwd = etPwd;
    this.tvTitle = tvTitle;
  }

  public abstract void setMSetPwdViewModel(@Nullable SetPwdViewModel mSetPwdViewModel);

  @Nullable
  public SetPwdViewModel getMSetPwdViewModel() {
    return mMSetPwdViewModel;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself, for
    // example with Activity.setContentView.
    return ViewDataBinding.<ActivitySetPwdBinding>inflateInternal(inflater, R.layout.activity_set_pwd, null, false, component);
  }

  public static ActivitySetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_set_pwd; the cast narrows the binding that
    // ViewDataBinding.bind builds for that layout id.
    return (ActivitySetPwdBinding)bind(component, view, R.layout.activity_set_pwd);
  }
}
