/*
 * Binds the fm_record_movie layout. It exposes five RadioButtons, two RadioGroups, a RecyclerView
 * and a SmartRefreshLayout as final fields, plus a bindable RecordMovieViewModel. Construction
 * stores each view from the constructor argument of the same name. The static factories inflate or
 * bind R.layout.fm_record_movie through ViewDataBinding. Overloads without a component take
 * DataBindingUtil's default component and delegate to the overloads that receive it as an Object.
 * The view model is assigned after construction through an abstract setter, so it reads as null
 * until then.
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

public abstract class FmRecordMovieBinding extends ViewDataBinding {
  /**
   * First of five buttons with the same type and naming pattern; each is fixed at construction and
   * never reassigned.
   */
  @NonNull
  public final android.widget.RadioButton mRadioButtonClass11;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass12;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass13;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass14;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass15;

  /**
   * A RadioGroup kept alongside the buttons; it and the one below are two separate final fields.
   */
  @NonNull
  public final android.widget.RadioGroup mRadioGroupClass1;

  @NonNull
  public final android.widget.RadioGroup mRadioGroupClass3;

  /**
   * The content list; it is final, so adapters attached to it stay tied to this view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  /**
   * Refresh container, final like the other views, so listeners set on it persist with the
   * binding.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Starts null and changes only when a setter assigns it; the getter exposes the stored
   * reference.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel mMRecordMovieViewModel;

  /**
   * Nine views follow in a fixed order. The five RadioButton parameters share one type, so
   * swapping two of them still compiles but points fields at the wrong buttons.
   */
  protected FmRecordMovieBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RadioButton mRadioButtonClass11
      , android.widget.RadioButton mRadioButtonClass12
      , android.widget.RadioButton mRadioButtonClass13
      , android.widget.RadioButton mRadioButtonClass14
      , android.widget.RadioButton mRadioButtonClass15
      , android.widget.RadioGroup mRadioGroupClass1
      , android.widget.RadioGroup mRadioGroupClass3
      , androidx.recyclerview.widget.RecyclerView mRecyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    // The base class is initialized first; the assignments below then fill every final view field
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRadioButtonClass11 = mRadioButtonClass11;
    this.mRadioButtonClass12 = mRadioButtonClass12;
    this.mRadioButtonClass13 = mRadioButtonClass13;
    this.mRadioButtonClass14 = mRadioButtonClass14;
    this.mRadioButtonClass15 = mRadioButtonClass15;
    this.mRadioGroupClass1 = mRadioGroupClass1;
    this.mRadioGroupClass3 = mRadioGroupClass3;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Concrete bindings implement this to store the model and schedule a rebind; null is accepted.
   */
  public abstract void setMRecordMovieViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel mRecordMovieViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.RecordMovieViewModel getMRecordMovieViewModel() {
    return mMRecordMovieViewModel;
  }

  @NonNull
  public static FmRecordMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then inflates with root and attachToRoot following
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmRecordMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the layout's binding typed as FmRecordMovieBinding; the layout id and class must
    // stay paired.
    return ViewDataBinding.<FmRecordMovieBinding>inflateInternal(inflater, R.layout.fm_record_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FmRecordMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, relying on the Object-component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmRecordMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false the root is returned unattached, leaving placement to the caller.
    return ViewDataBinding.<FmRecordMovieBinding>inflateInternal(inflater, R.layout.fm_record_movie, null, false, component);
  }

  public static FmRecordMovieBinding bind(@NonNull View view) {
    // Delegates with the default component so callers need only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmRecordMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of fm_record_movie; another layout's view fails the cast.
    return (FmRecordMovieBinding)bind(component, view, R.layout.fm_record_movie);
  }
}
