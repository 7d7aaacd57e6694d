/*
 * Holds the header, logo and background images, the list and the refresh layout of the fm_live
 * layout, together with one bindable LiveViewModel. Bindings come from the static inflate and bind
 * methods. Each variant without a component reads DataBindingUtil.getDefaultComponent() and
 * forwards it, so every variant ends in a ViewDataBinding call that carries R.layout.fm_live. The
 * view references are final and set once by the constructor, and a subclass implements the
 * abstract setter that writes mMLiveViewModel.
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

public abstract class FmLiveBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null by contract, and each is assigned once in the
   * constructor from views the subclass passes in.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView icHeadbgDown;

  @NonNull
  public final android.widget.ImageView icHeadbgUp;

  @NonNull
  public final android.widget.ImageView icHeadbgUpClouds;

  @NonNull
  public final android.widget.ImageView ivHomeLogo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mScrollView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @Bindable
  protected com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel mMLiveViewModel;

  /**
   * Pass the seven views in the same order as the fields they fill: four share the ImageView type,
   * so a wrong order would still compile.
   */
  protected FmLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView icHeadbgDown
      , android.widget.ImageView icHeadbgUp
      , android.widget.ImageView icHeadbgUpClouds
      , android.widget.ImageView ivHomeLogo
      , androidx.recyclerview.widget.RecyclerView mScrollView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.icHeadbgDown = icHeadbgDown;
    this.icHeadbgUp = icHeadbgUp;
    this.icHeadbgUpClouds = icHeadbgUpClouds;
    this.ivHomeLogo = ivHomeLogo;
    this.mScrollView = mScrollView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  public abstract void setMLiveViewModel(@Nullable com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel mLiveViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel getMLiveViewModel() {
    return mMLiveViewModel;
  }

  @NonNull
  public static FmLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fm_live through DataBindingUtil and returns the binding made for
    // it, typed by the type argument.
    return ViewDataBinding.<FmLiveBinding>inflateInternal(inflater, R.layout.fm_live, root, attachToRoot, component);
  }

  @NonNull
  public static FmLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmLiveBinding>inflateInternal(inflater, R.layout.fm_live, null, false, component);
  }

  public static FmLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fm_live, the layout whose id is sent along.
    return (FmLiveBinding)bind(component, view, R.layout.fm_live);
  }
}
