/*
 * Declares the abstract binding for the fm_mine layout. It holds final references to the header
 * images, middle menu and menu text views, plus the bindable MineViewModel, and leaves
 * setMMineViewModel to a concrete subclass. Static inflate and bind factories create or attach the
 * binding through ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MineViewModel;

public abstract class FmMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icHeadbgUpClouds;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivHeadbgDown;

  @NonNull
  public final ImageView ivHeadbgUp;

  @NonNull
  public final LinearLayout lyMiddleMenu;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvBuycar;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMineExchane;

  @NonNull
  public final TextView tvMineHistory;

  @NonNull
  public final TextView tvMyorder;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTest;

  /**
   * Returned by getMMineViewModel and written through the subclass's setMMineViewModel.
   */
  @Bindable
  protected MineViewModel mMMineViewModel;

  /**
   * The views arrive already resolved by the subclass. _localFieldCount sizes the observable
   * registrations kept by ViewDataBinding.
   */
  protected FmMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icHeadbgUpClouds, ImageView ivHeadImg, ImageView ivHeadbgDown,
      ImageView ivHeadbgUp, LinearLayout lyMiddleMenu, TextView tvMessage, TextView tvBuycar,
      TextView tvHelp, TextView tvMineExchane, TextView tvMineHistory, TextView tvMyorder,
      TextView tvSetting, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHeadbgUpClouds = icHeadbgUpClouds;
    this.ivHeadImg = ivHeadImg;
    this.ivHeadbgDown = ivHeadbgDown;
    this.ivHeadbgUp = ivHeadbgUp;
    this.lyMiddleMenu = lyMiddleMenu;
    this.tvMessage = tvMessage;
    this.tvBuycar = tvBuycar;
    this.tvHelp = tvHelp;
    this.tvMineExchane = tvMineExchane;
    this.tvMineHistory = tvMineHistory;
    this.tvMyorder = tvMyorder;
    this.tvSetting = tvSetting;
    this.tvTest = tvTest;
  }

  /**
   * The concrete subclass stores the model and is responsible for scheduling the rebind.
   */
  public abstract void setMMineViewModel(@Nullable MineViewModel mMineViewModel);

  @Nullable
  public MineViewModel getMMineViewModel() {
    return mMMineViewModel;
  }

  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmMineBinding>inflateInternal(inflater, R.layout.fm_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated without a parent's layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FmMineBinding>inflateInternal(inflater, R.layout.fm_mine, null, false, component);
  }

  public static FmMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an fm_mine layout, since bind is asked for
    // R.layout.fm_mine.
    return (FmMineBinding)bind(component, view, R.layout.fm_mine);
  }
}
