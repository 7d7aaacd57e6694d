/*
 * Binding base for the activity_app_setting layout: it holds the header, the push switch and two
 * text views, plus the settings view model. The views come already cast from a subclass's
 * constructor, and the subclass implements the setter. All static factories pass
 * R.layout.activity_app_setting to inflateInternal or bind. The overloads with no component
 * argument supply DataBindingUtil's default component.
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

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchPush;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Nothing in this class writes this field, so it is null until a subclass sets it.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel mMAppSettingViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The four
   * views are stored as they arrive.
   */
  protected ActivityAppSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , androidx.appcompat.widget.SwitchCompat switchPush
      , android.widget.TextView tvLogin
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.switchPush = switchPush;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding implements this setter.
   */
  public abstract void setMAppSettingViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel mAppSettingViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.AppSettingViewModel getMAppSettingViewModel() {
    return mMAppSettingViewModel;
  }

  /**
   * As with LayoutInflater.inflate, root gives the layout params, and the result is attached only
   * if attachToRoot is true.
   */
  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that DataBindingUtil maps to activity_app_setting, typed as
    // this base class.
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No container is given, so the view is returned unattached.
    return ViewDataBinding.<ActivityAppSettingBinding>inflateInternal(inflater, R.layout.activity_app_setting, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_app_setting layout.
   */
  public static ActivityAppSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAppSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind finds the binding by layout id, and the cast narrows it to this type.
    return (ActivityAppSettingBinding)bind(component, view, R.layout.activity_app_setting);
  }
}
