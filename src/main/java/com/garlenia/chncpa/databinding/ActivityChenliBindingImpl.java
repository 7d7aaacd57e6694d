/*
 * Connects the views of one inflated layout to a ChenliViewModel. It locates 33 views in the
 * layout, then copies thirteen LiveData values and eight click commands from the view model onto
 * those views. Changes arrive in two ways: setMChenliViewModel marks the view-model bit, and
 * onFieldChange marks one bit per observed LiveData. Both lead to requestRebind. executeBindings
 * later takes and clears the shared mDirtyFlags bit set under the object's lock and refreshes only
 * the views whose bits are set. The constructor ends with invalidateAll, so the first pass reads
 * every value.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Holds the views the base class has no fields for, plus the dirty-bit bookkeeping. In
 * mDirtyFlags, bits 0x1 through 0x1000 stand for local field ids 0 to 12, in the order
 * onFieldChange lists them. 0x2000 marks a new view model and 0x4000 marks a full invalidation.
 * Each value block in executeBindings tests its own LiveData bit together with 0x6000, so a new
 * view model or invalidateAll refreshes every view.
 */
public class ActivityChenliBindingImpl extends ActivityChenliBinding {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by a
     * binding tag. The slots used here are 21 to 32, above the tagged views, which occupy slots 0
     * to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example, toolbar
        // is stored at 26 and the constructor casts bindings[26] to Toolbar, so changing one side
        // alone breaks the cast or swaps views.
        sViewsWithIds.put(R.id.mConstraintLayout, 21);
        sViewsWithIds.put(R.id.cl_header_top, 22);
        sViewsWithIds.put(R.id.sl_img, 23);
        sViewsWithIds.put(R.id.ly_action, 24);
        sViewsWithIds.put(R.id.magic_indicator, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.cl_header, 27);
        sViewsWithIds.put(R.id.tv_title, 28);
        sViewsWithIds.put(R.id.view_pager, 29);
        sViewsWithIds.put(R.id.bottomVip, 30);
        sViewsWithIds.put(R.id.cl_empty_header, 31);
        sViewsWithIds.put(R.id.tv_title_empty, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views that receive bound values or click commands but have no field in the base class. Each
     * is taken from a fixed slot of the bindings array and assigned once in the constructor.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry point. mapBindings walks the view tree under root and fills a 33-element array,
     * placing each tagged or id-listed view at its slot. 33 is one more than the highest slot, 32.
     * The private constructor then unpacks that array.
     */
    public ActivityChenliBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array, clears tags, and starts the first binding pass. Every cast
     * assumes the layout puts a view of that exact type at that slot. If a layout edit moves or
     * retypes a view, it fails here with a ClassCastException rather than later.
     */
    private ActivityChenliBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData slots this binding can observe. It matches local field ids
        // 0 to 12, used by updateLiveDataRegistration in executeBindings and by the switch in
        // onFieldChange.
        super(bindingComponent, root, 13
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[25]
            , (com.km.kmbaselib.widget.ScaleLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            );
        // The tags served only to let mapBindings locate these views, so each one is cleared once
        // its view has been stored.
        this.imgBack.setTag(null);
        this.ivBackground.setTag(null);
        this.ivHeadImg.setTag(null);
        this.lyLoading.setTag(null);
        this.lyPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAudioDesc.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvAudioTitle.setTag(null);
        this.tvPrice.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4000 and schedules the first executeBindings.
        // That pass reads every value, because every block's mask includes 0x4000.
        invalidateAll();
    }

    /**
     * Marks everything stale. Assigning rather than OR-ing discards any pending per-field bits.
     * This loses nothing, because 0x4000 alone makes every block in executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Called outside the lock because it only schedules a pass; executeBindings takes the lock
        // itself when it reads and clears the flags.
        requestRebind();
    }

    /**
     * Returns true while any bit, per-field or global, is still waiting for executeBindings to
     * consume it. Only after a pass zeroes the mask, with no new change since, does it return
     * false.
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
     * Accepts only variable id 19, the id this binding uses for its view model. Any other id is
     * left unset and reported with false, so a caller can tell the variable does not belong to
     * this layout. A value of the wrong type for id 19 fails with a ClassCastException in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setMChenliViewModel((com.garlenia.chncpa.ui.main.viewmodel.ChenliViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x2000. The next pass then re-reads every LiveData
     * and command from it and re-registers each slot, which drops the observers left on the
     * previous model's LiveData. A null model is accepted. The pass then gives the text views null
     * text, passes false to the visibility adapter, and binds null commands.
     */
    @Override
    public void setMChenliViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.ChenliViewModel MChenliViewModel) {
        this.mMChenliViewModel = MChenliViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells property listeners on this binding that variable 19 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot the LiveData was
     * registered under in executeBindings; for example, slot 9 is the price LiveData. A true
     * result makes the base class schedule a rebind, while an unknown slot returns false and
     * nothing is refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMChenliViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeMChenliViewModelMusicSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMChenliViewModelComposerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMChenliViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMChenliViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMChenliViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMChenliViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMChenliViewModelCollectionState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMChenliViewModelPurchasedState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMChenliViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMChenliViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMChenliViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMChenliViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper below follows one pattern. fieldId 0 means the LiveData's value as a whole
     * changed, so the matching bit is set under the lock and true is returned. Any other fieldId
     * is ignored. The bits run from 0x1 for desc to 0x1000 for isShowLoading, one power of two per
     * slot, so changes to different LiveData never share a bit.
     */
    private boolean onChangeMChenliViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> MChenliViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelMusicSize(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelMusicSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelComposerName(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelComposerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelImgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelCollectionState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelCollectionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelPurchasedState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelPurchasedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a price change sets 0x200 here. In the next executeBindings, 0x200 passes the
     * 0x7fff test, but only the blocks masked with 0x6200 run. They re-read price and set tvPrice,
     * while the other twelve LiveData views are left untouched.
     */
    private boolean onChangeMChenliViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MChenliViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChenliViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MChenliViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes the views whose dirty bits are set. The flags are copied and zeroed under the
     * lock, so a LiveData change arriving during the pass sets a fresh bit and causes another pass
     * instead of being lost. Every local starts as null or false. Those defaults are what the
     * views receive when the view model or a LiveData is null, or when a block is skipped and its
     * setter is skipped with it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence desc = null;
        // Read once into a local so the whole pass works against a single view model, even if
        // setMChenliViewModel replaces the field while the pass runs.
        com.garlenia.chncpa.ui.main.viewmodel.ChenliViewModel mChenliViewModel = mMChenliViewModel;
        boolean isShowLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsEmpty = null;
        java.lang.Boolean mChenliViewModelIsPlayingValue = null;
        android.graphics.drawable.Drawable playIconDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> shareClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> finishClick = null;
        java.lang.String price = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> musicSize1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> gotoMusicPlayClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> playOnClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> imgurl1 = null;
        java.lang.String composerName1 = null;
        android.graphics.drawable.Drawable emptyDrawable = null;
        android.graphics.drawable.Drawable collectDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> dataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> addCollectionClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> collectionState = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> nextOnClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isPlaying = null;
        java.lang.Boolean mChenliViewModelPurchasedStateValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> title1 = null;
        java.lang.String musicName = null;
        java.lang.String musicSize2 = null;
        java.lang.String imgurl = null;
        java.lang.Boolean mChenliViewModelNetIsErrorValue = null;
        java.lang.String emptyText = null;
        java.lang.Boolean mChenliViewModelDataIsEmptyValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> composerName2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> musicName1 = null;
        java.lang.String purchaseText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> purchasedState = null;
        java.lang.Boolean mChenliViewModelCollectionStateValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> buyClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> price1 = null;
        boolean netIsErrorValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> showLoading = null;
        java.lang.String title = null;
        java.lang.Boolean isShowLoadingValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> netIsError = null;
        boolean purchased = false;
        boolean playing = false;
        boolean collectionIsCollect = false;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> desc2 = null;
        boolean isDataEmpty = false;

        // 0x7fff covers the thirteen field bits plus 0x2000 and 0x4000. When none of them is set,
        // no value is read, and the setter blocks below also skip, because each of their masks
        // lies inside 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read block repeats one order: fetch the LiveData from the model, register it
            // under its slot so later changes reach onFieldChange, then read its current value.
            // Registration runs even when the LiveData is null, as happens with a null model, so
            // the observer left from an earlier model on that slot is dropped.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.desc
                        desc2 = mChenliViewModel.getDesc();
                    }
                    updateLiveDataRegistration(0, desc2);


                    if (desc2 != null) {
                        // read MChenliViewModel.desc.getValue()
                        desc = desc2.getValue();
                    }
            }
            // The commands come from plain getters, not LiveData, so they have no bit of their
            // own. They are refreshed only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.playOnClick
                        playOnClick = mChenliViewModel.getPlayOnClick();
                        // read MChenliViewModel.addCollectionClick
                        addCollectionClick = mChenliViewModel.getAddCollectionClick();
                        // read MChenliViewModel.dataIsEmptyRefreshClick
                        dataIsEmptyRefreshClick = mChenliViewModel.getDataIsEmptyRefreshClick();
                        // read MChenliViewModel.nextOnClick
                        nextOnClick = mChenliViewModel.getNextOnClick();
                        // read MChenliViewModel.gotoMusicPlayClick
                        gotoMusicPlayClick = mChenliViewModel.getGotoMusicPlayClick();
                        // read MChenliViewModel.finishClick
                        finishClick = mChenliViewModel.getFinishClick();
                        // read MChenliViewModel.buyClick
                        buyClick = mChenliViewModel.getBuyClick();
                        // read MChenliViewModel.shareClick
                        shareClick = mChenliViewModel.getShareClick();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.musicSize
                        musicSize1 = mChenliViewModel.getMusicSize();
                    }
                    // Slot 1 matches bit 0x2 and case 1 in onFieldChange. The slot passed here,
                    // the bit tested above and the case number must stay in step, or changes to
                    // musicSize would refresh the wrong view.
                    updateLiveDataRegistration(1, musicSize1);


