/*
 * Declares the view handles and bindable item view model for the single-music search-result row,
 * plus static ways to inflate or bind layout item_all_search_single_music. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, which call
 * ViewDataBinding. The concrete subclass fills the views when the model is set.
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

public abstract class ItemAllSearchSingleMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  /**
   * The subclass writes the model's uiDirection string into this view.
   */
  @NonNull
  public final TextView tvSinglePrice;

  @NonNull
  public final TextView tvSingleTitle;

  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * Views arrive in the order ivHeadImg, tvSinglePrice, tvSingleTitle; the subclass supplies
   * binding slots 3, 2 and 1 in that order.
   */
  protected ItemAllSearchSingleMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg, TextView tvSinglePrice, TextView tvSingleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvSinglePrice = tvSinglePrice;
    this.tvSingleTitle = tvSingleTitle;
  }

  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mMItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemAllSearchSingleMusicBinding>inflateInternal(inflater, R.layout.item_all_search_single_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root is detached.
    return ViewDataBinding.<ItemAllSearchSingleMusicBinding>inflateInternal(inflater, R.layout.item_all_search_single_music, null, false, component);
  }

  @NonNull
  public static ItemAllSearchSingleMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchSingleMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_all_search_single_music for the cast to this type to hold.
    return (ItemAllSearchSingleMusicBinding)bind(component, view, R.layout.item_all_search_single_music);
  }
}
