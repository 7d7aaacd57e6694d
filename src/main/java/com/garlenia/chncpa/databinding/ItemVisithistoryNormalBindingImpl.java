/*
 * Binds one visit-history list item by pushing a view model's click command, image URL, video-icon
 * flag and title onto a root LinearLayout, two ImageViews and a TextView. Setting the model,
 * directly or through setVariable, marks dirty bit 0x1 and requests a rebind, while invalidateAll
 * marks 0x2. executeBindings takes and clears the flags under the lock, reads the four values from
 * the model once, and applies them through adapter calls. No observables are registered, so
 * changes inside the model show only after the model is set again or everything is invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVisithistoryNormalBindingImpl extends ItemVisithistoryNormalBinding  {

    /**
     * With both tables null, mapBindings finds views only through their binding tags.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemVisithistoryNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array, whose indices 0 to 3 the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVisithistoryNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings, so clearing them leaves each view's
        // tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first bind pass write initial values, even while the model
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x2 alone already selects every
                // binding in executeBindings.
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
        // Id 41 is the one routed to setMItemViewModel and reported by notifyPropertyChanged; any
        // other id returns false and leaves state untouched.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel MItemViewModel) {
        // The field is written before the dirty bit, so a bind pass triggered by the bit reads the
        // new model.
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // adds a fresh bit and a new pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mItemViewModelIsShowVideoIcon = false;
        java.lang.String mItemViewModelTitle = null;
        com.garlenia.chncpa.ui.mine.viewmodel.VisitHistoryNormalListItemViewModel mItemViewModel = mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelImgurl = null;

        // Mask 0x3 covers both bits, so a new model or a full invalidation rereads all four
        // values; with a null model they stay false and null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read MItemViewModel.isShowVideoIcon()
                    mItemViewModelIsShowVideoIcon = mItemViewModel.isShowVideoIcon();
                    // read MItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read MItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read MItemViewModel.imgurl
                    mItemViewModelImgurl = mItemViewModel.getImgurl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // Only the image URL varies per item; every other argument is a fixed literal or
            // resource.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mItemViewModelImgurl, (java.lang.String) null, com.garlenia.chncpa.R.mipmap.ic_defult_img169, com.garlenia.chncpa.R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            // The second ImageView's visibility follows the model's video-icon flag.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mItemViewModelIsShowVideoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
