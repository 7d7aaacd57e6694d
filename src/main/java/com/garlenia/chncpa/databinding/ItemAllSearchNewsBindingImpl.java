/*
 * Fills the news search-result row from a SearchAllTypeItemViewModel: the head image, a click
 * command on the root, a top marker, an HTML title and the publish time. Setting the model ORs bit
 * 0x1 into mDirtyFlags, notifies the property and requests a rebind, whereas invalidateAll sets
 * 0x2 instead. executeBindings takes and clears the flags under the lock, reads every value from
 * the model and its data bean, and pushes them all through the binding adapters whenever either
 * bit is set. With a null model or null data, every view is still bound, using null, zero or
 * false.
 */
package com.garlenia.chncpa.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAllSearchNewsBindingImpl extends ItemAllSearchNewsBinding {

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
    @NonNull
    private final android.widget.TextView mboundView4;

    // Field Dirty Flags (0x1: mItemViewModel, 0x2: full rebind)
    private long mDirtyFlags = -1L;

    public ItemAllSearchNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root, 1 head image and 2 to 4 the text views, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAllSearchNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once the views are mapped, so the layout's binding tags do not stay on
        // them.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces a pending 0x1 with 0x2; either bit passes the 0x3 test in
                // executeBindings, so all views are rebound.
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
            // The flags change under the same lock that executeBindings uses to read and clear
            // them.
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
            // Copy and reset happen in one lock, so a setter that runs after this point marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel mItemViewModel = mMItemViewModel;
        int mItemViewModelTopFlagInt1 = 0;
        android.text.Spanned mItemViewModelTitleJavaLangObjectNull = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<Boolean> mItemViewModelOnClickJavaLangBooleanItemClick = null;
        java.lang.String mItemViewModelImgUrl = null;
        java.lang.String mItemViewModelTime = null;
        boolean mItemViewModelTopFlagMItemViewModelDataTopflag1 = false;

        // 0x3 spans both defined bits, so any pending change rebinds every view rather than only
        // the affected ones.
        if ((dirtyFlags & 0x3L) != 0) {
                com.km.kmbaselib.business.bean.SearchResultBean mItemViewModelData = null;
                java.lang.String mItemViewModelDataTitle = null;

                if (mItemViewModel != null) {
                    // read mItemViewModel.itemClick
                    mItemViewModelOnClickJavaLangBooleanItemClick = mItemViewModel.getItemClick();

                    // read mItemViewModel.data
                    mItemViewModelData = mItemViewModel.getData();
                }


                // With a null model or null data these reads are skipped and the defaults stand:
                // topflag 0, so the marker test gives false, and null title, url and time.
                if (mItemViewModelData != null) {
                    // read mItemViewModel.data.title
                    mItemViewModelDataTitle = mItemViewModelData.getDRETITLE();
                    // read mItemViewModel.data.imagelink
                    mItemViewModelImgUrl = mItemViewModelData.getIMAGELINK();
                    // read mItemViewModel.data.pubtime
                    mItemViewModelTime = mItemViewModelData.getPUBTIME();
                    // read mItemViewModel.data.topflag
                    mItemViewModelTopFlagInt1 = mItemViewModelData.getTOPFLAG();
                }


                // read (mItemViewModel.data.topflag) == (1)
                mItemViewModelTopFlagMItemViewModelDataTopflag1 = (mItemViewModelTopFlagInt1) == (1);
                // read Html.fromHtml(mItemViewModel.data.title)
                mItemViewModelTitleJavaLangObjectNull = Html.fromHtml(mItemViewModelDataTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head image loads imgUrl with ic_defult_img169 passed twice plus fixed options; a
            // null url still reaches the adapter.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImgUrl, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            // The item click command goes on the root; when the model is null, the command passed
            // is null.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelOnClickJavaLangBooleanItemClick, false);
            boolean isVisible = mItemViewModelTopFlagMItemViewModelDataTopflag1;
            // The second text view's visibility follows whether topflag equals 1: topflag 1 gives
            // true, while 0 or 2 gives false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, isVisible);
            // The title is a Spanned from Html.fromHtml, so HTML markup in DRETITLE is rendered
            // rather than shown as tags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelTitleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelTime);
        }
    }
}
