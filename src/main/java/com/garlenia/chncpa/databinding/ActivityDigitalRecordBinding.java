/*
 * Declares the typed holder for the activity_digital_record layout. It holds four views that a
 * concrete subclass finds by id and passes to the constructor, plus a nullable
 * DigitalRecordViewModel slot that the subclass fills through setMDigitalRecordViewModel. Callers
 * get an instance from the static inflate or bind methods. The short forms fetch DataBindingUtil's
 * default component and delegate to the deprecated forms, which go through ViewDataBinding with
 * this layout's resource id.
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

public abstract class ActivityDigitalRecordBinding extends ViewDataBinding {
  /**
   * The views are final and assigned once in the constructor, so a binding instance stays tied to
   * the one view tree it was built from.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel mMDigitalRecordViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The four views must be passed in the order
   * listed, because the assignments below are positional.
   */
  protected ActivityDigitalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout
      , android.widget.TextView tvHint
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the subclass can store the model, mark it dirty and schedule a rebind in one
   * step.
   */
  public abstract void setMDigitalRecordViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel mDigitalRecordViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel getMDigitalRecordViewModel() {
    return mMDigitalRecordViewModel;
  }

  /**
   * attachToRoot decides, as with LayoutInflater, whether the inflated tree is added to root or
   * only uses root for layout params.
   */
  @NonNull
  public static ActivityDigitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDigitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id fixes which XML is inflated and so which
    // binding comes back.
    return ViewDataBinding.<ActivityDigitalRecordBinding>inflateInternal(inflater, R.layout.activity_digital_record, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static ActivityDigitalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDigitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalRecordBinding>inflateInternal(inflater, R.layout.activity_digital_record, null, false, component);
  }

  /**
   * For a view already inflated from activity_digital_record, this attaches a binding using the
   * default component.
   */
  public static ActivityDigitalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDigitalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the binding class for that layout. The result is
    // then narrowed to this type.
    return (ActivityDigitalRecordBinding)bind(component, view, R.layout.activity_digital_record);
  }
}
