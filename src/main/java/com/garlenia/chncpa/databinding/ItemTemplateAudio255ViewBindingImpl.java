/*
 * Binds an audio item card. The root ConstraintLayout runs the view model's click command, and the
 * head image loads the content bean's img1. One TextView shows the title, and another shows the
 * formatted video length, visible only when the raw length is non-empty. Changes arrive as
 * mDirtyFlags bits from setMTemplateItemChildChildViewModel or invalidateAll. executeBindings
 * clears those bits under the lock, reads the view model and its TemplateContentBean, then writes
 * to the views. No LiveData is observed, so changes inside the model or bean reach the views only
 * after the setter is called again or the binding is invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateAudio255ViewBindingImpl extends ItemTemplateAudio255ViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTemplateAudio255ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplateAudio255ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 of the bindings array is the head image handed to the superclass; indices 0, 2
        // and 3 are kept here, and 0 local fields are observed.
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
        // The first invalidation sets 0x2, so the first pass binds the image, click, texts and
        // visibility together with both text colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but the 0x3 masks also match 0x2, so the
                // model-dependent views are still rebound on this pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any set bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 86 is accepted, and the value is cast to TemplateItemChildChildViewModel. Any
        // other id returns false and leaves the state as it was.
        boolean variableSet = true;
        // 80: id of the mTemplateItemChildChildViewModel variable
        if (86 == variableId) {
            setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
        this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
        synchronized(this) {
            // Bit 0x1 rebinds only the model-dependent views; the two text colors are not
            // reapplied.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear property id 86 before the rebind is scheduled.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and reset together under the lock, so an update that comes in during
            // binding sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel = mMTemplateItemChildChildViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> itemClickGetValue = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mTemplateItemChildChildViewModelGetTemplateContentBean = null;

        // The duration's visibility flag stays false when the model or bean is null, because the
        // length is then null and TextUtils.isEmpty counts null as empty.
        boolean androidxDatabindingViewDataBindingSafeUnboxImgTypeVideoBooleanFALSEBooleanTRUE = false;
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanGetTitle = null;
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLength = null;
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanGetImg1 = null;
        // TimeUtils.handleTimeShow is called even when the raw length is null; what it returns
        // then depends on that method.
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLengthHandleTimeShow = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command and the bean null, so the bean reads are skipped
                // and title, image and length remain null.
                if (mTemplateItemChildChildViewModel != null) {
                    // read mTemplateItemChildChildViewModel.itemClick
                    itemClickGetValue = mTemplateItemChildChildViewModel.getItemClick();
                    // read mTemplateItemChildChildViewModel.getTemplateContentBean()
                    mTemplateItemChildChildViewModelGetTemplateContentBean = mTemplateItemChildChildViewModel.getTemplateContentBean();
                }


                // Title, img1 and videoLength are read only from a non-null bean; the length feeds
                // both the formatted text and the visibility check below.
                if (mTemplateItemChildChildViewModelGetTemplateContentBean != null) {
                    // read mTemplateItemChildChildViewModel.getTemplateContentBean().title
                    mTemplateItemChildChildViewModelGetTemplateContentBeanGetTitle = mTemplateItemChildChildViewModelGetTemplateContentBean.getTitle();
                    // read mTemplateItemChildChildViewModel.getTemplateContentBean().img1
                    mTemplateItemChildChildViewModelGetTemplateContentBeanGetImg1 = mTemplateItemChildChildViewModelGetTemplateContentBean.getImg1();
                    // read mTemplateItemChildChildViewModel.getTemplateContentBean().videoLength
                    mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLength = mTemplateItemChildChildViewModelGetTemplateContentBean.getVideoLength();
                }

                // read mTemplateItemChildChildViewModel.getTemplateContentBean().videoLength.handleTimeShow()
                mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLengthHandleTimeShow = com.garlenia.chncpa.utils.TimeUtils.handleTimeShow(mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLength);
                // read TextUtils.isEmpty(mTemplateItemChildChildViewModel.getTemplateContentBean().videoLength)
                androidxDatabindingViewDataBindingSafeUnboxImgTypeVideoBooleanFALSEBooleanTRUE = (android.text.TextUtils.isEmpty(mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLength) ? androidx.databinding.ViewDataBinding.safeUnbox(false) : androidx.databinding.ViewDataBinding.safeUnbox(true));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // img1 is loaded with ic_defult_img11 passed for both resource arguments; the other
            // literal arguments are fixed and do not come from the data.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mTemplateItemChildChildViewModelGetTemplateContentBeanGetImg1, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickGetValue, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTemplateItemChildChildViewModelGetTemplateContentBeanGetTitle);
            // Example: a null or empty videoLength gives false, so the duration is hidden, while
            // any non-empty string gives true.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxImgTypeVideoBooleanFALSEBooleanTRUE);
            // The formatted length is set even when the view is hidden, so it is already correct
            // if a later bind shows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTemplateItemChildChildViewModelGetTemplateContentBeanGetVideoLengthHandleTimeShow);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Both colors come from SkinUiUtils with fixed arguments and are set only on the 0x2
            // invalidate pass.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView2, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(5));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView3, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(3));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildChildViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
