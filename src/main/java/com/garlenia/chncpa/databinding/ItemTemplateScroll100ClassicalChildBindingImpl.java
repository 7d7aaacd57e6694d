/*
 * Binds a TemplateItemChildChildViewModel to a linear item with one image, a price text and a
 * title text. Bit 0x1 marks the skin LiveData, 0x2 the view model and 0x4 the first full bind.
 * executeBindings copies and clears these bits under the lock and refreshes only the dependent
 * views. The bean supplies the image url, the title and the price. The price text gets a fixed
 * prefix and is flagged visible only for a non-empty price. The skin value picks the text style
 * state, while the skin models of the image and price views are set only on a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemTemplateScroll100ClassicalChildBindingImpl extends ItemTemplateScroll100ClassicalChildBinding {

    /**
     * Both tables are null, so the four view slots come only from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings returns 4 tagged views indexed by binding tag number, matching bindings[0] to
     * bindings[3] below.
     */
    public ItemTemplateScroll100ClassicalChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplateScroll100ClassicalChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the skin LiveData.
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
        // Tags the root with this binding once the child tags are cleared, so a later bind on the
        // root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x6 tests, giving a full refresh plus the skin
                // model calls kept for 0x4.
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
        // Only id 86 is handled. Other ids return false, and a wrongly typed variable fails the
        // cast.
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
            // Bit 0x2 rereads the bean and click command and, through 0x7, the skin value. ORing
            // keeps bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // Only fieldId 0 marks the skin dirty. The true return makes the base class request a
        // rebind.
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
            // Zeroing under the lock lets a change that arrives mid-pass set new bits for another
            // pass.
            mDirtyFlags = 0;
        }
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanPriceNotEmpty = false;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanPrice = null;
        java.lang.String javaLangStringMMTemplateItemChildChildViewModelTemplateContentBeanPrice = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
        com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMTemplateItemChildChildViewModelItemClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMTemplateItemChildChildViewModelSkin = null;
        java.lang.Boolean mMTemplateItemChildChildViewModelSkinGetValue = null;
        boolean androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin = false;

        // Any dirty bit rereads the skin, while bits 0x2 or 0x4 also reread the bean and click
        // command.
        if ((dirtyFlags & 0x7L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // With a null view model, the click command, bean, url, title and price all stay
                // null.
                if (mMTemplateItemChildChildViewModel != null) {
                    // read mMTemplateItemChildChildViewModel.getItemClick()
                    mMTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                    // read mMTemplateItemChildChildViewModel.templateContentBean
                    mMTemplateItemChildChildViewModelTemplateContentBean = mMTemplateItemChildChildViewModel.getTemplateContentBean();
                }
                if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mMTemplateItemChildChildViewModel.templateContentBean.title
                    mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                    mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.price
                    mMTemplateItemChildChildViewModelTemplateContentBeanPrice = mMTemplateItemChildChildViewModelTemplateContentBean.getPrice();
                }

                // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.price)
                boolean mMTemplateItemChildChildViewModelTemplateContentBeanPriceIsEmpty = android.text.TextUtils.isEmpty(mMTemplateItemChildChildViewModelTemplateContentBeanPrice);
                // price text prefixed with the fullwidth yen sign
                javaLangStringMMTemplateItemChildChildViewModelTemplateContentBeanPrice = "\uffe5" + mMTemplateItemChildChildViewModelTemplateContentBeanPrice;
                if(mMTemplateItemChildChildViewModelTemplateContentBeanPriceIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // Equals the negated isEmpty: a price of "80" gives true, while "" or null gives
                // false.
                mMTemplateItemChildChildViewModelTemplateContentBeanPriceNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelTemplateContentBeanPriceIsEmpty ? false : true);
            }

            if (mMTemplateItemChildChildViewModel != null) {
                // read mMTemplateItemChildChildViewModel.skin
                mMTemplateItemChildChildViewModelSkin = mMTemplateItemChildChildViewModel.getSkin();
            }
            // Observes the current skin LiveData in slot 0 and replaces the previous one; null
            // clears the slot.
            updateLiveDataRegistration(0, mMTemplateItemChildChildViewModelSkin);
            // A null LiveData or a null value unboxes to false.
            if (mMTemplateItemChildChildViewModelSkin != null) {
                // read mMTemplateItemChildChildViewModel.skin.getValue()
                mMTemplateItemChildChildViewModelSkinGetValue = mMTemplateItemChildChildViewModelSkin.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModel.skin.getValue())
            androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelSkinGetValue);
        }
        // Bits 0x2 or 0x4 only. A skin-only change leaves the click, image and texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mMTemplateItemChildChildViewModelItemClick, false);
            // Loads img1 into the image, passing ic_defult_img11 for both drawable arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, mMTemplateItemChildChildViewModelTemplateContentBeanPriceNotEmpty);
            // A null price still yields non-null text, because concatenation gives the prefix
            // followed by the word null. For that same case, the visibility flag set just above is
            // false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringMMTemplateItemChildChildViewModelTemplateContentBeanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
        }
        // Runs only after invalidateAll (bit 0x4), setting skin model 7 on the image and 19 on the
        // price view.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(mboundView1, 7, null, null, null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(mboundView2, 19, null, null, null);
        }
        // Runs on any dirty bit, passing style id 19 for the price and 3 for the title with the
        // unboxed skin value. A skin-only change updates just these two views.
        if ((dirtyFlags & 0x7L) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(mboundView2, androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin, 19, null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(mboundView3, androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin, 3, null);
        }
    }
    // dirty flag bits: 0x1 skin, 0x2 view model, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
