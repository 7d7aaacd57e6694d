/*
 * Copies values from a SearchVideoItemViewModel and its SearchResultBean into the views of the
 * voice performance search row. setMItemViewModel and invalidateAll only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits under the lock, reads
 * each value once and writes all of them to the views. Bit 0x1 marks a new view model and 0x2 a
 * full invalidation, and either one triggers the same complete pass. Nothing inside the view model
 * is observed, so its later changes reach the screen only when it is set again or the binding is
 * invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.business.bean.SearchResultBean;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

public class ItemSearchVoicePerformanceBindingImpl extends ItemSearchVoicePerformanceBinding {

  /**
   * Both are null, so mapBindings deals with no included layouts and no views found only by id.
   */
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
  private final ConstraintLayout mboundView0;
  /**
   * mboundView2 is shown only for a top-flagged result and mboundView3 carries the HTML title.
   */
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the first
   * pass.
   */
  private long mDirtyFlags = -1L;
  public ItemSearchVoicePerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemSearchVoicePerformanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indexes must match how mapBindings numbered the layout: 1 is the image, 4 the time text,
    // 5 the price, 6 the VIP flag and 7 the VIP price.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.ivHeadImg.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvPrice.setTag(null);
    this.tvSearchAllVoiceTime.setTag(null);
    this.tvVipFlag.setTag(null);
    this.tvVipPrice.setTag(null);
    // invalidateAll schedules a first pass, so the row is filled with nulls and hidden flags even
    // if no view model is ever set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 41, the id the setter reports to notifyPropertyChanged, is accepted; other ids
    // return false, and a value of another type fails the cast.
    if (41 == variableId) {
      setMItemViewModel((SearchVideoItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMItemViewModel(@Nullable SearchVideoItemViewModel MItemViewModel) {
    this.mMItemViewModel = MItemViewModel;
    synchronized(this) {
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
    // Taking and clearing the flags in one locked step means a change arriving mid-pass sets new
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the whole pass uses one view model; when it is null every value below stays
    // null or false.
    SearchVideoItemViewModel mMItemViewModel = this.mMItemViewModel;
    String timeUiDirection = null;
    String imagelink2 = null;
    Spanned dretitle = null;
    String uiPrice = null;
    String uiOriginalPrice = null;
    BindingCommand<Boolean> itemClick = null;
    boolean isVip = false;
    boolean dataResultFlagIf = false;
    boolean priceVisible = false;
    boolean originalPriceVisible = false;
    if ((dirtyFlags & 0x3L) != 0) {
      SearchResultBean dataResult = null;
      if (mMItemViewModel != null) {
        timeUiDirection = mMItemViewModel.getUiDirection();
        dataResult = mMItemViewModel.getData();
        uiPrice = mMItemViewModel.getUiPrice();
        isVip = mMItemViewModel.isVip();
        uiOriginalPrice = mMItemViewModel.getUiOriginalPrice();
        itemClick = mMItemViewModel.getItemClick();
      }
      int dataResultFlag = 0;
      String dretitleHtml = null;
      if (dataResult != null) {
        imagelink2 = dataResult.getIMAGELINK2();
        dataResultFlag = dataResult.getTOPFLAG();
        dretitleHtml = dataResult.getDRETITLE();
      }
      // a null price counts as not empty, so the price views stay visible
      boolean uiPriceIsEmpty = uiPrice != null ? uiPrice.isEmpty() : false;
      boolean uiOriginalPriceIsEmpty = uiOriginalPrice != null ? uiOriginalPrice.isEmpty() : false;
      // Only a top flag of exactly 1 shows mboundView2; 0, or a missing bean, hides it.
      dataResultFlagIf = dataResultFlag == 1;
      // A title of <b>Concert</b> becomes Concert in bold.
      dretitle = dretitleHtml != null ? Html.fromHtml(dretitleHtml) : null;
      // An empty string hides the view, while "80" shows it.
      originalPriceVisible = !uiOriginalPriceIsEmpty;
      priceVisible = !uiPriceIsEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Loads the bean's image link with ic_defult_img11 given for both drawable arguments; the
      // other arguments are fixed.
      ImageViewAdapter.setImageUri(this.ivHeadImg, imagelink2, (String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0F, false, false, 0, 0, false, false, false, false);
      LinearLayoutAdapter.onClickCommand(this.mboundView0, itemClick, false);
      ViewAdapter.isVisible(this.mboundView2, dataResultFlagIf);
      TextViewBindingAdapter.setText(this.mboundView3, dretitle);
      // An empty price both clears tvPrice and hides it.
      TextViewBindingAdapter.setText(this.tvPrice, uiPrice);
      ViewAdapter.isVisible(this.tvPrice, priceVisible);
      TextViewBindingAdapter.setText(this.tvSearchAllVoiceTime, timeUiDirection);
      ViewAdapter.isVisible(this.tvVipFlag, isVip);
      ViewAdapter.isVisible(this.tvVipPrice, originalPriceVisible);
      TextViewBindingAdapter.setText(this.tvVipPrice, uiOriginalPrice);
    }
  }
  /* flag mapping
      flag 0 (0x1L): mItemViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
