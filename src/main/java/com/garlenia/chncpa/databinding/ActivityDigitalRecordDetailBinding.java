/*
 * Declares the typed view fields and the bindable detail view model for the
 * activity_digital_record_detail layout, and creates bindings for it. The inflate overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call inflateInternal with the layout id, and bind does the same for
 * a view that already exists. Storing the model and scheduling a rebind are left to a concrete
 * subclass through the abstract setter.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.garlenia.chncpa.widget.CnpaMagicIndicator;

public abstract class ActivityDigitalRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomVipView bottomVip;

  @NonNull
  public final ConstraintLayout clEmptyHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBlurimg;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyPlay;

  @NonNull
  public final CnpaMagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAudioNums;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the model that the getter returns; as a Java reference field it is null until assigned.
   */
  @Bindable
  protected DigitalRecordDetailViewModel mMDigitalRecordDetailViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the view arguments arrive already resolved and are stored as given.
   */
  protected ActivityDigitalRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomVipView bottomVip, ConstraintLayout clEmptyHeader,
      ConstraintLayout clHeader, ImageView ivBlurimg, ImageView ivHeadImg, LinearLayout lyAction,
      LinearLayout lyLoading, LinearLayout lyPlay, CnpaMagicIndicator magicIndicator,
      TextView tvAudioNums, TextView tvAudioTitle, TextView tvPrice, TextView tvTitle,
      TextView tvTitleEmpty, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVip = bottomVip;
    this.clEmptyHeader = clEmptyHeader;
    this.clHeader = clHeader;
    this.ivBlurimg = ivBlurimg;
    this.ivHeadImg = ivHeadImg;
    this.lyAction = lyAction;
    this.lyLoading = lyLoading;
    this.lyPlay = lyPlay;
    this.magicIndicator = magicIndicator;
    this.tvAudioNums = tvAudioNums;
    this.tvAudioTitle = tvAudioTitle;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so each concrete binding decides how the new model is stored and which dirty bits it
   * marks.
   */
  public abstract void setMDigitalRecordDetailViewModel(
      @Nullable DigitalRecordDetailViewModel mMDigitalRecordDetailViewModel);

  @Nullable
  public DigitalRecordDetailViewModel getMDigitalRecordDetailViewModel() {
    return mMDigitalRecordDetailViewModel;
  }

  @NonNull
  public static ActivityDigitalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the deprecated one given
    // DataBindingUtil's global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityDigitalRecordDetailBinding>inflateInternal(inflater, R.layout.activity_digital_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root view is returned without being
    // attached to any parent.
    return ViewDataBinding.<ActivityDigitalRecordDetailBinding>inflateInternal(inflater, R.layout.activity_digital_record_detail, null, false, component);
  }

  public static ActivityDigitalRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalRecordDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_digital_record_detail, the
    // layout id passed to the base bind.
    return (ActivityDigitalRecordDetailBinding)bind(component, view, R.layout.activity_digital_record_detail);
  }
}
