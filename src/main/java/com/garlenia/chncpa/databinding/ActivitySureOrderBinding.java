/*
 * Gives typed access to four views of the activity_sure_order layout, including a NestedScrollView
 * and a bottom bar, and holds a SureOrderViewModel for the layout's expressions. A binding is
 * obtained either by inflating the layout with one of the static inflate methods or by attaching
 * to an existing tree with bind. In both paths the library creates the concrete subclass, which
 * passes the located views to the protected constructor. The view model is set through the
 * abstract setter and returned by the getter, which is null until a value has been set.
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

public abstract class ActivitySureOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.LinearLayout lyBottom;

  /**
   * Scrolling container for the page body; despite the m prefix it is a public final view field
   * like the others.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView mScrollView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel mMSureOrderViewModel;

  /**
   * Views arrive already found and in parameter order; the base class records _localFieldCount
   * observable fields.
   */
  protected ActivitySureOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.LinearLayout lyBottom
      , androidx.core.widget.NestedScrollView mScrollView
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.lyBottom = lyBottom;
    this.mScrollView = mScrollView;
    this.tvTitle = tvTitle;
  }

  public abstract void setMSureOrderViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel mSureOrderViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel getMSureOrderViewModel() {
    return mMSureOrderViewModel;
  }

  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, null unless the app installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated tree becomes a child of root.
    return ViewDataBinding.<ActivitySureOrderBinding>inflateInternal(inflater, R.layout.activity_sure_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivitySureOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach leave the tree detached, without parent layout parameters.
    return ViewDataBinding.<ActivitySureOrderBinding>inflateInternal(inflater, R.layout.activity_sure_order, null, false, component);
  }

  public static ActivitySureOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySureOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an activity_sure_order tree, since that id decides which binding is
    // returned before the cast.
    return (ActivitySureOrderBinding)bind(component, view, R.layout.activity_sure_order);
  }
}
