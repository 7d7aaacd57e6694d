/*
 * Declares the typed binding for item_musicstroe_content_style_frist, exposing one view resolved
 * by id, the ImageView ivHeadImg, and a bindable slot for a MusicPackageStyleFristItemViewModel. A
 * subclass passes the image view in through the constructor and implements
 * setMMusicPackageStyleFristItemViewModel, which fills the field its getter returns. The inflate
 * and bind overloads all reach ViewDataBinding with this layout id; those without a component use
 * DataBindingUtil.getDefaultComponent, which may be null.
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

public abstract class ItemMusicstroeContentStyleFristBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel mMMusicPackageStyleFristItemViewModel;

  protected ItemMusicstroeContentStyleFristBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  /**
   * Null is accepted. The implementing class stores the model and decides which views it drives.
   */
  public abstract void setMMusicPackageStyleFristItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel mMusicPackageStyleFristItemViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.MusicPackageStyleFristItemViewModel getMMusicPackageStyleFristItemViewModel() {
    return mMMusicPackageStyleFristItemViewModel;
  }

  @NonNull
  public static ItemMusicstroeContentStyleFristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root. False only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMusicstroeContentStyleFristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicstroeContentStyleFristBinding>inflateInternal(inflater, R.layout.item_musicstroe_content_style_frist, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicstroeContentStyleFristBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are ignored.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemMusicstroeContentStyleFristBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicstroeContentStyleFristBinding>inflateInternal(inflater, R.layout.item_musicstroe_content_style_frist, null, false, component);
  }

  /**
   * Use on a view already inflated from this layout; it wraps that view rather than creating a new
   * one.
   */
  public static ItemMusicstroeContentStyleFristBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemMusicstroeContentStyleFristBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicstroeContentStyleFristBinding)bind(component, view, R.layout.item_musicstroe_content_style_frist);
  }
}
