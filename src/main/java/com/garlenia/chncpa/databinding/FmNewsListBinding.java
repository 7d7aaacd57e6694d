/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fm_news_list layout as final fields and
 * carries a bindable NewsListViewModel slot. Callers obtain an instance from one of the static
 * factories. The overloads without a component use DataBindingUtil's default component and forward
 * to ones that take it as a plain Object. Those call inflateInternal or bind with
 * R.layout.fm_news_list, so the layout id and the returned type always belong together.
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

public abstract class FmNewsListBinding extends ViewDataBinding {
  /**
   * Despite its name this holds a RecyclerView; it is set once from the constructor argument.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  /**
   * The refresh container, also fixed at construction, so listeners attached through it stay on
   * the same view for the binding's life.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Left null until a subclass setter runs; the getter exposes it without a copy.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel mMNewsListViewModel;

  protected FmNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView mScrollView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Abstract so the concrete binding can store the view model and mark itself for rebinding; null
   * clears the slot.
   */
  public abstract void setMNewsListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel mNewsListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel getMNewsListViewModel() {
    return mMNewsListViewModel;
  }

  @NonNull
  public static FmNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fm_news_list and returns its binding typed as
    // FmNewsListBinding; root and attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.<FmNewsListBinding>inflateInternal(inflater, R.layout.fm_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FmNewsListBinding>inflateInternal(inflater, R.layout.fm_news_list, null, false, component);
  }

  public static FmNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only if the view is the root of fm_news_list; a view from another layout
    // would fail here.
    return (FmNewsListBinding)bind(component, view, R.layout.fm_news_list);
  }
}
