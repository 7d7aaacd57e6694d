/*
 * Connects a layout holding a list of live items to a TemplateItemChildViewModel, stored in a
 * single bindable field. Callers get an instance by inflating the item_template_live_list layout
 * or by binding an existing view of it. Every overload ends in the base class's inflateInternal or
 * bind, and passes the default binding component when none is given. The concrete subclass
 * implements the setter and turns view-model changes into view updates.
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
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;

public abstract class ItemTemplateLiveListBinding extends ViewDataBinding {
  /**
   * Holds the view model that the concrete subclass reads when it rebinds, and that the getter
   * returns; it is null until the setter runs.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind, so
   * the views change on the next binding pass and not during this call.
   */
  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel mMTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that use no custom component can skip
    // the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as Object; use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTemplateLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_template_live_list resource and returns the binding that the base class
    // builds for it; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemTemplateLiveListBinding>inflateInternal(inflater, R.layout.item_template_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as Object; use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTemplateLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned view has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemTemplateLiveListBinding>inflateInternal(inflater, R.layout.item_template_live_list, null, false, component);
  }

  public static ItemTemplateLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes the DataBindingComponent as Object; use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemTemplateLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_template_live_list, because the
    // base bind looks the binding up by that layout id.
    return (ItemTemplateLiveListBinding)bind(component, view, R.layout.item_template_live_list);
  }
}
