/*
 * Binds one view model to a screen with a header, two image buttons, a refresh layout and two
 * recycler lists, reapplying only the parts whose inputs changed. Changes come in through
 * setMDigitalRecordViewModel and onFieldChange. These OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits and re-reads the
 * view model. Bit 0x1 tracks the first list, 0x2 the grid list, 0x4 the view model reference and
 * 0x8 a full refresh. invalidateAll sets 0x8, which every update block in executeBindings tests.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityDigitalRecordBindingImpl extends ActivityDigitalRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by a binding tag get fixed slots in the
        // bindings array, here 7 and 8, after the slots 0 to 6 that the constructor reads for
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;

    public ActivityDigitalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 covers indices 0 through 8, all of which the private constructor reads
        // from the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching local field
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tag removes the marker mapBindings used to find the view; the title and
        // hint views reached through sViewsWithIds are left untouched here.
        this.clHeader.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Only schedules the first pass; mDirtyFlags drops from its all-ones initial value to 0x8,
        // which still enables every block of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards pending bits, which loses nothing because
                // 0x8 alone reaches every update block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // later change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the same variable id this class reports in notifyPropertyChanged; any other id
        // returns false and changes no state.
        if (29 == variableId) {
            setMDigitalRecordViewModel((com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMDigitalRecordViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel MDigitalRecordViewModel) {
        // The field is written before the flag is set, so the pass scheduled below reads the new
        // reference; a null model is accepted and makes every view-model read below yield null.
        this.mMDigitalRecordViewModel = MDigitalRecordViewModel;
        synchronized(this) {
            // Bit 0x4 re-runs the list, command and grid blocks but not the 0x8 block, so header
            // backgrounds and the divider are not reapplied when the model is swapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateRegistration(0, ...) and 1 the grid list
        // from updateRegistration(1, ...); a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMDigitalRecordViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
            case 1 :
                return onChangeMDigitalRecordViewModelObservableListGrid((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMDigitalRecordViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MDigitalRecordViewModelObservableList, int fieldId) {
        // Only notifications with field id 0 mark the list dirty; bit 0x1 appears only in the 0xd
        // masks, so just the first list's adapter is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMDigitalRecordViewModelObservableListGrid(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> MDigitalRecordViewModelObservableListGrid, int fieldId) {
        // Bit 0x2 is tested only by the 0xe masks, so a grid change re-reads the grid list and
        // resets the second recycler's adapter, leaving the first list and the click handlers
        // alone.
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
        // Copying and zeroing the flags inside the lock means changes arriving while views are
        // updated set fresh bits for a later pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMDigitalRecordViewModelOnRefreshGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel mMDigitalRecordViewModel = this.mMDigitalRecordViewModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mMDigitalRecordViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> mMDigitalRecordViewModelObservableListGrid = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMDigitalRecordViewModelFinishClickGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMDigitalRecordViewModelListExchangeClickGetValue = null;
        int allbg = 0;
        int titlebg = 0;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mMDigitalRecordViewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> mMDigitalRecordViewModelItemBindingGrid = null;

        // 0xe is 0x2|0x4|0x8. Example: a grid content change gives dirtyFlags 0x2, and 0x2 & 0xe =
        // 0x2, so this block runs while the 0xc and 0xd blocks do not.
        if ((dirtyFlags & 0xeL) != 0) {



                if (mMDigitalRecordViewModel != null) {
                    // read MDigitalRecordViewModel.itemBindingGrid
                    mMDigitalRecordViewModelItemBindingGrid = mMDigitalRecordViewModel.getItemBindingGrid();
                    // read MDigitalRecordViewModel.observableListGrid
                    mMDigitalRecordViewModelObservableListGrid = mMDigitalRecordViewModel.getObservableListGrid();
                }
                // Registering even a null value moves observation to the current grid list, so a
                // replaced list no longer drives rebinds through local field 1.
                updateRegistration(1, mMDigitalRecordViewModelObservableListGrid);
        }
        // 0xc is 0x4|0x8, so the commands are re-read only for a new model or a full refresh,
        // never for list content changes.
        if ((dirtyFlags & 0xcL) != 0) {
            if (mMDigitalRecordViewModel != null) {
                // read MDigitalRecordViewModel.finishClick
                mMDigitalRecordViewModelFinishClickGetValue = mMDigitalRecordViewModel.getFinishClick();
                // read MDigitalRecordViewModel.listExchangeClick
                mMDigitalRecordViewModelListExchangeClickGetValue = mMDigitalRecordViewModel.getListExchangeClick();
                // read MDigitalRecordViewModel.onRefresh
                mMDigitalRecordViewModelOnRefreshGetValue = mMDigitalRecordViewModel.getOnRefresh();
            }
        }
        // 0xd is 0x1|0x4|0x8, the first-list counterpart of the grid block above.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mMDigitalRecordViewModel != null) {
                    // read MDigitalRecordViewModel.itemBinding
                    mMDigitalRecordViewModelItemBinding = mMDigitalRecordViewModel.getItemBinding();
                    // read MDigitalRecordViewModel.observableList
                    mMDigitalRecordViewModelObservableList = mMDigitalRecordViewModel.getObservableList();
                }
                updateRegistration(0, mMDigitalRecordViewModelObservableList);
        }
        // The skin values are plain reads, not registrations, so a later change to them shows only
        // after invalidateAll sets 0x8 again.
        if ((dirtyFlags & 0x8L) != 0) {





                // read SkinUiUtils.INSTANCE.ALLBG
                allbg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
                // read SkinUiUtils.INSTANCE.TITLEBG
                titlebg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getTITLEBG();
        }

        if ((dirtyFlags & 0x8L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.clHeader, titlebg);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, allbg);
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView5, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only a refresh command is passed; the load-more argument is null on this screen,
            // unlike the list screen.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMDigitalRecordViewModelOnRefreshGetValue, null);
            // With a null model both image views receive null commands.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mMDigitalRecordViewModelFinishClickGetValue, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMDigitalRecordViewModelListExchangeClickGetValue, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The first list's item binding comes from the model as an OnItemBind and is wrapped
            // by toItemBinding, while the grid below already supplies an ItemBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(mMDigitalRecordViewModelItemBinding), mMDigitalRecordViewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, mMDigitalRecordViewModelItemBindingGrid, mMDigitalRecordViewModelObservableListGrid, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mDigitalRecordViewModel.observableList
        flag 1 (0x2L): mDigitalRecordViewModel.observableListGrid
        flag 2 (0x4L): mDigitalRecordViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
