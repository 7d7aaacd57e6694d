/*
 * Gives typed access to the views of the fm_newshome layout, a MagicIndicator, a banner
 * RecyclerView and a ViewPager, plus one bindable NewsHomeViewModel. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fm_newshome. The overloads
 * without a component first fetch DataBindingUtil's default component and delegate. The view
 * fields are final and set only in the constructor, while the view model is set later through the
 * abstract setter that a concrete subclass implements.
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

public abstract class FmNewshomeBinding extends ViewDataBinding {
  /**
   * Fixed at construction; code that links this indicator to the ViewPager below can rely on both
   * references never changing.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * Reference to the banner list; final, so adapters set on it stay attached to this exact view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBanner;

  /**
   * The pager in the same layout; its reference, like the two above, comes in through the
   * constructor argument of the same name.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Null until the setter assigns a value; the getter returns it as stored.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel mMNewsHomeViewModel;

  protected FmNewshomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
      , androidx.recyclerview.widget.RecyclerView rvBanner
      , androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.rvBanner = rvBanner;
    this.viewPager = viewPager;
  }

  /**
   * Concrete subclasses implement the storing and rebind scheduling; null is an accepted value.
   */
  public abstract void setMNewsHomeViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel mNewsHomeViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.NewsHomeViewModel getMNewsHomeViewModel() {
    return mMNewsHomeViewModel;
  }

  @NonNull
  public static FmNewshomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmNewshomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FmNewshomeBinding>inflateInternal(inflater, R.layout.fm_newshome, root, attachToRoot, component);
  }

  @NonNull
  public static FmNewshomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, delegating through the Object-component
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmNewshomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached root view with no parent-derived layout parameters.
    return ViewDataBinding.<FmNewshomeBinding>inflateInternal(inflater, R.layout.fm_newshome, null, false, component);
  }

  public static FmNewshomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmNewshomeBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.fm_newshome selects the binding; the cast fails if the view came from another
    // layout.
    return (FmNewshomeBinding)bind(component, view, R.layout.fm_newshome);
  }
}
