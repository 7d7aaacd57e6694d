/*
 * Binding base for the activity_contact_us layout: it holds the header, the title view and the
 * contact view model. A subclass passes in the cast views and implements the setter. Every inflate
 * and bind overload sends R.layout.activity_contact_us to inflateInternal or bind. The overloads
 * with no component argument supply DataBindingUtil's default component.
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

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Nothing in this class writes this field, so it is null until a subclass sets it.
   */
  @Bindable
  protected com.garlenia.chncpa.ui.mine.viewmodel.ContactUsViewModel mMContactUsViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views are
   * stored as given.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding implements this setter.
   */
  public abstract void setMContactUsViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.ContactUsViewModel mContactUsViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.mine.viewmodel.ContactUsViewModel getMContactUsViewModel() {
    return mMContactUsViewModel;
  }

  /**
   * root gives the layout params, and the view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding mapped to this layout id.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and is not attached.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_contact_us layout.
   */
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id and cast to this type.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
