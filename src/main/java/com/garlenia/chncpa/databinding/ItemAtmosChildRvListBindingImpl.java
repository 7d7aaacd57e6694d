/*
 * Binds one atmos child row to an AtmosChildItemViewMode whose title, number, checked state and
 * action icon are MutableLiveData, plus a plain item-click command. The setter and invalidateAll
 * mark bits 0x10 and 0x20, while onFieldChange marks bits 0x1 to 0x8 when one of the four observed
 * LiveData objects changes. executeBindings snapshots those bits and, for each LiveData,
 * re-registers the observer and rereads the value only when its own bit, the model bit or the
 * invalidate bit is set. The checked state chooses the theme or white colour for both text views,
 * and the icon id drives ivPlay through ImageViewAdapter.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemAtmosChildRvListBindingImpl extends ItemAtmosChildRvListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAtmosChildRvListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root at 0, tvNumber at 1, tvTitle at 2 and ivPlay at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAtmosChildRvListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observed-field slots, which are the localFieldId values 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.ivPlay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes 0x20, so a single
                // invalidation rebinds all views.
                mDirtyFlags = 0x20L;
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
        // Only id 6 is accepted; other ids return false, and an object of the wrong type makes the
        // cast throw.
        if (6 == variableId) {
            setMAtmosChildItemViewMode((com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAtmosChildItemViewMode(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode MAtmosChildItemViewMode) {
        this.mMAtmosChildItemViewMode = MAtmosChildItemViewMode;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model makes executeBindings reread all values
            // and move the four LiveData registrations onto the new model's instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isChick, 1 is
        // mSongTitle, 2 is number and 3 is actionIcon; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMAtmosChildItemViewModeIsChick((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMAtmosChildItemViewModeMSongTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMAtmosChildItemViewModeNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMAtmosChildItemViewModeActionIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAtmosChildItemViewModeIsChick(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAtmosChildItemViewModeIsChick, int fieldId) {
        // Only fieldId 0 sets a bit; returning true makes the base class schedule a rebind, and
        // false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosChildItemViewModeMSongTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosChildItemViewModeMSongTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the title read and setText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosChildItemViewModeNumber(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosChildItemViewModeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns only the number read and setText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosChildItemViewModeActionIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> MAtmosChildItemViewModeActionIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reruns only the icon read and the ImageViewAdapter call.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a LiveData change
            // during binding sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null, 0 or false, but each view is written only under the same mask
        // that computed its value, so these defaults never reach a view in a pass that skipped
        // that value.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMAtmosChildItemViewModelIsChick = null;
        java.lang.String mMAtmosChildItemViewModelMSongTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMAtmosChildItemViewModelNumber = null;
        java.lang.Boolean mMAtmosChildItemViewModelIsChickV2outGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelIsChickV2outGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMAtmosChildItemViewModelItemClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelActionIconGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMAtmosChildItemViewModelMSongTitle = null;
        java.lang.Integer mMAtmosChildItemViewModelActionIconGetValue = null;
        java.lang.String mMAtmosChildItemViewModelNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mMAtmosChildItemViewModelActionIcon = null;
        com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode mMAtmosChildItemViewMode = this.mMAtmosChildItemViewMode;
        int mMAtmosChildItemViewModelTvNumberInt255 = 0;
        int mMAtmosChildItemViewModelTvTitleInt255 = 0;

        // 0x3f covers bits 0 to 5; bits above 5 are never set on mDirtyFlags except by its initial
        // all-ones value.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is isChick, the model and invalidate, so a title or number change alone skips
            // the colour work.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mMAtmosChildItemViewMode != null) {
                        // read mMAtmosChildItemViewModel.isChick
                        mMAtmosChildItemViewModelIsChick = mMAtmosChildItemViewMode.isChick();
                    }
                    // Registers slot 0 on the current LiveData and drops the previous one; passing
                    // null when there is no model unregisters, so an old model's LiveData stops
                    // dirtying this row.
                    updateLiveDataRegistration(0, mMAtmosChildItemViewModelIsChick);


                    if (mMAtmosChildItemViewModelIsChick != null) {
                        // read mMAtmosChildItemViewModel.isChick.getValue()
                        mMAtmosChildItemViewModelIsChickV2outGetValue = mMAtmosChildItemViewModelIsChick.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModel.isChick.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelIsChickV2outGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModelIsChickV2outGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    // This records on the local copy only which colour branch is taken: 0x80 and
                    // 0x200 for checked, 0x40 and 0x100 otherwise.
                    if(androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelIsChickV2outGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModel.isChick.getValue()) ? @color/color_theme : @color/white
                    mMAtmosChildItemViewModelTvNumberInt255 = ((androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelIsChickV2outGetValue) ? (getColorFromResource(tvNumber, R.color.color_theme)) : (getColorFromResource(tvNumber, R.color.white)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModel.isChick.getValue()) ? @color/color_theme : @color/white
                    mMAtmosChildItemViewModelTvTitleInt255 = ((androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelIsChickV2outGetValue) ? (getColorFromResource(tvTitle, R.color.color_theme)) : (getColorFromResource(tvTitle, R.color.white)));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (mMAtmosChildItemViewMode != null) {
                        // read mMAtmosChildItemViewModel.mSongTitle
                        mMAtmosChildItemViewModelMSongTitle = mMAtmosChildItemViewMode.getMSongTitle();
                    }
                    // Slot 1 follows the title LiveData in the same way as slot 0, and a null
                    // LiveData leaves the title text null.
                    updateLiveDataRegistration(1, mMAtmosChildItemViewModelMSongTitle);


                    if (mMAtmosChildItemViewModelMSongTitle != null) {
                        // read mMAtmosChildItemViewModel.mSongTitle.getValue()
                        mMAtmosChildItemViewModelMSongTitleGetValue = mMAtmosChildItemViewModelMSongTitle.getValue();
                    }
            }
            // read mMAtmosChildItemViewModel.itemClick
            mMAtmosChildItemViewModelItemClick = (((dirtyFlags & 0x30L) != 0 && mMAtmosChildItemViewMode != null) ? (mMAtmosChildItemViewMode.getItemClick()) : (null));
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mMAtmosChildItemViewMode != null) {
                        // read mMAtmosChildItemViewModel.number
                        mMAtmosChildItemViewModelNumber = mMAtmosChildItemViewMode.getNumber();
                    }
                    // Slot 2 tracks the number LiveData, so posting a value sets only bit 0x4.
                    updateLiveDataRegistration(2, mMAtmosChildItemViewModelNumber);


                    if (mMAtmosChildItemViewModelNumber != null) {
                        // read mMAtmosChildItemViewModel.number.getValue()
                        mMAtmosChildItemViewModelNumberGetValue = mMAtmosChildItemViewModelNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mMAtmosChildItemViewMode != null) {
                        // read mMAtmosChildItemViewModel.actionIcon
                        mMAtmosChildItemViewModelActionIcon = mMAtmosChildItemViewMode.getActionIcon();
                    }
                    updateLiveDataRegistration(3, mMAtmosChildItemViewModelActionIcon);


                    if (mMAtmosChildItemViewModelActionIcon != null) {
                        // read mMAtmosChildItemViewModel.actionIcon.getValue()
                        mMAtmosChildItemViewModelActionIconGetValue = mMAtmosChildItemViewModelActionIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModel.actionIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelActionIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMAtmosChildItemViewModelActionIconGetValue);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The URL strings are null and the other options are fixed, so only the unboxed icon
            // id varies between calls.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivPlay, (java.lang.String) null, (java.lang.String) null, 0, 0, androidxDatabindingViewDataBindingSafeUnboxMMAtmosChildItemViewModelActionIconGetValue, true, false, 0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMAtmosChildItemViewModelItemClick, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, mMAtmosChildItemViewModelNumberGetValue);
        }
        // Colours are set only under 0x31, which is the mask that computed them above.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvNumber.setTextColor(mMAtmosChildItemViewModelTvNumberInt255);
            this.tvTitle.setTextColor(mMAtmosChildItemViewModelTvTitleInt255);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMAtmosChildItemViewModelMSongTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAtmosChildItemViewMode.isChick
        flag 1 (0x2L): mAtmosChildItemViewMode.mSongTitle
        flag 2 (0x4L): mAtmosChildItemViewMode.number
        flag 3 (0x8L): mAtmosChildItemViewMode.actionIcon
        flag 4 (0x10L): mAtmosChildItemViewMode
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(mAtmosChildItemViewMode.isChick.getValue()) ? @color/color_theme : @color/white
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(mAtmosChildItemViewMode.isChick.getValue()) ? @color/color_theme : @color/white
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mAtmosChildItemViewMode.isChick.getValue()) ? @color/color_theme : @color/white
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(mAtmosChildItemViewMode.isChick.getValue()) ? @color/color_theme : @color/white
    flag mapping end*/
}
