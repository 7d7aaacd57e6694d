/*
 * Binds a template section whose child items sit in a RecyclerView under an optional title row
 * with a more icon, all driven by one TemplateItemChildViewModel set as variable 88. The model
 * provides the title fields, a click command, the item binding from getItemBindingHorScrollAudio
 * and an ObservableArrayList. That list is watched as local field 0. Dirty bit 0x1 marks a list
 * change, 0x2 a new model and 0x4 a full invalidation. executeBindings splits its view updates by
 * those bits, so a list change never touches the title row.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTemplateHorscrollAudioBindingImpl extends ItemTemplateHorscrollAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes and no id map, mapBindings finds the five views by their binding tags
        // only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ItemTemplateHorscrollAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateHorscrollAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is reserved for the model's observable list.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules a pass. Since 0x4 lies inside both 0x6 and 0x7, the first
        // pass applies every view setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains set, from invalidation, a model change or
            // a list change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 88 and returns false for any other id. A value that is not a
        // TemplateItemChildViewModel throws ClassCastException at the cast.
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // Bit 0x2 forces the title fields to be re-read as well as the list.
            mDirtyFlags |= 0x2L;
        }
        // Announces property 88 to this binding's own observers before the rebind is scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list last passed to updateRegistration; there is no other case.
                return onChangeObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> ObservableList, int fieldId) {
        // A list change reported with fieldId 0 raises bit 0x1 and returns true, which prompts the
        // base binding to schedule a rebind; other ids are ignored.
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
        // Copy and reset the flags in one locked step, so a change made while the views update is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingAudioGroupJavaLangObjectObject = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        boolean isVisableRvTitle = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand moreClick = null;
        java.lang.String title = null;
        boolean isHaveTitle = false;
        androidx.databinding.ObservableArrayList observableListAudioGroupComJavaLangObjectObject = null;
        boolean isHaveLookMore = false;

        // Any bit causes the list and item binding to be re-read. Example: flags 0x1 from a list
        // removal pass this test but not 0x6, so the title fields are skipped and only the adapter
        // is set again.
        if ((dirtyFlags & 0x7L) != 0) {

                // The item binding comes from getItemBindingHorScrollAudio. If the model is null,
                // the binding and the list both stay null.
                if (mTemplateItemChildViewModel != null) {
                    // read mTemplateItemChildViewModel.itemBindingAudioGroup
                    itemBindingAudioGroupJavaLangObjectObject = mTemplateItemChildViewModel.getItemBindingHorScrollAudio();
                    // read mTemplateItemChildViewModel.observableList
                    observableListAudioGroupComJavaLangObjectObject = mTemplateItemChildViewModel.getObservableList();
                }

                // Rebinds slot 0 to the current list and stops listening to the previous one; a
                // null list just removes the listener.
                updateRegistration(0, observableListAudioGroupComJavaLangObjectObject);

                // Runs only for a new model or a full invalidation. With no model, the false and
                // null defaults go to the views.
                if ((dirtyFlags & 0x6L) != 0 && mTemplateItemChildViewModel != null) {
                    isHaveTitle = mTemplateItemChildViewModel.isHaveTitle();
                    title = mTemplateItemChildViewModel.getTitle();
                    isHaveLookMore = mTemplateItemChildViewModel.isHaveLookMore();
                    isVisableRvTitle = mTemplateItemChildViewModel.getTitleVisable();
                    moreClick = mTemplateItemChildViewModel.getMoreClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The row follows isHaveTitle, the text follows the title and getTitleVisable, and the
            // icon follows isHaveLookMore and receives moreClick.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, isHaveTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisibleOrInVisible(this.mboundView2, isVisableRvTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, isHaveLookMore);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView3, moreClick, false);
        }
        // These do not depend on the model, so they are applied only after invalidateAll: the skin
        // models for the text and the icon, and a grid divider made from 15.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView2, 11, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView3, 0, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView4, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.gridGroupDivider(15));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every bit, so the adapter always sees the latest item binding and list.
            // Null is passed for the adapter, item ids, holder factory and diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, itemBindingAudioGroupJavaLangObjectObject, observableListAudioGroupComJavaLangObjectObject, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observableList
        flag 1 (0x2L): mTemplateItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
