/*
 * Typed holder for the activity_digital_record_list layout. It exposes three id-mapped views and a
 * nullable DigitalRecordListViewModel reference that only a concrete subclass assigns, through the
 * abstract setter. The static factories split two ways. inflate creates the view tree from
 * R.layout.activity_digital_record_list, and bind wraps a tree that already exists. Each short
 * overload supplies DataBindingUtil's default component before reaching its deprecated
 * Object-typed counterpart.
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

public abstract class ActivityDigitalRecordListBinding extends ViewDataBinding {
  /**
   * Each view field is final, set once from a constructor argument, and never looked up again by
   * this class.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel mMDigitalRecordListViewModel;

  /**
   * The views arrive positionally in the order clHeader, mSmartRefreshLayout, tvTitle.
   * _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ActivityDigitalRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , com.scwang.smart.refresh.layout.SmartRefreshLayout mSmartRefreshLayout
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation decides how storing the model triggers a rebind.
   */
  public abstract void setMDigitalRecordListViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel mDigitalRecordListViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel getMDigitalRecordListViewModel() {
    return mMDigitalRecordListViewModel;
  }

  /**
   * Passing attachToRoot true adds the new tree to root. false only borrows root's layout params.
   */
  @NonNull
  public static ActivityDigitalRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDigitalRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end in this call. R.layout.activity_digital_record_list is what makes
    // the returned binding this type.
    return ViewDataBinding.<ActivityDigitalRecordListBinding>inflateInternal(inflater, R.layout.activity_digital_record_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ActivityDigitalRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityDigitalRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityDigitalRecordListBinding>inflateInternal(inflater, R.layout.activity_digital_record_list, null, false, component);
  }

  /**
   * Wraps an existing activity_digital_record_list view with the default component rather than
   * inflating a new one.
   */
  public static ActivityDigitalRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityDigitalRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id, and the cast narrows it to this
    // class.
    return (ActivityDigitalRecordListBinding)bind(component, view, R.layout.activity_digital_record_list);
  }
}
