/*
 * Pushes the values of an AudioDetailViewModel onto the views of an audio detail screen: title and
 * collection text, three remote images, guest and description lines, a play/stop icon, a loading
 * overlay, an empty or network-error hint, and seven click commands. The constructor collects the
 * view tree into a 24-slot array, keeps the views it needs, and calls invalidateAll so that the
 * first pass binds everything. setMAudioDetailViewModel and the per-field onChange handlers only
 * set bits in mDirtyFlags, the state they share under a lock on this. executeBindings later takes
 * and clears those bits, re-reads only the LiveData whose bits are set, re-observes it, and writes
 * the results to the views.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.garlenia.chncpa.ui.main.viewmodel.AudioDetailViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

/**
 * Holds the views that the superclass does not expose as mboundViewN fields, where N is the view's
 * index in the bindings array, and keeps the view model and the dirty bits that drive rebinding.
 */
public class ActivityAudioDetailBindingImpl extends ActivityAudioDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to array slots 19 to 23, so that mapBindings can place these id-only views
        // after the slots 0 to 18 taken by views with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.sl_video, 21);
        sViewsWithIds.put(R.id.ly_play, 22);
        sViewsWithIds.put(R.id.bottomVip, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows the track image loaded from imgMusicurl.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Serves as the play/stop button; its drawable follows isPlaying and its click runs
     * playOnClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Retry area, visible whenever dataState differs from the success constant; its click runs
     * dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Hint text with a top drawable, visible only for the empty or network-error state.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Guests line, hidden when the guests value is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Description line, hidden when desc is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shown together with mboundView8 only while mCollectionId holds a non-empty value.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Collection row, which opens the collection through gotoCollectionClick and shares its
     * visibility with mboundView7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks root and fills an array of 24 slots, one past index 23, the highest slot
     * used by sViewsWithIds.
     */
    public ActivityAudioDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityAudioDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observed fields, matching localFieldId 0 to 11
        // handled in onFieldChange; the casts hand the named views to the superclass.
        super(bindingComponent, root, 12
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (com.km.kmbaselib.widget.ScaleLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tag that mapBindings used to find each bound view, so the tag does not stay
        // on the view after binding.
        this.ivCollectionImg.setTag(null);
        this.ivHeadImg.setTag(null);
        this.ivMore.setTag(null);
        this.lyLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAudioTitle.setTag(null);
        this.tvCollectionName.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Marks every binding dirty before first use, so the initial executeBindings fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x2000 falls inside every mask tested in
                // executeBindings, so no other bit adds work; for example 0x2000 & 0x3004 is
                // nonzero and the collection image reloads.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings to run later rather than binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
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
        // 9 is the id of the single layout variable; any other id returns false, telling the
        // caller that this layout does not declare it.
        if (9 == variableId) {
            setMAudioDetailViewModel((AudioDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAudioDetailViewModel(@Nullable AudioDetailViewModel MAudioDetailViewModel) {
        // The field is set before the bit so that the pass triggered by requestRebind reads the
        // new model; 0x1000 lies in every mask, so all LiveData are re-registered against the new
        // model and all commands are fetched again.
        this.mMAudioDetailViewModel = MAudioDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells property-change listeners on this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 << n; for example case 5, imgMusicurl, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeMAudioDetailViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMAudioDetailViewModelMCollectionId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMAudioDetailViewModelMCollectionImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMAudioDetailViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMAudioDetailViewModelGuests((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMAudioDetailViewModelImgMusicurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMAudioDetailViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMAudioDetailViewModelBigurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMAudioDetailViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeMAudioDetailViewModelMCollectionTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMAudioDetailViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeMAudioDetailViewModelDataState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeMAudioDetailViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a change of the title LiveData; returning true makes the caller
        // request a rebind that updates tvAudioTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-test whether the collection id is empty and toggle
     * mboundView7 and mboundView8.
     */
    private boolean onChangeMAudioDetailViewModelMCollectionId(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelMCollectionId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reloads ivCollectionImg only.
     */
    private boolean onChangeMAudioDetailViewModelMCollectionImage(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelMCollectionImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the track name in mboundView13.
     */
    private boolean onChangeMAudioDetailViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both the text and the visibility of mboundView5.
     */
    private boolean onChangeMAudioDetailViewModelGuests(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelGuests, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reloads the image in mboundView12.
     */
    private boolean onChangeMAudioDetailViewModelImgMusicurl(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelImgMusicurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes both the text and the visibility of mboundView6.
     */
    private boolean onChangeMAudioDetailViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 reloads the header image in ivHeadImg.
     */
    private boolean onChangeMAudioDetailViewModelBigurl(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelBigurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 re-applies the visibility of lyLoading.
     */
    private boolean onChangeMAudioDetailViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioDetailViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes tvCollectionName.
     */
    private boolean onChangeMAudioDetailViewModelMCollectionTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioDetailViewModelMCollectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x400 swaps the play/stop drawable on mboundView14.
     */
    private boolean onChangeMAudioDetailViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioDetailViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the state constants and recomputes the retry area, the hint text, the
     * hint drawable and the hint visibility.
     */
    private boolean onChangeMAudioDetailViewModelDataState(androidx.lifecycle.MutableLiveData<java.lang.Integer> MAudioDetailViewModelDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that lands during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy so that a model swapped in mid-pass cannot mix values from two
        // models.
        AudioDetailViewModel mMAudioDetailViewModel = this.mMAudioDetailViewModel;
        // Each local keeps its default unless its branch runs, and each one reaches a view only
        // under the same mask that computed it, so the defaults never overwrite a view.
        int dataStateSuccess = 0;
        int dataStateNetError = 0;
        int dataStateIsEmpty = 0;
        String titleValue = null;
        BindingCommand<Boolean> dataIsEmptyRefreshClick = null;
        BindingCommand<Boolean> nextOnClick = null;
        BindingCommand<Boolean> finishClick = null;
        BindingCommand<Boolean> moreActionClick = null;
        BindingCommand<Boolean> gotoMusicPlayClick = null;
        BindingCommand<Boolean> playOnClick = null;
        BindingCommand<Boolean> gotoCollectionClick = null;
        boolean hasCollectionId = false;
        String collectionImageValue = null;
        String musicNameValue = null;
        String guestsValue = null;
        boolean hasGuests = false;
        String imgMusicurlValue = null;
        String descValue = null;
        boolean hasDesc = false;
        String bigurlValue = null;
        boolean isShowLoading = false;
        String collectionTitleValue = null;
        Drawable playDrawable = null;
        boolean isEmptyState = false;
        boolean isNetError = false;
        boolean isNotSuccess = false;
        String emptyText = null;
        Drawable emptyDrawable = null;

        // The three state constants are fetched only when dataState, the model, or the whole
        // binding is dirty, the same condition under which they are compared.
        if ((dirtyFlags & 0x3800L) != 0) {
            dataStateSuccess = ConstantUtils.INSTANCE.getDATA_STATE_SUCCESS();
            dataStateNetError = ConstantUtils.INSTANCE.getDATA_STATE_NET_ERROE();
            dataStateIsEmpty = ConstantUtils.INSTANCE.getDATA_STATE_ISEMPTY();
        }
        // 0x3fff covers bits 0 to 13: any of the twelve LiveData fields, the model, or a full
        // invalidate.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Mask 0x3001 combines the title bit with the model and invalidate bits; each field
            // block below uses the same shape with its own bit.
            if ((dirtyFlags & 0x3001L) != 0) {
                MutableLiveData<String> title = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.title
                    title = mMAudioDetailViewModel.getTitle();
                }
                // Observes whatever LiveData sits in slot 0 now, replacing any earlier one, so
                // that later title changes call onFieldChange with id 0; a null model gives null
                // and leaves the title text null.
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            // The commands are plain getters, not LiveData, so they are fetched again only when
            // the model changes or all is invalidated.
            if (((dirtyFlags & 0x3000L) != 0)
                    && (mMAudioDetailViewModel != null)) {
                dataIsEmptyRefreshClick = mMAudioDetailViewModel.getDataIsEmptyRefreshClick();
                nextOnClick = mMAudioDetailViewModel.getNextOnClick();
                finishClick = mMAudioDetailViewModel.getFinishClick();
                moreActionClick = mMAudioDetailViewModel.getMoreActionClick();
                gotoMusicPlayClick = mMAudioDetailViewModel.getGotoMusicPlayClick();
                playOnClick = mMAudioDetailViewModel.getPlayOnClick();
                gotoCollectionClick = mMAudioDetailViewModel.getGotoCollectionClick();
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                MutableLiveData<String> collectionId = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.mCollectionId
                    collectionId = mMAudioDetailViewModel.getMCollectionId();
                }
                // An empty or missing id gives false; for example a null model makes collectionId
                // null, isEmpty(null) is true, and both collection views are hidden.
                updateLiveDataRegistration(1, collectionId);
                // read !TextUtils.isEmpty(mAudioDetailViewModel.mCollectionId.getValue())
                hasCollectionId = !TextUtils.isEmpty(collectionId != null ? collectionId.getValue() : null);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                MutableLiveData<String> collectionImage = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.mCollectionImage
                    collectionImage = mMAudioDetailViewModel.getMCollectionImage();
                }
                updateLiveDataRegistration(2, collectionImage);
                if (collectionImage != null) {
                    collectionImageValue = collectionImage.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                MutableLiveData<String> musicName = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.musicName
                    musicName = mMAudioDetailViewModel.getMusicName();
                }
                updateLiveDataRegistration(3, musicName);
                if (musicName != null) {
                    musicNameValue = musicName.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                MutableLiveData<String> guests = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.guests
                    guests = mMAudioDetailViewModel.getGuests();
                }
                updateLiveDataRegistration(4, guests);
                if (guests != null) {
                    guestsValue = guests.getValue();
                }
                // A null or empty guests value hides mboundView5 instead of showing a blank line.
                hasGuests = !TextUtils.isEmpty(guestsValue);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                MutableLiveData<String> imgMusicurl = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.imgMusicurl
                    imgMusicurl = mMAudioDetailViewModel.getImgMusicurl();
                }
                updateLiveDataRegistration(5, imgMusicurl);
                if (imgMusicurl != null) {
                    imgMusicurlValue = imgMusicurl.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<String> desc = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.desc
                    desc = mMAudioDetailViewModel.getDesc();
                }
                updateLiveDataRegistration(6, desc);
                if (desc != null) {
                    descValue = desc.getValue();
                }
                hasDesc = !TextUtils.isEmpty(descValue);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                MutableLiveData<String> bigurl = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.bigurl
                    bigurl = mMAudioDetailViewModel.getBigurl();
                }
                updateLiveDataRegistration(7, bigurl);
                if (bigurl != null) {
                    bigurlValue = bigurl.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                MutableLiveData<Boolean> showLoading = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.isShowLoading
                    showLoading = mMAudioDetailViewModel.isShowLoading();
                }
                updateLiveDataRegistration(8, showLoading);
                // safeUnbox turns a null Boolean into false, so without a model or a value the
                // loading overlay is hidden.
                isShowLoading = ViewDataBinding.safeUnbox(showLoading != null ? showLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableLiveData<String> collectionTitle = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.mCollectionTitle
                    collectionTitle = mMAudioDetailViewModel.getMCollectionTitle();
                }
                updateLiveDataRegistration(9, collectionTitle);
                if (collectionTitle != null) {
                    collectionTitleValue = collectionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                MutableLiveData<Boolean> isPlaying = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.isPlaying
                    isPlaying = mMAudioDetailViewModel.isPlaying();
                }
                updateLiveDataRegistration(10, isPlaying);
                // A null value unboxes to false, which selects the play icon.
                boolean playing = ViewDataBinding.safeUnbox(isPlaying != null ? isPlaying.getValue() : null);
                // Records in the local flags which branch was taken, as bits 16 and 17 of the flag
                // mapping describe.
                dirtyFlags |= playing ? 0x20000L : 0x10000L;
                // stop icon while playing, play icon otherwise
                playDrawable = AppCompatResources.getDrawable(this.mboundView14.getContext(),
                        playing ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                MutableLiveData<Integer> dataState = null;
                if (mMAudioDetailViewModel != null) {
                    // read mAudioDetailViewModel.dataState
                    dataState = mMAudioDetailViewModel.getDataState();
                }
                updateLiveDataRegistration(11, dataState);
                // A null state unboxes to 0 before the comparisons; for example a value equal to
                // DATA_STATE_ISEMPTY but not to the success constant makes isNotSuccess and
                // isEmptyState true, showing both the retry area and the no-data hint.
                int dataStateGetValue = ViewDataBinding.safeUnbox(dataState != null ? dataState.getValue() : null);
                isEmptyState = dataStateGetValue == dataStateIsEmpty;
                isNetError = dataStateGetValue == dataStateNetError;
                isNotSuccess = dataStateGetValue != dataStateSuccess;
                // Sets the empty-state bit (19 or 18) and, in the branch below, the network-error
                // bits (15 and 21, or 14 and 20), all in the local copy, per the flag mapping.
                dirtyFlags |= isEmptyState ? 0x80000L : 0x40000L;
                if (isNetError) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                // The first message is used for a network error and the second for every other
                // state; the drawable below follows the same choice.
                emptyText = isNetError ? "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e" : "\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e";
                emptyDrawable = AppCompatResources.getDrawable(this.mboundView18.getContext(),
                        isNetError ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);
            }
        }
        // the empty hint is shown for an empty result or a network error
        boolean showEmptyHint = ((dirtyFlags & 0x3800L) != 0) && (isEmptyState || isNetError);
        // ivCollectionImg, ivHeadImg and mboundView12 use the same call shape, differing only in
        // the view, the URL and the default mipmap passed in both image slots.
        if ((dirtyFlags & 0x3004L) != 0) {
            ImageViewAdapter.setImageUri(this.ivCollectionImg, collectionImageValue, (String) null, R.mipmap.ic_defult_heijiao_img, R.mipmap.ic_defult_heijiao_img, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            ImageViewAdapter.setImageUri(this.ivHeadImg, bigurlValue, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
        }
        // All seven click targets are rebound together, since all commands come from the model;
        // with a null model each receives a null command.
        if ((dirtyFlags & 0x3000L) != 0) {
            LinearLayoutAdapter.onClickCommand(this.ivMore, moreActionClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView1, finishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView11, gotoMusicPlayClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView14, playOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView15, nextOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView17, dataIsEmptyRefreshClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, gotoCollectionClick, false);
        }
        // Only the loading flag controls lyLoading, independent of dataState.
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewAdapter.isVisible(this.lyLoading, isShowLoading);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ImageViewAdapter.setImageUri(this.mboundView12, imgMusicurlValue, (String) null, R.mipmap.ic_defult_heijiao_img, R.mipmap.ic_defult_heijiao_img, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, musicNameValue);
        }
        // playDrawable comes from the isPlaying block under the same mask 0x3400, so it is never
        // the null default here unless the drawable lookup itself returns null.
        if ((dirtyFlags & 0x3400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, playDrawable);
        }
        // The text and drawable of the hint are always set, but only the empty or network-error
        // states show it; a state that is neither success, empty nor net error shows the retry
        // area with the hint hidden.
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewAdapter.isVisible(this.mboundView17, isNotSuccess);
            TextViewBindingAdapter.setDrawableTop(this.mboundView18, emptyDrawable);
            TextViewBindingAdapter.setText(this.mboundView18, emptyText);
            ViewAdapter.isVisible(this.mboundView18, showEmptyHint);
        }
        // Text and visibility change together, so an emptied guests value blanks the view and
        // hides it in the same pass.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, guestsValue);
            ViewAdapter.isVisible(this.mboundView5, hasGuests);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, descValue);
            ViewAdapter.isVisible(this.mboundView6, hasDesc);
        }
        // Both collection views depend on the id alone, not on whether the collection title or
        // image is present.
        if ((dirtyFlags & 0x3002L) != 0) {
            ViewAdapter.isVisible(this.mboundView7, hasCollectionId);
            ViewAdapter.isVisible(this.mboundView8, hasCollectionId);
        }
        // Writes the title read from slot 0; a null value is passed through unchanged.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.tvAudioTitle, titleValue);
        }
        // Writes the collection title read from slot 9, a separate LiveData from the main title
        // above.
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.tvCollectionName, collectionTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAudioDetailViewModel.title
        flag 1 (0x2L): mAudioDetailViewModel.mCollectionId
        flag 2 (0x4L): mAudioDetailViewModel.mCollectionImage
        flag 3 (0x8L): mAudioDetailViewModel.musicName
        flag 4 (0x10L): mAudioDetailViewModel.guests
        flag 5 (0x20L): mAudioDetailViewModel.imgMusicurl
        flag 6 (0x40L): mAudioDetailViewModel.desc
        flag 7 (0x80L): mAudioDetailViewModel.bigurl
        flag 8 (0x100L): mAudioDetailViewModel.isShowLoading
        flag 9 (0x200L): mAudioDetailViewModel.mCollectionTitle
        flag 10 (0x400L): mAudioDetailViewModel.isPlaying
        flag 11 (0x800L): mAudioDetailViewModel.dataState
        flag 12 (0x1000L): mAudioDetailViewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): dataState is not a network error
        flag 15 (0x8000L): dataState is a network error
        flag 16 (0x10000L): isPlaying is false
        flag 17 (0x20000L): isPlaying is true
        flag 18 (0x40000L): dataState is not empty
        flag 19 (0x80000L): dataState is empty
        flag 20 (0x100000L): dataState is not a network error
        flag 21 (0x200000L): dataState is a network error
    flag mapping end*/
}
