/*
 * Binds the item_music_package_504 layout to a TemplateItemChildChildViewModel and provides static
 * ways to create that binding. The inflate overloads build the view tree from the layout resource,
 * and the bind overloads wrap a view that already exists. Each overload without a component
 * argument forwards to its sibling with DataBindingUtil's default component. The setter is
 * abstract: the concrete binding stores the model, marks it dirty and schedules a rebind.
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

public abstract class ItemMusicPackage504Binding extends ViewDataBinding {
  /**
   * Holds the model returned by the getter below; it stays null until
   * setMTemplateItemChildChildViewModel runs.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemMusicPackage504Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemMusicPackage504Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackage504Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackage504Binding>inflateInternal(inflater, R.layout.item_music_package_504, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPackage504Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackage504Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackage504Binding>inflateInternal(inflater, R.layout.item_music_package_504, null, false, component);
  }

  public static ItemMusicPackage504Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPackage504Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_music_package_504 layout, because bind looks
    // up the binding by that resource id before the cast.
    return (ItemMusicPackage504Binding)bind(component, view, R.layout.item_music_package_504);
  }
}
