/*
 * Exposes the notice dialog's four views, a LinearLayout and three TextViews, as final fields. It
 * also supplies inflate and bind entry points for R.layout.dialog_send_notice. The overloads
 * without a component argument forward to the ones that take one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads then call ViewDataBinding.inflateInternal
 * or bind and cast the result to this type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public abstract class DialogSendNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyNormalupdate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSure;

  /**
   * Subclasses pass the views in this parameter order, which fixes which view each field refers
   * to. The three TextViews share a type, so a wrong order would still compile.
   */
  protected DialogSendNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyNormalupdate, TextView tvContent, TextView tvQuit, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyNormalupdate = lyNormalupdate;
    this.tvContent = tvContent;
    this.tvQuit = tvQuit;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSendNoticeBinding>inflateInternal(inflater, R.layout.dialog_send_notice, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root view
    // goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSendNoticeBinding>inflateInternal(inflater, R.layout.dialog_send_notice, null, false, component);
  }

  public static DialogSendNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from dialog_send_notice. The cast assumes the view really
    // came from that layout.
    return (DialogSendNoticeBinding)bind(component, view, R.layout.dialog_send_notice);
  }
}
