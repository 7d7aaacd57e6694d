/*
 * Declares the typed binding for the fragment_my_exchange_list layout. It holds the layout's
 * RecyclerView and SmartRefreshLayout and stores a MyExchangeListViewModel, which subclasses must
 * set through setMMyExchangeListVM. Static factories either inflate the layout or bind an existing
 * view. Overloads without a binding component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyExchangeListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView mScrollView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Read by getMMyExchangeListVM and may be null; the abstract setter is left to the subclass.
   */
  @Bindable
  protected MyExchangeListViewModel mMMyExchangeListVM;
  protected FragmentMyExchangeListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView scrollView
      , SmartRefreshLayout smartRefreshLayout
      ) {
    // _localFieldCount tells the base class how many observer slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = scrollView;
    this.mSmartRefreshLayout = smartRefreshLayout;
  }

  @Nullable
  public MyExchangeListViewModel getMMyExchangeListVM() {
    return mMMyExchangeListVM;
  }

  public abstract void setMMyExchangeListVM(@Nullable MyExchangeListViewModel mMMyExchangeListVM);
  @NonNull
  public static FragmentMyExchangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyExchangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root.
    return ViewDataBinding.<FragmentMyExchangeListBinding>inflateInternal(inflater, R.layout.fragment_my_exchange_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMyExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyExchangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentMyExchangeListBinding>inflateInternal(inflater, R.layout.fragment_my_exchange_list, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentMyExchangeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyExchangeListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of a fragment_my_exchange_list layout.
    return (FragmentMyExchangeListBinding)bind(bindingComponent, view, R.layout.fragment_my_exchange_list);
  }
}
