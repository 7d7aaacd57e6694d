/*
 * Wraps the fm_order_list layout, exposing its SmartRefreshLayout and SwipeRecyclerView and
 * holding a bindable OrderListViewModel. The inflate and bind factories differ only in whether
 * they supply DataBindingUtil's default component themselves. All of them reach ViewDataBinding
 * with R.layout.fm_order_list, so a returned instance always matches that layout. View references
 * are final and set in the constructor. The view model slot is filled afterwards through an
 * abstract setter, and until then the getter returns null.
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

public abstract class FmOrderListBinding extends ViewDataBinding {
  /**
   * Set once from the constructor; callers configuring refresh behaviour can cache this reference
   * safely across the binding's lifetime.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * The list nested with the refresh layout above; final, like every view field in this binding.
   */
  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView mSwipeRecyclerView;

  /**
   * Written by the concrete setter; with no initializer it reads as null before that.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel mMOrderListViewModel;

  protected FmOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout
      , com.yanzhenjie.recyclerview.SwipeRecyclerView mSwipeRecyclerView) {
    // Passes the component, root and local field count straight to ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mSwipeRecyclerView = mSwipeRecyclerView;
  }

  /**
   * Null is allowed; a concrete subclass decides how the change reaches the views.
   */
  public abstract void setMOrderListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel mOrderListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.OrderListViewModel getMOrderListViewModel() {
    return mMOrderListViewModel;
  }

  @NonNull
  public static FmOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not supply one, then uses the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the order list layout under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FmOrderListBinding>inflateInternal(inflater, R.layout.fm_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the caller is responsible for adding the returned root view to a
    // parent.
    return ViewDataBinding.<FmOrderListBinding>inflateInternal(inflater, R.layout.fm_order_list, null, false, component);
  }

  public static FmOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of fm_order_list, otherwise the cast to FmOrderListBinding
    // fails.
    return (FmOrderListBinding)bind(component, view, R.layout.fm_order_list);
  }
}
