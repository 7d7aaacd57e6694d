/*
 * Binds a video-category screen to a view model: a title from LiveData, a search icon that
 * switches with an integer type from LiveData, back and search click commands, and skin colours
 * read from a singleton. As in the other bindings, setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the views tied to them. The skin colours depend on bit 0x8 alone, so they are
 * applied on the first bind and on invalidateAll, not when the view model changes.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

public class ActivityVideoClassBindingImpl extends ActivityVideoClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The indicator and pager carry no binding tag, so they are found by ID and put at slots 5
        // and 6.
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.ImageView ivSearch;

    public ActivityVideoClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0–4 from tagged views, 5–6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields, title and typeItem. The header sits at
        // slot 1 and the title text at slot 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garlenia.chncpa.widget.CnpaMagicSkinIndicator) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.clHeader.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivSearch = (android.widget.ImageView) bindings[4];
        this.ivSearch.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the skin colours and all view-model values are applied on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that reaches the skin block, and it also lies in every other
                // mask.
                mDirtyFlags = 0x8L;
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
        // Accepts only the view model's variable ID; anything else returns false.
        if (93 == variableId) {
            setMVideoClassViewModel((com.garlenia.chncpa.ui.main.viewmodel.VideoClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVideoClassViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoClassViewModel MVideoClassViewModel) {
        this.mMVideoClassViewModel = MVideoClassViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe but not in the 0x8-only skin check. For
            // example, swapping the view model refreshes the title, icon and clicks but leaves the
            // background colours unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is title and slot 1 is typeItem, the same slots registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMVideoClassViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMVideoClassViewModelTypeItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMVideoClassViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MVideoClassViewModelTitle, int fieldId) {
        // Reacts only to a whole-value change. Returning true tells the caller a rebind is due.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVideoClassViewModelTypeItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> MVideoClassViewModelTypeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-reset happens under the lock, so changes during the bind set new
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String muserinfoViewModelTitleGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> muserinfoViewModelFinishClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> muserinfoViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> muserinfoViewModelToSearchClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.VideoClassViewModel muserinfoViewModel = mMVideoClassViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> muserinfoViewModelTypeItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue2 = false;
        android.graphics.drawable.Drawable ivSearchAndroidDrawableIvSearchContextGetDrawableMuserinfoViewModelTypeItemGetValueInt2Int2Int1 = null;
        int skinUiUtilsINSTANCETITLEBG = 0;
        int skinUiUtilsINSTANCEALLBG = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Commands are re-read only on a view-model change or a full invalidation, never on a
            // LiveData emission.
            if ((dirtyFlags & 0xcL) != 0) {


                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.finishClick
                    muserinfoViewModelFinishClick = muserinfoViewModel.getFinishClick();
                    // read muserinfoViewModel.toSearchClick
                    muserinfoViewModelToSearchClick = muserinfoViewModel.getToSearchClick();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.title
                    muserinfoViewModelTitle = muserinfoViewModel.getTitle();
                }
                // Re-points the slot-0 observer at the current title LiveData. A null view model
                // passes null and stops observing the old one.
                updateLiveDataRegistration(0, muserinfoViewModelTitle);


                if (muserinfoViewModelTitle != null) {
                    // read muserinfoViewModel.title.getValue()
                    muserinfoViewModelTitleGetValue = muserinfoViewModelTitle.getValue();
                }
            }
            // Mask 0xe covers typeItem (0x2) plus the view-model and invalidation bits.
            if ((dirtyFlags & 0xeL) != 0) {


                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.typeItem
                    muserinfoViewModelTypeItem = muserinfoViewModel.getTypeItem();
                }
                // After registering the typeItem observer, the value is unboxed with null becoming
                // 0. Only a value of exactly 2 selects ic_list_exchange; for example a null
                // LiveData, a null value or 1 all give 0 or 1, which is not 2, so
                // ic_list_exchange_grid is loaded through the search icon's context.
                updateLiveDataRegistration(1, muserinfoViewModelTypeItem);


                // read androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModel.typeItem.value)
                androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModelTypeItem != null ? muserinfoViewModelTypeItem.getValue() : null);

                    // read (androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModel.typeItem.value)) == (2)
                    androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue2 = (androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue) == (2);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModel.typeItem.value)) == (2) ? @drawable/ic_list_exchange : @drawable/ic_list_exchange_grid
                ivSearchAndroidDrawableIvSearchContextGetDrawableMuserinfoViewModelTypeItemGetValueInt2Int2Int1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSearch.getContext(), androidxDatabindingViewDataBindingSafeUnboxMuserinfoViewModelTypeItemGetValue2 ? R.drawable.ic_list_exchange : R.drawable.ic_list_exchange_grid);
            }
        }
        // Skin colours are read only when bit 0x8 is set. A LiveData emission or a new view model
        // alone never re-reads them.
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.TITLEBG
                skinUiUtilsINSTANCETITLEBG = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getTITLEBG();
                // read com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.ALLBG
                skinUiUtilsINSTANCEALLBG = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // The header takes the title background value and the root view takes the overall
                // background value.
                com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.clHeader, skinUiUtilsINSTANCETITLEBG);
                com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.rootLayout, skinUiUtilsINSTANCEALLBG);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The back and search icons share the same click adapter and are rebound together.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivBack, muserinfoViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivSearch, muserinfoViewModelToSearchClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the drawable chosen from typeItem; it is applied under the same mask it was
            // computed under.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSearch, ivSearchAndroidDrawableIvSearchContextGetDrawableMuserinfoViewModelTypeItemGetValueInt2Int2Int1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null title LiveData or value leaves the text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, muserinfoViewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): muserinfoViewModel.title
        flag 1 (0x2L): muserinfoViewModel.typeItem
        flag 2 (0x4L): muserinfoViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModel.typeItem.value) == 2 ? @drawable/ic_list_exchange : @drawable/ic_list_exchange_grid
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(muserinfoViewModel.typeItem.value) == 2 ? @drawable/ic_list_exchange : @drawable/ic_list_exchange_grid
    flag mapping end*/
}
