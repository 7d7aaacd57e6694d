/*
 * Declares the typed view holder for the item_template_live layout. It keeps final references to
 * ten views from that layout, so callers reach them as fields instead of looking them up, plus one
 * bindable view-model slot. The static inflate overloads build the view tree from the layout
 * resource and return the matching binding, while bind attaches to a view that was already
 * inflated from it. Each overload without a component argument forwards to the component variant,
 * using the default component from DataBindingUtil. A subclass supplies the setter for the
 * view-model slot and the code that pushes model values into the views.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

/**
 * Abstract: callers get a concrete instance through inflate or bind rather than constructing one.
 */
public abstract class ItemTemplateLiveBinding extends ViewDataBinding {
  /**
   * Holds whatever the setter last stored, including null, and the getter returns it unchanged.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  /**
   * Container view located by its id. The other view fields are handed in by the subclass
   * constructor in parameter order.
   */
  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final TextView tvDayHint;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvMonthHint;

  @NonNull
  public final TextView tvMonthLeft;

  @NonNull
  public final TextView tvStateLeft;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvWeekLeft;

  @NonNull
  public final View vLineLeft;

  /**
   * Each reference is final, so a binding stays tied to the views of the one layout instance it
   * was created for.
   */
  protected ItemTemplateLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyTime, TextView tvDayHint, TextView tvDayLeft, TextView tvMonthHint,
      TextView tvMonthLeft, TextView tvStateLeft, TextView tvTimeLeft, TextView tvTitleLeft,
      TextView tvWeekLeft, View vLineLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTime = lyTime;
    this.tvDayHint = tvDayHint;
    this.tvDayLeft = tvDayLeft;
    this.tvMonthHint = tvMonthHint;
    this.tvMonthLeft = tvMonthLeft;
    this.tvStateLeft = tvStateLeft;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitleLeft = tvTitleLeft;
    this.tvWeekLeft = tvWeekLeft;
    this.vLineLeft = vLineLeft;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass, not inside this call.
   */
  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel MTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateLiveBinding>inflateInternal(inflater, R.layout.item_template_live, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #inflate(LayoutInflater)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateLiveBinding>inflateInternal(inflater, R.layout.item_template_live, null, false, component);
  }

  public static ItemTemplateLiveBinding bind(@NonNull View view) {
    // The view must come from the item_template_live layout for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Deprecated.
   * Use {@link #bind(View)} instead and set the DataBindingUtil.setDefaultComponent(DataBindingComponent) if needed.
   * For more information, review the <a href="https://android.github.io/android-databinding/library.html#SettingDefaultComponent">Data Binding Guide</a>.
   */
  @Deprecated
  public static ItemTemplateLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a subclass of this class.
    return (ItemTemplateLiveBinding)bind(component, view, R.layout.item_template_live);
  }
}
