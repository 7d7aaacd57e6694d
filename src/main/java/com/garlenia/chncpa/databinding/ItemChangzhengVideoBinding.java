/*
 * Declares the binding for the item_changzheng_video layout: three image views as public final
 * fields and a protected bindable slot for a ChangzhengChildViewModel. The setter is abstract, so
 * a subclass stores the model, and the getter returns that field, which is null until something is
 * set. All inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * item_changzheng_video, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChangzhengVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCollectVideo;

  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.ImageView ivVideoShare;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel mMItemViewModel;

  protected ItemChangzhengVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivCollectVideo
      , android.widget.ImageView ivHeadImg
      , android.widget.ImageView ivVideoShare) {
    // The local field count passes straight to ViewDataBinding, and the three views are fixed
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollectVideo = ivCollectVideo;
    this.ivHeadImg = ivHeadImg;
    this.ivVideoShare = ivVideoShare;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.ChangzhengChildViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemChangzhengVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChangzhengVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent gives only layout params and the root is returned
    // unattached.
    return ViewDataBinding.<ItemChangzhengVideoBinding>inflateInternal(inflater, R.layout.item_changzheng_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangzhengVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChangzhengVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root are ignored at inflation.
    return ViewDataBinding.<ItemChangzhengVideoBinding>inflateInternal(inflater, R.layout.item_changzheng_video, null, false, component);
  }

  public static ItemChangzhengVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChangzhengVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_changzheng_video resolving to this binding class.
    return (ItemChangzhengVideoBinding)bind(component, view, R.layout.item_changzheng_video);
  }
}
