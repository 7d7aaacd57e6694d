/*
 * Declares the binding for the activity_app_my_no_sale layout, holding final references to a
 * header ConstraintLayout, a RecyclerView, a title TextView and a WebView. It also holds a
 * bindable MySaleNoViewModel whose setter a concrete subclass must provide. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleNoViewModel;

public abstract class ActivityAppMyNoSaleBinding extends ViewDataBinding {
  /**
   * Subclass implementations of the abstract setter assign this field. The getter returns it as
   * is, so it is null until a model is set.
   */
  @Bindable
  protected MySaleNoViewModel mMMySaleViewModel;

  public final ConstraintLayout clHeader;

  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  public final TextView tvTitle;

  public final android.webkit.WebView webView;

  /**
   * The view arguments are stored without checks, so a subclass must pass them in this order.
   */
  protected ActivityAppMyNoSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, androidx.recyclerview.widget.RecyclerView mScrollView,
      TextView tvTitle, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.mScrollView = mScrollView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  public abstract void setMMySaleViewModel(MySaleNoViewModel mMySaleViewModel);

  public MySaleNoViewModel getMMySaleViewModel() {
    return mMMySaleViewModel;
  }

  public static ActivityAppMyNoSaleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppMyNoSaleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the fixed layout resource and returns the binding typed as this class.
    return ViewDataBinding.<ActivityAppMyNoSaleBinding>inflateInternal(inflater, R.layout.activity_app_my_no_sale, root, attachToRoot, component);
  }

  public static ActivityAppMyNoSaleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppMyNoSaleBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the inflated root is attached nowhere, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityAppMyNoSaleBinding>inflateInternal(inflater, R.layout.activity_app_my_no_sale, null, false, component);
  }

  public static ActivityAppMyNoSaleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppMyNoSaleBinding bind(View view, Object component) {
    // The cast assumes the view came from activity_app_my_no_sale.
    return (ActivityAppMyNoSaleBinding)bind(component, view, R.layout.activity_app_my_no_sale);
  }
}
