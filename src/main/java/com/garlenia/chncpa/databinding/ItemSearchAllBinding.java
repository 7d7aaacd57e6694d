/*
 * Abstract binding for item_search_all that holds only a SearchAllItemViewModel slot and no view
 * fields. The inflate overloads all end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind, both with this layout id. DataBindingUtil.getDefaultComponent() is used
 * when no component is given. The runtime supplies the concrete subclass.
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
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllItemViewModel;

public abstract class ItemSearchAllBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter stores a view model; getMItemViewModel returns it unchanged.
   */
  @Nullable
  protected SearchAllItemViewModel mMItemViewModel;

  /**
   * No views are passed in; the subclass keeps every view as a private field.
   */
  protected ItemSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable SearchAllItemViewModel mItemViewModel);

  @Nullable
  public SearchAllItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemSearchAllBinding>inflateInternal(inflater, R.layout.item_search_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemSearchAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and no attach mean the returned view is detached.
    return ViewDataBinding.<ItemSearchAllBinding>inflateInternal(inflater, R.layout.item_search_all, null, false, component);
  }

  public static ItemSearchAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemSearchAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated item_search_all layout.
    return (ItemSearchAllBinding)bind(component, view, R.layout.item_search_all);
  }
}
