/*
 * Declares the binding type for layout item_template_left_small_pic_right_text_list. It holds the
 * bindable TemplateItemChildViewModel and offers static inflate and bind factories, while the
 * concrete subclass supplies the setter and the binding logic. Callers inflate or bind through
 * this type, then hand a view model to setMTemplateItemChildViewModel.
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

public abstract class ItemTemplateLeftSmallPicRightTextListBinding extends ViewDataBinding {
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ItemTemplateLeftSmallPicRightTextListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    // Returns the last model passed to the setter, or null if none was set.
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateLeftSmallPicRightTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component; the overload it calls does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateLeftSmallPicRightTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_template_left_small_pic_right_text_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLeftSmallPicRightTextListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateLeftSmallPicRightTextListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_template_left_small_pic_right_text_list, null, false, component);
  }

  public static ItemTemplateLeftSmallPicRightTextListBinding bind(@NonNull View view) {
    // The view must be the root of the item_template_left_small_pic_right_text_list layout,
    // because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateLeftSmallPicRightTextListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTemplateLeftSmallPicRightTextListBinding)bind(component, view, R.layout.item_template_left_small_pic_right_text_list);
  }
}
