/*
 * Binds the download screen's layout to a DownloadViewModel. Its one expression makes the
 * ImageView in slot 1 run the view model's finishClick command. The header, title, indicator and
 * pager are only looked up by id and handed to the base class. Dirty bits gather changes: 0x1 is
 * set when a view model is assigned and 0x2 when everything is invalidated. executeBindings
 * applies the command whenever either bit is present.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four views without expressions take slots 2 to 5 after the two bound views, so
        // mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes these views in its own parameter order, not slot order: the
        // indicator at slot 4 comes before the title at slot 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garlenia.chncpa.widget.CnpaMagicIndicator) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.km.kmbaselib.widget.NoScrollViewPager) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor ends by calling this, which replaces the all-ones starting value
                // with 0x2 so that the first pass binds the click command.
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
        // Id 32 is the only variable accepted here; other ids return false without storing
        // anything.
        if (32 == variableId) {
            setMDownloadViewModel((com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDownloadViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel MDownloadViewModel) {
        this.mMDownloadViewModel = MDownloadViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying with the same id keeps observers of the bindable property in step with what
        // the binding now holds.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.mine.viewmodel.DownloadViewModel mDownloadViewModel = mMDownloadViewModel;
        // read MDownloadViewModel.finishClick
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mDownloadViewModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull = null;
        // read MDownloadViewModel
        if ((dirtyFlags & 0x3L) != 0) {



                // read MDownloadViewModel.finishClick
                mDownloadViewModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull = ((mDownloadViewModel != null) ? mDownloadViewModel.getFinishClick() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mDownloadViewModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mDownloadViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
