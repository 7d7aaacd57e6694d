/*
 * Declares the binding type for the item_template_audio_group_child layout, holding a
 * TemplateItemChildChildViewModel variable and the title TextView. Subclasses implement the
 * variable setter. Static factories inflate or bind the layout: the overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout id to ViewDataBinding.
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
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public abstract class ItemTemplateAudioGroupChildBinding extends ViewDataBinding {
  /**
   * Protected so the implementing setter can assign it; the getter returns it as stored, null
   * until a view model is set.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; tvTitle is the view
   * the subclass mapped from the layout.
   */
  protected ItemTemplateAudioGroupChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateAudioGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; with attachToRoot true the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateAudioGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateAudioGroupChildBinding>inflateInternal(inflater, R.layout.item_template_audio_group_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateAudioGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateAudioGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemTemplateAudioGroupChildBinding>inflateInternal(inflater, R.layout.item_template_audio_group_child, null, false, component);
  }

  public static ItemTemplateAudioGroupChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateAudioGroupChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from item_template_audio_group_child; the cast requires the
    // binding found for that layout to be of this type.
    return (ItemTemplateAudioGroupChildBinding)bind(component, view, R.layout.item_template_audio_group_child);
  }
}
