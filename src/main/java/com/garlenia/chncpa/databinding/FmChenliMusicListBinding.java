/*
 * Declares the binding for the fm_chenli_music_list layout. It exposes a RecyclerView, the
 * tvAllPlay and tvSongsize TextViews, and a bindable ChenliMusicListViewModel. Callers either
 * inflate a new view tree or bind an existing one, and both routes end in ViewDataBinding with
 * R.layout.fm_chenli_music_list. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The setter is abstract, so writing the view model and
 * requesting a rebind is the concrete class's job.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListViewModel;

public abstract class FmChenliMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mScrollView;

  @NonNull
  public final TextView tvAllPlay;

  @NonNull
  public final TextView tvSongsize;

  /**
   * The view model is null until setMChenliMusicListViewModel runs. The getter returns whatever
   * was last stored here, including null.
   */
  @Bindable
  protected ChenliMusicListViewModel mMChenliMusicListViewModel;

  protected FmChenliMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mScrollView, TextView tvAllPlay, TextView tvSongsize) {
    // The concrete class supplies the count of observable slots it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The three view references are final and public: callers can reach the views directly, and
    // they stay fixed for the life of the binding.
    this.mScrollView = mScrollView;
    this.tvAllPlay = tvAllPlay;
    this.tvSongsize = tvSongsize;
  }

  public abstract void setMChenliMusicListViewModel(@Nullable ChenliMusicListViewModel mChenliMusicListViewModel);

  @Nullable
  public ChenliMusicListViewModel getMChenliMusicListViewModel() {
    return mMChenliMusicListViewModel;
  }

  @NonNull
  public static FmChenliMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, which may be null if none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmChenliMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return ViewDataBinding.<FmChenliMusicListBinding>inflateInternal(inflater, R.layout.fm_chenli_music_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmChenliMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmChenliMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the result is a detached view tree.
    return ViewDataBinding.<FmChenliMusicListBinding>inflateInternal(inflater, R.layout.fm_chenli_music_list, null, false, component);
  }

  public static FmChenliMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmChenliMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an fm_chenli_music_list layout.
    return (FmChenliMusicListBinding)bind(component, view, R.layout.fm_chenli_music_list);
  }
}
