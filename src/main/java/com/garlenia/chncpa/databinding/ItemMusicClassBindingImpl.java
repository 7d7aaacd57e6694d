/*
 * Binds the three views of item_music_class (root ScaleLayout, title, description) to a
 * MusicClassItemViewModel, using bits in mDirtyFlags to record what changed. Setting the view
 * model sets 0x2, a change in the observed selected LiveData sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. Each of these then leads to executeBindings, which takes and clears the
 * flags under the lock and reapplies only the affected parts. Texts and the click command follow
 * the view model itself, while the colors and the background follow the selected value.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.utils.SkinUiUtils;

public class ItemMusicClassBindingImpl extends ItemMusicClassBinding {

    /**
     * Both stay null because the layout has no included layouts and no views known only by id, so
     * mapBindings collects only the tagged views.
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
    private final com.km.kmbaselib.widget.ScaleLayout mboundView0;
    /**
     * Description text, mapped from bindings[2]. Its text comes from desc and its color from the
     * selected state.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMusicClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of root into an array indexed by their tag
        // number, which the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMusicClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, used for the selected LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.km.kmbaselib.widget.ScaleLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4, which falls inside both masks, 0x7 and 0x6, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same variable id the setter passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // 0x2 is inside both masks, so a new view model refreshes the texts, the click
            // command, the colors and the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the selected LiveData registered in executeBindings. Changes reported for
            // any other slot are ignored.
            case 0 :
                return onChangeMItemViewModelSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMItemViewModelSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelSelected, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and returns true, which lets the base class schedule a
        // rebind. Other ids change nothing.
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
        // Copying and clearing the flags inside the lock means changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelTitle = null;
        java.lang.Boolean mItemViewModelSelectedGetValue = null;
        int mboundView2AndroidDrawableColorInt01 = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        boolean mItemViewModelSelectedGetValueBoolean10 = false;
        java.lang.String mItemViewModelDesc = null;
        int mboundView0AndroidDrawableBackgroundInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelSelected = null;
        int titleAndroidDrawableColorInt01 = 0;
        com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel mItemViewModel = mMItemViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 skips this block when only 0x1 is set. For example, if only selected
            // changed, 0x1 & 0x6 is 0, so the texts and click are left as they are while the
            // colors are recomputed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (mItemViewModel != null) {
                        // read mItemViewModel.title
                        mItemViewModelTitle = mItemViewModel.getTitle();
                        // read mItemViewModel.itemClick
                        mItemViewModelItemClick = mItemViewModel.getItemClick();
                        // read mItemViewModel.desc
                        mItemViewModelDesc = mItemViewModel.getDesc();
                    }
            }

                    // Selected is read for any dirty flag, because every flag affects the colors.
                    if (mItemViewModel != null) {
                        // read mItemViewModel.selected
                        mItemViewModelSelected = mItemViewModel.isSelected();
                    }
                    // Moves the observation in slot 0 to the current selected LiveData, so later
                    // changes to it arrive through onFieldChange.
                    updateLiveDataRegistration(0, mItemViewModelSelected);


                    // With no LiveData the value stays null, and safeUnbox turns it into false, so
                    // the unselected colors and background are used.
                    if (mItemViewModelSelected != null) {
                        // read mItemViewModel.selected.getValue()
                        mItemViewModelSelectedGetValue = mItemViewModelSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.selected.getValue())
                    mItemViewModelSelectedGetValueBoolean10 = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelSelectedGetValue);


                    // colors and background depend on the selected state
                    titleAndroidDrawableColorInt01 = SkinUiUtils.INSTANCE.itemMusicClassTextViewTitleColor(mItemViewModelSelectedGetValueBoolean10);
                    mboundView2AndroidDrawableColorInt01 = SkinUiUtils.INSTANCE.itemMusicClassTextViewDescColor(mItemViewModelSelectedGetValueBoolean10);
                    mboundView0AndroidDrawableBackgroundInt = SkinUiUtils.INSTANCE.itemMusicClass_ScaleLayoutBg(mItemViewModelSelectedGetValueBoolean10);
        }
        // Colors and background are applied whenever any of the three flags is set.
        if ((dirtyFlags & 0x7L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mboundView0, mboundView0AndroidDrawableBackgroundInt, 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, mboundView2AndroidDrawableColorInt01);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.title, titleAndroidDrawableColorInt01);
        }
        // The click command and both texts are applied only for view-model or full invalidation
        // (0x2 or 0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mItemViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel.selected
        flag 1 (0x2L): mItemViewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
