/*
 * Connects the app card screen's views to an AppCardViewModel so that two image views run the
 * model's finish and share commands when clicked. The constructor collects the view tree into a
 * ten-slot array, passes seven views found by id to the parent class, keeps the root and two image
 * views itself, and then marks everything dirty. Setting the view model sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the instance lock and
 * reapplies the click commands.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityAppCardBindingImpl extends ActivityAppCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go into slots 3 to 9 of the bindings array. Slots 0 to 2 hold the root
        // layout and the two image views that the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_headbg_down, 5);
        sViewsWithIds.put(R.id.iv_headbg_up, 6);
        sViewsWithIds.put(R.id.iv_qrcode, 7);
        sViewsWithIds.put(R.id.iv_app_top_word, 8);
        sViewsWithIds.put(R.id.iv_about_us_header, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityAppCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9, the highest of which is used for iv_about_us_header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAppCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flag word with 0x2 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone passes the 0x3 test in executeBindings, so a full rebind
                // reapplies both click commands.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (4 == variableId) {
            setMAppCardViewModel((com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAppCardViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel MAppCardViewModel) {
        this.mMAppCardViewModel = MAppCardViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a setter running during the
            // pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMAppCardViewModel
        com.garlenia.chncpa.ui.mine.viewmodel.AppCardViewModel mMAppCardViewModel = this.mMAppCardViewModel;
        // mMAppCardViewModel.getFinishClick()
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMAppCardViewModelGetFinishClick = null;
        // mMAppCardViewModel.getShareClick()
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMAppCardViewModelGetShareClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both commands stay null and are still handed to
                // onClickCommand, so the views get null commands.
                if (mMAppCardViewModel != null) {
                    // read mMAppCardViewModel.getFinishClick()
                    mMAppCardViewModelGetFinishClick = mMAppCardViewModel.getFinishClick();
                    // read mMAppCardViewModel.getShareClick()
                    mMAppCardViewModelGetShareClick = mMAppCardViewModel.getShareClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mMAppCardViewModelGetFinishClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView2, mMAppCardViewModelGetShareClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAppCardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
