/*
 * Declares the typed binding for the item_template_onebigtwopicture layout, holding the
 * TemplateItemChildViewModel it shows and the static entry points that create it. Each inflate
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one, which inflates the layout by its resource id; bind attaches to a view that already
 * exists. The concrete subclass supplies the setter and decides which views react to the view
 * model.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;

public abstract class ItemTemplateOnebigtwopictureBinding extends ViewDataBinding {
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  /**
   * The local field count says how many observable fields the subclass watches.
   */
  protected ItemTemplateOnebigtwopictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  public static ItemTemplateOnebigtwopictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; root and attachToRoot follow the usual LayoutInflater rules.
    return ViewDataBinding.<ItemTemplateOnebigtwopictureBinding>inflateInternal(inflater, R.layout.item_template_onebigtwopicture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateOnebigtwopictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ItemTemplateOnebigtwopictureBinding>inflateInternal(inflater, R.layout.item_template_onebigtwopicture, null, false, component);
  }

  @NonNull
  public static ItemTemplateOnebigtwopictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is item_template_onebigtwopicture.
    return (ItemTemplateOnebigtwopictureBinding)bind(component, view, R.layout.item_template_onebigtwopicture);
  }
}
