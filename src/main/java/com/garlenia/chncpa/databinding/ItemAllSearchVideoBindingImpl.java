/*
 * Binds one search-result row to a SearchAllTypeItemViewModel. It finds the row's nine indexed
 * views and keeps the model. On each rebind it copies the model's image link, title, prices,
 * direction text, VIP state and click command into those views. Setting the model or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and, if either bit was set, recomputes and applies every
 * value at once. No observable fields are watched, so changes inside the model reach the views
 * only after the binding is marked dirty again.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchVideoBindingImpl extends ItemAllSearchVideoBinding  {

    /**
     * Both lookup tables stay null: there are no included layouts and no views indexed only by id,
     * so mapBindings reaches every view through its binding index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
     * mapBindings walks the inflated root and fills a nine-slot array, one slot per indexed view,
     * which the private constructor then unpacks by index.
     */
    public ItemAllSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 6, 4, 7 and 8 are handed to the superclass positionally, so this order must
        // match its constructor's parameter order. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the binding marker once the view has been found, while
        // setRootTag stores this binding on the root view.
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
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs flag 1, discarding any pending model bit. This drops nothing,
     * because executeBindings treats either bit the same and reads the current model anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings. The lock matches the
     * writers, so a bit set on another thread is seen.
     */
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
     * Id 41 is the only variable this layout accepts; any other id is ignored and reported with
     * false. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id of the mItemViewModel variable
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the rebind that follows reads the new
     * model. notifyPropertyChanged(41) informs listeners of the Bindable property, and a null
     * model is accepted and handled in executeBindings.
     */
    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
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

    /**
     * Copies and zeroes the flags in one locked step, so a model set while this pass runs leaves a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned dataBeanDRETITLE = null;
        java.lang.String mItemViewModelGetUiDirection = null;
        boolean mItemViewModelIsVip1 = false;
        java.lang.String mItemViewModelGetUiOriginalPrice = null;
        java.lang.String mItemViewModelGetUiPrice = null;
        boolean dataBeanTOPFLAGEqual1 = false;
        boolean mItemViewModelUiDirectionIsEmpty2 = false;
        boolean mItemViewModelUiOriginalPriceIsEmpty = false;
        java.lang.String dataBeanIMAGELINK1 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        boolean mItemViewModelUiPriceIsEmpty1 = false;

        // Mask 0x3 covers both the model bit and the invalidate bit; either one recomputes every
        // value, starting from the defaults above when the model or its data is null.
        if ((dirtyFlags & 0x3L) != 0) {
                com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
                int mItemViewModelDataTOPFLAG = 0;
                java.lang.String mItemViewModelDataDRETITLE = null;

                if (mItemViewModel != null) {
                    // read mItemViewModel.uiDirection
                    mItemViewModelGetUiDirection = mItemViewModel.getUiDirection();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                    // read mItemViewModel.uiPrice
                    mItemViewModelGetUiPrice = mItemViewModel.getUiPrice();
                    // read mItemViewModel.isVip
                    mItemViewModelIsVip1 = mItemViewModel.isVip();
                    // read mItemViewModel.uiOriginalPrice
                    mItemViewModelGetUiOriginalPrice = mItemViewModel.getUiOriginalPrice();
                    // read mItemViewModel.getItemClick()
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                }

                // TOPFLAG keeps its 0 default when data is null, so the badge flag becomes false.
                // The three visibility flags computed next are false only for a non-null empty
                // string. For example, uiPrice "" gives false, while a null uiPrice, as with no
                // model, gives true.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.TOPFLAG
                    mItemViewModelDataTOPFLAG = mItemViewModelData.getTOPFLAG();
                    // read mItemViewModel.data.DRETITLE
                    mItemViewModelDataDRETITLE = mItemViewModelData.getDRETITLE();
                    // read mItemViewModel.data.IMAGELINK
                    dataBeanIMAGELINK1 = mItemViewModelData.getIMAGELINK();
                }

                // read !mItemViewModel.uiDirection.isEmpty()
                mItemViewModelUiDirectionIsEmpty2 = !(mItemViewModelGetUiDirection != null && mItemViewModelGetUiDirection.isEmpty());
                // read !mItemViewModel.uiPrice.isEmpty()
                mItemViewModelUiPriceIsEmpty1 = !(mItemViewModelGetUiPrice != null && mItemViewModelGetUiPrice.isEmpty());
                // read !mItemViewModel.uiOriginalPrice.isEmpty()
                mItemViewModelUiOriginalPriceIsEmpty = !(mItemViewModelGetUiOriginalPrice != null && mItemViewModelGetUiOriginalPrice.isEmpty());
                // read mItemViewModel.data.TOPFLAG==1
                dataBeanTOPFLAGEqual1 = (mItemViewModelDataTOPFLAG) == (1);
                // read Html.fromHtml(mItemViewModel.data.DRETITLE)
                dataBeanDRETITLE = android.text.Html.fromHtml(mItemViewModelDataDRETITLE)
                ;
        }
        // Applies every value in one pass. With a null model this passes no image link, no click
        // command and null texts; isVisible gets false for the TOPFLAG and VIP views and true for
        // the price, line, original-price and direction views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, dataBeanIMAGELINK1, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true
                    , 3.0f, false, false, 0, 0
                    , false, false, false, false);
            // The model's item click command is handed to the root layout rather than to a child
            // view.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, dataBeanTOPFLAGEqual1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanDRETITLE);
            // tvLine shares the price flag, so it shows and hides together with tvPrice.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLine, mItemViewModelUiPriceIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemViewModelGetUiPrice);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, mItemViewModelUiPriceIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchAllVideoTime, mItemViewModelGetUiDirection);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvSearchAllVideoTime, mItemViewModelUiDirectionIsEmpty2);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mItemViewModelIsVip1);
            // tvVipPrice shows uiOriginalPrice, and its visibility follows that string rather than
            // isVip.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, mItemViewModelUiOriginalPriceIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mItemViewModelGetUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
