/*
 * Keeps the template-list screen in step with a TemplateListViewModel through the same scheme of
 * dirty bits and deferred executeBindings as the other binding in this package. It shows the
 * title, attaches refresh and load-more commands to the SmartRefreshLayout, feeds a RecyclerView
 * from an observable list, and drives a placeholder area whose visibility follows dataIsEmpty and
 * whose text and top drawable follow netIsError. On full invalidation alone, it reads skin
 * background codes and the search icon from SkinUiUtils and applies them to the header, root,
 * placeholder and search image. Four LiveData or list slots report changes through onFieldChange
 * and set flags 0 to 3.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import com.garlenia.chncpa.R;

public class ActivityTemplateListBindingImpl extends ActivityTemplateListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only map is needed: the header, refresh layout and title all sit in the bound
        // range of the binding array.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView4;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;

    public ActivityTemplateListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The inflated tree gives a 9-slot array, indexes 0 to 8, and every slot holds a bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the header (index 1), the refresh layout (index 5) and the title
        // (index 3); 4 is the number of observation slots.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // These superclass views were also found through tags during mapBindings, so their tags
        // are cleared here as well.
        this.clHeader.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) appears in every mask used in executeBindings, so it forces all
                // groups, and it is the only bit that reapplies the skin backgrounds and the
                // search icon.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 89 is the id of the view-model variable and is also sent to notifyPropertyChanged; other
        // ids return false.
        if (89 == variableId) {
            setMTemplateListViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateListViewModel(@androidx.annotation.Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateListViewModel MTemplateListViewModel) {
        this.mMTemplateListViewModel = MTemplateListViewModel;
        synchronized(this) {
            // Flag 4 reaches every group except the skin group at 0x20, so swapping the view model
            // does not read the skin values again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 dataIsEmpty, 1 netIsError, 2 title, 3 item list; each handler below only reacts
        // to BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateListViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMTemplateListViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMTemplateListViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMTemplateListViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateListViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateListViewModelDataIsEmpty, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to netIsError sets 0x2, which later selects the placeholder text and drawable again
     * under mask 0x32.
     */
    private boolean onChangeMTemplateListViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateListViewModelNetIsError, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTemplateListViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MTemplateListViewModelTitle, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTemplateListViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MTemplateListViewModelObservableList, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear are atomic, so changes posted during the bind stay in mDirtyFlags for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both booleans start as false, so a missing view model or LiveData is treated as not
        // empty and no network error.
        boolean mTemplateListViewModelNetIsErrorGetValue = false;
        java.lang.String mTemplateListViewModelTitleGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateListViewModel mTemplateListViewModel = mMTemplateListViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mTemplateListViewModelDataIsEmpty = null;
        boolean mTemplateListViewModelDataIsEmptyGetValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateListViewModelDataIsEmptyRefreshClickCommand = null;
        int skinTitleBg = 0;
        int skinAllBg = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mTemplateListViewModelNetIsError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mTemplateListViewModelTitle = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mTemplateListViewModelItemBinding = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateListViewModelToSearchClickCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mTemplateListViewModelOnLoadMoreCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateListViewModelFinishClickCommand = null;
        android.graphics.drawable.Drawable mboundView8DrawableTop = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mTemplateListViewModelOnRefreshCommand = null;
        androidx.databinding.ObservableArrayList mTemplateListViewModelObservableList = null;
        java.lang.String mboundView8Text = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (mTemplateListViewModel != null) {
                        // read mTemplateListViewModel.dataIsEmpty
                        mTemplateListViewModelDataIsEmpty = mTemplateListViewModel.getDataIsEmpty();
                    }
                    updateLiveDataRegistration(0, mTemplateListViewModelDataIsEmpty);


                    if (mTemplateListViewModelDataIsEmpty != null) {
                        // read mTemplateListViewModel.dataIsEmpty.getValue()
                        mTemplateListViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mTemplateListViewModelDataIsEmpty.getValue());
                    }
            }
            // The five commands have no flag of their own; they are fetched again only when the
            // view model changes or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (mTemplateListViewModel != null) {
                        // read mTemplateListViewModel.dataIsEmptyRefreshClick
                        mTemplateListViewModelDataIsEmptyRefreshClickCommand = mTemplateListViewModel.getDataIsEmptyRefreshClick();
                        // read mTemplateListViewModel.toSearchClick
                        mTemplateListViewModelToSearchClickCommand = mTemplateListViewModel.getToSearchClick();
                        // read mTemplateListViewModel.onLoadMore
                        mTemplateListViewModelOnLoadMoreCommand = mTemplateListViewModel.getOnLoadMore();
                        // read mTemplateListViewModel.finishClick
                        mTemplateListViewModelFinishClickCommand = mTemplateListViewModel.getFinishClick();
                        // read mTemplateListViewModel.onRefresh
                        mTemplateListViewModelOnRefreshCommand = mTemplateListViewModel.getOnRefresh();
                    }
            }
            // The item binding is an OnItemBind, chosen per item, and is changed into an
            // ItemBinding at the adapter call below; only the list gets an observation slot (3).
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mTemplateListViewModel != null) {
                        // read mTemplateListViewModel.itemBinding
                        mTemplateListViewModelItemBinding = mTemplateListViewModel.getItemBinding();
                        // read mTemplateListViewModel.observableList
                        mTemplateListViewModelObservableList = mTemplateListViewModel.getObservableList();
                    }
                    updateRegistration(3, mTemplateListViewModelObservableList);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mTemplateListViewModel != null) {
                        // read mTemplateListViewModel.netIsError
                        mTemplateListViewModelNetIsError = mTemplateListViewModel.getNetIsError();
                    }
                    // Slot 1 now follows the current netIsError LiveData, so later posts to it set
                    // 0x2 through onFieldChange.
                    updateLiveDataRegistration(1, mTemplateListViewModelNetIsError);


                    if (mTemplateListViewModelNetIsError != null) {
                        // read mTemplateListViewModel.netIsError.getValue()
                        mTemplateListViewModelNetIsErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mTemplateListViewModelNetIsError.getValue());
                    }
                // The inner test always passes here, since it repeats the outer mask. It records
                // the branch taken in bits 6 to 9 of the local copy only: true sets 0x80 and
                // 0x200, and false sets 0x40 and 0x100. Then the drawable and the text are both
                // picked from the same boolean.
                if((dirtyFlags & 0x32L) != 0) {
                    if(mTemplateListViewModelNetIsErrorGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read mTemplateListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mboundView8DrawableTop = ((mTemplateListViewModelNetIsErrorGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_no_net_show)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_no_data_show)));
                    // read mTemplateListViewModel.netIsError.getValue() ? no-network text : no-data text
                    mboundView8Text = ((mTemplateListViewModelNetIsErrorGetValue) ? ("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e") : ("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e"));
            }
            // The title has its own slot 2, so a title change (0x4) reaches only this group and
            // the title TextView.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mTemplateListViewModel != null) {
                        // read mTemplateListViewModel.title
                        mTemplateListViewModelTitle = mTemplateListViewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, mTemplateListViewModelTitle);


                    if (mTemplateListViewModelTitle != null) {
                        // read mTemplateListViewModel.title.getValue()
                        mTemplateListViewModelTitleGetValue = mTemplateListViewModelTitle.getValue();
                    }
            }
        }
        // The skin codes are read from SkinUiUtils only during a full invalidation, so a skin
        // change made after binding reaches these views only after invalidateAll runs again.
        if ((dirtyFlags & 0x20L) != 0) {

            skinTitleBg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getTITLEBG();
            skinAllBg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.clHeader, skinTitleBg);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, skinAllBg);
            // The search image gets its drawable from SkinUiUtils.appSearchImg, and the list gets
            // a divider from LineManagers, once per full invalidation.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.drawImg(this.mboundView4, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.appSearchImg(2));
            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView6, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontal15trans());
            // The placeholder container gets the same skin background code as the root view.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView7, skinAllBg);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The refresh and load-more commands go to the refresh layout together, so both are
            // replaced at once when the view model changes.
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, mTemplateListViewModelOnRefreshCommand, mTemplateListViewModelOnLoadMoreCommand);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mTemplateListViewModelFinishClickCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView4, mTemplateListViewModelToSearchClickCommand, false);
            // Taps on the placeholder container run the dataIsEmpty refresh command.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView7, mTemplateListViewModelDataIsEmptyRefreshClickCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // toItemBinding wraps the per-item OnItemBind so the adapter can ask which layout and
            // variable each TemplateItemChildViewModel uses.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(mTemplateListViewModelItemBinding), mTemplateListViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The placeholder visibility follows dataIsEmpty. Example: a true value passes true,
            // and a null or missing LiveData passes false.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, mTemplateListViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The drawable and the text are applied together because both come from netIsError:
            // true gives ic_no_net_show with the first string, and false or null gives
            // ic_no_data_show with the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView8, mboundView8DrawableTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8Text);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The title text is null until the title LiveData has a value or while the view model
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTemplateListViewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateListViewModel.dataIsEmpty
        flag 1 (0x2L): mTemplateListViewModel.netIsError
        flag 2 (0x4L): mTemplateListViewModel.title
        flag 3 (0x8L): mTemplateListViewModel.observableList
        flag 4 (0x10L): mTemplateListViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): mTemplateListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
        flag 7 (0x80L): mTemplateListViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
        flag 8 (0x100L): mTemplateListViewModel.netIsError.getValue() ? no-network text : no-data text
        flag 9 (0x200L): mTemplateListViewModel.netIsError.getValue() ? no-network text : no-data text
    flag mapping end*/
}
