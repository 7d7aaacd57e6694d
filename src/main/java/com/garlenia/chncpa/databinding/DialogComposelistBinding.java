/*
 * Holds the four views of the dialog_composelist layout, among them a RecyclerView and a TextView
 * tvTitle, and offers static ways to inflate the layout or bind an existing view to it. The
 * overloads without a component pass DataBindingUtil's default component to those that take one.
 * Those overloads hand R.layout.dialog_composelist to ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;

/**
 * The fields are public final and are filled once, through the protected constructor, by a
 * concrete subclass.
 */
public abstract class DialogComposelistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callers must supply the views in this parameter order; _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected DialogComposelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyContent, LinearLayout lyEmpty, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.lyEmpty = lyEmpty;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogComposelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_composelist, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static DialogComposelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogComposelistBinding>inflateInternal(inflater, R.layout.dialog_composelist, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComposelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller must add the returned binding's root
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)
   * DataBindingUtil.inflate(inflater, R.layout.dialog_composelist, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static DialogComposelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogComposelistBinding>inflateInternal(inflater, R.layout.dialog_composelist, null, false, component);
  }

  @NonNull
  public static DialogComposelistBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#bind(Object, View, DataBindingComponent)
   * DataBindingUtil.bind(component, view, R.layout.dialog_composelist)}
   */
  @NonNull
  @Deprecated
  public static DialogComposelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's static bind for this layout id to this type.
    return (DialogComposelistBinding)bind(component, view, R.layout.dialog_composelist);
  }
}
