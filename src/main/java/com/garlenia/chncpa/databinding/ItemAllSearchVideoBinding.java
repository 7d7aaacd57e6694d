/*
 * Declares the handles for the video search-result row's image and five text views, the bindable
 * item view model, and static factories for layout item_all_search_video. Overloads without a
 * component forward DataBindingUtil's default component to their deprecated twins, which inflate
 * or bind through ViewDataBinding. The concrete subclass implements setMItemViewModel and does the
 * value binding.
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

public abstract class ItemAllSearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchAllVideoTime;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * The fields take the six views in parameter order, so a subclass must pass its mapped views in
   * exactly this order.
   */
  protected ItemAllSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, TextView tvLine, TextView tvPrice, TextView tvSearchAllVideoTime,
      TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvLine = tvLine;
    this.tvPrice = tvPrice;
    this.tvSearchAllVideoTime = tvSearchAllVideoTime;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel mMItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllSearchVideoBinding>inflateInternal(inflater, R.layout.item_all_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and lacks parent layout parameters.
    return ViewDataBinding.<ItemAllSearchVideoBinding>inflateInternal(inflater, R.layout.item_all_search_video, null, false, component);
  }

  @NonNull
  public static ItemAllSearchVideoBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of item_all_search_video for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAllSearchVideoBinding)bind(component, view, R.layout.item_all_search_video);
  }
}
