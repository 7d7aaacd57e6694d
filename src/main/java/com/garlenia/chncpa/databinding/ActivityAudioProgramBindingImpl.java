/*
 * Connects the activity_audio_program layout to an AudioProgramViewModel. Two image views receive
 * click commands taken from the model, and four views found by id are handed to the parent class.
 * Setting the model or invalidating everything sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and when either bit
 * is set it reattaches both click commands. Every read and write of the flags happens inside
 * synchronized blocks, so updates and the snapshot do not interleave.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityAudioProgramBindingImpl extends ActivityAudioProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.indicatorAudio, 5);
        sViewsWithIds.put(R.id.vpAudio, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityAudioProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6 used below; sIncludes is null, so no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAudioProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: 3 header, 5
        // indicator, 4 title, 6 pager. The local field count of 0 means no observable objects are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.garlenia.chncpa.widget.CnpaMagicSkinIndicator) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that located this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the click handlers are attached even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless: executeBindings tests both bits
                // together with 0x3, so dropping a pending 0x1 still leads to a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id of this model variable, the same id passed to notifyPropertyChanged in the
        // setter; every other id leaves variableSet false.
        if (12 == variableId) {
            setMAudioProgramViewModel((com.garlenia.chncpa.ui.main.viewmodel.AudioProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMAudioProgramViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AudioProgramViewModel MAudioProgramViewModel) {
        this.mMAudioProgramViewModel = MAudioProgramViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; for example, flags 0x0 become 0x1, which passes
            // the 0x3 test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a change made while binding sets fresh bits that
        // the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.AudioProgramViewModel mAudioProgramViewModel = mMAudioProgramViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAudioProgramViewModelToSearchClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAudioProgramViewModelFinishClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both commands remain null, and null is what the two views are
                // given below.
                if (mAudioProgramViewModel != null) {
                    // read mAudioProgramViewModel.getFinishClick()
                    mAudioProgramViewModelFinishClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse = mAudioProgramViewModel.getFinishClick();
                    // read mAudioProgramViewModel.getToSearchClick()
                    mAudioProgramViewModelToSearchClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse = mAudioProgramViewModel.getToSearchClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The finish command goes to the first image view and the search command to the
            // second.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mAudioProgramViewModelFinishClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mAudioProgramViewModelToSearchClickComKmKmbaselibBaseBindingCommendBindingCommandJavaLangBooleanAndroidViewTextViewJavaLangBooleanFalse, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAudioProgramViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
