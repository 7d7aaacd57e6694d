/*
 * Wraps the views of the fm_home layout and its HomeViewModel variable so a screen can reach them
 * as typed fields. Callers get an instance from one of the static inflate or bind methods. Each of
 * these falls back to the default binding component and hands the layout id to ViewDataBinding.
 * The constructor stores the view references once, and the view model is set through an abstract
 * setter that a subclass supplies.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.HomeViewModel;
import com.garlenia.chncpa.widget.CnpaMagicSkinIndicator;

@SuppressWarnings("unchecked")
public abstract class FmHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView icHeadbgDown;

  @NonNull
  public final ImageView icHeadbgUp;

  @NonNull
  public final ImageView icHeadbgUpClouds;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final LinearLayout lyBar2;

  @NonNull
  public final CnpaMagicSkinIndicator magicIndicator;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final View viewBar2;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HomeViewModel mMHomeViewModel;

  /**
   * Each view argument is kept in a final field, so the references are fixed for the life of the
   * binding; _localFieldCount goes straight to the superclass.
   */
  protected FmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView icHeadbgDown, ImageView icHeadbgUp,
      ImageView icHeadbgUpClouds, ImageView ivHomeLogo, LinearLayout lyBar2,
      CnpaMagicSkinIndicator magicIndicator, TextView tvSearching, View viewBar2,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.icHeadbgDown = icHeadbgDown;
    this.icHeadbgUp = icHeadbgUp;
    this.icHeadbgUpClouds = icHeadbgUpClouds;
    this.ivHomeLogo = ivHomeLogo;
    this.lyBar2 = lyBar2;
    this.magicIndicator = magicIndicator;
    this.tvSearching = tvSearching;
    this.viewBar2 = viewBar2;
    this.viewPager = viewPager;
  }

  public abstract void setMHomeViewModel(@Nullable HomeViewModel mHomeViewModel);

  @Nullable
  public HomeViewModel getMHomeViewModel() {
    return mMHomeViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component, which inflates fm_home
   * under parent and adds the root to it only when attachToParent is true.
   */
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root is returned detached.
   */
  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, null, false, component);
  }

  /**
   * Binds a view that already exists rather than inflating a new one.
   */
  @NonNull
  public static FmHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind call is given the fm_home layout id, and its result is cast to this
    // type.
    return (FmHomeBinding)bind(component, view, R.layout.fm_home);
  }
}
