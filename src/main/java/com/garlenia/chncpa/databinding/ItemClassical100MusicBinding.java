/*
 * Declares the binding for the item_classical_100_music layout with no public view fields and one
 * protected slot for a ClassicalListItem2ViewModel. The setter is abstract and the getter returns
 * the field, which is null until a subclass setter stores a model. Every inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with item_classical_100_music, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel;

public abstract class ItemClassical100MusicBinding extends ViewDataBinding {
  @Nullable
  protected Classical100MusicViewModel.ClassicalListItem2ViewModel mMItemViewModel;

  protected ItemClassical100MusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed up, so any view references live only in the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMItemViewModel(@Nullable Classical100MusicViewModel.ClassicalListItem2ViewModel mItemViewModel);

  @Nullable
  public Classical100MusicViewModel.ClassicalListItem2ViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only provides layout params and the result is unattached.
    return ViewDataBinding.<ItemClassical100MusicBinding>inflateInternal(inflater, R.layout.item_classical_100_music, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassical100MusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemClassical100MusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's declared layout params are not applied.
    return ViewDataBinding.<ItemClassical100MusicBinding>inflateInternal(inflater, R.layout.item_classical_100_music, null, false, component);
  }

  public static ItemClassical100MusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemClassical100MusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on item_classical_100_music resolving to this binding class.
    return (ItemClassical100MusicBinding)bind(component, view, R.layout.item_classical_100_music);
  }
}
