/*
 * Gives typed access to the views of the item_search_voice_performance layout and to the
 * SearchVideoItemViewModel it displays, while the writing of values into those views is left to a
 * subclass that implements setMItemViewModel. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, either under a parent or detached, and bind wraps a view that
 * was already inflated from the same layout.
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

public abstract class ItemSearchVoicePerformanceBinding extends ViewDataBinding {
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
   * Stays null until setMItemViewModel runs; getMItemViewModel hands it back unchanged.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * Takes views that the subclass has already located, so each public field holds exactly the view
   * passed in here.
   */
  protected ItemSearchVoicePerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvPrice, TextView tvSearchAllVoiceTime,
      TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvPrice = tvPrice;
    this.tvSearchAllVoiceTime = tvSearchAllVoiceTime;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel mItemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root or
   * only takes its layout params.
   */
  @NonNull
  public static ItemSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVoicePerformanceBinding>inflateInternal(inflater, R.layout.item_search_voice_performance, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the row comes back detached.
   */
  @NonNull
  public static ItemSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVoicePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVoicePerformanceBinding>inflateInternal(inflater, R.layout.item_search_voice_performance, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from item_search_voice_performance.
   */
  public static ItemSearchVoicePerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVoicePerformanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchVoicePerformanceBinding)bind(component, view, R.layout.item_search_voice_performance);
  }
}
