/*
 * Declares the views and the viewmodel slot for the item_search_videolist layout, along with
 * static factories that produce its binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_search_videolist and casts the result
 * to this type. The cast therefore holds only when that layout's binding extends this class. The
 * overloads without a component argument pass DataBindingUtil's default component.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;

public abstract class ItemSearchVideolistBinding extends ViewDataBinding {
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
   * Subclasses write this in setMItemViewModel. The getter returns it as stored, which is null
   * until it is first set.
   */
  @Bindable
  protected SearchVideoItemViewModel mMItemViewModel;

  /**
   * The view arguments are assigned by position, so a subclass must pass them in exactly this
   * order; each final field is set once here.
   */
  protected ItemSearchVideolistBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * This is abstract, so each subclass decides how a new viewmodel is stored and pushed to the
   * views.
   */
  public abstract void setMItemViewModel(@Nullable SearchVideoItemViewModel mItemViewModel);

  @Nullable
  public SearchVideoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSearchVideolistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_videolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent.
    return (ItemSearchVideolistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_videolist, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_search_videolist; otherwise the cast
   * in the two-argument overload fails.
   */
  public static ItemSearchVideolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVideolistBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSearchVideolistBinding)bind(component, view, R.layout.item_search_videolist);
  }
}
