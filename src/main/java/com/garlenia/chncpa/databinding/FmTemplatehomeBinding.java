/*
 * Declares the abstract binding type for the fm_templatehome layout, holding its one bindable
 * view-model field and static factory methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fm_templatehome, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The casts rely on the binding created for this layout
 * being an FmTemplatehomeBinding.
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
import com.garlenia.chncpa.ui.main.viewmodel.TemplateHomeViewModel;

/**
 * Binding for the fm_templatehome layout. It holds the one view model variable; the Impl
 * subclass does the view updates.
 */
public abstract class FmTemplatehomeBinding extends ViewDataBinding {
  @Bindable
  protected TemplateHomeViewModel mMTemplateHomeViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FmTemplatehomeBindingImpl passes 1.
   */
  protected FmTemplatehomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateHomeViewModel(@Nullable TemplateHomeViewModel mTemplateHomeViewModel);

  @Nullable
  public TemplateHomeViewModel getMTemplateHomeViewModel() {
    return mMTemplateHomeViewModel;
  }

  @NonNull
  public static FmTemplatehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmTemplatehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FmTemplatehomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_templatehome, root, attachToRoot, component);
  }

  @NonNull
  public static FmTemplatehomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmTemplatehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return (FmTemplatehomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fm_templatehome, null, false, component);
  }

  public static FmTemplatehomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmTemplatehomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fm_templatehome layout for this cast to match.
    return (FmTemplatehomeBinding)bind(component, view, R.layout.fm_templatehome);
  }
}
