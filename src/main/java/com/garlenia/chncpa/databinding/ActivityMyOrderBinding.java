/*
 * Presents the header, title, CnpaMagicIndicator and ViewPager of activity_my_order as final
 * fields and keeps a MyOrderViewModel for a subclass to bind. Instances are produced by the static
 * inflate overloads, which inflate R.layout.activity_my_order, or by bind, which adopts views
 * already inflated from it. The overloads without a component supply DataBindingUtil's default and
 * delegate onward. The constructor fixes the views. The model is changed only through the abstract
 * setter, which leaves rebinding to the subclass.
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

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Null until a model is set. getMMyOrderViewModel returns it directly, so callers must allow for
   * null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyOrderViewModel mMMyOrderViewModel;

  /**
   * The subclass supplies the views in header, indicator, title, ViewPager order, and each is
   * stored once in its final field.
   */
  protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator
      , android.widget.TextView tvTitle
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setMMyOrderViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyOrderViewModel mMyOrderViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyOrderViewModel getMMyOrderViewModel() {
    return mMMyOrderViewModel;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. With false, root serves only to supply layout
    // parameters.
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the new tree is returned on its own for the caller to place.
    return ViewDataBinding.<ActivityMyOrderBinding>inflateInternal(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from activity_my_order, or the cast of the returned binding fails.
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
