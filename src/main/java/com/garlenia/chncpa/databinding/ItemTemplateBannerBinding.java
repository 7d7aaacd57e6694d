/*
 * Binds the item_template_banner layout to a TemplateItemChildViewModel and exposes its Banner
 * widget as banner. The static inflate and bind factories resolve this layout by resource id,
 * filling in the default component from DataBindingUtil when none is given. A subclass implements
 * setMTemplateItemChildViewModel and holds the model in mMTemplateItemChildViewModel, which the
 * getter returns.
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

public abstract class ItemTemplateBannerBinding extends ViewDataBinding {
  /**
   * Banner view taken from the layout and assigned once in the constructor.
   */
  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * Template child model for this banner. It is null until the subclass setter assigns it.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_template_banner, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTemplateBannerBinding>inflateInternal(inflater, R.layout.item_template_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attach flag false, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemTemplateBannerBinding>inflateInternal(inflater, R.layout.item_template_banner, null, false, component);
  }

  public static ItemTemplateBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for the root view of an item_template_banner layout.
    return (ItemTemplateBannerBinding)bind(component, view, R.layout.item_template_banner);
  }
}