                    if (musicSize1 != null) {
                        // read MChenliViewModel.musicSize.getValue()
                        musicSize2 = musicSize1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.composerName
                        composerName2 = mChenliViewModel.getComposerName();
                    }
                    updateLiveDataRegistration(2, composerName2);


                    if (composerName2 != null) {
                        // read MChenliViewModel.composerName.getValue()
                        composerName1 = composerName2.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.musicName
                        musicName1 = mChenliViewModel.getMusicName();
                    }
                    updateLiveDataRegistration(3, musicName1);


                    if (musicName1 != null) {
                        // read MChenliViewModel.musicName.getValue()
                        musicName = musicName1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.imgurl
                        imgurl1 = mChenliViewModel.getImgurl();
                    }
                    // The image URL is read once here and later feeds two image views, so a single
                    // imgurl change reloads both the background and the head image.
                    updateLiveDataRegistration(4, imgurl1);


                    if (imgurl1 != null) {
                        // read MChenliViewModel.imgurl.getValue()
                        imgurl = imgurl1.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false. A missing or unset dataIsEmpty value
            // therefore passes false to the visibility adapter for mboundView18 instead of
            // throwing during unboxing.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.dataIsEmpty
                        dataIsEmpty = mChenliViewModel.getDataIsEmpty();
                    }
                    updateLiveDataRegistration(5, dataIsEmpty);


