/*
 * Declares the view handle and bindable item view model for the news search-result row, and the
 * static ways to create one. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. That twin inflates or binds layout item_all_search_news
 * through ViewDataBinding, while the concrete subclass does the value binding once
 * setMItemViewModel is called.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemAllSearchNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the news subclass
   * passes 0.
   */
  protected ItemAllSearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mMItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllSearchNewsBinding>inflateInternal(inflater, R.layout.item_all_search_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemAllSearchNewsBinding>inflateInternal(inflater, R.layout.item_all_search_news, null, false, component);
  }

  @NonNull
  public static ItemAllSearchNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAllSearchNewsBinding)bind(component, view, R.layout.item_all_search_news);
  }
}
