/*
 * Binds a ChangzhengVideoDetailViewModel to the video detail screen: a title and a description
 * text with one shared visibility flag, a back and a play click command, refresh and load-more
 * commands, and a RecyclerView fed by an observable list. Setting the view model, or a change in
 * one of its four observed values (list, visibility, description, title), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. The view model must be set through
 * setMChangzhengVideoDetailViewModel or setVariable before any of its values reach the views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import cntv.sdk.player.CNVideoView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengVideoDetailViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.ChangzhengVideoItemViewModel;
import com.garlenia.chncpa.widget.BottomVipView;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;
import com.km.kmbaselib.widget.ScaleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityChangZhengVideoDetailBindingImpl extends ActivityChangZhengVideoDetailBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the bindings array (indices 7 to 14); indices 0 to 6
     * are the tagged views that carry bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor, e.g. bindings[13] is
        // cast to BottomVipView because R.id.bottomVip maps to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.sl_video, 9);
        sViewsWithIds.put(R.id.half_screen_layout, 10);
        sViewsWithIds.put(R.id.video_view, 11);
        sViewsWithIds.put(R.id.tvHint, 12);
        sViewsWithIds.put(R.id.bottomVip, 13);
        sViewsWithIds.put(R.id.fl_fullscreen, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RecyclerView mboundView6;

    /**
     * The 15 passed to mapBindings is the array size, covering slots 0 to 14.
     */
    public ActivityChangZhengVideoDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChangZhengVideoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots that updateRegistration and
        // updateLiveDataRegistration use, ids 0 to 3, which match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (BottomVipView) bindings[13]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[14]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (ScaleLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (CNVideoView) bindings[11]
            );
        // Clearing the tags on the bound views drops the markers that mapBindings used to find
        // them.
        this.ivPlay.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 so the first pass also
        // sets up the RecyclerView line manager.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full pass, because every mask tested in executeBindings
     * includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * 16 is this binding's id for the view model variable; any other id leaves state untouched and
     * returns false so the caller knows the variable does not belong here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setMChangzhengVideoDetailViewModel((ChangzhengVideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x10 makes the next pass reread every getter on the new object and move the
     * observer registrations onto its observables; a null argument leaves the views with null
     * text, hidden, and without commands.
     */
    public void setMChangzhengVideoDetailViewModel(@Nullable ChangzhengVideoDetailViewModel MChangzhengVideoDetailViewModel) {
        this.mMChangzhengVideoDetailViewModel = MChangzhengVideoDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so each case casts the object to the type registered in that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMChangzhengVideoDetailViewModelObservableList((ObservableArrayList<ChangzhengVideoItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMChangzhengVideoDetailViewModelIsVisiable((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMChangzhengVideoDetailViewModelDesc((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeMChangzhengVideoDetailViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; the matching bit (0x1 list, 0x2 visibility,
     * 0x4 description, 0x8 title) marks only that part dirty. Returning true makes the base class
     * schedule a rebind.
     */
    private boolean onChangeMChangzhengVideoDetailViewModelObservableList(ObservableArrayList<ChangzhengVideoItemViewModel> MChangzhengVideoDetailViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengVideoDetailViewModelIsVisiable(MutableLiveData<Boolean> MChangzhengVideoDetailViewModelIsVisiable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengVideoDetailViewModelDesc(MutableLiveData<String> MChangzhengVideoDetailViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMChangzhengVideoDetailViewModelTitle(MutableLiveData<String> MChangzhengVideoDetailViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model values first, then applies them to the views, each step guarded by a
     * mask. Example: a title change sets 0x8, so dirtyFlags & 0x38 is nonzero and only the title
     * is reread and set, while the 0x31, 0x32 and 0x34 blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mChangzhengVideoDetailViewModelIsVisiableGetValue = false;
        String mChangzhengVideoDetailViewModelDescGetValue = null;
        BindingCommand<Boolean> mChangzhengVideoDetailViewModelFinishClick = null;
        BindingCommand<Boolean> mChangzhengVideoDetailViewModelMoreActionClick = null;
        BindingCommand<SmartRefreshLayout> mChangzhengVideoDetailViewModelOnLoadMore = null;
        MutableLiveData<Boolean> mChangzhengVideoDetailViewModelIsVisiable = null;
        ObservableArrayList mChangzhengVideoDetailViewModelObservableList = null;
        MutableLiveData<String> mChangzhengVideoDetailViewModelDesc = null;
        String mChangzhengVideoDetailViewModelTitleGetValue = null;
        // Read once into a local so the whole pass uses the same view model even if the setter
        // runs on another thread meanwhile.
        ChangzhengVideoDetailViewModel mChangzhengVideoDetailViewModel = mMChangzhengVideoDetailViewModel;
        BindingCommand<SmartRefreshLayout> mChangzhengVideoDetailViewModelOnRefresh = null;
        ItemBinding mChangzhengVideoDetailViewModelItemBinding = null;
        MutableLiveData<String> mChangzhengVideoDetailViewModelTitle = null;

        // 0x3f covers all six bits: four observables, the view model and the full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (mChangzhengVideoDetailViewModel != null) {
                    // read mChangzhengVideoDetailViewModel.observableList
                    mChangzhengVideoDetailViewModelObservableList = mChangzhengVideoDetailViewModel.getObservableList();
                    // read mChangzhengVideoDetailViewModel.itemBinding
                    mChangzhengVideoDetailViewModelItemBinding = mChangzhengVideoDetailViewModel.getItemBinding();
                }
                // Runs even when the view model is null, so a null list removes the previous
                // list's observer rather than leaving it attached.
                updateRegistration(0, mChangzhengVideoDetailViewModelObservableList);
            }

            // The commands are plain getters with no observer, so they are reread only when the
            // view model changes (0x10) or on a full pass (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (mChangzhengVideoDetailViewModel != null) {
                        // read mChangzhengVideoDetailViewModel.finishClick
                        mChangzhengVideoDetailViewModelFinishClick = mChangzhengVideoDetailViewModel.getFinishClick();
                        // read mChangzhengVideoDetailViewModel.moreActionClick
                        mChangzhengVideoDetailViewModelMoreActionClick = mChangzhengVideoDetailViewModel.getMoreActionClick();
                        // read mChangzhengVideoDetailViewModel.onLoadMore
                        mChangzhengVideoDetailViewModelOnLoadMore = mChangzhengVideoDetailViewModel.getOnLoadMore();
                        // read mChangzhengVideoDetailViewModel.onRefresh
                        mChangzhengVideoDetailViewModelOnRefresh = mChangzhengVideoDetailViewModel.getOnRefresh();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (mChangzhengVideoDetailViewModel != null) {
                    // read mChangzhengVideoDetailViewModel.isVisiable()
                    mChangzhengVideoDetailViewModelIsVisiable = mChangzhengVideoDetailViewModel.isVisiable();
                }
                // Moves the LiveData observer in slot 1 to the current object, or removes it when
                // null.
                updateLiveDataRegistration(1, mChangzhengVideoDetailViewModelIsVisiable);


                if (mChangzhengVideoDetailViewModelIsVisiable != null) {
                    // read mChangzhengVideoDetailViewModel.isVisiable().getValue()
                    mChangzhengVideoDetailViewModelIsVisiableGetValue = ViewDataBinding.safeUnbox(mChangzhengVideoDetailViewModelIsVisiable.getValue());
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (mChangzhengVideoDetailViewModel != null) {
                    // read mChangzhengVideoDetailViewModel.desc
                    mChangzhengVideoDetailViewModelDesc = mChangzhengVideoDetailViewModel.getDesc();
                }
                updateLiveDataRegistration(2, mChangzhengVideoDetailViewModelDesc);


                if (mChangzhengVideoDetailViewModelDesc != null) {
                    // read mChangzhengVideoDetailViewModel.desc.getValue()
                    mChangzhengVideoDetailViewModelDescGetValue = mChangzhengVideoDetailViewModelDesc.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                if (mChangzhengVideoDetailViewModel != null) {
                    // read mChangzhengVideoDetailViewModel.title
                    mChangzhengVideoDetailViewModelTitle = mChangzhengVideoDetailViewModel.getTitle();
                }
                updateLiveDataRegistration(3, mChangzhengVideoDetailViewModelTitle);


                if (mChangzhengVideoDetailViewModelTitle != null) {
                    // read mChangzhengVideoDetailViewModel.title.getValue()
                    mChangzhengVideoDetailViewModelTitleGetValue = mChangzhengVideoDetailViewModelTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The play image gets the moreActionClick command and mboundView1 gets finishClick;
            // the false flag is passed to the adapter with each command.
            LinearLayoutAdapter.onClickCommand(this.ivPlay, mChangzhengVideoDetailViewModelMoreActionClick, false);
            // The refresh command and the load-more command are passed together, so both are
            // rebound whenever either may have changed.
            SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mChangzhengVideoDetailViewModelOnRefresh, mChangzhengVideoDetailViewModelOnLoadMore);
            LinearLayoutAdapter.onClickCommand(this.mboundView1, mChangzhengVideoDetailViewModelFinishClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Title text and visibility use separate masks, so a title change does not reapply
            // visibility and a visibility change does not reset the text.
            TextViewBindingAdapter.setText(this.mboundView4, mChangzhengVideoDetailViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One visibility value drives both the title view and the description view.
            ViewAdapter.isVisible(this.mboundView4, mChangzhengVideoDetailViewModelIsVisiableGetValue);
            ViewAdapter.isVisible(this.mboundView5, mChangzhengVideoDetailViewModelIsVisiableGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, mChangzhengVideoDetailViewModelDescGetValue);
        }
        // The line manager takes no view model data, so it is applied only on a full pass (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            RecyclerviewViewAdapter.setLineManager(this.mboundView6, LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Item binding and list come from the same 0x31 block, so both are refreshed together
            // on a list change, a view model change or a full pass.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView6, mChangzhengVideoDetailViewModelItemBinding, mChangzhengVideoDetailViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows this to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
