/*
 * Defines the abstract binding type for the item_template_onelinetwopicture layout. It exposes no
 * view fields and no variables, only static inflate and bind factories. As in the other bindings,
 * the overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which use this layout's id.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class ItemTemplateOnelinetwopictureBinding extends ViewDataBinding {
  /**
   * No views are passed up. The subclass supplies the number of observed local fields.
   */
  protected ItemTemplateOnelinetwopictureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTemplateOnelinetwopictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateOnelinetwopictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ItemTemplateOnelinetwopictureBinding>inflateInternal(inflater, R.layout.item_template_onelinetwopicture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateOnelinetwopictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateOnelinetwopictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view has no parent, so the caller must attach it.
    return ViewDataBinding.<ItemTemplateOnelinetwopictureBinding>inflateInternal(inflater, R.layout.item_template_onelinetwopicture, null, false, component);
  }

  public static ItemTemplateOnelinetwopictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateOnelinetwopictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout.
    return (ItemTemplateOnelinetwopictureBinding)bind(component, view, R.layout.item_template_onelinetwopicture);
  }
}
