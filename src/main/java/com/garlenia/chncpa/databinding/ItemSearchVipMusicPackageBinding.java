/*
 * Declares the views and the viewmodel slot for the item_search_vip_music_package layout, plus
 * static factories that produce its binding. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_search_vip_music_package and casts to
 * this type. That cast only holds for a layout whose binding extends this class. Overloads without
 * a component argument pass DataBindingUtil's default component.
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

public abstract class ItemSearchVipMusicPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  /**
   * tvDesc is the only view here with no counterpart among the video-list binding's views.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * The viewmodel type is the same SearchVideoItemViewModel used by the video-list rows. It stays
   * null until a subclass setter stores one.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * Views are matched by argument position, so callers must pass them in exactly this order; each
   * final field is assigned once.
   */
  protected ItemSearchVipMusicPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvDesc, TextView tvLine, TextView tvPrice,
      TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvDesc = tvDesc;
    this.tvLine = tvLine;
    this.tvPrice = tvPrice;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * The setter is abstract, leaving the storing of the viewmodel and the view refresh to the
   * subclass.
   */
  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel mItemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchVipMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchVipMusicPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_vip_music_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchVipMusicPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root comes back unattached.
    return (ItemSearchVipMusicPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_vip_music_package, null, false, component);
  }

  /**
   * Expects a view inflated from item_search_vip_music_package; any other binding type makes the
   * cast below fail.
   */
  public static ItemSearchVipMusicPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVipMusicPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchVipMusicPackageBinding)bind(component, view, R.layout.item_search_vip_music_package);
  }
}
