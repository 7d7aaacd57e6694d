/*
 * Holds typed references to the seven named views of the send-input dialog layout. It also offers
 * the ways to obtain such a binding: inflate with or without a parent, or bind to a view that was
 * already inflated. Every overload ends in the ViewDataBinding helpers with
 * R.layout.dialog_send_input. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once in the constructor,
 * which DialogSendInputBindingImpl calls with views taken from its mapped bindings array.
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

public abstract class DialogSendInputBinding extends ViewDataBinding {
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
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaytitle;

  /**
   * This parameter order fixes which view each field refers to. A subclass must pass its views in
   * exactly this order, because swapping two arguments of the same type would still compile.
   */
  protected DialogSendInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCardnum, EditText editCardpwd, LinearLayout lyCard, LinearLayout lyContent,
      LinearLayout lyEmpty, TextView tvPay, TextView tvPaytitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardnum = editCardnum;
    this.editCardpwd = editCardpwd;
    this.lyCard = lyCard;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvPay = tvPay;
    this.tvPaytitle = tvPaytitle;
  }

  @NonNull
  public static DialogSendInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the inflated root view.
    return ViewDataBinding.<DialogSendInputBinding>inflateInternal(inflater, R.layout.dialog_send_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is attached nowhere and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DialogSendInputBinding>inflateInternal(inflater, R.layout.dialog_send_input, null, false, component);
  }

  public static DialogSendInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from dialog_send_input. The cast assumes the view really
    // came from that layout.
    return (DialogSendInputBinding)bind(component, view, R.layout.dialog_send_input);
  }
}
