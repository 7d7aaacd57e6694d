/*
 * Binds an atmos screen layout to an AtmosViewModel. The setter, or a change in the observed item
 * list or the dataIsEmpty LiveData, sets a bit and requests a rebind; executeBindings clears the
 * bits under the lock and refreshes only the affected views. The list and its item binding feed
 * the RecyclerView adapter on viewPager. The negation of dataIsEmpty drives ivBottomWanosTxtimg's
 * visibility, and finishClick is attached to mboundView4. The background image and a horizontal
 * line manager are set up only on a full invalidate.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityAtmosBindingImpl extends ActivityAtmosBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and title have ids but no binding expressions, so they take slots 5 and 6,
        // after tagged slots 0 to 4.
        sViewsWithIds.put(R.id.cl_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ActivityAtmosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0 to 4 are tagged views and slots 5 and 6 are the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAtmosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the ObservableArrayList and slot 1 is the dataIsEmpty
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.ivBackground.setTag(null);
        this.ivBottomWanosTxtimg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is inside every mask (0xf, 0xd, 0xe, 0xc), and on its own it gates
                // the one-time setup of the background image and line manager.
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
        boolean variableSet = true;
        if (8 == variableId) {
            setMAtmosViewModel((com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAtmosViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel MAtmosViewModel) {
        this.mMAtmosViewModel = MAtmosViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is inside 0xd, 0xe and 0xc but not 0x8. Replacing the model therefore
            // rebinds the list, visibility and click, but never redoes the background image or
            // line manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is watched through updateRegistration as an observable list, and slot 1 through
        // updateLiveDataRegistration; a true return leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMAtmosViewModelObservable((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMAtmosViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAtmosViewModelObservable(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel> MAtmosViewModelObservable, int fieldId) {
        // fieldId 0 is the change reported for the list as a whole. It sets flag 0 (0x1), which
        // the mask 0xd turns into a new adapter binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAtmosViewModelDataIsEmpty, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel> MAtmosViewModelObservable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAtmosViewModelDataIsEmpty = null;
        com.garlenia.chncpa.ui.main.viewmodel.AtmosViewModel mAtmosViewModel = mMAtmosViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel> MAtmosViewModelItemBinding = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> finishClickOnClickListener = null;
        java.lang.Boolean MAtmosViewModelDataIsEmptyGetValue = null;
        boolean notMAtmosViewModelDataIsEmptyGetValue = false;


        // The outer guard skips all reads when none of flags 0 to 3 is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means a list change, a new model or a full invalidate. The list and its item
            // binding are read together, so the adapter always gets a matching pair.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mAtmosViewModel != null) {
                        // read mAtmosViewModel.observable
                        MAtmosViewModelObservable = mAtmosViewModel.getObservable();
                        // read mAtmosViewModel.itemBinding
                        MAtmosViewModelItemBinding = mAtmosViewModel.getItemBinding();
                    }
                // Registers the current list in slot 0, so later changes to its contents arrive
                // through onFieldChange.
                updateRegistration(0, MAtmosViewModelObservable);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mAtmosViewModel != null) {
                        // read mAtmosViewModel.dataIsEmpty
                        MAtmosViewModelDataIsEmpty = mAtmosViewModel.getDataIsEmpty();
                    }
                updateLiveDataRegistration(1, MAtmosViewModelDataIsEmpty);


                if (MAtmosViewModelDataIsEmpty != null) {
                    // read mAtmosViewModel.dataIsEmpty.getValue()
                    MAtmosViewModelDataIsEmptyGetValue = MAtmosViewModelDataIsEmpty.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(mAtmosViewModel.dataIsEmpty.getValue())
                notMAtmosViewModelDataIsEmptyGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(MAtmosViewModelDataIsEmptyGetValue);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!mAtmosViewModel.dataIsEmpty.getValue())
                notMAtmosViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(notMAtmosViewModelDataIsEmptyGetValue);
            }
            // 0xc means only a new model or a full invalidate; a change in the list or in
            // dataIsEmpty never re-reads finishClick.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (mAtmosViewModel != null) {
                        // read mAtmosViewModel.finishClick
                        finishClickOnClickListener = mAtmosViewModel.getFinishClick();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Loads ivBackground from the ic_atmos_top drawable with both string arguments null;
            // this runs only under flag 3.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivBackground, (java.lang.String)null, (java.lang.String)null, R.drawable.ic_atmos_top, R.drawable.ic_atmos_top, 0, false, false, 0.0f, false, false, 0, 0, false, false, false, false);
            // Gives viewPager the horizontal15trans line manager, also only on a full invalidate.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.viewPager, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.ivBottomWanosTxtimg, notMAtmosViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, finishClickOnClickListener, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the item binding and list to viewPager's adapter, with null for the adapter,
            // item ids and view holder factory. It runs under the same 0xd condition that read
            // both values.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.viewPager, MAtmosViewModelItemBinding, MAtmosViewModelObservable, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAtmosViewModel.observable
        flag 1 (0x2L): mAtmosViewModel.dataIsEmpty
        flag 2 (0x4L): mAtmosViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
