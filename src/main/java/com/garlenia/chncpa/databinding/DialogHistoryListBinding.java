/*
 * Holds the six views of the dialog_history_list layout, including a RecyclerView, an ImageView
 * ivDeleteAll and a TextView tvClose, and provides static factories that inflate the layout or
 * bind an existing view. Component-free overloads substitute DataBindingUtil's default component
 * and delegate. The component-taking ones pass R.layout.dialog_history_list to ViewDataBinding,
 * whose result is cast to this type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;

/**
 * Declares no bindable variables; the view fields are set once in the constructor and never
 * reassigned.
 */
public abstract class DialogHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * A concrete subclass passes the views in this order; swapping two views of the same type, such
   * as the two TextViews or the two LinearLayouts, would still compile but would cross the fields.
   */
  protected DialogHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeleteAll, LinearLayout lyContent, LinearLayout lyEmpty, RecyclerView rvList,
      TextView tvClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteAll = ivDeleteAll;
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root; false uses root,
    // if any, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_history_list, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHistoryListBinding>inflateInternal(inflater, R.layout.dialog_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_history_list, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHistoryListBinding>inflateInternal(inflater, R.layout.dialog_history_list, null, false, component);
  }

  @NonNull
  public static DialogHistoryListBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_history_list)}
   */
  @NonNull
  @Deprecated
  public static DialogHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind does the work; the cast expects the binding it returns to
    // belong to this layout id.
    return (DialogHistoryListBinding)bind(component, view, R.layout.dialog_history_list);
  }
}
