/*
 * Typed binding for the fm_search_list_music_store layout: it keeps the layout's RecyclerView and
 * a bindable SearchListMusicStoreViewModel slot whose setter subclasses implement. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and uses
 * DataBindingUtil's default component when none is passed. bind wraps a view already inflated from
 * the same layout. A caller first inflates or binds, then hands over the view model through the
 * setter.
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

public abstract class FmSearchListMusicStoreBinding extends ViewDataBinding {
  /**
   * Final and non-null: the constructor sets it once from its argument, and it is never
   * reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  /**
   * The getter returns it as is, so it stays null until a subclass stores a model, because the
   * setter here is abstract.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel mMSearchListMusicStoreViewModel;

  protected FmSearchListMusicStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView mScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mScrollView = mScrollView;
  }

  public abstract void setMSearchListMusicStoreViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel mSearchListMusicStoreViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel getMSearchListMusicStoreViewModel() {
    return mMSearchListMusicStoreViewModel;
  }

  @NonNull
  public static FmSearchListMusicStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmSearchListMusicStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise it
    // comes back unattached for the caller to place.
    return ViewDataBinding.<FmSearchListMusicStoreBinding>inflateInternal(inflater, R.layout.fm_search_list_music_store, root, attachToRoot, component);
  }

  @NonNull
  public static FmSearchListMusicStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmSearchListMusicStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view is returned detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FmSearchListMusicStoreBinding>inflateInternal(inflater, R.layout.fm_search_list_music_store, null, false, component);
  }

  public static FmSearchListMusicStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmSearchListMusicStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only matches when the view is the root of an fm_search_list_music_store layout.
    return (FmSearchListMusicStoreBinding)bind(component, view, R.layout.fm_search_list_music_store);
  }
}
