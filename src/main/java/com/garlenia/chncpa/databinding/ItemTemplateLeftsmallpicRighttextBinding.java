/*
 * Defines the abstract binding type for the item_template_leftsmallpic_righttext layout. It
 * exposes the layout's ImageView as ivHeadImg and holds a nullable view model that binding
 * expressions can read. Static inflate and bind factories create instances. The overloads that
 * take no component pass DataBindingUtil's default component on to the deprecated overloads, which
 * hand this layout's id to ViewDataBinding. The setter is abstract, so storing the model and
 * scheduling a rebind are left to a concrete subclass.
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

public abstract class ItemTemplateLeftsmallpicRighttextBinding extends ViewDataBinding {
  /**
   * ivHeadImg is assigned once in the constructor from the view passed in, and it is never
   * reassigned.
   */
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  /**
   * The getter returns this field as it is. A null model is allowed.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemTemplateLeftsmallpicRighttextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg) {
    // _localFieldCount sets how many observed-field slots ViewDataBinding reserves for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateLeftsmallpicRighttextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateLeftsmallpicRighttextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null. The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTemplateLeftsmallpicRighttextBinding>inflateInternal(inflater, R.layout.item_template_leftsmallpic_righttext, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLeftsmallpicRighttextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateLeftsmallpicRighttextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root to
    // a parent.
    return ViewDataBinding.<ItemTemplateLeftsmallpicRighttextBinding>inflateInternal(inflater, R.layout.item_template_leftsmallpic_righttext, null, false, component);
  }

  public static ItemTemplateLeftsmallpicRighttextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateLeftsmallpicRighttextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is created for the view, and the result is cast to this
    // type.
    return (ItemTemplateLeftsmallpicRighttextBinding)bind(component, view, R.layout.item_template_leftsmallpic_righttext);
  }
}
