/*
 * Declares the typed binding for the item_search_vip_music_service layout, with four public view
 * fields, the @Bindable view model slot, and static inflate and bind factories that all resolve to
 * that one layout id. inflateInternal and bind build the concrete subclass, and callers then set
 * the model through the abstract setMItemViewModel, which that subclass implements.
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

public abstract class ItemSearchVipMusicServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Held here but written only by the subclass setter; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * The views arrive already resolved from the subclass's mapped array, and this constructor only
   * stores them.
   */
  protected ItemSearchVipMusicServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvPrice, TextView tvVipFlag,
      TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvPrice = tvPrice;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel itemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * Uses the app-wide default component; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static ItemSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVipMusicServiceBinding>inflateInternal(inflater, R.layout.item_search_vip_music_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params apply.
   */
  @NonNull
  public static ItemSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipMusicServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVipMusicServiceBinding>inflateInternal(inflater, R.layout.item_search_vip_music_service, null, false, component);
  }

  /**
   * The cast assumes view is the root of item_search_vip_music_service.
   */
  public static ItemSearchVipMusicServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVipMusicServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchVipMusicServiceBinding)bind(component, view, R.layout.item_search_vip_music_service);
  }
}
