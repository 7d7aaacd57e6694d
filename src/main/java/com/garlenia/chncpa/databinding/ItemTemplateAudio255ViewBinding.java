/*
 * Abstract binding type for the item_template_audio_255_view layout. It exposes the layout's head
 * ImageView and holds the bindable TemplateItemChildChildViewModel, which a subclass turns into
 * view updates. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout id. When the caller gives no component, DataBindingUtil's default
 * component is used. Callers store the view model through the abstract setter and read it back
 * with the getter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public abstract class ItemTemplateAudio255ViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * ivHeadImg is the view the subclass takes from its bindings array.
   */
  protected ItemTemplateAudio255ViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  /**
   * Implementations store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    // Returns the value last stored by the setter, or null if none has been set.
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateAudio255ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateAudio255ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateAudio255ViewBinding>inflateInternal(inflater, R.layout.item_template_audio_255_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateAudio255ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateAudio255ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ItemTemplateAudio255ViewBinding>inflateInternal(inflater, R.layout.item_template_audio_255_view, null, false, component);
  }

  @NonNull
  public static ItemTemplateAudio255ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static ItemTemplateAudio255ViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ItemTemplateAudio255ViewBinding)bind(component, view, R.layout.item_template_audio_255_view);
  }
}
