/*
 * Abstract binding for item_relate_video that carries only the RelateVideoItemViewModel slot and
 * no public view fields. The inflate overloads resolve to ViewDataBinding.inflateInternal and the
 * bind overloads to ViewDataBinding.bind, both keyed by this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The runtime supplies
 * the concrete subclass that implements the setter.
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

public abstract class ItemRelateVideoBinding extends ViewDataBinding {
  /**
   * The last value given to the subclass setter, read back by getMItemViewModel; null until set.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.RelateVideoItemViewModel mMItemViewModel;

  /**
   * No views are passed in, so callers reach this layout's views only through getRoot().
   */
  protected ItemRelateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.RelateVideoItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.RelateVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemRelateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRelateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<ItemRelateVideoBinding>inflateInternal(inflater, R.layout.item_relate_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRelateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemRelateVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view comes back detached.
    return ViewDataBinding.<ItemRelateVideoBinding>inflateInternal(inflater, R.layout.item_relate_video, null, false, component);
  }

  public static ItemRelateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemRelateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_relate_video for the cast to this type to
    // hold.
    return (ItemRelateVideoBinding)bind(component, view, R.layout.item_relate_video);
  }
}