                    if (dataIsEmpty != null) {
                        // read MChenliViewModel.dataIsEmpty.getValue()
                        mChenliViewModelDataIsEmptyValue = dataIsEmpty.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.dataIsEmpty.getValue())
                    isDataEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mChenliViewModelDataIsEmptyValue);
            }
            // playing chooses between the stop and play icons. A null value counts as not playing
            // and selects ic_music_play_white. The drawable is loaded through the context of
            // mboundView15, the same view that later receives it.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.isPlaying
                        isPlaying = mChenliViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(6, isPlaying);


                    if (isPlaying != null) {
                        // read MChenliViewModel.isPlaying.getValue()
                        mChenliViewModelIsPlayingValue = isPlaying.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.isPlaying.getValue())
                    playing = androidx.databinding.ViewDataBinding.safeUnbox(mChenliViewModelIsPlayingValue);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(playing) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read playing ? @drawable/ic_music_stop_white : @drawable/ic_music_play_white
                    playIconDrawable = playing ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ic_music_stop_white) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ic_music_play_white);
            }
            // Same pattern for the collection state. true selects ic_collect_video_white, while
            // false or null selects ic_like_white. The result is later set as mboundView7's left
            // drawable.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.collectionState
                        collectionState = mChenliViewModel.getCollectionState();
                    }
                    updateLiveDataRegistration(7, collectionState);


                    if (collectionState != null) {
                        // read MChenliViewModel.collectionState.getValue()
                        mChenliViewModelCollectionStateValue = collectionState.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.collectionState.getValue())
                    collectionIsCollect = androidx.databinding.ViewDataBinding.safeUnbox(mChenliViewModelCollectionStateValue);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(collectionIsCollect) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read collected ? @drawable/ic_collect_video_white : @drawable/ic_like_white
                    collectDrawable = collectionIsCollect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_collect_video_white) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_like_white);
            }
            // purchased chooses between two fixed label strings for mboundView9. A null state
            // counts as not purchased and selects the second string.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.purchasedState
                        purchasedState = mChenliViewModel.getPurchasedState();
                    }
                    updateLiveDataRegistration(8, purchasedState);


                    if (purchasedState != null) {
                        // read MChenliViewModel.purchasedState.getValue()
                        mChenliViewModelPurchasedStateValue = purchasedState.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.purchasedState.getValue())
                    purchased = androidx.databinding.ViewDataBinding.safeUnbox(mChenliViewModelPurchasedStateValue);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(purchased) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    purchaseText = purchased ? "\u5df2\u8d2d\u4e70" : "\u7acb\u5373\u8d2d\u4e70";
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.price
                        price1 = mChenliViewModel.getPrice();
                    }
                    updateLiveDataRegistration(9, price1);


                    if (price1 != null) {
                        // read MChenliViewModel.price.getValue()
                        price = price1.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.title
                        title1 = mChenliViewModel.getTitle();
                    }
                    updateLiveDataRegistration(10, title1);


                    if (title1 != null) {
                        // read MChenliViewModel.title.getValue()
                        title = title1.getValue();
                    }
            }
            // netIsError drives both the empty-state text and its top drawable on mboundView20.
            // true picks the first string and ic_no_net_show; false or null picks the second
            // string and ic_no_data_show. Both values come from one read, so the text and the icon
            // follow the same state.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.netIsError
                        netIsError = mChenliViewModel.getNetIsError();
                    }
                    updateLiveDataRegistration(11, netIsError);


                    if (netIsError != null) {
                        // read MChenliViewModel.netIsError.getValue()
                        mChenliViewModelNetIsErrorValue = netIsError.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.netIsError.getValue())
                    netIsErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(mChenliViewModelNetIsErrorValue);
                if((dirtyFlags & 0x6800L) != 0) {
                    if(netIsErrorValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    emptyText = netIsErrorValue ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";

                    // read netIsError ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    emptyDrawable = netIsErrorValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.ic_no_net_show) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView20.getContext(), R.drawable.ic_no_data_show);
            }
            // 0x7000 follows the same pattern as the other blocks: slot 12's bit 0x1000 plus the
            // two global bits 0x2000 and 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (mChenliViewModel != null) {
                        // read MChenliViewModel.isShowLoading
                        showLoading = mChenliViewModel.isShowLoading();
                    }
                    updateLiveDataRegistration(12, showLoading);


                    if (showLoading != null) {
                        // read MChenliViewModel.isShowLoading.getValue()
                        isShowLoadingValue = showLoading.getValue();
                    }


                    // read safeUnbox(MChenliViewModel.isShowLoading.getValue())
                    isShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(isShowLoadingValue);
            }
        }
        // Commands are rebound only on a new view model or a full invalidation. finishClick is
        // attached to both imgBack and mboundView19, and shareClick to both mboundView11 and
        // mboundView8, so the same command object is reached from two views. With a null model,
        // null is passed for all ten views.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.imgBack, finishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.lyPlay, gotoMusicPlayClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView11, shareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView15, playOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView16, nextOnClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView18, dataIsEmptyRefreshClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView19, finishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView7, addCollectionClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView8, shareClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView9, buyClick, false);
        }
        // Both images load the same imgurl, with R.mipmap.ic_defult_img169 in both resource slots.
        // The remaining literal arguments differ between the two calls and are interpreted inside
        // ImageViewAdapter, so change them there with the adapter's parameter order in view.
        if ((dirtyFlags & 0x6010L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivBackground, imgurl, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 30F, true, false, 25, 3, true, true, false, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, imgurl, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 5F, false, false, 0, 0, false, false, false, false);
        }
        // Shows or hides lyLoading from isShowLoading through ViewAdapter.isVisible. A null
        // loading state passes false.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.lyLoading, isShowLoading);
        }
        // Each setter block below runs under its own field bit plus the two global bits, so one
        // LiveData change touches only its own view. For example, a musicName change (0x8) sets
        // the text of mboundView13 and nothing else.
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, musicName);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, composerName1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, playIconDrawable);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Driven by dataIsEmpty alone. netIsError only changes the text and icon shown in
            // mboundView20, not whether mboundView18 is visible.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView18, isDataEmpty);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView20, emptyDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, emptyText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView7, collectDrawable);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, purchaseText);
        }
        // desc is read as a CharSequence rather than a String, so whatever text object the view
        // model holds is passed to tvAudioDesc as is.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioDesc, desc);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioNums, musicSize2);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioTitle, title);
        }
        // price goes to tvPrice as read. A null LiveData value or a null view model passes null
        // text.
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, price);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
