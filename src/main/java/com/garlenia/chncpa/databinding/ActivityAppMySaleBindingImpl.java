/*
 * Binds one MySaleViewModel to the views of a single layout, found through 28 binding slots under
 * the root view. Each observable source on the view model owns one bit in mDirtyFlags: the
 * LiveData and SingleLiveEvent values, and the two ObservableArrayList item lists. onFieldChange
 * sets a source's bit when that source reports a change, and setMMySaleViewModel sets bit 0x10000
 * when the whole model is replaced. executeBindings takes and clears the flags under the object
 * lock. It then re-reads and re-registers only the dirty sources and pushes their values into
 * text, visibility, image, colour, click-command and RecyclerView-adapter setters. Bits 0x10000
 * and 0x20000 are part of every mask, so a new model or a full invalidation refreshes every view.
 */
package com.garlenia.chncpa.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemSaleViewModel;
import com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel;
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.rxbus.event.SingleLiveEvent;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Concrete binding for ActivityAppMySaleBinding. The views exposed as public fields come from the
 * superclass; the views that only this class updates are held in the private mboundView fields.
 */
public class ActivityAppMySaleBindingImpl extends ActivityAppMySaleBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table and
     * hasPendingBindings has no child bindings to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids of views that are found by id rather than by binding tag to their slot in
     * the bindings array. Slots 21 to 27 are filled this way and are never updated by
     * executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match the index the private constructor reads. For example,
        // slot 23 is cast to NestedScrollView and slot 26 to WebView, so a mismatch would give a
        // ClassCastException when the view is inflated.
        sViewsWithIds.put(R.id.cl_header, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.rl_btn, 24);
        sViewsWithIds.put(R.id.tv_test, 25);
        sViewsWithIds.put(R.id.web_view, 26);
        sViewsWithIds.put(R.id.tv_test1, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The private mboundView fields are named after their slot in the bindings array. Every one
     * from mboundView1 to mboundView20 receives a value, a visibility or a click command in
     * executeBindings; mboundView0 is only untagged.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final AppCompatTextView mboundView13;
    @NonNull
    private final AppCompatTextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final AppCompatTextView mboundView18;
    @NonNull
    private final AppCompatTextView mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Entry point for inflation. mapBindings walks the root view and fills an array of 28 slots,
     * indexes 0 to 27, before the private constructor casts each slot to its view type.
     */
    public ActivityAppMySaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped views. Every cast assumes the layout places a view of exactly that
     * class in that slot.
     */
    private ActivityAppMySaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 16 is the number of observable sources this binding can register, one per
        // local field id 0 to 15 handled in onFieldChange. It must stay in step with the highest
        // id passed to updateRegistration or updateLiveDataRegistration, plus one.
        super(bindingComponent, root, 16
            , (ConstraintLayout) bindings[21]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[16]
            , (RelativeLayout) bindings[24]
            , (NestedScrollView) bindings[23]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[27]
            , (TextView) bindings[22]
            , (WebView) bindings[26]
            );
        // Clears the tag on each bound view so that no view keeps the marker used to locate it,
        // before setRootTag associates this binding with the root.
        this.llBottom.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mScrollView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMySaleGive.setTag(null);
        // Ties this binding to the root view so the root can later be looked up back to this
        // binding instance.
        setRootTag(root);
        // Schedules the first full bind. Without this call, no view would receive a value until
        // some source changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. It discards the all-ones starting value of
                // mDirtyFlags and any other pending bits; those are redundant because 0x20000
                // alone matches every mask in executeBindings.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the rebind; the views change when executeBindings runs.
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
        if (65 == variableId) {
            setMMySaleViewModel((MySaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMySaleViewModel(@Nullable MySaleViewModel MMySaleViewModel) {
        this.mMMySaleViewModel = MMySaleViewModel;
        synchronized(this) {
            // The lock matters because onFieldChange can set bits at the same time, and
            // executeBindings reads and clears them together.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners on this binding that variable 65 changed, then requests a rebind so
        // the views follow the new model.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMMySaleViewModelHeadurl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeMMySaleViewModelIsShow((SingleLiveEvent<Boolean>) object, fieldId);
            case 2 :
                return onChangeMMySaleViewModelIsVisibity((SingleLiveEvent<Boolean>) object, fieldId);
            case 3 :
                return onChangeMMySaleViewModelXianshiString00((SingleLiveEvent<SpannableString>) object, fieldId);
            case 4 :
                return onChangeMMySaleViewModelTopRightText((SingleLiveEvent<String>) object, fieldId);
            case 5 :
                return onChangeMMySaleViewModelColor((SingleLiveEvent<Integer>) object, fieldId);
            case 6 :
                return onChangeMMySaleViewModelPackageIntroDuct((SingleLiveEvent<String>) object, fieldId);
            case 7 :
                return onChangeMMySaleViewModelModifyTimeDate((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeMMySaleViewModelXianshiString((SingleLiveEvent<String>) object, fieldId);
            case 9 :
                return onChangeMMySaleViewModelHuiyuanTextImg((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeMMySaleViewModelShowHuiName((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeMMySaleViewModelHuiyuanImg((SingleLiveEvent<Integer>) object, fieldId);
            case 12 :
                return onChangeMMySaleViewModelObservableList((ObservableArrayList<TemplateItemSaleViewModel>) object, fieldId);
            case 13 :
                return onChangeMMySaleViewModelIsSingeMode((SingleLiveEvent<Boolean>) object, fieldId);
            case 14 :
                return onChangeMMySaleViewModelIsHuiYuan((SingleLiveEvent<Boolean>) object, fieldId);
            case 15 :
                return onChangeMMySaleViewModelObservableList1((ObservableArrayList<VipTempItemChildViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule. Only fieldId 0, the whole value changing, sets the
     * source's bit and returns true, which leads to a rebind; any other fieldId is ignored and
     * returns false.
     */
    private boolean onChangeMMySaleViewModelHeadurl(MutableLiveData<String> MMySaleViewModelHeadurl, int fieldId) {
        // For the headurl source the bit is 0x1, consumed by the 0x30001 blocks that read the
        // value and apply it to mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelIsShow(SingleLiveEvent<Boolean> MMySaleViewModelIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelIsVisibity(SingleLiveEvent<Boolean> MMySaleViewModelIsVisibity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelXianshiString00(SingleLiveEvent<SpannableString> MMySaleViewModelXianshiString00, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelTopRightText(SingleLiveEvent<String> MMySaleViewModelTopRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelColor(SingleLiveEvent<Integer> MMySaleViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelPackageIntroDuct(SingleLiveEvent<String> MMySaleViewModelPackageIntroDuct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelModifyTimeDate(MutableLiveData<String> MMySaleViewModelModifyTimeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelXianshiString(SingleLiveEvent<String> MMySaleViewModelXianshiString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHuiyuanTextImg(MutableLiveData<Integer> MMySaleViewModelHuiyuanTextImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelShowHuiName(MutableLiveData<String> MMySaleViewModelShowHuiName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHuiyuanImg(SingleLiveEvent<Integer> MMySaleViewModelHuiyuanImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the list contents marks 0x1000. The list is handed again to the adapter setter
     * together with itemBindingLive, both re-read from the model.
     */
    private boolean onChangeMMySaleViewModelObservableList(ObservableArrayList<TemplateItemSaleViewModel> MMySaleViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelIsSingeMode(SingleLiveEvent<Boolean> MMySaleViewModelIsSingeMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelIsHuiYuan(SingleLiveEvent<Boolean> MMySaleViewModelIsHuiYuan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the second RecyclerView. The 0x38000 blocks re-read itemBinding and
     * observableList1 and set that adapter again.
     */
    private boolean onChangeMMySaleViewModelObservableList1(ObservableArrayList<VipTempItemChildViewModel> MMySaleViewModelObservableList1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A source that changes while the views
        // are being updated sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MySaleViewModel mMMySaleViewModel = this.mMMySaleViewModel;
        boolean mMySaleViewModelIsShowGetValue = false;
        ObservableArrayList<VipTempItemChildViewModel> mMMySaleViewModelObservableList1 = null;
        MutableLiveData<String> mMMySaleViewModelModifyTimeDate = null;
        String mMySaleViewModelShowHuiNameGetValue = null;
        SingleLiveEvent<String> mMMySaleViewModelXianshiString = null;
        OnItemBind<VipTempItemChildViewModel> mMMySaleViewModelItemBinding = null;
        MutableLiveData<Integer> mMMySaleViewModelHuiyuanTextImg = null;
        SingleLiveEvent<Boolean> mMMySaleViewModelIsHuiYuan = null;
        String mMMySaleViewModelPackageIntroDuctGetValue = null;
        String mMMySaleViewModelHeadurlGetValue = null;
        boolean mMySaleViewModelIsVisibityGetValue = false;
        int mMySaleViewModelHuiyuanImgGetValue = 0;
        MutableLiveData<String> mMMySaleViewModelHeadurl = null;
        String mMySaleViewModelTopRightTextGetValue = null;
        SpannableString mMySaleViewModelXianshiString00GetValue = null;
        String mMySaleViewModelXianshiStringGetValue = null;
        ItemBinding mMMySaleViewModelItemBindingLive = null;
        boolean mMySaleViewModelIsSingeModeGetValue = false;
        SingleLiveEvent<Boolean> mMMySaleViewModelIsSingeMode = null;
        SingleLiveEvent<String> mMMySaleViewModelPackageIntroDuct = null;
        SingleLiveEvent<SpannableString> mMMySaleViewModelXianshiString00 = null;
        MutableLiveData<String> mMMySaleViewModelShowHuiName = null;
        String mMySaleViewModelModifyTimeDateGetValue = null;
        int mMySaleViewModelHuiyuanTextImgGetValue = 0;
        SingleLiveEvent<Integer> mMMySaleViewModelColor = null;
        int mMMySaleViewModelColorColorInt = 0;
        SingleLiveEvent<String> mMMySaleViewModelTopRightText = null;
        SingleLiveEvent<Boolean> mMMySaleViewModelIsVisibity = null;
        SingleLiveEvent<Boolean> mMMySaleViewModelIsShow = null;
        ObservableArrayList mMMySaleViewModelObservableList = null;
        SingleLiveEvent<Integer> mMMySaleViewModelHuiyuanImg = null;
        BindingCommand<Boolean> mMySaleViewModelFinishClickOnBindingCommand = null;
        BindingCommand<Boolean> mMySaleViewModelKaitongClickOnBindingCommand = null;
        BindingCommand<Boolean> mMySaleViewModelKaitongClickH5OnBindingCommand = null;
        BindingCommand<Boolean> mMySaleViewModelSendClick = null;
        BindingCommand<Boolean> mMySaleViewModelTiaoClickOnBindingCommand = null;
        boolean mMySaleViewModelIsHuiYuanGetValue = false;
        boolean mMySaleViewModelTopRightTextStringNullTrueBoolean = false;

        // 0x3ffff covers bits 0 to 17, that is the sixteen sources, the new model and the full
        // invalidation. If none of them is set, the read phase is skipped and every local keeps
        // its default.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each read block runs when its own bit, the new-model bit or the full bit is set.
            // This block runs for headurl on 0x1, 0x10000 or 0x20000.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.headurl
                        mMMySaleViewModelHeadurl = mMMySaleViewModel.getHeadurl();
                    }
                    // Registers the LiveData now held by the model under local id 0, or
                    // unregisters when the model or getter gives null. It must run on every
                    // re-read so that a replaced LiveData instance is observed instead of the old
                    // one.
                    updateLiveDataRegistration(0, mMMySaleViewModelHeadurl);


                if (mMMySaleViewModelHeadurl != null) {
                    // read mMySaleViewModel.headurl.getValue()
                    mMMySaleViewModelHeadurlGetValue = mMMySaleViewModelHeadurl.getValue();
                }
            }
            // isShow drives only llBottom's visibility. safeUnbox maps a missing event or a null
            // value to false, so the bottom bar is hidden until true arrives.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.isShow
                        mMMySaleViewModelIsShow = mMMySaleViewModel.isShow();
                    }
                    updateLiveDataRegistration(1, mMMySaleViewModelIsShow);


                // read mMySaleViewModel.isShow.getValue()
                mMySaleViewModelIsShowGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelIsShow != null ? mMMySaleViewModelIsShow.getValue() : null);
                if(mMySaleViewModelIsShowGetValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // isVisibity controls only mboundView12's visibility; a null model or value becomes
            // false.
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.isVisibity
                        mMMySaleViewModelIsVisibity = mMMySaleViewModel.isVisibity();
                    }
                    updateLiveDataRegistration(2, mMMySaleViewModelIsVisibity);


                // read mMySaleViewModel.isVisibity.getValue()
                mMySaleViewModelIsVisibityGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelIsVisibity != null ? mMMySaleViewModelIsVisibity.getValue() : null);
                if(mMySaleViewModelIsVisibityGetValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // The SpannableString keeps its spans, and it goes unchanged to both mboundView13 and
            // mboundView18.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.xianshiString00
                        mMMySaleViewModelXianshiString00 = mMMySaleViewModel.getXianshiString00();
                    }
                    updateLiveDataRegistration(3, mMMySaleViewModelXianshiString00);


                if (mMMySaleViewModelXianshiString00 != null) {
                    // read mMySaleViewModel.xianshiString00.getValue()
                    mMySaleViewModelXianshiString00GetValue = mMMySaleViewModelXianshiString00.getValue();
                }
            }
            // The top-right text also decides its own visibility. For example, null or "" gives
            // false and hides mboundView14 and mboundView19, while a one-character string gives
            // true and shows them.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.topRightText
                        mMMySaleViewModelTopRightText = mMMySaleViewModel.getTopRightText();
                    }
                    updateLiveDataRegistration(4, mMMySaleViewModelTopRightText);


                if (mMMySaleViewModelTopRightText != null) {
                    // read mMySaleViewModel.topRightText.getValue()
                    mMySaleViewModelTopRightTextGetValue = mMMySaleViewModelTopRightText.getValue();
                }
                // read null != mMySaleViewModelTopRightTextString && mMySaleViewModelTopRightTextString.length() >0
                mMySaleViewModelTopRightTextStringNullTrueBoolean = (null != mMySaleViewModelTopRightTextGetValue) && (mMySaleViewModelTopRightTextGetValue.length()>0);
                if(mMySaleViewModelTopRightTextStringNullTrueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // A null model, LiveData or value unboxes to 0. That int is passed straight to
            // setTextColor, where 0 is a fully transparent colour.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.color
                        mMMySaleViewModelColor = mMMySaleViewModel.getColor();
                    }
                    updateLiveDataRegistration(5, mMMySaleViewModelColor);


                // read mMySaleViewModel.color.getValue()
                mMMySaleViewModelColorColorInt = ViewDataBinding.safeUnbox(mMMySaleViewModelColor != null ? mMMySaleViewModelColor.getValue() : null);
            }
            // packageIntroDuct supplies the text of mboundView12; its visibility comes from
            // isVisibity in a separate block.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.packageIntroDuct
                        mMMySaleViewModelPackageIntroDuct = mMMySaleViewModel.getPackageIntroDuct();
                    }
                    updateLiveDataRegistration(6, mMMySaleViewModelPackageIntroDuct);


                if (mMMySaleViewModelPackageIntroDuct != null) {
                    // read mMySaleViewModel.packageIntroDuct.getValue()
                    mMMySaleViewModelPackageIntroDuctGetValue = mMMySaleViewModelPackageIntroDuct.getValue();
                }
            }
            // The five click commands are not observed. They are read only when the model is
            // replaced or on full invalidation, so replacing a command object on the same model
            // has no effect until one of those happens. With a null model they stay null and are
            // bound as null.
            if ((dirtyFlags & 0x30000L) != 0 && mMMySaleViewModel != null) {


                    // read mMySaleViewModel.kaitongClickH5
                    mMySaleViewModelKaitongClickH5OnBindingCommand = mMMySaleViewModel.getKaitongClickH5();
                    // read mMySaleViewModel.finishClick
                    mMySaleViewModelFinishClickOnBindingCommand = mMMySaleViewModel.getFinishClick();
                    // read mMySaleViewModel.kaitongClick
                    mMySaleViewModelKaitongClickOnBindingCommand = mMMySaleViewModel.getKaitongClick();
                    // read mMySaleViewModel.tiaoClick
                    mMySaleViewModelTiaoClickOnBindingCommand = mMMySaleViewModel.getTiaoClick();
                    // read mMySaleViewModel.sendClick
                    mMySaleViewModelSendClick = mMMySaleViewModel.getSendClick();
            }
            // modifyTimeDate becomes the text of mboundView7, whose visibility is set by isHuiYuan
            // in a separate block.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.modifyTimeDate
                        mMMySaleViewModelModifyTimeDate = mMMySaleViewModel.getModifyTimeDate();
                    }
                    updateLiveDataRegistration(7, mMMySaleViewModelModifyTimeDate);


                if (mMMySaleViewModelModifyTimeDate != null) {
                    // read mMySaleViewModel.modifyTimeDate.getValue()
                    mMySaleViewModelModifyTimeDateGetValue = mMMySaleViewModelModifyTimeDate.getValue();
                }
            }
            // xianshiString supplies the plain text of mboundView6; it is a separate source from
            // the spannable xianshiString00.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.xianshiString
                        mMMySaleViewModelXianshiString = mMMySaleViewModel.getXianshiString();
                    }
                    updateLiveDataRegistration(8, mMMySaleViewModelXianshiString);


                if (mMMySaleViewModelXianshiString != null) {
                    // read mMySaleViewModel.xianshiString.getValue()
                    mMySaleViewModelXianshiStringGetValue = mMMySaleViewModelXianshiString.getValue();
                }
            }
            // huiyuanTextImg is treated as an image resource value for mboundView5; null becomes
            // 0.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.huiyuanTextImg
                        mMMySaleViewModelHuiyuanTextImg = mMMySaleViewModel.getHuiyuanTextImg();
                    }
                    updateLiveDataRegistration(9, mMMySaleViewModelHuiyuanTextImg);


                // read mMySaleViewModel.huiyuanTextImg.getValue()
                mMySaleViewModelHuiyuanTextImgGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelHuiyuanTextImg != null ? mMMySaleViewModelHuiyuanTextImg.getValue() : null);
            }
            // itemBinding is read together with observableList1, but only the list is registered.
            // A change to the list's contents therefore also re-reads itemBinding, while nothing
            // else about itemBinding triggers a rebind.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.itemBinding
                        mMMySaleViewModelItemBinding = mMMySaleViewModel.getItemBinding();
                        // read mMySaleViewModel.observableList1
                        mMMySaleViewModelObservableList1 = mMMySaleViewModel.getObservableList1();
                    }
                    // updateRegistration rather than updateLiveDataRegistration, because
                    // ObservableArrayList reports list changes through its own callback, which
                    // onFieldChange maps to bit 0x8000.
                    updateRegistration(15, mMMySaleViewModelObservableList1);
            }
            // Same pairing for the first list: itemBindingLive and observableList are re-read on
            // 0x1000, 0x10000 or 0x20000, and only the list is registered, under local id 12.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.itemBindingLive
                        mMMySaleViewModelItemBindingLive = mMMySaleViewModel.getItemBindingLive();
                        // read mMySaleViewModel.observableList
                        mMMySaleViewModelObservableList = mMMySaleViewModel.getObservableList();
                    }
                    updateRegistration(12, mMMySaleViewModelObservableList);
            }
            // showHuiName supplies the text of mboundView4; that view's colour comes from the
            // separate color source.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.showHuiName
                        mMMySaleViewModelShowHuiName = mMMySaleViewModel.getShowHuiName();
                    }
                    updateLiveDataRegistration(10, mMMySaleViewModelShowHuiName);


                if (mMMySaleViewModelShowHuiName != null) {
                    // read mMySaleViewModel.showHuiName.getValue()
                    mMySaleViewModelShowHuiNameGetValue = mMMySaleViewModelShowHuiName.getValue();
                }
            }
            // huiyuanImg is treated as an image resource value for mboundView8; null becomes 0.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.huiyuanImg
                        mMMySaleViewModelHuiyuanImg = mMMySaleViewModel.getHuiyuanImg();
                    }
                    updateLiveDataRegistration(11, mMMySaleViewModelHuiyuanImg);


                // read mMySaleViewModel.huiyuanImg.getValue()
                mMySaleViewModelHuiyuanImgGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelHuiyuanImg != null ? mMMySaleViewModelHuiyuanImg.getValue() : null);
            }
            // isSingeMode is shared by three views. A single change to it shows or hides
            // mRecyclerView, mboundView9 and tvMySaleGive together.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.isSingeMode
                        mMMySaleViewModelIsSingeMode = mMMySaleViewModel.isSingeMode();
                    }
                    updateLiveDataRegistration(13, mMMySaleViewModelIsSingeMode);


                // read mMySaleViewModel.isSingeMode.getValue()
                mMySaleViewModelIsSingeModeGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelIsSingeMode != null ? mMMySaleViewModelIsSingeMode.getValue() : null);
                if(mMySaleViewModelIsSingeModeGetValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // isHuiYuan decides only mboundView7's visibility; null becomes false, so that view is
            // hidden without a value.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (mMMySaleViewModel != null) {
                        // read mMySaleViewModel.isHuiYuan
                        mMMySaleViewModelIsHuiYuan = mMMySaleViewModel.isHuiYuan();
                    }
                    updateLiveDataRegistration(14, mMMySaleViewModelIsHuiYuan);


                // read mMySaleViewModel.isHuiYuan.getValue()
                mMySaleViewModelIsHuiYuanGetValue = ViewDataBinding.safeUnbox(mMMySaleViewModelIsHuiYuan != null ? mMMySaleViewModelIsHuiYuan.getValue() : null);
            }
        }
        // The write phase repeats each read block's mask. A view is updated only when the locals
        // for its source were refreshed above; otherwise the locals would still hold their null,
        // false or 0 defaults.
        if ((dirtyFlags & 0x30002L) != 0) {

            ViewAdapter.isVisible(this.llBottom, mMySaleViewModelIsShowGetValue);
        }
        // All three views follow the same boolean, so they always appear and disappear together.
        if ((dirtyFlags & 0x32000L) != 0) {

            ViewAdapter.isVisible(this.mRecyclerView, mMySaleViewModelIsSingeModeGetValue);
            ViewAdapter.isVisible(this.mboundView9, mMySaleViewModelIsSingeModeGetValue);
            ViewAdapter.isVisible(this.tvMySaleGive, mMySaleViewModelIsSingeModeGetValue);
        }
        // Only the full-invalidation bit selects this block. The divider setup for both
        // RecyclerViews therefore runs at construction and after invalidateAll, but not on a model
        // change or a source change.
        if ((dirtyFlags & 0x20000L) != 0) {

            RecyclerviewViewAdapter.setLineManager(this.mRecyclerView, LineManagers.horizontal15trans());
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
        }
        // Gives the first RecyclerView an adapter built from itemBindingLive and observableList.
        // The null arguments let the library choose its default adapter, ids, view holders and
        // differ; a null list or item binding comes straight from a null model.
        if ((dirtyFlags & 0x31000L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, mMMySaleViewModelItemBindingLive, mMMySaleViewModelObservableList, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // The second RecyclerView takes its item binding through
        // BindingCollectionAdapters.toItemBinding, which wraps the model's OnItemBind in the
        // ItemBinding form the adapter setter needs.
        if ((dirtyFlags & 0x38000L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, BindingCollectionAdapters.toItemBinding(mMMySaleViewModelItemBinding), mMMySaleViewModelObservableList1, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // Click commands are rebound only with a new model or full invalidation. Several views
        // share one command: mboundView13 and mboundView18 both run kaitongClick, mboundView15 and
        // mboundView20 both run kaitongClickH5, and mboundView2 and mboundView3 both run
        // tiaoClick.
        if ((dirtyFlags & 0x30000L) != 0) {

            LinearLayoutAdapter.onClickCommand(this.mboundView1, mMySaleViewModelFinishClickOnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView13, mMySaleViewModelKaitongClickOnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView15, mMySaleViewModelKaitongClickH5OnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView18, mMySaleViewModelKaitongClickOnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView2, mMySaleViewModelTiaoClickOnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView20, mMySaleViewModelKaitongClickH5OnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView3, mMySaleViewModelTiaoClickOnBindingCommand, false);
            LinearLayoutAdapter.onClickCommand(this.tvMySaleGive, mMySaleViewModelSendClick, false);
        }
        // packageIntroDuct text for mboundView12; the visibility of the same view is applied
        // separately below.
        if ((dirtyFlags & 0x30040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, mMMySaleViewModelPackageIntroDuctGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            ViewAdapter.isVisible(this.mboundView12, mMySaleViewModelIsVisibityGetValue);
        }
        // The same spannable text goes to two views, so both always show identical text.
        if ((dirtyFlags & 0x30008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, mMySaleViewModelXianshiString00GetValue);
            TextViewBindingAdapter.setText(this.mboundView18, mMySaleViewModelXianshiString00GetValue);
        }
        // Text and visibility come from one read. For example, "" sets an empty text and hides
        // both views, while any non-empty string sets it and shows them.
        if ((dirtyFlags & 0x30010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, mMySaleViewModelTopRightTextGetValue);
            ViewAdapter.isVisible(this.mboundView14, mMySaleViewModelTopRightTextStringNullTrueBoolean);
            TextViewBindingAdapter.setText(this.mboundView19, mMySaleViewModelTopRightTextGetValue);
            ViewAdapter.isVisible(this.mboundView19, mMySaleViewModelTopRightTextStringNullTrueBoolean);
        }
        // headurl goes to mboundView2 through the app's own setSkinModel adapter, not the library
        // ViewAdapter imported above. The mode 2 and both null extra arguments are passed as they
        // stand.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView2, 2, mMMySaleViewModelHeadurlGetValue, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, mMySaleViewModelShowHuiNameGetValue);
        }
        // The colour comes from its own bit, so text and colour on mboundView4 can change
        // independently.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.mboundView4.setTextColor(mMMySaleViewModelColorColorInt);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            ImageViewAdapter.setSrc(this.mboundView5, mMySaleViewModelHuiyuanTextImgGetValue);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, mMySaleViewModelXianshiStringGetValue);
        }
        // Visibility and text of mboundView7 come from two sources with separate bits; either can
        // update without the other.
        if ((dirtyFlags & 0x34000L) != 0) {

            ViewAdapter.isVisible(this.mboundView7, mMySaleViewModelIsHuiYuanGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, mMySaleViewModelModifyTimeDateGetValue);
        }
        // Sets mboundView8's image from huiyuanImg after its source or the model changed.
        if ((dirtyFlags & 0x30800L) != 0) {

            ImageViewAdapter.setSrc(this.mboundView8, mMySaleViewModelHuiyuanImgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
