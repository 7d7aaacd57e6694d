/*
 * Binds one music-list row to an AllMusicListItemViewModel, putting its title, description, audio
 * count and formatted time into four text views and attaching two click commands, one to the row
 * root and one to the more-action image. The setters and invalidateAll only set bits in
 * mDirtyFlags under the object lock and then call requestRebind. executeBindings later takes and
 * clears those bits and does only the work they select. Bit 0x1 marks a new view model and bit 0x2
 * a full invalidation, and only 0x2 also reapplies the text colours.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAllmusicMusiclistBindingImpl extends ItemAllmusicMusiclistBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no views that are bound by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAllmusicMusiclistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, which the private constructor then
        // casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAllmusicMusiclistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this layout observes no fields, which is why onFieldChange
        // always returns false; slots 5, 1 and 4 become ivActionMore, tvAudioNums and tvTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.ivActionMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // invalidateAll schedules the first full bind once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2 alone; because text and clicks are
                // tested against 0x3, one invalidation still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41, the same id the setter notifies, is accepted; other ids return false, and an
        // object of another type makes the cast throw.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel MItemViewModel) {
        // The field is written outside the lock, and only bit 0x1 is set, so a new model refreshes
        // text and clicks but not colours.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter call made during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel mMItemViewModel = this.mMItemViewModel;
        java.lang.String mMItemViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelMoreClick = null;
        java.lang.String mMItemViewModelAudioNumber = null;
        java.lang.String mMItemViewModelDesc = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;
        java.lang.String mMItemViewModelTime = null;
        java.lang.String mMItemViewModelAudioNumberTimeShow = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every read is skipped, so the views get null text and
                // null click commands.
                if (mMItemViewModel != null) {
                    // read mMItemViewModel.title
                    mMItemViewModelTitle = mMItemViewModel.getTitle();
                    // read mMItemViewModel.moreClick
                    mMItemViewModelMoreClick = mMItemViewModel.getMoreClick();
                    // read mMItemViewModel.audioNumber
                    mMItemViewModelAudioNumber = mMItemViewModel.getAudioNumber();
                    // read mMItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                    // read mMItemViewModel.time
                    mMItemViewModelTime = mMItemViewModel.getTime();
                    // read mMItemViewModel.desc
                    mMItemViewModelDesc = mMItemViewModel.getDesc();
                }


                // read TimeUtils.handleTimeShow(mMItemViewModel.time)
                mMItemViewModelAudioNumberTimeShow = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mMItemViewModelTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivActionMore, mMItemViewModelMoreClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMItemViewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioNums, mMItemViewModelAudioNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, mMItemViewModelAudioNumberTimeShow);
        }
        // For example, after setMItemViewModel the flags are 0x1: 0x1 & 0x3 is non-zero, so text
        // is rebound, but 0x1 & 0x2 is 0, so colours are skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(1));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView3, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(2));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.tvAudioNums, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(0));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.tvTime, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
