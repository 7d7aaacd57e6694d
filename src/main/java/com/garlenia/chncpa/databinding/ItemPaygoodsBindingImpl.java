/*
 * Binds one pay-goods row to a PayGoodsItemViewModel: a ConstraintLayout root, the head image, and
 * two TextViews for title and price. Setting the view model marks bit 0x1, and invalidateAll marks
 * bit 0x2. executeBindings snapshots and clears these bits, and when either is set it reads price,
 * title and image URL and writes them to the views. Nothing is observed, so later changes inside
 * the view model reach the views only through another setMItemViewModel or invalidateAll call.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemPaygoodsBindingImpl extends ItemPaygoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemPaygoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the 4 tagged views. Index 1 becomes the inherited ivHeadImg, and the
    // others are kept in private fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPaygoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No fields are observed. bindings[1] goes to the parent constructor, so the public ivHeadImg
    // field refers to the same image view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.ivHeadImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the bits with 0x2, the bind-everything bit, replacing the all-ones start value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 41 is the only accepted variable id. Other ids return false, and a value of another type
    // throws ClassCastException.
    if (41 == variableId) {
      setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMItemViewModel(
      @Nullable com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel MItemViewModel) {
    this.mMItemViewModel = MItemViewModel;
    synchronized (this) {
      // 0x1 falls inside the 0x3 mask, so the next pass rereads all three values.
      // notifyPropertyChanged(41) informs observers of this binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshots and clears the bits under the lock, so a change arriving mid-pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mItemViewModelPrice = null;
    java.lang.String mItemViewModelTitle = null;
    com.garlenia.chncpa.ui.main.viewmodel.PayGoodsItemViewModel mItemViewModel = mMItemViewModel;
    java.lang.String mItemViewModelImgurl = null;

    // With a null view model the three strings stay null, and they are still passed to the
    // adapters below.
    if ((dirtyFlags & 0x3L) != 0) {

      if (mItemViewModel != null) {
        // read mItemViewModel.price
        mItemViewModelPrice = mItemViewModel.getPrice();
        // read mItemViewModel.title
        mItemViewModelTitle = mItemViewModel.getTitle();
        // read mItemViewModel.imgurl
        mItemViewModelImgurl = mItemViewModel.getImgurl();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Loads the image URL into ivHeadImg, passing the same default mipmap resource twice along
      // with fixed options.
      com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg,
          mItemViewModelImgurl, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11,
          0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
          mItemViewModelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3,
          mItemViewModelPrice);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): mItemViewModel
    flag 1 (0x2L): null
flag mapping end*/
}
