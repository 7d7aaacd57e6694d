/*
 * Binds the audio package detail screen's views to an AudioPackageDetailViewModel: fourteen
 * observable values from the view model feed texts, images, visibility, the track list and click
 * commands. Every observer callback sets one bit in mDirtyFlags and asks for a rebind, and
 * executeBindings later takes all pending bits at once and refreshes only the views those bits
 * cover. Setting a new view model raises bit 0x4000, which makes every observer-driven section run
 * again and re-register its observers on the new model. Bit 0x8000 comes only from invalidateAll
 * and also drives the one-time setup of the list's layout manager, so the constructor must call
 * invalidateAll before the first bind.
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
import com.garlenia.chncpa.ui.main.viewmodel.AudioPackageDetailViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding for the audio package detail layout; the view model field and the views that
 * have ids are declared in the parent class and receive their values through the super constructor
 * call.
 */
public class ActivityAudioPackageDetailBindingImpl extends ActivityAudioPackageDetailBinding  {

    /**
     * No included layouts are bound here, so sIncludes stays null and mapBindings only has to
     * resolve plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 22 to 29 in the bindings array; these views get no expressions in
        // this class and are only handed to the parent as id-named fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.ly_action, 24);
        sViewsWithIds.put(R.id.ly_play, 25);
        sViewsWithIds.put(R.id.video_view, 26);
        sViewsWithIds.put(R.id.bottomVip, 27);
        sViewsWithIds.put(R.id.cl_empty_header, 28);
        sViewsWithIds.put(R.id.tv_title_empty, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field holds a view that has no id but carries a binding expression; N is
     * that view's slot in the array returned by mapBindings, for example mboundView16 is the
     * play/stop button fed from slot 16.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityAudioPackageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array: slots 0 to 21 are views located through binding
        // tags and slots 22 to 29 are the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 tells the base class how many observer slots to keep, matching localFieldId values 0
        // to 13 used by onFieldChange and the update*Registration calls; the casts must match the
        // view types at those slots or the constructor throws ClassCastException.
        super(bindingComponent, root, 14
            , (com.garlenia.chncpa.widget.BottomVipView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (cntv.sdk.player.CNVideoView) bindings[26]
            );
        // The binding tags were only needed by mapBindings to find these views; clearing them
        // leaves each view's tag free for other use.
        this.ivBlurimg.setTag(null);
        this.ivHeadImg.setTag(null);
        this.lyLoading.setTag(null);
        this.mScrollView.setTag(null);
        // The tagged views without ids are kept in local final fields, since executeBindings
        // writes to them directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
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
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvAudioTitle.setTag(null);
        // Attaches this binding to the root view, so the data binding library can later return
        // this instance for that view.
        setRootTag(root);
        // Schedules the first bind; without it no view would show data until some observed value
        // or the view model changed.
        invalidateAll();
    }

    /**
     * Marks the binding fully stale with bit 0x8000 and schedules executeBindings; because every
     * section mask includes 0x8000, the next pass refreshes all views and repeats the one-time
     * list setup.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any bits pending before this call are covered by 0x8000
        // anyway, since every section tests it.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings; with no included bindings,
     * this binding's own flags are the whole answer.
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
     * Accepts only variable id 11, the view model; any other id returns false and leaves the
     * binding unchanged, so a caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setMAudioPackageDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.AudioPackageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and raises bit 0x4000, which every observer section tests, so the next
     * pass reads all fourteen observables from the new model and moves each observer registration
     * over to it; a null model clears those values to null, false or 0.
     */
    @Override
    public void setMAudioPackageDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AudioPackageDetailViewModel MAudioPackageDetailViewModel) {
        this.mMAudioPackageDetailViewModel = MAudioPackageDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of property 11 before the rebind is requested, so anything watching
        // the variable learns of the new model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable changes; localFieldId is the slot
     * given to update*Registration in executeBindings, and each case maps slot n to dirty bit 1 <<
     * n, for example slot 3, targetScrollPosition, sets 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots outside 0 to 13 are never registered here, so they fall through and report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMAudioPackageDetailViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMAudioPackageDetailViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMAudioPackageDetailViewModelImgPlayUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMAudioPackageDetailViewModelTargetScrollPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMAudioPackageDetailViewModelMusicPackageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMAudioPackageDetailViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMAudioPackageDetailViewModelIsShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMAudioPackageDetailViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel>) object, fieldId);
            case 8 :
                return onChangeMAudioPackageDetailViewModelComposer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMAudioPackageDetailViewModelMusicSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMAudioPackageDetailViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMAudioPackageDetailViewModelMusicName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMAudioPackageDetailViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMAudioPackageDetailViewModelIsCollect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler below only marks its bit when fieldId is 0, meaning the whole value
     * changed; any other fieldId returns false and causes no rebind.
     */
    private boolean onChangeMAudioPackageDetailViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioPackageDetailViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR is done under the same lock executeBindings uses to read and clear
                    // the flags, so a change arriving during a bind pass is kept for the next
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioPackageDetailViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelImgPlayUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelImgPlayUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelTargetScrollPosition(androidx.databinding.ObservableField<java.lang.Integer> MAudioPackageDetailViewModelTargetScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelMusicPackageName(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelMusicPackageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioPackageDetailViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelIsShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioPackageDetailViewModelIsShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The list slot shares the same rule: when this handler returns true, the list adapter section
     * with mask 0xc080 runs again on the next pass.
     */
    private boolean onChangeMAudioPackageDetailViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailMusicItemViewModel> MAudioPackageDetailViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelComposer(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelComposer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelMusicSize(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelMusicSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelMusicName(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAudioPackageDetailViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MAudioPackageDetailViewModelImgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, the collect state, sets 0x2000; together with 0x4000 and 0x8000 that gives the
     * 0xe000 mask used for the collect icon.
     */
    private boolean onChangeMAudioPackageDetailViewModelIsCollect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAudioPackageDetailViewModelIsCollect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It first fetches the values whose dirty bits are set,
     * then writes only the views whose masks match, so one value change touches only its own
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot of the flags and clearing them under the lock means changes that
        // arrive while views are being written raise new bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so a setter call during this pass cannot
        // switch models halfway through.
        AudioPackageDetailViewModel mAudioPackageDetailViewModel = mMAudioPackageDetailViewModel;
        String netIsErrorText = null;
        Drawable isPlayingDrawable = null;
        String imgPlayUrlValue = null;
        BindingCommand<Boolean> nextOnClick = null;
        BindingCommand<Boolean> addCollectionClick = null;
        BindingCommand<Boolean> gotoMusicPlayClick = null;
        BindingCommand<Boolean> shareClick = null;
        BindingCommand<Boolean> introduceClick = null;
        BindingCommand<Boolean> allPlayClick = null;
        BindingCommand<Boolean> dataIsEmptyRefreshClick = null;
        BindingCommand<Boolean> playOnClick = null;
        BindingCommand<Boolean> finishClick = null;
        int targetScrollPositionValue = 0;
        String musicPackageNameValue = null;
        boolean dataIsEmptyValue = false;
        boolean isShowLoadingValue = false;
        ObservableArrayList observableList = null;
        ItemBinding itemBinding = null;
        String composerValue = null;
        boolean composerNotEmpty = false;
        String musicSizeValue = null;
        String descValue = null;
        boolean descNotEmpty = false;
        String musicNameValue = null;
        boolean musicNameIsEmpty = false;
        boolean musicNameNotEmpty = false;
        String imgurlValue = null;
        Drawable isCollectDrawable = null;

        // 0xffff covers bits 0 to 15, every bit an observer, the view model setter or
        // invalidateAll can raise; if none is set, all fetching is skipped and the default values
        // stay unused.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each mask joins one observer bit with 0x4000 and 0x8000; for example 0xc001 runs
            // when netIsError changes, when the view model is replaced or on a full invalidate.
            if ((dirtyFlags & 0xc001L) != 0) {
                MutableLiveData<Boolean> netIsError = null;
                if (mAudioPackageDetailViewModel != null) {
                    netIsError = mAudioPackageDetailViewModel.getNetIsError();
                }
                // Re-registers slot 0 on the current LiveData, dropping any observer on an earlier
                // model's LiveData; passing null just removes the observer. LiveData updates only
                // reach this binding once a lifecycle owner has been set on it.
                updateLiveDataRegistration(0, netIsError);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData counts as no network error.
                boolean netIsErrorValue = ViewDataBinding.safeUnbox(netIsError != null ? netIsError.getValue() : null);
                if ((dirtyFlags & 0xc001L) != 0) {
                    dirtyFlags |= netIsErrorValue ? 0x20000L : 0x10000L;
                }
                // Picks one of two fixed messages for the empty-state text: the first when
                // netIsError is true, the second when it is false or null.
                netIsErrorText = netIsErrorValue ? "暂无网络哦～" : "暂无任何数据哦～";
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                MutableLiveData<Boolean> isPlaying = null;
                if (mAudioPackageDetailViewModel != null) {
                    isPlaying = mAudioPackageDetailViewModel.isPlaying();
                }
                updateLiveDataRegistration(1, isPlaying);
                boolean isPlayingValue = ViewDataBinding.safeUnbox(isPlaying != null ? isPlaying.getValue() : null);
                if ((dirtyFlags & 0xc002L) != 0) {
                    dirtyFlags |= isPlayingValue ? 0x800000L : 0x400000L;
                }
                // While playing, the button shows the stop icon, otherwise the play icon; the
                // drawable is loaded with the button's own context so its theme applies.
                isPlayingDrawable = AppCompatResources.getDrawable(mboundView16.getContext(),
                        isPlayingValue ? R.drawable.ic_music_stop_white : R.drawable.ic_music_play_white);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                MutableLiveData<String> imgPlayUrl = null;
                if (mAudioPackageDetailViewModel != null) {
                    imgPlayUrl = mAudioPackageDetailViewModel.getImgPlayUrl();
                }
                updateLiveDataRegistration(2, imgPlayUrl);
                // A null view model leaves imgPlayUrlValue null, and the image adapter then falls
                // back to its default resource.
                if (imgPlayUrl != null) {
                    imgPlayUrlValue = imgPlayUrl.getValue();
                }
            }
            // The click commands are not observable, so they get no registration and are re-read
            // only when the model is replaced or fully invalidated; with a null model they stay
            // null and the views get null commands.
            if ((dirtyFlags & 0xc000L) != 0 && mAudioPackageDetailViewModel != null) {
                nextOnClick = mAudioPackageDetailViewModel.getNextOnClick();
                addCollectionClick = mAudioPackageDetailViewModel.getAddCollectionClick();
                gotoMusicPlayClick = mAudioPackageDetailViewModel.getGotoMusicPlayClick();
                shareClick = mAudioPackageDetailViewModel.getShareClick();
                introduceClick = mAudioPackageDetailViewModel.getIntroduceClick();
                allPlayClick = mAudioPackageDetailViewModel.getAllPlayClick();
                dataIsEmptyRefreshClick = mAudioPackageDetailViewModel.getDataIsEmptyRefreshClick();
                playOnClick = mAudioPackageDetailViewModel.getPlayOnClick();
                finishClick = mAudioPackageDetailViewModel.getFinishClick();
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<Integer> targetScrollPosition = null;
                if (mAudioPackageDetailViewModel != null) {
                    targetScrollPosition = mAudioPackageDetailViewModel.getTargetScrollPosition();
                }
                // targetScrollPosition is an ObservableField rather than LiveData, so it uses
                // updateRegistration, which works through property callbacks and needs no
                // lifecycle owner.
                updateRegistration(3, targetScrollPosition);
                // A null field or value unboxes to 0, which scrolls the list to its first item.
                targetScrollPositionValue = ViewDataBinding.safeUnbox(targetScrollPosition != null ? targetScrollPosition.get() : null);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                MutableLiveData<String> musicPackageName = null;
                if (mAudioPackageDetailViewModel != null) {
                    musicPackageName = mAudioPackageDetailViewModel.getMusicPackageName();
                }
                updateLiveDataRegistration(4, musicPackageName);
                if (musicPackageName != null) {
                    musicPackageNameValue = musicPackageName.getValue();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                MutableLiveData<Boolean> dataIsEmpty = null;
                if (mAudioPackageDetailViewModel != null) {
                    dataIsEmpty = mAudioPackageDetailViewModel.getDataIsEmpty();
                }
                updateLiveDataRegistration(5, dataIsEmpty);
                dataIsEmptyValue = ViewDataBinding.safeUnbox(dataIsEmpty != null ? dataIsEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                MutableLiveData<Boolean> isShowLoading = null;
                if (mAudioPackageDetailViewModel != null) {
                    isShowLoading = mAudioPackageDetailViewModel.isShowLoading();
                }
                updateLiveDataRegistration(6, isShowLoading);
                isShowLoadingValue = ViewDataBinding.safeUnbox(isShowLoading != null ? isShowLoading.getValue() : null);
            }
            // The list and its item binding are read together because the adapter needs both; only
            // the list is registered, so a change to the item binding alone is not picked up until
            // the model is replaced or invalidated.
            if ((dirtyFlags & 0xc080L) != 0) {
                if (mAudioPackageDetailViewModel != null) {
                    observableList = mAudioPackageDetailViewModel.getObservableList();
                    itemBinding = mAudioPackageDetailViewModel.getItemBinding();
                }
                updateRegistration(7, observableList);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                MutableLiveData<String> composer = null;
                if (mAudioPackageDetailViewModel != null) {
                    composer = mAudioPackageDetailViewModel.getComposer();
                }
                updateLiveDataRegistration(8, composer);
                if (composer != null) {
                    composerValue = composer.getValue();
                }
                // TextUtils.isEmpty treats null and "" alike, so the composer line is hidden for
                // both.
                composerNotEmpty = !TextUtils.isEmpty(composerValue);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                MutableLiveData<String> musicSize = null;
                if (mAudioPackageDetailViewModel != null) {
                    musicSize = mAudioPackageDetailViewModel.getMusicSize();
                }
                updateLiveDataRegistration(9, musicSize);
                if (musicSize != null) {
                    musicSizeValue = musicSize.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                MutableLiveData<String> desc = null;
                if (mAudioPackageDetailViewModel != null) {
                    desc = mAudioPackageDetailViewModel.getDesc();
                }
                updateLiveDataRegistration(10, desc);
                if (desc != null) {
                    descValue = desc.getValue();
                }
                // descIsEmpty drives the visibility of the description view: for example desc ""
                // or null gives descNotEmpty false and hides it.
                boolean descIsEmpty = TextUtils.isEmpty(descValue);
                if ((dirtyFlags & 0xc400L) != 0) {
                    dirtyFlags |= descIsEmpty ? 0x200000L : 0x100000L;
                }
                descNotEmpty = ViewDataBinding.safeUnbox(descIsEmpty ? Boolean.FALSE : Boolean.TRUE);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                MutableLiveData<String> musicName = null;
                if (mAudioPackageDetailViewModel != null) {
                    musicName = mAudioPackageDetailViewModel.getMusicName();
                }
                updateLiveDataRegistration(11, musicName);
                if (musicName != null) {
                    musicNameValue = musicName.getValue();
                }
                // Both flags come from one test so exactly one of the two name views is visible;
                // for example a null musicName hides mboundView13 and shows mboundView14.
                musicNameIsEmpty = TextUtils.isEmpty(musicNameValue);
                musicNameNotEmpty = !musicNameIsEmpty;
            }
            // 0xd000 is bit 12 plus 0x4000 and 0x8000; imgurl feeds both the blurred background
            // and the header image.
            if ((dirtyFlags & 0xd000L) != 0) {
                MutableLiveData<String> imgurl = null;
                if (mAudioPackageDetailViewModel != null) {
                    imgurl = mAudioPackageDetailViewModel.getImgurl();
                }
                updateLiveDataRegistration(12, imgurl);
                if (imgurl != null) {
                    imgurlValue = imgurl.getValue();
                }
            }
            // 0xe000 is bit 13 plus 0x4000 and 0x8000; the collect state only changes the icon on
            // mboundView7.
            if ((dirtyFlags & 0xe000L) != 0) {
                MutableLiveData<Boolean> isCollect = null;
                if (mAudioPackageDetailViewModel != null) {
                    isCollect = mAudioPackageDetailViewModel.isCollect();
                }
                updateLiveDataRegistration(13, isCollect);
                boolean isCollectValue = ViewDataBinding.safeUnbox(isCollect != null ? isCollect.getValue() : null);
                if ((dirtyFlags & 0xe000L) != 0) {
                    dirtyFlags |= isCollectValue ? 0x80000L : 0x40000L;
                }
                // A collected item shows ic_collect_video_white and an uncollected or null state
                // shows ic_like_white.
                isCollectDrawable = AppCompatResources.getDrawable(mboundView7.getContext(),
                        isCollectValue ? R.drawable.ic_collect_video_white : R.drawable.ic_like_white);
            }
        }
        // The same URL goes to two image views with different default resources and options; only
        // the blurred background receives the extra options, and the header image gets its own
        // corner value.
        if ((dirtyFlags & 0xd000L) != 0) {
            ImageViewAdapter.setImageUri(this.ivBlurimg, imgurlValue, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 30.0f, true, false, 25, 3, true, true, false, false);
            ImageViewAdapter.setImageUri(this.ivHeadImg, imgurlValue, (String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 5.0f, false, false, 0, 0, false, false, false, false);
        }
        // The loading layout follows isShowLoading directly; a null value hides it.
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewAdapter.isVisible(this.lyLoading, isShowLoadingValue);
        }
        // Every change to targetScrollPosition scrolls again, even to the same position.
        if ((dirtyFlags & 0xc008L) != 0) {
            this.mScrollView.scrollToPosition(targetScrollPositionValue);
        }
        // Only bit 0x8000 runs this, so the layout manager is set up once per full invalidate and
        // is not rebuilt when the view model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontalmagin0());
        }
        // Builds or updates the list adapter from itemBinding and observableList; the null
        // arguments leave the adapter, item ids, view holder factory and diff config to the
        // library's defaults.
        if ((dirtyFlags & 0xc080L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, itemBinding, observableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // Click commands are attached to all ten clickable views in one step because they share
        // the view model mask 0xc000.
        if ((dirtyFlags & 0xc000L) != 0) {
            LinearLayoutAdapter.onClickCommand(this.mboundView11, gotoMusicPlayClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView16, playOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView17, nextOnClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView19, dataIsEmptyRefreshClick, false);
            // mboundView2 and mboundView20 share finishClick, so both close the screen the same
            // way, one from the main header and one from the empty-state layout.
            LinearLayoutAdapter.onClickCommand(this.mboundView2, finishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView20, finishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView6, introduceClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView7, addCollectionClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, shareClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView9, allPlayClick, false);
        }
        // The current track's cover uses its own default resource and leaves every image option
        // off.
        if ((dirtyFlags & 0xc004L) != 0) {
            ImageViewAdapter.setImageUri(this.mboundView12, imgPlayUrlValue, (String) null, R.mipmap.ic_defult_heijiao_img, R.mipmap.ic_defult_heijiao_img, 0, false, false, 0.0f, false, false, 0, 0, false, false, false, false);
        }
        // mboundView13 shows the name and mboundView14 takes its place when the name is empty, so
        // the two views are never visible together.
        if ((dirtyFlags & 0xc800L) != 0) {
            ViewAdapter.isVisible(this.mboundView13, musicNameNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView13, musicNameValue);
            ViewAdapter.isVisible(this.mboundView14, musicNameIsEmpty);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewAdapter.isVisible(this.mboundView15, composerNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView15, composerValue);
        }
        // Only the drawable changes here; the click command stays the one set in the 0xc000
        // section.
        if ((dirtyFlags & 0xc002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, isPlayingDrawable);
        }
        // mboundView19 is the empty-state layout: tapping it runs dataIsEmptyRefreshClick, and its
        // message in mboundView21 comes from netIsError.
        if ((dirtyFlags & 0xc020L) != 0) {
            ViewAdapter.isVisible(this.mboundView19, dataIsEmptyValue);
        }
        // Updated on its own netIsError mask, so the message can change while the empty-state
        // layout stays shown.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, netIsErrorText);
        }
        // The description is hidden when empty, and its text is still set so the view is never
        // left with an old value.
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewAdapter.isVisible(this.mboundView6, descNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView6, descValue);
        }
        // Sets only the left compound drawable of the collect button; its text and the other
        // drawables are left unchanged.
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.mboundView7, isCollectDrawable);
        }
        // The track count text is shown exactly as the view model's musicSize string; a null value
        // clears the text.
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.tvAudioNums, musicSizeValue);
        }
        // The package title follows musicPackageName; with a null model the title is cleared.
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.tvAudioTitle, musicPackageNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): mAudioPackageDetailViewModel.netIsError
        flag 1 (0x2L): mAudioPackageDetailViewModel.isPlaying
        flag 2 (0x4L): mAudioPackageDetailViewModel.imgPlayUrl
        flag 3 (0x8L): mAudioPackageDetailViewModel.targetScrollPosition
        flag 4 (0x10L): mAudioPackageDetailViewModel.musicPackageName
        flag 5 (0x20L): mAudioPackageDetailViewModel.dataIsEmpty
        flag 6 (0x40L): mAudioPackageDetailViewModel.isShowLoading
        flag 7 (0x80L): mAudioPackageDetailViewModel.observableList
        flag 8 (0x100L): mAudioPackageDetailViewModel.composer
        flag 9 (0x200L): mAudioPackageDetailViewModel.musicSize
        flag 10 (0x400L): mAudioPackageDetailViewModel.desc
        flag 11 (0x800L): mAudioPackageDetailViewModel.musicName
        flag 12 (0x1000L): mAudioPackageDetailViewModel.imgurl
        flag 13 (0x2000L): mAudioPackageDetailViewModel.isCollect
        flag 14 (0x4000L): mAudioPackageDetailViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
