/*
 * Holds the eleven views of the dialog_paychoice layout: two EditTexts, a RadioGroup
 * rgChoicePaystyle with three RadioButtons, three LinearLayouts and two TextViews. It offers
 * static factories to inflate the layout or bind an existing view. Overloads without a component
 * use DataBindingUtil's default component and delegate to those with one, which pass
 * R.layout.dialog_paychoice to ViewDataBinding and cast the result. A subclass supplies every view
 * through the protected constructor.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Adds no bindable variables; each field is public final and assigned once.
 */
public abstract class DialogPaychoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCardnum;

  @NonNull
  public final EditText editCardpwd;

  @NonNull
  public final LinearLayout lyCard;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbGudianpay;

  @NonNull
  public final RadioButton rbWeixinpay;

  @NonNull
  public final RadioGroup rgChoicePaystyle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaytitle;

  /**
   * Many parameters share a type, such as the three RadioButtons and the three LinearLayouts, so a
   * subclass that passes them out of order still compiles but points fields such as rbAlipay at
   * the wrong view.
   */
  protected DialogPaychoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCardnum, EditText editCardpwd, LinearLayout lyCard, LinearLayout lyContent,
      LinearLayout lyEmpty, RadioButton rbAlipay, RadioButton rbGudianpay, RadioButton rbWeixinpay,
      RadioGroup rgChoicePaystyle, TextView tvPay, TextView tvPaytitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardnum = editCardnum;
    this.editCardpwd = editCardpwd;
    this.lyCard = lyCard;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.rbAlipay = rbAlipay;
    this.rbGudianpay = rbGudianpay;
    this.rbWeixinpay = rbWeixinpay;
    this.rgChoicePaystyle = rgChoicePaystyle;
    this.tvPay = tvPay;
    this.tvPaytitle = tvPaytitle;
  }

  @NonNull
  public static DialogPaychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root; false, or a null
    // root, leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_paychoice, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogPaychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaychoiceBinding>inflateInternal(inflater, R.layout.dialog_paychoice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaychoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_paychoice, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogPaychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaychoiceBinding>inflateInternal(inflater, R.layout.dialog_paychoice, null, false, component);
  }

  @NonNull
  public static DialogPaychoiceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_paychoice)}
   */
  @NonNull
  @Deprecated
  public static DialogPaychoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (DialogPaychoiceBinding)bind(component, view, R.layout.dialog_paychoice);
  }
}
