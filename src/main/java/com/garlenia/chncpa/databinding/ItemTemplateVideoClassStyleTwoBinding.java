/*
 * Abstract binding for the item_template_video_class_style_two layout, carrying one
 * VideoClassItemViewModel. Each inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that one layout id, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setMItemViewModel, while the getter
 * here only returns the protected field.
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
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel;

public abstract class ItemTemplateVideoClassStyleTwoBinding extends ViewDataBinding {
  @Bindable
  protected VideoClassItemViewModel mMItemViewModel;

  protected ItemTemplateVideoClassStyleTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable VideoClassItemViewModel mItemViewModel);

  @Nullable
  public VideoClassItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemTemplateVideoClassStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<ItemTemplateVideoClassStyleTwoBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideoClassStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the view is not attached, and the root element's layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ItemTemplateVideoClassStyleTwoBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_two, null, false, component);
  }

  public static ItemTemplateVideoClassStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideoClassStyleTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (ItemTemplateVideoClassStyleTwoBinding)bind(component, view, R.layout.item_template_video_class_style_two);
  }
}
