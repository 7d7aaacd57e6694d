/*
 * Declares the typed handle for the item_all_search_voice_performance layout: five public view
 * fields, one SearchAllTypeItemViewModel variable, and static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setMItemViewModel and the
 * work of pushing values into the views.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemAllSearchVoicePerformanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchAllVoiceTime;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Holds the variable last given to setMItemViewModel; getMItemViewModel returns it unchanged, so
   * it is null until a setter call.
   */
  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * Only stores the views the subclass has already resolved; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemAllSearchVoicePerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvPrice, TextView tvSearchAllVoiceTime,
      TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvPrice = tvPrice;
    this.tvSearchAllVoiceTime = tvSearchAllVoiceTime;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Implementations must store the value and schedule a rebind; null is accepted.
   */
  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attachToRoot pass through unchanged, so the caller decides whether the
    // row is added to the parent.
    return ViewDataBinding.<ItemAllSearchVoicePerformanceBinding>inflateInternal(inflater, R.layout.item_all_search_voice_performance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root starts detached.
    return ViewDataBinding.<ItemAllSearchVoicePerformanceBinding>inflateInternal(inflater, R.layout.item_all_search_voice_performance, null, false, component);
  }

  /**
   * Fills in the default component and delegates to the two-argument bind.
   */
  public static ItemAllSearchVoicePerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchVoicePerformanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of item_all_search_voice_performance, because the result
    // is cast to this type.
    return (ItemAllSearchVoicePerformanceBinding)bind(component, view, R.layout.item_all_search_voice_performance);
  }
}
