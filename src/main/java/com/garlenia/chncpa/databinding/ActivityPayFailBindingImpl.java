/*
 * Binds the pay-failure screen's views to a PayFailViewModel by recording what changed as bits in
 * mDirtyFlags and applying those changes later in executeBindings. Setting the view model, or a
 * change to its paystr LiveData, sets a bit under the object lock and asks for a rebind.
 * executeBindings then takes and clears the bits, puts paystr into tvWord1, and wires the model's
 * finish and help commands to mboundView1 and tvWord3. With a null model, the text and both
 * commands are bound to null.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityPayFailBindingImpl extends ActivityPayFailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 4 to 7 in the array that
        // mapBindings fills, and the private constructor hands them to the superclass.
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_top_word, 6);
        sViewsWithIds.put(R.id.tv_word2, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityPayFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array length, covering the slots 0 to 7 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only paystr, in slot 0, is ever registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views in slots 0 to 3 have their tags cleared, and setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvWord1.setTag(null);
        this.tvWord3.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x4, replacing its all-ones start value; 0x4 falls in both the 0x7
        // and 0x6 masks, so the first executeBindings sets the text and both click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 71 is accepted, the same id the setter passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (71 == variableId) {
            setMPayFailViewModel((com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPayFailViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel MPayFailViewModel) {
        this.mMPayFailViewModel = MPayFailViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks in executeBindings, so a new model causes the text to be
            // rebound and both commands to be re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is where executeBindings registers paystr; changes from any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMPayFailViewModelPaystr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMPayFailViewModelPaystr(androidx.lifecycle.MutableLiveData<java.lang.String> MPayFailViewModelPaystr, int fieldId) {
        // Only fieldId 0 marks paystr dirty and returns true. For example, a new paystr value sets
        // 0x1, which passes the 0x7 check but not the 0x6 check, so only tvWord1's text is reset.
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
            // Copying and zeroing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mpaystr = null;
        com.garlenia.chncpa.ui.mine.viewmodel.PayFailViewModel mMPayFailViewModel = this.mMPayFailViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mgotohelpClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMPayFailViewModelPaystr = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mfinishClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mMPayFailViewModel != null) {
                    // read mPayFailViewModel.paystr
                    mMPayFailViewModelPaystr = mMPayFailViewModel.getPaystr();
                }
                // Registering on every pass keeps slot 0 tied to the current model's paystr, which
                // is how onFieldChange hears about new values.
                updateLiveDataRegistration(0, mMPayFailViewModelPaystr);


                if (mMPayFailViewModelPaystr != null) {
                    // read mPayFailViewModel.paystr.getValue()
                    mpaystr = mMPayFailViewModelPaystr.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (mMPayFailViewModel != null) {
                    // read mPayFailViewModel.finishClick
                    mfinishClick = mMPayFailViewModel.getFinishClick();
                    // read mPayFailViewModel.gotohelpClick
                    mgotohelpClick = mMPayFailViewModel.getGotohelpClick();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both commands are null when no model is set.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView1, mfinishClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.tvWord3, mgotohelpClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWord1, mpaystr);
        }
    }
    /**
     * After construction, every read and write of these bits happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPayFailViewModel.paystr
        flag 1 (0x2L): mPayFailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
