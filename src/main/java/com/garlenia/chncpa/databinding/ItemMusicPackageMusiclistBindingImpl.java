/*
 * Keeps the views of one music-list row in step with a MusicPackageDetailMusicItemViewModel:
 * title, description, formatted time, action icon, row click command, title colour and a
 * VoisePlayingIcon. Setting the view model, or a change in one of its three observed LiveData
 * values, only sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under a lock and recomputes only the groups whose mask they hit. Bits 0x1, 0x2
 * and 0x4 belong to LiveData slots 0 to 2, 0x8 to the view model and 0x10 to a full invalidation,
 * so a new view model or invalidateAll refreshes every view.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemMusicPackageMusiclistBindingImpl extends ItemMusicPackageMusiclistBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds the six views only through
     * their binding tags.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * bindings[2]; shows the title, and its text colour follows isSelectedPlay.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * bindings[3]; shows the description and is hidden when that text is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * bindings[4]; shows the time after TimeUtils.handleTimeShow formats it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * bindings[5]; shows the action icon value from the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a six-slot array, indices 0 to 5, from the tagged views under root, and
     * the private constructor unpacks it.
     */
    public ItemMusicPackageMusiclistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMusicPackageMusiclistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observation slots (0, 1, 2) used by
        // updateLiveDataRegistration and onFieldChange; bindings[1] becomes the inherited
        // viewVoiceplay field.
        super(bindingComponent, root, 3
            , (com.garlenia.chncpa.widget.VoisePlayingIcon) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's mapping tag is cleared once it has been picked up so it is not looked up
        // again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewVoiceplay.setTag(null);
        // Links the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view keeps its layout values.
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
     * Slot 0 marks 0x1, which is part of 0x19, so only the title colour is recomputed.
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
     * Slot 1 marks 0x2, which is part of 0x1a, so only the playing-icon data is pushed again.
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
     * Slot 2 marks 0x4, which is part of 0x1c, so only the playing icon's visibility is
     * recomputed.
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
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uses one local copy, so the whole pass works on a single view model even if the setter
        // runs meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel mMItemViewModel = this.mMItemViewModel;
        // These defaults are what a null view model produces: null LiveData, false flags, icon 0
        // and null strings.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelSelectedPlay = null;
        boolean mItemViewModelSelectedPlayGetValue = false;
        boolean mItemViewModelIsPlayingGetValue = false;
        int mItemViewModelActionIcon = 0;
        java.lang.String mItemViewModelDesc = null;
        int mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorMboundView2AndroidColorColorTheme = 0;
        boolean mItemViewModelIsSelectedPlayGetValue = false;
        java.lang.String mItemViewModelTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsPlaying = null;
        boolean mItemViewModelIsDescVisibl = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMItemViewModelIsSelectedPlay = null;
        java.lang.String mItemViewModelTitle = null;
        java.lang.String mItemViewModelTimeTimeUtilsHandleTimeShow = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;

        // 0x1f covers every bit that can be set, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only selectedPlay changed, dirtyFlags is 0x1; 0x1 & 0x19 is non-zero, so
            // the colour is recomputed, while 0x1 & 0x18 is 0, so the text views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isSelectedPlay
                        mItemViewModelSelectedPlay = mMItemViewModel.isSelectedPlay();
                    }
                    // Observes whatever LiveData is current, possibly null, in slot 0, so
                    // replacing the view model moves the observation to the new instance.
                    updateLiveDataRegistration(0, mItemViewModelSelectedPlay);


                    // read MItemViewModel.isSelectedPlay.getValue()
                    mItemViewModelSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelSelectedPlay != null ? mItemViewModelSelectedPlay.getValue() : null);
                // The 0x40 and 0x20 bits only mark the chosen colour branch in the local copy;
                // they never reach mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(mItemViewModelSelectedPlayGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read MItemViewModel.isSelectedPlay.getValue() ? @color/color_theme : @color/color_white
                    mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorMboundView2AndroidColorColorTheme = mItemViewModelSelectedPlayGetValue ? getColorFromResource(mboundView2, R.color.color_theme) : getColorFromResource(mboundView2, R.color.color_white);
            }
            // 0x1a: the playing state is read for slot 1; safeUnbox turns a null LiveData or a
            // null value into false.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isPlaying
                        mItemViewModelIsPlaying = mMItemViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(1, mItemViewModelIsPlaying);


                    // read MItemViewModel.isPlaying.getValue()
                    mItemViewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsPlaying != null ? mItemViewModelIsPlaying.getValue() : null);
            }
            // Plain getters rather than LiveData, so changes inside them show only after a new
            // view model is set or invalidateAll is called; description visibility is true only
            // when desc is neither null nor empty.
            if ((dirtyFlags & 0x18L) != 0) {
                if (mMItemViewModel != null) {
                    // read MItemViewModel.title
                    mItemViewModelTitle = mMItemViewModel.getTitle();
                    // read MItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                    // read MItemViewModel.actionIcon
                    mItemViewModelActionIcon = mMItemViewModel.getActionIcon();
                    // read MItemViewModel.time
                    mItemViewModelTime = mMItemViewModel.getTime();
                    // read MItemViewModel.desc
                    mItemViewModelDesc = mMItemViewModel.getDesc();
                }


                    // read TimeUtils.handleTimeShow(MItemViewModel.time)
                    mItemViewModelTimeTimeUtilsHandleTimeShow = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mItemViewModelTime);
                    // read !TextUtils.isEmpty(MItemViewModel.desc)
                    mItemViewModelIsDescVisibl = !android.text.TextUtils.isEmpty(mItemViewModelDesc);
            }
            // isSelectedPlay is read again and observed in slot 2 as well as slot 0; one change to
            // it therefore marks both 0x1 and 0x4, updating the colour and the visibility.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mMItemViewModel != null) {
                        // read MItemViewModel.isSelectedPlay
                        mMItemViewModelIsSelectedPlay = mMItemViewModel.isSelectedPlay();
                    }
                    // Registers the second observation of the same LiveData in slot 2.
                    updateLiveDataRegistration(2, mMItemViewModelIsSelectedPlay);


                    // read MItemViewModel.isSelectedPlay.getValue()
                    mItemViewModelIsSelectedPlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMItemViewModelIsSelectedPlay != null ? mMItemViewModelIsSelectedPlay.getValue() : null);
            }
        }
        // Text, click command, description visibility and icon are only written when the view
        // model changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelDesc);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mItemViewModelIsDescVisibl);
                // The time string is formatted before it is set; the action icon value goes to
                // setImageUri with both string arguments null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelTimeTimeUtilsHandleTimeShow);
                    // read MItemViewModel.actionIcon
                    com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView5, (java.lang.String) null, (java.lang.String) null, 0, 0, mItemViewModelActionIcon, true, false, 0.0F, false, false, 0, 0, false, false, false, false);
        }
        // When isSelectedPlay is true the title gets color_theme, otherwise color_white.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView2.setTextColor(mItemViewModelSelectedPlayTextColorMusicNameTextViewAndroidColorColorWhiteMItemViewModelIsSelectedPlayTextViewBindingAdaptersGetColorMboundView2AndroidColorColorTheme);
        }
        // Pushes the playing state into the VoisePlayingIcon.
        if ((dirtyFlags & 0x1aL) != 0) {
                com.garlenia.chncpa.widget.MyViewAdapter.setVoisePlayingIconData(this.viewVoiceplay, mItemViewModelIsPlayingGetValue);
        }
        // The icon's visibility follows the unboxed isSelectedPlay value, which is false when the
        // LiveData or its value is null.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.viewVoiceplay, mItemViewModelIsSelectedPlayGetValue);
        }
    }

}
