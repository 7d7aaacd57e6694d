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
 * Binding for R.layout.item_template_live_255list. It exposes one view model variable and no
 * public view fields, so callers reach the child views only through the bound model.
 */
public abstract class ItemTemplateLive255listBinding extends ViewDataBinding {
  /**
   * The subclass reads this during binding. Assigning it directly sets no dirty bit and requests
   * no rebind, so always write it through the setter.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  protected ItemTemplateLive255listBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel MTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateLive255listBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component. That is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateLive255listBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateLive255listBinding>inflateInternal(inflater, R.layout.item_template_live_255list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLive255listBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateLive255listBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateLive255listBinding>inflateInternal(inflater, R.layout.item_template_live_255list, null, false, component);
  }

  public static ItemTemplateLive255listBinding bind(@NonNull View view) {
    // The view must be the root inflated from item_template_live_255list for the cast below to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #bind(View)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  public static ItemTemplateLive255listBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTemplateLive255listBinding)bind(component, view, R.layout.item_template_live_255list);
  }
}
