/*
 * Shows the current string of an AlbumInfoViewModel's descStr LiveData in a TextView inside a
 * LinearLayout root. The view model setter and the LiveData change callback each set a bit in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits, re-registers the LiveData on slot 0 and writes the value into the TextView. The
 * constructor ends with invalidateAll, so one binding pass is always pending, even before any view
 * model is set.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FmAlbumInfoBindingImpl extends FmAlbumInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FmAlbumInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 asks mapBindings for two views: index 0 is the root LinearLayout and index 1 is
        // the TextView. No included layouts or extra id'd views are mapped, since both tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FmAlbumInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only descStr is observed, and it sits in
        // slot 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with bit 2 rather than ORed. Any bit inside 0x7 makes
                // executeBindings reread everything, so this bit alone forces a full text update.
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
        // 2 is the same variable id that the setter passes to notifyPropertyChanged. Any other id
        // returns false to report that this layout has no such variable.
        if (2 == variableId) {
            setMAlbumInfoViewModel((com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAlbumInfoViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel MAlbumInfoViewModel) {
        this.mMAlbumInfoViewModel = MAlbumInfoViewModel;
        synchronized(this) {
            // Bit 1 marks the view model reference itself as changed. For example, if this is set
            // right after construction, the flags become 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMAlbumInfoViewModelDescStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAlbumInfoViewModelDescStr(androidx.lifecycle.MutableLiveData<java.lang.String> MAlbumInfoViewModelDescStr, int fieldId) {
        // Only fieldId 0 counts as a value change of descStr. Any other id leaves the flags as
        // they are and returns false, so no rebind follows.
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
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // binding then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mAlbumInfoViewModelDescStr = null;
        java.lang.String mAlbumInfoViewModelDescStrGet = null;
        com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel mAlbumInfoViewModel = mMAlbumInfoViewModel;

        // 0x7 covers all three bits, so a new descStr value, a new view model or invalidateAll
        // each lead to the same full reread. For example, 0x6 & 0x7 = 0x6, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mAlbumInfoViewModel != null) {
                    // read mAlbumInfoViewModel.descStr
                    mAlbumInfoViewModelDescStr = mAlbumInfoViewModel.getDescStr();
                }
                // This runs even when the LiveData is null, so slot 0 always follows the current
                // view model. Passing null drops the observer on a replaced view model's LiveData.
                updateLiveDataRegistration(0, mAlbumInfoViewModelDescStr);


                if (mAlbumInfoViewModelDescStr != null) {
                    // read mAlbumInfoViewModel.descStr.get()
                    mAlbumInfoViewModelDescStrGet = mAlbumInfoViewModelDescStr.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null LiveData value, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mAlbumInfoViewModelDescStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAlbumInfoViewModel.descStr
        flag 1 (0x2L): mAlbumInfoViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
