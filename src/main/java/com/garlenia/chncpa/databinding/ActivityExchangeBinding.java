/*
 * Declares the binding base for the activity_exchange layout. It holds six views found in that
 * layout and a bindable ExchangeViewModel slot. Its static factories either inflate the layout or
 * bind a view that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass
 * R.layout.activity_exchange to ViewDataBinding. Because this class is abstract, each instance
 * they return is a concrete subclass that implements setMExchangeVM.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel;

public abstract class ActivityExchangeBinding extends ViewDataBinding {

  @NonNull
  public final View barExchange;

  @NonNull
  public final AppCompatEditText etExchangeNumber;

  @NonNull
  public final LinearLayout llExchangeNumber;

  @NonNull
  public final LinearLayout llExchangePhone;

  @NonNull
  public final AppCompatTextView tvExchangeButton;

  @NonNull
  public final TextView tvExchangeTitle;

  @Bindable
  protected ExchangeViewModel mMExchangeVM;

  protected ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barExchange, AppCompatEditText etExchangeNumber, LinearLayout llExchangeNumber,
      LinearLayout llExchangePhone, AppCompatTextView tvExchangeButton, TextView tvExchangeTitle) {
    // _localFieldCount sets the size of the base class's table of observed fields; the views are
    // assigned only after super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.barExchange = barExchange;
    this.etExchangeNumber = etExchangeNumber;
    this.llExchangeNumber = llExchangeNumber;
    this.llExchangePhone = llExchangePhone;
    this.tvExchangeButton = tvExchangeButton;
    this.tvExchangeTitle = tvExchangeTitle;
  }

  /**
   * Abstract, so the concrete subclass decides how the view model is stored and which views it
   * updates.
   */
  public abstract void setMExchangeVM(@Nullable ExchangeViewModel mExchangeVM);

  @Nullable
  public ExchangeViewModel getMExchangeVM() {
    return mMExchangeVM;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without attaching it to a parent
    // or taking layout params from one.
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, null, false, component);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks up a binding for an existing view of this layout, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityExchangeBinding)bind(component, view, R.layout.activity_exchange);
  }
}
