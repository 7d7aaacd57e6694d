/*
 * Holds typed references to the header, title, indicator and ViewPager of the activity_my_buy
 * layout and a MyBuyViewModel slot for a subclass to bind. The static inflate and bind methods are
 * the entry points. The versions without a component fill in DataBindingUtil's default and forward
 * to ViewDataBinding with R.layout.activity_my_buy. The views are set once by the protected
 * constructor. The model is written only through the abstract setter, which lets the concrete
 * class schedule its own rebind.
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

public abstract class ActivityMyBuyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Starts as null. The getter hands it back as is, so code that reads it must expect null before
   * the setter is called.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyBuyViewModel mMMyBuyViewModel;

  /**
   * The indicator is the custom CnpaMagicIndicator type, and the subclass must pass that exact
   * type in this position.
   */
  protected ActivityMyBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , com.garlenia.chncpa.widget.CnpaMagicIndicator magicIndicator
      , android.widget.TextView tvTitle
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setMMyBuyViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyViewModel mMyBuyViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyBuyViewModel getMMyBuyViewModel() {
    return mMMyBuyViewModel;
  }

  @NonNull
  public static ActivityMyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The main inflate path. The other inflate overloads either reach it or call inflateInternal
    // directly with the same layout id.
    return ViewDataBinding.<ActivityMyBuyBinding>inflateInternal(inflater, R.layout.activity_my_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityMyBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the returned view hierarchy stands alone until the
    // caller inserts it.
    return ViewDataBinding.<ActivityMyBuyBinding>inflateInternal(inflater, R.layout.activity_my_buy, null, false, component);
  }

  public static ActivityMyBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityMyBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_my_buy. Other layouts fail
    // the cast.
    return (ActivityMyBuyBinding)bind(component, view, R.layout.activity_my_buy);
  }
}
