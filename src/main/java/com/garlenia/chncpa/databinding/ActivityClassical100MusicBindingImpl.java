/*
 * Binds a screen's views to a Classical100MusicViewModel, turning its LiveData values, observable
 * list and click commands into text, icons, visibility, click handlers and a RecyclerView adapter.
 * The constructor pulls 34 view slots out of the inflated tree and then calls invalidateAll, so
 * the first rebind fills every view. Later, setMClassical100MusicViewModel and the onChange
 * handlers only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings takes and clears those bits, re-reads only the affected viewmodel fields,
 * re-registers observers on them and updates the matching views. Bits 0 to 11 stand for single
 * observed fields, bit 12 for a new viewmodel and bit 13 for a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

/**
 * Views that have an id or a field name are handed to the superclass constructor. The views known
 * only by their slot index in the bindings array are kept in the mboundView fields below, numbered
 * by that slot.
 */
public class ActivityClassical100MusicBindingImpl extends ActivityClassical100MusicBinding  {

    /**
     * Stays null, so mapBindings has no nested layout bindings to build for this root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot positions in the bindings array, so mapBindings can place a
     * view it finds by id into the right slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[...] index the private constructor reads
        // and casts. For example, cl_empty_header goes to slot 32, which is the first view passed
        // to the superclass, and toolbar goes to slot 29, which is cast to Toolbar.
        sViewsWithIds.put(R.id.cl_header, 30);
        sViewsWithIds.put(R.id.cl_empty_header, 32);
        sViewsWithIds.put(R.id.tv_title_empty, 33);
        sViewsWithIds.put(R.id.ll_title, 23);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.rl_brief, 24);
        sViewsWithIds.put(R.id.iv_brief, 25);
        sViewsWithIds.put(R.id.iv_brief_open, 26);
        sViewsWithIds.put(R.id.iv_brief_close, 27);
        sViewsWithIds.put(R.id.ly_action, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.mConstraintLayout, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView at slot 11. It gets the share command, which it shares with mboundView5.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * TextView at slot 14. It shows the value of musicName.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * TextView at slot 15. It shows the value of composerName.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * ImageView at slot 16. Its drawable switches between a stop icon and a play icon on
     * isPlaying, and it carries the play command.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * ImageView at slot 17. It carries the next command.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * ConstraintLayout at slot 19. Its visibility follows dataIsEmpty, and it carries the refresh
     * command for the empty state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    /**
     * ImageView at slot 20. It carries the finish command, the same one bound to imgBack.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * TextView at slot 21. Its text and top drawable are both chosen from netIsError in the same
     * pass, so the two always agree.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * TextView at slot 3. It shows the price value and carries the buy command.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * TextView at slot 5. It carries the share command, like mboundView11.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * TextView at slot 6. Its left drawable depends on collectionState, and it carries the
     * add-collection command.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * TextView at slot 7. It carries the download command.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * TextView at slot 8. It carries the look-more command, like mboundView9.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * ImageView at slot 9. It carries the same look-more command as mboundView8.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view tree and fills an array of 34 slots, indices 0 to 33, using
     * the binding tags and sViewsWithIds. The highest slot used is 33, tv_title_empty. The filled
     * array is then passed to the private constructor.
     */
    public ActivityClassical100MusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to the superclass is the number of observable field slots. It matches
     * localFieldId 0 to 11 in onFieldChange and the slot numbers used in executeBindings. The 19
     * casts that follow must line up with the parameter order of the superclass constructor.
     */
    private ActivityClassical100MusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tag each view carried in the layout, now that mapBindings has already used it
        // to find the view.
        imgBack.setTag(null);
        ivHeadImg.setTag(null);
        lyLoading.setTag(null);
        lyPlay.setTag(null);
        // Slot 0 is the root ConstraintLayout. It has no binding expression of its own, but it
        // still gets its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        rvMusicList.setTag(null);
        tvAudioTitle.setTag(null);
        tvBrief.setTag(null);
        // Attaches this binding to the root view, so the binding can be retrieved later from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests touches all of
        // those views. It leaves only bit 13 set, and every block in executeBindings tests that
        // bit, so the first pass fills everything.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 instead of ORing it in. Nothing is lost by this, because each
     * rebind mask includes 0x2000. For example, a pending 0x10 (isPlaying) becomes 0x2000, and
     * 0x2000 & 0x3010 is non-zero, so the play icon is still rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Called outside the lock so the rebind scheduling does not run while holding this
        // object's monitor.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still unconsumed, that is, between a setter or field
     * change and the next executeBindings, which zeroes the flags.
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
     * Only variable id 20, the viewmodel, is accepted. Any other id returns false so the caller
     * knows the variable does not belong here. A non-null object of another type fails the cast
     * with ClassCastException, while null passes the cast and clears the viewmodel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setMClassical100MusicViewModel((com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the viewmodel, marks bit 12 (0x1000), notifies listeners of property 20 and asks for
     * a rebind. Bit 12 is part of every mask in executeBindings, so a new viewmodel re-reads all
     * fields and commands. With null, every value becomes null or false.
     */
    @Override
    public void setMClassical100MusicViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel MClassical100MusicViewModel) {
        this.mMClassical100MusicViewModel = MClassical100MusicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration or
     * updateRegistration, so each case's cast must match the type registered in that slot.
     * Returning true makes the base class request a rebind, and an id outside 0 to 11 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMClassical100MusicViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMClassical100MusicViewModelCollectionState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMClassical100MusicViewModelUiImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMClassical100MusicViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMClassical100MusicViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMClassical100MusicViewModelUiTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMClassical100MusicViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem2ViewModel>) object, fieldId);
            case 7 :
                return onChangeMClassical100MusicViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMClassical100MusicViewModelUiDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMClassical100MusicViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMClassical100MusicViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMClassical100MusicViewModelComposerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, isShowLoading. Only a whole-value change (BR._all) sets bit 0x1 and returns true.
     * Any other fieldId is ignored, and no rebind follows.
     */
    private boolean onChangeMClassical100MusicViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MClassical100MusicViewModelIsShowLoading, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, collectionState. Sets bit 0x2, which rebuilds the left drawable of mboundView6.
     */
    private boolean onChangeMClassical100MusicViewModelCollectionState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MClassical100MusicViewModelCollectionState, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, uiImageUrl. Sets bit 0x4, which reloads the image in ivHeadImg.
     */
    private boolean onChangeMClassical100MusicViewModelUiImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelUiImageUrl, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, dataIsEmpty. Sets bit 0x8, which recomputes the visibility of mboundView19.
     */
    private boolean onChangeMClassical100MusicViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MClassical100MusicViewModelDataIsEmpty, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, isPlaying. Sets bit 0x10, which swaps the play and stop icon on mboundView16.
     */
    private boolean onChangeMClassical100MusicViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MClassical100MusicViewModelIsPlaying, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, uiTitle. Sets bit 0x20, which rewrites tvAudioTitle.
     */
    private boolean onChangeMClassical100MusicViewModelUiTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelUiTitle, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the observable list. Sets bit 0x40, which passes the list and item binding to the
     * RecyclerView adapter setup again.
     */
    private boolean onChangeMClassical100MusicViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel.ClassicalListItem2ViewModel> MClassical100MusicViewModelObservableList, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, netIsError. Sets bit 0x80, which recomputes both the text and the top drawable of
     * mboundView21.
     */
    private boolean onChangeMClassical100MusicViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MClassical100MusicViewModelNetIsError, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, uiDesc. Sets bit 0x100, which rewrites tvBrief.
     */
    private boolean onChangeMClassical100MusicViewModelUiDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelUiDesc, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, musicName. Sets bit 0x200, which rewrites mboundView14.
     */
    private boolean onChangeMClassical100MusicViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelMusicName, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, price. Sets bit 0x400, which rewrites mboundView3.
     */
    private boolean onChangeMClassical100MusicViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelPrice, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, composerName. Sets bit 0x800, which rewrites mboundView15.
     */
    private boolean onChangeMClassical100MusicViewModelComposerName(androidx.lifecycle.MutableLiveData<java.lang.String> MClassical100MusicViewModelComposerName, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads values for every dirty group and re-registers observers,
     * then it pushes the results to the views. Each step is guarded by the same mask, so a view is
     * touched only when its source or the viewmodel itself changed.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. When the viewmodel is null, these defaults are what
        // reach the views.
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelBuyClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelPlayOnClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelDataIsEmptyGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelAddCollectionClick = null;
        androidx.databinding.ObservableArrayList mMClassical100MusicViewModelObservableList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsShowLoadingGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelNextOnClick = null;
        java.lang.String mMClassical100MusicViewModelUiTitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelDownloadClick = null;
        android.graphics.drawable.Drawable drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorMboundView21AndroidDrawableIcNoNetShowMboundView21AndroidDrawableIcNoDataShow = null;
        java.lang.String mMClassical100MusicViewModelComposerNameGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelLookMoreClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding mMClassical100MusicViewModelItemBindingHorizontal = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateGetValue = false;
        java.lang.String mMClassical100MusicViewModelPriceGetValue = null;
        android.graphics.drawable.Drawable drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingMboundView16AndroidDrawableIcMusicStopWhiteMboundView16AndroidDrawableIcMusicPlayWhite = null;
        java.lang.String mMClassical100MusicViewModelMusicNameGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelGotoMusicPlayClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelShareClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMClassical100MusicViewModelFinishClick = null;
        // The viewmodel is read from the field once, so the whole pass uses a single instance even
        // if the setter runs again meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel mMClassical100MusicViewModel = this.mMClassical100MusicViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMClassical100MusicViewModelIsShowLoading = null;
        java.lang.String mMClassical100MusicViewModelUiDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMClassical100MusicViewModelCollectionState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMClassical100MusicViewModelDataIsEmpty = null;
        android.graphics.drawable.Drawable drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateMboundView6AndroidDrawableIcCollectVideoWhite2MboundView6AndroidDrawableIcLikeWhite2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMClassical100MusicViewModelIsPlaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMClassical100MusicViewModelNetIsError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelUiImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelUiDesc = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValueMboundView21AndroidStringNoNetMboundView21AndroidStringNoAnyData = null;
        java.lang.String mMClassical100MusicViewModelUiImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelUiTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelMusicName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMClassical100MusicViewModelComposerName = null;

        // 0x3fff covers bits 0 to 13, every flag this binding defines. If none is set, the read
        // phase is skipped entirely.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each group mask is its own bit plus 0x3000 (a new viewmodel or a full invalidation).
            // For example, if only isShowLoading changed, the flags are 0x1. Then 0x1 & 0x3001 is
            // non-zero, but 0x1 & 0x3002 is zero, so collectionState is not re-read.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.isShowLoading
                    mMClassical100MusicViewModelIsShowLoading = mMClassical100MusicViewModel.isShowLoading();
                }
                // Moves observer slot 0 to the current LiveData, or to null when there is no
                // viewmodel, so updates from a replaced viewmodel's LiveData no longer reach this
                // binding.
                updateLiveDataRegistration(0, mMClassical100MusicViewModelIsShowLoading);
                // safeUnbox turns a null Boolean into false. A missing LiveData and an unset value
                // therefore both yield false.
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMClassical100MusicViewModelIsShowLoading != null ? mMClassical100MusicViewModelIsShowLoading.getValue() : null);
            }

            // Reads collectionState and picks the mboundView6 drawable from it. true selects
            // ic_collect_video_white2, while false or null selects ic_like_white2.
            if ((dirtyFlags & 0x3002L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.collectionState
                    mMClassical100MusicViewModelCollectionState = mMClassical100MusicViewModel.getCollectionState();
                }
                updateLiveDataRegistration(1, mMClassical100MusicViewModelCollectionState);
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMClassical100MusicViewModelCollectionState != null ? mMClassical100MusicViewModelCollectionState.getValue() : null);
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateGetValue) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read safeUnbox(mClassical100MusicViewModel.collectionState.getValue()) ? @drawable/ic_collect_video_white2 : @drawable/ic_like_white2
                drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateMboundView6AndroidDrawableIcCollectVideoWhite2MboundView6AndroidDrawableIcLikeWhite2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateGetValue ? R.drawable.ic_collect_video_white2 : R.drawable.ic_like_white2);
            }

            // The URL string stays null when uiImageUrl or the viewmodel is null, and that null is
            // what gets passed to the image loader.
            if ((dirtyFlags & 0x3004L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.uiImageUrl
                    mMClassical100MusicViewModelUiImageUrl = mMClassical100MusicViewModel.getUiImageUrl();
                }
                updateLiveDataRegistration(2, mMClassical100MusicViewModelUiImageUrl);
                if (mMClassical100MusicViewModelUiImageUrl != null) {
                    mMClassical100MusicViewModelUiImageUrlGetValue = mMClassical100MusicViewModelUiImageUrl.getValue();
                }
            }

            // The commands are not observed. They are read only when bit 12 or 13 is set, so
            // replacing a command on the viewmodel takes effect only after the viewmodel is set
            // again or invalidateAll runs.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    mMClassical100MusicViewModelBuyClick = mMClassical100MusicViewModel.getBuyClick();
                    mMClassical100MusicViewModelDataIsEmptyRefreshClick = mMClassical100MusicViewModel.getDataIsEmptyRefreshClick();
                    mMClassical100MusicViewModelAddCollectionClick = mMClassical100MusicViewModel.getAddCollectionClick();
                    mMClassical100MusicViewModelLookMoreClick = mMClassical100MusicViewModel.getLookMoreClick();
                    mMClassical100MusicViewModelFinishClick = mMClassical100MusicViewModel.getFinishClick();
                    mMClassical100MusicViewModelGotoMusicPlayClick = mMClassical100MusicViewModel.getGotoMusicPlayClick();
                    mMClassical100MusicViewModelShareClick = mMClassical100MusicViewModel.getShareClick();
                    mMClassical100MusicViewModelNextOnClick = mMClassical100MusicViewModel.getNextOnClick();
                    mMClassical100MusicViewModelDownloadClick = mMClassical100MusicViewModel.getDownloadClick();
                    mMClassical100MusicViewModelPlayOnClick = mMClassical100MusicViewModel.getPlayOnClick();
                }
            }

            // Reads dataIsEmpty into a plain boolean, where null becomes false, for the visibility
            // of mboundView19.
            if ((dirtyFlags & 0x3008L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.dataIsEmpty
                    mMClassical100MusicViewModelDataIsEmpty = mMClassical100MusicViewModel.getDataIsEmpty();
                }
                updateLiveDataRegistration(3, mMClassical100MusicViewModelDataIsEmpty);
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMClassical100MusicViewModelDataIsEmpty != null ? mMClassical100MusicViewModelDataIsEmpty.getValue() : null);
            }

            // Picks the mboundView16 icon from isPlaying. true selects ic_music_stop_white, while
            // false or null selects ic_music_play_white.
            if ((dirtyFlags & 0x3010L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.isPlaying
                    mMClassical100MusicViewModelIsPlaying = mMClassical100MusicViewModel.isPlaying();
                }
                updateLiveDataRegistration(4, mMClassical100MusicViewModelIsPlaying);
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMClassical100MusicViewModelIsPlaying != null ? mMClassical100MusicViewModelIsPlaying.getValue() : null);
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingGetValue) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read safeUnbox(mClassical100MusicViewModel.isPlaying.getValue()) ? @drawable/ic_music_stop_white : @drawable/ic_music_play_white
                drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingMboundView16AndroidDrawableIcMusicStopWhiteMboundView16AndroidDrawableIcMusicPlayWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView16.getContext(), androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingGetValue ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white);
            }

            // Reads uiTitle. Its string value stays null if the LiveData or viewmodel is missing.
            if ((dirtyFlags & 0x3020L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.uiTitle
                    mMClassical100MusicViewModelUiTitle = mMClassical100MusicViewModel.getUiTitle();
                }
                updateLiveDataRegistration(5, mMClassical100MusicViewModelUiTitle);
                if (mMClassical100MusicViewModelUiTitle != null) {
                    mMClassical100MusicViewModelUiTitleGetValue = mMClassical100MusicViewModelUiTitle.getValue();
                }
            }

            // The list and the item binding are read together under one mask. Only the list is
            // observed, so a new item binding is picked up only when bit 12 or 13 is set.
            if ((dirtyFlags & 0x3040L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.observableList
                    mMClassical100MusicViewModelObservableList = mMClassical100MusicViewModel.getObservableList();
                    // read mClassical100MusicViewModel.itemBinding_horizontal
                    mMClassical100MusicViewModelItemBindingHorizontal = mMClassical100MusicViewModel.getItemBindingHorizontal();
                }
                // Uses the Observable registration rather than the LiveData one, so mutations of
                // the list arrive in onFieldChange as slot 6.
                updateRegistration(6, mMClassical100MusicViewModelObservableList);
            }

            // A single unboxed netIsError value drives both the message and the drawable for
            // mboundView21. true selects ic_no_net_show and the first string, while false or null
            // selects ic_no_data_show and the second.
            if ((dirtyFlags & 0x3080L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.netIsError
                    mMClassical100MusicViewModelNetIsError = mMClassical100MusicViewModel.getNetIsError();
                }
                updateLiveDataRegistration(7, mMClassical100MusicViewModelNetIsError);
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMClassical100MusicViewModelNetIsError != null ? mMClassical100MusicViewModelNetIsError.getValue() : null);
                if ((dirtyFlags & 0x3080L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValue) {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    }
                }
                // Chooses between two fixed strings. A null or false netIsError always yields the
                // second one.
                androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValueMboundView21AndroidStringNoNetMboundView21AndroidStringNoAnyData = androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValue ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                // read safeUnbox(mClassical100MusicViewModel.netIsError.getValue()) ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorMboundView21AndroidDrawableIcNoNetShowMboundView21AndroidDrawableIcNoDataShow = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView21.getContext(), androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
            }

            // Reads uiDesc for tvBrief. The value stays null when the LiveData is missing.
            if ((dirtyFlags & 0x3100L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.uiDesc
                    mMClassical100MusicViewModelUiDesc = mMClassical100MusicViewModel.getUiDesc();
                }
                updateLiveDataRegistration(8, mMClassical100MusicViewModelUiDesc);
                if (mMClassical100MusicViewModelUiDesc != null) {
                    mMClassical100MusicViewModelUiDescGetValue = mMClassical100MusicViewModelUiDesc.getValue();
                }
            }

            // Reads musicName for mboundView14, and registers it in slot 9.
            if ((dirtyFlags & 0x3200L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.musicName
                    mMClassical100MusicViewModelMusicName = mMClassical100MusicViewModel.getMusicName();
                }
                updateLiveDataRegistration(9, mMClassical100MusicViewModelMusicName);
                if (mMClassical100MusicViewModelMusicName != null) {
                    mMClassical100MusicViewModelMusicNameGetValue = mMClassical100MusicViewModelMusicName.getValue();
                }
            }

            // Reads price for mboundView3, and registers it in slot 10.
            if ((dirtyFlags & 0x3400L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.price
                    mMClassical100MusicViewModelPrice = mMClassical100MusicViewModel.getPrice();
                }
                updateLiveDataRegistration(10, mMClassical100MusicViewModelPrice);
                if (mMClassical100MusicViewModelPrice != null) {
                    mMClassical100MusicViewModelPriceGetValue = mMClassical100MusicViewModelPrice.getValue();
                }
            }

            // Reads composerName for mboundView15, and registers it in slot 11.
            if ((dirtyFlags & 0x3800L) != 0) {
                if (mMClassical100MusicViewModel != null) {
                    // read mClassical100MusicViewModel.composerName
                    mMClassical100MusicViewModelComposerName = mMClassical100MusicViewModel.getComposerName();
                }
                updateLiveDataRegistration(11, mMClassical100MusicViewModelComposerName);
                if (mMClassical100MusicViewModelComposerName != null) {
                    mMClassical100MusicViewModelComposerNameGetValue = mMClassical100MusicViewModelComposerName.getValue();
                }
            }
        }

        // Click commands are wired only on bit 12 or 13. Several views share one command: imgBack
        // and mboundView20 both get finish, mboundView11 and mboundView5 both get share, and
        // mboundView8 and mboundView9 both get look-more.
        if ((dirtyFlags & 0x3000L) != 0) {
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.imgBack, mMClassical100MusicViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.lyPlay, mMClassical100MusicViewModelGotoMusicPlayClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, mMClassical100MusicViewModelShareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView16, mMClassical100MusicViewModelPlayOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView17, mMClassical100MusicViewModelNextOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView19, mMClassical100MusicViewModelDataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView20, mMClassical100MusicViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMClassical100MusicViewModelBuyClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView5, mMClassical100MusicViewModelShareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mMClassical100MusicViewModelAddCollectionClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView7, mMClassical100MusicViewModelDownloadClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, mMClassical100MusicViewModelLookMoreClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView9, mMClassical100MusicViewModelLookMoreClick, false);
        }

        if ((dirtyFlags & 0x3004L) != 0) {
            // Passes the current URL to ImageViewAdapter.setImageUri, with ic_defult_img169 given
            // in both of its drawable-resource positions.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMClassical100MusicViewModelUiImageUrlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, false, 5f, false, false, 0, 0, false, false, false, false);
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            // Passes the unboxed dataIsEmpty value to ViewAdapter.isVisible for the empty-state
            // container.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView19, androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelDataIsEmptyGetValue);
        }

        if ((dirtyFlags & 0x3001L) != 0) {
            // Passes the unboxed isShowLoading value to ViewAdapter.isVisible for lyLoading.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.lyLoading, androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsShowLoadingGetValue);
        }

        if ((dirtyFlags & 0x3010L) != 0) {
            // Sets the play or stop drawable chosen during the read phase.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView16, drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelIsPlayingMboundView16AndroidDrawableIcMusicStopWhiteMboundView16AndroidDrawableIcMusicPlayWhite);
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            // Sets the drawable chosen from collectionState as the left compound drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView6, drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelCollectionStateMboundView6AndroidDrawableIcCollectVideoWhite2MboundView6AndroidDrawableIcLikeWhite2);
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            // Sets the drawable chosen from netIsError on top of the message text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView21, drawableAndroidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorMboundView21AndroidDrawableIcNoNetShowMboundView21AndroidDrawableIcNoDataShow);
        }

        if ((dirtyFlags & 0x3400L) != 0) {
            // Shows the price value, or null when it is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMClassical100MusicViewModelPriceGetValue);
        }

        if ((dirtyFlags & 0x3800L) != 0) {
            // Shows the composer name on mboundView15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, mMClassical100MusicViewModelComposerNameGetValue);
        }

        if ((dirtyFlags & 0x3080L) != 0) {
            // Shows the message picked alongside the drawable above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, androidxDatabindingViewDataBindingSafeUnboxMClassical100MusicViewModelNetIsErrorGetValueMboundView21AndroidStringNoNetMboundView21AndroidStringNoAnyData);
        }

        if ((dirtyFlags & 0x3200L) != 0) {
            // Shows the music name on mboundView14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mMClassical100MusicViewModelMusicNameGetValue);
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            // Hands the item binding and observable list to
            // BindingRecyclerViewAdapters.setAdapter, with null for the adapter, item ids, view
            // holder factory and diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvMusicList, mMClassical100MusicViewModelItemBindingHorizontal, mMClassical100MusicViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }

        if ((dirtyFlags & 0x3020L) != 0) {
            // Shows the title value on tvAudioTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioTitle, mMClassical100MusicViewModelUiTitleGetValue);
        }

        if ((dirtyFlags & 0x3100L) != 0) {
            // Shows the description value on tvBrief.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, mMClassical100MusicViewModelUiDescGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mClassical100MusicViewModel.isShowLoading
        flag 1 (0x2L): mClassical100MusicViewModel.collectionState
        flag 2 (0x4L): mClassical100MusicViewModel.uiImageUrl
        flag 3 (0x8L): mClassical100MusicViewModel.dataIsEmpty
        flag 4 (0x10L): mClassical100MusicViewModel.isPlaying
        flag 5 (0x20L): mClassical100MusicViewModel.uiTitle
        flag 6 (0x40L): mClassical100MusicViewModel.observableList
        flag 7 (0x80L): mClassical100MusicViewModel.netIsError
        flag 8 (0x100L): mClassical100MusicViewModel.uiDesc
        flag 9 (0x200L): mClassical100MusicViewModel.musicName
        flag 10 (0x400L): mClassical100MusicViewModel.price
        flag 11 (0x800L): mClassical100MusicViewModel.composerName
        flag 12 (0x1000L): mClassical100MusicViewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
