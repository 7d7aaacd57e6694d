/*
 * Declares the typed binding for the item_template_onebigtwopicture_list layout, giving callers
 * the ivMaohao image and tvTitle text as public fields and holding a
 * TemplateItemChildChildViewModel. The inflate overloads without a component forward to ones that
 * take DataBindingUtil's default component and inflate the layout by its id; bind wraps a view
 * inflated earlier. The concrete subclass implements the setter and pushes the model's data into
 * the views.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public abstract class ItemTemplateOnebigtwopictureListBinding extends ViewDataBinding {
  /**
   * Reached directly by callers, unlike views that appear only in binding expressions.
   */
  @NonNull
  public final ImageView ivMaohao;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel;

  /**
   * The two views come from the subclass's lookup of the inflated layout and are stored as given.
   */
  protected ItemTemplateOnebigtwopictureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMaohao, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMaohao = ivMaohao;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setMTemplateItemChildChildViewModel(
      @Nullable TemplateItemChildChildViewModel mTemplateItemChildChildViewModel);

  @Nullable
  public TemplateItemChildChildViewModel getMTemplateItemChildChildViewModel() {
    return mMTemplateItemChildChildViewModel;
  }

  public static ItemTemplateOnebigtwopictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateOnebigtwopictureListBinding>inflateInternal(inflater, R.layout.item_template_onebigtwopicture_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTemplateOnebigtwopictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a parent.
    return ViewDataBinding.<ItemTemplateOnebigtwopictureListBinding>inflateInternal(inflater, R.layout.item_template_onebigtwopicture_list, null, false, component);
  }

  @NonNull
  public static ItemTemplateOnebigtwopictureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateOnebigtwopictureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from item_template_onebigtwopicture_list.
    return (ItemTemplateOnebigtwopictureListBinding)bind(component, view, R.layout.item_template_onebigtwopicture_list);
  }
}
