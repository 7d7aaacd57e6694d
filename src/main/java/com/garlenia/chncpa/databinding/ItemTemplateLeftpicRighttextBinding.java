/*
 * Declares the binding type for layout item_template_leftpic_righttext. It holds a bindable
 * TemplateItemChildChildViewModel and offers static inflate and bind factories, while a concrete
 * subclass supplies the setter and applies the model to the views. Callers create the binding
 * through this type and then set the model.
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
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public abstract class ItemTemplateLeftpicRighttextBinding extends ViewDataBinding {
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemTemplateLeftpicRighttextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    // Returns the last model set, or null if none was set.
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateLeftpicRighttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateLeftpicRighttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_template_leftpic_righttext, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLeftpicRighttextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateLeftpicRighttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_template_leftpic_righttext, null, false, component);
  }

  public static ItemTemplateLeftpicRighttextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateLeftpicRighttextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_template_leftpic_righttext, because the result is cast to
    // this type.
    return (ItemTemplateLeftpicRighttextBinding)bind(component, view, R.layout.item_template_leftpic_righttext);
  }
}
