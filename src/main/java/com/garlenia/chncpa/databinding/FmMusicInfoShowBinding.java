/*
 * Keeps final references to five views of the fm_music_info_show layout, several of them custom
 * widget types from the kmbaselib and chncpa widget packages, plus one bindable
 * MusicPlayerMusicInfoShowViewModel. The static inflate and bind methods create a binding. The
 * overloads without a component obtain DataBindingUtil.getDefaultComponent() and call the
 * overloads with one, which pass R.layout.fm_music_info_show to ViewDataBinding. A subclass
 * supplies the views to the constructor and implements the abstract setter, and the getter reads
 * back whatever that setter stored.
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

public abstract class FmMusicInfoShowBinding extends ViewDataBinding {
  @NonNull
  public final com.km.kmbaselib.widget.MusicImageAnimationView ivMusicAnim;

  @NonNull
  public final com.km.kmbaselib.widget.RotateImageView ivMusicImg;

  @NonNull
  public final com.km.kmbaselib.widget.ScaleLayout slImg;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final com.garlenia.chncpa.widget.MarqueeTextView tvName;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel mMMusicPlayerMusicInfoShowViewModel;

  protected FmMusicInfoShowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.km.kmbaselib.widget.MusicImageAnimationView ivMusicAnim
      , com.km.kmbaselib.widget.RotateImageView ivMusicImg
      , com.km.kmbaselib.widget.ScaleLayout slImg
      , android.widget.TextView tvDesc
      , com.garlenia.chncpa.widget.MarqueeTextView tvName) {
    // ViewDataBinding keeps _localFieldCount as the number of observed-field slots, so the
    // subclass must not register more ids than it passes here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument at the matching position, and nothing checks for null, so the
    // @NonNull promise rests on the caller.
    this.ivMusicAnim = ivMusicAnim;
    this.ivMusicImg = ivMusicImg;
    this.slImg = slImg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setMMusicPlayerMusicInfoShowViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel mMusicPlayerMusicInfoShowViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel getMMusicPlayerMusicInfoShowViewModel() {
    return mMMusicPlayerMusicInfoShowViewModel;
  }

  @NonNull
  public static FmMusicInfoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating keeps one place where the layout id and inflateInternal are used when a parent is
    // involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMusicInfoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmMusicInfoShowBinding>inflateInternal(inflater, R.layout.fm_music_info_show, root, attachToRoot, component);
  }

  @NonNull
  public static FmMusicInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // All this overload adds over the deprecated one below is passing the default component
    // explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmMusicInfoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmMusicInfoShowBinding>inflateInternal(inflater, R.layout.fm_music_info_show, null, false, component);
  }

  public static FmMusicInfoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmMusicInfoShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmMusicInfoShowBinding)bind(component, view, R.layout.fm_music_info_show);
  }
}
