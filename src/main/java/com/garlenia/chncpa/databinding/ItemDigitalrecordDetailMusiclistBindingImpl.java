/*
 * Binds one music-list row: a clickable root, title and time texts, an action icon and a playing
 * indicator, all read from a DigitalRecordDetailMusicListItemViewModel. Setting the view model, or
 * a change in one of the three observed LiveData slots, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots those bits and reapplies only the view groups whose mask
 * overlaps them. Bits 0 to 2 stand for the LiveData slots, bit 3 for a new view model and bit 4
 * for a full invalidate.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemDigitalrecordDetailMusiclistBindingImpl extends ItemDigitalrecordDetailMusiclistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemDigitalrecordDetailMusiclistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the row's five views into an array by index, and the private
        // constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDigitalrecordDetailMusiclistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching cases 0 to 2 in
        // onFieldChange. bindings[1] is the indicator that the superclass holds as viewVoiceplay.
        super(bindingComponent, root, 3
            , (com.garlenia.chncpa.widget.VoisePlayingIcon) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings located the view by.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.viewVoiceplay.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every group mask (0x19, 0x1a, 0x18,
                // 0x1c), so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change has not yet reached the views through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 41 is routed to the view model setter. Any other id returns false,
        // telling the caller nothing was set.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel MItemViewModel) {
        // Bit 0x8 is in every group mask, so replacing the view model, even with null, rebinds the
        // whole row and re-registers all three slots.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case sets only
        // its own slot's bit.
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
    private boolean onChangeMItemViewModelSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelSelectedPlay, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMItemViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // then raises fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        int titleColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelSelectedPlay = null;
        boolean mItemViewModelIsPlayingGetValue = false;
        int mItemViewModelActionIcon = 0;
        boolean voiceplayVisibleTrue = false;
        java.lang.String mItemViewModelTime = null;
        com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailMusicListItemViewModel mItemViewModel = mMItemViewModel;
        boolean mboundView2MboundView2AndroidColorColorThemeMboundView2AndroidColorColorWhite = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsPlaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsSelectedPlay = null;
        java.lang.Boolean mItemViewModelIsPlayingGetValue1 = null;
        java.lang.String mboundView33 = null;
        java.lang.Boolean mItemViewModelIsSelectedPlayGetValue1 = null;
        java.lang.Boolean mItemViewModelSelectedPlayGetValue1 = null;
        boolean mItemViewModelSelectedPlayViewDataBindingSafeUnboxMItemViewModelSelectedPlayGetValue = false;
        boolean mItemViewModelIsPlayingViewDataBindingSafeUnboxMItemViewModelIsPlayingGetValue = false;
        boolean viewVoiceplayVisibleFalse = false;
        boolean mItemViewModelIsSelectedPlayViewDataBindingSafeUnboxMItemViewModelIsSelectedPlayGetValue = false;

        // 0x1f covers all five source bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Title colour group, run on bit 0x1, 0x8 or 0x10. For example, an isPlaying change
            // sets 0x2, and 0x2 & 0x19 is 0, so this group is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mItemViewModel != null) {
                        // read mItemViewModel.selectedPlay
                        mItemViewModelSelectedPlay = mItemViewModel.isSelectedPlay();
                    }
                    // Registering on every pass moves the observer to the current view model's
                    // LiveData. A null view model or null LiveData drops the observer.
                    updateLiveDataRegistration(0, mItemViewModelSelectedPlay);


                    if (mItemViewModelSelectedPlay != null) {
                        // read mItemViewModel.selectedPlay.getValue()
                        mItemViewModelSelectedPlayGetValue1 = mItemViewModelSelectedPlay.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.getValue())
                    mItemViewModelSelectedPlayViewDataBindingSafeUnboxMItemViewModelSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelSelectedPlayGetValue1);
                if((dirtyFlags & 0x19L) != 0) {
                    if(mItemViewModelSelectedPlayViewDataBindingSafeUnboxMItemViewModelSelectedPlayGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.getValue()) ? @color/color_theme : @color/color_white
                    mboundView2MboundView2AndroidColorColorThemeMboundView2AndroidColorColorWhite = mItemViewModelSelectedPlayViewDataBindingSafeUnboxMItemViewModelSelectedPlayGetValue;
                    // safeUnbox turns a null value into false, so an unset value falls back to
                    // color_white; true picks color_theme.
                    if(mboundView2MboundView2AndroidColorColorThemeMboundView2AndroidColorColorWhite) {
                        titleColor = getColorFromResource(mboundView2, R.color.color_theme);
                    } else {
                        titleColor = getColorFromResource(mboundView2, R.color.color_white);
                    }
            }


            // Playing-state group, run on bit 0x2, 0x8 or 0x10. A null isPlaying value unboxes to
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mItemViewModel != null) {
                        // read mItemViewModel.isPlaying
                        mItemViewModelIsPlaying = mItemViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(1, mItemViewModelIsPlaying);


                    if (mItemViewModelIsPlaying != null) {
                        // read mItemViewModel.isPlaying.getValue()
                        mItemViewModelIsPlayingGetValue1 = mItemViewModelIsPlaying.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mItemViewModel.isPlaying.getValue())
                    mItemViewModelIsPlayingViewDataBindingSafeUnboxMItemViewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsPlayingGetValue1);

                    mItemViewModelIsPlayingGetValue = mItemViewModelIsPlayingViewDataBindingSafeUnboxMItemViewModelIsPlayingGetValue;
                    voiceplayVisibleTrue = mItemViewModelIsPlayingGetValue ? true : false;
            }


            // These values come from plain getters with no observer. They are re-read only when
            // the view model is replaced or everything is invalidated. With a null view model,
            // handleTimeShow receives a null time.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (mItemViewModel != null) {
                        // read mItemViewModel.title
                        mItemViewModelTitle = mItemViewModel.getTitle();
                        // read mItemViewModel.itemClick
                        mItemViewModelItemClick = mItemViewModel.getItemClick();
                        // read mItemViewModel.actionIcon
                        mItemViewModelActionIcon = mItemViewModel.getActionIcon();
                        // read mItemViewModel.time
                        mItemViewModelTime = mItemViewModel.getTime();
                    }


                    // read com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModel.time)
                    mboundView33 = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModelTime);


            }
            // Slot 2 is registered with the LiveData returned by isSelectedPlay(), the same getter
            // read for slot 0. A null value gives false.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mItemViewModel != null) {
                        // read mItemViewModel.isSelectedPlay
                        mItemViewModelIsSelectedPlay = mItemViewModel.isSelectedPlay();
                    }
                    updateLiveDataRegistration(2, mItemViewModelIsSelectedPlay);


                    if (mItemViewModelIsSelectedPlay != null) {
                        // read mItemViewModel.isSelectedPlay.getValue()
                        mItemViewModelIsSelectedPlayGetValue1 = mItemViewModelIsSelectedPlay.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mItemViewModel.isSelectedPlay.getValue())
                    mItemViewModelIsSelectedPlayViewDataBindingSafeUnboxMItemViewModelIsSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsSelectedPlayGetValue1);

                    // The colour flag variable is reused here to carry the unboxed isSelectedPlay
                    // value into the visibility flag.
                    mboundView2MboundView2AndroidColorColorThemeMboundView2AndroidColorColorWhite = mItemViewModelIsSelectedPlayViewDataBindingSafeUnboxMItemViewModelIsSelectedPlayGetValue;
                    viewVoiceplayVisibleFalse = mboundView2MboundView2AndroidColorColorThemeMboundView2AndroidColorColorWhite ? true : false;
            }
        }

        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its inputs were just recomputed.
        if ((dirtyFlags & 0x18L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView33);
            // The icon comes from the view model's actionIcon resource, with both string sources
            // passed as null.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView4, (java.lang.String) null, (java.lang.String) null, 0, 0, mItemViewModelActionIcon, true, false, 0, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the unboxed isPlaying value to the indicator adapter.
            com.garlenia.chncpa.widget.MyViewAdapter.setVoisePlayingIconData(this.viewVoiceplay, voiceplayVisibleTrue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Kept apart from the playing-data call, so a change in slot 2 toggles visibility
            // without re-sending playing data.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.viewVoiceplay, viewVoiceplayVisibleFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel.selectedPlay
        flag 1 (0x2L): mItemViewModel.isPlaying
        flag 2 (0x4L): mItemViewModel.isSelectedPlay
        flag 3 (0x8L): mItemViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.getValue()) is false
        flag 6 (0x40L): ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.getValue()) is true
    flag mapping end*/
}
