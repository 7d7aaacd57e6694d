/*
 * Exposes typed references to the activity_music_player layout's views: playback controls, a seek
 * bar, start and end time labels, a pager with an indicator, and a CNVideoView. It also holds a
 * nullable MusicPlayerViewModel slot for data binding. Each inflate overload falls through to
 * ViewDataBinding.inflateInternal with activity_music_player, and each bind overload to the base
 * bind with that same id. DataBindingUtil's default component is used whenever none is passed.
 * Views are assigned once in the constructor to final fields; storing the view model is left to
 * the abstract setter, while the getter reads the protected field directly.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Despite its name this is a TextView, so it takes text, and ImageView methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final TextView ivPlayRate;

  @NonNull
  public final ImageView ivPlayerCollection;

  @NonNull
  public final ImageView ivPlaymode;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatSeekBar seekProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CNVideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MusicPlayerViewModel mMMusicPlayerViewModel;

  protected ActivityMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ConstraintLayout clPlay, ImageView ivPlay, TextView ivPlayRate,
      ImageView ivPlayerCollection, ImageView ivPlaymode, LinearLayout lyBottom,
      MagicIndicator magicIndicator, AppCompatSeekBar seekProgress, TextView tvEndTime,
      TextView tvStartTime, TextView tvTitle, CNVideoView videoView, ViewPager viewPager) {
    // The base constructor runs first with the component, root view and local field count; the
    // view fields are assigned only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.clPlay = clPlay;
    this.ivPlay = ivPlay;
    this.ivPlayRate = ivPlayRate;
    this.ivPlayerCollection = ivPlayerCollection;
    this.ivPlaymode = ivPlaymode;
    this.lyBottom = lyBottom;
    this.magicIndicator = magicIndicator;
    this.seekProgress = seekProgress;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so a concrete subclass must implement how the value reaches mMMusicPlayerViewModel.
   */
  public abstract void setMMusicPlayerViewModel(@Nullable MusicPlayerViewModel mMusicPlayerViewModel);

  @Nullable
  public MusicPlayerViewModel getMMusicPlayerViewModel() {
    // Can be null before any view model has been set.
    return mMMusicPlayerViewModel;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, giving a detached root
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one used by the other inflate and bind methods, so all of
    // them build the same view tree.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, null, false, component);
  }

  public static ActivityMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast back to this class.
    return (ActivityMusicPlayerBinding)bind(component, view, R.layout.activity_music_player);
  }
}
