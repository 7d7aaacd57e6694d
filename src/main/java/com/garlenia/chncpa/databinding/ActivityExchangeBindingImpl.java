/*
 * Concrete binding for ActivityExchangeBinding. The constructor maps seven view slots, passes the
 * six id-mapped views to the parent, keeps the root LinearLayout and schedules a first pass. A
 * single dirty-flag word, read and written under the instance lock, links the methods.
 * setMExchangeVM and invalidateAll set bits and request a rebind, executeBindings takes and clears
 * them, and hasPendingBindings reads them. Because the word starts at all ones, hasPendingBindings
 * reports true from construction until the first pass runs.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityExchangeBindingImpl extends ActivityExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 because slot 0 is the root LinearLayout. Each number must match
        // the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_exchange, 1);
        sViewsWithIds.put(R.id.et_exchange_number, 2);
        sViewsWithIds.put(R.id.ll_exchange_number, 3);
        sViewsWithIds.put(R.id.ll_exchange_phone, 4);
        sViewsWithIds.put(R.id.tv_exchange_button, 5);
        sViewsWithIds.put(R.id.tv_exchange_title, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot (6), so the array from mapBindings has room for
        // every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Each cast must match the view type in the XML, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every final field is assigned, so the pass it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every bit that was set, including the all-ones
                // starting value, with the single catch-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts. For example, after setMExchangeVM the word holds at least
            // 0x1, and this returns true until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id that setMExchangeVM passes to notifyPropertyChanged. Any other id
        // returns false and leaves state alone. A non-null object of another type fails the cast
        // with ClassCastException, while null is accepted and clears the model.
        if (36 == variableId) {
            setMExchangeVM((com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMExchangeVM(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel MExchangeVM) {
        // The field is written outside the lock. Only the flag update below is guarded.
        this.mMExchangeVM = MExchangeVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        // Schedules a pass through ViewDataBinding instead of binding inline.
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
        // The model is read once into a local, so the pass uses a single reference even if the
        // setter runs meanwhile.
        com.garlenia.chncpa.ui.mine.viewmodel.ExchangeViewModel mExchangeVM = mMExchangeVM;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mExchangeVM
        flag 1 (0x2L): null
    flag mapping end*/
}
