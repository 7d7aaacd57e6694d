/*
 * Binds a VideoClassItemViewModel to a list item made of a clickable LinearLayout root, an image
 * and a title. Setting the view model sets bit 0x1, and full invalidation sets bit 0x2.
 * executeBindings takes and clears the bits under the object lock and, for either bit, reads
 * title, itemClick and imgurl and pushes them to the three views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.base.binding.commend.BindingCommand;

public class ItemTemplateVideoClassStyleOneBindingImpl extends ItemTemplateVideoClassStyleOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no id-only views, so mapBindings
        // fills all 3 slots from the layout alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView2;

    public ItemTemplateVideoClassStyleOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the superclass that no observable fields are watched, which is why onFieldChange
     * always returns false.
     */
    private ItemTemplateVideoClassStyleOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 alone passes both 0x3 tests in executeBindings; the constructor's call replaces the
     * all-ones starting value of mDirtyFlags with it.
     */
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (41 == variableId) {
                setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null view model is allowed: executeBindings then passes a null title, command and image
     * url, which are written to the views like any other value.
     */
    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel MItemViewModel) {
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
     * Copies and zeroes the flags in one locked step, so a setter call during binding leaves new
     * bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.VideoClassItemViewModel mMItemViewModel = this.mMItemViewModel;
        java.lang.String mMItemViewModelTitle = null;
        BindingCommand<java.lang.Boolean> mMItemViewModelItemClick = null;
        java.lang.String mMItemViewModelImgurl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mMItemViewModel != null) {
                    // read mMItemViewModel.title
                    mMItemViewModelTitle = mMItemViewModel.getTitle();
                    // read mMItemViewModel.itemClick
                    mMItemViewModelItemClick = mMItemViewModel.getItemClick();
                    // read mMItemViewModel.imgurl
                    mMItemViewModelImgurl = mMItemViewModel.getImgurl();
                }
        }
        // Either bit leads to the same refresh, so all three views are rewritten on each pass;
        // ic_defult_img169 goes in both resource arguments of the image call.
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMItemViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mMItemViewModelImgurl, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMItemViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMItemViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
