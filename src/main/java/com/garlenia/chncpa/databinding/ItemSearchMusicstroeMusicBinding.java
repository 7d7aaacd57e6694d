/*
 * Declares the typed binding for the item_search_musicstroe_music layout: it exposes no view
 * fields, only the bindable view model, plus static inflate and bind factories. Overloads without
 * a component forward DataBindingUtil's default component to the deprecated ones, which call
 * inflateInternal or bind with this layout id.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel;

public abstract class ItemSearchMusicstroeMusicBinding extends ViewDataBinding {
  @Bindable
  protected SearchItemListMusicStoreViewModel mMItemViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected ItemSearchMusicstroeMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass implements this; it stores the model and schedules a rebind.
   */
  public abstract void setMItemViewModel(@Nullable SearchItemListMusicStoreViewModel mItemViewModel);

  @Nullable
  public SearchItemListMusicStoreViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchMusicstroeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMusicstroeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchMusicstroeMusicBinding>inflateInternal(inflater, R.layout.item_search_musicstroe_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchMusicstroeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMusicstroeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root view itself.
    return ViewDataBinding.<ItemSearchMusicstroeMusicBinding>inflateInternal(inflater, R.layout.item_search_musicstroe_music, null, false, component);
  }

  public static ItemSearchMusicstroeMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMusicstroeMusicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view using this layout id and narrows the result to this type.
    return (ItemSearchMusicstroeMusicBinding)bind(component, view, R.layout.item_search_musicstroe_music);
  }
}
