/*
 * Abstract binding for item_mybuy_musicpackagelist that exposes no views as public fields, only a
 * slot for the music-package list-item view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is supplied wherever the caller
 * gives no component. The data-binding runtime returns the concrete subclass, which implements the
 * setter.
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

public abstract class ItemMybuyMusicpackagelistBinding extends ViewDataBinding {
  /**
   * Holds the last view model passed to the subclass setter, or null until one is set.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel mMItemViewModel;

  /**
   * No view arguments are taken, so callers reach this layout's views only through getRoot().
   */
  protected ItemMybuyMusicpackagelistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMybuyMusicpackagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyMusicpackagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view even when attachToRoot is false;
    // attachToRoot decides whether the view is also added to root.
    return ViewDataBinding.<ItemMybuyMusicpackagelistBinding>inflateInternal(inflater, R.layout.item_mybuy_musicpackagelist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMybuyMusicpackagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyMusicpackagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached and has no parent layout
    // params.
    return ViewDataBinding.<ItemMybuyMusicpackagelistBinding>inflateInternal(inflater, R.layout.item_mybuy_musicpackagelist, null, false, component);
  }

  public static ItemMybuyMusicpackagelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMybuyMusicpackagelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an inflated item_mybuy_musicpackagelist layout.
    return (ItemMybuyMusicpackagelistBinding)bind(component, view, R.layout.item_mybuy_musicpackagelist);
  }
}
