/*
 * Declares the view references and the bindable item view model for the
 * item_all_search_audio_music layout, with static factories that inflate that layout or bind an
 * existing view to it. A concrete subclass supplies setMItemViewModel and fills the views. The
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemAllSearchAudioMusicBinding extends ViewDataBinding {
  public final ImageView ivHeadImg;

  public final TextView tvPrice;

  public final TextView tvVideoCount;

  public final TextView tvVipFlag;

  public final TextView tvVipPrice;

  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the five views arrive from
   * the subclass's mapped bindings array.
   */
  protected ItemAllSearchAudioMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, TextView tvPrice, TextView tvVideoCount, TextView tvVipFlag,
      TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvPrice = tvPrice;
    this.tvVideoCount = tvVideoCount;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so the caller decides whether the new view is
    // attached to the parent at once.
    return ViewDataBinding.<ItemAllSearchAudioMusicBinding>inflateInternal(inflater, R.layout.item_all_search_audio_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchAudioMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the view to the caller.
    return ViewDataBinding.<ItemAllSearchAudioMusicBinding>inflateInternal(inflater, R.layout.item_all_search_audio_music, null, false, component);
  }

  public static ItemAllSearchAudioMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllSearchAudioMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the item_all_search_audio_music layout id and casts
    // the result to this type.
    return (ItemAllSearchAudioMusicBinding)bind(component, view, R.layout.item_all_search_audio_music);
  }
}
