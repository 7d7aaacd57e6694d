/*
 * Binds a MusicPlayerViewModel to the music player screen: its LiveData values become text, seek
 * bar ranges, drawables and visibility flags, and its click commands are attached to the buttons.
 * When an observed LiveData changes, onFieldChange sets that value's bit in mDirtyFlags, and
 * requestRebind later runs executeBindings. executeBindings takes and clears the mask, reads only
 * the view-model values whose bits are set, derives the dependent values, and writes only the
 * affected views. Some reads depend on earlier results. isFree is read when isBuy is false,
 * noLoginNoProgram is read when the program is bought or free, and the play-mode and play-button
 * drawables are fetched with isShowBg, and also isPlayingBtn for the button, as arguments. Setting
 * a new view model, or calling invalidateAll, sets a bit that every view-model section tests, so
 * the whole screen is rebound.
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
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerViewModel;
import com.garlenia.chncpa.utils.TimeUtils;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.rxbus.event.SingleLiveEvent;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

/**
 * Concrete binding for the music player layout. It keeps its own references to the bound views
 * that the parent class does not expose, and tracks pending work as one bit per source value in
 * mDirtyFlags.
 */
public class ActivityMusicPlayerBindingImpl extends ActivityMusicPlayerBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are looked up by id but carry no
     * binding expression of their own.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 25 to 29 follow the 0 to 24 slots of the expression-bound views, which is why the
        // public constructor asks mapBindings for 30 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.cl_play, 27);
        sViewsWithIds.put(R.id.ly_bottom, 28);
        sViewsWithIds.put(R.id.video_view, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is shown when isWanos is false and loads the image at imgurl.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * mboundView12 shows the play-last icon and runs playLastClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * mboundView13 shows the play-next icon and runs playNextClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * mboundView16 shows the share icon and runs shareClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * mboundView18 shows the download icon, runs addDownloadClick and is visible when the program
     * is bought or free.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * mboundView19 shows the cart icon, runs addCarshopClick and takes the flag opposite to
     * mboundView18's.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * mboundView2 follows isWanos directly, opposite to mboundView1.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * mboundView20 shows the history icon and runs historyClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * mboundView21 is the tip bar container, and its visibility comes from tipBarVisible in
     * executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView21;
    /**
     * mboundView22 is shown while tiShiIsExpired is false.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * mboundView23 is shown while tiShiIsExpired is true, opposite to mboundView22.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * mboundView24 displays tiShiString, follows the same expiry flag as mboundView22, and shares
     * addCarshopClick with the cart icon.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * mboundView3 is a plain View, shown when isWanos is false.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * mboundView4 runs finishClick and has no other bound value.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView6 follows isWanos, like mboundView2.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings walks the inflated tree once and fills a 30-element array, indexed by binding
     * tag or by the sViewsWithIds table, which the private constructor then unpacks.
     */
    public ActivityMusicPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of LiveData observer slots this binding uses, matching localFieldId
        // 0 to 17 in onFieldChange. The casts pass the parent class's named views in its declared
        // order, so a slot index here must match the layout's tag numbering.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (cntv.sdk.player.CNVideoView) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            );
        // Clears the tag each bound view carried so that mapBindings could find it. After the
        // lookup the tag no longer serves a purpose, and it must not be mistaken for app data.
        this.clHeader.setTag(null);
        this.ivPlay.setTag(null);
        this.ivPlayRate.setTag(null);
        this.ivPlayerCollection.setTag(null);
        this.ivPlaymode.setTag(null);
        this.magicIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.seekProgress.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvStartTime.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show whatever the layout
        // inflated.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting only bit 19. Every section in executeBindings that reads
     * the view model includes bit 19 in its mask (the 0xc0000 part), so one bit is enough to
     * rebuild all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means at least one view lags behind its source value. The lock matches
        // the writers, which set bits from observer callbacks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 55, the same id the setter passes to notifyPropertyChanged. Any
     * other id returns false so the caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setMMusicPlayerViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then unregisters every LiveData slot and pushes default values:
     * null text, zero progress, false flags and null drawables. Bit 18 appears in every section
     * mask, so a new view model refreshes all views.
     */
    @Override
    public void setMMusicPlayerViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerViewModel MMusicPlayerViewModel) {
        this.mMMusicPlayerViewModel = MMusicPlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells property observers of this binding that the view-model variable changed before the
        // rebind is requested.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration.
     * Each case forwards to a handler that sets bit 1 << localFieldId, for example slot 9
     * (playratestr) sets 0x200. Unknown slots return false, so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPlayerViewModelEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMusicPlayerViewModelMaxProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMMusicPlayerViewModelGetIsCollect((com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMMusicPlayerViewModelGetPlayModeImgMMusicPlayerViewModelIsShowBg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeMMusicPlayerViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMMusicPlayerViewModelPlayProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeMMusicPlayerViewModelStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMMusicPlayerViewModelIsWanos((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMMusicPlayerViewModelTiShiIsExpired((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMMusicPlayerViewModelPlayratestr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMMusicPlayerViewModelIsBuy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeMMusicPlayerViewModelGetPlayBtnImgMMusicPlayerViewModelIsShowBgMMusicPlayerViewModelIsPlayingBtn((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeMMusicPlayerViewModelNoLoginNoProgram((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeMMusicPlayerViewModelIsPlayingBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMMusicPlayerViewModelIsPlayratestrNull((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeMMusicPlayerViewModelTiShiString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeMMusicPlayerViewModelIsShowBg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeMMusicPlayerViewModelIsFree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern. It reacts only to BR._all, which a LiveData change
     * reports, sets its slot's bit under the lock, and returns true so the parent class schedules
     * a rebind. For any other field id it returns false and leaves the mask unchanged.
     */
    private boolean onChangeMMusicPlayerViewModelEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelMaxProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> MMusicPlayerViewModelMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 selects between the two collection icons on ivPlayerCollection. A missing value counts
     * as not collected.
     */
    private boolean onChangeMMusicPlayerViewModelGetIsCollect(com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Boolean> MMusicPlayerViewModelGetIsCollect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches whichever LiveData getPlayModeImg returned for the current isShowBg, so this
     * bit fires when that drawable's value changes.
     */
    private boolean onChangeMMusicPlayerViewModelGetPlayModeImgMMusicPlayerViewModelIsShowBg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> MMusicPlayerViewModelGetPlayModeImgMMusicPlayerViewModelIsShowBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerViewModelImgurl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelPlayProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> MMusicPlayerViewModelPlayProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelIsWanos(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsWanos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelTiShiIsExpired(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelTiShiIsExpired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelPlayratestr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerViewModelPlayratestr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (isBuy) feeds buyOrFree, notBuyOrFree and tipBarVisible, so its section mask 0xe1400
     * also covers isFree (bit 17) and noLoginNoProgram (bit 12).
     */
    private boolean onChangeMMusicPlayerViewModelIsBuy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches the LiveData returned by getPlayBtnImg(isShowBg, isPlayingBtn) and drives
     * ivPlay's image.
     */
    private boolean onChangeMMusicPlayerViewModelGetPlayBtnImgMMusicPlayerViewModelIsShowBgMMusicPlayerViewModelIsPlayingBtn(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> MMusicPlayerViewModelGetPlayBtnImgMMusicPlayerViewModelIsShowBgMMusicPlayerViewModelIsPlayingBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelNoLoginNoProgram(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelNoLoginNoProgram, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 only matters as an argument to getPlayBtnImg. A change re-fetches the play-button
     * LiveData and does not write any view directly.
     */
    private boolean onChangeMMusicPlayerViewModelIsPlayingBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsPlayingBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelIsPlayratestrNull(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsPlayratestrNull, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelTiShiString(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerViewModelTiShiString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerViewModelIsShowBg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsShowBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is registered only in passes where isBuy was false, since isFree is read only on
     * that branch.
     */
    private boolean onChangeMMusicPlayerViewModelIsFree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerViewModelIsFree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request. It reads the needed values into locals, derives the dependent
     * ones, and then writes views in a second phase, with each write guarded by the same mask that
     * computed its inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so that a setter call during the pass cannot mix values from
        // two models.
        MusicPlayerViewModel mMusicPlayerViewModel = mMMusicPlayerViewModel;
        // These defaults are what the views receive when the view model, its LiveData or the
        // LiveData's value is null: null text, 0 for numbers and false for flags.
        String endTimeText = null;
        int maxProgressValue = 0;
        BindingCommand<Boolean> playModeClick = null;
        BindingCommand<Boolean> addDownloadClick = null;
        BindingCommand<Boolean> shareClick = null;
        BindingCommand<Boolean> addCollectionClick = null;
        BindingCommand<Boolean> addCarshopClick = null;
        BindingCommand<Boolean> finishClick = null;
        BindingCommand<Boolean> playLastClick = null;
        BindingCommand<Boolean> playRateClick = null;
        BindingCommand<Boolean> historyClick = null;
        BindingCommand<Boolean> playClick = null;
        BindingCommand<Boolean> playNextClick = null;
        Drawable collectDrawable = null;
        String imgurlValue = null;
        int playProgressValue = 0;
        String startTimeText = null;
        boolean isWanos = false;
        boolean notWanos = false;
        boolean tiShiIsExpired = false;
        boolean notTiShiIsExpired = false;
        String playratestrValue = null;
        boolean isBuy = false;
        boolean isPlayingBtn = false;
        boolean isPlayratestrNull = false;
        String tiShiStringValue = null;
        boolean notShowBg = false;
        Drawable playLastDrawable = null;
        Drawable playNextDrawable = null;
        Drawable shareDrawable = null;
        Drawable downloadDrawable = null;
        Drawable carshopDrawable = null;
        Drawable historyDrawable = null;
        Drawable progressDrawable = null;
        int startTimeColor = 0;
        int endTimeColor = 0;
        Drawable playModeDrawable = null;
        Drawable playBtnDrawable = null;
        boolean isFree = false;
        boolean buyOrFree = false;
        boolean notBuyOrFree = false;
        boolean noLoginNoProgram = false;
        boolean tipBarVisible = false;

        // 0xfffff covers bits 0 to 19, which are all the bits that onFieldChange, the setter and
        // invalidateAll can set. Bits above 19 are only set inside this pass.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // 0xc0001 means endTime (bit 0), a new view model (bit 18) or a full invalidate (bit
            // 19).
            if ((dirtyFlags & 0xc0001L) != 0) {
                MutableLiveData<String> endTime = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.endTime
                    endTime = mMusicPlayerViewModel.getEndTime();
                }
                // Moves observer slot 0 onto the current LiveData and drops any earlier one. With
                // null it simply unregisters, so an old view model's endTime stops triggering
                // rebinds.
                updateLiveDataRegistration(0, endTime);
                // The raw string, or null when absent, is formatted by TimeUtils.handleTimeShow
                // before it reaches tvEndTime.
                endTimeText = TimeUtils.handleTimeShow(endTime != null ? endTime.getValue() : null);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                MutableLiveData<Integer> maxProgress = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.maxProgress
                    maxProgress = mMusicPlayerViewModel.getMaxProgress();
                }
                updateLiveDataRegistration(1, maxProgress);
                // safeUnbox turns a null Integer into 0, so a missing maximum gives the seek bar a
                // max of 0.
                maxProgressValue = ViewDataBinding.safeUnbox(maxProgress != null ? maxProgress.getValue() : null);
            }
            // Click commands are not LiveData and have no observer slot. They are re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0000L) != 0) {
                if (mMusicPlayerViewModel != null) {
                    playModeClick = mMusicPlayerViewModel.getPlayModeClick();
                    addDownloadClick = mMusicPlayerViewModel.getAddDownloadClick();
                    shareClick = mMusicPlayerViewModel.getShareClick();
                    addCollectionClick = mMusicPlayerViewModel.getAddCollectionClick();
                    addCarshopClick = mMusicPlayerViewModel.getAddCarshopClick();
                    finishClick = mMusicPlayerViewModel.getFinishClick();
                    playLastClick = mMusicPlayerViewModel.getPlayLastClick();
                    playRateClick = mMusicPlayerViewModel.getPlayRateClick();
                    historyClick = mMusicPlayerViewModel.getHistoryClick();
                    playClick = mMusicPlayerViewModel.getPlayClick();
                    playNextClick = mMusicPlayerViewModel.getPlayNextClick();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                SingleLiveEvent<Boolean> getIsCollect = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.getIsCollect
                    getIsCollect = mMusicPlayerViewModel.getGetIsCollect();
                }
                updateLiveDataRegistration(2, getIsCollect);
                // A null event value unboxes to false, which shows the unchecked icon.
                boolean isCollect = ViewDataBinding.safeUnbox(getIsCollect != null ? getIsCollect.getValue() : null);
                if ((dirtyFlags & 0xc0004L) != 0) {
                    if (isCollect) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The drawable is resolved against ivPlayerCollection's own context, so that
                // view's theme applies.
                collectDrawable = ((isCollect) ? (AppCompatResources.getDrawable(ivPlayerCollection.getContext(), R.drawable.ic_play_like_white_check)) : (AppCompatResources.getDrawable(ivPlayerCollection.getContext(), R.drawable.ic_play_like_white)));
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                MutableLiveData<String> imgurl = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.imgurl
                    imgurl = mMusicPlayerViewModel.getImgurl();
                }
                updateLiveDataRegistration(4, imgurl);
                if (imgurl != null) {
                    imgurlValue = imgurl.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                MutableLiveData<Integer> playProgress = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.playProgress
                    playProgress = mMusicPlayerViewModel.getPlayProgress();
                }
                updateLiveDataRegistration(5, playProgress);
                playProgressValue = ViewDataBinding.safeUnbox(playProgress != null ? playProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<String> startTime = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.startTime
                    startTime = mMusicPlayerViewModel.getStartTime();
                }
                updateLiveDataRegistration(6, startTime);
                startTimeText = TimeUtils.handleTimeShow(startTime != null ? startTime.getValue() : null);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                MutableLiveData<Boolean> wanos = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.isWanos
                    wanos = mMusicPlayerViewModel.isWanos();
                }
                // isWanos and notWanos are complementary. For example, true shows mboundView2 and
                // mboundView6 and hides mboundView1 and mboundView3.
                updateLiveDataRegistration(7, wanos);
                isWanos = ViewDataBinding.safeUnbox(wanos != null ? wanos.getValue() : null);
                notWanos = ViewDataBinding.safeUnbox(!isWanos);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                MutableLiveData<Boolean> expired = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.tiShiIsExpired
                    expired = mMusicPlayerViewModel.getTiShiIsExpired();
                }
                updateLiveDataRegistration(8, expired);
                tiShiIsExpired = ViewDataBinding.safeUnbox(expired != null ? expired.getValue() : null);
                notTiShiIsExpired = ViewDataBinding.safeUnbox(!tiShiIsExpired);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                MutableLiveData<String> playratestr = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.playratestr
                    playratestr = mMusicPlayerViewModel.getPlayratestr();
                }
                updateLiveDataRegistration(9, playratestr);
                if (playratestr != null) {
                    playratestrValue = playratestr.getValue();
                }
            }
            // 0xe1400 includes isFree (bit 17) and noLoginNoProgram (bit 12) as well as isBuy,
            // because every derived value below needs isBuy again whenever any of its inputs
            // changes.
            if ((dirtyFlags & 0xe1400L) != 0) {
                MutableLiveData<Boolean> buy = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.isBuy
                    buy = mMusicPlayerViewModel.isBuy();
                }
                updateLiveDataRegistration(10, buy);
                isBuy = ViewDataBinding.safeUnbox(buy != null ? buy.getValue() : null);
                if ((dirtyFlags & 0xe1400L) != 0) {
                    // Bit 37 records the bought branch and bit 36 the not-bought branch. Bit 36 is
                    // what later allows isFree to be read.
                    if (isBuy) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // 0xd2800 means isPlayingBtn is also re-read when isShowBg (bit 16) or the button
            // LiveData (bit 11) changes, because all three feed getPlayBtnImg.
            if ((dirtyFlags & 0xd2800L) != 0) {
                MutableLiveData<Boolean> playingBtn = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.isPlayingBtn
                    playingBtn = mMusicPlayerViewModel.isPlayingBtn();
                }
                updateLiveDataRegistration(13, playingBtn);
                isPlayingBtn = ViewDataBinding.safeUnbox(playingBtn != null ? playingBtn.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                MutableLiveData<Boolean> playratestrNull = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.isPlayratestrNull
                    playratestrNull = mMusicPlayerViewModel.isPlayratestrNull();
                }
                updateLiveDataRegistration(14, playratestrNull);
                // Unboxes to false when the LiveData or its value is null, and ivPlayRate's
                // visibility is then set from that false.
                isPlayratestrNull = ViewDataBinding.safeUnbox(playratestrNull != null ? playratestrNull.getValue() : null);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                MutableLiveData<String> tiShiString = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.tiShiString
                    tiShiString = mMusicPlayerViewModel.getTiShiString();
                }
                updateLiveDataRegistration(15, tiShiString);
                if (tiShiString != null) {
                    tiShiStringValue = tiShiString.getValue();
                }
            }
            // 0xd2808 re-reads isShowBg when it changes itself, or when either image LiveData or
            // isPlayingBtn changes, since it is an argument to both getPlayModeImg and
            // getPlayBtnImg.
            if ((dirtyFlags & 0xd2808L) != 0) {
                MutableLiveData<Boolean> showBg = null;
                if (mMusicPlayerViewModel != null) {
                    // read mMusicPlayerViewModel.isShowBg
                    showBg = mMusicPlayerViewModel.isShowBg();
                }
                updateLiveDataRegistration(16, showBg);
                boolean isShowBg = ViewDataBinding.safeUnbox(showBg != null ? showBg.getValue() : null);
                // 0xd0000 limits the icon and color work to changes of isShowBg itself or a full
                // rebind. A change to the play button alone skips it.
                if ((dirtyFlags & 0xd0000L) != 0) {
                    if (isShowBg) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xd0000L) != 0) {
                    // Each icon and the seek bar's progress drawable is resolved against the
                    // context of the view that will show it.
                    playLastDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_play_shangyige_white)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_play_shangyige_white)));
                    startTimeColor = getColorFromResource(tvStartTime, R.color.color_white);
                    carshopDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.ic_gouwuche_hl)) : (AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.ic_gouwuche_hl)));
                    downloadDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.ic_play_downlaod_white)) : (AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.ic_play_downlaod_white)));
                    endTimeColor = ((isShowBg) ? (getColorFromResource(tvEndTime, R.color.color_white)) : (getColorFromResource(tvEndTime, R.color.color_white)));
                    playNextDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_paly_next_grey_white)) : (AppCompatResources.getDrawable(mboundView13.getContext(), R.drawable.ic_paly_next_grey_white)));
                    progressDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(seekProgress.getContext(), R.drawable.bg_music_progress_bar_other)) : (AppCompatResources.getDrawable(seekProgress.getContext(), R.drawable.bg_music_progress_bar_other)));
                    historyDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.ic_play_neirong_white)) : (AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.ic_play_neirong_white)));
                    shareDrawable = ((isShowBg) ? (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ic_play_share_white)) : (AppCompatResources.getDrawable(mboundView16.getContext(), R.drawable.ic_play_share_white)));
                    // notShowBg is the inverse of isShowBg and controls clHeader.
                    notShowBg = ViewDataBinding.safeUnbox(!isShowBg);
                }
                // getPlayModeImg takes isShowBg, so a new isShowBg can return a different
                // LiveData. Slot 3's observer is then moved to that object and its current value
                // is taken.
                if ((dirtyFlags & 0xd0008L) != 0) {
                    MutableLiveData<Drawable> playModeImg = null;
                    if (mMusicPlayerViewModel != null) {
                        // read mMusicPlayerViewModel.getPlayModeImg(isShowBg)
                        playModeImg = mMusicPlayerViewModel.getPlayModeImg(isShowBg);
                    }
                    updateLiveDataRegistration(3, playModeImg);
                    if (playModeImg != null) {
                        playModeDrawable = playModeImg.getValue();
                    }
                }
                // For example, when isPlayingBtn flips, bit 13 is set, 0xd2808 re-reads isShowBg,
                // and this block calls getPlayBtnImg with both current flags and re-points slot 11
                // at the returned LiveData.
                if ((dirtyFlags & 0xd2800L) != 0) {
                    MutableLiveData<Drawable> playBtnImg = null;
                    if (mMusicPlayerViewModel != null) {
                        // read mMusicPlayerViewModel.getPlayBtnImg(isShowBg, isPlayingBtn)
                        playBtnImg = mMusicPlayerViewModel.getPlayBtnImg(isShowBg, isPlayingBtn);
                    }
                    updateLiveDataRegistration(11, playBtnImg);
                    if (playBtnImg != null) {
                        playBtnDrawable = playBtnImg.getValue();
                    }
                }
            }
        }
        // isFree is only read when the program is not bought
        if ((dirtyFlags & 0x1000000000L) != 0) {
            MutableLiveData<Boolean> free = null;
            if (mMusicPlayerViewModel != null) {
                // read mMusicPlayerViewModel.isFree
                free = mMusicPlayerViewModel.isFree();
            }
            updateLiveDataRegistration(17, free);
            // When isBuy is true, this block is skipped and isFree keeps its default of false.
            // buyOrFree then depends on isBuy alone.
            isFree = ViewDataBinding.safeUnbox(free != null ? free.getValue() : null);
        }
        if ((dirtyFlags & 0xe1400L) != 0) {
            // buyOrFree equals isBuy || isFree. For example, not bought but free gives buyOrFree
            // true and notBuyOrFree false, which sets bit 34 so noLoginNoProgram is read next.
            buyOrFree = ((isBuy) ? (true) : (isFree));
            notBuyOrFree = !buyOrFree;
            if ((dirtyFlags & 0xe1400L) != 0) {
                if (notBuyOrFree) {
                    // Bit 35 marks neither bought nor free and bit 34 marks bought or free. Only
                    // bit 34 is tested later.
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        // noLoginNoProgram is only read when the program is bought or free
        if ((dirtyFlags & 0x400000000L) != 0) {
            MutableLiveData<Boolean> noLogin = null;
            if (mMusicPlayerViewModel != null) {
                // read mMusicPlayerViewModel.noLoginNoProgram
                noLogin = mMusicPlayerViewModel.getNoLoginNoProgram();
            }
            updateLiveDataRegistration(12, noLogin);
            // When notBuyOrFree is true this read is skipped and the value stays false, but it is
            // not needed because tipBarVisible is already true.
            noLoginNoProgram = ViewDataBinding.safeUnbox(noLogin != null ? noLogin.getValue() : null);
        }
        if ((dirtyFlags & 0xe1400L) != 0) {
            // tipBarVisible equals notBuyOrFree || noLoginNoProgram. For example, a program that
            // is neither bought nor free shows the bar, and a bought one shows it only if
            // noLoginNoProgram is true.
            tipBarVisible = ((notBuyOrFree) ? (true) : (noLoginNoProgram));
        }
        // batch finished
        if ((dirtyFlags & 0xd0000L) != 0) {
            // From here on, views are written. Each block uses the same mask that computed its
            // inputs, so a view is touched only when one of its sources changed.
            ViewAdapter.isVisibleOrInVisible(this.clHeader, notShowBg);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, playLastDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, playNextDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, shareDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, downloadDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, carshopDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView20, historyDrawable);
            this.seekProgress.setProgressDrawable(progressDrawable);
            this.tvEndTime.setTextColor(endTimeColor);
            this.tvStartTime.setTextColor(startTimeColor);
        }
        if ((dirtyFlags & 0xd2800L) != 0) {
            // ivPlay is guarded by 0xd2800, the same mask as the play-button fetch, so the image
            // is updated whenever the button LiveData is re-fetched or emits a value.
            ImageViewBindingAdapter.setImageDrawable(this.ivPlay, playBtnDrawable);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Buttons are bound only on a new view model or a full invalidate, because the
            // commands have no observers. mboundView24 reuses addCarshopClick, so the tip text
            // acts like the cart icon.
            LinearLayoutAdapter.onClickCommand(this.ivPlay, playClick, false);
            LinearLayoutAdapter.onClickCommand(this.ivPlayRate, playRateClick, false);
            LinearLayoutAdapter.onClickCommand(this.ivPlayerCollection, addCollectionClick, false);
            LinearLayoutAdapter.onClickCommand(this.ivPlaymode, playModeClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView12, playLastClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView13, playNextClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView16, shareClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView18, addDownloadClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView19, addCarshopClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView20, historyClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView24, addCarshopClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView4, finishClick, false);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // ivPlayRate is a TextView in the bindings array, so the rate string is set as its
            // text even though it sits with the image buttons.
            TextViewBindingAdapter.setText(this.ivPlayRate, playratestrValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewAdapter.isVisibleOrInVisible(this.ivPlayRate, isPlayratestrNull);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlayerCollection, collectDrawable);
        }
        if ((dirtyFlags & 0xd0008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlaymode, playModeDrawable);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // magicIndicator uses the isVisibleOrInVisible adapter, while the other views here use
            // isVisible, with the same isWanos flags.
            ViewAdapter.isVisibleOrInVisible(this.magicIndicator, notWanos);
            ViewAdapter.isVisible(this.mboundView1, notWanos);
            ViewAdapter.isVisible(this.mboundView2, isWanos);
            ViewAdapter.isVisible(this.mboundView3, notWanos);
            ViewAdapter.isVisible(this.mboundView6, isWanos);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // Loads imgurl into mboundView1 with the same mipmap passed in both resource
            // positions. The remaining literals are fixed options of the library's adapter.
            ImageViewAdapter.setImageUri(this.mboundView1, imgurlValue, (String) null, R.mipmap.ic_defult_music_play_bg, R.mipmap.ic_defult_music_play_bg, 0, false, false, 0.0f, true, false, 20, 20, false, false, false, false);
        }
        if ((dirtyFlags & 0xe0400L) != 0) {
            // mboundView18 and mboundView19 always receive complementary flags, because
            // notBuyOrFree is the negation of buyOrFree.
            ViewAdapter.isVisible(this.mboundView18, buyOrFree);
            ViewAdapter.isVisible(this.mboundView19, notBuyOrFree);
        }
        if ((dirtyFlags & 0xe1400L) != 0) {
            // Uses the full 0xe1400 mask because tipBarVisible also depends on noLoginNoProgram
            // (bit 12).
            ViewAdapter.isVisible(this.mboundView21, tipBarVisible);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // mboundView22 and mboundView24 share the not-expired flag, and mboundView23 takes its
            // opposite.
            ViewAdapter.isVisible(this.mboundView22, notTiShiIsExpired);
            ViewAdapter.isVisible(this.mboundView23, tiShiIsExpired);
            ViewAdapter.isVisible(this.mboundView24, notTiShiIsExpired);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, tiShiStringValue);
        }
        // setMax comes before setProgress so that, when both change in one pass, the progress is
        // not clamped to the old maximum. For example, with an old max of 100 and a new max of 300
        // with progress 120, the reverse order would leave the progress at 100.
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.seekProgress.setMax(maxProgressValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekProgress, playProgressValue);
        }
        // The start and end labels get their text here, while their colors were set in the
        // isShowBg block above.
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndTime, endTimeText);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicPlayerViewModel.endTime
        flag 1 (0x2L): mMusicPlayerViewModel.maxProgress
        flag 2 (0x4L): mMusicPlayerViewModel.getIsCollect
        flag 3 (0x8L): mMusicPlayerViewModel.getPlayModeImg(isShowBg)
        flag 4 (0x10L): mMusicPlayerViewModel.imgurl
        flag 5 (0x20L): mMusicPlayerViewModel.playProgress
        flag 6 (0x40L): mMusicPlayerViewModel.startTime
        flag 7 (0x80L): mMusicPlayerViewModel.isWanos
        flag 8 (0x100L): mMusicPlayerViewModel.tiShiIsExpired
        flag 9 (0x200L): mMusicPlayerViewModel.playratestr
        flag 10 (0x400L): mMusicPlayerViewModel.isBuy
        flag 11 (0x800L): mMusicPlayerViewModel.getPlayBtnImg(isShowBg,isPlayingBtn)
        flag 12 (0x1000L): mMusicPlayerViewModel.noLoginNoProgram
        flag 13 (0x2000L): mMusicPlayerViewModel.isPlayingBtn
        flag 14 (0x4000L): mMusicPlayerViewModel.isPlayratestrNull
        flag 15 (0x8000L): mMusicPlayerViewModel.tiShiString
        flag 16 (0x10000L): mMusicPlayerViewModel.isShowBg
        flag 17 (0x20000L): mMusicPlayerViewModel.isFree
        flag 18 (0x40000L): mMusicPlayerViewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): isShowBg false
        flag 21 (0x200000L): isShowBg true
        flag 22 (0x400000L): getIsCollect false
        flag 23 (0x800000L): getIsCollect true
        flag 24 (0x1000000L): isShowBg false
        flag 25 (0x2000000L): isShowBg true
        flag 26 (0x4000000L): isShowBg false
        flag 27 (0x8000000L): isShowBg true
        flag 28 (0x10000000L): isShowBg false
        flag 29 (0x20000000L): isShowBg true
        flag 30 (0x40000000L): isShowBg false
        flag 31 (0x80000000L): isShowBg true
        flag 32 (0x100000000L): isShowBg false
        flag 33 (0x200000000L): isShowBg true
        flag 34 (0x400000000L): !(isBuy || isFree) false
        flag 35 (0x800000000L): !(isBuy || isFree) true
        flag 36 (0x1000000000L): isBuy false
        flag 37 (0x2000000000L): isBuy true
        flag 38 (0x4000000000L): isShowBg false
        flag 39 (0x8000000000L): isShowBg true
        flag 40 (0x10000000000L): isShowBg false
        flag 41 (0x20000000000L): isShowBg true
        flag 42 (0x40000000000L): isShowBg false
        flag 43 (0x80000000000L): isShowBg true
    flag mapping end*/
}
