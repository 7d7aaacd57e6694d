/*
 * Declares the binding for the item_chenlialbuminfo layout: one AppCompatImageView as a public
 * final field and a protected bindable slot for a ChenliAlbuminfoItemViewModel. A subclass
 * implements the abstract setter that stores the model, and the getter returns that field, which
 * is null until set. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * with item_chenlialbuminfo, and the component-less ones use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChenlialbuminfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  /**
   * Written by the subclass setter, and null until a model is given.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel mMItemViewModel;

  protected ItemChenlialbuminfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView imageView) {
    // The local field count passes through to ViewDataBinding, and the image view is fixed once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemChenlialbuminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChenlialbuminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout params and the root is not added to
    // it.
    return ViewDataBinding.<ItemChenlialbuminfoBinding>inflateInternal(inflater, R.layout.item_chenlialbuminfo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChenlialbuminfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemChenlialbuminfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the layout's root are not applied.
    return ViewDataBinding.<ItemChenlialbuminfoBinding>inflateInternal(inflater, R.layout.item_chenlialbuminfo, null, false, component);
  }

  public static ItemChenlialbuminfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemChenlialbuminfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on item_chenlialbuminfo mapping to this binding class.
    return (ItemChenlialbuminfoBinding)bind(component, view, R.layout.item_chenlialbuminfo);
  }
}
