/*
 * Typed access to the activity_collection layout's views: the header, the indicator, two text
 * views and the ViewPager, plus the collection view model. A subclass supplies the cast views and
 * implements the model setter. Every static factory passes R.layout.activity_collection to
 * inflateInternal or bind. The overloads with no component argument use DataBindingUtil's default
 * component.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.CollectionViewModel;
import com.garlenia.chncpa.widget.CnpaMagicIndicator;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CnpaMagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDeleteall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This class never assigns the field, so it stays null until a subclass sets it.
   */
  @Bindable
  protected CollectionViewModel mMCollectionViewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive already
   * cast from the bindings array.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, CnpaMagicIndicator magicIndicator, TextView tvDeleteall,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.magicIndicator = magicIndicator;
    this.tvDeleteall = tvDeleteall;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setMCollectionViewModel(@Nullable CollectionViewModel mMCollectionViewModel);

  @Nullable
  public CollectionViewModel getMCollectionViewModel() {
    return mMCollectionViewModel;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class DataBindingUtil creates, and the result
    // is returned as this base type.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is never attached and its root layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  /**
   * Uses the default component and delegates to the overload below.
   */
  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_collection layout.
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
