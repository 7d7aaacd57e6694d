/*
 * Binds an audio item row. The root LinearLayout runs the view model's click command, an ImageView
 * shows the content bean's img1 with a skin model, and the title TextView shows the bean's title
 * in a skin state that follows the model's skin LiveData. mDirtyFlags holds 3 bits: 0x1 for a skin
 * LiveData change, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings recomputes
 * only what those bits need, and it re-registers the skin LiveData each time so that onFieldChange
 * can report later skin values.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateAudioBindingImpl extends ItemTemplateAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemTemplateAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: the root at index 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTemplateAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the skin LiveData, which is registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first invalidation sets 0x4, which the 0x7 masks also cover, so every view including
        // the image skin is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending 0x1 and 0x2 bits, but the 0x7 block still rereads
                // the model and the skin, and 0x4 also applies the image skin.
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
        // Only id 86 is accepted, and the value is cast to TemplateItemChildChildViewModel. Any
        // other id returns false and changes nothing.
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
            // Bit 0x2 rereads the click, image and title, and through the 0x7 block it also
            // re-registers and rereads the skin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData changed. It sets 0x1 and returns true so that the base
     * class schedules a rebind; other ids change nothing.
     */
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // 0: change of the whole observable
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
            // Bits are copied and reset under the lock, so a skin change that arrives during
            // binding triggers another pass.
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mTemplateItemChildChildViewModel = mMTemplateItemChildChildViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> itemClickGetValue = null;
        boolean mTemplateItemChildChildViewModelSkinGetValue = false;
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanImg1 = null;
        java.lang.Boolean mTemplateItemChildChildViewModelSkinValue = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mTemplateItemChildChildViewModelGetTemplateContentBean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mTemplateItemChildChildViewModelSkin = null;
        java.lang.String mTemplateItemChildChildViewModelGetTemplateContentBeanTitle = null;

        // 0x7 matches any bit; a skin-only change (0x1) skips the 0x6 model reads and refreshes
        // just the title's skin state.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {


                    // A null model leaves the command and the bean null, so the image URL and
                    // title stay null.
                    if (mTemplateItemChildChildViewModel != null) {
                        // read mTemplateItemChildChildViewModel.itemClick
                        itemClickGetValue = mTemplateItemChildChildViewModel.getItemClick();
                        // read mTemplateItemChildChildViewModel.getTemplateContentBean()
                        mTemplateItemChildChildViewModelGetTemplateContentBean = mTemplateItemChildChildViewModel.getTemplateContentBean();
                    }


                    if (mTemplateItemChildChildViewModelGetTemplateContentBean != null) {
                        // read mTemplateItemChildChildViewModel.getTemplateContentBean().img1
                        mTemplateItemChildChildViewModelGetTemplateContentBeanImg1 = mTemplateItemChildChildViewModelGetTemplateContentBean.getImg1();
                        // read mTemplateItemChildChildViewModel.getTemplateContentBean().title
                        mTemplateItemChildChildViewModelGetTemplateContentBeanTitle = mTemplateItemChildChildViewModelGetTemplateContentBean.getTitle();
                    }
            }


            if (mTemplateItemChildChildViewModel != null) {
                // read mTemplateItemChildChildViewModel.skin
                mTemplateItemChildChildViewModelSkin = mTemplateItemChildChildViewModel.getSkin();
            }
            // This call registers the current skin LiveData in slot 0 and replaces any earlier
            // one, so a new model's skin is watched in place of the old one; null leaves nothing
            // registered.
            updateLiveDataRegistration(0, mTemplateItemChildChildViewModelSkin);


            // With no LiveData, the value stays null.
            if (mTemplateItemChildChildViewModelSkin != null) {
                // read mTemplateItemChildChildViewModel.skin.getValue()
                mTemplateItemChildChildViewModelSkinValue = mTemplateItemChildChildViewModelSkin.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(mTemplateItemChildChildViewModel.skin.getValue())
            mTemplateItemChildChildViewModelSkinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mTemplateItemChildChildViewModelSkinValue);
        }
        // On a skin-only pass (0x1), the click, image and title text are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemClickGetValue, false);
            // img1 is loaded with icon_bg_001 passed for both resource arguments; the other
            // literal arguments are fixed and do not come from the data.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mTemplateItemChildChildViewModelGetTemplateContentBeanImg1, (java.lang.String) null, R.mipmap.icon_bg_001, R.mipmap.icon_bg_001, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTemplateItemChildChildViewModelGetTemplateContentBeanTitle);
        }
        // The image skin model uses fixed arguments and is applied only on the 0x4 invalidate
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView1, 7, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null skin value into false, so a missing model or LiveData gives
            // the same state as Boolean.FALSE.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.tvTitle, (mTemplateItemChildChildViewModelSkinGetValue), 3, (java.lang.Boolean) (null));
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
