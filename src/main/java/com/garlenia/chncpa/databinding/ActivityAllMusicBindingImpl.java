/*
 * Binds an AllMusicViewModel to one screen. The screen has a header with a search field, a sort
 * list, a grid list, a main list inside a SmartRefreshLayout, an empty or error panel, and a
 * bottom bar. setVariable or setMAllMusicViewModel store the model and mark it dirty. Observers on
 * eight of the model's LiveData and list fields report changes to onFieldChange, which sets one
 * bit per field in mDirtyFlags. executeBindings takes and clears those bits under the object lock,
 * rereads only the model values whose bits are set, and pushes them into the views through adapter
 * helpers. Skin colours and backgrounds are applied only on a full invalidation.
 */
package com.garlenia.chncpa.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

/**
 * Bits of mDirtyFlags: 0x1 dataIsEmpty, 0x2 btnStr, 0x4 observableListSort, 0x8
 * observableListGrid, 0x10 keyboardShow, 0x20 netIsError, 0x40 observableList, 0x80 keyword, 0x100
 * the view model itself, 0x200 full invalidation; each field bit is 1 shifted left by that field's
 * slot number in onFieldChange.
 */
public class ActivityAllMusicBindingImpl extends ActivityAllMusicBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_title and mScrollView take slots 15 and 16, the last two of the 17 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.mScrollView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView suffix is the view's slot in the bindings array; this image shows one of two
     * pictures chosen by keyboardShow.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Search icon: draws appSearchImg(1) and runs toSearchClick when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Panel whose visibility input is dataIsEmpty and whose click runs dataIsEmptyRefreshClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Text and top drawable both switch on netIsError.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Runs finishClick when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Refresh layout that receives the onRefresh and onLoadMore commands.
     */
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView3;
    /**
     * Shows btnStr and runs nowbuyClick when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows observableListGrid through itemBindingGrid.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Shows observableList through itemBinding.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;

    /**
     * mapBindings walks root and fills a 17-slot array, with slot 0 holding the root
     * ConstraintLayout, then hands the array to the private constructor.
     */
    public ActivityAllMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAllMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange; the casts
        // must match the view types at those slots or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // The layout tags served only to let mapBindings find each view; they are cleared once the
        // view is held in a field.
        this.clHeader.setTag(null);
        this.etSearch.setTag(null);
        this.lyBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvSort.setTag(null);
        this.tvAction1.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass, so every section of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs into the flags; 0x200 alone is enough because every
                // section mask in executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false, so the caller knows the value was not applied.
        if (3 == variableId) {
            setMAllMusicViewModel((com.garlenia.chncpa.ui.main.viewmodel.AllMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAllMusicViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AllMusicViewModel mAllMusicViewModel) {
        this.mMAllMusicViewModel = mAllMusicViewModel;
        synchronized(this) {
            // Bit 0x100 makes every model-dependent section reread its values; the skin section,
            // keyed on 0x200 alone, does not run.
            mDirtyFlags |= 0x100L;
        }
        // Reports the change under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; each slot maps to one handler and one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeMAllMusicViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMAllMusicViewModelBtnStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMAllMusicViewModelObservableListSort((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel>) object, fieldId);
            case 3 :
                return onChangeMAllMusicViewModelObservableListGrid((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel>) object, fieldId);
            case 4 :
                return onChangeMAllMusicViewModelKeyboardShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMAllMusicViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMAllMusicViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel>) object, fieldId);
            case 7 :
                return onChangeMAllMusicViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeMAllMusicViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAllMusicViewModelDataIsEmpty, int fieldId) {
        // fieldId 0 means the whole observed object changed, and only that sets the bit; returning
        // true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelBtnStr(androidx.lifecycle.MutableLiveData<java.lang.String> MAllMusicViewModelBtnStr, int fieldId) {
        // Slot 1 maps to bit 0x2, so a new btnStr value reruns only the sections masked with
        // 0x302.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelObservableListSort(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel> MAllMusicViewModelObservableListSort, int fieldId) {
        // Slot 2 maps to bit 0x4, so edits to the sort list reset rvSort's adapter input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelObservableListGrid(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel> MAllMusicViewModelObservableListGrid, int fieldId) {
        // Slot 3 maps to bit 0x8, so edits to the grid list reset mboundView6's adapter input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelKeyboardShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAllMusicViewModelKeyboardShow, int fieldId) {
        // Slot 4 maps to bit 0x10, so a new keyboardShow value reselects mboundView10's picture.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAllMusicViewModelNetIsError, int fieldId) {
        // Slot 5 maps to bit 0x20, so a new netIsError value reselects mboundView14's text and
        // drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel> MAllMusicViewModelObservableList, int fieldId) {
        // Slot 6 maps to bit 0x40, so edits to the main list reset mboundView8's adapter input.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAllMusicViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> MAllMusicViewModelKeyword, int fieldId) {
        // Slot 7 maps to bit 0x80, so a new keyword value rewrites the search field's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once makes every section in this pass use the same model, even if the
        // setter replaces it meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.AllMusicViewModel mAllMusicViewModel = mMAllMusicViewModel;
        // Each local starts as null, false or 0, and that is what reaches the views when the model
        // or one of its fields is null.
        java.lang.String mAllMusicViewModelBtnStrGetValue = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel> mAllMusicViewModelObservableListGrid = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel> mAllMusicViewModelItemBindingSort = null;
        boolean mAllMusicViewModelDataIsEmptyGetValue = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel> mAllMusicViewModelItemBindingGrid = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mAllMusicViewModelDataIsEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAllMusicViewModelBtnStr = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mAllMusicViewModelOnRefresh = null;
        java.lang.String mAllMusicViewModelKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAllMusicViewModelKeyword = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mAllMusicViewModelKeyTextChanged = null;
        int mAllMusicViewModelKeyboardShowBottomBg = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mAllMusicViewModelKeyboardShow = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAllMusicViewModelNowbuyClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAllMusicViewModelDataIsEmptyRefreshClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAllMusicViewModelToSearchClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mAllMusicViewModelOnLoadMore = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAllMusicViewModelFinishClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mAllMusicViewModelNetIsError = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel> mAllMusicViewModelObservableListSort = null;
        java.lang.String mAllMusicViewModelNetIsErrorText = null;
        Drawable mAllMusicViewModelNetIsErrorDrawable = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mAllMusicViewModelSendClick = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel> mAllMusicViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel> mAllMusicViewModelObservableList = null;

        // 0x3ff covers all ten bits, and each inner mask is one field bit plus 0x300. So a section
        // runs when its own field changed, when the model was replaced, or on full invalidation;
        // if only keyword changed, flags are 0x80 and only the 0x380 sections run.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x308L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.itemBindingGrid
                        mAllMusicViewModelItemBindingGrid = mAllMusicViewModel.getItemBindingGrid();
                        // read mAllMusicViewModel.observableListGrid
                        mAllMusicViewModelObservableListGrid = mAllMusicViewModel.getObservableListGrid();
                    }


                    // Registering slot 3 on the current list moves the listener to a new list
                    // object, or drops it when the list is null, so later edits reach
                    // onFieldChange case 3.
                    updateRegistration(3, mAllMusicViewModelObservableListGrid);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.itemBindingSort
                        mAllMusicViewModelItemBindingSort = mAllMusicViewModel.getItemBindingSort();
                        // read mAllMusicViewModel.observableListSort
                        mAllMusicViewModelObservableListSort = mAllMusicViewModel.getObservableListSort();
                    }


                    // Slot 2 tracks the sort list in the same way, for rvSort.
                    updateRegistration(2, mAllMusicViewModelObservableListSort);
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.dataIsEmpty
                        mAllMusicViewModelDataIsEmpty = mAllMusicViewModel.getDataIsEmpty();
                    }


                    // safeUnbox turns a null LiveData or a null value into false, so
                    // mboundView13's visibility input is false until dataIsEmpty holds true.
                    updateLiveDataRegistration(0, mAllMusicViewModelDataIsEmpty);


                    // read ViewDataBinding.safeUnbox(mAllMusicViewModel.dataIsEmpty.getValue())
                    mAllMusicViewModelDataIsEmptyGetValue = ViewDataBinding.safeUnbox(mAllMusicViewModelDataIsEmpty != null ? mAllMusicViewModelDataIsEmpty.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.btnStr
                        mAllMusicViewModelBtnStr = mAllMusicViewModel.getBtnStr();
                    }


                    updateLiveDataRegistration(1, mAllMusicViewModelBtnStr);


                    // A null LiveData leaves the text null; otherwise its current value is passed
                    // on, and that value may itself be null.
                    if (mAllMusicViewModelBtnStr != null) {
                        // read mAllMusicViewModel.btnStr.getValue()
                        mAllMusicViewModelBtnStrGetValue = mAllMusicViewModelBtnStr.getValue();
                    }
            }
            // The commands are read only when the model is replaced or on full invalidation; none
            // is observed, so a command reassigned inside the model reaches the views only after
            // setMAllMusicViewModel is called again.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.onRefresh
                        mAllMusicViewModelOnRefresh = mAllMusicViewModel.getOnRefresh();
                        // read mAllMusicViewModel.keyTextChanged
                        mAllMusicViewModelKeyTextChanged = mAllMusicViewModel.getKeyTextChanged();
                        // read mAllMusicViewModel.nowbuyClick
                        mAllMusicViewModelNowbuyClick = mAllMusicViewModel.getNowbuyClick();
                        // read mAllMusicViewModel.dataIsEmptyRefreshClick
                        mAllMusicViewModelDataIsEmptyRefreshClick = mAllMusicViewModel.getDataIsEmptyRefreshClick();
                        // read mAllMusicViewModel.toSearchClick
                        mAllMusicViewModelToSearchClick = mAllMusicViewModel.getToSearchClick();
                        // read mAllMusicViewModel.onLoadMore
                        mAllMusicViewModelOnLoadMore = mAllMusicViewModel.getOnLoadMore();
                        // read mAllMusicViewModel.finishClick
                        mAllMusicViewModelFinishClick = mAllMusicViewModel.getFinishClick();
                        // read mAllMusicViewModel.sendClick
                        mAllMusicViewModelSendClick = mAllMusicViewModel.getSendClick();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.keyboardShow
                        mAllMusicViewModelKeyboardShow = mAllMusicViewModel.getKeyboardShow();
                    }


                    // Slot 4 observes keyboardShow; a null LiveData or a null value unboxes to
                    // false, which selects aAllMusicLyBottomFalseBg().
                    updateLiveDataRegistration(4, mAllMusicViewModelKeyboardShow);

                    if((dirtyFlags & 0x310L) != 0) {
                        if(ViewDataBinding.safeUnbox(mAllMusicViewModelKeyboardShow != null ? mAllMusicViewModelKeyboardShow.getValue() : null)) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(mAllMusicViewModel.keyboardShow.getValue()) ? aAllMusicLyBottomTrueBg() : aAllMusicLyBottomFalseBg()
                    mAllMusicViewModelKeyboardShowBottomBg = ViewDataBinding.safeUnbox(mAllMusicViewModelKeyboardShow != null ? mAllMusicViewModelKeyboardShow.getValue() : null)?(com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.aAllMusicLyBottomTrueBg()):(com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.aAllMusicLyBottomFalseBg());
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.netIsError
                        mAllMusicViewModelNetIsError = mAllMusicViewModel.getNetIsError();
                    }


                    // Slot 5 observes netIsError; true and false each select one of two fixed
                    // texts and one of two drawables, and null counts as false.
                    updateLiveDataRegistration(5, mAllMusicViewModelNetIsError);

                    if((dirtyFlags & 0x320L) != 0) {
                        if(ViewDataBinding.safeUnbox(mAllMusicViewModelNetIsError != null ? mAllMusicViewModelNetIsError.getValue() : null)) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(mAllMusicViewModel.netIsError.getValue()) ? no network text : no data text
                    mAllMusicViewModelNetIsErrorText = ViewDataBinding.safeUnbox(mAllMusicViewModelNetIsError != null ? mAllMusicViewModelNetIsError.getValue() : null)?("\u6682\u65e0\u7f51\u7edc\u54e6\uff5e"):("\u6682\u65e0\u4efb\u4f55\u6570\u636e\u54e6\uff5e");

                    // read ViewDataBinding.safeUnbox(mAllMusicViewModel.netIsError.getValue()) ? @drawable/ic_no_net_show : @drawable/ic_no_data_show
                    mAllMusicViewModelNetIsErrorDrawable = ViewDataBinding.safeUnbox(mAllMusicViewModelNetIsError != null ? mAllMusicViewModelNetIsError.getValue() : null)?(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_no_net_show)):(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.ic_no_data_show));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.itemBinding
                        mAllMusicViewModelItemBinding = mAllMusicViewModel.getItemBinding();
                        // read mAllMusicViewModel.observableList
                        mAllMusicViewModelObservableList = mAllMusicViewModel.getObservableList();
                    }


                    // Slot 6 tracks the main list so that item changes reach mboundView8's adapter
                    // input.
                    updateRegistration(6, mAllMusicViewModelObservableList);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (mAllMusicViewModel != null) {
                        // read mAllMusicViewModel.keyword
                        mAllMusicViewModelKeyword = mAllMusicViewModel.getKeyword();
                    }


                    // Slot 7 observes keyword; its current value later becomes the search field's
                    // text.
                    updateLiveDataRegistration(7, mAllMusicViewModelKeyword);


                    if (mAllMusicViewModelKeyword != null) {
                        // read mAllMusicViewModel.keyword.getValue()
                        mAllMusicViewModelKeywordGetValue = mAllMusicViewModelKeyword.getValue();
                    }
            }
        }
        // Skin colours, backgrounds and images are applied only on full invalidation; replacing
        // the model or changing any field leaves them as they are.
        if ((dirtyFlags & 0x200L) != 0) {
            // Read once and applied to both the root layout and the empty panel.
            int allBg = com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG();

            ViewAdapter.backgroundResRid(this.clHeader, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getSkinModelTitleBgColor(), 1);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.etSearch, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(5));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.txtHintColor(this.etSearch, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(5));
            ViewAdapter.backgroundResRid(this.lyBottom, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.mDrawableResImg(9), 0);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, allBg);
            ImageViewAdapter.drawImg(this.mboundView12, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.appSearchImg(1));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView13, allBg);
        }
        // Runs after the sections above have filled the locals; with a null model every command
        // passed here is null.
        if ((dirtyFlags & 0x300L) != 0) {

            // The text watcher runs keyTextChanged as the user types; the keyword section below
            // carries text the other way, from the model to the field.
            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etSearch, mAllMusicViewModelKeyTextChanged);
            LinearLayoutAdapter.onClickCommand(this.mboundView12, mAllMusicViewModelToSearchClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView13, mAllMusicViewModelDataIsEmptyRefreshClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView2, mAllMusicViewModelFinishClick, false);
            SmartRefreshLayoutAdapter.setImageResourceId(this.mboundView3, mAllMusicViewModelOnRefresh, mAllMusicViewModelOnLoadMore);
            LinearLayoutAdapter.onClickCommand(this.mboundView4, mAllMusicViewModelNowbuyClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvAction1, mAllMusicViewModelSendClick, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // TextViewBindingAdapter.setText returns early when the field already shows equal
            // text, so echoing back a keyword the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mAllMusicViewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // If keyboardShow becomes true, bit 0x10 is set, the 0x310 sections run, and the
            // aAllMusicLyBottomTrueBg() resource is drawn here.
            ImageViewAdapter.drawImg(this.mboundView10, mAllMusicViewModelKeyboardShowBottomBg);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With a null model or a null value this gets false, as traced above.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView13, mAllMusicViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The drawable and the text come from the same netIsError read, so within one pass
            // they always describe the same state.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView14, mAllMusicViewModelNetIsErrorDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mAllMusicViewModelNetIsErrorText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // A null btnStr LiveData or a null value sets null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mAllMusicViewModelBtnStrGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The adapter, item ids, view holder factory and differ config are passed as null, so
            // BindingRecyclerViewAdapters makes those choices itself; only the item binding and
            // the list come from the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, mAllMusicViewModelItemBindingGrid, mAllMusicViewModelObservableListGrid, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.MusicClassItemViewModel>) null);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The main list is wired the same way, driven by bit 0x40.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView8, mAllMusicViewModelItemBinding, mAllMusicViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.AllMusicListItemViewModel>) null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The sort list is wired the same way, driven by bit 0x4.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvSort, mAllMusicViewModelItemBindingSort, mAllMusicViewModelObservableListSort, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.garlenia.chncpa.ui.main.viewmodel.SortItemViewModel>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
