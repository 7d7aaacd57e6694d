/*
 * Gives an activity typed handles on the activity_my_exchange layout, namely a bar view, a
 * MagicIndicator and a ViewPager, plus a MyExchangeViewModel reference. inflate builds the tree
 * from the layout, while bind wraps a tree that already exists. Both end in ViewDataBinding calls
 * keyed by R.layout.activity_my_exchange. The views are captured in the constructor and never
 * reassigned. The model moves only through the abstract setter and the matching getter.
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

public abstract class ActivityMyExchangeBinding extends ViewDataBinding {
  @NonNull
  public final View barMyExchange;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicatorMyExchange;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpMyExchange;

  /**
   * Stays null until setMMyExchangeViewModel assigns it. The getter performs no null check.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel mMMyExchangeViewModel;

  /**
   * The bar is typed as a plain View, so callers needing a specific widget type must cast it
   * themselves.
   */
  protected ActivityMyExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View barMyExchange, net.lucode.hackware.magicindicator.MagicIndicator indicatorMyExchange
      , androidx.viewpager.widget.ViewPager vpMyExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barMyExchange = barMyExchange;
    this.indicatorMyExchange = indicatorMyExchange;
    this.vpMyExchange = vpMyExchange;
  }

  public abstract void setMMyExchangeViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel mMyExchangeViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel getMMyExchangeViewModel() {
    return mMMyExchangeViewModel;
  }

  @NonNull
  public static ActivityMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for the layout, optionally attached to root when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityMyExchangeBinding>inflateInternal(inflater, R.layout.activity_my_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Both the parent and the attachment are left off. The result must still be added to a
    // container before it is shown.
    return ViewDataBinding.<ActivityMyExchangeBinding>inflateInternal(inflater, R.layout.activity_my_exchange, null, false, component);
  }

  public static ActivityMyExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for activity_my_exchange. The view must come from that layout.
    return (ActivityMyExchangeBinding)bind(component, view, R.layout.activity_my_exchange);
  }
}
