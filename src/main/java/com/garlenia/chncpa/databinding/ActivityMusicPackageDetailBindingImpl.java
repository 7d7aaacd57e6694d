/*
 * Keeps the music package detail screen's views in step with a MusicPackageDetailViewModel.
 * Seventeen observed LiveData and observable values each own one bit of a dirty mask. A change
 * sets that bit, schedules a rebind, and lets executeBindings refresh only the views that read
 * that value. Setting the view model sets its own bit, which forces every value to be re-read,
 * moves the observers onto the new model's fields and fetches every click command again. The mask
 * is read and cleared under the object's lock before any view is written, so a change that arrives
 * during a pass leaves a fresh bit for the next pass.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityMusicPackageDetailBindingImpl extends ActivityMusicPackageDetailBinding {

    /**
     * No layouts are pulled in through include tags, so mapping covers only this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are reached by id. Slots 29 to
     * 35 are read by index in the private constructor and handed to the base class as its named
     * view fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once at class load. mapBindings uses it to put each listed view into its matching
        // array slot while it walks the inflated tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 29);
        sViewsWithIds.put(R.id.tv_title, 30);
        sViewsWithIds.put(R.id.ly_action, 31);
        sViewsWithIds.put(R.id.ly_play, 32);
        sViewsWithIds.put(R.id.video_view, 33);
        sViewsWithIds.put(R.id.cl_empty_header, 34);
        sViewsWithIds.put(R.id.tv_title_empty, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that receive values or click commands but are not exposed by the base class. Each is
     * taken from its numbered slot of the bindings array in the constructor and is reached only
     * through this class.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView9;

    // dirty flags: one bit per observed field, bit 17 for the view model, bit 18 for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point for binding an inflated root. mapBindings walks the root view and returns an
     * array of 36 slots. The indices must agree with the numbers in sViewsWithIds and with every
     * cast in the private constructor, so a change to the layout's views means all three change
     * together.
     */
    public ActivityMusicPackageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed up is the number of observable slots this binding can watch, local field
        // ids 0 to 16 as used by onFieldChange. The casts hand the base class its named views in
        // its declared parameter order.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (cntv.sdk.player.CNVideoView) bindings[33]
            );
        // Clearing each bound view's tag removes the marker used while mapping, leaving the tag
        // free for other use. The root instead gets this binding stored through setRootTag, so the
        // binding can later be looked up from the view.
        this.ivBlurimg.setTag(null);
        this.ivHeadImg.setTag(null);
        this.ivReheadImg.setTag(null);
        this.lyLoading.setTag(null);
        this.mScrollView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvAudioTitle.setTag(null);
        this.tvMusicPackageGive.setTag(null);
        this.tvPrice.setTag(null);
        // The root is linked to this binding before invalidateAll, so the first scheduled pass
        // finds a fully built object. invalidateAll then sets only the full rebind bit and queues
        // the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with just the full rebind bit 0x40000. Every per-value test in
     * executeBindings also includes bit 18, since each mask has the form 0x6xxxx or 0x7xxxx, so
     * this bit alone re-reads all values. It also runs the line manager step, which tests 0x40000
     * on its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any single-value bits, because bit 18 already
                // makes every block run. For example, a pending 0x40 becomes 0x40000, and price is
                // still re-read because 0x40000 & 0x60040 is nonzero.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings, which zeroes the mask
     * at its start. The lock matches the one every writer uses, so a bit set on another thread is
     * seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know a variable id. Id 50 is the only one handled: it
     * is cast and routed to the typed setter. Any other id returns false, so the caller learns the
     * variable is not part of this layout. Passing an object of the wrong type for id 50 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setMMusicPackageDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model first, then marks bit 0x20000 under the lock, so the pass that follows
     * reads the new reference. A null model is accepted; the next pass then treats every value as
     * null, false or 0 and drops all value observers.
     */
    @Override
    public void setMMusicPackageDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailViewModel MMusicPackageDetailViewModel) {
        this.mMMusicPackageDetailViewModel = MMusicPackageDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Uses the same id 50 that setVariable accepts, so anything observing this binding hears
        // about the swap before the rebind is scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when a watched value fires. localFieldId is the slot given to updateRegistration or
     * updateLiveDataRegistration in executeBindings, and slot n maps to dirty bit 1 << n; for
     * example, slot 6 (price) maps to 0x40. Returning true asks for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPackageDetailViewModelEditorimgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMusicPackageDetailViewModelEditorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMMusicPackageDetailViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel>) object, fieldId);
            case 3 :
                return onChangeMMusicPackageDetailViewModelTargetScrollPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMMusicPackageDetailViewModelIsCollect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMMusicPackageDetailViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMMusicPackageDetailViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMMusicPackageDetailViewModelIsBuyed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMMusicPackageDetailViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMMusicPackageDetailViewModelComposerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMMusicPackageDetailViewModelEditorIntrduce((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMMusicPackageDetailViewModelMusicSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMMusicPackageDetailViewModelMusicPackageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMMusicPackageDetailViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMMusicPackageDetailViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeMMusicPackageDetailViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeMMusicPackageDetailViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For these LiveData and observable slots, a whole-value change arrives with fieldId 0. Only
     * that case marks the bit and asks for a rebind; any other property id is ignored. Each
     * handler below follows the same pattern with its own bit.
     */
    private boolean onChangeMMusicPackageDetailViewModelEditorimgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelEditorimgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelEditorName(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelEditorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For list changes reported with fieldId 0, bit 0x4 makes the next pass re-read the item
     * binding together with the list and hand both to the adapter again.
     */
    private boolean onChangeMMusicPackageDetailViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel> MMusicPackageDetailViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass read the integer again and call scrollToPosition with it.
     */
    private boolean onChangeMMusicPackageDetailViewModelTargetScrollPosition(androidx.databinding.ObservableField<java.lang.Integer> MMusicPackageDetailViewModelTargetScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the collect icon drawn to the left of mboundView11's text.
     */
    private boolean onChangeMMusicPackageDetailViewModelIsCollect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelIsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 updates two groups of views at once. The cart and buy views get the not-bought
     * flag; the download and play views get the bought flag.
     */
    private boolean onChangeMMusicPackageDetailViewModelIsBuyed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelIsBuyed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives only the visibility flag of lyLoading.
     */
    private boolean onChangeMMusicPackageDetailViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelComposerName(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelComposerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelEditorIntrduce(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelEditorIntrduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelMusicSize(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelMusicSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageDetailViewModelMusicPackageName(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelMusicPackageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 swaps the icon on mboundView23 between the play and stop drawables.
     */
    private boolean onChangeMMusicPackageDetailViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives only the visibility flag of the container mboundView26.
     */
    private boolean onChangeMMusicPackageDetailViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reloads both ivBlurimg and ivHeadImg, since both read this one URL.
     */
    private boolean onChangeMMusicPackageDetailViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageDetailViewModelImgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 selects both the message and the top drawable of mboundView28.
     */
    private boolean onChangeMMusicPackageDetailViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageDetailViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: first it reads every value whose bit is set, then it
     * writes only the views that depend on those bits. For example, if only editorName changed the
     * mask is 0x2; 0x2 & 0x60002 is nonzero, so only that value is re-read and only mboundView9's
     * text is set, while every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock means a change cannot be lost between the two steps.
        // It either lands in this snapshot or sets a bit after the reset, and that bit triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local once, so the whole pass uses one model reference even if the setter
        // runs meanwhile.
        MusicPackageDetailViewModel mMMusicPackageDetailViewModel = this.mMMusicPackageDetailViewModel;
        // Every local starts as null, false or 0. That is what a view receives when the model, or
        // one of its values, is null.
        BindingCommand<Boolean> mMMusicPackageDetailViewModelIntroduceClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelGotoMusicPlayClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelPlayMusicClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelAddCollectionClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelDataIsEmptyRefreshClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelFinishClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelNextOnClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelAddCarshopClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelPlayOnClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelNowBuyClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelDownloadClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelShareClick = null;
        BindingCommand<Boolean> mMMusicPackageDetailViewModelSendClick = null;
        ItemBinding mMMusicPackageDetailViewModelItemBinding = null;
        ObservableArrayList mMMusicPackageDetailViewModelObservableList = null;
        String mMMusicPackageDetailViewModelEditorimgurlGetValue = null;
        String mMMusicPackageDetailViewModelEditorNameGetValue = null;
        int mMMusicPackageDetailViewModelTargetScrollPositionGet = 0;
        Drawable mboundView11IsCollectDrawable = null;
        String mMMusicPackageDetailViewModelMusicNameGetValue = null;
        boolean mMMusicPackageDetailViewModelMusicNameIsEmpty = false;
        boolean mMMusicPackageDetailViewModelMusicNameNotEmpty = false;
        String mMMusicPackageDetailViewModelPriceGetValue = null;
        boolean mMMusicPackageDetailViewModelIsBuyedValue = false;
        boolean mMMusicPackageDetailViewModelNotBuyedValue = false;
        boolean mMMusicPackageDetailViewModelIsShowLoadingValue = false;
        String mMMusicPackageDetailViewModelComposerNameGetValue = null;
        boolean mMMusicPackageDetailViewModelComposerNameNotEmpty = false;
        String mMMusicPackageDetailViewModelEditorIntrduceGetValue = null;
        boolean mMMusicPackageDetailViewModelEditorIntrduceNotEmpty = false;
        String mMMusicPackageDetailViewModelMusicSizeGetValue = null;
        String mMMusicPackageDetailViewModelMusicPackageNameGetValue = null;
        Drawable mboundView23IsPlayingDrawable = null;
        boolean mMMusicPackageDetailViewModelDataIsEmptyValue = false;
        String mMMusicPackageDetailViewModelImgurlGetValue = null;
        String mboundView28NetIsErrorText = null;
        Drawable mboundView28NetIsErrorDrawable = null;

        // 0x7ffff covers bits 0 to 18, so the read phase is entered whenever any observed value,
        // the model or the full rebind bit is set.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Click commands come from plain getters with no observer. They are fetched only when
            // the model is replaced (bit 17) or on a full rebind (bit 18). A command object
            // swapped inside the same model is not picked up until one of those bits is set.
            if ((dirtyFlags & 0x60000L) != 0) {
                        if (mMMusicPackageDetailViewModel != null) {
                            mMMusicPackageDetailViewModelIntroduceClick = mMMusicPackageDetailViewModel.getIntroduceClick();
                            mMMusicPackageDetailViewModelGotoMusicPlayClick = mMMusicPackageDetailViewModel.getGotoMusicPlayClick();
                            mMMusicPackageDetailViewModelPlayMusicClick = mMMusicPackageDetailViewModel.getPlayMusicClick();
                            mMMusicPackageDetailViewModelAddCollectionClick = mMMusicPackageDetailViewModel.getAddCollectionClick();
                            mMMusicPackageDetailViewModelDataIsEmptyRefreshClick = mMMusicPackageDetailViewModel.getDataIsEmptyRefreshClick();
                            mMMusicPackageDetailViewModelFinishClick = mMMusicPackageDetailViewModel.getFinishClick();
                            mMMusicPackageDetailViewModelNextOnClick = mMMusicPackageDetailViewModel.getNextOnClick();
                            mMMusicPackageDetailViewModelAddCarshopClick = mMMusicPackageDetailViewModel.getAddCarshopClick();
                            mMMusicPackageDetailViewModelPlayOnClick = mMMusicPackageDetailViewModel.getPlayOnClick();
                            mMMusicPackageDetailViewModelNowBuyClick = mMMusicPackageDetailViewModel.getNowBuyClick();
                            mMMusicPackageDetailViewModelDownloadClick = mMMusicPackageDetailViewModel.getDownloadClick();
                            mMMusicPackageDetailViewModelShareClick = mMMusicPackageDetailViewModel.getShareClick();
                            mMMusicPackageDetailViewModelSendClick = mMMusicPackageDetailViewModel.getSendClick();
                        }
            }
            // Runs on a list change, a model change or a full rebind, and reads the item binding
            // and list as a pair so the adapter always gets both from the same model.
            if ((dirtyFlags & 0x60004L) != 0) {
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.itemBinding
                            mMMusicPackageDetailViewModelItemBinding = mMMusicPackageDetailViewModel.getItemBinding();
                            // read mMMusicPackageDetailViewModel.observableList
                            mMMusicPackageDetailViewModelObservableList = mMMusicPackageDetailViewModel.getObservableList();
                        }
                        // Registration runs even when the model is null. Passing null drops the
                        // old list observer instead of leaving it attached to a list from a
                        // previous model.
                        updateRegistration(2, mMMusicPackageDetailViewModelObservableList);
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelEditorimgurl = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.editorimgurl
                            mMMusicPackageDetailViewModelEditorimgurl = mMMusicPackageDetailViewModel.getEditorimgurl();
                        }
                        // Registering slot 0 before reading means a later change to this LiveData
                        // routes through onFieldChange as bit 0x1. Each block below repeats this
                        // register-then-read order with its own slot.
                        updateLiveDataRegistration(0, mMMusicPackageDetailViewModelEditorimgurl);

                        if (mMMusicPackageDetailViewModelEditorimgurl != null) {
                            // read mMMusicPackageDetailViewModel.editorimgurl.getValue()
                            mMMusicPackageDetailViewModelEditorimgurlGetValue = mMMusicPackageDetailViewModelEditorimgurl.getValue();
                        }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelEditorName = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.editorName
                            mMMusicPackageDetailViewModelEditorName = mMMusicPackageDetailViewModel.getEditorName();
                        }
                        updateLiveDataRegistration(1, mMMusicPackageDetailViewModelEditorName);

                        if (mMMusicPackageDetailViewModelEditorName != null) {
                            // read mMMusicPackageDetailViewModel.editorName.getValue()
                            mMMusicPackageDetailViewModelEditorNameGetValue = mMMusicPackageDetailViewModelEditorName.getValue();
                        }
            }
            // An ObservableField is watched through updateRegistration rather than the LiveData
            // variant. safeUnbox turns a missing field or a null Integer into 0, so in that case
            // the list is scrolled to position 0.
            if ((dirtyFlags & 0x60008L) != 0) {
                        ObservableField<Integer> mMMusicPackageDetailViewModelTargetScrollPosition = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.targetScrollPosition
                            mMMusicPackageDetailViewModelTargetScrollPosition = mMMusicPackageDetailViewModel.getTargetScrollPosition();
                        }
                        // Slot 3 moves to the current field; a null model clears it.
                        updateRegistration(3, mMMusicPackageDetailViewModelTargetScrollPosition);

                        // read mMMusicPackageDetailViewModel.targetScrollPosition.get()
                        mMMusicPackageDetailViewModelTargetScrollPositionGet = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelTargetScrollPosition != null ? mMMusicPackageDetailViewModelTargetScrollPosition.get() : null);
            }
            // A null LiveData or a null value unboxes to false, which selects ic_like_white. True
            // selects ic_collect_video_white. The drawable is resolved through mboundView11's
            // context.
            if ((dirtyFlags & 0x60010L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelIsCollect = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.isCollect
                            mMMusicPackageDetailViewModelIsCollect = mMMusicPackageDetailViewModel.isCollect();
                        }
                        updateLiveDataRegistration(4, mMMusicPackageDetailViewModelIsCollect);

                        // read mMMusicPackageDetailViewModel.isCollect.getValue()
                        boolean mMMusicPackageDetailViewModelIsCollectValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelIsCollect != null ? mMMusicPackageDetailViewModelIsCollect.getValue() : null);
                if((dirtyFlags & 0x60010L) != 0) {
                    if(mMMusicPackageDetailViewModelIsCollectValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                        // read isCollect ? @drawable/ic_collect_video_white : @drawable/ic_like_white
                        mboundView11IsCollectDrawable = AppCompatResources.getDrawable(mboundView11.getContext(), mMMusicPackageDetailViewModelIsCollectValue ? R.drawable.ic_collect_video_white : R.drawable.ic_like_white);
            }
            // Both flags are kept because two views use opposite senses. TextUtils.isEmpty treats
            // null and "" alike, so for either one mboundView20 gets a false visibility flag and
            // mboundView21 a true one. A name such as "Suite" gives the reverse and puts the name
            // in mboundView20.
            if ((dirtyFlags & 0x60020L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelMusicName = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.musicName
                            mMMusicPackageDetailViewModelMusicName = mMMusicPackageDetailViewModel.getMusicName();
                        }
                        updateLiveDataRegistration(5, mMMusicPackageDetailViewModelMusicName);

                        if (mMMusicPackageDetailViewModelMusicName != null) {
                            // read mMMusicPackageDetailViewModel.musicName.getValue()
                            mMMusicPackageDetailViewModelMusicNameGetValue = mMMusicPackageDetailViewModelMusicName.getValue();
                        }

                        // read TextUtils.isEmpty(mMMusicPackageDetailViewModel.musicName.getValue())
                        mMMusicPackageDetailViewModelMusicNameIsEmpty = TextUtils.isEmpty(mMMusicPackageDetailViewModelMusicNameGetValue);
                    // read !TextUtils.isEmpty(mMMusicPackageDetailViewModel.musicName.getValue())
                    mMMusicPackageDetailViewModelMusicNameNotEmpty = !mMMusicPackageDetailViewModelMusicNameIsEmpty;
            }
            // Price is passed through as a string with no formatting; a null value clears
            // tvPrice's text.
            if ((dirtyFlags & 0x60040L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelPrice = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.price
                            mMMusicPackageDetailViewModelPrice = mMMusicPackageDetailViewModel.getPrice();
                        }
                        updateLiveDataRegistration(6, mMMusicPackageDetailViewModelPrice);

                        if (mMMusicPackageDetailViewModelPrice != null) {
                            // read mMMusicPackageDetailViewModel.price.getValue()
                            mMMusicPackageDetailViewModelPriceGetValue = mMMusicPackageDetailViewModelPrice.getValue();
                        }
            }
            // isBuyed is unboxed once and kept in both senses. A null value counts as not bought,
            // which gives mboundView14 and mboundView15 a true flag and mboundView16 and
            // mboundView17 a false one.
            if ((dirtyFlags & 0x60080L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelIsBuyed = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.isBuyed
                            mMMusicPackageDetailViewModelIsBuyed = mMMusicPackageDetailViewModel.isBuyed();
                        }
                        updateLiveDataRegistration(7, mMMusicPackageDetailViewModelIsBuyed);

                        // read mMMusicPackageDetailViewModel.isBuyed.getValue()
                        boolean mMMusicPackageDetailViewModelIsBuyedGetValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelIsBuyed != null ? mMMusicPackageDetailViewModelIsBuyed.getValue() : null);
                if((dirtyFlags & 0x60080L) != 0) {
                    if(mMMusicPackageDetailViewModelIsBuyedGetValue) {
                                dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                                dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }

                        // Keeps the unboxed value for the visibility writes later in the pass,
                        // alongside its negation on the next line.
                        mMMusicPackageDetailViewModelIsBuyedValue = mMMusicPackageDetailViewModelIsBuyedGetValue;
                    // read !mMMusicPackageDetailViewModel.isBuyed.getValue()
                    mMMusicPackageDetailViewModelNotBuyedValue = !mMMusicPackageDetailViewModelIsBuyedGetValue;
            }
            // The unboxed value is passed straight on as lyLoading's visibility flag, so a null
            // LiveData gives false.
            if ((dirtyFlags & 0x60100L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelIsShowLoading = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.isShowLoading
                            mMMusicPackageDetailViewModelIsShowLoading = mMMusicPackageDetailViewModel.isShowLoading();
                        }
                        updateLiveDataRegistration(8, mMMusicPackageDetailViewModelIsShowLoading);

                        // read mMMusicPackageDetailViewModel.isShowLoading.getValue()
                        mMMusicPackageDetailViewModelIsShowLoadingValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelIsShowLoading != null ? mMMusicPackageDetailViewModelIsShowLoading.getValue() : null);
            }
            // The composer view gets a true visibility flag only for a non-empty name; null and ""
            // both give false.
            if ((dirtyFlags & 0x60200L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelComposerName = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.composerName
                            mMMusicPackageDetailViewModelComposerName = mMMusicPackageDetailViewModel.getComposerName();
                        }
                        updateLiveDataRegistration(9, mMMusicPackageDetailViewModelComposerName);

                        if (mMMusicPackageDetailViewModelComposerName != null) {
                            // read mMMusicPackageDetailViewModel.composerName.getValue()
                            mMMusicPackageDetailViewModelComposerNameGetValue = mMMusicPackageDetailViewModelComposerName.getValue();
                        }

                        // read !TextUtils.isEmpty(mMMusicPackageDetailViewModel.composerName.getValue())
                        mMMusicPackageDetailViewModelComposerNameNotEmpty = !TextUtils.isEmpty(mMMusicPackageDetailViewModelComposerNameGetValue);
            }
            // Uses the same empty test as the music name, but only the non-empty sense reaches a
            // view: mboundView10's visibility flag.
            if ((dirtyFlags & 0x60400L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelEditorIntrduce = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.editorIntrduce
                            mMMusicPackageDetailViewModelEditorIntrduce = mMMusicPackageDetailViewModel.getEditorIntrduce();
                        }
                        updateLiveDataRegistration(10, mMMusicPackageDetailViewModelEditorIntrduce);

                        if (mMMusicPackageDetailViewModelEditorIntrduce != null) {
                            // read mMMusicPackageDetailViewModel.editorIntrduce.getValue()
                            mMMusicPackageDetailViewModelEditorIntrduceGetValue = mMMusicPackageDetailViewModelEditorIntrduce.getValue();
                        }

                        // read TextUtils.isEmpty(mMMusicPackageDetailViewModel.editorIntrduce.getValue())
                        boolean mMMusicPackageDetailViewModelEditorIntrduceIsEmpty = TextUtils.isEmpty(mMMusicPackageDetailViewModelEditorIntrduceGetValue);
                if((dirtyFlags & 0x60400L) != 0) {
                    if(mMMusicPackageDetailViewModelEditorIntrduceIsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                        // read !TextUtils.isEmpty(mMMusicPackageDetailViewModel.editorIntrduce.getValue())
                        mMMusicPackageDetailViewModelEditorIntrduceNotEmpty = !mMMusicPackageDetailViewModelEditorIntrduceIsEmpty;
            }
            // musicSize is a string here and is shown as-is in tvAudioNums; nothing is counted or
            // formatted in this class.
            if ((dirtyFlags & 0x60800L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelMusicSize = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.musicSize
                            mMMusicPackageDetailViewModelMusicSize = mMMusicPackageDetailViewModel.getMusicSize();
                        }
                        updateLiveDataRegistration(11, mMMusicPackageDetailViewModelMusicSize);

                        if (mMMusicPackageDetailViewModelMusicSize != null) {
                            // read mMMusicPackageDetailViewModel.musicSize.getValue()
                            mMMusicPackageDetailViewModelMusicSizeGetValue = mMMusicPackageDetailViewModelMusicSize.getValue();
                        }
            }
            // The package name goes straight to tvAudioTitle's text, refreshed on bit 0x1000, a
            // model change or a full rebind.
            if ((dirtyFlags & 0x61000L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelMusicPackageName = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.musicPackageName
                            mMMusicPackageDetailViewModelMusicPackageName = mMMusicPackageDetailViewModel.getMusicPackageName();
                        }
                        updateLiveDataRegistration(12, mMMusicPackageDetailViewModelMusicPackageName);

                        if (mMMusicPackageDetailViewModelMusicPackageName != null) {
                            // read mMMusicPackageDetailViewModel.musicPackageName.getValue()
                            mMMusicPackageDetailViewModelMusicPackageNameGetValue = mMMusicPackageDetailViewModelMusicPackageName.getValue();
                        }
            }
            // A null value unboxes to false and selects ic_music_play_white; true selects
            // ic_music_stop_white. Both are resolved through mboundView23's context.
            if ((dirtyFlags & 0x62000L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelIsPlaying = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.isPlaying
                            mMMusicPackageDetailViewModelIsPlaying = mMMusicPackageDetailViewModel.isPlaying();
                        }
                        updateLiveDataRegistration(13, mMMusicPackageDetailViewModelIsPlaying);

                        // read mMMusicPackageDetailViewModel.isPlaying.getValue()
                        boolean mMMusicPackageDetailViewModelIsPlayingValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelIsPlaying != null ? mMMusicPackageDetailViewModelIsPlaying.getValue() : null);
                if((dirtyFlags & 0x62000L) != 0) {
                    if(mMMusicPackageDetailViewModelIsPlayingValue) {
                                dirtyFlags |= 0x100000L;
                    }
                    else {
                                dirtyFlags |= 0x80000L;
                    }
                }

                        // read isPlaying ? @drawable/ic_music_stop_white : @drawable/ic_music_play_white
                        mboundView23IsPlayingDrawable = AppCompatResources.getDrawable(mboundView23.getContext(), mMMusicPackageDetailViewModelIsPlayingValue ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white);
            }
            // dataIsEmpty feeds only mboundView26's visibility flag. That container's click runs
            // the refresh command bound in the command group.
            if ((dirtyFlags & 0x64000L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelDataIsEmpty = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.dataIsEmpty
                            mMMusicPackageDetailViewModelDataIsEmpty = mMMusicPackageDetailViewModel.getDataIsEmpty();
                        }
                        updateLiveDataRegistration(14, mMMusicPackageDetailViewModelDataIsEmpty);

                        // read mMMusicPackageDetailViewModel.dataIsEmpty.getValue()
                        mMMusicPackageDetailViewModelDataIsEmptyValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelDataIsEmpty != null ? mMMusicPackageDetailViewModelDataIsEmpty.getValue() : null);
            }
            // One URL read feeds two image views, so ivBlurimg and ivHeadImg reload together
            // whenever bit 0x8000 is set.
            if ((dirtyFlags & 0x68000L) != 0) {
                        MutableLiveData<String> mMMusicPackageDetailViewModelImgurl = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.imgurl
                            mMMusicPackageDetailViewModelImgurl = mMMusicPackageDetailViewModel.getImgurl();
                        }
                        updateLiveDataRegistration(15, mMMusicPackageDetailViewModelImgurl);

                        if (mMMusicPackageDetailViewModelImgurl != null) {
                            // read mMMusicPackageDetailViewModel.imgurl.getValue()
                            mMMusicPackageDetailViewModelImgurlGetValue = mMMusicPackageDetailViewModelImgurl.getValue();
                        }
            }
            // The text and the top drawable of mboundView28 both come from one unboxed value. Null
            // counts as false and selects ic_no_data_show together with the matching message.
            if ((dirtyFlags & 0x70000L) != 0) {
                        MutableLiveData<Boolean> mMMusicPackageDetailViewModelNetIsError = null;
                        if (mMMusicPackageDetailViewModel != null) {
                            // read mMMusicPackageDetailViewModel.netIsError
                            mMMusicPackageDetailViewModelNetIsError = mMMusicPackageDetailViewModel.getNetIsError();
                        }
                        updateLiveDataRegistration(16, mMMusicPackageDetailViewModelNetIsError);

                        // read mMMusicPackageDetailViewModel.netIsError.getValue()
                        boolean mMMusicPackageDetailViewModelNetIsErrorValue = ViewDataBinding.safeUnbox(mMMusicPackageDetailViewModelNetIsError != null ? mMMusicPackageDetailViewModelNetIsError.getValue() : null);
                if((dirtyFlags & 0x70000L) != 0) {
                    if(mMMusicPackageDetailViewModelNetIsErrorValue) {
                                dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                        // read netIsError ? no-network text : no-data text
                        mboundView28NetIsErrorText = mMMusicPackageDetailViewModelNetIsErrorValue ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                        // read netIsError ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                        mboundView28NetIsErrorDrawable = AppCompatResources.getDrawable(mboundView28.getContext(), mMMusicPackageDetailViewModelNetIsErrorValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68000L) != 0) {
            // Both calls use the header URL. The remaining numeric and boolean arguments are
            // passed to ImageViewAdapter unchanged and differ between the two views. Each view
            // passes its own mipmap resource twice.
            ImageViewAdapter.setImageUri(this.ivBlurimg, mMMusicPackageDetailViewModelImgurlGetValue, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 30.0f, true, false, 25, 3, true, true, false, false);
            ImageViewAdapter.setImageUri(this.ivHeadImg, mMMusicPackageDetailViewModelImgurlGetValue, (String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 5.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // The editor image uses its own URL and its own fixed arguments. It is refreshed only
            // on bit 0x1, a model change or a full rebind.
            ImageViewAdapter.setImageUri(this.ivReheadImg, mMMusicPackageDetailViewModelEditorimgurlGetValue, (String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 8.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // Only the visibility flag is set here; nothing else about lyLoading changes.
            ViewAdapter.isVisible(this.lyLoading, mMMusicPackageDetailViewModelIsShowLoadingValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // Runs whenever targetScrollPosition notifies, so the view model moves the list by
            // setting a new position.
            this.mScrollView.scrollToPosition(mMMusicPackageDetailViewModelTargetScrollPositionGet);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Tested against 0x40000 alone, so the line manager is installed on the first pass and
            // after invalidateAll, but not when only the model is replaced.
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontalmagin0());
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The item binding and list come from the same model read. Null is passed for the
            // adapter, item ids, view holder factory and differ config, leaving those choices to
            // the binding collection library.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMMusicPackageDetailViewModelItemBinding, mMMusicPackageDetailViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // Visibility and text come from the same read, so both change together on bit 0x400, a
            // model change or a full rebind.
            ViewAdapter.isVisible(this.mboundView10, mMMusicPackageDetailViewModelEditorIntrduceNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView10, mMMusicPackageDetailViewModelEditorIntrduceGetValue);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Every view gets its command in this one group, refreshed only on a model change or a
            // full rebind. Two views share finishClick (mboundView2 and mboundView27), and two
            // share shareClick (mboundView12 and mboundView3). The trailing false goes to
            // LinearLayoutAdapter unchanged. With a null model, each view receives a null command.
            LinearLayoutAdapter.onClickCommand(this.mboundView10, mMMusicPackageDetailViewModelIntroduceClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView11, mMMusicPackageDetailViewModelAddCollectionClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView12, mMMusicPackageDetailViewModelShareClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView14, mMMusicPackageDetailViewModelAddCarshopClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView15, mMMusicPackageDetailViewModelNowBuyClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView16, mMMusicPackageDetailViewModelDownloadClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView17, mMMusicPackageDetailViewModelPlayMusicClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView19, mMMusicPackageDetailViewModelGotoMusicPlayClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView2, mMMusicPackageDetailViewModelFinishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView23, mMMusicPackageDetailViewModelPlayOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView24, mMMusicPackageDetailViewModelNextOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView26, mMMusicPackageDetailViewModelDataIsEmptyRefreshClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView27, mMMusicPackageDetailViewModelFinishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView3, mMMusicPackageDetailViewModelShareClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvMusicPackageGive, mMMusicPackageDetailViewModelSendClick, false);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // Sets the collect icon as the left compound drawable of mboundView11's text.
            TextViewBindingAdapter.setDrawableLeft(this.mboundView11, mboundView11IsCollectDrawable);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // The two pairs take opposite flags from one read, so exactly one pair gets a true
            // visibility flag on each pass.
            ViewAdapter.isVisible(this.mboundView14, mMMusicPackageDetailViewModelNotBuyedValue);
            ViewAdapter.isVisible(this.mboundView15, mMMusicPackageDetailViewModelNotBuyedValue);
            ViewAdapter.isVisible(this.mboundView16, mMMusicPackageDetailViewModelIsBuyedValue);
            ViewAdapter.isVisible(this.mboundView17, mMMusicPackageDetailViewModelIsBuyedValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // Text is still written when musicName is empty, but mboundView20's flag is then false
            // and mboundView21's is true.
            ViewAdapter.isVisible(this.mboundView20, mMMusicPackageDetailViewModelMusicNameNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView20, mMMusicPackageDetailViewModelMusicNameGetValue);
            ViewAdapter.isVisible(this.mboundView21, mMMusicPackageDetailViewModelMusicNameIsEmpty);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // Same pairing of visibility flag and text as the music name, driven by bit 0x200.
            ViewAdapter.isVisible(this.mboundView22, mMMusicPackageDetailViewModelComposerNameNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView22, mMMusicPackageDetailViewModelComposerNameGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // Applies the play or stop drawable chosen in the read phase.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView23, mboundView23IsPlayingDrawable);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // Only the flag is set here; the container's click was bound in the command group with
            // the refresh command.
            ViewAdapter.isVisible(this.mboundView26, mMMusicPackageDetailViewModelDataIsEmptyValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Drawable and text change together on bit 0x10000, so the picture and the message
            // always come from the same netIsError value.
            TextViewBindingAdapter.setDrawableTop(this.mboundView28, mboundView28NetIsErrorDrawable);
            TextViewBindingAdapter.setText(this.mboundView28, mboundView28NetIsErrorText);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // editorName is set with no empty check, so a null value clears mboundView9's text.
            TextViewBindingAdapter.setText(this.mboundView9, mMMusicPackageDetailViewModelEditorNameGetValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // Refreshed on bit 0x800, a model change or a full rebind.
            TextViewBindingAdapter.setText(this.tvAudioNums, mMMusicPackageDetailViewModelMusicSizeGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // Refreshed on bit 0x1000, a model change or a full rebind.
            TextViewBindingAdapter.setText(this.tvAudioTitle, mMMusicPackageDetailViewModelMusicPackageNameGetValue);
        }
        // Refreshed on bit 0x40, a model change or a full rebind.
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, mMMusicPackageDetailViewModelPriceGetValue);
        }
    }
}
