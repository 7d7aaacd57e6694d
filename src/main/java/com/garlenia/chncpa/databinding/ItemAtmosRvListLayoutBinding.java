/*
 * Declares the binding for the item_atmos_rv_list_layout layout, with public final references to
 * five views and a protected bindable slot for an item view model. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that one layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The setter is
 * abstract, so a subclass stores the view model, and the getter returns whatever that subclass
 * last stored, which is null until then.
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

public abstract class ItemAtmosRvListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.km.kmbaselib.widget.ScaleLayout ivBackground;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.RelativeLayout rlParentTop;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Protected so the subclass setter can write it; it stays null until a view model is set.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel mMAtmosItemViewModel;

  protected ItemAtmosRvListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.km.kmbaselib.widget.ScaleLayout ivBackground
      , android.widget.ImageView ivImg
      , android.widget.RelativeLayout rlParentTop
      , android.widget.TextView tvName
      , android.widget.TextView tvTitle) {
    // The local field count goes to ViewDataBinding, and the views are fixed once here because the
    // fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivImg = ivImg;
    this.rlParentTop = rlParentTop;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setMAtmosItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel mAtmosItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel getMAtmosItemViewModel() {
    return mMAtmosItemViewModel;
  }

  @NonNull
  public static ItemAtmosRvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both three-argument and four-argument paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAtmosRvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent is used only for layout params and the returned root is
    // not added to it.
    return ViewDataBinding.<ItemAtmosRvListLayoutBinding>inflateInternal(inflater, R.layout.item_atmos_rv_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtmosRvListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemAtmosRvListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout params declared on the layout's root are not applied at
    // inflation time.
    return ViewDataBinding.<ItemAtmosRvListLayoutBinding>inflateInternal(inflater, R.layout.item_atmos_rv_list_layout, null, false, component);
  }

  public static ItemAtmosRvListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAtmosRvListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this class.
    return (ItemAtmosRvListLayoutBinding)bind(component, view, R.layout.item_atmos_rv_list_layout);
  }
}
