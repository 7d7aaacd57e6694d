/*
 * Ties the fragment_audio_group layout to an AudioGroupViewModel through Android data binding.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that layout
 * id, using the default binding component unless one is given, and casts the result to this type.
 * The view model sits in a @Bindable field that a subclass's setter writes, so the getter returns
 * null until a view model has been set.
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
import com.garlenia.chncpa.ui.main.viewmodel.AudioGroupViewModel;

public abstract class FragmentAudioGroupBinding extends ViewDataBinding {
  @Bindable
  protected AudioGroupViewModel mMAudioGroupVModel;

  /**
   * Passes the component, root view and local field count straight to ViewDataBinding; this class
   * holds no view references of its own.
   */
  protected FragmentAudioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMAudioGroupVModel(@Nullable AudioGroupViewModel mAudioGroupVModel);

  @Nullable
  public AudioGroupViewModel getMAudioGroupVModel() {
    return mMAudioGroupVModel;
  }

  @NonNull
  public static FragmentAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAudioGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent root and attachToRoot false, the returned root view is left detached for the
    // caller to add to a container later.
    return (FragmentAudioGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_group, null, false, component);
  }

  public static FragmentAudioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioGroupBinding)bind(component, view, R.layout.fragment_audio_group);
  }
}
