/*
 * Declares the data-binding contract for one row of the item_10_music_list layout. It holds nine
 * view references (an icon, five labels, two containers and a VoisePlayingIcon) and one bindable
 * ClassicalListItem3ViewModel slot. Subclasses must implement setMItemViewModel; this class only
 * stores the views given to its constructor and offers static factories. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.item_10_music_list, and every bind
 * overload ends in the base bind with the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel;
import com.garlenia.chncpa.widget.VoisePlayingIcon;

public abstract class Item10MusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final LinearLayout llMusicCenter;

  @NonNull
  public final LinearLayout llMusicLeft;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvTryListening;

  @NonNull
  public final VoisePlayingIcon viewVoiceplay;

  /**
   * Written through the subclass's setMItemViewModel and returned as is by getMItemViewModel, so
   * it reads null until a row model is set.
   */
  @Bindable
  protected Classical100MusicViewModel.ClassicalListItem3ViewModel mMItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are stored exactly as passed; none is looked up here.
   */
  protected Item10MusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemIcon, LinearLayout llMusicCenter, LinearLayout llMusicLeft,
      TextView tvItemNumber, TextView tvMusicAuthor, TextView tvMusicName, TextView tvMusicTime,
      TextView tvTryListening, VoisePlayingIcon viewVoiceplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemIcon = ivItemIcon;
    this.llMusicCenter = llMusicCenter;
    this.llMusicLeft = llMusicLeft;
    this.tvItemNumber = tvItemNumber;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvMusicTime = tvMusicTime;
    this.tvTryListening = tvTryListening;
    this.viewVoiceplay = viewVoiceplay;
  }

  /**
   * Subclasses receive the row model here and may get null, as the annotation allows.
   */
  public abstract void setMItemViewModel(@Nullable Classical100MusicViewModel.ClassicalListItem3ViewModel mItemViewModel);

  @Nullable
  public Classical100MusicViewModel.ClassicalListItem3ViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static Item10MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged and adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item10MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller supply the binding component. The parent and attach
    // flag go straight to inflateInternal.
    return ViewDataBinding.<Item10MusicListBinding>inflateInternal(inflater, R.layout.item_10_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static Item10MusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item10MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the row's root gets no layout params from a
    // container.
    return ViewDataBinding.<Item10MusicListBinding>inflateInternal(inflater, R.layout.item_10_music_list, null, false, component);
  }

  @NonNull
  public static Item10MusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Item10MusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_10_music_list. The base bind looks up the
    // binding for that layout id.
    return (Item10MusicListBinding)bind(component, view, R.layout.item_10_music_list);
  }
}
