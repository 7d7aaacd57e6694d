/*
 * Binds one numbered row of a music list to a ClassicalListItem3ViewModel: the rank icon or
 * number, title, composer, duration, audition label, divider, row click, title colour and playing
 * indicator. Setting the view model or invalidating sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set. Three LiveData values on the view model are registered under local field ids 0 to 2.
 * onFieldChange turns their change reports into bits 0x1, 0x2 and 0x4, so the playing state and
 * title colour update without the view model being set again.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel;
import com.garlenia.chncpa.widget.MyViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.business.bean.Data100Brief;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

public class Item10MusicListBindingImpl extends Item10MusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no bound expressions; their slots 9 and 10 of the mapped
        // array are handed to the base class as the two LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMusicLeft, 9);
        sViewsWithIds.put(R.id.llMusicCenter, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView8;

    public Item10MusicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indices 0 to 10, which covers every index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Item10MusicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the three LiveData slots registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.garlenia.chncpa.widget.VoisePlayingIcon) bindings[4]
            );
        // Each bound view is captured from the mapped array and its tag cleared; setRootTag then
        // associates the root view with this binding.
        this.ivItemIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvItemNumber.setTag(null);
        this.tvMusicAuthor.setTag(null);
        this.tvMusicName.setTag(null);
        this.tvMusicTime.setTag(null);
        this.tvTryListening.setTag(null);
        this.viewVoiceplay.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view is filled even before any LiveData reports a
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every section mask in executeBindings (0x19, 0x18, 0x1a,
                // 0x1c), so it forces a full refresh; it also replaces the all-ones starting value
                // of the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a new view model, a LiveData report or invalidateAll, means
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id for the item view model; any other id leaves the binding unchanged
        // and returns false.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem3ViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // 0x8 belongs to all four section masks, so a new view model, null included, rereads
            // every value and re-registers all three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding are told about id 41 before the rebind is requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot given to updateLiveDataRegistration in executeBindings:
        // 0 isPlaying, 1 isSelectedPlay, 2 selectedPlay; unknown ids return false so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMItemViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMItemViewModelIsSelectedPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMItemViewModelSelectedPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMItemViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsPlaying, int fieldId) {
        // LiveData listeners report with field id 0; only then is bit 0x1 set and true returned,
        // which makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMItemViewModelIsSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelIsSelectedPlay, int fieldId) {
        // Same rule as the isPlaying handler, marking bit 0x2, which drives the visibility of
        // viewVoiceplay.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMItemViewModelSelectedPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MItemViewModelSelectedPlay, int fieldId) {
        // Same rule again, marking bit 0x4, which drives only the title text colour.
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
        // Copying and clearing under the lock means a change arriving while views are updated sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mItemViewModelDataPositionText = null;
        String mItemViewModelDataTitle = null;
        String mItemViewModelDataDuration = null;
        String mItemViewModelDataComposer = null;
        String mItemViewModelDataAudition = null;
        int mItemViewModelDataPosition = 0;
        int mItemViewModelSize = 0;
        Data100Brief mItemViewModelData = null;
        BindingCommand<Boolean> mItemViewModelItemClick = null;
        MutableLiveData<Boolean> mItemViewModelIsPlaying = null;
        MutableLiveData<Boolean> mItemViewModelIsSelectedPlay = null;
        MutableLiveData<Boolean> mItemViewModelSelectedPlay = null;
        boolean mItemViewModelIsPlayingGetValue = false;
        boolean mItemViewModelIsSelectedPlayGetValue = false;
        boolean mItemViewModelSelectedPlayGetValue = false;
        boolean positionIsOne = false;
        boolean positionGreaterThanThree = false;
        boolean sizeNotPosition = false;
        boolean hasAudition = false;
        int displayItemIcon = 0;
        int displayItemNumber = 0;
        int displayTryListening = 0;
        int musicNameTextColor = 0;
        Drawable itemIconDrawable = null;
        Drawable otherPositionDrawable = null;
        // Read once so the whole pass works on a single view model even if the setter runs
        // meanwhile.
        Classical100MusicViewModel.ClassicalListItem3ViewModel mItemViewModel = this.mMItemViewModel;

        // 0x1f covers the five source bits: three LiveData changes (0x1, 0x2, 0x4), a new view
        // model (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs on an isPlaying change, a new view model or a full invalidation; safeUnbox
            // turns a missing LiveData or a null value into false.
            if ((dirtyFlags & 0x19L) != 0) {
                if (mItemViewModel != null) {
                    // read mItemViewModel.isPlaying()
                    mItemViewModelIsPlaying = mItemViewModel.isPlaying();
                }
                // Registering slot 0 before reading the value means later changes to this LiveData
                // reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, mItemViewModelIsPlaying);
                // read mItemViewModel.isPlaying().getValue()
                mItemViewModelIsPlayingGetValue = ViewDataBinding.safeUnbox(mItemViewModelIsPlaying != null ? mItemViewModelIsPlaying.getValue() : null);
            }

            // Data-derived values are reread only when the view model is replaced or everything is
            // invalidated; LiveData bits alone skip this block.
            if ((dirtyFlags & 0x18L) != 0) {
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.size
                    mItemViewModelSize = mItemViewModel.getSize();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }

                // With no data every string stays null and position stays 0, so the row takes the
                // not-1, not-above-3 path and shows ivItemIcon with icon_music_item10_3.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.positionText
                    mItemViewModelDataPositionText = mItemViewModelData.getPositionText();
                    // read mItemViewModel.data.title
                    mItemViewModelDataTitle = mItemViewModelData.getTitle();
                    // read mItemViewModel.data.duration
                    mItemViewModelDataDuration = mItemViewModelData.getDuration();
                    // read mItemViewModel.data.composer
                    mItemViewModelDataComposer = mItemViewModelData.getComposer();
                    // read mItemViewModel.data.audition
                    mItemViewModelDataAudition = mItemViewModelData.isAudition();
                    // read mItemViewModel.data.position
                    mItemViewModelDataPosition = mItemViewModelData.getPosition();
                }

                // read mItemViewModel.data.audition.length()
                int mItemViewModelDataAuditionLength = mItemViewModelDataAudition != null ? mItemViewModelDataAudition.length() : 0;
                // read mItemViewModel.data.position == 1
                positionIsOne = mItemViewModelDataPosition == 1;
                // read mItemViewModel.data.position > 3
                positionGreaterThanThree = mItemViewModelDataPosition > 3;
                // read mItemViewModel.size != mItemViewModel.data.position
                sizeNotPosition = mItemViewModelSize != mItemViewModelDataPosition;
                // read mItemViewModel.data.audition.length() > 0
                hasAudition = mItemViewModelDataAuditionLength > 0;

                // These higher bits only record which branch was taken; 0x80 is tested below to
                // load the drawable for positions other than 1, and the other branch bits are not
                // tested again in this method.
                if(positionIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(positionGreaterThanThree) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                if(hasAudition) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read mItemViewModel.data.position > 3 ? View.GONE : View.VISIBLE
                displayItemIcon = positionGreaterThanThree ? View.GONE : View.VISIBLE;
                // read mItemViewModel.data.position > 3 ? View.VISIBLE : View.GONE
                displayItemNumber = positionGreaterThanThree ? View.VISIBLE : View.GONE;
                // read mItemViewModel.data.audition.length() > 0 ? View.VISIBLE : View.GONE
                displayTryListening = hasAudition ? View.VISIBLE : View.GONE;
            }

            // Runs on an isSelectedPlay change (0x2), a new view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (mItemViewModel != null) {
                    // read mItemViewModel.isSelectedPlay()
                    mItemViewModelIsSelectedPlay = mItemViewModel.isSelectedPlay();
                }
                updateLiveDataRegistration(1, mItemViewModelIsSelectedPlay);
                // read mItemViewModel.isSelectedPlay().getValue()
                mItemViewModelIsSelectedPlayGetValue = ViewDataBinding.safeUnbox(mItemViewModelIsSelectedPlay != null ? mItemViewModelIsSelectedPlay.getValue() : null);
            }

            // Runs on a selectedPlay change (0x4) or the shared bits; true gives the title
            // color_theme, while false or a null value gives color_white.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (mItemViewModel != null) {
                    // read mItemViewModel.selectedPlay
                    mItemViewModelSelectedPlay = mItemViewModel.getSelectedPlay();
                }
                updateLiveDataRegistration(2, mItemViewModelSelectedPlay);
                // read mItemViewModel.selectedPlay.getValue()
                mItemViewModelSelectedPlayGetValue = ViewDataBinding.safeUnbox(mItemViewModelSelectedPlay != null ? mItemViewModelSelectedPlay.getValue() : null);
                if(mItemViewModelSelectedPlayGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read mItemViewModel.selectedPlay.getValue() ? @color/color_theme : @color/color_white
                musicNameTextColor = mItemViewModelSelectedPlayGetValue ? getColorFromResource(tvMusicName, R.color.color_theme) : getColorFromResource(tvMusicName, R.color.color_white);
            }
        }

        // 0x80 is set above only when position is not 1, so for position 1 this load is skipped;
        // position 2 gives icon_music_item10_2 and every other value gives icon_music_item10_3.
        if ((dirtyFlags & 0x80L) != 0) {
            // read 2 == mItemViewModel.data.position
            boolean positionIsTwo = mItemViewModelDataPosition == 2;
            if(positionIsTwo) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

            // read 2 == mItemViewModel.data.position ? @drawable/icon_music_item10_2 : @drawable/icon_music_item10_3
            otherPositionDrawable = AppCompatResources.getDrawable(ivItemIcon.getContext(), positionIsTwo ? R.drawable.icon_music_item10_2 : R.drawable.icon_music_item10_3);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // read 1 == mItemViewModel.data.position ? @drawable/icon_music_item10_1 : the icon for positions 2 and 3
            itemIconDrawable = positionIsOne ? AppCompatResources.getDrawable(ivItemIcon.getContext(), R.drawable.icon_music_item10_1) : otherPositionDrawable;

            ImageViewBindingAdapter.setImageDrawable(this.ivItemIcon, itemIconDrawable);
            this.ivItemIcon.setVisibility(displayItemIcon);
            // A click anywhere on the root row runs the view model's item command.
            LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // The divider view is shown unless the position equals the list size; with size 10 it
            // is hidden only on the row at position 10.
            ViewAdapter.isVisible(this.mboundView8, sizeNotPosition);
            TextViewBindingAdapter.setText(this.tvItemNumber, mItemViewModelDataPositionText);
            this.tvItemNumber.setVisibility(displayItemNumber);
            TextViewBindingAdapter.setText(this.tvMusicAuthor, mItemViewModelDataComposer);
            TextViewBindingAdapter.setText(this.tvMusicName, mItemViewModelDataTitle);
            TextViewBindingAdapter.setText(this.tvMusicTime, mItemViewModelDataDuration);
            TextViewBindingAdapter.setText(this.tvTryListening, mItemViewModelDataAudition);
            this.tvTryListening.setVisibility(displayTryListening);
        }
        // The colour is applied outside the 0x18 block so that a selectedPlay change alone
        // recolours the title without rewriting the texts.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvMusicName.setTextColor(musicNameTextColor);
        }
        // An isPlaying change passes the unboxed flag to the playing icon widget.
        if ((dirtyFlags & 0x19L) != 0) {
            MyViewAdapter.setVoisePlayingIconData(this.viewVoiceplay, mItemViewModelIsPlayingGetValue);
        }
        // An isSelectedPlay change shows or hides that same widget.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewAdapter.isVisible(this.viewVoiceplay, mItemViewModelIsSelectedPlayGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
