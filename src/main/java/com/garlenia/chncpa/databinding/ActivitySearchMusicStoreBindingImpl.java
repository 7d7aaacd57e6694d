/*
 * Binds the search screen's views to a SearchMusicStoreViewModel, using one dirty-bit word to
 * decide what must be rewritten. The constructor looks up the views and marks everything dirty.
 * The view model setter and the actionBtnName LiveData callback each OR their own bit into
 * mDirtyFlags and ask for a rebind. executeBindings then takes those bits and pushes only the
 * affected values onto the views. mDirtyFlags may be touched from more than one thread, so every
 * read and write of it happens inside synchronized(this).
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivitySearchMusicStoreBindingImpl extends ActivitySearchMusicStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views the binding keeps but never writes to. Slots 0 to 2 are the
        // views it does write to, so mapBindings needs an array of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySearchMusicStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchMusicStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register: only slot 0, used for
        // actionBtnName.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Tags on the views this binding writes to are reset to null once mapBindings has found
        // them.
        this.editQuery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings tests (0x7 and 0x6), so the next
                // pass rewrites every bound value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 80 is accepted; any other id returns false and nothing is stored.
        if (80 == variableId) {
            setMSearchMusicStoreViewModel((com.garlenia.chncpa.ui.main.viewmodel.SearchMusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMSearchMusicStoreViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.SearchMusicStoreViewModel MSearchMusicStoreViewModel) {
        this.mMSearchMusicStoreViewModel = MSearchMusicStoreViewModel;
        synchronized(this) {
            // 0x2 is inside both 0x7 and 0x6, so a new view model causes actionBtnName, the
            // text-change listener and the click command all to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 matches the slot passed to updateLiveDataRegistration for actionBtnName.
        switch (localFieldId) {
            case 0 :
                return onChangeMSearchMusicStoreViewModelActionBtnName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMSearchMusicStoreViewModelActionBtnName(androidx.lifecycle.MutableLiveData<java.lang.String> MSearchMusicStoreViewModelActionBtnName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside 0x7 but not 0x6, so a change of button text rewrites only
                    // tvCancle's text and leaves the listener and command in place.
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
            // The bits are copied and cleared under the lock, so a change flagged during this pass
            // sets mDirtyFlags again and starts another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mSearchMusicStoreViewModelActionBtnNameGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.SearchMusicStoreViewModel mSearchMusicStoreViewModel = mMSearchMusicStoreViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mSearchMusicStoreViewModelKeywordTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mSearchMusicStoreViewModelActionBtnName = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mSearchMusicStoreViewModelToSearchClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read mSearchMusicStoreViewModel.actionBtnName
            if ((dirtyFlags & 0x7L) != 0) {

                if (mSearchMusicStoreViewModel != null) {
                    // read mSearchMusicStoreViewModel.actionBtnName
                    mSearchMusicStoreViewModelActionBtnName = mSearchMusicStoreViewModel.getActionBtnName();
                }
                // This swaps the LiveData observed in slot 0 to the current view model's. With no
                // view model it is given null.
                updateLiveDataRegistration(0, mSearchMusicStoreViewModelActionBtnName);


                // With no view model, or a null LiveData, the text stays null.
                if (mSearchMusicStoreViewModelActionBtnName != null) {
                    // read mSearchMusicStoreViewModel.actionBtnName.getValue()
                    mSearchMusicStoreViewModelActionBtnNameGetValue = mSearchMusicStoreViewModelActionBtnName.getValue();
                }
            }
            // The commands are plain getters that nothing observes, so they are read again only
            // when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (mSearchMusicStoreViewModel != null) {
                        // read mSearchMusicStoreViewModel.keywordTextChanged
                        mSearchMusicStoreViewModelKeywordTextChanged = mSearchMusicStoreViewModel.getKeywordTextChanged();
                        // read mSearchMusicStoreViewModel.toSearchClick
                        mSearchMusicStoreViewModelToSearchClick = mSearchMusicStoreViewModel.getToSearchClick();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: if only actionBtnName changed, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so
            // this block is skipped.
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.editQuery, mSearchMusicStoreViewModelKeywordTextChanged);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvCancle, mSearchMusicStoreViewModelToSearchClick, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancle, mSearchMusicStoreViewModelActionBtnNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mSearchMusicStoreViewModel.actionBtnName
        flag 1 (0x2L): mSearchMusicStoreViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
