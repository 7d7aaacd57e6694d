/*
 * Declares the typed binding for the item_search_vip_single_music layout, exposing only the head
 * image view and the @Bindable view model slot. Its static inflate and bind overloads all point at
 * that layout id and return the concrete subclass, on which callers set the model through
 * setMItemViewModel.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;

public abstract class ItemSearchVipSingleMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Written by the subclass setter; null is a valid value.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * ivHeadImg comes from the subclass, which finds it by its view id.
   */
  protected ItemSearchVipSingleMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel itemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * With attachToRoot false, the view is returned unattached but still gets layout params from
   * root.
   */
  @NonNull
  public static ItemSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVipSingleMusicBinding>inflateInternal(inflater, R.layout.item_search_vip_single_music, root, attachToRoot, component);
  }

  /**
   * No parent is given, so no parent layout params apply.
   */
  @NonNull
  public static ItemSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVipSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVipSingleMusicBinding>inflateInternal(inflater, R.layout.item_search_vip_single_music, null, false, component);
  }

  /**
   * The cast assumes view is the root of item_search_vip_single_music.
   */
  public static ItemSearchVipSingleMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVipSingleMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchVipSingleMusicBinding)bind(component, view, R.layout.item_search_vip_single_music);
  }
}
