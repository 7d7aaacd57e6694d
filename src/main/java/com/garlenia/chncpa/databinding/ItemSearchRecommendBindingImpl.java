/*
 * Fills a recommended search row from a SearchAllTypeItemViewModel. It sets the cover image, the
 * HTML title, a price, a VIP flag and an original or VIP price, and hides each price view whose
 * text is an empty string. Setting the model sets dirty bit 0x1 and invalidateAll sets 0x2, and
 * either one makes executeBindings read every value again and push it to all six mapped views. The
 * flags are read and reset under the object lock, so updates that arrive during a binding pass are
 * kept.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;
import com.km.kmbaselib.business.bean.SearchResultBean;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

public class ItemSearchRecommendBindingImpl extends ItemSearchRecommendBinding {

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

    public ItemSearchRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has six views: the root, the image, the title and the three price-related
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 3, 4 and 5 go to the base as ivHeadImg, tvPrice, tvVipFlag and tvVipPrice.
        // Index 0, the root, and index 2, the title, stay in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice.setTag(null);
        this.tvVipFlag.setTag(null);
        this.tvVipPrice.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value from the field initializer with the
                // invalidate bit, so the first pass binds everything.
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
        // Id 41 is the only variable this binding takes, and the value must be a
        // SearchAllTypeItemViewModel or the cast throws.
        if (41 == variableId) {
            setMItemViewModel((SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable SearchAllTypeItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // ORs in the model bit so that a pending invalidate bit is kept.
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
        // Snapshot and reset happen together under the lock, so a concurrent setter marks a new
        // dirty bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mItemViewModelUiPrice = null;
        java.lang.String mItemViewModelUiOriginalPrice = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        android.text.Spanned mItemViewModelDataDRETITLEHtml = null;
        SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelIsVip = false;
        String mItemViewModelDataIMAGELINK = null;
        boolean mItemViewModelUiPriceIsEmpty = false;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        java.lang.String mItemViewModelDataDRETITLE = null;
        SearchResultBean mItemViewModelData = null;

        // Either dirty bit recomputes all derived values. There is no finer-grained update per
        // field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the prices, title and image link null and isVip false, which
                // blanks the row and hides the VIP flag.
                if (mItemViewModel != null) {
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    mItemViewModelUiPrice = mItemViewModel.getUiPrice();
                    mItemViewModelIsVip = mItemViewModel.isVip();
                }

                // Only DRETITLE and IMAGELINK are taken from the data bean. The prices and the VIP
                // state come from the view model itself.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.DRETITLE and mItemViewModel.data.IMAGELINK
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                    mItemViewModelDataIMAGELINK = mItemViewModelData.getIMAGELINK();
                }


                // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                mItemViewModelDataDRETITLEHtml = android.text.Html.fromHtml(mItemViewModelDataDRETITLE);

                // A null price counts as not empty, so after the negation below its view stays
                // visible with null text. For example, "" becomes isEmpty true, then visible false
                // and hidden, while "99" becomes isEmpty false, then visible true.
                mItemViewModelUiPriceIsEmpty = mItemViewModelUiPrice != null ? mItemViewModelUiPrice.isEmpty() : false;
                mItemViewModelUiOriginalPriceIsEmpty = mItemViewModelUiOriginalPrice != null ? mItemViewModelUiOriginalPrice.isEmpty() : false;
                // from here on the flags mean "visible": the price is not empty
                mItemViewModelUiPriceIsEmpty = !mItemViewModelUiPriceIsEmpty;
                mItemViewModelUiOriginalPriceIsEmpty = !mItemViewModelUiOriginalPriceIsEmpty;
        }
        // The same mask as above, so views are written only on passes where the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads IMAGELINK into ivHeadImg and passes the same mipmap resource for both drawable
            // arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelDataIMAGELINK, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelDataDRETITLEHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelUiPrice);
            // The text is set before visibility. Both depend only on uiPrice, so an empty price
            // gets its empty text and is hidden.
            ViewAdapter.isVisible(this.tvPrice,mItemViewModelUiPriceIsEmpty);
            // The VIP flag view is shown only when isVip returns true.
            ViewAdapter.isVisible(this.tvVipFlag,mItemViewModelIsVip);
            // tvVipPrice shows uiOriginalPrice and is hidden only when that string is exactly
            // empty.
            ViewAdapter.isVisible(this.tvVipPrice,mItemViewModelUiOriginalPriceIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelUiOriginalPrice);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
