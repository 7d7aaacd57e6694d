/*
 * Adds one bindable property, a MyBuyAudioListItemViewModel, to the item_mybuy_audiolist binding,
 * on top of the usual inflate and bind entry points. The base keeps the view model in a protected
 * field and returns it from the getter, while the abstract setter is left to the concrete class.
 * That setter stores the value, marks it dirty and triggers a rebind. The inflate overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * Object-typed variants. Those pass R.layout.item_mybuy_audiolist to inflateInternal, and the bind
 * overloads call the base bind helper in the same way.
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

public abstract class ItemMybuyAudiolistBinding extends ViewDataBinding {
  /**
   * This field stays null until the setter runs, and the getter returns it unchanged.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel mMItemViewModel;

  protected ItemMybuyAudiolistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to schedule a rebind, so the views reflect the model only after
   * executeBindings runs.
   */
  public abstract void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMybuyAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the new row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMybuyAudiolistBinding>inflateInternal(inflater, R.layout.item_mybuy_audiolist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMybuyAudiolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMybuyAudiolistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row is neither attached nor given container layout parameters.
    return ViewDataBinding.<ItemMybuyAudiolistBinding>inflateInternal(inflater, R.layout.item_mybuy_audiolist, null, false, component);
  }

  public static ItemMybuyAudiolistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMybuyAudiolistBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view already carries a binding, the base helper returns that one rather than creating
    // a new one.
    return (ItemMybuyAudiolistBinding)bind(component, view, R.layout.item_mybuy_audiolist);
  }
}
