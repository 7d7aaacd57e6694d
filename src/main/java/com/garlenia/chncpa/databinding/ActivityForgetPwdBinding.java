/*
 * Typed holder for the activity_forget_pwd layout. Its only mapped view is the header
 * ConstraintLayout, and it also has a nullable ForgetPwdViewModel slot that a concrete subclass
 * fills through setMForgetPwdViewModel. The static inflate and bind methods are how instances are
 * made. The component-less forms pass DataBindingUtil's default component to the deprecated forms,
 * which name R.layout.activity_forget_pwd.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @Bindable
  protected com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel mMForgetPwdViewModel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  /**
   * Only one view is passed, so the subclass's mapped slot for clHeader must be handed over here.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
  }

  /**
   * Implemented by the concrete binding, which pairs storing the model with a rebind request.
   */
  public abstract void setMForgetPwdViewModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel mForgetPwdViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.common.viewmodel.ForgetPwdViewModel getMForgetPwdViewModel() {
    return mMForgetPwdViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root. false only applies root's layout params.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id picks both the XML and the binding
    // class.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root is detached and the caller attaches it.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_forget_pwd, using the default component.
   */
  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding finds the binding by layout id, and the cast narrows it to this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
