/*
 * Binds a TemplateItemChildViewModel to the Banner of item_template_banner_two. It follows the
 * same flow as the single-banner binding: the setter sets bit 0x1, invalidation sets bit 0x2, and
 * executeBindings copies and clears the flags under the lock. The only difference in behaviour is
 * the fixed third argument, 2, that is passed to MyViewAdapter.setBannerDataOther with the model's
 * template bean. Changes inside the model are not observed, so the banner is refreshed only
 * through the setter or invalidateAll.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateBannerTwoBindingImpl extends ItemTemplateBannerTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The banner is mapped to slot 1 and the LinearLayout root to slot 0, which gives the two
        // slots requested from mapBindings.
        sViewsWithIds.put(R.id.banner, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTemplateBannerTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBannerTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the field initializer's all-ones flags with 0x2, so a first pass is
        // queued even before any model is set.
        invalidateAll();
    }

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
        // Only id 88 is accepted. Other ids return false without touching the binding, and a wrong
        // value type fails the cast.
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 88 before the rebind is requested, and the views are updated
        // later in executeBindings, not here.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter running during this pass re-sets a bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, flags of 0x2 after construction pass the 0x3 mask, but with no model
            // set yet the null check skips the call and the banner stays unset.
            if (mTemplateItemChildViewModel != null && mTemplateItemChildViewModel.getTemplateBean() != null) com.garlenia.chncpa.widget.MyViewAdapter.setBannerDataOther(this.banner, mTemplateItemChildViewModel.getTemplateBean(), 2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
