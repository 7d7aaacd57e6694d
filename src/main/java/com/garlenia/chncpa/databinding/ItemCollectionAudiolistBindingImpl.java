/*
 * Binds a CollectionAudioListItemViewModel to a collection row: the click command of the root
 * LinearLayout, the head image URL, and the title and description texts. Calling
 * setMItemViewModel, or setVariable with id 41, stores the model and sets dirty bit 0x1;
 * invalidateAll sets 0x2. Either bit makes the next executeBindings push all four values. No
 * observable fields are tracked, so later changes inside the model reach the views only when the
 * model is set again or the binding is invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemCollectionAudiolistBindingImpl extends ItemCollectionAudiolistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings. The constructor casts slots
        // 1 to 3 to the image and the two text views; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head_img, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCollectionAudiolistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCollectionAudiolistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then registers the binding with setRootTag, so the binding can
        // later be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. It runs on a later frame once the root is attached, or at
        // once if executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the flags rather than ORing into them,
                // because every view is rebound anyway.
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
        // 41 is the same id that setMItemViewModel reports through notifyPropertyChanged. A value
        // of another type fails the cast with ClassCastException.
        if (41 == variableId) {
            setMItemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMItemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListItemViewModel MItemViewModel) {
        this.mMItemViewModel = MItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(41);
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
            // Swaps the flags out under the lock, so a model set while the views are being written
            // marks a new pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.CollectionAudioListItemViewModel mItemViewModel = mMItemViewModel;
        // Mask 0x3 covers both defined bits, so any pending change rebinds all four views
        // together. For example, a model set right after construction leaves 0x2 | 0x1 = 0x3, and
        // the first pass writes everything once.
        if ((dirtyFlags & 0x3L) != 0) {
            // Skips each adapter call when the model is null, so a null model leaves the click
            // handler, image and texts as they were before.
            if (mItemViewModel != null) com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView0, mItemViewModel.getItemClick(), false);
            // The URL comes from getImgurl. R.mipmap.ic_defult_img11 fills two of the adapter's
            // arguments, and the rest are constants.
            if (mItemViewModel != null) com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mItemViewModel.getImgurl(), null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 3.f, false, false, 0, 0, false, false, false, false);
            if (mItemViewModel != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mItemViewModel.getTitle());
            if (mItemViewModel != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mItemViewModel.getDesc());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
