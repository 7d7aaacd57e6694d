/*
 * Concrete binding for activity_gruid: the constructor maps the view tree into a two-slot array,
 * with the root RelativeLayout at 0 and the ViewPager at 1, clears the root's tag and schedules a
 * first pass. The view model is stored but read by no expression, so a binding pass only clears
 * the dirty flags.
 */
package com.km.kmbaseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.km.kmbaseui.BR;
import com.km.kmbaseui.R;

public class ActivityGruidBindingImpl extends ActivityGruidBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_guide, 1);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityGruidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: the root plus the one view found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityGruidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag any method sets here; hasPendingBindings stays true until
        // executeBindings zeroes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mGruidViewModel == variableId) {
      setMGruidViewModel((com.km.kmbaseui.viewmodel.GruidViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMGruidViewModel(@Nullable com.km.kmbaseui.viewmodel.GruidViewModel MGruidViewModel) {
    // Only stores the value: no dirty flag is set and no rebind is requested, unlike the launcher
    // binding's setter.
    this.mMGruidViewModel = MGruidViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
