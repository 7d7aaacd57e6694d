/*
 * Typed holder for the activity_editor_detail layout. It exposes six id-mapped views (a header, an
 * image and four text views) and a nullable EditorDetailViewModel that a concrete subclass stores
 * through setMEditorDetailViewModel. Construction goes only through the static factories. inflate
 * creates the tree from R.layout.activity_editor_detail and bind wraps an existing one. The short
 * forms add DataBindingUtil's default component and call the deprecated Object-typed forms.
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

public abstract class ActivityEditorDetailBinding extends ViewDataBinding {
  /**
   * Views are final and handed in by the subclass, so this class never searches the tree itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

  @NonNull
  public final android.widget.ImageView ivHeadImg;

  @NonNull
  public final android.widget.TextView tvAudioNums;

  @NonNull
  public final android.widget.TextView tvAudioTitle;

  @NonNull
  public final android.widget.TextView tvEditorDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel mMEditorDetailViewModel;

  /**
   * The six views are matched by position, in the order clHeader, ivHeadImg, tvAudioNums,
   * tvAudioTitle, tvEditorDesc, tvTitle. Reordering the arguments would put views in the wrong
   * fields or fail a cast in the subclass.
   */
  protected ActivityEditorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout clHeader
      , android.widget.ImageView ivHeadImg
      , android.widget.TextView tvAudioNums
      , android.widget.TextView tvAudioTitle
      , android.widget.TextView tvEditorDesc
      , android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivHeadImg = ivHeadImg;
    this.tvAudioNums = tvAudioNums;
    this.tvAudioTitle = tvAudioTitle;
    this.tvEditorDesc = tvEditorDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete binding can store the model and schedule its own rebind together.
   */
  public abstract void setMEditorDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel mEditorDetailViewModel);

  @Nullable
  public com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel getMEditorDetailViewModel() {
    return mMEditorDetailViewModel;
  }

  /**
   * attachToRoot true adds the new tree to root. false only uses root for layout params.
   */
  @NonNull
  public static ActivityEditorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEditorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and R.layout.activity_editor_detail selects the XML and
    // the binding class returned.
    return ViewDataBinding.<ActivityEditorDetailBinding>inflateInternal(inflater, R.layout.activity_editor_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached.
   */
  @NonNull
  public static ActivityEditorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityEditorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorDetailBinding>inflateInternal(inflater, R.layout.activity_editor_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_editor_detail, with the default component.
   */
  public static ActivityEditorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityEditorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, and the result is narrowed to this class by the cast.
    return (ActivityEditorDetailBinding)bind(component, view, R.layout.activity_editor_detail);
  }
}
