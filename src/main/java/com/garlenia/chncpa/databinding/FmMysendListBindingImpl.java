/*
 * Concrete binding for fm_mysend_list. It maps the inflated tree into a three-slot array and hands
 * the SwipeRecyclerView and TextView to the base class. It keeps the root LinearLayout itself and
 * records pending work in a dirty-flag word guarded by the object's monitor. Assigning the view
 * model ORs in bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reads
 * and clears the flags in one locked step, and hasPendingBindings reports true while any bit is
 * set.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class FmMysendListBindingImpl extends FmMysendListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: rv_send to 1 and tv_send_state to
        // 2, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_send, 1);
        sViewsWithIds.put(R.id.tv_send_state, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmMysendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array read by the private constructor, indices 0 to 2; adding a
        // view means raising it together with the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FmMysendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once all view fields are assigned, so the first rebind sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value narrows to 0x2.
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
        // The id 66 must match the one passed to notifyPropertyChanged in the setter. An unknown
        // id returns false so the caller learns this layout lacks that variable.
        if (66 == variableId) {
            setMMySendListViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMMySendListViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel MMySendListViewModel) {
        this.mMMySendListViewModel = MMySendListViewModel;
        synchronized(this) {
            // OR keeps bits already pending: after invalidateAll, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
            // Copy and clear under the same lock the setter uses. A flag raised after this point
            // survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MySendListViewModel mMySendListViewModel = mMMySendListViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMySendListViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
