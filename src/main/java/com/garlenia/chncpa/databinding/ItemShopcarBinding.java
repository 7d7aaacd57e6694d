/*
 * Abstract data binding for the item_shopcar layout: it holds the two image views, ivCheck and
 * ivHeadImg, and the bindable ShopCarItemViewModel. Static factories either inflate that layout or
 * attach to an already inflated view. The overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. Setting the view model is left to the concrete
 * subclass.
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
import com.garlenia.chncpa.ui.mine.viewmodel.ShopCarItemViewModel;

public abstract class ItemShopcarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Written by the subclass's setMItemViewModel and returned by getMItemViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected ShopCarItemViewModel mMItemViewModel;

  protected ItemShopcarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable ShopCarItemViewModel mItemViewModel);

  @Nullable
  public ShopCarItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * root may be null. attachToRoot decides whether the inflated row is added to root or only
   * returned.
   */
  @NonNull
  public static ItemShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_shopcar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row is returned and never attached
   * to anything.
   */
  @Deprecated
  @NonNull
  public static ItemShopcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_shopcar, null, false, component);
  }

  public static ItemShopcarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopcarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the item_shopcar layout on the given view and casts it to this
    // type.
    return (ItemShopcarBinding)bind(component, view, R.layout.item_shopcar);
  }
}
