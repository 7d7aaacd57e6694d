/*
 * Binds one purchased music-package list row to a MyBuyMusicPackageListItemViewModel. The row has
 * a clickable LinearLayout root, an image and three TextViews. setMItemViewModel or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then snapshots and clears those bits,
 * reads the title, service date/time, image URL, description, click command and exit flag from the
 * view model, and writes them into the views together. The exit flag decides whether the date/time
 * TextView is shown.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * 购买的音乐包列表项
 */
public class ItemMybuyMusicpackagelistBindingImpl extends ItemMybuyMusicpackagelistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings only collects the
        // five tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the inflated root and returns an array of 5 views indexed by binding tag,
     * and the private constructor unpacks that array.
     */
    public ItemMybuyMusicpackagelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMybuyMusicpackagelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local observable field count is zero: nothing in this row is observed, so only
        // setter calls and invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) drops the binding tag once its view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "bind everything". It is assigned, not ORed in, so it replaces the
                // all-ones start value from the field initializer, which runs before this
                // constructor body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A dirty bit that is still set means executeBindings has not run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the only variable id accepted here. Any other id returns false and changes
        // nothing, and a value of another type throws ClassCastException at the cast.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel MItemViewModel) {
        // Null is accepted: executeBindings then keeps every local at its default, so the adapters
        // receive null values and the exit flag stays false.
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced. notifyPropertyChanged(41) tells observers
            // of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so there is never
        // anything to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMItemViewModelIsExitBooleanViewVISIBLEViewGONE = 0;
        java.lang.String mItemViewModelTitle = null;
        boolean mItemViewModelExitBoolean = false;
        java.lang.String mItemViewModelServiceDateTime = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mItemViewModelItemClick = null;
        java.lang.String mItemViewModelImgurl = null;
        com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListItemViewModel mItemViewModel = mMItemViewModel;
        java.lang.String mItemViewModelDesc = null;

        // Mask 0x3 covers both the view-model bit and the invalidate-all bit, and either one
        // rereads all six values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (mItemViewModel != null) {
                    // read mItemViewModel.exitBoolean
                    mItemViewModelExitBoolean = mItemViewModel.isExitBoolean();
                    // read mItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read mItemViewModel.serviceDateTime
                    mItemViewModelServiceDateTime = mItemViewModel.getServiceDateTime();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.imgurl
                    mItemViewModelImgurl = mItemViewModel.getImgurl();
                    // read mItemViewModel.desc
                    mItemViewModelDesc = mItemViewModel.getDesc();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mItemViewModelExitBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.isExitBoolean())
                androidxDatabindingViewDataBindingSafeUnboxMItemViewModelIsExitBooleanViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModelExitBoolean))? (0x0):(0x8));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The writes run under the same 0x3 mask, so one pass updates the click command,
            // image, title, date/time and description as a set.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            // Loads the image URL into the row image, passing the same default mipmap resource
            // twice along with fixed options.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mItemViewModelImgurl, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelServiceDateTime);
            // Through safeUnbox, the exit flag yields 0x0 (View.VISIBLE) when true and 0x8
            // (View.GONE) when false. With a null view model the flag stays false, so the
            // date/time line is hidden.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMItemViewModelIsExitBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mItemViewModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.isExitBoolean()) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(mItemViewModel.isExitBoolean()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
