/*
 * Declares the binding for the item_chenli_musiclist layout, holding one VoisePlayingIcon view as
 * a public final field and a protected bindable slot for a ChenliMusicListItemViewModel. The
 * abstract setter leaves storing the model to a subclass, and the getter returns that field, null
 * until set. Each static inflate and bind overload reaches ViewDataBinding.inflateInternal or bind
 * with item_chenli_musiclist, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChenliMusiclistBinding extends ViewDataBinding {
  @NonNull
  public final com.garlenia.chncpa.widget.VoisePlayingIcon viewVoiceplay;

  /**
   * Protected so a subclass setter can assign it, and it stays null until then.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel mMItemViewModel;

  protected ItemChenliMusiclistBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.garlenia.chncpa.widget.VoisePlayingIcon viewVoiceplay) {
    // The view is fixed once here, and the local field count passes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewVoiceplay = viewVoiceplay;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemChenliMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChenliMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent lends only layout params and the view stays unattached.
    return ViewDataBinding.<ItemChenliMusiclistBinding>inflateInternal(inflater, R.layout.item_chenli_musiclist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChenliMusiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChenliMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent drops the layout params declared on the layout's root.
    return ViewDataBinding.<ItemChenliMusiclistBinding>inflateInternal(inflater, R.layout.item_chenli_musiclist, null, false, component);
  }

  public static ItemChenliMusiclistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChenliMusiclistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_chenli_musiclist resolving to this binding class.
    return (ItemChenliMusiclistBinding)bind(component, view, R.layout.item_chenli_musiclist);
  }
}
