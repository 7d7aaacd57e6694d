/*
 * Gives typed access to the single bottom container view of the bottom_vip_view layout and holds a
 * BottomVipViewModel for the layout's expressions. The static inflate methods build a new tree
 * from the layout, while bind wraps one that exists already. In both cases the library creates the
 * concrete subclass, which passes the located view to the protected constructor. The view model is
 * stored through the abstract setter and returned by the getter, null until a value is set.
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

public abstract class BottomVipViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout lyBottom;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel mMBottomVipViewModel;

  /**
   * lyBottom is the one view with a field here; other views in the layout are reached through it
   * or not at all.
   */
  protected BottomVipViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout lyBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyBottom = lyBottom;
  }

  public abstract void setMBottomVipViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel mBottomVipViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel getMBottomVipViewModel() {
    return mMBottomVipViewModel;
  }

  @NonNull
  public static BottomVipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomVipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds this layout directly into that parent.
    return ViewDataBinding.<BottomVipViewBinding>inflateInternal(inflater, R.layout.bottom_vip_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomVipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomVipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent, no layout parameters from one.
    return ViewDataBinding.<BottomVipViewBinding>inflateInternal(inflater, R.layout.bottom_vip_view, null, false, component);
  }

  public static BottomVipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BottomVipViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The bottom_vip_view id selects the binding the library returns for this view, which is then
    // cast to this type.
    return (BottomVipViewBinding)bind(component, view, R.layout.bottom_vip_view);
  }
}
