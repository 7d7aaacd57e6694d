/*
 * Gives typed access to the views of the item_search_voice_performance_list layout and to the
 * SearchVideoItemViewModel shown in it; the list row has the same five named views as the single
 * row, with its count text exposed as tvSearchAllVoiceListTime. A subclass implements
 * setMItemViewModel and fills the views, while the static factories either inflate the layout,
 * attached to a parent or detached, or wrap a view that already exists.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;

public abstract class ItemSearchVoicePerformanceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchAllVoiceListTime;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Null until a view model is set; the getter returns it unchanged.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * Only stores the views handed over by the subclass; the local field count goes to
   * ViewDataBinding as given.
   */
  protected ItemSearchVoicePerformanceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvPrice,
      TextView tvSearchAllVoiceListTime, TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvPrice = tvPrice;
    this.tvSearchAllVoiceListTime = tvSearchAllVoiceListTime;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel mItemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * Delegates with the default component, so callers need not pass one.
   */
  @NonNull
  public static ItemSearchVoicePerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; attachToRoot false returns the row without adding it to root.
   */
  @NonNull
  @Deprecated
  public static ItemSearchVoicePerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVoicePerformanceListBinding>inflateInternal(inflater, R.layout.item_search_voice_performance_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which suits views created before being placed in a list.
   */
  @NonNull
  public static ItemSearchVoicePerformanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVoicePerformanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVoicePerformanceListBinding>inflateInternal(inflater, R.layout.item_search_voice_performance_list, null, false, component);
  }

  /**
   * Expects a view built from item_search_voice_performance_list, or the cast fails.
   */
  public static ItemSearchVoicePerformanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVoicePerformanceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchVoicePerformanceListBinding)bind(component, view, R.layout.item_search_voice_performance_list);
  }
}
