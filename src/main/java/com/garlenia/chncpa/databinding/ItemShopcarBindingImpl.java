/*
 * Concrete binding that fills the item_shopcar row from a ShopCarItemViewModel. Title, price,
 * image URL and click command go to the views, and ivCheck's icon follows the model's isChecked
 * LiveData. Setting a model, or a change in isChecked, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under a lock and updates only the views
 * that the bits cover. The LiveData is observed as local field 0, so its change events come back
 * through onFieldChange.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

public class ItemShopcarBindingImpl extends ItemShopcarBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  /**
   * mapBindings collects 5 views into an array: index 0 is the root ConstraintLayout, 1 and 2 are
   * the image views, and 3 and 4 are the title and price text views.
   */
  public ItemShopcarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemShopcarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the one observed LiveData, isChecked, which is kept in slot
    // 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      );
    // Clears the tags that mapBindings used to find each view, now that every view is held in a
    // field.
    this.ivCheck.setTag(null);
    this.ivHeadImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view, so a later bind(view) call on the same row finds it.
    setRootTag(root);
    // Schedules the first full binding, so the views are filled before they are shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, replacing the all-ones start value. 0x4 passes both the
        // 0x7 and the 0x6 checks in executeBindings, so every view is written.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are only cleared by executeBindings, so any bit still set means a rebind is
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the same id passed to notifyPropertyChanged for the model. Any other id returns false,
    // telling the caller this layout has no such variable.
    if (41 == variableId) {
      setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.ShopCarItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.ShopCarItemViewModel MItemViewModel) {
    this.mMItemViewModel = MItemViewModel;
    synchronized(this) {
      // Bit 0x2 passes both the 0x7 and the 0x6 checks, so a new model refreshes the texts, image,
      // click and check icon.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the isChecked LiveData, is observed; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMItemViewModelIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMItemViewModelIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsChecked, int fieldId) {
    switch (fieldId) {
      // A change in the LiveData sets only bit 0x1. For example, 0x1 & 0x6 is 0, so only the check
      // icon is rebound, not the title, price, image or click.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed together under the lock, so a change that arrives during
      // binding sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean mItemViewModelIsCheckedGetValue = null;
    com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
    java.lang.String mItemViewModelPrice = null;
    com.garlenia.chncpa.ui.mine.viewmodel.ShopCarItemViewModel mItemViewModel = mMItemViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsChecked = null;
    java.lang.String mItemViewModelImgurl = null;
    android.graphics.drawable.Drawable mboundView0MboundView0JavaLangBooleanTrueIvCheckAndroidGetDrawableIvCheckAndroidGetDrawableDrawableIcChooseHlIvCheckAndroidGetDrawableDrawableIcChooseNm = null;
    boolean javaLangBooleanMItemViewModelIsCheckedGetValue = false;
    java.lang.String mItemViewModelTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x6L) != 0) {

          // With a null model, the title, price, image URL and click command stay null, and those
          // nulls are written to the views.
          if (mItemViewModel != null) {
            // read mItemViewModel.title
            mItemViewModelTitle = mItemViewModel.getTitle();
            // read mItemViewModel.price
            mItemViewModelPrice = mItemViewModel.getPrice();
            // read mItemViewModel.itemClick
            mItemViewModelItemClick = mItemViewModel.getItemClick();
            // read mItemViewModel.imgurl
            mItemViewModelImgurl = mItemViewModel.getImgurl();
          }
      }
      if (mItemViewModel != null) {
        // read mItemViewModel.isChecked
        mItemViewModelIsChecked = mItemViewModel.isChecked();
      }
      // Runs on every pass through this block, so a new model's LiveData replaces the one observed
      // before. A null value drops the old registration.
      updateLiveDataRegistration(0, mItemViewModelIsChecked);


      if (mItemViewModelIsChecked != null) {
        // read mItemViewModel.isChecked.getValue()
        mItemViewModelIsCheckedGetValue = mItemViewModelIsChecked.getValue();
      }

      // safeUnbox turns a null value into false, so a missing model or an unset LiveData shows
      // ic_choose_nm.
      javaLangBooleanMItemViewModelIsCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsCheckedGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(javaLangBooleanMItemViewModelIsCheckedGetValue) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      if (javaLangBooleanMItemViewModelIsCheckedGetValue) {
        // The drawable is resolved through AppCompatResources using ivCheck's own context.
        mboundView0MboundView0JavaLangBooleanTrueIvCheckAndroidGetDrawableIvCheckAndroidGetDrawableDrawableIcChooseHlIvCheckAndroidGetDrawableDrawableIcChooseNm = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.ic_choose_hl);
      }
      else {
        mboundView0MboundView0JavaLangBooleanTrueIvCheckAndroidGetDrawableIvCheckAndroidGetDrawableDrawableIcChooseHlIvCheckAndroidGetDrawableDrawableIcChooseNm = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheck.getContext(), R.drawable.ic_choose_nm);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheck, mboundView0MboundView0JavaLangBooleanTrueIvCheckAndroidGetDrawableIvCheckAndroidGetDrawableDrawableIcChooseHlIvCheckAndroidGetDrawableDrawableIcChooseNm);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Loads imgurl into ivHeadImg through the library's ImageViewAdapter, with ic_defult_img11
      // given in both resource slots.
      com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImgurl, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
      // The click command is set on the root layout, so a tap anywhere on the row runs itemClick.
      com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mItemViewModel.isChecked
      flag 1 (0x2L): mItemViewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): mItemViewModel.isChecked.getValue() ? @drawable/ic_choose_hl : @drawable/ic_choose_nm
      flag 4 (0x10L): mItemViewModel.isChecked.getValue() ? @drawable/ic_choose_hl : @drawable/ic_choose_nm
    flag mapping end*/
}
