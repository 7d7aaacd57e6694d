/*
 * Connects the item_audio_program layout to an AudioProgramItemViewModel through Android data
 * binding, following the same pattern as the other binding class. The inflate overloads either
 * take a parent ViewGroup and an attach flag or inflate detached. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that accept it as
 * an Object. The binding keeps the layout's head ImageView and a bindable item view model, which a
 * subclass assigns through the abstract setter.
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
import com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel;

public abstract class ItemAudioProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImg;

  /**
   * Protected so that the implementing subclass can assign it; the public getter only reads it
   * back.
   */
  @Bindable
  protected AudioProgramItemViewModel mMItemViewModel;

  protected ItemAudioProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
  }

  /**
   * Left abstract here; the subclass decides how assigning a model updates the bound views.
   */
  public abstract void setMItemViewModel(@Nullable AudioProgramItemViewModel mItemViewModel);

  @Nullable
  public AudioProgramItemViewModel getMItemViewModel() {
    return mMItemViewModel;
  }

  @NonNull
  public static ItemAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root; a null
    // root means no parent layout parameters are applied.
    return ViewDataBinding.<ItemAudioProgramBinding>inflateInternal(inflater, R.layout.item_audio_program, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAudioProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is a free-standing view tree.
    return ViewDataBinding.<ItemAudioProgramBinding>inflateInternal(inflater, R.layout.item_audio_program, null, false, component);
  }

  public static ItemAudioProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAudioProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to bind an existing view and casts the result to this binding type.
    return (ItemAudioProgramBinding)bind(component, view, R.layout.item_audio_program);
  }
}
