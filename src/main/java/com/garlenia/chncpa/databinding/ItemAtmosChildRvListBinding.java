/*
 * Ties the item_atmos_child_rv_list layout to an AtmosChildItemViewMode through Android data
 * binding, exposing an image view and two text views as final fields. Those views arrive in the
 * constructor and are stored once. The static factories either inflate the layout or wrap an
 * existing view, each passing the layout id and the default or given binding component to
 * ViewDataBinding and casting the result. The view model is read through the getter and set by a
 * subclass's setter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode;

public abstract class ItemAtmosChildRvListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setMAtmosChildItemViewMode assigns it, and
   * getMAtmosChildItemViewMode returns it as is.
   */
  @Bindable
  protected AtmosChildItemViewMode mMAtmosChildItemViewMode;

  protected ItemAtmosChildRvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, TextView tvNumber, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  public abstract void setMAtmosChildItemViewMode(
      @Nullable AtmosChildItemViewMode mAtmosChildItemViewMode);

  @Nullable
  public AtmosChildItemViewMode getMAtmosChildItemViewMode() {
    return mMAtmosChildItemViewMode;
  }

  @NonNull
  public static ItemAtmosChildRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosChildRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAtmosChildRvListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_atmos_child_rv_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAtmosChildRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container until
    // the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAtmosChildRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAtmosChildRvListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_atmos_child_rv_list, null, false, component);
  }

  public static ItemAtmosChildRvListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one the non-deprecated inflate overloads
    // pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAtmosChildRvListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAtmosChildRvListBinding)bind(component, view, R.layout.item_atmos_child_rv_list);
  }
}
