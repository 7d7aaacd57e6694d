/*
 * Binds a music-package screen's views to a MusicPackageViewModel. The view model's LiveData
 * strings (title, button text, keyword), a Boolean keyboard flag, an ObservableArrayList of item
 * view models and a set of BindingCommands are pushed into a header, a search EditText, a refresh
 * layout and a RecyclerView. Each change is tracked as a bit in mDirtyFlags: setting the view
 * model, invalidateAll or a change notice from a registered observable sets a bit and requests a
 * rebind. executeBindings then takes and clears those bits, updates only the views whose bits are
 * set, and re-registers observers on whatever observables the current view model returns.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Views passed to the superclass constructor are reached through inherited fields such as etSearch
 * and tvTitle; the others are kept here as mboundViewN, where N is the view's slot in the bindings
 * array.
 */
public class ActivityMusicPackageBindingImpl extends ActivityMusicPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapBindings puts cl_header, sl_banner
        // and ly_bottom into slots 10, 11 and 12 of the bindings array, so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 10);
        sViewsWithIds.put(R.id.sl_banner, 11);
        sViewsWithIds.put(R.id.ly_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ActivityMusicPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 covers slots 0 through 12: the root at 0, bound views at 1 to 9 and the three
        // id-only views at 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching ids 0 to 4 that onFieldChange
        // handles and that executeBindings registers with.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag by which mapBindings located this view in the layout; each bound view
        // below gets the same treatment.
        this.etSearch.setTag(null);
        this.mScrollView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAction1.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks the binding for a full first pass, so the bindings that do not depend on the view
        // model, such as the RecyclerView line manager under flag 0x40, run at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x40 alone is enough because every mask
                // tested in executeBindings includes 0x40, so every view is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock because the flags are also written by the change handlers, the
        // setter and executeBindings.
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
        // 52 is the only variable id this binding accepts. Any other id leaves state untouched and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (52 == variableId) {
            setMMusicPackageViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMusicPackageViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel MMusicPackageViewModel) {
        this.mMMusicPackageViewModel = MMusicPackageViewModel;
        synchronized(this) {
            // Bit 0x20 reaches every block except the line-manager one, since all other masks
            // include 0x20. For example, after a new view model is set, 0x20 & 0x61 is non-zero,
            // so the title observer moves to the new model's title LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding that the view-model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 title, 1 list, 2 btnStr, 3 keyword, 4 keyboardShow. Returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPackageViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMusicPackageViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel>) object, fieldId);
            case 2 :
                return onChangeMMusicPackageViewModelBtnStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMMusicPackageViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMMusicPackageViewModelKeyboardShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMusicPackageViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the title dirty; any other field id is
        // ignored and returns false. The four handlers below follow the same rule, setting their
        // own bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel> MMusicPackageViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageViewModelBtnStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelBtnStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPackageViewModelKeyboardShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageViewModelKeyboardShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them in one locked step. A change that arrives while
            // views are being updated then sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMusicPackageViewModelTitleGetValue = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel> mMusicPackageViewModelObservableList = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMusicPackageViewModelOnRefresh = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> mMusicPackageViewModelOnLoadMore = null;
        java.lang.String mMusicPackageViewModelBtnStrGetValue = null;
        java.lang.String mMusicPackageViewModelKeywordGetValue = null;
        boolean mMusicPackageViewModelKeyboardShowGetValue = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.MusicPackageAllStyleItemViewModel> mMusicPackageViewModelItemBinding = null;
        android.graphics.drawable.Drawable mboundView7AndroidDrawableIcKeyboradDownMboundView7AndroidDrawableIcKeyboradUp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelTitle = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMusicPackageViewModelNowbuyClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMusicPackageViewModelSendClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelBtnStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPackageViewModelKeyboardShow = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> mMusicPackageViewModelKeyTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPackageViewModelKeyword = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMusicPackageViewModelFinishClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMusicPackageViewModelToSearchClick = null;
        com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel mMMusicPackageViewModel = this.mMMusicPackageViewModel;

        // 0x7f covers bits 0 to 6: every observable, the view model and the full-invalidate bit.
        // With a null view model all locals stay null or false, and each registration call below
        // receives null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Commands are not observed, so they are re-read only when the view model itself
            // changes or after invalidateAll; a LiveData change never re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.onRefresh
                        mMusicPackageViewModelOnRefresh = mMMusicPackageViewModel.getOnRefresh();
                        // read MMusicPackageViewModel.onLoadMore
                        mMusicPackageViewModelOnLoadMore = mMMusicPackageViewModel.getOnLoadMore();
                        // read MMusicPackageViewModel.nowbuyClick
                        mMusicPackageViewModelNowbuyClick = mMMusicPackageViewModel.getNowbuyClick();
                        // read MMusicPackageViewModel.sendClick
                        mMusicPackageViewModelSendClick = mMMusicPackageViewModel.getSendClick();
                        // read MMusicPackageViewModel.keyTextChanged
                        mMusicPackageViewModelKeyTextChanged = mMMusicPackageViewModel.getKeyTextChanged();
                        // read MMusicPackageViewModel.finishClick
                        mMusicPackageViewModelFinishClick = mMMusicPackageViewModel.getFinishClick();
                        // read MMusicPackageViewModel.toSearchClick
                        mMusicPackageViewModelToSearchClick = mMMusicPackageViewModel.getToSearchClick();
                    }
            }
            // Example: when the title LiveData posts a new value, onFieldChange sets 0x1. 0x1 &
            // 0x61 is non-zero, so this block reads the new value, while 0x1 & 0x60 is zero, so
            // the command block above is skipped.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.title
                        MMusicPackageViewModelTitle = mMMusicPackageViewModel.getTitle();
                    }
                    // Registers this binding as the observer of the current title LiveData in slot
                    // 0, which routes later title changes back through onFieldChange.
                    updateLiveDataRegistration(0, MMusicPackageViewModelTitle);


                    if (MMusicPackageViewModelTitle != null) {
                        // read MMusicPackageViewModel.title.getValue()
                        mMusicPackageViewModelTitleGetValue = MMusicPackageViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.itemBinding
                        mMusicPackageViewModelItemBinding = mMMusicPackageViewModel.getItemBinding();
                        // read MMusicPackageViewModel.observableList
                        mMusicPackageViewModelObservableList = mMMusicPackageViewModel.getObservableList();
                    }
                    // Observes the list itself in slot 1, so a change notice from the list with
                    // field id 0 sets bit 0x2 and re-runs the adapter block.
                    updateRegistration(1, mMusicPackageViewModelObservableList);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.btnStr
                        MMusicPackageViewModelBtnStr = mMMusicPackageViewModel.getBtnStr();
                    }
                    // Same pattern in slot 2: the button-text LiveData is observed and its current
                    // value, or null, is kept for mboundView3.
                    updateLiveDataRegistration(2, MMusicPackageViewModelBtnStr);


                    if (MMusicPackageViewModelBtnStr != null) {
                        // read MMusicPackageViewModel.btnStr.getValue()
                        mMusicPackageViewModelBtnStrGetValue = MMusicPackageViewModelBtnStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.keyword
                        MMusicPackageViewModelKeyword = mMMusicPackageViewModel.getKeyword();
                    }
                    // Slot 3 tracks the keyword LiveData, whose value is later written into
                    // etSearch.
                    updateLiveDataRegistration(3, MMusicPackageViewModelKeyword);


                    if (MMusicPackageViewModelKeyword != null) {
                        // read MMusicPackageViewModel.keyword.getValue()
                        mMusicPackageViewModelKeywordGetValue = MMusicPackageViewModelKeyword.getValue();
                    }
            }
            // 0x70 combines the keyboardShow bit with the view-model and full-invalidate bits.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (mMMusicPackageViewModel != null) {
                        // read MMusicPackageViewModel.keyboardShow
                        MMusicPackageViewModelKeyboardShow = mMMusicPackageViewModel.getKeyboardShow();
                    }
                    // After registration, a missing LiveData or a null value unboxes to false,
                    // which selects ic_keyborad_up; true selects ic_keyborad_down.
                    updateLiveDataRegistration(4, MMusicPackageViewModelKeyboardShow);


                    // read MMusicPackageViewModel.keyboardShow.getValue(), null counts as false
                    mMusicPackageViewModelKeyboardShowGetValue = ViewDataBinding.safeUnbox(MMusicPackageViewModelKeyboardShow != null ? MMusicPackageViewModelKeyboardShow.getValue() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(mMusicPackageViewModelKeyboardShowGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read MMusicPackageViewModel.keyboardShow.getValue() ? @drawable/ic_keyborad_down : @drawable/ic_keyborad_up
                    mboundView7AndroidDrawableIcKeyboradDownMboundView7AndroidDrawableIcKeyboradUp = mMusicPackageViewModelKeyboardShowGetValue ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_keyborad_down) : AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_keyborad_up);
            }
        }
        // These calls attach listeners built from the commands, so they run only when the command
        // references could have changed, under 0x20 or 0x40. Each click binding passes false as
        // the last argument to LinearLayoutAdapter.onClickCommand, and
        // SmartRefreshLayoutAdapter.setImageResourceId receives both the refresh and load-more
        // commands for mboundView5.
        if ((dirtyFlags & 0x60L) != 0) {

            com.km.kmbaselib.vmadapter.edittext.ViewAdapter.addTextChangedListener(this.etSearch, mMusicPackageViewModelKeyTextChanged);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mMusicPackageViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView3, mMusicPackageViewModelNowbuyClick, false);
            com.km.kmbaselib.vmadapter.smartrefreshlayout.SmartRefreshLayoutAdapter.setImageResourceId(this.mboundView5, mMusicPackageViewModelOnRefresh, mMusicPackageViewModelOnLoadMore);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView9, mMusicPackageViewModelToSearchClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvAction1, mMusicPackageViewModelSendClick, false);
        }
        // Runs under 0x68, so a keyword change alone rewrites the etSearch text without adding the
        // text-changed listener again.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, mMusicPackageViewModelKeywordGetValue);
        }
        // Runs only on the full-invalidate bit, so the line manager from
        // LineManagers.horizontalmagin10 is installed once per invalidateAll and not again when
        // the view model is swapped.
        if ((dirtyFlags & 0x40L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mScrollView, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontalmagin10());
        }
        // Uses the item binding and list read above; they are refreshed together, so a list change
        // or a new view model always hands the adapter a matching pair. The adapter, item ids,
        // view-holder factory and differ config arguments are passed as null.
        if ((dirtyFlags & 0x62L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mScrollView, mMusicPackageViewModelItemBinding, mMusicPackageViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // mboundView3 shows the btnStr value and, through the click binding above, fires
        // nowbuyClick.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMusicPackageViewModelBtnStrGetValue);
        }
        // The drawable was resolved against mboundView7's own context, so it is loaded with that
        // view's theme.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7AndroidDrawableIcKeyboradDownMboundView7AndroidDrawableIcKeyboradUp);
        }
        // tvTitle receives the title value read above, or null when the view model or its title
        // LiveData is missing.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMusicPackageViewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicPackageViewModel.title
        flag 1 (0x2L): mMusicPackageViewModel.observableList
        flag 2 (0x4L): mMusicPackageViewModel.btnStr
        flag 3 (0x8L): mMusicPackageViewModel.keyword
        flag 4 (0x10L): mMusicPackageViewModel.keyboardShow
        flag 5 (0x20L): mMMusicPackageViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): @drawable/ic_keyborad_up
        flag 8 (0x100L): @drawable/ic_keyborad_down
    flag mapping end*/
}
