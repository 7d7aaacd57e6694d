/*
 * Binding base for activity_classical_100_music_more that exposes no child views and no variable,
 * only the root that ViewDataBinding holds. Each inflate and bind overload ends in inflateInternal
 * or bind with that layout id. When no component is passed, DataBindingUtil's default is used.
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

public abstract class ActivityClassical100MusicMoreBinding extends ViewDataBinding {
  /**
   * With no views to pass, the constructor forwards only the component, the root and the count of
   * observed fields.
   */
  protected ActivityClassical100MusicMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static ActivityClassical100MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassical100MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that DataBindingUtil maps to this layout.
    return ViewDataBinding.<ActivityClassical100MusicMoreBinding>inflateInternal(inflater, R.layout.activity_classical_100_music_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassical100MusicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityClassical100MusicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached to any parent.
    return ViewDataBinding.<ActivityClassical100MusicMoreBinding>inflateInternal(inflater, R.layout.activity_classical_100_music_more, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_classical_100_music_more layout.
   */
  public static ActivityClassical100MusicMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityClassical100MusicMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id and cast to this base type.
    return (ActivityClassical100MusicMoreBinding)bind(component, view, R.layout.activity_classical_100_music_more);
  }
}
