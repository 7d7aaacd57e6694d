/*
 * Builds the concrete binding for activity_my_exchange by locating its id-mapped views, handing
 * them to the parent constructor and tracking rebinding state in a dirty-flag word. Setting the
 * view model marks flag 0 and posts a rebind. invalidateAll marks flag 1. hasPendingBindings
 * reports any set bit. executeBindings takes the flags and clears them under the object lock
 * before reading the model. Because setVariable and the setter use the same variable id, a model
 * passed through the generic path notifies listeners the same way as a direct set.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityMyExchangeBindingImpl extends ActivityMyExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout. The ViewPager, bar and indicator take slots 1, 2 and 3,
        // so the bindings array needs 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_my_exchange, 1);
        sViewsWithIds.put(R.id.bar_my_exchange, 2);
        sViewsWithIds.put(R.id.indicator_my_exchange, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed here is the array size. It must cover the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], [3] and [1] map to the bar, indicator and ViewPager in the parent's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root during lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests the first rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag word rather than OR-ing into it, so any earlier flags are
                // replaced by flag 1 (0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with before
            // invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is also the id passed to notifyPropertyChanged in the setter. Any other id leaves
        // state unchanged and returns false.
        if (63 == variableId) {
            setMMyExchangeViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMMyExchangeViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel MMyExchangeViewModel) {
        this.mMMyExchangeViewModel = MMyExchangeViewModel;
        synchronized(this) {
            // OR-ing in flag 0 (0x1) keeps bits already pending, so a full invalidate is not lost
            // when a model arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes made during binding set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeViewModel mMyExchangeViewModel = mMMyExchangeViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMyExchangeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
