/*
 * Holds the six views of the dialog_alternickname layout and offers static ways to inflate that
 * layout or to bind an existing view to it. Every overload without a component argument forwards
 * DataBindingUtil's default component to its counterpart. That counterpart hands
 * R.layout.dialog_alternickname to ViewDataBinding, and a concrete subclass fills the fields
 * through the protected constructor.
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
 * Adds no bindable variables; the public final fields are assigned once and name the same views
 * for the binding's lifetime.
 */
public abstract class DialogAlternicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCardnum;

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
   * Subclasses must pass the views in this parameter order; the local field count goes straight to
   * ViewDataBinding.
   */
  protected DialogAlternicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCardnum, LinearLayout lyCard, LinearLayout lyContent, LinearLayout lyEmpty,
      TextView tvPay, TextView tvPaytitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCardnum = editCardnum;
    this.lyCard = lyCard;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.tvPay = tvPay;
    this.tvPaytitle = tvPaytitle;
  }

  @NonNull
  public static DialogAlternicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new view to root, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_alternickname, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogAlternicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlternicknameBinding>inflateInternal(inflater, R.layout.dialog_alternickname, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlternicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_alternickname, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogAlternicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAlternicknameBinding>inflateInternal(inflater, R.layout.dialog_alternickname, null, false, component);
  }

  @NonNull
  public static DialogAlternicknameBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_alternickname)}
   */
  @NonNull
  @Deprecated
  public static DialogAlternicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (DialogAlternicknameBinding)bind(component, view, R.layout.dialog_alternickname);
  }
}
