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

/**
 * Base type for item_template_scroll_square. It exposes no view fields and holds a
 * TemplateItemChildViewModel, not the child-child model used by the item layouts.
 */
public abstract class ItemTemplateScrollSquareBinding extends ViewDataBinding {
  /**
   * This field is written only through the abstract setter, so the subclass can mark itself dirty.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  /**
   * No views are passed up, and the subclass supplies the number of observed local fields.
   */
  protected ItemTemplateScrollSquareBinding(Object _bindingComponent, View _root,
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
  public static ItemTemplateScrollSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateScrollSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateScrollSquareBinding>inflateInternal(inflater, R.layout.item_template_scroll_square, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateScrollSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateScrollSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached, so the caller must add the root.
    return ViewDataBinding.<ItemTemplateScrollSquareBinding>inflateInternal(inflater, R.layout.item_template_scroll_square, null, false, component);
  }

  @NonNull
  public static ItemTemplateScrollSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static ItemTemplateScrollSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of item_template_scroll_square.
    return (ItemTemplateScrollSquareBinding)bind(component, view, R.layout.item_template_scroll_square);
  }
}
