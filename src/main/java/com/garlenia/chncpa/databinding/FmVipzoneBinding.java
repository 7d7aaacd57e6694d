/*
 * Typed binding for the fm_vipzone layout: it exposes a MagicIndicator and a ViewPager, plus a
 * bindable VipZoneViewModel slot. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.fm_vipzone, and bind wraps a view already inflated
 * from it; both use the default component unless one is given. Afterwards the caller supplies the
 * view model through the abstract setter.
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

public abstract class FmVipzoneBinding extends ViewDataBinding {
  /**
   * The indicator and the pager are stored side by side as final, non-null fields; this class does
   * not connect one to the other.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The getter returns this unchanged, so it is null until a subclass stores a model.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.VipZoneViewModel mMVipZoneViewModel;

  protected FmVipzoneBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
      , androidx.viewpager.widget.ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setMVipZoneViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VipZoneViewModel mVipZoneViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.VipZoneViewModel getMVipZoneViewModel() {
    return mMVipZoneViewModel;
  }

  @NonNull
  public static FmVipzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVipzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FmVipzoneBinding>inflateInternal(inflater, R.layout.fm_vipzone, root, attachToRoot, component);
  }

  @NonNull
  public static FmVipzoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVipzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root view comes back unattached for the caller to add.
    return ViewDataBinding.<FmVipzoneBinding>inflateInternal(inflater, R.layout.fm_vipzone, null, false, component);
  }

  public static FmVipzoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmVipzoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an fm_vipzone layout for this cast to match.
    return (FmVipzoneBinding)bind(component, view, R.layout.fm_vipzone);
  }
}
