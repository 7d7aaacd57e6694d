/*
 * Binds the item_template_banner_3 layout to a VipTempItemChildViewModel and exposes its Banner as
 * banner. Each factory either inflates the layout through ViewDataBinding.inflateInternal or
 * attaches to an inflated view through ViewDataBinding.bind, using the default component when none
 * is passed. The abstract setter is implemented by a subclass that stores the model in
 * mMVipTempItemChildViewModel.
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

public abstract class ItemTemplateBanner3Binding extends ViewDataBinding {
  /**
   * The Banner child from the layout, fixed once by the constructor.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * Model read by the layout bindings. It is null until the subclass setter runs, so the getter
   * may return null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel mMVipTempItemChildViewModel;

  protected ItemTemplateBanner3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setMVipTempItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel mVipTempItemChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel getMVipTempItemChildViewModel() {
    return mMVipTempItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateBanner3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component shortcut for the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBanner3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Loads item_template_banner_3. When attachToRoot is false, root is used only to generate
    // layout parameters.
    return ViewDataBinding.<ItemTemplateBanner3Binding>inflateInternal(inflater, R.layout.item_template_banner_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateBanner3Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBanner3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root view that has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemTemplateBanner3Binding>inflateInternal(inflater, R.layout.item_template_banner_3, null, false, component);
  }

  public static ItemTemplateBanner3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateBanner3Binding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view that is the root of an item_template_banner_3 layout for the cast to
    // succeed.
    return (ItemTemplateBanner3Binding)bind(component, view, R.layout.item_template_banner_3);
  }
}
