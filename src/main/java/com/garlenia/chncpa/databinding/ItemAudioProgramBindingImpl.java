/*
 * Binds an audio program row to an AudioProgramItemViewModel: the head image from imgurl, the
 * title text, a time text shown only when not empty, and a click command on the root. None of the
 * model's values are observed. The views therefore refresh only when the model is replaced through
 * setMItemViewModel or a full rebind is requested, and changes inside the same model object wait
 * until then. Setting the model sets bit 0, and executeBindings then reads all four getters and
 * updates every view at once.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAudioProgramBindingImpl extends ItemAudioProgramBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id; all four views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // General Methods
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public  ItemAudioProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull View root) {
        // Four slots: the root at 0, the head image at 1 and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private  ItemAudioProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                        View root,
                        @NonNull Object[] bindings) {
        // The 0 means no local fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 41 is accepted, the same id that setMItemViewModel reports through
        // notifyPropertyChanged.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            // Bit 0 marks a new model. Together with bit 1 from invalidateAll, it forms the mask
            // 0x3 that gates all the work in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemViewModelImgurl = null;
        java.lang.String mItemViewModelTime = null;
        java.lang.String mItemViewModelTitle = null;
        com.garlenia.chncpa.ui.main.viewmodel.AudioProgramItemViewModel mItemViewModel = mMItemViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mItemViewModelItemClick = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyMItemViewModelTimeFalse = false;

        // Both bits share one mask, so any change re-reads every getter; with a null model all
        // values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItemViewModel != null) {
                    // read mItemViewModel.title
                    mItemViewModelTitle = mItemViewModel.getTitle();
                    // read mItemViewModel.itemClick
                    mItemViewModelItemClick = mItemViewModel.getItemClick();
                    // read mItemViewModel.imgurl
                    mItemViewModelImgurl = mItemViewModel.getImgurl();
                    // read mItemViewModel.time
                    mItemViewModelTime = mItemViewModel.getTime();
                }


                // read TextUtils.isEmpty(mItemViewModelTime)
                androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyMItemViewModelTimeFalse = android.text.TextUtils.isEmpty(mItemViewModelTime) == androidx.databinding.ViewDataBinding.safeUnbox(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModelImgurl, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mItemViewModelTitle);
            // mboundView3 receives its visibility flag and its text in the same pass, so a view
            // flagged not visible still holds the current, empty text.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxTextUtilsIsEmptyMItemViewModelTimeFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemViewModelTime);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
