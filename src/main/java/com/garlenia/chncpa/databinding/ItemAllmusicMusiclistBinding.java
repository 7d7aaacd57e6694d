/*
 * Ties the item_allmusic_musiclist layout to an AllMusicListItemViewModel through Android data
 * binding and exposes three of its views as final fields. The constructor receives those views and
 * stores them once, so they stay fixed for the binding's life. Each inflate and bind factory
 * reaches ViewDataBinding with the layout id and the default or given component, then casts the
 * result. The item view model is read through the getter and written by a subclass's setter.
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
import com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel;

public abstract class ItemAllmusicMusiclistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionMore;

  @NonNull
  public final TextView tvAudioNums;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AllMusicListItemViewModel mMItemViewModel;

  protected ItemAllmusicMusiclistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivActionMore, TextView tvAudioNums, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionMore = ivActionMore;
    this.tvAudioNums = tvAudioNums;
    this.tvTime = tvTime;
  }

  public abstract void setMItemViewModel(@Nullable AllMusicListItemViewModel mItemViewModel);

  @Nullable
  public AllMusicListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllmusicMusiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllmusicMusiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return (ItemAllmusicMusiclistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_allmusic_musiclist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllmusicMusiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllmusicMusiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAllmusicMusiclistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_allmusic_musiclist, null, false, component);
  }

  public static ItemAllmusicMusiclistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllmusicMusiclistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which must come from item_allmusic_musiclist for the cast to
    // this type to hold.
    return (ItemAllmusicMusiclistBinding)bind(component, view, R.layout.item_allmusic_musiclist);
  }
}
