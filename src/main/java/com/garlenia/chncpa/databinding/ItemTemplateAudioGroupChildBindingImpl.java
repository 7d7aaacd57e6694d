/*
 * Binds one child audio tile to a TemplateItemChildChildViewModel. The root LinearLayout gets the
 * item click command, the ImageView loads the content bean's img1, and the title TextView shows
 * its title and follows the view model's skin LiveData. Setting the view model sets bit 0x2, a
 * skin value change sets 0x1 through the LiveData in local slot 0, and invalidateAll sets 0x4 for
 * one-time image sizing and styling. executeBindings copies and clears the flags, reads the view
 * model, content bean and skin in that order, and runs each view block only when its mask matches.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateAudioGroupChildBindingImpl extends ItemTemplateAudioGroupChildBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemTemplateAudioGroupChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the title, which the superclass
        // stores as tvTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTemplateAudioGroupChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the skin LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // tvTitle was assigned by the superclass constructor, so its tag can only be cleared after
        // that call.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies the 0x6 and 0x7 masks, so the next pass refreshes every
                // view.
                mDirtyFlags = 0x4L;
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
        // Only variable id 86 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (86 == variableId) {
            setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
        this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
        synchronized(this) {
            // Bit 0x2 forces a re-read of the click command, content bean and skin on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the skin LiveData, so the object is cast to MutableLiveData of
                // Boolean.
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // Only fieldId 0 marks the skin dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.km.kmbaselib.base.binding.commend.BindingCommand itemClickJavaLangObjectACPNew = null;
        boolean mMTemplateItemChildChildViewModelSkinGet = false;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mTemplateItemChildChildViewModelSkin = null;
        java.lang.Boolean mMTemplateItemChildChildViewModelSkinGetJavaLangBoolean = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel = mMTemplateItemChildChildViewModel;
        com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;

        // Any of the three bits causes a full read, because the skin state below depends on both
        // the view model and the skin value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mTemplateItemChildChildViewModel != null) {
                    // read mTemplateItemChildChildViewModel.itemClick
                    itemClickJavaLangObjectACPNew = mTemplateItemChildChildViewModel.getItemClick();
                    // read mTemplateItemChildChildViewModel.templateContentBean
                    mMTemplateItemChildChildViewModelTemplateContentBean = mTemplateItemChildChildViewModel.getTemplateContentBean();
                    // read mTemplateItemChildChildViewModel.skin
                    mTemplateItemChildChildViewModelSkin = mTemplateItemChildChildViewModel.getSkin();
                }

                // The content bean can be null even with a view model present; then the image uri
                // and title stay null.
                if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mTemplateItemChildChildViewModel.templateContentBean.img1
                    mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mTemplateItemChildChildViewModel.templateContentBean.title
                    mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                }

                // Registration follows the current skin LiveData, so a new view model moves
                // observation to its LiveData.
                updateLiveDataRegistration(0, mTemplateItemChildChildViewModelSkin);

                if (mTemplateItemChildChildViewModelSkin != null) {
                    // read mTemplateItemChildChildViewModel.skin.get()
                    mMTemplateItemChildChildViewModelSkinGetJavaLangBoolean = mTemplateItemChildChildViewModelSkin.getValue();
                }

                // unbox mTemplateItemChildChildViewModel.skin.get(), null becomes false
                mMTemplateItemChildChildViewModelSkinGet = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelSkinGetJavaLangBoolean);
        }
        // Example: a skin-only change (0x1) gives 0x1 & 0x6 = 0, so click, image and title are
        // skipped and only the skin state block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickJavaLangObjectACPNew, false);
            // The same R.mipmap.icon_bg_001 resource is passed in both drawable positions; the
            // remaining literals go to ImageViewAdapter as they stand.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, (java.lang.String) null, R.mipmap.icon_bg_001, R.mipmap.icon_bg_001, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Sizing and skin styling of the image use only constants, so they run only on the 0x4
            // pass.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setNewHeight(this.mboundView1, 1);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView1, 7, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so the title's skin state follows both view model swaps and skin
            // value changes.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.tvTitle, mMTemplateItemChildChildViewModelSkinGet, 3, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildChildViewModel.skin
        flag 1 (0x2L): mTemplateItemChildChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
