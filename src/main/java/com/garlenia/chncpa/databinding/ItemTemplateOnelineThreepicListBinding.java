/*
 * Data-binding base class for the item_template_oneline_threepic_list layout, with the same
 * structure as the single-item binding. inflate creates a fresh view hierarchy from the layout,
 * and bind wraps one that already exists. The overloads without a component use DataBindingUtil's
 * default, while the deprecated ones accept an explicit one. The bound TemplateItemChildViewModel
 * lives in a protected field that the subclass's setter fills and the getter returns.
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

public abstract class ItemTemplateOnelineThreepicListBinding extends ViewDataBinding {
  /**
   * Remains null until the setter provides a model; the getter does not guard against that.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateOnelineThreepicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract for the subclass to implement; null is an accepted argument.
   */
  public abstract void setMTemplateItemChildViewModel(
      @Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel getMTemplateItemChildViewModel(
      ) {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateOnelineThreepicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the deprecated overload, keeping the layout id
    // in one place per path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateOnelineThreepicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ItemTemplateOnelineThreepicListBinding>inflateInternal(inflater, R.layout.item_template_oneline_threepic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateOnelineThreepicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateOnelineThreepicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields an unattached view, which the caller must add to
    // a parent itself.
    return ViewDataBinding.<ItemTemplateOnelineThreepicListBinding>inflateInternal(inflater, R.layout.item_template_oneline_threepic_list, null, false, component);
  }

  @NonNull
  public static ItemTemplateOnelineThreepicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateOnelineThreepicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to be inflated from item_template_oneline_threepic_list,
    // since the result is cast to this binding type.
    return (ItemTemplateOnelineThreepicListBinding)bind(component, view, R.layout.item_template_oneline_threepic_list);
  }
}
