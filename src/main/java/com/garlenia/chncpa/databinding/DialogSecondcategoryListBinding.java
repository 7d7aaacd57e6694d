/*
 * Binds the dialog_secondcategory_list layout through the data binding library and exposes a
 * linear layout, a recycler view and a title text view as final fields. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with the same layout id. The shorter overloads only fill in
 * DataBindingUtil's default component, or a null parent with no attaching. The bind overloads wrap
 * a view that is already inflated instead of inflating a new one. The class is abstract, so the
 * concrete instance returned comes from the library, not from this class.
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

public abstract class DialogSecondcategoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the three view references in, and the base constructor takes the count of
   * observed local fields.
   */
  protected DialogSecondcategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyContent, RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyContent = lyContent;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSecondcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecondcategoryListBinding>inflateInternal(inflater, R.layout.dialog_secondcategory_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecondcategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecondcategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is left detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<DialogSecondcategoryListBinding>inflateInternal(inflater, R.layout.dialog_secondcategory_list, null, false, component);
  }

  public static DialogSecondcategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecondcategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (DialogSecondcategoryListBinding)bind(component, view, R.layout.dialog_secondcategory_list);
  }
}
