/*
 * Abstract view-data binding for the item_mybuy_columnlist layout, holding its head image and
 * title views and the column-list item view model that a subclass binds into them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind. Overloads called without a component fill in
 * DataBindingUtil.getDefaultComponent(). The view model is set only through the abstract setter,
 * so the concrete subclass can flag it dirty and schedule a rebind.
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

public abstract class ItemMybuyColumnlistBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written only by the subclass setter; getMItemViewModel returns whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyBuyColumnListItemViewModel mMItemViewModel;

  /**
   * The subclass looks up both views and hands them in here; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected ItemMybuyColumnlistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvTitle = tvTitle;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyColumnListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyBuyColumnListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMybuyColumnlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyColumnlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<ItemMybuyColumnlistBinding>inflateInternal(inflater, R.layout.item_mybuy_columnlist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMybuyColumnlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyColumnlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned view tree is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ItemMybuyColumnlistBinding>inflateInternal(inflater, R.layout.item_mybuy_columnlist, null, false, component);
  }

  public static ItemMybuyColumnlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMybuyColumnlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an inflated item_mybuy_columnlist layout.
    return (ItemMybuyColumnlistBinding)bind(component, view, R.layout.item_mybuy_columnlist);
  }
}
