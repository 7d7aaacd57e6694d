/*
 * Keeps an icon, three text views and a RecyclerView in step with a VipTempItemChildViewModel;
 * most values come from the model's templateBean. Three events each set a bit in mDirtyFlags and
 * request a rebind: setting the model, an edit to its observable list, or invalidateAll.
 * executeBindings then takes and clears the bits under a lock and runs only the blocks those bits
 * select. The list is watched through observable slot 0, so a list edit alone resets the adapter
 * without touching the other views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTemplateHorscrollAudio2BindingImpl extends ItemTemplateHorscrollAudio2Binding {

    /**
     * Both are null because no layout is included and no view is found by id alone; all six views
     * come from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * mboundViewN is slot N of the mapBindings array: 0 the root LinearLayout, 1 the icon, 2 to 4
     * text views, 5 the list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public ItemTemplateHorscrollAudio2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 views indexed by binding tag, which the private
        // constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateHorscrollAudio2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which onFieldChange uses for the view model's list.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the flags to 0x4 so the first executeBindings runs every block, including the
        // line-manager setup that no setter triggers.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, which alone passes the 0x7, 0x6 and 0x4 masks, so no pending
     * update is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; only executeBindings clears the field.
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
        // Id 97 is the only variable this layout takes, and the setter reports the same id through
        // notifyPropertyChanged. Other ids return false without storing anything. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (97 == variableId) {
            setMVipTempItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. Marks 0x2, so the next pass rereads the list and every templateBean value
     * but leaves the 0x4 setup alone.
     */
    public void setMVipTempItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel MVipTempItemChildViewModel) {
        this.mMVipTempItemChildViewModel = MVipTempItemChildViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Slot 0 is the single observable slot; a change there comes from the model's list of
     * TemplateItemChildChildViewModel2 items.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMVipTempItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVipTempItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2> MVipTempItemChildViewModelObservableList, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock keeps any bit set during the pass for the next
     * pass. Example: a list edit alone gives 0x1, so only updateRegistration and setAdapter run,
     * and the icon, texts and click handler stay as last bound. A new model gives 0x2, so
     * everything except the line-manager block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String mVipTempItemChildViewModelTemplateBeanIcon = null;
        boolean mVipTempItemChildViewModelTemplateBeanPromotionShow = false;
        java.lang.String mVipTempItemChildViewModelTemplateBeanName = null;
        com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel mVipTempItemChildViewModel = mMVipTempItemChildViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2> mVipTempItemChildViewModelItemBindingHorScrollAudio = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2> mVipTempItemChildViewModelObservableList = null;
        boolean mVipTempItemChildViewModelTemplateBeanMoreShow = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mVipTempItemChildViewModelMoreClick = null;
        boolean mVipTempItemChildViewModelTemplateBeanIconShow = false;
        java.lang.String mVipTempItemChildViewModelTemplateBeanMoreText = null;
        com.km.kmbaselib.business.bean.requset.VipTempDataListBean mVipTempItemChildViewModelTemplateBean = null;
        java.lang.String mVipTempItemChildViewModelTemplateBeanPromotionBrief = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the list stays null, so updateRegistration drops the slot-0
                // listener and setAdapter receives a null list and item binding.
                if (mVipTempItemChildViewModel != null) {
                    // read mVipTempItemChildViewModel.itemBindingHorScrollAudio
                    mVipTempItemChildViewModelItemBindingHorScrollAudio = mVipTempItemChildViewModel.getItemBindingHorScrollAudio();
                    // read mVipTempItemChildViewModel.observableList
                    mVipTempItemChildViewModelObservableList = mVipTempItemChildViewModel.getObservableList();
                }


                // read mVipTempItemChildViewModel.observableList
                updateRegistration(0, mVipTempItemChildViewModelObservableList);
        }
        // templateBean and moreClick are reread only for a new model or a full invalidate, never
        // for a list edit.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mVipTempItemChildViewModel != null) {
                    // read mVipTempItemChildViewModel.templateBean
                    mVipTempItemChildViewModelTemplateBean = mVipTempItemChildViewModel.getTemplateBean();
                    // read mVipTempItemChildViewModel.moreClick
                    mVipTempItemChildViewModelMoreClick = mVipTempItemChildViewModel.getMoreClick();
                }


                // With a null templateBean, every show flag stays false and every text stays null,
                // and those defaults are what the views receive.
                if (mVipTempItemChildViewModelTemplateBean != null) {
                    // read mVipTempItemChildViewModel.templateBean.icon
                    mVipTempItemChildViewModelTemplateBeanIcon = mVipTempItemChildViewModelTemplateBean.getIcon();
                    // read mVipTempItemChildViewModel.templateBean.moreShow
                    mVipTempItemChildViewModelTemplateBeanMoreShow = mVipTempItemChildViewModelTemplateBean.getMoreShow();
                    // read mVipTempItemChildViewModel.templateBean.promotionShow
                    mVipTempItemChildViewModelTemplateBeanPromotionShow = mVipTempItemChildViewModelTemplateBean.getPromotionShow();
                    // read mVipTempItemChildViewModel.templateBean.iconShow
                    mVipTempItemChildViewModelTemplateBeanIconShow = mVipTempItemChildViewModelTemplateBean.getIconShow();
                    // read mVipTempItemChildViewModel.templateBean.moreText
                    mVipTempItemChildViewModelTemplateBeanMoreText = mVipTempItemChildViewModelTemplateBean.getMoreText();
                    // read mVipTempItemChildViewModel.templateBean.name
                    mVipTempItemChildViewModelTemplateBeanName = mVipTempItemChildViewModelTemplateBean.getName();
                    // read mVipTempItemChildViewModel.templateBean.promotionBrief
                    mVipTempItemChildViewModelTemplateBeanPromotionBrief = mVipTempItemChildViewModelTemplateBean.getPromotionBrief();
                }
        }
        // Shares mask 0x6 with the read block, so these views only receive values read in this
        // same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon's visibility comes from iconShow and its image URI from icon, so the two
            // are set from separate fields.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, mVipTempItemChildViewModelTemplateBeanIconShow);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mVipTempItemChildViewModelTemplateBeanIcon, (java.lang.String) null, 0, 0, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mVipTempItemChildViewModelTemplateBeanName);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mVipTempItemChildViewModelTemplateBeanMoreShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mVipTempItemChildViewModelTemplateBeanMoreText);
            // The more text view gets its visibility from moreShow, its text from moreText and the
            // moreClick command; with a null model the command passed is null.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mVipTempItemChildViewModelMoreClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, mVipTempItemChildViewModelTemplateBeanPromotionShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mVipTempItemChildViewModelTemplateBeanPromotionBrief);
        }
        // Runs only on construction or after invalidateAll; a new view model does not reapply the
        // line manager.
        if ((dirtyFlags & 0x4L) != 0) {

            // The spacing argument 15f is fixed here and not read from the model.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView5, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.verticaltrans(15f));
        }
        // Same 0x7 mask as the list read, so the adapter is reset after a list edit, a new model
        // or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, mVipTempItemChildViewModelItemBindingHorScrollAudio, mVipTempItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVipTempItemChildViewModel.observableList
        flag 1 (0x2L): mVipTempItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
