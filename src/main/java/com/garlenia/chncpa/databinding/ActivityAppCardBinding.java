/*
 * Gives typed access to the activity_app_card layout's views with ids and to its view model. A
 * subclass's constructor passes in the views already cast, and that subclass implements the
 * abstract setter that runs the bindings. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_app_card. The overloads with no
 * component argument use DataBindingUtil's default component.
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

public abstract class ActivityAppCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView ivAboutUsHeader;

  @NonNull
  public final android.widget.ImageView ivAppTopWord;

  @NonNull
  public final android.widget.ImageView ivHeadbgDown;

  @NonNull
  public final android.widget.ImageView ivHeadbgUp;

  @NonNull
  public final android.widget.ImageView ivQrcode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * This class never assigns the field, so it stays null until a subclass sets it.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel mMAppCardViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * becomes a final field and must match the layout's view of that id.
   */
  protected ActivityAppCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView ivAboutUsHeader
      , android.widget.ImageView ivAppTopWord
      , android.widget.ImageView ivHeadbgDown
      , android.widget.ImageView ivHeadbgUp
      , android.widget.ImageView ivQrcode
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivAboutUsHeader = ivAboutUsHeader;
    this.ivAppTopWord = ivAppTopWord;
    this.ivHeadbgDown = ivHeadbgDown;
    this.ivHeadbgUp = ivHeadbgUp;
    this.ivQrcode = ivQrcode;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setMAppCardViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel mAppCardViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel getMAppCardViewModel() {
    return mMAppCardViewModel;
  }

  /**
   * root gives the layout params, and the view is added to root only when attachToRoot is true, as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the concrete binding class for this layout id and returns it as this
    // type.
    return ViewDataBinding.<ActivityAppCardBinding>inflateInternal(inflater, R.layout.activity_app_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and its root layout
    // params are not resolved against a container.
    return ViewDataBinding.<ActivityAppCardBinding>inflateInternal(inflater, R.layout.activity_app_card, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_app_card layout.
   */
  public static ActivityAppCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAppCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so a view from another layout fails here.
    return (ActivityAppCardBinding)bind(component, view, R.layout.activity_app_card);
  }
}
