/*
 * Binds the item_search_all_song layout to a SearchAllTypeItemViewModel and exposes the layout's
 * ImageView as ivHeadImg. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. A
 * concrete subclass implements setMItemViewModel and keeps the model in mMItemViewModel, which the
 * getter returns as it is.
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

public abstract class ItemSearchAllSongBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  /**
   * Holds the current item view model. It stays null until a subclass setter assigns it, so
   * getMItemViewModel can return null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mMItemViewModel;

  protected ItemSearchAllSongBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchAllSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Looks up the process-wide default component through DataBindingUtil and passes it to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchAllSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. A null root means no parent
    // layout parameters are applied to the new view.
    return ViewDataBinding.<ItemSearchAllSongBinding>inflateInternal(inflater, R.layout.item_search_all_song, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchAllSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemSearchAllSongBinding>inflateInternal(inflater, R.layout.item_search_all_song, null, false, component);
  }

  public static ItemSearchAllSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSearchAllSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_search_all_song layout.
    return (ItemSearchAllSongBinding)bind(component, view, R.layout.item_search_all_song);
  }
}
