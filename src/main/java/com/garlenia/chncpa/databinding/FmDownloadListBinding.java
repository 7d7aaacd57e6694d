/*
 * Gives typed access to the two SwipeRecyclerView lists in the fm_download_list layout and holds
 * one bindable DownloadListViewModel. Static inflate and bind methods produce the binding. The
 * overloads without a component fetch the default one from DataBindingUtil and delegate, so only
 * the overloads that take a component name R.layout.fm_download_list. The constructor stores the
 * views once, and a subclass implements the setter for the view model.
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

public abstract class FmDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView mDownloadedSwipeRecyclerView;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView mDownloadingSwipeRecyclerView;

  /**
   * Read through getMDownloadListViewModel and written only by the subclass setter, so it is null
   * before that call.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel mMDownloadListViewModel;

  protected FmDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.yanzhenjie.recyclerview.SwipeRecyclerView mDownloadedSwipeRecyclerView
      , com.yanzhenjie.recyclerview.SwipeRecyclerView mDownloadingSwipeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both lists share one type, so swapping the two constructor arguments would still compile but
    // would silently exchange the downloaded and downloading views.
    this.mDownloadedSwipeRecyclerView = mDownloadedSwipeRecyclerView;
    this.mDownloadingSwipeRecyclerView = mDownloadingSwipeRecyclerView;
  }

  public abstract void setMDownloadListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel mDownloadListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.DownloadListViewModel getMDownloadListViewModel() {
    return mMDownloadListViewModel;
  }

  @NonNull
  public static FmDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmDownloadListBinding>inflateInternal(inflater, R.layout.fm_download_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root comes back detached, and the caller must attach it later.
    return ViewDataBinding.<FmDownloadListBinding>inflateInternal(inflater, R.layout.fm_download_list, null, false, component);
  }

  public static FmDownloadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmDownloadListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding built for fm_download_list, and the
    // cast relies on that choice.
    return (FmDownloadListBinding)bind(component, view, R.layout.fm_download_list);
  }
}
