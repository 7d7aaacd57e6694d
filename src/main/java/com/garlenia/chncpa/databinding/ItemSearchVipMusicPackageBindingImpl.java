/*
 * Binds a search-result row for a music package from one SearchVideoItemViewModel, and puts the
 * row's click command on the root. It fills a cover image, a top badge, an HTML-rendered title, a
 * description, and regular and VIP prices with their visibility. The constructor maps nine view
 * slots, clears their tags and calls invalidateAll, so a first pass is always queued.
 * setMItemViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes every view in
 * one pass.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemSearchVipMusicPackageBindingImpl extends ItemSearchVipMusicPackageBinding  {

    /**
     * Both null, so mapBindings finds every slot by its binding tag and none by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is the top badge, visible only when the data's TOPFLAG equals 1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 shows the title after it passes through Html.fromHtml.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks root and returns a nine-element array indexed by slot, with slot 0 the
     * root ConstraintLayout and slots 1 to 8 its bound children.
     */
    public ItemSearchVipMusicPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 4 to 8 go to the base constructor, while slots 0, 2 and 3 are kept in private
     * fields here; the local field count of 0 means no observable field is tracked.
     */
    private ItemSearchVipMusicPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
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
        // setRootTag stores this binding on root so a later bind on the same view returns it, and
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing; that bit falls inside the 0x3 mask of
     * executeBindings, so every view is rebound even when no variable changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit counts as pending, including the all-ones start value.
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
     * Only variable id 41 is accepted; any other id returns false and changes nothing, and a value
     * of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next pass then binds defaults; requestRebind defers the work, so
     * executePendingBindings is needed to see it at once.
     */
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Always false, because nothing inside the view model is observed; changes there appear only
     * after another set or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a set or invalidate during this pass adds
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMItemViewModelUiPrice = null;
        java.lang.String mMItemViewModelData_IMAGELINK = null;
        boolean mMItemViewModelVip = false;
        boolean mMItemViewModelUiPriceIsEmpty = false;
        android.text.Spanned mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchVideoItemViewModel mMItemViewModel = this.mMItemViewModel;
        java.lang.String mMItemViewModelUiVIDEOCOUNT = null;
        int mMItemViewModelDataTOPFLAG = 0;
        boolean mMItemViewModelDataTOPFLAGInt1 = false;
        java.lang.String mMItemViewModelDataDRETITLE = null;
        com.km.kmbaselib.business.bean.SearchResultBean mMItemViewModelData = null;
        java.lang.String mMItemViewModelUiOriginalPrice = null;
        boolean mMItemViewModelUiOriginalPriceIsEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;

        // Either bit means a full refresh; with a null model every local keeps its default,
        // meaning null text, false flags and TOPFLAG 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mMItemViewModel != null) {
                    // read mMItemViewModel.data
                    mMItemViewModelData = mMItemViewModel.getData();
                    // read mMItemViewModel.uiPrice
                    mMItemViewModelUiPrice = mMItemViewModel.getUiPrice();
                    // read mMItemViewModel.uiVIDEOCOUNT
                    mMItemViewModelUiVIDEOCOUNT = mMItemViewModel.getUiVIDEOCOUNT();
                    // read mMItemViewModel.vip
                    mMItemViewModelVip = mMItemViewModel.isVip();
                    // read mMItemViewModel.uiOriginalPrice
                    mMItemViewModelUiOriginalPrice = mMItemViewModel.getUiOriginalPrice();
                    // read mMItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                }

                // data can be null even when the model is not, and TOPFLAG then stays 0, which
                // hides the badge.
                if (mMItemViewModelData != null) {
                    // read mMItemViewModel.data.TOPFLAG
                    mMItemViewModelDataTOPFLAG = mMItemViewModelData.getTOPFLAG();
                    // read mMItemViewModel.data.DRETITLE
                    mMItemViewModelDataDRETITLE = mMItemViewModelData.getDRETITLE();
                    // read mMItemViewModel.data.IMAGELINK
                    mMItemViewModelData_IMAGELINK = mMItemViewModelData.getIMAGELINK();
                }

                // read mMItemViewModel.uiPrice.isEmpty()
                if (mMItemViewModelUiPrice != null) {
                    // A null price leaves this flag false, so tvLine and tvPrice stay visible;
                    // only an empty string hides them.
                    mMItemViewModelUiPriceIsEmpty = mMItemViewModelUiPrice.isEmpty();
                }
                // read mMItemViewModel.uiOriginalPrice.isEmpty()
                if (mMItemViewModelUiOriginalPrice != null) {
                    // The same rule drives tvVipPrice: a null original price keeps it visible, and
                    // "" hides it.
                    mMItemViewModelUiOriginalPriceIsEmpty = mMItemViewModelUiOriginalPrice.isEmpty();
                }
                // read mMItemViewModel.data.TOPFLAG == 1
                mMItemViewModelDataTOPFLAGInt1 = mMItemViewModelDataTOPFLAG == 1;
                // read Html.fromHtml(mMItemViewModel.data.DRETITLE)
                mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE = android.text.Html.fromHtml(mMItemViewModelDataDRETITLE);
        }
            // Uses the same mask as the read block, so reads and writes always run together.
            if ((dirtyFlags & 0x3L) != 0) {

                    // Loads IMAGELINK into ivHeadImg with R.mipmap.ic_defult_img11 given in both
                    // drawable slots.
                    com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMItemViewModelData_IMAGELINK, (java.lang.String) null, R.mipmap.ic_defult_img11,R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
                    // The click command sits on the root ConstraintLayout, so the whole row is the
                    // tap target.
                    com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
                // For example, TOPFLAG 1 shows slot 2, while 0 or 2 hides it.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mMItemViewModelDataTOPFLAGInt1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMItemViewModelData_DRETITLEHtmlFromHtmlMMItemViewModelDataDRETITLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mMItemViewModelUiVIDEOCOUNT);
                // tvLine and tvPrice share one flag: a uiPrice of "" hides both, and "12" or null
                // shows both.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvLine, !mMItemViewModelUiPriceIsEmpty);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvPrice, !mMItemViewModelUiPriceIsEmpty);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mMItemViewModelUiPrice);
                // tvVipFlag follows isVip alone, regardless of either price.
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipFlag, mMItemViewModelVip);
                com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvVipPrice, !mMItemViewModelUiOriginalPriceIsEmpty);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipPrice, mMItemViewModelUiOriginalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
