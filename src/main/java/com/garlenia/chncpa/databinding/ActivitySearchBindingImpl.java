/*
 * Binds the search screen to a SearchViewModel. The search field shows keyword and reports edits
 * through keywordTextChanged, and the second view shows actionBtnName and fires toSearchClick.
 * Emissions from the two observed MutableLiveData fields, a new model and invalidateAll each set
 * bits in mDirtyFlags and ask for a rebind. executeBindings takes the bits, reads only what they
 * cover, and writes the matching views. It attaches handlers again only when the model changed or
 * everything was invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go in slots 3, 4 and 5, after the views in slots 0 to 2 whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields, matching slots 0 and 1 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.edSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x8. That bit is in every mask
        // executeBindings tests, so the first pass binds every view and handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. The masks 0xc, 0xd and 0xe all contain it, so nothing is skipped
                // after this call.
                mDirtyFlags = 0x8L;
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
        // Only id 81 is accepted and stored as the model; any other id returns false with nothing
        // changed. A wrong type for id 81 fails at the cast.
        boolean variableSet = true;
        if (81 == variableId) {
            setMSearchViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSearchViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel MSearchViewModel) {
        // Sets 0x4, so the next pass re-reads keyword, actionBtnName and both commands from the
        // new model, which may be null. notifyPropertyChanged(81) reports the change before the
        // rebind is requested.
        this.mMSearchViewModel = MSearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is keyword and slot 1 is actionBtnName, as registered in executeBindings. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMSearchViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMSearchViewModelActionBtnName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSearchViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> MSearchViewModelKeyword, int fieldId) {
        // Only fieldId 0, the id a LiveData emission arrives with, sets the bit; any other id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMSearchViewModelActionBtnName(androidx.lifecycle.MutableLiveData<java.lang.String> MSearchViewModelActionBtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means bits set while this pass runs wait for
        // the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mSearchViewModelKeyword = null;
        java.lang.String mSearchViewModelActionBtnNameGet = null;
        java.lang.String mSearchViewModelKeywordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSearchViewModelActionBtnName = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchViewModel mMSearchViewModel = this.mMSearchViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mSearchViewModelToSearchClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mSearchViewModelKeywordTextChangedCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is model replaced (0x4) or invalidateAll (0x8). Commands are read only then,
            // never on a LiveData emission.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mMSearchViewModel != null) {
                        // read mSearchViewModel.toSearchClick
                        mSearchViewModelToSearchClickCommand = mMSearchViewModel.getToSearchClick();
                    }

                    if (mMSearchViewModel != null) {
                        // read mSearchViewModel.keywordTextChanged
                        mSearchViewModelKeywordTextChangedCommand = mMSearchViewModel.getKeywordTextChanged();
                    }

            }


            // Example: a keyword emission sets 0x1. Since 0x1 & 0xd is nonzero, the keyword is
            // re-read. Since 0x1 & 0xe is zero, the button label is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mMSearchViewModel != null) {
                        // read mSearchViewModel.keyword
                        mSearchViewModelKeyword = mMSearchViewModel.getKeyword();
                    }
                    // Registering even a null value drops any observer left in slot 0 from an
                    // earlier model.
                    updateLiveDataRegistration(0, mSearchViewModelKeyword);


                    if (mSearchViewModelKeyword != null) {
                        // read mSearchViewModel.keyword.getValue()
                        mSearchViewModelKeywordGet = mSearchViewModelKeyword.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mMSearchViewModel != null) {
                        // read mSearchViewModel.actionBtnName
                        mSearchViewModelActionBtnName = mMSearchViewModel.getActionBtnName();
                    }
                    // Slot 1 is moved to the current model's actionBtnName the same way slot 0
                    // follows keyword.
                    updateLiveDataRegistration(1, mSearchViewModelActionBtnName);


                    if (mSearchViewModelActionBtnName != null) {
                        // read mSearchViewModel.actionBtnName.getValue()
                        mSearchViewModelActionBtnNameGet = mSearchViewModelActionBtnName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model, a missing LiveData or an unset value, the field receives null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSearch, mSearchViewModelKeywordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Handlers follow the model: after a swap each adapter receives the new commands, or
            // null when the model is null.
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.edSearch, mSearchViewModelKeywordTextChangedCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvCancle, mSearchViewModelToSearchClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvCancle serves as both label and button: its text comes from actionBtnName and its
            // clicks go to toSearchClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancle, mSearchViewModelActionBtnNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSearchViewModel.keyword
        flag 1 (0x2L): mSearchViewModel.actionBtnName
        flag 2 (0x4L): mSearchViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
