/*
 * Declares the binding for the item_all_search_videolist row. It holds six view fields filled once
 * through the constructor and a Bindable SearchAllTypeItemViewModel slot. Static factories either
 * inflate that layout or attach to a view already inflated from it. Subclasses supply
 * setMItemViewModel, which stores the model and schedules the rebind that writes it into the
 * views; getMItemViewModel returns whatever was last stored, possibly null.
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

public abstract class ItemAllSearchVideolistBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearchAllVideoListNum;

  @NonNull
  public final TextView tvVipFlag;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Bindable so that notifyPropertyChanged calls from the setter reach property listeners, and
   * protected so the implementing class writes it directly.
   */
  @Bindable
  protected SearchAllTypeItemViewModel mMItemViewModel;

  /**
   * Views arrive in a fixed positional order that the implementing class must follow when it
   * unpacks its bindings array. _localFieldCount is the number of observable fields it will watch.
   */
  protected ItemAllSearchVideolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg, TextView tvLine, TextView tvPrice, TextView tvSearchAllVideoListNum,
      TextView tvVipFlag, TextView tvVipPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.tvLine = tvLine;
    this.tvPrice = tvPrice;
    this.tvSearchAllVideoListNum = tvSearchAllVideoListNum;
    this.tvVipFlag = tvVipFlag;
    this.tvVipPrice = tvVipPrice;
  }

  public abstract void setMItemViewModel(
      @Nullable SearchAllTypeItemViewModel MItemViewModel);

  @Nullable
  public SearchAllTypeItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAllSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), which is
    // null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.item_all_search_videolist, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAllSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllSearchVideolistBinding>inflateInternal(inflater, R.layout.item_all_search_videolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllSearchVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.inflate(inflater, R.layout.item_all_search_videolist, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAllSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAllSearchVideolistBinding>inflateInternal(inflater, R.layout.item_all_search_videolist, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_all_search_videolist; the cast assumes the view came
   * from that layout.
   */
  public static ItemAllSearchVideolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAllSearchVideolistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAllSearchVideolistBinding)bind(component, view, R.layout.item_all_search_videolist);
  }
}
