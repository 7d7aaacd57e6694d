/*
 * Declares the binding for the item_banner layout: public final references to an image view, a
 * scale layout and two text views, with no bindable variable. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with that layout id, and the
 * ones without a component pass DataBindingUtil.getDefaultComponent(). The views are set once in
 * the protected constructor, which a subclass calls with the views it located.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final com.km.kmbaselib.widget.ScaleLayout slRoot;

  @NonNull
  public final android.widget.TextView tvTishi;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivImg
      , com.km.kmbaselib.widget.ScaleLayout slRoot
      , android.widget.TextView tvTishi
      , android.widget.TextView tvTitle) {
    // The local field count is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.slRoot = slRoot;
    this.tvTishi = tvTishi;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the result is not added
    // to it.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root are not applied at inflation.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_banner resolving to a binding of this class.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
