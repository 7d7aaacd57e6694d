/*
 * Declares the bindable view model slot and the static factories for the
 * item_template_scroll_100_classical_child layout, leaving the setter and the view updates to a
 * concrete subclass. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to ViewDataBinding's
 * inflateInternal or bind.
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

/**
 * Base type for the oneline three-picture item. It holds the view model and offers inflate and
 * bind entry points for R.layout.item_template_scroll_100_classical_child.
 */
public abstract class ItemTemplateScroll100ClassicalChildBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by the getter. It stays null until a
   * view model is set.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed to
   * the base class as is.
   */
  protected ItemTemplateScroll100ClassicalChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind.
   */
  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel(
      ) {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateScroll100ClassicalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateScroll100ClassicalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the view is returned unattached.
    return ViewDataBinding.<ItemTemplateScroll100ClassicalChildBinding>inflateInternal(inflater, R.layout.item_template_scroll_100_classical_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateScroll100ClassicalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateScroll100ClassicalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's XML layout params are not applied.
    return ViewDataBinding.<ItemTemplateScroll100ClassicalChildBinding>inflateInternal(inflater, R.layout.item_template_scroll_100_classical_child, null, false, component);
  }

  @NonNull
  public static ItemTemplateScroll100ClassicalChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateScroll100ClassicalChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout.
    return (ItemTemplateScroll100ClassicalChildBinding)bind(component, view, R.layout.item_template_scroll_100_classical_child);
  }
}
