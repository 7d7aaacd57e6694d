/*
 * Binds the layout item_template_classical_100 to a TemplateItemChildViewModel. Callers get an
 * instance in one of two ways: inflate creates the views from that layout, and bind wraps views
 * already inflated from it. Both routes pass the layout id to ViewDataBinding and use the default
 * binding component when none is given. The concrete subclass implements the setter, which stores
 * the view model in the protected field and schedules a rebind.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;

public abstract class ItemTemplateClassical100Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The getter returns this field and it may be null; only the subclass setter writes it.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register listeners in;
   * tvTitle is the one view exposed as a public field.
   */
  protected ItemTemplateClassical100Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setMTemplateItemChildViewModel(@Nullable TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateClassical100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateClassical100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the new view is not added
    // to it.
    return ViewDataBinding.<ItemTemplateClassical100Binding>inflateInternal(inflater, R.layout.item_template_classical_100, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateClassical100Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateClassical100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ItemTemplateClassical100Binding>inflateInternal(inflater, R.layout.item_template_classical_100, null, false, component);
  }

  @NonNull
  public static ItemTemplateClassical100Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateClassical100Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_template_classical_100.
    return (ItemTemplateClassical100Binding) bind(component, view, R.layout.item_template_classical_100);
  }
}
