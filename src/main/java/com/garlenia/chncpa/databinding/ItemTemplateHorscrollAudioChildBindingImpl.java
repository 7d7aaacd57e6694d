/*
 * Binds one child card: a clickable root, an image, a price text and a title text. All of them are
 * drawn from a TemplateItemChildChildViewModel set as variable 86 and from the TemplateContentBean
 * it returns. The model also exposes a skin MutableLiveData<Boolean>, watched as local field 0,
 * whose value sets the skin state of both text views. Dirty bit 0x1 marks a skin value change, 0x2
 * a new model and 0x4 a full invalidation. A skin change re-applies only the two skin-state calls,
 * while a new model re-reads the bean, the click command and the skin.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateHorscrollAudioChildBindingImpl extends ItemTemplateHorscrollAudioChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither includes nor an id map: mapBindings locates the four views by their binding
        // tags.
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

    public ItemTemplateHorscrollAudioChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplateHorscrollAudioChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the skin LiveData.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules a pass. Since 0x4 is inside both 0x6 and 0x7, the first pass
        // reads and applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set and not yet consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 86 is taken; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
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
            // Bit 0x2 makes the next pass re-read the bean, the click command and the skin.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about property 86, then schedules the rebind.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is whichever skin LiveData updateLiveDataRegistration last registered.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // A value change arrives as fieldId 0, which raises bit 0x1 and returns true so the base
        // binding schedules a rebind.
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
        // Snapshot and clear under the lock; a skin change that fires during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMTemplateItemChildChildViewModelSkin = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanPriceJavaLangString = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanHavePrice = false;
        java.lang.String mMTemplateItemChildChildViewModelPriceViewModelFindText2 = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMTemplateItemChildChildViewModelItemClick = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanPriceEmpty = false;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        boolean mMTemplateItemChildChildViewModelSkinGetValue = false;

        // Every bit enters this block, because the skin must be re-read for a skin change and for
        // a new model alike.
        if ((dirtyFlags & 0x7L) != 0) {

            // The bean and the click command depend only on the model, so a skin-only change (0x1)
            // skips them.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the click command and the bean null.
                if (mMTemplateItemChildChildViewModel != null) {
                    // read mMTemplateItemChildChildViewModel.itemClick
                    mMTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                    // read mMTemplateItemChildChildViewModel.templateContentBean
                    mMTemplateItemChildChildViewModelTemplateContentBean = mMTemplateItemChildChildViewModel.getTemplateContentBean();
                }

                // A null bean leaves the title, img1 and price null. A null or empty price makes
                // isEmpty true and havePrice false. Example: a price of "80" gives the text "￥80"
                // and havePrice true.
                if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mMTemplateItemChildChildViewModel.templateContentBean.title
                    mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                    mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.price
                    mMTemplateItemChildChildViewModelTemplateContentBeanPriceJavaLangString = mMTemplateItemChildChildViewModelTemplateContentBean.getPrice();
                }

                // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.price)
                mMTemplateItemChildChildViewModelTemplateContentBeanPriceEmpty = android.text.TextUtils.isEmpty(mMTemplateItemChildChildViewModelTemplateContentBeanPriceJavaLangString);
                // read "￥"+mMTemplateItemChildChildViewModel.templateContentBean.price
                mMTemplateItemChildChildViewModelPriceViewModelFindText2 = ("￥" + mMTemplateItemChildChildViewModelTemplateContentBeanPriceJavaLangString);
                if(mMTemplateItemChildChildViewModelTemplateContentBeanPriceEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // the price label is shown only when a price is set
                mMTemplateItemChildChildViewModelTemplateContentBeanHavePrice = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelTemplateContentBeanPriceEmpty ? java.lang.Boolean.FALSE : java.lang.Boolean.TRUE);
            }

            // Re-read on every pass so that a new model's LiveData replaces the old one.
            if (mMTemplateItemChildChildViewModel != null) {
                // read mMTemplateItemChildChildViewModel.skin
                mMTemplateItemChildChildViewModelSkin = mMTemplateItemChildChildViewModel.getSkin();
            }
            // Moves the observer to the current skin LiveData and drops any earlier one. LiveData
            // updates reach a binding only while a lifecycle owner is set on it. The safeUnbox
            // below turns a null model, a null LiveData or a null value into false.
            updateLiveDataRegistration(0, mMTemplateItemChildChildViewModelSkin);

            // read mMTemplateItemChildChildViewModel.skin.getValue()
            mMTemplateItemChildChildViewModelSkinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelSkin != null ? mMTemplateItemChildChildViewModelSkin.getValue() : null);
        }

        // Model-driven views: the root gets the click command, the image loads img1 with
        // ic_defult_img11 passed as both resource arguments, and the texts get the price and the
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mMTemplateItemChildChildViewModelItemClick, false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, (3f), false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mMTemplateItemChildChildViewModelTemplateContentBeanHavePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMTemplateItemChildChildViewModelPriceViewModelFindText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
        }
        // Depends on no variable, so the image's skin model is set only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView1, (int)7, (java.lang.String)null, (java.lang.String)null, (java.lang.String)null);
        }
        // Runs on every bit. Both text views receive the same unboxed skin value, each with its
        // own int: 19 for the price and 3 for the title.
        if ((dirtyFlags & 0x7L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView2, mMTemplateItemChildChildViewModelSkinGetValue, (int)19, (java.lang.Boolean)null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.mboundView3, mMTemplateItemChildChildViewModelSkinGetValue, (int)3, (java.lang.Boolean)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMTemplateItemChildChildViewModel.skin
        flag 1 (0x2L): mMTemplateItemChildChildViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): price is not empty
        flag 4 (0x10L): price is empty
    flag mapping end*/
}
