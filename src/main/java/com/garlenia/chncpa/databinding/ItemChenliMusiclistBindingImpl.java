/*
 * Binds one row of a music list to a ChenliMusicListItemViewModel: title, time and description
 * text, an action icon, a VoisePlayingIcon and a click command on the row. Besides the model
 * itself (bit 0x8) and invalidateAll (bit 0x10), it observes three LiveData<Boolean> slots. Slot 0
 * (bit 0x1) drives the title colour, slot 1 (bit 0x2) feeds the playing state to the
 * VoisePlayingIcon, and slot 2 (bit 0x4) decides whether the icon and the description show.
 * onFieldChange turns a LiveData change into its bit. executeBindings then recomputes only the
 * groups whose mask overlaps the pending bits, so a change in one LiveData leaves the other views
 * untouched.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemChenliMusiclistBindingImpl extends ItemChenliMusiclistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemChenliMusiclistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 row, 1 description, 2 VoisePlayingIcon, 3 title, 4 time and 5 action icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChenliMusiclistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the local field ids 0 to 2 handled
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.garlenia.chncpa.widget.VoisePlayingIcon) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewVoiceplay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every group mask tested in executeBindings, so this bit alone
                // recomputes every group.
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
        // Only variable id 41 is taken; other ids return false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is also in every group mask, so a new or null model makes the next pass re-read all
     * three LiveData objects, re-register their observers and re-read the plain properties.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index passed to updateLiveDataRegistration; an unknown slot marks
        // nothing and returns false.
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
        // Only fieldId 0 marks bit 0x1; returning true tells the base class to schedule a pass,
        // and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMItemViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsPlaying, int fieldId) {
        // Same rule as above, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMItemViewModelIsSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsSelectedPlay, int fieldId) {
        // Same rule, for slot 2 and bit 0x4.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false or 0 remain when the model or a LiveData is null, and safeUnbox
        // turns a null Boolean into false.
        int ViewModelSelectedPlayIsSelectedPlayColorColorTheme = 0;
        java.lang.String mItemViewModelDesc = null;
        boolean ViewModelIsPlayingValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelItemClick = null;
        java.lang.String mItemViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsPlaying = null;
        java.lang.Boolean ViewModelSelectedPlayValue = null;
        int mItemViewModelActionIcon = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelSelectedPlay = null;
        java.lang.Boolean ViewModelIsSelectedPlayValue = null;
        boolean ViewModelSelectedPlayValueBoolean = false;
        com.garlenia.chncpa.ui.main.viewmodel.ChenliMusicListItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelTime = null;
        boolean ViewModelIsSelectedPlayValueBoolean = false;
        boolean ViewModelIsSelectedPlayFalseAndDescNotEmpty = false;
        boolean mItemViewModelDescIsNotEmpty = false;
        boolean valInverse1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mItemViewModelIsSelectedPlay = null;

        // 0x1f is the union of the five input bits. The derived bits 0x20 to 0x100 are set below
        // only on this local copy and are never stored in mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines model 0x8, invalidate 0x10 and slot 0 0x1; note that slot 0 is also
            // filled from isSelectedPlay().
            if ((dirtyFlags & 0x19L) != 0) {



                    if (mItemViewModel != null) {
                        // read mItemViewModel.selectedPlay
                        mItemViewModelSelectedPlay = mItemViewModel.isSelectedPlay();
                    }
                    // Registers slot 0 on the LiveData just read, replacing the previous
                    // registration when the model has changed.
                    updateLiveDataRegistration(0, mItemViewModelSelectedPlay);


                    if (mItemViewModelSelectedPlay != null) {
                        // read mItemViewModel.selectedPlay.value
                        ViewModelSelectedPlayValue = mItemViewModelSelectedPlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.value)
                    ViewModelSelectedPlayValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectedPlayValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelSelectedPlayValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.value) ? @color/color_theme : @color/color_white
                    ViewModelSelectedPlayIsSelectedPlayColorColorTheme = ViewModelSelectedPlayValueBoolean ? getColorFromResource(mboundView3, R.color.color_theme) : getColorFromResource(mboundView3, R.color.color_white);
            }

            // 0x1a combines model, invalidate and slot 1; the playing flag stays false when the
            // LiveData or its value is null.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (mItemViewModel != null) {
                        // read mItemViewModel.isPlaying
                        mItemViewModelIsPlaying = mItemViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(1, mItemViewModelIsPlaying);


                    if (mItemViewModelIsPlaying != null) {
                        // read mItemViewModel.isPlaying.value
                        ViewModelIsPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelIsPlaying.getValue());
                    }
            }

            // 0x18 covers only model and invalidate: these plain properties are not observed, so a
            // LiveData change alone never re-reads them.
            if ((dirtyFlags & 0x18L) != 0) {


                if (mItemViewModel != null) {
                    // read mItemViewModel.desc
                    mItemViewModelDesc = mItemViewModel.getDesc();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read mItemViewModel.actionIcon
                    mItemViewModelActionIcon = mItemViewModel.getActionIcon();
                    // read mItemViewModel.time
                    mItemViewModelTime = mItemViewModel.getTime();
                }
            }
            // 0x1c combines model, invalidate and slot 2; this group decides whether both the
            // VoisePlayingIcon and the description are visible.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (mItemViewModel != null) {
                        // read mItemViewModel.isSelectedPlay
                        mItemViewModelIsSelectedPlay = mItemViewModel.isSelectedPlay();
                    }
                    updateLiveDataRegistration(2, mItemViewModelIsSelectedPlay);


                    if (mItemViewModelIsSelectedPlay != null) {
                        // read mItemViewModel.isSelectedPlay.value
                        ViewModelIsSelectedPlayValue = mItemViewModelIsSelectedPlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.isSelectedPlay.value)
                    ViewModelIsSelectedPlayValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsSelectedPlayValue);
                    // read mItemViewModel.isSelectedPlay.value == false
                    valInverse1 = ViewModelIsSelectedPlayValue == java.lang.Boolean.FALSE;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(valInverse1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
      }

        // Reached only when the isSelectedPlay value was FALSE. desc is read again here because a
        // pass started by slot 2 alone (bit 0x4) skips the 0x18 group that normally reads it.
        if ((dirtyFlags & 0x40L) != 0) {

                if (mItemViewModel != null) {
                    // read mItemViewModel.desc
                    mItemViewModelDesc = mItemViewModel.getDesc();
                }

                // read !TextUtils.isEmpty(mItemViewModel.desc)
                mItemViewModelDescIsNotEmpty = android.text.TextUtils.isEmpty(mItemViewModelDesc) == androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE);
        }

        // The description shows only when the value is FALSE and desc is non-empty. Trace: slot 2
        // posts FALSE, onFieldChange sets 0x4, this group sets valInverse1 and bit 0x40, and desc
        // "Live" is non-empty, so mboundView1 is shown and viewVoiceplay is hidden.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read mItemViewModel.isSelectedPlay.value == false ? !TextUtils.isEmpty(mItemViewModel.desc) : false
                ViewModelIsSelectedPlayFalseAndDescNotEmpty = valInverse1 ? mItemViewModelDescIsNotEmpty : false;

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, ViewModelIsSelectedPlayFalseAndDescNotEmpty);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.viewVoiceplay, ViewModelIsSelectedPlayValueBoolean);
        }
        // Text, the row click and the action icon are pushed only on model or invalidate passes;
        // mItemViewModelActionIcon is the only model-dependent argument to setImageUri.
        if ((dirtyFlags & 0x18L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mItemViewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelTime);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView5, null, null, 0, 0, mItemViewModelActionIcon, true, false, 0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applies the colour computed in the 0x19 group; a change in slot 0 alone reaches only
            // this view.
            this.mboundView3.setTextColor(ViewModelSelectedPlayIsSelectedPlayColorColorTheme);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only under 0x1a, so a change in slot 1 updates the VoisePlayingIcon and nothing
            // else.
            com.garlenia.chncpa.widget.MyViewAdapter.setVoisePlayingIconData(this.viewVoiceplay, ViewModelIsPlayingValue);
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
        flag 5 (0x20L): mItemViewModel.isSelectedPlay.value != false
        flag 6 (0x40L): mItemViewModel.isSelectedPlay.value == false
        flag 7 (0x80L): !androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.value)
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.selectedPlay.value)
    flag mapping end*/
}
