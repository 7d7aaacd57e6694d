/*
 * Abstract binding type for the item_template_audio layout. It exposes the title TextView and
 * holds the bindable TemplateItemChildChildViewModel, which a subclass applies to the views. Every
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * When no component is passed, DataBindingUtil's default component is used. The view model is
 * written through the abstract setter and read with the getter.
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

public abstract class ItemTemplateAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  /**
   * The subclass passes its local field count and the title view taken from its bindings array.
   */
  protected ItemTemplateAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    // Returns the value last stored by the setter, or null if none has been set.
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemTemplateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateAudioBinding>inflateInternal(inflater, R.layout.item_template_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @NonNull
  @Deprecated
  public static ItemTemplateAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ItemTemplateAudioBinding>inflateInternal(inflater, R.layout.item_template_audio, null, false, component);
  }

  @NonNull
  public static ItemTemplateAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static ItemTemplateAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ItemTemplateAudioBinding)bind(component, view, R.layout.item_template_audio);
  }
}
