/*
 * Fills one track row from a SearchItemListMusicStoreViewModel: the bean from getData gives the
 * title, the content and a duration that TimeUtils.handleTimeShows turns into display text, while
 * the view model gives the row click and the more-image click. The constructor maps five views and
 * calls invalidateAll, so the first rebind fills them. setMItemViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock and rewrites all five views when the 0x3 mask matches.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchMusicstroeMusicBindingImpl extends ItemSearchMusicstroeMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.ImageView moreImage;

    public ItemSearchMusicstroeMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root LinearLayout, 1 the title, 2 the content, 3 the duration, and 4 the
        // more image. The super constructor takes no views, so all of them are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchMusicstroeMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[3];
        this.durationText.setTag(null);
        this.moreImage = (android.widget.ImageView) bindings[4];
        this.moreImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x2, so the first bind runs even with no view
        // model and writes null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is bound; other ids return false and leave the view model unchanged.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel MItemViewModel) {
        // The model is stored before the flag is set, so the rebind requested below reads it.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter called during this bind sets new
        // bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel mItemViewModel = mMItemViewModel;
        java.lang.String displayTime = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> moreActionCarClick = null;
        java.lang.String deContent = null;
        java.lang.String deTitle = null;
        java.lang.String deDuration = null;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The row click command comes from getItemClick and is stored as itemClickCommand.
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    itemClickCommand = mItemViewModel.getItemClick();
                    // read mItemViewModel.moreActionCarClick
                    moreActionCarClick = mItemViewModel.getMoreActionCarClick();
                    // read mItemViewModel.data
                    data = mItemViewModel.getData();
                }


                // All three texts depend on data. handleTimeShows is called after this block even
                // when data or the view model is null, and then it receives a null duration with
                // false as its second argument.
                if (data != null) {
                    // read mItemViewModel.data.DURATION
                    deDuration = data.getDURATION();
                    // read mItemViewModel.data.DRETITLE
                    deTitle = data.getDRETITLE();
                    // read mItemViewModel.data.DRECONTENT
                    deContent = data.getDRECONTENT();
                }


                // read com.garlenia.chncpa.utils.TimeUtils.handleTimeShows(mItemViewModel.data.DURATION,false)
                displayTime = com.garlenia.chncpa.utils.TimeUtils.handleTimeShows(deDuration,false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.rootLayout, itemClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, deContent);
            // Shows the formatted duration from handleTimeShows, not the raw DURATION value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, displayTime);
            // The more image gets the moreActionCarClick command, separate from the row click set
            // on rootLayout.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.moreImage, moreActionCarClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
