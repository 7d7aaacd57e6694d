/*
 * Binds one package row in the search results. It copies text, an image, a click command and
 * visibility flags from a SearchAllTypeItemViewModel onto nine views that mapBindings finds.
 * Setting the view model, or calling invalidateAll, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock, reads every value from
 * the view model and its data bean, and writes them all to the views. No field is observed, so a
 * change inside the view model reaches the screen only when setMItemViewModel or invalidateAll
 * runs again.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemAllSearchVipMusicPackageBindingImpl extends ItemAllSearchVipMusicPackageBinding {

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
    /**
     * Bit 0x1 marks a new view model and bit 0x2 marks a full invalidation, and executeBindings
     * tests both through the mask 0x3. The field starts with every bit set, so hasPendingBindings
     * reports true before the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAllSearchVipMusicPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 9 slots, indexed by the views'
        // binding tags. No ids or includes are mapped, because both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVipMusicPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 4 to 8 go to the public views of the superclass, and slots 0, 2 and 3 stay
        // in the private fields of this class. A localFieldCount of 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings read, so these views keep no layout markers.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLine.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first scheduled executeBindings can
        // touch them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. The result still
                // passes the 0x3 test, so the next pass refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags, and becomes
            // true again after any setter or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller this layout has no such variable.
        // A value of another type under id 41 fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 41 is the binding id of mItemViewModel
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        // Only the dirty bit is written under the lock; the field itself is assigned outside it.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property observers about the change, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered, so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter call made while the views update
        // sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topFlag = 0;
        boolean vip = false;
        java.lang.String uiPrice = null;
        java.lang.String imageLink = null;
        boolean priceVisible = false;
        android.text.Spanned fromHtmlTitle = null;
        // Reads the field once into a local, so the whole pass uses one view model even if the
        // setter runs meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mMItemViewModel = this.mMItemViewModel;
        com.km.kmbaselib.business.bean.SearchResultBean data = null;
        boolean topFlagVisible = false;
        boolean originalPriceVisible = false;
        java.lang.String title = null;
        java.lang.String uiOriginalPrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> itemClick = null;
        boolean uiPriceEmpty = false;
        boolean uiOriginalPriceEmpty = false;
        java.lang.String uiVideoCount = null;

        // With a null view model every value keeps its default: null text, link and click command,
        // and false flags. The two price flags are the exception and come out true, as traced
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mItemViewModel.data
                    data = mMItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    uiPrice = mMItemViewModel.getUiPrice();
                    // read mItemViewModel.uiVIDEOCOUNT
                    uiVideoCount = mMItemViewModel.getUiVIDEOCOUNT();
                    // read mItemViewModel.isVip()
                    vip = mMItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    uiOriginalPrice = mMItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    itemClick = mMItemViewModel.getItemClick();
            }

                // A null data bean leaves topFlag at 0 and leaves title and imageLink null.
                if (data != null) {
                    // read mItemViewModel.data.TOPFLAG
                    topFlag = data.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    title = data.getDRETITLE();
                    // read mItemViewModel.data.IMAGELINK
                    imageLink = data.getIMAGELINK();
                }
                // Only an empty string counts as empty. A uiPrice of "" gives priceVisible false,
                // while "12" or null both give true.
                if(uiPrice != null) {
                    // read mItemViewModel.uiPrice.isEmpty()
                    uiPriceEmpty = uiPrice.isEmpty();
                }
                if(uiOriginalPrice != null) {
                    // read mItemViewModel.uiOriginalPrice.isEmpty()
                    uiOriginalPriceEmpty = uiOriginalPrice.isEmpty();
                }

                // read (mItemViewModel.data.TOPFLAG == 1)
                topFlagVisible = (topFlag == 1);
                // read android.text.Html.fromHtml(mItemViewModel.data.DRETITLE)
                fromHtmlTitle = android.text.Html.fromHtml(title);
                // read mItemViewModel.uiPrice.isEmpty() ? false : true
                priceVisible = uiPriceEmpty ? false : true;
                // read mItemViewModel.uiOriginalPrice.isEmpty() ? false : true
                originalPriceVisible = uiOriginalPriceEmpty ? false : true;
        }
        // Every view is written on any dirty pass, because both bits share the single 0x3 mask and
        // there is no check per view.
        if ((dirtyFlags & 0x3L) != 0) {

                // The image URL comes from data.IMAGELINK, and R.mipmap.ic_defult_img11 is passed
                // in both drawable slots of setImageUri.
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(ivHeadImg, imageLink, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
                com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(mboundView0, itemClick, false);
                // mboundView2 gets true only when TOPFLAG is exactly 1. A value of 0 or 2, or a
                // missing data bean, gives false.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(mboundView2, topFlagVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, fromHtmlTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDesc, uiVideoCount);
                // tvLine and tvPrice share priceVisible, so the line shows and hides together with
                // the price.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvLine, priceVisible);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvPrice, priceVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvPrice, uiPrice);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvVipFlag, vip);
                // tvVipPrice takes its flag from uiOriginalPrice, not uiPrice. An original price
                // of "" hides it even when tvPrice is shown.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(tvVipPrice, originalPriceVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvVipPrice, uiOriginalPrice);
        }
    }
}
