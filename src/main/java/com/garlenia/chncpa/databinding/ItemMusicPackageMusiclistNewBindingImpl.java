/*
 * Binds a MusicPackageDetailMusicItemViewModel to the newer music-list row: album image, action
 * icon, title and its colour, formatted time, click command and a VoisePlayingIcon. A new view
 * model, or a change in one of three observed LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings takes and clears the bits under a lock and updates only the
 * matching view groups. Bits 0x1, 0x2 and 0x4 map to LiveData slots 0 to 2, 0x8 to the view model
 * and 0x10 to invalidateAll, and both 0x8 and 0x10 are in every mask.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemMusicPackageMusiclistNewBindingImpl extends ItemMusicPackageMusiclistNewBinding  {

    /**
     * No included layouts or id-only views: the six views are found by their binding tags alone.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * bindings[4]; shows the time after TimeUtils.handleTimeShow formats it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMusicPackageMusiclistNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the six tagged views in slots 0 to 5 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicPackageMusiclistNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the LiveData slots 0 to 2; slots 5, 1, 3 and 2 become ivAction,
        // ivMusicPackageImage, tvTitle and viewVoicePlay.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.garlenia.chncpa.widget.VoisePlayingIcon) bindings[2]
            );
        // Clears each view's mapping tag now that the view is held in a field.
        this.ivAction.setTag(null);
        this.ivMusicPackageImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        this.viewVoicePlay.setTag(null);
        // Ties the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 41: variable id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMItemViewModelSelectedPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMItemViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMItemViewModelIsSelectedPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 marks 0x1, which reaches only the title colour via mask 0x19.
     */
    private boolean onChangeMItemViewModelSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelSelectedPlay, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks 0x2, which reaches only the playing-icon data via mask 0x1a.
     */
    private boolean onChangeMItemViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks 0x4, which reaches only the playing icon's visibility via mask 0x1c.
     */
    private boolean onChangeMItemViewModelIsSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsSelectedPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps a concurrent change from being wiped;
        // it sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelSelectedPlay = null;
        boolean mItemViewModelIsPlayingGetValue = false;
        // A single local copy keeps the whole pass on one view model instance.
        com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel mMItemViewModel = this.mMItemViewModel;
        int mItemViewModelActionIcon = 0;
        java.lang.String mItemViewModelTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsPlaying = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;
        java.lang.String mItemViewModelTimeTimeUtilsHandleTimeShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMItemViewModelIsSelectedPlay = null;
        boolean mItemViewModelSelectedPlayGetValue = false;
        boolean mItemViewModelIsSelectedPlayGetValue = false;
        java.lang.String mItemViewModelDataAlbumImage = null;
        com.km.kmbaselib.player.MusicBean mItemViewModelData = null;
        int mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorTvTitleAndroidColorColorTheme = 0;
        java.lang.String mItemViewModelTitle = null;

        // Skips all reads when no relevant bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change in selectedPlay alone gives 0x1; 0x1 & 0x19 is non-zero, so the
            // colour is recomputed, while 0x1 & 0x18 is 0, so images and text stay as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isSelectedPlay
                        mItemViewModelSelectedPlay = mMItemViewModel.isSelectedPlay();
                    }
                    // Observes the current selectedPlay LiveData, or none when it is null, in slot
                    // 0, so a swapped view model is followed from then on.
                    updateLiveDataRegistration(0, mItemViewModelSelectedPlay);


                    // read MItemViewModel.isSelectedPlay.getValue()
                    mItemViewModelSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelSelectedPlay != null ? mItemViewModelSelectedPlay.getValue() : null);
                // 0x40 or 0x20 only records the chosen colour branch on the local copy and is
                // never stored back.
                if((dirtyFlags & 0x19L) != 0) {
                    if(mItemViewModelSelectedPlayGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read MItemViewModel.isSelectedPlay.getValue() ? @color/color_theme : @color/color_white
                    mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorTvTitleAndroidColorColorTheme = mItemViewModelSelectedPlayGetValue ? getColorFromResource(this.tvTitle, R.color.color_theme) : getColorFromResource(this.tvTitle, R.color.color_white);
            }
            // safeUnbox yields false when the LiveData or its value is null.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isPlaying
                        mItemViewModelIsPlaying = mMItemViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(1, mItemViewModelIsPlaying);


                    // read MItemViewModel.isPlaying.getValue()
                    mItemViewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsPlaying != null ? mItemViewModelIsPlaying.getValue() : null);
            }
            // These plain getters are not observed, so only a new view model or invalidateAll
            // refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {
                if (mMItemViewModel != null) {
                    // read MItemViewModel.data
                    mItemViewModelData = mMItemViewModel.getData();
                    // read MItemViewModel.title
                    mItemViewModelTitle = mMItemViewModel.getTitle();
                    // read MItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                    // read MItemViewModel.actionIcon
                    mItemViewModelActionIcon = mMItemViewModel.getActionIcon();
                    // read MItemViewModel.time
                    mItemViewModelTime = mMItemViewModel.getTime();
                }


                // With no data the album image stays null, and that null is what setImageUri
                // receives for ivMusicPackageImage.
                if (mItemViewModelData != null) {
                    // read MItemViewModel.data.album_image
                    mItemViewModelDataAlbumImage = mItemViewModelData.getAlbum_image();
                }

                    // read TimeUtils.handleTimeShow(MItemViewModel.time)
                    mItemViewModelTimeTimeUtilsHandleTimeShow = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModelTime);
            }
            // The same isSelectedPlay LiveData is observed again in slot 2, so one change marks
            // both 0x1 and 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isSelectedPlay
                        mMItemViewModelIsSelectedPlay = mMItemViewModel.isSelectedPlay();
                    }
                    updateLiveDataRegistration(2, mMItemViewModelIsSelectedPlay);


                    // read MItemViewModel.isSelectedPlay.getValue()
                    mItemViewModelIsSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMItemViewModelIsSelectedPlay != null ? mMItemViewModelIsSelectedPlay.getValue() : null);
            }
        }
        // The action icon value and the album image string go to setImageUri with different
        // argument sets; the row click command is attached to the root ConstraintLayout.
        if ((dirtyFlags & 0x18L) != 0) {
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivAction, (java.lang.String) null, (java.lang.String) null, 0, 0, mItemViewModelActionIcon, true, false, 0.0F, false, false, 0, 0, false, false, false, false);
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivMusicPackageImage, mItemViewModelDataAlbumImage, (java.lang.String) null, 0, 0, 0, false, false, 0.0F, false, false, 0, 0, false, false, false, false);
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelTimeTimeUtilsHandleTimeShow);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mItemViewModelTitle);
        }
        // tvTitle turns color_theme when isSelectedPlay is true and color_white otherwise.
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvTitle.setTextColor(mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorTvTitleAndroidColorColorTheme);
        }
        // Passes the playing state, false by default, to the VoisePlayingIcon.
        if ((dirtyFlags & 0x1aL) != 0) {
                com.garlenia.chncpa.widget.MyViewAdapter.setVoisePlayingIconData(this.viewVoicePlay, mItemViewModelIsPlayingGetValue);
        }
        // The playing icon's visibility follows isSelectedPlay, which is false when that LiveData
        // or its value is null.
        if ((dirtyFlags & 0x1cL) != 0) {
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.viewVoicePlay, mItemViewModelIsSelectedPlayGetValue);
        }
    }

}
