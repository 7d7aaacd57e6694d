/*
 * Binds a detail screen's views to a view model whose state is held in twelve MutableLiveData
 * fields and a set of click commands. Setting the view model, or a change in one of those LiveData
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, re-reads only the fields they name and updates only the views that depend on them.
 * Bits 0x1 to 0x800 stand for the LiveData fields with local ids 0 to 11, 0x1000 for the view
 * model and 0x2000 for a full refresh, so each update mask joins one field bit with 0x3000. Each
 * read re-registers that field's LiveData under its local id, and this registration is how later
 * changes reach onFieldChange.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;

/**
 * Keeps direct references only to views that carry expressions but have no layout id; the
 * superclass holds the views that have ids. The current view model is kept in
 * mMDigitalRecordDetailViewModel, which is declared in the superclass and read once at the start
 * of each update pass.
 */
public class ActivityDigitalRecordDetailBindingImpl extends ActivityDigitalRecordDetailBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that need a reference but carry no expressions to their slots
     * in the bindings array. Slots 20 to 28 follow the twenty expression-bearing views in slots 0
     * to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with R.id.cl_header lands in bindings[20], which the private
        // constructor passes on to the superclass.
        sViewsWithIds.put(R.id.cl_header, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.ly_action, 22);
        sViewsWithIds.put(R.id.magic_indicator, 23);
        sViewsWithIds.put(R.id.view_pager, 24);
        sViewsWithIds.put(R.id.ly_play, 25);
        sViewsWithIds.put(R.id.bottomVip, 26);
        sViewsWithIds.put(R.id.cl_empty_header, 27);
        sViewsWithIds.put(R.id.tv_title_empty, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN is the view found in bindings[N]; the number is its slot in that array, not
     * a layout id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * The empty-state container: its visibility follows the data-is-empty flag, and a click on it
     * runs the refresh command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * mboundView2 and mboundView18 are both wired to the finish command, so a click on either one
     * reaches the same view-model handler.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView8 shows the collect state as a left drawable and runs the add-collection command
     * when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the root view tree into a 29-slot array, indices 0 to 28, where 28 is the
     * highest slot in sViewsWithIds. The private constructor then takes each view from its slot.
     */
    public ActivityDigitalRecordDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on every slot number matching the position mapBindings gave that
     * view; a mismatch fails with a ClassCastException.
     */
    private ActivityDigitalRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching local ids 0 to 11 in
        // onFieldChange. The views that follow fill the superclass fields in the order that
        // constructor declares; besides the id-bearing slots they include tagged slots 1, 4, 5, 6,
        // 7 and 16.
        super(bindingComponent, root, 12
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[24]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so once the
        // binding is built the view's tag is free again.
        this.ivBlurimg.setTag(null);
        this.ivHeadImg.setTag(null);
        this.lyLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvAudioTitle.setTag(null);
        this.tvPrice.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get values even before
        // a view model is set. With no view model, every text is null and every flag is false.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2000 instead of adding to them; every update mask includes
     * 0x2000, so one bit is enough to re-read all fields. mDirtyFlags starts as all ones, so
     * hasPendingBindings is already true before the constructor calls this.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules a pass instead of calling executeBindings directly, so several
        // changes made in a row share one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears the bits, so the result is
     * false after a pass until the next change.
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
     * Only id 27 is accepted. Any other id returns false, which tells the caller the variable is
     * not part of this layout. A value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: variable id of mDigitalRecordDetailViewModel
        if (27 == variableId) {
            setMDigitalRecordDetailViewModel((DigitalRecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDigitalRecordDetailViewModel(@Nullable DigitalRecordDetailViewModel MDigitalRecordDetailViewModel) {
        // The field is written before the dirty bit is set, so the pass requested below sees the
        // new view model.
        this.mMDigitalRecordDetailViewModel = MDigitalRecordDetailViewModel;
        synchronized(this) {
            // 0x1000 is part of every update mask, so replacing the view model refreshes every
            // view. It also re-registers each LiveData observer on the new model's fields.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 27 changed, then schedules the pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Runs when a registered LiveData emits. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings, so case N must handle the field registered
     * under N. Returning true asks for a rebind; an unknown id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMDigitalRecordDetailViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMDigitalRecordDetailViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMDigitalRecordDetailViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMDigitalRecordDetailViewModelComposerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMDigitalRecordDetailViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMDigitalRecordDetailViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMDigitalRecordDetailViewModelMusicSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMDigitalRecordDetailViewModelIsCollect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMDigitalRecordDetailViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMDigitalRecordDetailViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeMDigitalRecordDetailViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMDigitalRecordDetailViewModelImgMusicurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the bit 1 << localFieldId, here 0x1 for id 0. It counts only fieldId 0, a
     * change of the whole value, and ignores any other fieldId.
     */
    private boolean onChangeMDigitalRecordDetailViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDigitalRecordDetailViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, whose mask 0x3004 selects the play-icon read block and the drawable update.
     */
    private boolean onChangeMDigitalRecordDetailViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDigitalRecordDetailViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelComposerName(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelComposerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelImgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelMusicSize(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelMusicSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelIsCollect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDigitalRecordDetailViewModelIsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100, which the loading-visibility blocks read through the mask 0x3100.
     */
    private boolean onChangeMDigitalRecordDetailViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDigitalRecordDetailViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MDigitalRecordDetailViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordDetailViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, the highest field bit; the next bit, 0x1000, belongs to the view model.
     */
    private boolean onChangeMDigitalRecordDetailViewModelImgMusicurl(androidx.lifecycle.MutableLiveData<java.lang.String> MDigitalRecordDetailViewModelImgMusicurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. It copies and clears the dirty bits under the lock, reads the
     * view-model values those bits name, then applies them to the views. A bit set by another
     * thread during the pass goes into the cleared field and causes a further pass, so that change
     * is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMDigitalRecordDetailViewModelTitleGetValue = null;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelAddCollectionClick = null;
        android.graphics.drawable.Drawable mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Drawable1Drawable0 = null;
        java.lang.String mMDigitalRecordDetailViewModelComposerNameGetValue = null;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelGotoMusicPlayClick = null;
        java.lang.String mMDigitalRecordDetailViewModelMusicNameGetValue = null;
        java.lang.String mMDigitalRecordDetailViewModelImgurlGetValue = null;
        java.lang.String mMDigitalRecordDetailViewModelMusicSizeGetValue = null;
        android.graphics.drawable.Drawable mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2Drawable2Drawable0 = null;
        boolean mMDigitalRecordDetailViewModelDataIsEmpty = false;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelPlayOnClick = null;
        boolean mMDigitalRecordDetailViewModelIsShowLoading = false;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelDataIsEmptyRefreshClick = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // the setter runs at the same time.
        com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailViewModel mMDigitalRecordDetailViewModel = this.mMDigitalRecordDetailViewModel;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelFinishClick = null;
        java.lang.String mMDigitalRecordDetailViewModelPriceGetValue = null;
        android.graphics.drawable.Drawable mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3Drawable3Drawable0 = null;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelNextOnClick = null;
        java.lang.String mMDigitalRecordDetailViewModelImgMusicurlGetValue = null;
        java.lang.String mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean4StringNoNetShowString3nodata = null;
        BindingCommand<java.lang.Boolean> mMDigitalRecordDetailViewModelShareClick = null;

        // 0x3fff covers all fourteen bits that the handlers and setters set. If none are set,
        // every read is skipped, and the apply blocks below test the same masks and stay idle.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each read block runs when its field bit, the view-model bit or the full-refresh bit
            // is set. For example, a title change alone gives 0x2; 0x2 & 0x3002 is nonzero, so
            // only the title read and the title setter run.
            if ((dirtyFlags & 0x3001L) != 0) {
                    // read mDigitalRecordDetailViewModel.getDataIsEmpty().getValue()
                    java.lang.Boolean mMDigitalRecordDetailViewModelDataIsEmptyGetValue1 = null;
                    // read mDigitalRecordDetailViewModel.getDataIsEmpty()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMDigitalRecordDetailViewModelDataIsEmpty1 = null;


                    // With a null view model the LiveData stays null. The registration below then
                    // drops any earlier observer, and the value read stays null.
                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelDataIsEmpty1 = mMDigitalRecordDetailViewModel.getDataIsEmpty();
                    }

                    // Registering here makes the binding follow whichever LiveData the current
                    // view model returns. Passing null drops the old registration, so the previous
                    // model's field no longer triggers rebinds.
                    updateLiveDataRegistration(0, mMDigitalRecordDetailViewModelDataIsEmpty1);


                    if (mMDigitalRecordDetailViewModelDataIsEmpty1 != null) {
                        mMDigitalRecordDetailViewModelDataIsEmptyGetValue1 = mMDigitalRecordDetailViewModelDataIsEmpty1.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. That happens with no view model,
                    // a null LiveData or an unset value, and in each case the empty-state view
                    // gets false.
                    mMDigitalRecordDetailViewModelDataIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mMDigitalRecordDetailViewModelDataIsEmptyGetValue1);
            }
            // Strings are not unboxed, so a missing title reaches setText as null.
            if ((dirtyFlags & 0x3002L) != 0) {

                    // read mDigitalRecordDetailViewModel.getTitle()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelTitle = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelTitle = mMDigitalRecordDetailViewModel.getTitle();
                    }

                    updateLiveDataRegistration(1, mMDigitalRecordDetailViewModelTitle);


                    if (mMDigitalRecordDetailViewModelTitle != null) {
                        mMDigitalRecordDetailViewModelTitleGetValue = mMDigitalRecordDetailViewModelTitle.getValue();
                    }
            }
            // The click commands come from plain getters, not LiveData, so nothing is registered
            // for them. They are re-read only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {

                    // With no view model every command stays null and is passed as null to the
                    // click adapters.
                    if (mMDigitalRecordDetailViewModel != null) {
                        // read mDigitalRecordDetailViewModel.getPlayOnClick()
                        mMDigitalRecordDetailViewModelPlayOnClick = mMDigitalRecordDetailViewModel.getPlayOnClick();
                        // read mDigitalRecordDetailViewModel.getAddCollectionClick()
                        mMDigitalRecordDetailViewModelAddCollectionClick = mMDigitalRecordDetailViewModel.getAddCollectionClick();
                        // read mDigitalRecordDetailViewModel.getGotoMusicPlayClick()
                        mMDigitalRecordDetailViewModelGotoMusicPlayClick = mMDigitalRecordDetailViewModel.getGotoMusicPlayClick();
                        // read mDigitalRecordDetailViewModel.getDataIsEmptyRefreshClick()
                        mMDigitalRecordDetailViewModelDataIsEmptyRefreshClick = mMDigitalRecordDetailViewModel.getDataIsEmptyRefreshClick();
                        // read mDigitalRecordDetailViewModel.getFinishClick()
                        mMDigitalRecordDetailViewModelFinishClick = mMDigitalRecordDetailViewModel.getFinishClick();
                        // read mDigitalRecordDetailViewModel.getNextOnClick()
                        mMDigitalRecordDetailViewModelNextOnClick = mMDigitalRecordDetailViewModel.getNextOnClick();
                        // read mDigitalRecordDetailViewModel.getShareClick()
                        mMDigitalRecordDetailViewModelShareClick = mMDigitalRecordDetailViewModel.getShareClick();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    // read mDigitalRecordDetailViewModel.isPlaying()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMDigitalRecordDetailViewModelIsPlaying = null;
                    // read mDigitalRecordDetailViewModel.isPlaying().getValue()
                    java.lang.Boolean mMDigitalRecordDetailViewModelIsPlayingGetValue = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isPlaying().getValue())
                    boolean mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1 = false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isPlaying().getValue()) ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white
                    int mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Boolean1 = 0;


                    if (mMDigitalRecordDetailViewModel != null) {
                        // read mDigitalRecordDetailViewModel.isPlaying()
                        mMDigitalRecordDetailViewModelIsPlaying = mMDigitalRecordDetailViewModel.isPlaying();
                    }

                    // Registered under id 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, mMDigitalRecordDetailViewModelIsPlaying);


                    if (mMDigitalRecordDetailViewModelIsPlaying != null) {
                        mMDigitalRecordDetailViewModelIsPlayingGetValue = mMDigitalRecordDetailViewModelIsPlaying.getValue();
                    }


                    // A null or unset playing value unboxes to false, which selects the play icon.
                    mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(mMDigitalRecordDetailViewModelIsPlayingGetValue);
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isPlaying().getValue()) ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white
                    mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Boolean1 = ((mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1) ? (R.drawable.ic_music_stop_white) : (R.drawable.ic_music_play_white));

                    // The drawable is resolved with the play button's own context. true gives
                    // ic_music_stop_white, and false gives ic_music_play_white.
                    mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Drawable1Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Boolean1);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    // read mDigitalRecordDetailViewModel.getComposerName()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelComposerName = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelComposerName = mMDigitalRecordDetailViewModel.getComposerName();
                    }

                    updateLiveDataRegistration(3, mMDigitalRecordDetailViewModelComposerName);


                    if (mMDigitalRecordDetailViewModelComposerName != null) {
                        mMDigitalRecordDetailViewModelComposerNameGetValue = mMDigitalRecordDetailViewModelComposerName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    // read mDigitalRecordDetailViewModel.getMusicName()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelMusicName = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelMusicName = mMDigitalRecordDetailViewModel.getMusicName();
                    }

                    updateLiveDataRegistration(4, mMDigitalRecordDetailViewModelMusicName);


                    if (mMDigitalRecordDetailViewModelMusicName != null) {
                        mMDigitalRecordDetailViewModelMusicNameGetValue = mMDigitalRecordDetailViewModelMusicName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    // read mDigitalRecordDetailViewModel.getImgurl()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelImgurl = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelImgurl = mMDigitalRecordDetailViewModel.getImgurl();
                    }

                    updateLiveDataRegistration(5, mMDigitalRecordDetailViewModelImgurl);


                    if (mMDigitalRecordDetailViewModelImgurl != null) {
                        mMDigitalRecordDetailViewModelImgurlGetValue = mMDigitalRecordDetailViewModelImgurl.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    // read mDigitalRecordDetailViewModel.getMusicSize()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelMusicSize = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelMusicSize = mMDigitalRecordDetailViewModel.getMusicSize();
                    }

                    updateLiveDataRegistration(6, mMDigitalRecordDetailViewModelMusicSize);


                    if (mMDigitalRecordDetailViewModelMusicSize != null) {
                        mMDigitalRecordDetailViewModelMusicSizeGetValue = mMDigitalRecordDetailViewModelMusicSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    // read mDigitalRecordDetailViewModel.isCollect()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMDigitalRecordDetailViewModelIsCollect = null;
                    // read mDigitalRecordDetailViewModel.isCollect().getValue()
                    java.lang.Boolean mMDigitalRecordDetailViewModelIsCollectGetValue = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isCollect().getValue())
                    boolean mMDigitalRecordDetailViewModelIsCollectGetValueBoolean1 = false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isCollect().getValue()) ? R.drawable.ic_collect_video_white : R.drawable.ic_like_white
                    int mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2 = 0;


                    if (mMDigitalRecordDetailViewModel != null) {
                        // read mDigitalRecordDetailViewModel.isCollect()
                        mMDigitalRecordDetailViewModelIsCollect = mMDigitalRecordDetailViewModel.isCollect();
                    }

                    updateLiveDataRegistration(7, mMDigitalRecordDetailViewModelIsCollect);


                    if (mMDigitalRecordDetailViewModelIsCollect != null) {
                        mMDigitalRecordDetailViewModelIsCollectGetValue = mMDigitalRecordDetailViewModelIsCollect.getValue();
                    }


                    mMDigitalRecordDetailViewModelIsCollectGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(mMDigitalRecordDetailViewModelIsCollectGetValue);
                if ((dirtyFlags & 0x3080L) != 0) {
                    if (mMDigitalRecordDetailViewModelIsCollectGetValueBoolean1) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.isCollect().getValue()) ? R.drawable.ic_collect_video_white : R.drawable.ic_like_white
                    mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2 = ((mMDigitalRecordDetailViewModelIsCollectGetValueBoolean1) ? (R.drawable.ic_collect_video_white) : (R.drawable.ic_like_white));

                    // true gives ic_collect_video_white and false gives ic_like_white. The chosen
                    // drawable is set later as the left drawable of the collect view.
                    mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2Drawable2Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2);
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    // read mDigitalRecordDetailViewModel.isShowLoading()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMDigitalRecordDetailViewModelIsShowLoading1 = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelIsShowLoading1 = mMDigitalRecordDetailViewModel.isShowLoading();
                    }

                    // Id 8, matching the loading handler that sets 0x100.
                    updateLiveDataRegistration(8, mMDigitalRecordDetailViewModelIsShowLoading1);


                    java.lang.Boolean mMDigitalRecordDetailViewModelIsShowLoadingGetValue = null;

                    if (mMDigitalRecordDetailViewModelIsShowLoading1 != null) {
                        mMDigitalRecordDetailViewModelIsShowLoadingGetValue = mMDigitalRecordDetailViewModelIsShowLoading1.getValue();
                    }


                    // False when the value is unset or there is no view model, so the loading
                    // layout's visibility receives false in those cases.
                    mMDigitalRecordDetailViewModelIsShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(mMDigitalRecordDetailViewModelIsShowLoadingGetValue);
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    // read mDigitalRecordDetailViewModel.getNetIsError()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMDigitalRecordDetailViewModelNetIsError = null;
                    // read mDigitalRecordDetailViewModel.getNetIsError().getValue()
                    java.lang.Boolean mMDigitalRecordDetailViewModelNetIsErrorGetValue = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.getNetIsError().getValue())
                    boolean mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3 = false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.getNetIsError().getValue()) ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show
                    int mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3NoNetShowNoDataShow = 0;


                    if (mMDigitalRecordDetailViewModel != null) {
                        // read mDigitalRecordDetailViewModel.getNetIsError()
                        mMDigitalRecordDetailViewModelNetIsError = mMDigitalRecordDetailViewModel.getNetIsError();
                    }

                    // Id 9, matching the network-error handler that sets 0x200.
                    updateLiveDataRegistration(9, mMDigitalRecordDetailViewModelNetIsError);


                    if (mMDigitalRecordDetailViewModelNetIsError != null) {
                        mMDigitalRecordDetailViewModelNetIsErrorGetValue = mMDigitalRecordDetailViewModelNetIsError.getValue();
                    }


                    // One unboxed flag drives both the empty-state icon and its message. true
                    // picks the no-net drawable and the first text; false, including an unset
                    // value, picks the no-data drawable and the second text.
                    mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3 = androidx.databinding.ViewDataBinding.safeUnbox(mMDigitalRecordDetailViewModelNetIsErrorGetValue);
                if ((dirtyFlags & 0x3200L) != 0) {
                    if (mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3) {
                            dirtyFlags |= 0x8000L;

                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;

                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.getNetIsError().getValue()) ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show
                    mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3NoNetShowNoDataShow = ((mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3) ? (R.drawable.ic_no_net_show) : (R.drawable.ic_no_data_show));

                    // The drawable and the message are chosen from the same boolean, so the icon
                    // always matches the text.
                    mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3Drawable3Drawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView19.getContext(), mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3NoNetShowNoDataShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mDigitalRecordDetailViewModel.getNetIsError().getValue()) ? "暂无网络哦～" : "暂无任何数据哦～"
                    mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean4StringNoNetShowString3nodata = ((mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3) ? ("暂无网络哦～") : ("暂无任何数据哦～"));
            }
            // The price arrives as a String and is shown as it is, with null passed through to
            // setText.
            if ((dirtyFlags & 0x3400L) != 0) {

                    // read mDigitalRecordDetailViewModel.getPrice()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelPrice1 = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelPrice1 = mMDigitalRecordDetailViewModel.getPrice();
                    }

                    updateLiveDataRegistration(10, mMDigitalRecordDetailViewModelPrice1);


                    if (mMDigitalRecordDetailViewModelPrice1 != null) {
                        mMDigitalRecordDetailViewModelPriceGetValue = mMDigitalRecordDetailViewModelPrice1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    // read mDigitalRecordDetailViewModel.getImgMusicurl()
                    androidx.lifecycle.MutableLiveData<java.lang.String> mMDigitalRecordDetailViewModelImgMusicurl = null;


                    if (mMDigitalRecordDetailViewModel != null) {
                        mMDigitalRecordDetailViewModelImgMusicurl = mMDigitalRecordDetailViewModel.getImgMusicurl();
                    }

                    // Id 11, matching the handler that sets 0x800.
                    updateLiveDataRegistration(11, mMDigitalRecordDetailViewModelImgMusicurl);


                    if (mMDigitalRecordDetailViewModelImgMusicurl != null) {
                        mMDigitalRecordDetailViewModelImgMusicurlGetValue = mMDigitalRecordDetailViewModelImgMusicurl.getValue();
                    }
            }
        }

        // From here on, values are applied to views. Each block tests the same mask as its read
        // block, so a view is touched only when its input was re-read in this pass.
        if ((dirtyFlags & 0x3020L) != 0) {

            // The same image URL feeds both the background image and the head image. The two calls
            // use different placeholder resources and different display options.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivBlurimg, mMDigitalRecordDetailViewModelImgurlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 30.0f, true, false, 25, 3, true, true, false, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMDigitalRecordDetailViewModelImgurlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 5.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // isVisible receives the unboxed loading flag, which is false when no value is set.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.lyLoading, mMDigitalRecordDetailViewModelIsShowLoading);
        }
        // The commands are attached under the same 0x3000 mask as their read, so a new view model
        // re-wires all nine click targets together.
        if ((dirtyFlags & 0x3000L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView10, mMDigitalRecordDetailViewModelGotoMusicPlayClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView14, mMDigitalRecordDetailViewModelPlayOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView15, mMDigitalRecordDetailViewModelNextOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView17, mMDigitalRecordDetailViewModelDataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView18, mMDigitalRecordDetailViewModelFinishClick, false);
            // mboundView2 and mboundView18 share the finish command, and mboundView3 and
            // mboundView9 share the share command, so each pair triggers the same handler.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mMDigitalRecordDetailViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMDigitalRecordDetailViewModelShareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, mMDigitalRecordDetailViewModelAddCollectionClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView9, mMDigitalRecordDetailViewModelShareClick, false);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // The record image comes from its own URL field, id 11, separate from the URL used for
            // the header images.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView11, mMDigitalRecordDetailViewModelImgMusicurlGetValue, (java.lang.String) null, R.mipmap.ic_defult_heijiao_img, R.mipmap.ic_defult_heijiao_img, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mMDigitalRecordDetailViewModelMusicNameGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mMDigitalRecordDetailViewModelComposerNameGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mMDigitalRecordDetailViewModelIsPlayingGetValueBoolean1Drawable1Drawable0);
        }
        // The empty-state container shows or hides with the data-is-empty flag, while its icon and
        // message below follow the network-error flag.
        if ((dirtyFlags & 0x3001L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView17, mMDigitalRecordDetailViewModelDataIsEmpty);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The icon is placed above the text. Both the icon and the text come from the same
            // network-error choice made during the read.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView19, mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean3Drawable3Drawable0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mMDigitalRecordDetailViewModelNetIsErrorGetValueBoolean4StringNoNetShowString3nodata);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The collect state appears only as the icon on mboundView8; that view's text is not
            // bound here.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView8, mMDigitalRecordDetailViewModelIsCollectGetValueBoolean2Drawable2Drawable0);
        }
        // tvAudioNums shows the value of the MusicSize field.
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioNums, mMDigitalRecordDetailViewModelMusicSizeGetValue);
        }
        // The title field feeds tvAudioTitle; the tv_title view from the id map receives no value
        // here.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioTitle, mMDigitalRecordDetailViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mMDigitalRecordDetailViewModelPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
