/*
 * Binds the fm_music_player_desc layout, whose only referenced view is one ImageView, to a
 * bindable MusicPlayerDescViewModel. Static methods inflate the layout or bind an existing view,
 * and they always use R.layout.fm_music_player_desc. When the caller gives no component, they
 * route through an overload that receives the default DataBindingUtil component. A subclass passes
 * the image view into the constructor and implements setMMusicPlayerDescViewModel, which writes
 * the field the getter returns.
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

public abstract class FmMusicPlayerDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel mMMusicPlayerDescViewModel;

  /**
   * The single view argument is stored as given, and no other view of the layout is kept as a
   * field here.
   */
  protected FmMusicPlayerDescBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMMusicPlayerDescViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel mMusicPlayerDescViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel getMMusicPlayerDescViewModel() {
    return mMMusicPlayerDescViewModel;
  }

  @NonNull
  public static FmMusicPlayerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMusicPlayerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding whose root is the inflated layout; when attachToRoot is true, that
    // view is also placed in root.
    return ViewDataBinding.<FmMusicPlayerDescBinding>inflateInternal(inflater, R.layout.fm_music_player_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FmMusicPlayerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMusicPlayerDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmMusicPlayerDescBinding>inflateInternal(inflater, R.layout.fm_music_player_desc, null, false, component);
  }

  public static FmMusicPlayerDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmMusicPlayerDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to the result type holds only if the view is the root of a fm_music_player_desc
    // layout.
    return (FmMusicPlayerDescBinding)bind(component, view, R.layout.fm_music_player_desc);
  }
}
