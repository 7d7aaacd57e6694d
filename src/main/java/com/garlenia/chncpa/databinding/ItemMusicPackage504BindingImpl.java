/*
 * Keeps a linear layout, an image and a text view in sync with a TemplateItemChildChildViewModel
 * and with the Boolean skin LiveData it exposes. Setting the model or a skin change sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the model values the bits call for, and updates only the views that depend on
 * them. Bit 0x1 is the skin value, 0x2 the model and 0x4 a full invalidation, and the skin
 * LiveData is observed in local field slot 0.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMusicPackage504BindingImpl extends ItemMusicPackage504Binding  {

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
    private final android.widget.TextView mboundView2;

    public ItemMusicPackage504BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views from root into the array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMusicPackage504BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved so that executeBindings can observe the skin LiveData
        // in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are held in fields, their binding tags are no longer needed, so they are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view even before a model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x6 and 0x7 masks in executeBindings, so every view
                // block runs; the 0x4-only block with the skin background is reached only through
                // this method.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as a pending binding, including one set by a skin change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 86 is accepted; any other id leaves state untouched and returns false.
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
            // Only the model bit is set here; the skin observer moves to the new model's LiveData
            // on the next executeBindings, not in this method.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // Only fieldId 0 marks the skin bit and returns true, which makes the base class request a
        // rebind; other field ids are ignored.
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
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue1 = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildChildViewModelItemClick = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mTemplateItemChildChildViewModelTemplateContentBeanTemplateContentBeanNull = null;
        java.lang.String mTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        java.lang.String mTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model every local stays null, so the text and image receive null and
                // the skin state falls back to false.
                if (mMTemplateItemChildChildViewModel != null) {

                    // Example: a skin-only change gives dirtyFlags 0x1, which skips these reads
                    // and the 0x6 view updates below, so only the text's skin state is refreshed;
                    // a new model (0x2) runs both.
                    if((dirtyFlags & 0x6L) != 0) {
                            // read mMTemplateItemChildChildViewModel.itemClick
                            mTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                            // read mMTemplateItemChildChildViewModel.templateContentBean
                            mTemplateItemChildChildViewModelTemplateContentBeanTemplateContentBeanNull = mMTemplateItemChildChildViewModel.getTemplateContentBean();

                            if (mTemplateItemChildChildViewModelTemplateContentBeanTemplateContentBeanNull != null) {
                                // read mMTemplateItemChildChildViewModel.templateContentBean.title
                                mTemplateItemChildChildViewModelTemplateContentBeanTitle = mTemplateItemChildChildViewModelTemplateContentBeanTemplateContentBeanNull.getTitle();
                                // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                                mTemplateItemChildChildViewModelTemplateContentBeanImg1 = mTemplateItemChildChildViewModelTemplateContentBeanTemplateContentBeanNull.getImg1();
                            }
                    }

                    // read mMTemplateItemChildChildViewModel.skin
                    MTemplateItemChildChildViewModelSkin = mMTemplateItemChildChildViewModel.getSkin();
                }

                    // Runs on every pass within 0x7 so that slot 0 follows the current model's
                    // skin LiveData; passing null, as for a null model, drops the previous
                    // registration.
                    updateLiveDataRegistration(0, MTemplateItemChildChildViewModelSkin);


                if (MTemplateItemChildChildViewModelSkin != null) {
                    // read mMTemplateItemChildChildViewModel.skin.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue = MTemplateItemChildChildViewModelSkin.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModel.skin.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // SkinUiUtils is consulted only on full invalidation, so this background and the
            // image's skin model stay as set until invalidateAll runs again.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.mboundView0, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setMusicPackageBg(), 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView1, 7, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mTemplateItemChildChildViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mTemplateItemChildChildViewModelTemplateContentBeanImg1, (java.lang.String) null, com.garlenia.chncpa.R.mipmap.ic_defult_img11, com.garlenia.chncpa.R.mipmap.ic_defult_img11, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTemplateItemChildChildViewModelTemplateContentBeanTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Depends on both the model and its skin value, so it runs for any of the three bits.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxMTemplateItemChildChildViewModelSkinGetValue1, 3, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMTemplateItemChildChildViewModel.skin
        flag 1 (0x2L): mMTemplateItemChildChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
