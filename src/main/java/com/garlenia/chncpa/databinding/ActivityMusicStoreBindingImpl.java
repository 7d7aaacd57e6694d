/*
 * Binds a music-store screen layout to a MusicStoreViewModel. The constructor caches view
 * references from the mapped layout, and executeBindings pushes view-model values into those
 * views. Changes reach the binding in two ways: setMMusicStoreViewModel replaces the whole view
 * model, and onFieldChange reports a change to one of eight observed lists or LiveData fields.
 * Each of these ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the flags in one locked step, then re-reads and re-registers only the sources whose bit is set.
 * It finishes by applying skin resources, click commands, search text and RecyclerView adapters.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.widget.MyViewAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;

public class ActivityMusicStoreBindingImpl extends ActivityMusicStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title and mScrollView are located by resource id, in slots 16 and 17 of the
        // bindings array. The other views are located through their layout tags, which is why the
        // constructor later resets each of those tags to null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.mScrollView, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;

    public ActivityMusicStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array that mapBindings fills, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMusicStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable fields this binding can listen to. It matches the
        // local field ids 0 to 7 that onFieldChange dispatches on and that executeBindings passes
        // to updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags used to find these views means they no longer carry lookup tags once
        // the binding owns them.
        this.banner.setTag(null);
        this.clHeader.setTag(null);
        this.etSearch.setTag(null);
        this.lyBottom.setTag(null);
        this.mSmartRefreshLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.km.kmbaselib.widget.ScaleLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so every view is filled before it is shown.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. It is assigned here, not ORed in, and every mask in
                // executeBindings includes it, so the next pass runs every block. That includes
                // the skin block, which checks 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set only inside executeBindings' local
            // copy. Those never reach mDirtyFlags, though, because the field was already cleared
            // at the start of that pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled. For any other id the method returns false and
        // leaves the binding unchanged.
        if (56 == variableId) {
            setMMusicStoreViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMusicStoreViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicStoreViewModel MMusicStoreViewModel) {
        // Flag 0x100 is part of every view-model mask (0x300, 0x301, and so on). Setting it makes
        // the next executeBindings re-read every property, and re-register every observable, from
        // the new view model. The skin block still does not run, because 0x100 & 0x200 is 0.
        this.mMMusicStoreViewModel = MMusicStoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings, and
        // case n sets bit 1 << n. An id outside 0 to 7 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicStoreViewModelObservableList1((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel>) object, fieldId);
            case 1 :
                return onChangeMMusicStoreViewModelObservableListGrid((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMMusicStoreViewModelObservableList3((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel>) object, fieldId);
            case 3 :
                return onChangeMMusicStoreViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMMusicStoreViewModelObservableListbanner((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>) object, fieldId);
            case 5 :
                return onChangeMMusicStoreViewModelObservableList2((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel>) object, fieldId);
            case 6 :
                return onChangeMMusicStoreViewModelKeyboardShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMMusicStoreViewModelBannerData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.RecommendHeadBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelObservableList1(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> MMusicStoreViewModelObservableList1, int fieldId) {
        // Only a change reported with BR._all marks the list dirty. For any other field id the
        // method returns false and the list's views are left as they are.
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelObservableListGrid(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> MMusicStoreViewModelObservableListGrid, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelObservableList3(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> MMusicStoreViewModelObservableList3, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicStoreViewModelKeyword, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelObservableListbanner(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> MMusicStoreViewModelObservableListbanner, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelObservableList2(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> MMusicStoreViewModelObservableList2, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelKeyboardShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicStoreViewModelKeyboardShow, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicStoreViewModelBannerData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.RecommendHeadBean>> MMusicStoreViewModelBannerData, int fieldId) {
        if (fieldId == com.garlenia.chncpa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A change that arrives while this pass
        // runs therefore sets a fresh bit in mDirtyFlags and triggers another pass, rather than
        // being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.main.viewmodel.MusicStoreViewModel mMusicStoreViewModel = mMMusicStoreViewModel;
        androidx.databinding.ObservableList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> mMusicStoreViewModelObservableList1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMusicStoreViewModelKeyboardShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicStoreViewModelKeyword = null;
        java.lang.String mMusicStoreViewModelKeywordGetValue = null;
        androidx.databinding.ObservableList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> mMusicStoreViewModelObservableList3 = null;
        androidx.databinding.ObservableList<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> mMusicStoreViewModelObservableList2 = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand finishClick = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.RecommendHeadBean>> mMusicStoreViewModelBannerData = null;
        androidx.databinding.ObservableList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> mMusicStoreViewModelObservableListGrid = null;
        boolean keyboardShowGetValue = false;
        java.util.ArrayList<com.km.kmbaselib.business.bean.RecommendHeadBean> bannerDataGetValue = null;
        boolean bannerDataNotEmpty = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand onRefresh = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicStoreItemViewModel> mMusicStoreViewModelItemBinding = null;
        int bannerDataGetValueSize = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageClassItemViewModel> mMusicStoreViewModelItemBindingGrid = null;
        int lyBottomImg = 0;
        androidx.databinding.ObservableList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mMusicStoreViewModelObservableListbanner = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand toSearchClick = null;
        int allbg = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel> mMusicStoreViewModelItemBindingbanner = null;
        int tRid = 0;
        com.km.kmbaselib.base.binding.commend.BindingCommand keyTextChanged = null;

        // Mask 0x300 means either a full invalidation or a new view model. Only in those cases can
        // the four command objects have changed, because nothing observes them individually.
        if ((dirtyFlags & 0x300L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.onRefresh
                    onRefresh = mMusicStoreViewModel.getOnRefresh();
                    // read mMusicStoreViewModel.keyTextChanged
                    keyTextChanged = mMusicStoreViewModel.getKeyTextChanged();
                    // read mMusicStoreViewModel.finishClick
                    finishClick = mMusicStoreViewModel.getFinishClick();
                    // read mMusicStoreViewModel.toSearchClick
                    toSearchClick = mMusicStoreViewModel.getToSearchClick();
                }
        }
        // Each block's mask is 0x300 plus its own field bit. For example, when only
        // observableList1 changes, dirtyFlags is 0x1, so 0x1 & 0x301 is non-zero and only this
        // read and the matching mboundView7 adapter step run.
        if ((dirtyFlags & 0x301L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.observableList1
                    mMusicStoreViewModelObservableList1 = mMusicStoreViewModel.getObservableList1();
                }
                // Registration runs even when the value is null. That removes the listener from a
                // list belonging to a replaced view model, so the old list can no longer mark this
                // binding dirty.
                updateRegistration(0, mMusicStoreViewModelObservableList1);
        }
        if ((dirtyFlags & 0x302L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.observableListGrid
                    mMusicStoreViewModelObservableListGrid = mMusicStoreViewModel.getObservableListGrid();
                    // read mMusicStoreViewModel.getItemBindingGrid
                    mMusicStoreViewModelItemBindingGrid = mMusicStoreViewModel.getItemBindingGrid();
                }
                updateRegistration(1, mMusicStoreViewModelObservableListGrid);
        }
        if ((dirtyFlags & 0x304L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.observableList3
                    mMusicStoreViewModelObservableList3 = mMusicStoreViewModel.getObservableList3();
                }
                updateRegistration(2, mMusicStoreViewModelObservableList3);
        }
        if ((dirtyFlags & 0x310L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.getItemBindingbanner
                    mMusicStoreViewModelItemBindingbanner = mMusicStoreViewModel.getItemBindingbanner();
                    // read mMusicStoreViewModel.observableListbanner
                    mMusicStoreViewModelObservableListbanner = mMusicStoreViewModel.getObservableListbanner();
                }
                updateRegistration(4, mMusicStoreViewModelObservableListbanner);
        }
        if ((dirtyFlags & 0x308L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.keyword
                    mMusicStoreViewModelKeyword = mMusicStoreViewModel.getKeyword();
                }
                // updateLiveDataRegistration is the LiveData counterpart of updateRegistration.
                // Changes to the keyword come back through onFieldChange case 3 with bit 0x8.
                updateLiveDataRegistration(3, mMusicStoreViewModelKeyword);


                if (mMusicStoreViewModelKeyword != null) {
                    // read mMusicStoreViewModel.keyword.getValue()
                    mMusicStoreViewModelKeywordGetValue = mMusicStoreViewModelKeyword.getValue();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.observableList2
                    mMusicStoreViewModelObservableList2 = mMusicStoreViewModel.getObservableList2();
                }
                updateRegistration(5, mMusicStoreViewModelObservableList2);
        }
        if ((dirtyFlags & 0x340L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.keyboardShow
                    mMusicStoreViewModelKeyboardShow = mMusicStoreViewModel.getKeyboardShow();
                }
                // safeUnbox turns a null Boolean, or a null LiveData, into false. In that case the
                // "not shown" bottom image is chosen.
                updateLiveDataRegistration(6, mMusicStoreViewModelKeyboardShow);


                // read mMusicStoreViewModel.keyboardShow.getValue()
                keyboardShowGetValue = ViewDataBinding.safeUnbox(mMusicStoreViewModelKeyboardShow != null ? mMusicStoreViewModelKeyboardShow.getValue() : null);
            if ((dirtyFlags & 0x340L) != 0) {
                if (keyboardShowGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // bottom bar icon depends on whether the keyboard is shown
            if (keyboardShowGetValue) {
                    // The image resource comes from the skin utility. With keyboardShow true this
                    // branch is used; with false or null the branch below is used.
                    lyBottomImg = SkinUiUtils.INSTANCE.aAllMusicLyBottomTrueBg();
            }
            else {
                    lyBottomImg = SkinUiUtils.INSTANCE.aAllMusicLyBottomFalseBg();
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.bannerData
                    mMusicStoreViewModelBannerData = mMusicStoreViewModel.getBannerData();
                }
                updateLiveDataRegistration(7, mMusicStoreViewModelBannerData);


                if (mMusicStoreViewModelBannerData != null) {
                    // read mMusicStoreViewModel.bannerData.getValue()
                    bannerDataGetValue = mMusicStoreViewModelBannerData.getValue();
                }
            // The size defaults to 0, so a null LiveData or a null list value counts as empty.
            // bannerDataNotEmpty is then false, and the container in slot 4 is hidden.
            bannerDataGetValueSize = 0;

            if (bannerDataGetValue != null) {
                // read mMusicStoreViewModel.bannerData.getValue().size()
                bannerDataGetValueSize = bannerDataGetValue.size();
            }


            // read (mMusicStoreViewModel.bannerData.getValue().size()) != (0)
            bannerDataNotEmpty = ((bannerDataGetValueSize) != (0));
        }
        // 0x325 is 0x300 | 0x20 | 0x4 | 0x1. The single item binding is shared by list1, list2 and
        // list3, so it is re-read whenever any of those three lists, or the view model, changes.
        if ((dirtyFlags & 0x325L) != 0) {



                if (mMusicStoreViewModel != null) {
                    // read mMusicStoreViewModel.getItemBinding
                    mMusicStoreViewModelItemBinding = mMusicStoreViewModel.getItemBinding();
                }
        }

        // The skin values are read only on a full invalidation. Changing the view model alone
        // (0x100) or any field bit leaves the header and background resources as they are.
        if ((dirtyFlags & 0x200L) != 0) {
            tRid = SkinUiUtils.INSTANCE.getTITLEBG();
            allbg = SkinUiUtils.INSTANCE.getALLBG();
        }








        // The banner views and the visibility of the container in slot 4 are driven by the same
        // bannerData value. Both are updated together, so the container is shown exactly when the
        // banner has at least one entry.
        if ((dirtyFlags & 0x380L) != 0) {
            MyViewAdapter.setBannerData(this.banner, bannerDataGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, bannerDataNotEmpty);
        }
        // The skin numbers passed to the SkinUiUtils calls are used as given. On a full
        // invalidation these adapters apply the header and page backgrounds, the search text and
        // hint colours, the bottom bar and search icon drawables, and the horizontal divider for
        // the banner-item list.
        if ((dirtyFlags & 0x200L) != 0) {

                com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.clHeader, tRid);
                com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.etSearch, SkinUiUtils.INSTANCE.setTxtColorResId(5));
                com.garlenia.chncpa.vmAdapter.ViewAdapter.txtHintColor(this.etSearch, SkinUiUtils.INSTANCE.setTxtColorResId(5));
                com.km.kmbaselib.vmadapter.view.ViewAdapter.backgroundResRid(this.lyBottom, SkinUiUtils.INSTANCE.mDrawableResImg(9), 0);
                com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, allbg);
                com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.mboundView10, SkinUiUtils.INSTANCE.setTxtColorResId(4));
                com.km.kmbaselib.vmadapter.image.ImageViewAdapter.drawImg(this.mboundView15, SkinUiUtils.INSTANCE.appSearchImg(1));
                com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView6, LineManagers.horizontal15trans());
        }
        // When the view model is null, all four commands are null and are passed on as null. What
        // that does to the listeners depends on those adapter methods.
        if ((dirtyFlags & 0x300L) != 0) {

            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etSearch, keyTextChanged);
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mSmartRefreshLayout, onRefresh, null);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView15, toSearchClick,false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, finishClick,false);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // This writes the keyword LiveData value into the search field. The same field's
            // text-changed listener is wired to keyTextChanged above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mMusicStoreViewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The adapter pairs the item binding with the observable grid list. Because the list
            // is registered under field 1, adding to or removing from it marks 0x2 and re-runs
            // this call.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView11, mMusicStoreViewModelItemBindingGrid, mMusicStoreViewModelObservableListGrid, null, null, null, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // lyBottomImg keeps its default of 0 unless the 0x340 block ran, and this call is
            // guarded by the same mask, so it never receives that unset value.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.drawImg(this.mboundView13, lyBottomImg);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The view model supplies the banner-item layout as an OnItemBind callback.
            // toItemBinding wraps it into the ItemBinding form that setAdapter requires.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel>toItemBinding(mMusicStoreViewModelItemBindingbanner), mMusicStoreViewModelObservableListbanner, null, null, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The three lists in slots 7, 8 and 9 use the same item binding but separate
            // observable lists. Each is rebound only when its own bit, or the view-model bit, is
            // set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, mMusicStoreViewModelItemBinding, mMusicStoreViewModelObservableList1, null, null, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, mMusicStoreViewModelItemBinding, mMusicStoreViewModelObservableList2, null, null, null, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, mMusicStoreViewModelItemBinding, mMusicStoreViewModelObservableList3, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicStoreViewModel.observableList1
        flag 1 (0x2L): mMusicStoreViewModel.observableListGrid
        flag 2 (0x4L): mMusicStoreViewModel.observableList3
        flag 3 (0x8L): mMusicStoreViewModel.keyword
        flag 4 (0x10L): mMusicStoreViewModel.observableListbanner
        flag 5 (0x20L): mMusicStoreViewModel.observableList2
        flag 6 (0x40L): mMusicStoreViewModel.keyboardShow
        flag 7 (0x80L): mMusicStoreViewModel.bannerData
        flag 8 (0x100L): mMMusicStoreViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): mMusicStoreViewModel.keyboardShow.getValue() false
        flag 11 (0x800L): mMusicStoreViewModel.keyboardShow.getValue() true
    flag mapping end*/
}
