/*
 * Binds the exchange-list screen to a MyExchangeListViewModel. A RecyclerView is fed from the view
 * model's item list and item binding, and a SmartRefreshLayout gets its refresh and load-more
 * commands. An empty-state panel takes its visibility, icon and text from the dataIsEmpty and
 * netIsError LiveData. Setting the view model, or a change in one of the three observed fields,
 * only sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and redoes only the view updates whose mask overlaps them. Bit 0x10, the full-rebind
 * bit set by invalidateAll, is the only bit that applies the list's line decoration.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel;
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentMyExchangeListBindingImpl extends FragmentMyExchangeListBinding {

    /**
     * Both tables are null, so mapBindings finds no included layouts and no views kept only for
     * their ids; it collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Empty-state panel: its visibility follows dataIsEmpty, and clicks on it run the view model's
     * dataIsEmptyRefreshClick command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Empty-state label: its top drawable and its text are both chosen from netIsError.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentMyExchangeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views that the private constructor casts by position: 0
        // root ConstraintLayout, 1 refresh layout, 2 RecyclerView, 3 LinearLayout, 4 TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyExchangeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching slots 0 to 2 used by the registration
        // calls and by onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        // Clears the tags mapBindings used to locate each view, so the views no longer carry
        // binding markers.
        this.mScrollView.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the line decoration and every binding are applied even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the full-rebind bit. Every mask tested in
                // executeBindings includes 0x10, so every branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from invalidateAll, a new view model
            // or an observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is handled, the same id that setMMyExchangeListVM reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller knows the value was not applied.
        if (62 == variableId) {
            setMMyExchangeListVM((com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMyExchangeListVM(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel MMyExchangeListVM) {
        // The reference is stored before the bit is set, so the coming pass reads the new view
        // model. Bit 0x8 alone reaches every view-model branch (masks 0x19, 0x18, 0x1a, 0x1c) but
        // not the 0x10 line-decoration step. A null view model makes the next pass push null and
        // false values.
        this.mMMyExchangeListVM = MMyExchangeListVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings: 0
        // netIsError, 1 dataIsEmpty, 2 observableList. Returning true tells the base class a
        // rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMMyExchangeListVMNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMMyExchangeListVMDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMMyExchangeListVMObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMyExchangeListVMNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyExchangeListVMNetIsError, int fieldId) {
        // Only a BR._all notification marks netIsError dirty (bit 0x1). Any other field id is
        // ignored and returns false.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMyExchangeListVMDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMyExchangeListVMDataIsEmpty, int fieldId) {
        // Bit 0x2 reaches only the dataIsEmpty read and the panel-visibility step.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMyExchangeListVMObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel> MMyExchangeListVMObservableList, int fieldId) {
        // Bit 0x4 reaches only the list read and the adapter step (mask 0x1c).
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel> mMyExchangeListVMObservableList = null;
        com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel mMMyExchangeListVM = this.mMMyExchangeListVM;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMyExchangeListVMOnLoadMore = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMDataIsEmptyGetValueJavaLangStringMboundView4AndroidStringNoDataTip1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMDataIsEmptyGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMyExchangeListVMOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mMyExchangeListVMDataIsEmptyRefreshClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListItemViewModel> mMyExchangeListVMItemBinding = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMNetIsErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyExchangeListVMNetIsError = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValueAndroidGraphicsDrawableDrawableMboundView4AndroidDrawableIcNoNetShowMboundView4AndroidDrawableIcNoDataShow1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMyExchangeListVMDataIsEmpty = null;

        // 0x1f covers bits 0 to 4, which are the only bits any setter writes. If none is set,
        // nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is netIsError (0x1) | view model (0x8) | full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (mMMyExchangeListVM != null) {
                        // read mMyExchangeListVM.netIsError
                        mMyExchangeListVMNetIsError = mMMyExchangeListVM.getNetIsError();
                    }
                    // Slot 0 is re-registered even when the LiveData is null, which replaces
                    // whatever the previous view model had registered there. A non-null LiveData
                    // is observed, so its changes arrive at onFieldChange.
                    updateLiveDataRegistration(0, mMyExchangeListVMNetIsError);


                    // safeUnbox turns a null Boolean into false. A missing view model, a missing
                    // LiveData or an unset value therefore all count as no network error.
                    if (mMyExchangeListVMNetIsError != null) {
                        // read mMyExchangeListVM.netIsError.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVMNetIsError.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMNetIsErrorGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMNetIsErrorGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue()) ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValueAndroidGraphicsDrawableDrawableMboundView4AndroidDrawableIcNoNetShowMboundView4AndroidDrawableIcNoDataShow1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValue ? R.drawable.ic_no_net_show : R.drawable.ic_no_data_show);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue()) ? "暂无网络哦～" : "暂无任何数据哦～"
                    androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMDataIsEmptyGetValueJavaLangStringMboundView4AndroidStringNoDataTip1 = androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValue ? "暂无网络哦～" : "暂无任何数据哦～";
            }


            // 0x18 is view model | full rebind. The three commands are not observed fields, so
            // they are re-read only when the view model itself changes.
            if ((dirtyFlags & 0x18L) != 0) {



                        if (mMMyExchangeListVM != null) {
                            // read mMyExchangeListVM.onLoadMore
                            mMyExchangeListVMOnLoadMore = mMMyExchangeListVM.getOnLoadMore();
                            // read mMyExchangeListVM.dataIsEmptyRefreshClick
                            mMyExchangeListVMDataIsEmptyRefreshClick = mMMyExchangeListVM.getDataIsEmptyRefreshClick();
                            // read mMyExchangeListVM.onRefresh
                            mMyExchangeListVMOnRefresh = mMMyExchangeListVM.getOnRefresh();
                        }
            }

            // 0x1a is dataIsEmpty | view model | full rebind. For example, a dataIsEmpty change
            // sets only 0x2, so this read and the visibility step at the end run and nothing else
            // does.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (mMMyExchangeListVM != null) {
                        // read mMyExchangeListVM.dataIsEmpty
                        mMyExchangeListVMDataIsEmpty = mMMyExchangeListVM.getDataIsEmpty();
                    }
                    // Slot 1 is re-registered the same way as slot 0, so the previous view model's
                    // dataIsEmpty stops reporting here.
                    updateLiveDataRegistration(1, mMyExchangeListVMDataIsEmpty);


                    if (mMyExchangeListVMDataIsEmpty != null) {
                        // read mMyExchangeListVM.dataIsEmpty.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVMDataIsEmpty.getValue());
                    }
            }

            // 0x1c is observableList | view model | full rebind. The item binding is re-read
            // together with the list, so the adapter always gets a matching pair.
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (mMMyExchangeListVM != null) {
                            // read mMyExchangeListVM.itemBinding
                            mMyExchangeListVMItemBinding = mMMyExchangeListVM.getItemBinding();
                            // read mMyExchangeListVM.observableList
                            mMyExchangeListVMObservableList = mMMyExchangeListVM.getObservableList();
                        }
                    // Registers the list in slot 2 so that its change callbacks reach
                    // onFieldChange with localFieldId 2.
                    updateRegistration(2, mMyExchangeListVMObservableList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10 triggers this. The line decoration is applied on the first pass and
            // after invalidateAll, not when the view model is swapped.
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // No custom adapter, item ids, view-holder factory or differ config is supplied; only
            // the item binding and the list come from the view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMyExchangeListVMItemBinding, mMyExchangeListVMObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh and load-more commands are handed to the refresh layout together. Both
            // are null when no view model is set.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mMyExchangeListVMOnRefresh, mMyExchangeListVMOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMyExchangeListVMDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives true only when dataIsEmpty holds true. A null view model, a null LiveData
            // or a null value all give false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMMyExchangeListVMDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The drawable and the text switch together. netIsError true gives ic_no_net_show
                // and the first string; false or null gives ic_no_data_show and the second string.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMNetIsErrorGetValueAndroidGraphicsDrawableDrawableMboundView4AndroidDrawableIcNoNetShowMboundView4AndroidDrawableIcNoDataShow1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxBooleanMMyExchangeListVMDataIsEmptyGetValueJavaLangStringMboundView4AndroidStringNoDataTip1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMyExchangeListVM.netIsError
        flag 1 (0x2L): mMyExchangeListVM.dataIsEmpty
        flag 2 (0x4L): mMyExchangeListVM.observableList
        flag 3 (0x8L): mMyExchangeListVM
        flag 4 (0x10L): null
        flag 5 (0x20L): !androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue())
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue())
        flag 7 (0x80L): !androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue())
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(mMyExchangeListVM.netIsError.getValue())
    flag mapping end*/
}
