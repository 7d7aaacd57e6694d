/*
 * Binds a view model to a header row (title text and a look-more icon) above a vertical
 * RecyclerView of child items. Dirty bits record whether the list changed (0x1), the view model
 * was replaced (0x2) or everything was invalidated (0x4). executeBindings reads only the values
 * those bits need and applies three groups of updates. The groups are: header views when the model
 * changed, one-time styling on full invalidation, and the adapter on any change.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemTemplateMusicTypeBindingImpl extends ItemTemplateMusicTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starts at -1, but invalidateAll in the constructor replaces it with 0x4 before any binding
   * pass can read it.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final RecyclerView mboundView4;

  public ItemTemplateMusicTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 covers the root LinearLayout, header LinearLayout, title TextView, look-more
    // ImageView and RecyclerView, at indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTemplateMusicTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single observable slot, 0, used for the view model's observable list.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (RecyclerView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Queues the first full binding pass so header, styling and adapter are all set before
    // display.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x4; that bit passes both the 0x6 and 0x7 masks, so a
        // full invalidation rereads every view-model property.
        mDirtyFlags = 0x4L;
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
    // 88 is the only variable id this binding accepts; others return false and change nothing.
    if (88 == variableId) {
      setMTemplateItemChildViewModel((TemplateItemChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMTemplateItemChildViewModel(@Nullable TemplateItemChildViewModel MTemplateItemChildViewModel) {
    // Stored before bit 0x2 is set, so the pass triggered by that bit reads this model.
    this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeMTemplateItemChildViewModelObservableList((ObservableArrayList<TemplateItemChildChildViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMTemplateItemChildViewModelObservableList(ObservableArrayList<TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
    // Field id 0 marks the list dirty and returns true so the base class schedules a rebind; any
    // other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under one lock, so flags set during this pass wait for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TemplateItemChildViewModel mMTemplateItemChildViewModel = this.mMTemplateItemChildViewModel;
    boolean mMTemplateItemChildViewModelHaveTitle = false;
    String mMTemplateItemChildViewModelTitle = null;
    boolean mMTemplateItemChildViewModelHaveLookMore = false;
    boolean mMTemplateItemChildViewModelTitleVisable = false;
    BindingCommand<Boolean> mMTemplateItemChildViewModelMoreClick = null;
    ObservableArrayList<TemplateItemChildChildViewModel> mMTemplateItemChildViewModelObservableList = null;
    ItemBinding mMTemplateItemChildViewModelGetItemBindinMusic504 = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null view model leaves list and item binding null, which reaches setAdapter as an
        // empty adapter input.
        if (mMTemplateItemChildViewModel != null) {
          // read mTemplateItemChildViewModel.observableList
          mMTemplateItemChildViewModelObservableList = mMTemplateItemChildViewModel.getObservableList();
          // read mTemplateItemChildViewModel.itemBindinMusic504
          mMTemplateItemChildViewModelGetItemBindinMusic504 = mMTemplateItemChildViewModel.getItemBindinMusic504();
        }
        // Points slot 0 at the current list, dropping the listener on a list from a previous view
        // model.
        updateRegistration(0, mMTemplateItemChildViewModelObservableList);


        // Header values are read only when the model was replaced or everything was invalidated,
        // because a list change alone cannot alter them.
        if ((dirtyFlags & 0x6L) != 0) {
          if (mMTemplateItemChildViewModel != null) {
            // read mTemplateItemChildViewModel.haveTitle
            mMTemplateItemChildViewModelHaveTitle = mMTemplateItemChildViewModel.isHaveTitle();
            // read mTemplateItemChildViewModel.title
            mMTemplateItemChildViewModelTitle = mMTemplateItemChildViewModel.getTitle();
            // read mTemplateItemChildViewModel.haveLookMore
            mMTemplateItemChildViewModelHaveLookMore = mMTemplateItemChildViewModel.isHaveLookMore();
            // read mTemplateItemChildViewModel.titleVisable
            mMTemplateItemChildViewModelTitleVisable = mMTemplateItemChildViewModel.getTitleVisable();
            // read mTemplateItemChildViewModel.moreClick
            mMTemplateItemChildViewModelMoreClick = mMTemplateItemChildViewModel.getMoreClick();
          }
        }
    }
    // Example: a list-only change gives 0x1, which fails this mask; without the check the header
    // would be applied with the default false and null values, and the title and icon would be
    // hidden.
    if ((dirtyFlags & 0x6L) != 0) {

        ViewAdapter.isVisible(this.mboundView1, mMTemplateItemChildViewModelHaveTitle);
        ViewAdapter.isVisibleOrInVisible(this.mboundView2, mMTemplateItemChildViewModelTitleVisable);
        TextViewBindingAdapter.setText(this.mboundView2, mMTemplateItemChildViewModelTitle);
        ViewAdapter.isVisible(this.mboundView3, mMTemplateItemChildViewModelHaveLookMore);
        // Binds the look-more click to the view model's command; with a null model the command
        // passed is null.
        ViewAdapter.onClickCommand(this.mboundView3, mMTemplateItemChildViewModelMoreClick, false);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Styling that does not depend on the view model runs only on a full invalidation (bit
        // 0x4), not on every model or list change.
        com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, SkinUiUtils.INSTANCE.setTxtColorResId(3));
        RecyclerviewViewAdapter.setLineManager(this.mboundView4, LineManagers.verticaltrans(15f));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs for any dirty bit, passing the item binding and list read above, both null when
        // there is no view model.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView4, mMTemplateItemChildViewModelGetItemBindinMusic504, mMTemplateItemChildViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
    }
  }
}
