/*
 * Declares the typed binding for layout fm_album_info, which holds one bindable view model and no
 * view fields and offers static inflate and bind factories. The component-free overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding with R.layout.fm_album_info, and a subclass implements the setter.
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

public abstract class FmAlbumInfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; null until then.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel mMAlbumInfoViewModel;

  /**
   * Takes no view arguments, unlike FmAcceptListBinding.
   */
  protected FmAlbumInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMAlbumInfoViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel mAlbumInfoViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel getMAlbumInfoViewModel() {
    // Returns null if no model was set.
    return mMAlbumInfoViewModel;
  }

  @NonNull
  public static FmAlbumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmAlbumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmAlbumInfoBinding>inflateInternal(inflater, R.layout.fm_album_info, root, attachToRoot, component);
  }

  @NonNull
  public static FmAlbumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmAlbumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and not attached.
    return ViewDataBinding.<FmAlbumInfoBinding>inflateInternal(inflater, R.layout.fm_album_info, null, false, component);
  }

  public static FmAlbumInfoBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmAlbumInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result to this type.
    return (FmAlbumInfoBinding)bind(component, view, R.layout.fm_album_info);
  }
}
