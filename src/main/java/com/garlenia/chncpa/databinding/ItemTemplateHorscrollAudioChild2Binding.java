/*
 * Base type for the item_template_horscroll_audio_child2 layout. It exposes the head image and
 * title views and holds a TemplateItemChildChildViewModel2 that a subclass binds. Every inflate
 * and bind overload routes into ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class ItemTemplateHorscrollAudioChild2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2 mMTemplateItemChildChildViewModel2;

  protected ItemTemplateHorscrollAudioChild2Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivHeadImg
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    // Both views are final and come from the subclass's view mapping, so they refer to the same
    // widgets for the life of the binding.
    this.tvTitle = tvTitle;
  }

  public abstract void setMTemplateItemChildChildViewModel2(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2 mTemplateItemChildChildViewModel2);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2 getMTemplateItemChildChildViewModel2() {
    return mMTemplateItemChildChildViewModel2;
  }

  @NonNull
  public static ItemTemplateHorscrollAudioChild2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudioChild2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the root is added to that parent. With false,
    // the parent only supplies layout parameters.
    return ViewDataBinding.<ItemTemplateHorscrollAudioChild2Binding>inflateInternal(inflater, R.layout.item_template_horscroll_audio_child2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateHorscrollAudioChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudioChild2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated detached from any parent, so the caller must attach it.
    return ViewDataBinding.<ItemTemplateHorscrollAudioChild2Binding>inflateInternal(inflater, R.layout.item_template_horscroll_audio_child2, null, false, component);
  }

  public static ItemTemplateHorscrollAudioChild2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateHorscrollAudioChild2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_template_horscroll_audio_child2.
    return (ItemTemplateHorscrollAudioChild2Binding)bind(component, view, R.layout.item_template_horscroll_audio_child2);
  }
}
