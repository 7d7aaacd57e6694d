/*
 * Declares the typed binding for the projection device row. It holds a bindable
 * LelinkItemViewModel and offers static factories that inflate or bind the item_projection_device
 * layout. The plain factories pass DataBindingUtil's default component to the deprecated
 * overloads. A subclass supplies setMItemViewModel and the view updates.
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
import com.garlenia.chncpa.ui.main.viewmodel.LelinkItemViewModel;

public abstract class ItemProjectionDeviceBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setMItemViewModel, and getMItemViewModel returns null until
   * then.
   */
  @Bindable
  protected LelinkItemViewModel mMItemViewModel;

  protected ItemProjectionDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable LelinkItemViewModel mItemViewModel);

  @Nullable
  public LelinkItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemProjectionDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectionDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectionDeviceBinding>inflateInternal(inflater, R.layout.item_projection_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectionDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectionDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemProjectionDeviceBinding>inflateInternal(inflater, R.layout.item_projection_device, null, false, component);
  }

  public static ItemProjectionDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectionDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_projection_device layout for this cast to
    // hold.
    return (ItemProjectionDeviceBinding)bind(component, view, R.layout.item_projection_device);
  }
}
