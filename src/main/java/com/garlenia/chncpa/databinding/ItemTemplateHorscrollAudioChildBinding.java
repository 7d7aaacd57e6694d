/*
 * Base type for the item_template_horscroll_audio_child layout. It exposes no view fields and
 * holds a TemplateItemChildChildViewModel that a subclass binds through the abstract setter. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ItemTemplateHorscrollAudioChildBinding extends ViewDataBinding {
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemTemplateHorscrollAudioChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed up, and the subclass supplies the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateHorscrollAudioChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudioChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the root is added to the parent. Otherwise the
    // parent only supplies layout parameters, or is absent.
    return ViewDataBinding.<ItemTemplateHorscrollAudioChildBinding>inflateInternal(inflater, R.layout.item_template_horscroll_audio_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateHorscrollAudioChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudioChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ItemTemplateHorscrollAudioChildBinding>inflateInternal(inflater, R.layout.item_template_horscroll_audio_child, null, false, component);
  }

  public static ItemTemplateHorscrollAudioChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateHorscrollAudioChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_template_horscroll_audio_child.
    return (ItemTemplateHorscrollAudioChildBinding)bind(component, view, R.layout.item_template_horscroll_audio_child);
  }
}
