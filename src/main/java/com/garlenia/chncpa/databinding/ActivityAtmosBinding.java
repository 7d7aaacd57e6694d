/*
 * Typed holder for the activity_atmos layout's views and its view model. The fields are final and
 * set once from the views a subclass has already cast. The model setter is left to that subclass.
 * Each inflate and bind overload hands R.layout.activity_atmos to inflateInternal or bind, and the
 * shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ActivityAtmosBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView ivBackground;

  /**
   * This field is typed as a TextView, so callers use the TextView API on it.
   */
  @NonNull
  public final android.widget.TextView ivBottomWanosTxtimg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * This field is typed as a RecyclerView, so it takes a RecyclerView adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView viewPager;

  /**
   * Stays null until a subclass assigns it, since this class never does.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel mMAtmosViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch. The five views
   * are stored in the order given.
   */
  protected ActivityAtmosBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView ivBackground
      , android.widget.TextView ivBottomWanosTxtimg
      , android.widget.TextView tvTitle
      , androidx.recyclerview.widget.RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivBackground = ivBackground;
    this.ivBottomWanosTxtimg = ivBottomWanosTxtimg;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The concrete binding implements this setter.
   */
  public abstract void setMAtmosViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel mAtmosViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel getMAtmosViewModel() {
    return mMAtmosViewModel;
  }

  /**
   * root and attachToRoot mean what they mean in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAtmosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAtmosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class is created.
    return ViewDataBinding.<ActivityAtmosBinding>inflateInternal(inflater, R.layout.activity_atmos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtmosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityAtmosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false leaves the view detached, and its root layout params are not
    // taken from a container.
    return ViewDataBinding.<ActivityAtmosBinding>inflateInternal(inflater, R.layout.activity_atmos, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_atmos layout.
   */
  public static ActivityAtmosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAtmosBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id and then cast to this base type.
    return (ActivityAtmosBinding)bind(component, view, R.layout.activity_atmos);
  }
}
