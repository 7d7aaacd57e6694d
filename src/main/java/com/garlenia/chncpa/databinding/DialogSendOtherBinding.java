/*
 * Gives typed access to the six named views of the send-other dialog: two EditTexts, a close
 * image, a container and two TextViews. It also provides the entry points that inflate
 * R.layout.dialog_send_other or bind an existing view to it. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding.inflateInternal or bind, and the result is cast to this type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class DialogSendOtherBinding extends ViewDataBinding {
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout lySend;

  @NonNull
  public final TextView tvPaytitle;

  @NonNull
  public final TextView tvSure;

  /**
   * The subclass supplies the views in this exact parameter order, with editName before editPhone.
   * Swapping two arguments of the same type would compile, yet each field would point at the other
   * view.
   */
  protected DialogSendOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, EditText editPhone, AppCompatImageView ivClose, LinearLayout lySend,
      TextView tvPaytitle, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.editPhone = editPhone;
    this.ivClose = ivClose;
    this.lySend = lySend;
    this.tvPaytitle = tvPaytitle;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root is used
    // only to derive layout parameters.
    return ViewDataBinding.<DialogSendOtherBinding>inflateInternal(inflater, R.layout.dialog_send_other, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<DialogSendOtherBinding>inflateInternal(inflater, R.layout.dialog_send_other, null, false, component);
  }

  public static DialogSendOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_send_other.
    return (DialogSendOtherBinding)bind(component, view, R.layout.dialog_send_other);
  }
}
