/*
 * Binds the layout item_template_horscroll_audio2 to a VipTempItemChildViewModel. inflate creates
 * the views from that layout, and bind wraps views already inflated from it. Both routes hand the
 * layout id to ViewDataBinding and fall back to the default binding component. No view is exposed
 * as a public field, so every view update goes through the view-model variable, which the subclass
 * setter writes.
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
import com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel;

public abstract class ItemTemplateHorscrollAudio2Binding extends ViewDataBinding {
  /**
   * The getter returns this field and it may be null; only the subclass setter assigns it.
   */
  @Bindable
  protected VipTempItemChildViewModel mMVipTempItemChildViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass can register listeners in; no
   * views are passed up because the base class exposes none.
   */
  protected ItemTemplateHorscrollAudio2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMVipTempItemChildViewModel(@Nullable VipTempItemChildViewModel mVipTempItemChildViewModel);

  @Nullable
  public VipTempItemChildViewModel getMVipTempItemChildViewModel() {
    return mMVipTempItemChildViewModel;
  }

  @NonNull
  public static ItemTemplateHorscrollAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the new view is not added
    // to it.
    return ViewDataBinding.<ItemTemplateHorscrollAudio2Binding>inflateInternal(inflater, R.layout.item_template_horscroll_audio2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateHorscrollAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ItemTemplateHorscrollAudio2Binding>inflateInternal(inflater, R.layout.item_template_horscroll_audio2, null, false, component);
  }

  @NonNull
  public static ItemTemplateHorscrollAudio2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateHorscrollAudio2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_template_horscroll_audio2.
    return (ItemTemplateHorscrollAudio2Binding) bind(component, view, R.layout.item_template_horscroll_audio2);
  }
}
