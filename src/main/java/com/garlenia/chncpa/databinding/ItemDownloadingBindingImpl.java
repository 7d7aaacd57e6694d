/*
 * Binds a row for an in-progress download. The title and click command come from the
 * DownloadingtemViewModel's DownloadEntity, and a progress bar and progress text follow two
 * observed LiveData. Each source sets its own bit in mDirtyFlags: 0x1 for the progress text, 0x2
 * for the progress value, 0x4 for a new view model and 0x8 for a full invalidate. executeBindings
 * reapplies only the groups whose mask overlaps the snapshot, so a progress tick updates the bar
 * without re-setting the title.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemDownloadingBindingImpl extends ItemDownloadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_head_img has no bound expression; mapping it to index 4 still puts it in the array
        // handed to the superclass.
        sViewsWithIds.put(R.id.iv_head_img, 4);
    }

    public ItemDownloadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDownloadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 is the progress text and 1 the progress value. bindings[0] is the
        // root, held by the superclass as clRoot, which also receives the click command.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings located the view by.
        this.clRoot.setTag(null);
        this.pbProgress.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every group mask (0xc, 0xd, 0xe), so the next pass rewrites
                // every view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 33 reaches the view model setter; other ids return false.
        if (33 == variableId) {
            setMDownloadingtemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDownloadingtemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel MDownloadingtemViewModel) {
        this.mMDownloadingtemViewModel = MDownloadingtemViewModel;
        synchronized(this) {
            // 0x4 is in all three group masks, so replacing the view model rebinds every view and
            // re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMDownloadingtemViewModelProgresstr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMDownloadingtemViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDownloadingtemViewModelProgresstr(androidx.lifecycle.MutableLiveData<java.lang.String> MDownloadingtemViewModelProgresstr, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDownloadingtemViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> MDownloadingtemViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a progress change during binding raises bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.m3u8.entity.DownloadEntity mDownloadingtemViewModelData = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mDownloadingtemViewModelItemClick = null;
        com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel mDownloadingtemViewModel = mMDownloadingtemViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mDownloadingtemViewModelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mDownloadingtemViewModelProgresstr = null;
        java.lang.Integer mDownloadingtemViewModelProgressGetValue = null;
        java.lang.String mDownloadingtemViewModelDataName = null;
        int mDownloadingtemViewModelProgressViewDataBindingSafeUnboxMDownloadingtemViewModelProgressGetValue = 0;
        boolean textStringMDownloadingtemViewModelProgresstrGetValueIsEmptyViewDataBindingSafeUnboxGetBooleanFalse = false;
        java.lang.String mDownloadingtemViewModelProgresstrGetValue = null;

        // 0xf covers all four source bits; when none are set, the pass does nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            // Title and click group, run on 0x4 or 0x8 only. The entity's name is not observed, so
            // a progress tick leaves the title alone.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mDownloadingtemViewModel != null) {
                        // read mDownloadingtemViewModel.itemClick
                        mDownloadingtemViewModelItemClick = mDownloadingtemViewModel.getItemClick();
                        // read mDownloadingtemViewModel.data
                        mDownloadingtemViewModelData = mDownloadingtemViewModel.getData();
                    }


                    if (mDownloadingtemViewModelData != null) {
                        // read mDownloadingtemViewModel.data.name
                        mDownloadingtemViewModelDataName = mDownloadingtemViewModelData.getName();
                    }


            }
            // Progress-text group. Example: a text change sets 0x1; 0x1 & 0xd is 0x1, so this
            // group runs, while 0x1 & 0xe is 0, so the bar is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mDownloadingtemViewModel != null) {
                        // read mDownloadingtemViewModel.progresstr
                        mDownloadingtemViewModelProgresstr = mDownloadingtemViewModel.getProgresstr();
                    }
                    // Re-registering each pass follows the current view model's LiveData and drops
                    // the observer when it is null.
                    updateLiveDataRegistration(0, mDownloadingtemViewModelProgresstr);


                    if (mDownloadingtemViewModelProgresstr != null) {
                        // read mDownloadingtemViewModel.progresstr.getValue()
                        mDownloadingtemViewModelProgresstrGetValue = mDownloadingtemViewModelProgresstr.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(mDownloadingtemViewModel.progresstr.getValue()) == false
                    textStringMDownloadingtemViewModelProgresstrGetValueIsEmptyViewDataBindingSafeUnboxGetBooleanFalse = android.text.TextUtils.isEmpty(mDownloadingtemViewModelProgresstrGetValue) == androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE);
            }
            // Progress-value group. safeUnbox turns a null Integer into 0, so the bar falls to 0
            // when progress has no value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mDownloadingtemViewModel != null) {
                        // read mDownloadingtemViewModel.progress
                        mDownloadingtemViewModelProgress = mDownloadingtemViewModel.getProgress();
                    }
                    updateLiveDataRegistration(1, mDownloadingtemViewModelProgress);


                    if (mDownloadingtemViewModelProgress != null) {
                        // read mDownloadingtemViewModel.progress.getValue()
                        mDownloadingtemViewModelProgressGetValue = mDownloadingtemViewModelProgress.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mDownloadingtemViewModel.progress.getValue())
                    mDownloadingtemViewModelProgressViewDataBindingSafeUnboxMDownloadingtemViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mDownloadingtemViewModelProgressGetValue);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.clRoot, mDownloadingtemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mDownloadingtemViewModelDataName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // ProgressBar clamps the value to its own range.
            this.pbProgress.setProgress(mDownloadingtemViewModelProgressViewDataBindingSafeUnboxMDownloadingtemViewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is hidden when it is null or empty, because TextUtils.isEmpty counts both
            // as empty and the comparison with false flips the result.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvProgress, textStringMDownloadingtemViewModelProgresstrGetValueIsEmptyViewDataBindingSafeUnboxGetBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, mDownloadingtemViewModelProgresstrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mDownloadingtemViewModel.progresstr
        flag 1 (0x2L): mDownloadingtemViewModel.progress
        flag 2 (0x4L): mDownloadingtemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
