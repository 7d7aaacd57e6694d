/*
 * Declares the binding type for the item_template_audio_list layout, holding a
 * TemplateItemChildViewModel variable but no view fields. Static factories inflate or bind that
 * layout: the shorter overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take the component as Object. Those pass
 * R.layout.item_template_audio_list to ViewDataBinding.inflateInternal or bind.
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

public abstract class ItemTemplateAudioListBinding extends ViewDataBinding {
  /**
   * Protected so the implementing setter can assign it; the getter returns it as stored, null
   * until set.
   */
  @Bindable
  protected TemplateItemChildViewModel mMTemplateItemChildViewModel;

  /**
   * Only the component, root and observable slot count are passed, because no views are exposed as
   * fields.
   */
  protected ItemTemplateAudioListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMTemplateItemChildViewModel(
      @Nullable TemplateItemChildViewModel mTemplateItemChildViewModel);

  @Nullable
  public TemplateItemChildViewModel getMTemplateItemChildViewModel() {
    return mMTemplateItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateAudioListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemTemplateAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateAudioListBinding>inflateInternal(inflater, R.layout.item_template_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemTemplateAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemTemplateAudioListBinding>inflateInternal(inflater, R.layout.item_template_audio_list, null, false, component);
  }

  public static ItemTemplateAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemTemplateAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_template_audio_list; the cast requires the binding
    // found for that layout to be of this type.
    return (ItemTemplateAudioListBinding)bind(component, view, R.layout.item_template_audio_list);
  }
}
