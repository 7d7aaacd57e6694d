/*
 * Declares the abstract binding type for the layout item_template_video_class_style_one_skin,
 * holding the same VideoClassItemViewModel type as the style-one binding, so one view model class
 * can drive either layout. A caller inflates or binds a view, then sets the view model through
 * setMItemViewModel, which a concrete subclass implements. Each overload without a component
 * forwards to its component-taking version with DataBindingUtil's default component, and that
 * version calls ViewDataBinding with this layout's id.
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

public abstract class ItemTemplateVideoClassStyleOneSkinBinding extends ViewDataBinding {
  /**
   * Stores the view model that the concrete binding reads; the getter returns it unchanged and it
   * may be null.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel mMItemViewModel;

  protected ItemTemplateVideoClassStyleOneSkinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding controls how a new view model is applied.
   */
  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemTemplateVideoClassStyleOneSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and ends in the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleOneSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; the inflated view joins root only when attachToRoot is true.
    return ViewDataBinding.<ItemTemplateVideoClassStyleOneSkinBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_one_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideoClassStyleOneSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleOneSkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ItemTemplateVideoClassStyleOneSkinBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_one_skin, null, false, component);
  }

  public static ItemTemplateVideoClassStyleOneSkinBinding bind(@NonNull View view) {
    // Uses the default component and ends in the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateVideoClassStyleOneSkinBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the matching binding, which is then cast to
    // this type.
    return (ItemTemplateVideoClassStyleOneSkinBinding)bind(component, view, R.layout.item_template_video_class_style_one_skin);
  }
}
