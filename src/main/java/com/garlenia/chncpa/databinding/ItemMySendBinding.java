/*
 * Gives typed entry points for the item_my_send layout. The inflate overloads create views and
 * binding together, optionally under a parent, and the bind overloads wrap an existing view from
 * that layout. Overloads that omit the component read DataBindingUtil's default component and
 * delegate to the deprecated Object-typed variants. Those reach ViewDataBinding's inflateInternal
 * or bind with R.layout.item_my_send. The class holds no bindable fields.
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

public abstract class ItemMySendBinding extends ViewDataBinding {
  protected ItemMySendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMySendBinding>inflateInternal(inflater, R.layout.item_my_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must add to a
    // container itself.
    return ViewDataBinding.<ItemMySendBinding>inflateInternal(inflater, R.layout.item_my_send, null, false, component);
  }

  public static ItemMySendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMySendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base helper returning a binding for item_my_send.
    return (ItemMySendBinding)bind(component, view, R.layout.item_my_send);
  }
}
