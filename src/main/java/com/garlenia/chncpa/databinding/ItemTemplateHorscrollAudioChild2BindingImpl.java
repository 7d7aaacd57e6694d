/*
 * Binds a TemplateItemChildChildViewModel2 to an item row: a click command on the LinearLayout
 * root, an image loaded from the content bean's img1, and the bean's title text. The setter sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and
 * clears both bits under the object lock and then applies all three view updates together. No
 * observable fields are watched, so edits inside the model or its content bean show only after the
 * setter or invalidateAll runs again.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemTemplateHorscrollAudioChild2BindingImpl extends ItemTemplateHorscrollAudioChild2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 1);
        // The image takes slot 1, the title slot 2 and the root slot 0, which is why mapBindings
        // asks for three slots.
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTemplateHorscrollAudioChild2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTemplateHorscrollAudioChild2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, so onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones value from the field initializer is replaced by 0x2, so the first pass runs
        // on the setup bit alone.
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
        // Only id 87 is accepted. Any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast.
        if (87 == variableId) {
            setMTemplateItemChildChildViewModel2((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMTemplateItemChildChildViewModel2(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2 MTemplateItemChildChildViewModel2) {
        this.mMTemplateItemChildChildViewModel2 = MTemplateItemChildChildViewModel2;
        synchronized(this) {
            // Set under the same lock that executeBindings uses, so a change made during a pass is
            // picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel2 mTemplateItemChildChildViewModel2 = mMTemplateItemChildChildViewModel2;
        // Mask 0x3 means either a new model or an invalidation refreshes all three views. For
        // example, flags of 0x1 after a setter call give 0x1 & 0x3 = 0x1, and the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each update is guarded separately by the model null check. With a null model none of
            // them runs, and the row keeps its earlier click handler, image and text.
            if (mTemplateItemChildChildViewModel2 != null) com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mTemplateItemChildChildViewModel2.getItemClick(), false);
            // The same default mipmap is passed in both drawable positions around the img1 value
            // taken from the content bean.
            if (mTemplateItemChildChildViewModel2 != null) com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mTemplateItemChildChildViewModel2.getTemplateContentBean().getImg1(), null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
            if (mTemplateItemChildChildViewModel2 != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTemplateItemChildChildViewModel2.getTemplateContentBean().getTitle());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildChildViewModel2
        flag 1 (0x2L): null
    flag mapping end*/
}
