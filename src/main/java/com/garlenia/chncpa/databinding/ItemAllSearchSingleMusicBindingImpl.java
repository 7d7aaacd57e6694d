/*
 * Fills the single-music search-result row from a SearchAllTypeItemViewModel: a click command on
 * the root, the model's uiDirection string in the price view, and the HTML-parsed DRETITLE in the
 * title view. The head image is found by its id, but no value is bound to it here. Setting the
 * model ORs bit 0x1 into the dirty flags and schedules a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags and, when either bit is set, rebinds all three
 * targets.
 */
package com.garlenia.chncpa.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchSingleMusicBindingImpl extends ItemAllSearchSingleMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The head image has an id but no binding tag, so this map places it in slot 3, after the
        // root and the two tagged text views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Field Dirty Flags (0x1: mItemViewModel, 0x2: full rebind)
    private long mDirtyFlags = -1L;

    public ItemAllSearchSingleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 price, 3 head image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchSingleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image view keeps its tag, since it was found by id rather than by a binding tag.
        this.tvSinglePrice.setTag(null);
        this.tvSingleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit; 0x2 alone still triggers a full pass.
                mDirtyFlags = 0b10L;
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
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0b1L;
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
        synchronized(this) {
            // Read and reset together, so a model set after this point schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> mItemViewModelOnClickJavaLangBooleanItemClick = null;
        java.lang.String mItemViewModelUiDirection = null;
        android.text.Spanned mItemViewModelTitleJavaLangObjectNull = null;
        com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command, uiDirection and data null; the title then comes
                // from Html.fromHtml of a null string.
                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    mItemViewModelOnClickJavaLangBooleanItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.uiDirection
                    mItemViewModelUiDirection = mItemViewModel.getUiDirection();
                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }


                java.lang.String mItemViewModelDataTitle = null;
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.title
                    mItemViewModelDataTitle = mItemViewModelData.getDRETITLE();
                }


                // read Html.fromHtml(mItemViewModel.data.title)
                mItemViewModelTitleJavaLangObjectNull = Html.fromHtml(mItemViewModelDataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelOnClickJavaLangBooleanItemClick, false);
            // The price view shows the model's uiDirection text unchanged, with no formatting
            // applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSinglePrice, mItemViewModelUiDirection);
            // The title is a Spanned from Html.fromHtml, so markup in DRETITLE renders as styling.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSingleTitle, mItemViewModelTitleJavaLangObjectNull);
        }
    }
}
