/*
 * Binds one news list row to a NewsListItemViewModel and observes that model's isSkin LiveData.
 * The row has a clickable LinearLayout root, an image and a title TextView. Three dirty bits drive
 * executeBindings: 0x1 when isSkin emits, 0x2 when the view model is replaced, and 0x4 on
 * invalidateAll. Title, image and click command are refreshed only for 0x2 or 0x4. The image's
 * skin model is applied only for 0x4. The title's skin state is recomputed for any bit, so an
 * isSkin change restyles the title without reloading the image.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemNewsListBindingImpl extends ItemNewsListBinding {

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
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemNewsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the 3 tagged views into an array indexed by binding tag, and the
    // private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNewsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local observable field: slot 0 holds the view model's isSkin LiveData.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 reaches every branch in executeBindings, including the setSkinModel call that no other
      // bit triggers.
      mDirtyFlags = 0x4L;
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
      setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMItemViewModel(
      @Nullable com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel MItemViewModel) {
    this.mMItemViewModel = MItemViewModel;
    synchronized (this) {
      // Bit 0x2 rereads the title, image URL and click command, and re-registers the isSkin
      // observer, since a new view model may hold a different LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 (isSkin) exists, so any other slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeMItemViewModelIsSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMItemViewModelIsSkin(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsSkin, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the LiveData value changed. Setting 0x1 and returning true schedules a
      // pass that touches only the title skin state.
      case 0: {
        synchronized (this) {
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
    // Snapshots and clears the bits under the lock, so updates that arrive mid-pass set new bits
    // for a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mItemViewModelTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsSkin = null;
    com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
    java.lang.Boolean mItemViewModelIsSkinGetValue = null;
    com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel mItemViewModel = mMItemViewModel;
    boolean mItemViewModelIsSkinBoxBoolean = false;
    java.lang.String mItemViewModelImgurl = null;

    // Worked case: isSkin emits, so dirtyFlags is 0x1. This block runs but the inner 0x6 block is
    // skipped, and the 0x6 write block below is skipped too, so the title, image and click are
    // left as they were.
    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {

        if (mItemViewModel != null) {
          // read mItemViewModel.title
          mItemViewModelTitle = mItemViewModel.getTitle();
          // read mItemViewModel.itemClick
          mItemViewModelItemClick = mItemViewModel.getItemClick();
          // read mItemViewModel.imgurl
          mItemViewModelImgurl = mItemViewModel.getImgurl();
        }
      }

      if (mItemViewModel != null) {
        // read mItemViewModel.isSkin()
        mItemViewModelIsSkin = mItemViewModel.isSkin();
      }
      // Points local field 0 at the current view model's isSkin LiveData, or at null when either
      // is missing, so onFieldChange follows whichever model is bound now.
      updateLiveDataRegistration(0, mItemViewModelIsSkin);

      // A null LiveData or a null value both leave the flag false after safeUnbox.
      if (mItemViewModelIsSkin != null) {
        // read mItemViewModel.isSkin().getValue()
        mItemViewModelIsSkinGetValue = mItemViewModelIsSkin.getValue();
      }

      // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.isSkin().getValue())
      mItemViewModelIsSkinBoxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(
          mItemViewModelIsSkinGetValue);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      // Runs only for view-model or invalidate-all changes, so a skin emission does not reset the
      // click command or reload the image.
      com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0,
          mItemViewModelItemClick, false);
      com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1,
          mItemViewModelImgurl, null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169,
          0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
          mItemViewModelTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Runs only when 0x4 is set, which happens from the constructor's invalidateAll or a later
      // invalidateAll call. Replacing the view model does not repeat it.
      com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView1, 7, null, null,
          null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Any of the three bits reapplies the title's skin state from the unboxed isSkin value.
      com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView2,
          mItemViewModelIsSkinBoxBoolean, 3, ((java.lang.Boolean) (null)));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): mItemViewModel.isSkin()
    flag 1 (0x2L): mItemViewModel
    flag 2 (0x4L): null
flag mapping end*/
}
