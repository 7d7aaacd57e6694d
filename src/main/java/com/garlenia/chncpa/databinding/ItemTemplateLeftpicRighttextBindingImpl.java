/*
 * Binds a TemplateItemChildChildViewModel to an item layout holding a constraint root, a head
 * image and two text views. Setting the view model or a change in its skin LiveData sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits under the
 * lock and refreshes only the views whose inputs are dirty. The content bean supplies the image
 * url, the title and the source, and the source view is shown only when the source is non-empty.
 * The unboxed skin value picks the style state of both text views, while the image's skin model is
 * applied only on a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

public class ItemTemplateLeftpicRighttextBindingImpl extends ItemTemplateLeftpicRighttextBinding {

    /**
     * Both tables are null: the layout has no included bindings and no views kept only by id, so
     * the four view slots are filled from tagged views alone.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;

    @androidx.annotation.NonNull
    private final android.widget.ImageView ivHeadImg;

    /**
     * mapBindings walks the root and returns an array of 4 views indexed by each view's binding
     * tag number, which the private constructor reads as bindings[0] to bindings[3].
     */
    public ItemTemplateLeftpicRighttextBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplateLeftpicRighttextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the skin LiveData, matching
        // onFieldChange and updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.ivHeadImg = (android.widget.ImageView) bindings[1];
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // After the child tags are cleared, the root is tagged with this binding so a later bind
        // on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first executeBindings,
        // which reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone passes both the 0x7 and the 0x6 tests in
                // executeBindings, so every view is refreshed, and it also runs the block reserved
                // for 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind was requested but executeBindings has
            // not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 86 is accepted. Any other id returns false and changes nothing, and a variable
        // of the wrong type makes the cast throw ClassCastException.
        if (86 == variableId) {
            setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateItemChildChildViewModel(@androidx.annotation.Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
        this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
        synchronized(this) {
            // ORing keeps bits that are already pending. Bit 0x2 drives the 0x6 block, which
            // rereads the bean and the click command, and through the 0x7 test also rereads the
            // skin value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // Only fieldId 0 marks the skin dirty. A true return makes the base class request a
        // rebind, and any other id returns false.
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
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel = mMTemplateItemChildChildViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mTemplateItemChildChildViewModelSkin = null;
        java.lang.String mTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
        boolean mTemplateItemChildChildViewModelSkinGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildChildViewModelItemClick = null;
        java.lang.String mTemplateItemChildChildViewModelTemplateContentBeanSource = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mTemplateItemChildChildViewModelTemplateContentBean = null;
        java.lang.Boolean mTemplateItemChildChildViewModelSkinGetValueNull = null;
        boolean templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1 = false;

        // Any of bits 0x1, 0x2 or 0x4 requires re-reading the skin LiveData, while only 0x2 or 0x4
        // also rereads the view model's click command and bean fields.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves the click command, the bean and all strings null, so
                // both texts are set to null and the source view is flagged hidden.
                if (mTemplateItemChildChildViewModel != null) {
                    // read mTemplateItemChildChildViewModel.itemClick
                    mTemplateItemChildChildViewModelItemClick = mTemplateItemChildChildViewModel.getItemClick();
                    // read MTemplateItemChildChildViewModel.templateContentBean
                    mTemplateItemChildChildViewModelTemplateContentBean = mTemplateItemChildChildViewModel.getTemplateContentBean();
                }


                if (mTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mTemplateItemChildChildViewModel.templateContentBean.title
                    mTemplateItemChildChildViewModelTemplateContentBeanTitle = mTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                    // read mTemplateItemChildChildViewModel.templateContentBean.img1
                    mTemplateItemChildChildViewModelTemplateContentBeanImg1 = mTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mTemplateItemChildChildViewModel.templateContentBean.source
                    mTemplateItemChildChildViewModelTemplateContentBeanSource = mTemplateItemChildChildViewModelTemplateContentBean.getSource();
                }

                // read TextUtils.isEmpty(mTemplateItemChildChildViewModel.templateContentBean.source)
                templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1 = android.text.TextUtils.isEmpty(mTemplateItemChildChildViewModelTemplateContentBeanSource);
            if((dirtyFlags & 0x6L) != 0) {
                if(templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !TextUtils.isEmpty(mTemplateItemChildChildViewModel.templateContentBean.source)
                templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1 = !templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1;
            }
                if (mTemplateItemChildChildViewModel != null) {
                    // read MTemplateItemChildChildViewModel.skin
                    mTemplateItemChildChildViewModelSkin = mTemplateItemChildChildViewModel.getSkin();
                }
                // Observes the current skin LiveData in slot 0 and replaces any LiveData watched
                // there before, so its changes reach onFieldChange; passing null clears the slot.
                updateLiveDataRegistration(0, mTemplateItemChildChildViewModelSkin);


                // A missing LiveData and a null value both unbox to false through safeUnbox.
                if (mTemplateItemChildChildViewModelSkin != null) {
                    // read mTemplateItemChildChildViewModel.skin.getValue()
                    mTemplateItemChildChildViewModelSkinGetValueNull = mTemplateItemChildChildViewModelSkin.getValue();
                }


                // read mTemplateItemChildChildViewModel.skin.getValue()
                mTemplateItemChildChildViewModelSkinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mTemplateItemChildChildViewModelSkinGetValueNull);
        }

        // Bits 0x2 or 0x4 only. A skin-only change (0x1) skips the image, the click and the texts.
        if ((dirtyFlags & 0x6L) != 0) {

            // Loads img1 into the head image and passes ic_defult_img11 for both drawable
            // arguments. A null url is still handed to the adapter.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mTemplateItemChildChildViewModelTemplateContentBeanImg1, (java.lang.String) null, com.garlenia.chncpa.R.mipmap.ic_defult_img11, com.garlenia.chncpa.R.mipmap.ic_defult_img11,
                    0, false, true, 3f, false, false,
                    0, 0, false, false, false,
                    false);
            // Binds the root click to itemClick. When the view model is null, a null command is
            // passed.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mTemplateItemChildChildViewModelItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTemplateItemChildChildViewModelTemplateContentBeanTitle);
            // The flag is the negated isEmpty result: a source of "abc" gives true, while "" or
            // null gives false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, templateItemChildChildViewModelTemplateContentBeanSourceIsEmptyMTemplateItemChildChildViewModelTemplateContentBeanSourceIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mTemplateItemChildChildViewModelTemplateContentBeanSource);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, that is after invalidateAll, and not on view model or
            // skin changes.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.ivHeadImg, 7, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, passing style id 3 for the title and 10 for the source with
            // the unboxed skin value. After a skin-only change, this is the only view update that
            // runs.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView2, mTemplateItemChildChildViewModelSkinGetValue, 3, (java.lang.Boolean)null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView3, mTemplateItemChildChildViewModelSkinGetValue, 10, (java.lang.Boolean)null);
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
