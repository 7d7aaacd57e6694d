/*
 * Binds one search-result video row. When a SearchVideoItemViewModel is set, executeBindings reads
 * its title, image link, top flag, price strings, direction text, VIP flag and click command, and
 * pushes them onto the row's views through the kmbaselib adapters. The constructor maps the nine
 * tagged views, clears their tags and calls invalidateAll, so the first pass after creation does a
 * full bind. setMItemViewModel and invalidateAll set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings takes and clears those bits under the same lock, then
 * applies every view update if bit 0x1 or 0x2 is set.
 */
package com.garlenia.chncpa.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding {

    /**
     * Both lookup tables are null, so the layout has no included layouts and no views found by
     * plain id; mapBindings finds every view by its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The row's root container; it carries the item click command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown only when the data's TOPFLAG equals 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the title after HTML parsing.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a nine-slot array, indices 0 through 8, which
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 through 8 go to the superclass's view fields, and slots 0, 2 and 3 stay
        // here as private fields. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each of the nine views has its binding tag cleared once it has been found.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLine.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSearchAllVideoTime.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        // This must run after every view field is assigned, because the rebind it schedules reads
        // them. It also replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing them in. executeBindings treats bit
                // 0x1 and bit 0x2 alike by testing the 0x3 mask, so no information is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from any setter or invalidate call until executeBindings takes the flags
        // and zeroes them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so a generic caller can tell that the variable does not
        // belong to this layout. An object of the wrong type under id 41 fails at the cast.
        boolean variableSet = true;
        // 41 is the variable id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and leads to the default values worked out in executeBindings.
     * requestRebind only schedules executeBindings and does not run it at once.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the viewmodel do not reach the
        // views until it is set again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. A setter call that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewmodel every string stays null and every boolean stays false.
        java.lang.String mItemViewModelUiDirection = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        boolean mItemViewModelIsVip = false;
        boolean mItemViewModelUiDirectionIsEmpty = false;
        java.lang.String mItemViewModelUiPrice = null;
        boolean mItemViewModelUiPriceIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read mItemViewModel.uiDirection
                    mItemViewModelUiDirection = mItemViewModel.getUiDirection();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.isVip()
                    mItemViewModelIsVip = mItemViewModel.isVip();
                    // read mItemViewModel.uiPrice
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                }


                // A null string leaves its IsEmpty flag false, so only "" hides a view. For
                // example, if uiPrice is null, tvLine and tvPrice stay visible with no text; if
                // uiPrice is "", both are hidden.
                if (mItemViewModelUiDirection != null) {
                    // read mItemViewModel.uiDirection.isEmpty()
                    mItemViewModelUiDirectionIsEmpty = mItemViewModelUiDirection.isEmpty();
                }
                if (mItemViewModelUiOriginalPrice != null) {
                    // read mItemViewModel.uiOriginalPrice.isEmpty()
                    mItemViewModelUiOriginalPriceIsEmpty = mItemViewModelUiOriginalPrice.isEmpty();
                }
                if (mItemViewModelUiPrice != null) {
                    // read mItemViewModel.uiPrice.isEmpty()
                    mItemViewModelUiPriceIsEmpty = mItemViewModelUiPrice.isEmpty();
                }
        }

        java.lang.String mItemViewModelDataTITLE = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
        java.lang.String mItemViewModelDataIMAGELINK = null;
        boolean mItemViewModelDataTOPFLAGJavaLangIntegerGet1 = false;
        int mItemViewModelDataTOPFLAGJavaLangIntegerGet = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }


                // TOPFLAG stays 0 when data is null, so the top marker hides. Only exactly 1 shows
                // it; a value of 2 also hides it.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataTITLE = mItemViewModelData.getDRETITLE();
                    // read mItemViewModel.data.IMAGELINK
                    mItemViewModelDataIMAGELINK = mItemViewModelData.getIMAGELINK();
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAGJavaLangIntegerGet = mItemViewModelData.getTOPFLAG();
                }


                // read mItemViewModel.data.TOPFLAG == 1
                mItemViewModelDataTOPFLAGJavaLangIntegerGet1 = (mItemViewModelDataTOPFLAGJavaLangIntegerGet) == (1);
        }
        // Every view is rewritten whenever either dirty bit is set; no field is compared with its
        // earlier value.
        if ((dirtyFlags & 0x3L) != 0) {

                // The image comes from IMAGELINK, and ic_defult_img169 is passed for both drawable
                // arguments.
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK, null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
                // The click command is attached to the whole row root. It is null when no
                // viewmodel is set.
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mItemViewModelDataTOPFLAGJavaLangIntegerGet1);
                // The title is parsed as HTML, so markup in DRETITLE appears as styled text rather
                // than as literal tags.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Html.fromHtml(mItemViewModelDataTITLE));
                // tvLine and tvPrice share one condition, so they appear and disappear together.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLine, !mItemViewModelUiPriceIsEmpty);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, !mItemViewModelUiPriceIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvSearchAllVideoTime, !mItemViewModelUiDirectionIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAllVideoTime, mItemViewModelUiDirection);
                // tvVipFlag follows isVip directly, which is false when the viewmodel is null.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip);
                // tvVipPrice shows uiOriginalPrice and is hidden only when that string is "".
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, !mItemViewModelUiOriginalPriceIsEmpty);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
