/*
 * Connects the item_audio_group_fm layout to a TemplateItemChildChildViewModel through Android
 * data binding. Each static inflate and bind factory ends in a ViewDataBinding call with this
 * layout id, and the shorter overloads supply DataBindingUtil's default component. The returned
 * binding exposes the layout's ImageView and holds the view model in a protected field. A concrete
 * subclass implements the abstract setter, while the getter here only reads that field.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public abstract class ItemAudioGroupFmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudioGroupFM;

  /**
   * Marked bindable so data binding can track this property; the getter returns null while nothing
   * has assigned it.
   */
  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  protected ItemAudioGroupFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudioGroupFM) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ImageView is handed in by the caller rather than looked up, so this reference is fixed
    // for the life of the binding.
    this.ivAudioGroupFM = ivAudioGroupFM;
  }

  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  @NonNull
  public static ItemAudioGroupFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument
    // overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAudioGroupFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioGroupFmBinding>inflateInternal(inflater, R.layout.item_audio_group_fm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioGroupFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAudioGroupFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is not added to any
    // ViewGroup and the caller must place it.
    return ViewDataBinding.<ItemAudioGroupFmBinding>inflateInternal(inflater, R.layout.item_audio_group_fm, null, false, component);
  }

  public static ItemAudioGroupFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAudioGroupFmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated against this layout id, then narrows the general
    // binding result to this type.
    return (ItemAudioGroupFmBinding)bind(component, view, R.layout.item_audio_group_fm);
  }
}
