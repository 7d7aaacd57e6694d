/*
 * Binds the item_my_huiyuan_view layout to a TemplateItemSaleViewModel. Unlike other item
 * bindings, it exposes no view fields: the layout is reached only through the base class. Each
 * factory inflates or binds that layout id, and callers then supply the model through the abstract
 * setter.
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
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel;

public abstract class ItemMyHuiyuanViewBinding extends ViewDataBinding {
  /**
   * Stays null until the setter runs, so getMSaleModel may return null.
   */
  @Bindable
  protected TemplateItemSaleViewModel mMSaleModel;

  protected ItemMyHuiyuanViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Only the root and the count of observable fields reach the base class, since no child views
    // are kept here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMSaleModel(@Nullable TemplateItemSaleViewModel mSaleModel);

  @Nullable
  public TemplateItemSaleViewModel getMSaleModel() {
    return mMSaleModel;
  }

  @NonNull
  public static ItemMyHuiyuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot decides whether the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHuiyuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyHuiyuanViewBinding>inflateInternal(inflater, R.layout.item_my_huiyuan_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyHuiyuanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyHuiyuanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and parentless, as the other detached overload also does.
    return ViewDataBinding.<ItemMyHuiyuanViewBinding>inflateInternal(inflater, R.layout.item_my_huiyuan_view, null, false, component);
  }

  public static ItemMyHuiyuanViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyHuiyuanViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_my_huiyuan_view.
    return (ItemMyHuiyuanViewBinding)bind(component, view, R.layout.item_my_huiyuan_view);
  }
}
