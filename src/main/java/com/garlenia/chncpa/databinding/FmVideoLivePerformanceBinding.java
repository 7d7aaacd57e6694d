/*
 * Typed binding for the fm_video_live_performance layout. It holds twelve RadioButtons, three
 * RadioGroups, a RecyclerView and a SmartRefreshLayout as final fields, plus a bindable
 * VideoLivePerformanceViewModel slot. Instances are built from R.layout.fm_video_live_performance
 * through the static inflate overloads, or wrapped around an existing root with bind, and each one
 * falls back to DataBindingUtil's default component. The constructor only stores the resolved
 * views. The view model is supplied afterwards through the abstract setter and read back with the
 * getter.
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
import com.garlenia.chncpa.ui.main.viewmodel.VideoLivePerformanceViewModel;

public abstract class FmVideoLivePerformanceBinding extends ViewDataBinding {
  /**
   * Each of the seventeen view fields is final and non-null, and is assigned once from the
   * constructor argument of the same name.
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

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass16;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass17;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass18;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass19;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass21;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass22;

  @NonNull
  public final android.widget.RadioButton mRadioButtonClass23;

  /**
   * These fields do not record which buttons belong to which group; that comes from the view
   * hierarchy, where a RadioGroup keeps at most one of its direct RadioButton children checked.
   */
  @NonNull
  public final android.widget.RadioGroup mRadioGroupClass1;

  @NonNull
  public final android.widget.RadioGroup mRadioGroupClass2;

  @NonNull
  public final android.widget.RadioGroup mRadioGroupClass3;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Holds the model last stored by a subclass; the getter returns it unchanged, and it is null
   * before any set.
   */
  @Bindable
  protected VideoLivePerformanceViewModel mMVideoLivePerformanceViewModel;

  /**
   * Twelve parameters are RadioButtons and three are RadioGroups, so the compiler cannot catch a
   * swapped argument within either type; the caller's argument order alone decides which view each
   * field gets.
   */
  protected FmVideoLivePerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RadioButton mRadioButtonClass11
      , android.widget.RadioButton mRadioButtonClass12
      , android.widget.RadioButton mRadioButtonClass13
      , android.widget.RadioButton mRadioButtonClass14
      , android.widget.RadioButton mRadioButtonClass15
      , android.widget.RadioButton mRadioButtonClass16
      , android.widget.RadioButton mRadioButtonClass17
      , android.widget.RadioButton mRadioButtonClass18
      , android.widget.RadioButton mRadioButtonClass19
      , android.widget.RadioButton mRadioButtonClass21
      , android.widget.RadioButton mRadioButtonClass22
      , android.widget.RadioButton mRadioButtonClass23
      , android.widget.RadioGroup mRadioGroupClass1
      , android.widget.RadioGroup mRadioGroupClass2
      , android.widget.RadioGroup mRadioGroupClass3
      , androidx.recyclerview.widget.RecyclerView mRecyclerView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout) {
    // _localFieldCount sizes the base class's table of observed fields; this call must come before
    // the assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRadioButtonClass11 = mRadioButtonClass11;
    this.mRadioButtonClass12 = mRadioButtonClass12;
    this.mRadioButtonClass13 = mRadioButtonClass13;
    this.mRadioButtonClass14 = mRadioButtonClass14;
    this.mRadioButtonClass15 = mRadioButtonClass15;
    this.mRadioButtonClass16 = mRadioButtonClass16;
    this.mRadioButtonClass17 = mRadioButtonClass17;
    this.mRadioButtonClass18 = mRadioButtonClass18;
    this.mRadioButtonClass19 = mRadioButtonClass19;
    this.mRadioButtonClass21 = mRadioButtonClass21;
    this.mRadioButtonClass22 = mRadioButtonClass22;
    this.mRadioButtonClass23 = mRadioButtonClass23;
    this.mRadioGroupClass1 = mRadioGroupClass1;
    this.mRadioGroupClass2 = mRadioGroupClass2;
    this.mRadioGroupClass3 = mRadioGroupClass3;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  /**
   * Abstract: how the model is stored and when the views are refreshed is left to the concrete
   * binding.
   */
  public abstract void setMVideoLivePerformanceViewModel(@Nullable VideoLivePerformanceViewModel mVideoLivePerformanceViewModel);

  @Nullable
  public VideoLivePerformanceViewModel getMVideoLivePerformanceViewModel() {
    return mMVideoLivePerformanceViewModel;
  }

  @NonNull
  public static FmVideoLivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVideoLivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fm_video_live_performance and attaches it to root only
    // when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FmVideoLivePerformanceBinding>inflateInternal(inflater, R.layout.fm_video_live_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FmVideoLivePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FmVideoLivePerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the root view is returned detached, and the caller must
    // add it.
    return ViewDataBinding.<FmVideoLivePerformanceBinding>inflateInternal(inflater, R.layout.fm_video_live_performance, null, false, component);
  }

  public static FmVideoLivePerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FmVideoLivePerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only matches when the view is the root of an fm_video_live_performance layout.
    return (FmVideoLivePerformanceBinding)bind(component, view, R.layout.fm_video_live_performance);
  }
}
