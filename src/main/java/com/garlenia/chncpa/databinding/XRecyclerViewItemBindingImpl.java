/*
 * Data-binding implementation for an item layout whose root is a SwipeMenuLayout holding a
 * FrameLayout and two SwipeMenuView panels. The constructor maps the root and the three views that
 * have ids into slots, and hands the FrameLayout and panels to the superclass. It then marks
 * itself dirty and requests a rebind. One view-model variable can be set, but executeBindings
 * writes nothing to any view, so a rebind only clears mDirtyFlags. Access to mDirtyFlags is
 * guarded by synchronized(this).
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class XRecyclerViewItemBindingImpl extends XRecyclerViewItemBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slot 0 is the root, and these three ids
        // take slots 1 to 3, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_left, 1);
        sViewsWithIds.put(R.id.swipe_content, 2);
        sViewsWithIds.put(R.id.swipe_right, 3);
    }
    // views
    private final com.yanzhenjie.recyclerview.SwipeMenuLayout swipeMenuLayout;

    public XRecyclerViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Following the slot numbers in sViewsWithIds, bindings[2] is swipe_content, and bindings[1]
     * and bindings[3] are swipe_left and swipe_right. The 0 passed to super is the number of
     * observed fields, which matches onFieldChange always returning false.
     */
    private XRecyclerViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeMenuView) bindings[1]
            , (com.yanzhenjie.recyclerview.SwipeMenuView) bindings[3]
            );
        this.swipeMenuLayout = (com.yanzhenjie.recyclerview.SwipeMenuLayout) bindings[0];
        // Clears any tag the root view carried from the XML; setRootTag then records this binding
        // on root.
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first frame goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class ever sets. After the initial -1, the flags are either
                // 0x2 or 0, and 0 only after executeBindings.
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
        // Only this one variable id is recognised. Any other id leaves the binding unchanged and
        // returns false.
        if (33 == variableId) {
            setMDownloadingtemViewModel((com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDownloadingtemViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.DownloadingtemViewModel MDownloadingtemViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mMDownloadingtemViewModel = MDownloadingtemViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here. hasPendingBindings then reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
