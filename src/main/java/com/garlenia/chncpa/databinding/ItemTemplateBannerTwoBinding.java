/*
 * Base type for the item_template_banner_two layout. It exposes the layout's Banner and holds the
 * TemplateItemChildViewModel that a subclass binds. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ItemTemplateBannerTwoBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner banner;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateBannerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.youth.banner.Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The banner comes from the subclass's mapped views and is final, so it cannot be swapped
    // after construction.
    this.banner = banner;
  }

  public abstract void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the inflated root is added to that parent.
    // Otherwise the parent only supplies layout parameters, or is absent.
    return ViewDataBinding.<ItemTemplateBannerTwoBinding>inflateInternal(inflater, R.layout.item_template_banner_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller must add the
    // returned root to a hierarchy.
    return ViewDataBinding.<ItemTemplateBannerTwoBinding>inflateInternal(inflater, R.layout.item_template_banner_two, null, false, component);
  }

  public static ItemTemplateBannerTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateBannerTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_template_banner_two.
    return (ItemTemplateBannerTwoBinding)bind(component, view, R.layout.item_template_banner_two);
  }
}
