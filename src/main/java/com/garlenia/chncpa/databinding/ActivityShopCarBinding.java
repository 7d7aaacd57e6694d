/*
 * Exposes typed references to the activity_shop_car views, among them a SwipeRecyclerView, a
 * bottom LinearLayout and a TextView named ivCheckAll, together with a bindable ShopCarViewModel
 * slot. Static factories either inflate activity_shop_car or wrap a view already inflated from it,
 * and the overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Applying a model to the views is left to an implementation of setMShopCarViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.ShopCarViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityShopCarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final TextView ivCheckAll;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final SwipeRecyclerView mSwipeRecyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null and this class never writes it, so getMShopCarViewModel returns null until an
   * implementation stores a model.
   */
  @Bindable
  protected ShopCarViewModel mMShopCarViewModel;

  /**
   * Each view is assigned once into a final field, and the caller passes the views already cast,
   * so the types here must match the views in the layout.
   */
  protected ActivityShopCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, TextView ivCheckAll, LinearLayout lyBottom,
      SwipeRecyclerView mSwipeRecyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivCheckAll = ivCheckAll;
    this.lyBottom = lyBottom;
    this.mSwipeRecyclerView = mSwipeRecyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setMShopCarViewModel(@Nullable ShopCarViewModel mShopCarViewModel);

  @Nullable
  public ShopCarViewModel getMShopCarViewModel() {
    return mMShopCarViewModel;
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityShopCarBinding>inflateInternal(inflater, R.layout.activity_shop_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityShopCarBinding>inflateInternal(inflater, R.layout.activity_shop_car, null, false, component);
  }

  public static ActivityShopCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopCarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_shop_car layout for ViewDataBinding.bind to produce a
    // binding that this cast accepts.
    return (ActivityShopCarBinding)bind(component, view, R.layout.activity_shop_car);
  }
}
