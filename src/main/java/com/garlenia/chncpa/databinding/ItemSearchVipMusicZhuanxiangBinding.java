/*
 * Binds one row of the item_search_vip_music_zhuanxiang layout to a SearchVipZoneItemViewModel,
 * exposing the image, description and price views as fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and both bind overloads attach to an
 * already inflated view; the overloads without a component use DataBindingUtil's default. The
 * subclass passes the mapped views into the protected constructor and implements
 * setMItemViewModel, whose stored value getMItemViewModel returns.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchVipZoneItemViewModel;

public abstract class ItemSearchVipMusicZhuanxiangBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stays null until setMItemViewModel is called; getMItemViewModel returns it, and the subclass
   * reads it each time bindings run.
   */
  @Bindable
  protected SearchVipZoneItemViewModel mMItemViewModel;

  protected ItemSearchVipMusicZhuanxiangBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvDesc, TextView tvPrice) {
    // The count is the number of observable local fields the base class tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views update
   * on the next binding pass rather than during this call.
   */
  public abstract void setMItemViewModel(@Nullable SearchVipZoneItemViewModel mItemViewModel);

  @Nullable
  public SearchVipZoneItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchVipMusicZhuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicZhuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVipMusicZhuanxiangBinding>inflateInternal(inflater, R.layout.item_search_vip_music_zhuanxiang, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchVipMusicZhuanxiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicZhuanxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated row has no parent and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemSearchVipMusicZhuanxiangBinding>inflateInternal(inflater, R.layout.item_search_vip_music_zhuanxiang, null, false, component);
  }

  public static ItemSearchVipMusicZhuanxiangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVipMusicZhuanxiangBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the given
    // layout id.
    return (ItemSearchVipMusicZhuanxiangBinding)bind(component, view, R.layout.item_search_vip_music_zhuanxiang);
  }
}
