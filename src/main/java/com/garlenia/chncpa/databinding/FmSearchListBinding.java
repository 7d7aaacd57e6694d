/*
 * Provides typed references to the fm_search_list layout: a LabelsView, a LinearLayout for search
 * history, a RecyclerView and a SmartRefreshLayout. It also holds one bindable
 * SearchListViewModel. Static factories inflate the layout or bind an existing view, all passing
 * R.layout.fm_search_list to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil's default component and forward to those that take one. Views are fixed in the
 * constructor, while the view model is attached later through the abstract setter.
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

public abstract class FmSearchListBinding extends ViewDataBinding {
  /**
   * The custom LabelsView from the app's widget package, stored once and never reassigned.
   */
  @NonNull
  public final com.garlenia.chncpa.widget.LabelsView btnLabels;

  /**
   * History container, final; code that shows or hides it always acts on this same view.
   */
  @NonNull
  public final android.widget.LinearLayout lySearchHistory;

  /**
   * Holds a RecyclerView despite the ScrollView name, set from the constructor argument of that
   * name.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  /**
   * Refresh wrapper for the list, fixed at construction like the other view fields.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Null until a setter runs; the getter returns the stored reference unchanged.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel mMSearchListViewModel;

  /**
   * Four views arrive in declaration order, and each is stored in the field with the matching name
   * after the base constructor runs.
   */
  protected FmSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.garlenia.chncpa.widget.LabelsView btnLabels
      , android.widget.LinearLayout lySearchHistory
      , androidx.recyclerview.widget.RecyclerView mScrollView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLabels = btnLabels;
    this.lySearchHistory = lySearchHistory;
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Null is permitted; the concrete binding decides how assigning the model reaches the views.
   */
  public abstract void setMSearchListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel mSearchListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SearchListViewModel getMSearchListViewModel() {
    return mMSearchListViewModel;
  }

  @NonNull
  public static FmSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, then inflates under root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fm_search_list and casts the result to this binding type.
    return ViewDataBinding.<FmSearchListBinding>inflateInternal(inflater, R.layout.fm_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the delegate below returns an unattached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no layout parameters come from a parent.
    return ViewDataBinding.<FmSearchListBinding>inflateInternal(inflater, R.layout.fm_search_list, null, false, component);
  }

  public static FmSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Accepts only the root view of fm_search_list; a view from another layout fails the cast.
    return (FmSearchListBinding)bind(component, view, R.layout.fm_search_list);
  }
}
