/*
 * Declares the typed binding for the item_search_musicstore_service layout: it holds the two image
 * views and the bindable view model field, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with this layout id. The concrete subclass
 * supplies setMItemViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel;

public abstract class ItemSearchMusicstoreServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivActionMore;

  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Only subclasses write this, through setMItemViewModel; getMItemViewModel returns it as is and
   * may return null.
   */
  @Bindable
  protected SearchItemListMusicStoreViewModel mMItemViewModel;

  protected ItemSearchMusicstoreServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivActionMore, ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActionMore = ivActionMore;
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(@Nullable SearchItemListMusicStoreViewModel mItemViewModel);

  @Nullable
  public SearchItemListMusicStoreViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchMusicstoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMusicstoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchMusicstoreServiceBinding>inflateInternal(inflater, R.layout.item_search_musicstore_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchMusicstoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchMusicstoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemSearchMusicstoreServiceBinding>inflateInternal(inflater, R.layout.item_search_musicstore_service, null, false, component);
  }

  public static ItemSearchMusicstoreServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchMusicstoreServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and narrows the result to this type.
    return (ItemSearchMusicstoreServiceBinding)bind(component, view, R.layout.item_search_musicstore_service);
  }
}
