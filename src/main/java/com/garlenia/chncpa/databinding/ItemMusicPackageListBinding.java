/*
 * Binds the item_music_package_list layout to a MusicPackageAllStyleItemViewModel and exposes the
 * header image view as a public field next to the bindable model. The concrete binding passes the
 * image view found during view mapping into the protected constructor, which stores it before any
 * binding pass runs. The static inflate overloads create the view tree from the layout, and the
 * bind overloads wrap a view that is already inflated. Overloads without a component argument
 * forward DataBindingUtil's default component.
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

public abstract class ItemMusicPackageListBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor; the concrete binding loads the model's image URL into it.
   */
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel mMItemViewModel;

  /**
   * The image view arrives as an argument because the subclass has already located it when its
   * view mapping finishes.
   */
  protected ItemMusicPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  public abstract void setMItemViewModel(
      @Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel mItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel getMItemViewModel(
      ) {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemMusicPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicPackageListBinding>inflateInternal(inflater, R.layout.item_music_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params from a container apply.
    return ViewDataBinding.<ItemMusicPackageListBinding>inflateInternal(inflater, R.layout.item_music_package_list, null, false, component);
  }

  public static ItemMusicPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPackageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicPackageListBinding)bind(component, view, R.layout.item_music_package_list);
  }
}
