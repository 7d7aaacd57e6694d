/*
 * Exposes the views of the fm_digital_music_list layout and one bindable
 * DigitalMusicListViewModel, and builds bindings either by inflating that layout or by binding a
 * view that already exists. Every overload without a component parameter looks up
 * DataBindingUtil.getDefaultComponent() and hands it to the matching overload that takes one.
 * Those overloads pass R.layout.fm_digital_music_list to ViewDataBinding, so each binding returned
 * here is tied to that one layout. A subclass implements the abstract setter, and the getter
 * returns the protected field that setter writes.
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

public abstract class FmDigitalMusicListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvAllPlay;

  @NonNull
  public final android.widget.TextView tvSongsize;

  /**
   * Stays null until the subclass setter assigns it, so the getter of a fresh binding returns
   * null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel mMDigitalMusicListViewModel;

  protected FmDigitalMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView mScrollView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout
      , android.widget.TextView tvAllPlay
      , android.widget.TextView tvSongsize) {
    // ViewDataBinding reserves one slot per observed field from this count, so it must match the
    // number of field ids the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvAllPlay = tvAllPlay;
    this.tvSongsize = tvSongsize;
  }

  public abstract void setMDigitalMusicListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel mDigitalMusicListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel getMDigitalMusicListViewModel() {
    return mMDigitalMusicListViewModel;
  }

  @NonNull
  public static FmDigitalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmDigitalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters; when
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FmDigitalMusicListBinding>inflateInternal(inflater, R.layout.fm_digital_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmDigitalMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmDigitalMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmDigitalMusicListBinding>inflateInternal(inflater, R.layout.fm_digital_music_list, null, false, component);
  }

  public static FmDigitalMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmDigitalMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fm_digital_music_list, the layout whose id is passed
    // along.
    return (FmDigitalMusicListBinding)bind(component, view, R.layout.fm_digital_music_list);
  }
}
