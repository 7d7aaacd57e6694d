/*
 * Abstract binding for the item_template_video_class_style_two_skin layout, holding one
 * VideoClassItemViewModel. Every inflate overload resolves to inflateInternal with that layout id,
 * and every bind overload resolves to bind with it. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The setter is left to subclasses, and the getter only
 * returns the stored field.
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

public abstract class ItemTemplateVideoClassStyleTwoSkinBinding extends ViewDataBinding {
  /**
   * Item model shown by this layout; stays null until the subclass setter runs.
   */
  @Bindable
  protected VideoClassItemViewModel mMItemViewModel;

  protected ItemTemplateVideoClassStyleTwoSkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable VideoClassItemViewModel mItemViewModel);

  @Nullable
  public VideoClassItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemTemplateVideoClassStyleTwoSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleTwoSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is not null, the new view is added to root before the
    // binding is returned.
    return ViewDataBinding.<ItemTemplateVideoClassStyleTwoSkinBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_two_skin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateVideoClassStyleTwoSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateVideoClassStyleTwoSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<ItemTemplateVideoClassStyleTwoSkinBinding>inflateInternal(inflater, R.layout.item_template_video_class_style_two_skin, null, false, component);
  }

  public static ItemTemplateVideoClassStyleTwoSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideoClassStyleTwoSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id; the view must come from the matching layout for the
    // cast to hold.
    return (ItemTemplateVideoClassStyleTwoSkinBinding)bind(component, view, R.layout.item_template_video_class_style_two_skin);
  }
}
