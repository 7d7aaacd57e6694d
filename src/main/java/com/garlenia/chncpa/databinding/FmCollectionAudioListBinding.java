/*
 * Declares the binding for the fm_collection_audio_list layout. It exposes a SmartRefreshLayout
 * wrapping a SwipeRecyclerView, plus a bindable CollectionAudioListViewModel. The inflate
 * overloads create the view tree, and the bind overloads attach to an existing view. All of them
 * pass R.layout.fm_collection_audio_list to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The view model setter is
 * abstract, so storing the model and triggering a rebind depend on the concrete class.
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
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FmCollectionAudioListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final SwipeRecyclerView mSwipeRecyclerView;

  /**
   * The view model is null until the setter stores one, and the getter returns it unchanged.
   */
  @Bindable
  protected CollectionAudioListViewModel mMCollectionAudioListViewModel;

  protected FmCollectionAudioListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout mSmartRefreshLayout,
      SwipeRecyclerView mSwipeRecyclerView) {
    // _localFieldCount comes from the concrete class and sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are final and public, so callers such as a fragment can configure refreshing and
    // swiping on them directly.
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mSwipeRecyclerView = mSwipeRecyclerView;
  }

  public abstract void setMCollectionAudioListViewModel(
      @Nullable CollectionAudioListViewModel mCollectionAudioListViewModel);

  @Nullable
  public CollectionAudioListViewModel getMCollectionAudioListViewModel() {
    return mMCollectionAudioListViewModel;
  }

  @NonNull
  public static FmCollectionAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when the app has not installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmCollectionAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<FmCollectionAudioListBinding>inflateInternal(inflater, R.layout.fm_collection_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static FmCollectionAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmCollectionAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FmCollectionAudioListBinding>inflateInternal(inflater, R.layout.fm_collection_audio_list, null, false, component);
  }

  public static FmCollectionAudioListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmCollectionAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of an fm_collection_audio_list layout.
    return (FmCollectionAudioListBinding)bind(component, view, R.layout.fm_collection_audio_list);
  }
}
