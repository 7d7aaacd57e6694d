/*
 * Holds the five views of the dialog_input_exchangecode layout, an EditText editCardnum among
 * them, and offers static factories to inflate the layout or bind an already inflated view. Each
 * overload without a component forwards DataBindingUtil's default one. The component-taking
 * overloads give R.layout.dialog_input_exchangecode to ViewDataBinding, and a subclass supplies
 * the views through the protected constructor.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * The public final fields expose the views directly; they are assigned once and cannot be
 * replaced.
 */
public abstract class DialogInputExchangecodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCardnum;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaytitle;

  /**
   * Parameter order is the contract with the subclass; tvPay and tvPaytitle share a type, so
   * swapping them would still compile.
   */
  protected DialogInputExchangecodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editCardnum, LinearLayout lyContent, LinearLayout lyEmpty,
      TextView tvPay, TextView tvPaytitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardnum = editCardnum;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvPay = tvPay;
    this.tvPaytitle = tvPaytitle;
  }

  @NonNull
  public static DialogInputExchangecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null; when attachToRoot is true the new view is added to it, as LayoutInflater
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_input_exchangecode, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogInputExchangecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputExchangecodeBinding>inflateInternal(inflater, R.layout.dialog_input_exchangecode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputExchangecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_input_exchangecode, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogInputExchangecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputExchangecodeBinding>inflateInternal(inflater, R.layout.dialog_input_exchangecode, null, false, component);
  }

  @NonNull
  public static DialogInputExchangecodeBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout in a binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_input_exchangecode)}
   */
  @NonNull
  @Deprecated
  public static DialogInputExchangecodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
    return (DialogInputExchangecodeBinding)bind(component, view, R.layout.dialog_input_exchangecode);
  }
}
