/*
 * Shows a view model's observable list in a horizontal RecyclerView inside a LinearLayout. Setting
 * the view model or changing the observed list sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes those bits, reads the list and its item binding, and hands both to
 * BindingRecyclerViewAdapters.setAdapter. The line manager is applied only on a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemTemplateLiveListBindingImpl extends ItemTemplateLiveListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Bit 0x1 means the observed list changed, 0x2 means the view model was replaced and 0x4 means a
   * full invalidation; the constructor's invalidateAll overwrites the -1 start value with 0x4.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final RecyclerView mboundView1;

  public ItemTemplateLiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 sizes the bindings array for the root LinearLayout at index 0 and the
    // RecyclerView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTemplateLiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, which executeBindings points at the view model's observable
    // list.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag on each bound view once it has been collected from the bindings array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the dirty bits, so the first binding pass applies every view setting before the item is
    // shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; 0x4 still passes the 0x7 mask in executeBindings, so a full
        // invalidation also rereads the view model and its list.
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
    // Only the id 88 is accepted; any other id returns false and leaves the binding unchanged.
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
    // The field is written before the dirty bit is set, so a rebind that picks up bit 0x2 always
    // sees the new view model.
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
    // Only field id 0 marks the list dirty; returning true makes the base class schedule a rebind,
    // and other ids are ignored.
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
      // Takes a copy of the flags and clears them under the lock, so a change that arrives during
      // this pass sets bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TemplateItemChildViewModel mMTemplateItemChildViewModel = this.mMTemplateItemChildViewModel;
    ObservableArrayList<TemplateItemChildChildViewModel> mMTemplateItemChildViewModelObservableList = null;
    ItemBinding mMTemplateItemChildViewModelGetItemBindingLive = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // With a null view model the list and item binding stay null, so the adapter is given
        // nothing to show.
        if (mMTemplateItemChildViewModel != null) {
          // read mTemplateItemChildViewModel.observableList
          mMTemplateItemChildViewModelObservableList = mMTemplateItemChildViewModel.getObservableList();
          // read mTemplateItemChildViewModel.itemBindingLive
          mMTemplateItemChildViewModelGetItemBindingLive = mMTemplateItemChildViewModel.getItemBindingLive();
        }
        // Moves the slot-0 listener to the current list, so a replaced view model's old list no
        // longer triggers rebinds.
        updateRegistration(0, mMTemplateItemChildViewModelObservableList);
    }
    // Example: a list change alone gives dirtyFlags 0x1, which fails this test, so the line
    // manager is set once and not on every list update.
    if ((dirtyFlags & 0x4L) != 0) {

        RecyclerviewViewAdapter.setLineManager(this.mboundView1, LineManagers.horizontal15trans());
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Runs for any of the three bits, so the adapter always receives the current item binding
        // and list.
        BindingRecyclerViewAdapters.setAdapter(this.mboundView1, mMTemplateItemChildViewModelGetItemBindingLive, mMTemplateItemChildViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
    }
  }
}
