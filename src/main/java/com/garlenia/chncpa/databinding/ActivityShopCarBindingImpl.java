/*
 * Binds the shopping cart screen's views to a ShopCarViewModel, using one dirty-bit word to decide
 * what must be rewritten. Each of the four LiveData fields (allPrice, dataIsEmpty, isChecked,
 * netIsError) owns one bit, 0x1 to 0x8. The view model reference owns 0x10 and invalidateAll owns
 * 0x20. The change callbacks and the setter OR these bits into mDirtyFlags and ask for a rebind.
 * executeBindings takes the bits under the lock, reads only the groups whose masks match, derives
 * a drawable from isChecked and a drawable and text from netIsError, then writes the views using
 * the same masks.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityShopCarBindingImpl extends ActivityShopCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold views the binding keeps but never writes to. Slots 0 to 7 are the
        // views it does write to, so mapBindings needs an array of 12.
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.mSwipeRecyclerView, 10);
        sViewsWithIds.put(R.id.ly_bottom, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityShopCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShopCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots (0 to 3) that executeBindings registers.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Tags on the views this binding writes to are reset to null once mapBindings has found
        // them.
        this.ivCheckAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3f, 0x31, 0x32, 0x30,
                // 0x34, 0x38), so every group is read and written again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 82 is accepted; any other id returns false and nothing is stored.
        if (82 == variableId) {
            setMShopCarViewModel((com.garlenia.chncpa.ui.mine.viewmodel.ShopCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMShopCarViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.ShopCarViewModel MShopCarViewModel) {
        this.mMShopCarViewModel = MShopCarViewModel;
        synchronized(this) {
            // 0x10 is also inside every group mask, so a new view model re-reads all four LiveData
            // fields and all five commands.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id must match the slot used in updateLiveDataRegistration for that field: 0
        // allPrice, 1 dataIsEmpty, 2 isChecked, 3 netIsError. If one side is renumbered, the other
        // must change with it.
        switch (localFieldId) {
            case 0 :
                return onChangeMShopCarViewModelAllPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMShopCarViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMShopCarViewModelIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMShopCarViewModelNetIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShopCarViewModelAllPrice(androidx.lifecycle.MutableLiveData<java.lang.String> MShopCarViewModelAllPrice, int fieldId) {
        // For LiveData, fieldId 0 means the value changed. Each of the four handlers sets only its
        // own bit and returns true only in that case.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShopCarViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MShopCarViewModelDataIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShopCarViewModelIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MShopCarViewModelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShopCarViewModelNetIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MShopCarViewModelNetIsError, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change flagged during this pass
            // sets mDirtyFlags again and starts another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable cpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseHlCpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseNm = null;
        java.lang.String mShopCarViewModelAllPriceValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mShopCarViewModelDataIsEmpty = null;
        java.lang.String mShopCarViewModelNetIsErrorValueEmptyText = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mShopCarViewModelBuyClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mShopCarViewModelIsChecked = null;
        boolean mShopCarViewModelDataIsEmptyValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mShopCarViewModelNetIsError = null;
        android.graphics.drawable.Drawable cpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoNetShowCpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoDataShowShopcar = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mShopCarViewModelDeleteClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mShopCarViewModelDataIsEmptyRefreshClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mShopCarViewModelAllPrice = null;
        boolean mShopCarViewModelIsCheckedValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mShopCarViewModelFinishClick = null;
        boolean mShopCarViewModelNetIsErrorValue = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand mShopCarViewModelCheckAllClick = null;
        // All the locals start as null or false. With no view model, text is cleared and every
        // boolean falls back to false.
        com.garlenia.chncpa.ui.mine.viewmodel.ShopCarViewModel mShopCarViewModel = mMShopCarViewModel;

        // 0x3f covers all six input bits, so this block is skipped when nothing that feeds a value
        // has changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // read mShopCarViewModel.allPrice
            if ((dirtyFlags & 0x31L) != 0) {

                if (mShopCarViewModel != null) {
                    // read mShopCarViewModel.allPrice
                    mShopCarViewModelAllPrice = mShopCarViewModel.getAllPrice();
                }
                // Example: if allPrice alone changes, dirtyFlags is 0x1. That matches 0x31 but
                // none of 0x32, 0x30, 0x34 or 0x38, so only mboundView4's text is rewritten
                // further down.
                updateLiveDataRegistration(0, mShopCarViewModelAllPrice);


                if (mShopCarViewModelAllPrice != null) {
                    // read mShopCarViewModel.allPrice.getValue()
                    mShopCarViewModelAllPriceValue = mShopCarViewModelAllPrice.getValue();
                }
            }
            // read mShopCarViewModel.dataIsEmpty
            if ((dirtyFlags & 0x32L) != 0) {

                if (mShopCarViewModel != null) {
                    // read mShopCarViewModel.dataIsEmpty
                    mShopCarViewModelDataIsEmpty = mShopCarViewModel.getDataIsEmpty();
                }
                updateLiveDataRegistration(1, mShopCarViewModelDataIsEmpty);


                // safeUnbox turns a null Boolean into false, so an unset dataIsEmpty passes false
                // to isVisible.
                if (mShopCarViewModelDataIsEmpty != null) {
                    // read mShopCarViewModel.dataIsEmpty.getValue()
                    mShopCarViewModelDataIsEmptyValue = ViewDataBinding.safeUnbox(mShopCarViewModelDataIsEmpty.getValue());
                }
            }
            // The five commands are plain getters that nothing observes, so a LiveData change
            // never re-reads them; only the 0x10 or 0x20 bits do.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (mShopCarViewModel != null) {
                        // read mShopCarViewModel.buyClick
                        mShopCarViewModelBuyClick = mShopCarViewModel.getBuyClick();
                        // read mShopCarViewModel.dataIsEmptyRefreshClick
                        mShopCarViewModelDataIsEmptyRefreshClick = mShopCarViewModel.getDataIsEmptyRefreshClick();
                        // read mShopCarViewModel.checkAllClick
                        mShopCarViewModelCheckAllClick = mShopCarViewModel.getCheckAllClick();
                        // read mShopCarViewModel.deleteClick
                        mShopCarViewModelDeleteClick = mShopCarViewModel.getDeleteClick();
                        // read mShopCarViewModel.finishClick
                        mShopCarViewModelFinishClick = mShopCarViewModel.getFinishClick();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (mShopCarViewModel != null) {
                    // read mShopCarViewModel.isChecked
                    mShopCarViewModelIsChecked = mShopCarViewModel.isChecked();
                }
                // This registers slot 2 on the current isChecked LiveData, so later changes to it
                // set bit 0x4.
                updateLiveDataRegistration(2, mShopCarViewModelIsChecked);


                // A null isChecked value unboxes to false, which selects ic_choose_nm.
                if (mShopCarViewModelIsChecked != null) {
                    // read mShopCarViewModel.isChecked.getValue()
                    mShopCarViewModelIsCheckedValue = ViewDataBinding.safeUnbox(mShopCarViewModelIsChecked.getValue());
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(mShopCarViewModelIsCheckedValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read mShopCarViewModel.isChecked.getValue() ? @drawable/ic_choose_hl : @drawable/ic_choose_nm
                cpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseHlCpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseNm = mShopCarViewModelIsCheckedValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckAll.getContext(), R.drawable.ic_choose_hl) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckAll.getContext(), R.drawable.ic_choose_nm);
            }
            // The same netIsError value decides both the top drawable and the text of mboundView7,
            // so both are computed in this one group.
            if ((dirtyFlags & 0x38L) != 0) {

                if (mShopCarViewModel != null) {
                    // read mShopCarViewModel.netIsError
                    mShopCarViewModelNetIsError = mShopCarViewModel.getNetIsError();
                }
                // This registers slot 3 on netIsError. The callback for that slot sets 0x8, which
                // matches only masks 0x38 and 0x3f.
                updateLiveDataRegistration(3, mShopCarViewModelNetIsError);


                if (mShopCarViewModelNetIsError != null) {
                    // read mShopCarViewModel.netIsError.getValue()
                    mShopCarViewModelNetIsErrorValue = ViewDataBinding.safeUnbox(mShopCarViewModelNetIsError.getValue());
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(mShopCarViewModelNetIsErrorValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // When true, the first string and ic_no_net_show are chosen; when false or null,
                // the second string and ic_no_data_show_shopcar. Each drawable is loaded with
                // AppCompatResources using the context of the view it goes on.
                if (mShopCarViewModelNetIsErrorValue) {
                    // read mShopCarViewModel.netIsError.getValue() ? no-network text : empty-cart text
                    mShopCarViewModelNetIsErrorValueEmptyText = "\u6682\u65e0\u7f51\u7edc\u54e6\uff5e";
                }
                else {
                    // read mShopCarViewModel.netIsError.getValue() ? no-network text : empty-cart text
                    mShopCarViewModelNetIsErrorValueEmptyText = "\u8d2d\u7269\u8f66\u6682\u65e0\u5185\u5bb9\u54e6\uff5e";
                }


                // read mShopCarViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show_shopcar
                cpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoNetShowCpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoDataShowShopcar = mShopCarViewModelNetIsErrorValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_no_net_show) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_no_data_show_shopcar);
            }
        }
        // ivCheckAll is bound as a TextView, so the check state appears as its left compound
        // drawable. It changes only on 0x4, 0x10 or 0x20.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.ivCheckAll, cpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseHlCpAndroidBaseCompatDrawableMDataIsCheckedValueDrawableIcChooseNm);
        }
        // Five click targets get commands: ivCheckAll (check all), mboundView1 (finish),
        // mboundView2 (delete), mboundView5 (buy) and mboundView6 (refresh). They are rebound
        // together only when the view model or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivCheckAll, mShopCarViewModelCheckAllClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mShopCarViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mShopCarViewModelDeleteClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView5, mShopCarViewModelBuyClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mShopCarViewModelDataIsEmptyRefreshClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mShopCarViewModelAllPriceValue);
        }
        // mboundView6 is the same LinearLayout that carries the refresh command, so dataIsEmpty
        // decides whether that refresh target is visible.
        if ((dirtyFlags & 0x32L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView6, mShopCarViewModelDataIsEmptyValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView7, cpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoNetShowCpAndroidBaseCompatDrawableMNetIsErrorValueDrawableIcNoDataShowShopcar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mShopCarViewModelNetIsErrorValueEmptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mShopCarViewModel.allPrice
        flag 1 (0x2L): mShopCarViewModel.dataIsEmpty
        flag 2 (0x4L): mShopCarViewModel.isChecked
        flag 3 (0x8L): mShopCarViewModel.netIsError
        flag 4 (0x10L): mShopCarViewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): mShopCarViewModel.netIsError.getValue() ? no-network text : empty-cart text
        flag 7 (0x80L): mShopCarViewModel.netIsError.getValue() ? no-network text : empty-cart text
        flag 8 (0x100L): mShopCarViewModel.isChecked.getValue() ? @drawable/ic_choose_hl : @drawable/ic_choose_nm
        flag 9 (0x200L): mShopCarViewModel.isChecked.getValue() ? @drawable/ic_choose_hl : @drawable/ic_choose_nm
        flag 10 (0x400L): mShopCarViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show_shopcar
        flag 11 (0x800L): mShopCarViewModel.netIsError.getValue() ? @drawable/ic_no_net_show : @drawable/ic_no_data_show_shopcar
    flag mapping end*/
}
