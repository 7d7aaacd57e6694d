/*
 * Gives typed access to the item_my_accept layout: its views and the list item view model shown in
 * it. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The constructor stores the view references once in final fields. Callers then pass a
 * MyAcceptListItemViewModel to the abstract setter, which a concrete subclass implements.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MyAcceptListItemViewModel;

public abstract class ItemMyAcceptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAcceptItemGoods;

  @NonNull
  public final AppCompatImageView ivAcceptItemImg;

  @NonNull
  public final TextView tvAcceptItemGoodsName;

  @NonNull
  public final TextView tvAcceptItemPeople;

  @NonNull
  public final TextView tvAcceptItemState;

  @NonNull
  public final TextView tvAcceptNo;

  @NonNull
  public final TextView tvTime;

  /**
   * Starts as null and stays null until a value is set, so getMItemViewModel can return null.
   */
  @Bindable
  protected MyAcceptListItemViewModel mMItemViewModel;

  protected ItemMyAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAcceptItemGoods, AppCompatImageView ivAcceptItemImg,
      TextView tvAcceptItemGoodsName, TextView tvAcceptItemPeople, TextView tvAcceptItemState,
      TextView tvAcceptNo, TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAcceptItemGoods = clAcceptItemGoods;
    this.ivAcceptItemImg = ivAcceptItemImg;
    this.tvAcceptItemGoodsName = tvAcceptItemGoodsName;
    this.tvAcceptItemPeople = tvAcceptItemPeople;
    this.tvAcceptItemState = tvAcceptItemState;
    this.tvAcceptNo = tvAcceptNo;
    this.tvTime = tvTime;
  }

  /**
   * Null is accepted here and clears the model the layout reads from.
   */
  public abstract void setMItemViewModel(@Nullable MyAcceptListItemViewModel mItemViewModel);

  @Nullable
  public MyAcceptListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMyAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a parent and attachToRoot false, layout params come
    // from root, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyAcceptBinding>inflateInternal(inflater, R.layout.item_my_accept, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the XML layout params of the root view are
    // not resolved against any parent.
    return ViewDataBinding.<ItemMyAcceptBinding>inflateInternal(inflater, R.layout.item_my_accept, null, false, component);
  }

  public static ItemMyAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id. The cast assumes the view was
    // inflated from item_my_accept.
    return (ItemMyAcceptBinding)bind(component, view, R.layout.item_my_accept);
  }
}
