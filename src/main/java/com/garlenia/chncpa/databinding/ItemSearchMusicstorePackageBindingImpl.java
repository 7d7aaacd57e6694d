/*
 * Fills one list row from a SearchItemListMusicStoreViewModel: price, count and two click commands
 * come from the view model, and title and image link come from the SearchResultBean that its
 * getData returns. The constructor takes the six views of the inflated layout and calls
 * invalidateAll, so the first rebind writes every view. The setters only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and, when either bit is set, reads the view model once and pushes all six values through binding
 * adapters.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchMusicstorePackageBindingImpl extends ItemSearchMusicstorePackageBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView priceText;

    public ItemSearchMusicstorePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the six tagged views by position, and the private constructor casts
        // them: 0 is the root layout, 1 the head image, 2 to 4 the count, title and price texts,
        // and 5 the more-action image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchMusicstorePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.ivActionMore.setTag(null);
        this.ivHeadImg.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with 0x2. Because 0x2 & 0x3 is 2,
        // the first bind writes every view even before a view model is set, passing nulls.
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

    /**
     * Only variable id 41 is accepted, and its value is cast to the view model type. Any other id
     * returns false, so the caller knows this layout does not use it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel MItemViewModel) {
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
        // Copying and zeroing the flags in one locked step means a setter that runs after this
        // point sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchItemListMusicStoreViewModel mItemViewModel = mMItemViewModel;
        java.lang.String dePrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> moreActionCarClick = null;
        java.lang.String dreImageLink = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClick = null;
        java.lang.String deTitle = null;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;
        java.lang.String allCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value stays null, including data, so the views get
                // null text, link and commands.
                if (mItemViewModel != null) {
                    // read mItemViewModel.dPrice
                    dePrice = mItemViewModel.getDPrice();
                    // read mItemViewModel.moreActionCarClick
                    moreActionCarClick = mItemViewModel.getMoreActionCarClick();
                    // read mItemViewModel.itemClick
                    itemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.data
                    data = mItemViewModel.getData();
                    // read mItemViewModel.allCount
                    allCount = mItemViewModel.getAllCount();
                }


                if (data != null) {
                    // read mItemViewModel.data.DRETITLE
                    deTitle = data.getDRETITLE();
                    // read mItemViewModel.data.IMAGELINK
                    dreImageLink = data.getIMAGELINK();
                }
        }
        // Both blocks use the 0x3 mask, so views are written exactly when values were read, and
        // all of them are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivActionMore, moreActionCarClick, false);
            // The same default mipmap is passed in two positions, and a null link is handed to the
            // adapter unchanged.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, dreImageLink, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.rootLayout, itemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, allCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
