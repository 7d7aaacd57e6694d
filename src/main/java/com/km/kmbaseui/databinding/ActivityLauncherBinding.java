/*
 * Abstract binding for the activity_launcher layout, exposing a Banner, an ImageView and a
 * LauncherViewModel variable, while ActivityLauncherBindingImpl does the binding work. The inflate
 * overloads inflate the layout and create the binding together through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.km.kmbaseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.km.kmbaseui.R;
import com.km.kmbaseui.viewmodel.LauncherViewModel;
import com.youth.banner.Banner;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * ivAd is reached by its view id only; no binding expression writes to it.
   */
  @NonNull
  public final ImageView ivAd;

  /**
   * Set through the subclass setter, which fires notifyPropertyChanged with BR.mLauncherViewModel.
   */
  @Bindable
  protected LauncherViewModel mMLauncherViewModel;

  /**
   * _localFieldCount is 2 from ActivityLauncherBindingImpl, one per observed LiveData.
   */
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivAd = ivAd;
  }

  public abstract void setMLauncherViewModel(@Nullable LauncherViewModel MLauncherViewModel);

  @Nullable
  public LauncherViewModel getMLauncherViewModel() {
    return mMLauncherViewModel;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the root view.
    return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved through the data binding mapper, which throws if the view's tag is not the
    // activity_launcher one.
    return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
  }
}
