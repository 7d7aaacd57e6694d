/*
 * Abstract binding for the item_template_video_list layout, holding one
 * TemplateItemChildViewModel. Every inflate overload reaches inflateInternal with that layout id,
 * and every bind overload reaches bind with it; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setMTemplateItemChildViewModel is left abstract, and the
 * getter only returns the protected field.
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

public abstract class ItemTemplateVideoListBinding extends ViewDataBinding {
  /**
   * Child template model for this row; null until the subclass setter stores one.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both inflate paths share one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemTemplateVideoListBinding>inflateInternal(inflater, R.layout.item_template_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.<ItemTemplateVideoListBinding>inflateInternal(inflater, R.layout.item_template_video_list, null, false, component);
  }

  public static ItemTemplateVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_template_video_list.
    return (ItemTemplateVideoListBinding)bind(component, view, R.layout.item_template_video_list);
  }
}
