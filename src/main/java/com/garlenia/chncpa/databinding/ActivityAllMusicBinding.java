/*
 * Data-binding class for the all-music screen layout, which has a search field, a scroll area and
 * a sort list. It exposes those views as fields and holds the bindable all-music view model. Its
 * static inflate and bind factories fill in the default binding component where none is given and
 * then call the base class with the activity_all_music layout id.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.AllMusicViewModel;

/**
 * A generated concrete subclass implements setMAllMusicViewModel and pushes the value into the
 * views.
 */
public abstract class ActivityAllMusicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvAction1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read through getMAllMusicViewModel; it stays null until the setter has been called.
   */
  @Bindable
  protected AllMusicViewModel mMAllMusicViewModel;

  /**
   * The base constructor receives the component, the root view and the local field count before
   * the view fields are stored.
   */
  protected ActivityAllMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, EditText etSearch, LinearLayout lyBottom,
      NestedScrollView mScrollView, RecyclerView rvSort, TextView tvAction1, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.etSearch = etSearch;
    this.lyBottom = lyBottom;
    this.mScrollView = mScrollView;
    this.rvSort = rvSort;
    this.tvAction1 = tvAction1;
    this.tvTitle = tvTitle;
  }

  public abstract void setMAllMusicViewModel(@Nullable AllMusicViewModel mAllMusicViewModel);

  @Nullable
  public AllMusicViewModel getMAllMusicViewModel() {
    return mMAllMusicViewModel;
  }

  /**
   * Uses the default component, then delegates to the deprecated overload that takes an explicit
   * component.
   */
  @NonNull
  public static ActivityAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root right away.
    return ViewDataBinding.<ActivityAllMusicBinding>inflateInternal(inflater, R.layout.activity_all_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view.
   */
  @NonNull
  public static ActivityAllMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, as in the parentless overload above.
    return ViewDataBinding.<ActivityAllMusicBinding>inflateInternal(inflater, R.layout.activity_all_music, null, false, component);
  }

  /**
   * Binds an already inflated view to this class with the default component.
   */
  public static ActivityAllMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the layout id up, and the cast holds only for a root view of
    // activity_all_music.
    return (ActivityAllMusicBinding)bind(component, view, R.layout.activity_all_music);
  }
}
