/*
 * Declares the typed binding for the pay-goods row. It exposes the head image as ivHeadImg, holds
 * the bindable PayGoodsItemViewModel, and provides static factories that inflate or bind the
 * item_paygoods layout. The plain factories pass DataBindingUtil's default component to the
 * deprecated overloads. The subclass supplies setMItemViewModel and fills the views.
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
import com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel;

public abstract class ItemPaygoodsBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's view array, and the only view this type
   * exposes publicly.
   */
  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Written by the subclass's setter; it is null until a view model is set.
   */
  @Bindable
  protected PayGoodsItemViewModel mMItemViewModel;

  protected ItemPaygoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable PayGoodsItemViewModel mItemViewModel);

  @Nullable
  public PayGoodsItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemPaygoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the row unattached, and root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaygoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaygoodsBinding>inflateInternal(inflater, R.layout.item_paygoods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaygoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaygoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemPaygoodsBinding>inflateInternal(inflater, R.layout.item_paygoods, null, false, component);
  }

  public static ItemPaygoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaygoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_paygoods layout for this cast to hold.
    return (ItemPaygoodsBinding)bind(component, view, R.layout.item_paygoods);
  }
}
