/*
 * Declares the typed view fields and the bindable view-model slot for the
 * item_music_package_musiclist_new row, plus static helpers that inflate that layout or wrap an
 * inflated view. Each helper passes R.layout.item_music_package_musiclist_new to ViewDataBinding,
 * and the layout's concrete binding subclass fills in the views and the setMItemViewModel
 * behaviour.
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
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel;
import com.garlenia.chncpa.widget.VoisePlayingIcon;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemMusicPackageMusiclistNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ShapeableImageView ivMusicPackageImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VoisePlayingIcon viewVoicePlay;

  /**
   * Readable through getMItemViewModel; subclasses write it in setMItemViewModel before scheduling
   * a rebind.
   */
  @Bindable
  protected MusicPackageDetailMusicItemViewModel mMItemViewModel;

  /**
   * Subclasses pass the views they found in the layout; _localFieldCount is the number of
   * observable slots they use.
   */
  protected ItemMusicPackageMusiclistNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAction, ShapeableImageView ivMusicPackageImage,
      TextView tvTitle, VoisePlayingIcon viewVoicePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction = ivAction;
    this.ivMusicPackageImage = ivMusicPackageImage;
    this.tvTitle = tvTitle;
    this.viewVoicePlay = viewVoicePlay;
  }

  /**
   * Subclasses must store the view model and mark the views for a rebind.
   */
  public abstract void setMItemViewModel(@Nullable MusicPackageDetailMusicItemViewModel mItemViewModel);

  @Nullable
  public MusicPackageDetailMusicItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the new row is added to
   * root at once.
   */
  @NonNull
  public static ItemMusicPackageMusiclistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit component; the result is cast to this abstract type.
   */
  @NonNull
  @Deprecated
  public static ItemMusicPackageMusiclistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackageMusiclistNewBinding>inflateInternal(inflater, R.layout.item_music_package_musiclist_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so layout params from a parent are not
   * applied.
   */
  @NonNull
  public static ItemMusicPackageMusiclistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackageMusiclistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackageMusiclistNewBinding>inflateInternal(inflater, R.layout.item_music_package_musiclist_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ItemMusicPackageMusiclistNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPackageMusiclistNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the matching binding class before the cast.
    return (ItemMusicPackageMusiclistNewBinding)bind(component, view, R.layout.item_music_package_musiclist_new);
  }
}
