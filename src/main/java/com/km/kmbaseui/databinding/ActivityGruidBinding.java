/*
 * Abstract binding for the activity_gruid layout, exposing its ViewPager and a GruidViewModel
 * variable while ActivityGruidBindingImpl supplies the concrete behaviour. The inflate overloads
 * inflate the layout and build the binding in one call through ViewDataBinding.inflateInternal,
 * and bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.km.kmbaseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.km.kmbaseui.R;
import com.km.kmbaseui.viewmodel.GruidViewModel;

public abstract class ActivityGruidBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpGuide;

  @Bindable
  protected GruidViewModel mMGruidViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityGruidBindingImpl passes 0.
   */
  protected ActivityGruidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpGuide = vpGuide;
  }

  public abstract void setMGruidViewModel(@Nullable GruidViewModel MGruidViewModel);

  @Nullable
  public GruidViewModel getMGruidViewModel() {
    return mMGruidViewModel;
  }

  @NonNull
  public static ActivityGruidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGruidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGruidBinding>inflateInternal(inflater, R.layout.activity_gruid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGruidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGruidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityGruidBinding>inflateInternal(inflater, R.layout.activity_gruid, null, false, component);
  }

  @NonNull
  public static ActivityGruidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGruidBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.activity_gruid through the data binding mapper, whose
    // getDataBinder throws if the view's tag does not match this layout.
    return (ActivityGruidBinding)bind(component, view, R.layout.activity_gruid);
  }
}
