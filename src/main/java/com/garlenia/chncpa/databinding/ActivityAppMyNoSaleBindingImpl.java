/*
 * Connects a MySaleNoViewModel to the views of one screen: header image, name text and its color,
 * an icon, texts, visibility switches, click commands and a horizontal list. Each of the ten
 * observed view-model fields has a registration slot n and a dirty bit 1<<n. onFieldChange sets
 * that bit when the observed value changes, while setMMySaleViewModel and invalidateAll set bits
 * 0x400 and 0x800. executeBindings then takes and clears the flags, re-reads only the values whose
 * bit group is set, re-registers observers on them, and writes the results into the views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel;
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleNoViewModel;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.rxbus.event.SingleLiveEvent;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers;
import com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Views that carry data expressions are kept as mboundViewN fields, where N is their slot in the
 * bindings array; slots 10, 12, 13 and 14 are handed to the superclass constructor instead.
 */
public class ActivityAppMyNoSaleBindingImpl extends ActivityAppMyNoSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so there is nothing to describe here.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 12 to 14, after the
        // expression views in slots 0 to 11, so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.web_view, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView11;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;

    public ActivityAppMyNoSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 15-slot array: tagged views go to
        // slots 0 to 11, and the ids in sViewsWithIds go to slots 12 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAppMyNoSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots. It matches localFieldId 0 to 9 in
        // onFieldChange and the registration slots used in executeBindings.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.webkit.WebView) bindings[14]
            );
        // The tags only served to locate views during mapBindings, so each view's tag is cleared
        // once the view is held in a field.
        this.mScrollView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules a first pass in which every value is read and every view is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough here, because every bit group tested in
        // executeBindings includes 0x800. For example, 0xc01 & 0x800 is non-zero, so headurl is
        // re-read.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do: a field change (bits 0x1 to
            // 0x200), a new view model (0x400) or a full rebind (0x800).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 65, the view model, is accepted. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the variable was not applied.
        if (65 == variableId) {
            setMMySaleViewModel((com.garlenia.chncpa.ui.mine.viewmodel.MySaleNoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMySaleViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.MySaleNoViewModel MMySaleViewModel) {
        // A null model is accepted; the next pass then gives texts null, booleans false and ints
        // 0.
        this.mMMySaleViewModel = MMySaleViewModel;
        synchronized(this) {
            // Every group mask contains 0x400, so a new model causes all values to be re-read and
            // every observer to be moved to the new model's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration.
        // Slot n sets bit 1<<n; for example, slot 6 (huiyuanTextImg) sets 0x40. Returning true
        // requests a rebind, and any slot outside 0 to 9 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMMySaleViewModelHeadurl((com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMySaleViewModelIsKaitong((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMMySaleViewModelXianshiString00((com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMMySaleViewModelColor((com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMMySaleViewModelNamespace((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMMySaleViewModelIsKaitong1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMMySaleViewModelHuiyuanTextImg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeMMySaleViewModelHuiyuanString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMMySaleViewModelObservableList1((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel>) object, fieldId);
            case 9 :
                return onChangeMMySaleViewModelHuiyuanDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHeadurl(com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.String> MMySaleViewModelHeadurl, int fieldId) {
        // Only fieldId 0, meaning the observed object as a whole changed, marks bit 0x1. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelIsKaitong(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMySaleViewModelIsKaitong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelXianshiString00(com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.String> MMySaleViewModelXianshiString00, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelColor(com.km.kmbaselib.rxbus.event.SingleLiveEvent<java.lang.Integer> MMySaleViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelNamespace(androidx.lifecycle.MutableLiveData<java.lang.String> MMySaleViewModelNamespace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This has the same type as slot 1 but uses bit 0x20. Both slots hold what isKaitong()
     * returns, and each drives its own set of views.
     */
    private boolean onChangeMMySaleViewModelIsKaitong1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMySaleViewModelIsKaitong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHuiyuanTextImg(androidx.lifecycle.MutableLiveData<java.lang.Integer> MMySaleViewModelHuiyuanTextImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHuiyuanString(androidx.lifecycle.MutableLiveData<java.lang.String> MMySaleViewModelHuiyuanString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelObservableList1(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.VipTempItemChildViewModel> MMySaleViewModelObservableList1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMySaleViewModelHuiyuanDate(androidx.lifecycle.MutableLiveData<java.lang.String> MMySaleViewModelHuiyuanDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MySaleNoViewModel mMySaleViewModel = mMMySaleViewModel;
        String mMySaleViewModelHeadurlValue = null;
        BindingCommand<Boolean> tiaozhuanClick = null;
        BindingCommand<Boolean> finishClick = null;
        BindingCommand<Boolean> tiaoClick = null;
        boolean isVisibleMMySaleViewModelKaitongBoolean = false;
        String mMySaleViewModelXianshiString00Value = null;
        int safeUnboxMMySaleViewModelColorJavaLangInteger = 0;
        String mMySaleViewModelNamespaceValue = null;
        boolean isVisibleMMySaleViewModelKaitong1Boolean = false;
        boolean isGoneBooleanBoolean = false;
        int mMySaleViewModelHuiyuanTextImgJavaLangInteger = 0;
        ObservableArrayList<VipTempItemChildViewModel> mMySaleViewModelObservableList1 = null;
        OnItemBind<VipTempItemChildViewModel> itemBinding = null;
        String mMySaleViewModelHuiyuanStringValue = null;
        String mMySaleViewModelHuiyuanDateValue = null;

        // 0xfff covers all twelve bits. When it is zero, no value is read, and every view update
        // below is skipped as well because each one tests bits too.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Worked example: if only headurl changed, dirtyFlags is 0x1. 0x1 & 0xc01 is non-zero,
            // so headurl is re-read, while 0x1 & 0xc04 and every other mask give 0, so mboundView2
            // is the only view updated.
            if ((dirtyFlags & 0xc01L) != 0) {
                SingleLiveEvent<String> mMySaleViewModelHeadurl = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelHeadurl = mMySaleViewModel.getHeadurl();
                }
                // Re-registering slot 0 moves the observer to the LiveData the model currently
                // returns, or drops it when that is null, so onFieldChange keeps hearing from the
                // right object.
                updateLiveDataRegistration(0, mMySaleViewModelHeadurl);
                if (mMySaleViewModelHeadurl != null) {
                    mMySaleViewModelHeadurlValue = mMySaleViewModelHeadurl.getValue();
                }
            }
            // The three commands are not observed, so they are re-read only when the model itself
            // changes or on a full rebind.
            if ((dirtyFlags & 0xc00L) != 0 && mMySaleViewModel != null) {
                tiaozhuanClick = mMySaleViewModel.getTiaozhuanClick();
                finishClick = mMySaleViewModel.getFinishClick();
                tiaoClick = mMySaleViewModel.getTiaoClick();
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableLiveData<Boolean> mMySaleViewModelIsKaitong = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelIsKaitong = mMySaleViewModel.isKaitong();
                }
                updateLiveDataRegistration(1, mMySaleViewModelIsKaitong);
                // safeUnbox turns a null LiveData or a null value into false, so isVisible
                // receives a plain boolean and unboxing never throws.
                isVisibleMMySaleViewModelKaitongBoolean = ViewDataBinding.safeUnbox(mMySaleViewModelIsKaitong != null ? mMySaleViewModelIsKaitong.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                SingleLiveEvent<String> mMySaleViewModelXianshiString00 = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelXianshiString00 = mMySaleViewModel.getXianshiString00();
                }
                updateLiveDataRegistration(2, mMySaleViewModelXianshiString00);
                if (mMySaleViewModelXianshiString00 != null) {
                    mMySaleViewModelXianshiString00Value = mMySaleViewModelXianshiString00.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                SingleLiveEvent<Integer> mMySaleViewModelColor = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelColor = mMySaleViewModel.getColor();
                }
                updateLiveDataRegistration(3, mMySaleViewModelColor);
                // A null color becomes 0, and that 0 is still passed to setTextColor below.
                safeUnboxMMySaleViewModelColorJavaLangInteger = ViewDataBinding.safeUnbox(mMySaleViewModelColor != null ? mMySaleViewModelColor.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableLiveData<String> mMySaleViewModelNamespace = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelNamespace = mMySaleViewModel.getNamespace();
                }
                updateLiveDataRegistration(4, mMySaleViewModelNamespace);
                if (mMySaleViewModelNamespace != null) {
                    mMySaleViewModelNamespaceValue = mMySaleViewModelNamespace.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                MutableLiveData<Boolean> mMySaleViewModelIsKaitong1 = null;
                if (mMySaleViewModel != null) {
                    // isKaitong() is read again for slot 5, so views 8 and 9 update through bit
                    // 0x20 independently of view 7, which uses slot 1 and bit 0x2.
                    mMySaleViewModelIsKaitong1 = mMySaleViewModel.isKaitong();
                }
                updateLiveDataRegistration(5, mMySaleViewModelIsKaitong1);
                isVisibleMMySaleViewModelKaitong1Boolean = ViewDataBinding.safeUnbox(mMySaleViewModelIsKaitong1 != null ? mMySaleViewModelIsKaitong1.getValue() : null);
                // mboundView9 is shown exactly when mboundView8 is hidden
                isGoneBooleanBoolean = !isVisibleMMySaleViewModelKaitong1Boolean;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                MutableLiveData<Integer> mMySaleViewModelHuiyuanTextImg = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelHuiyuanTextImg = mMySaleViewModel.getHuiyuanTextImg();
                }
                updateLiveDataRegistration(6, mMySaleViewModelHuiyuanTextImg);
                mMySaleViewModelHuiyuanTextImgJavaLangInteger = ViewDataBinding.safeUnbox(mMySaleViewModelHuiyuanTextImg != null ? mMySaleViewModelHuiyuanTextImg.getValue() : null);
            }
            // Mask 0xd00 joins the list bit 0x100 with the model and full-rebind bits. itemBinding
            // is read in the same step but is not observed.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (mMySaleViewModel != null) {
                    itemBinding = mMySaleViewModel.getItemBinding();
                    mMySaleViewModelObservableList1 = mMySaleViewModel.getObservableList1();
                }
                // The list uses updateRegistration, not the LiveData variant, because it is an
                // observable collection that reports its own changes.
                updateRegistration(8, mMySaleViewModelObservableList1);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<String> mMySaleViewModelHuiyuanString = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelHuiyuanString = mMySaleViewModel.getHuiyuanString();
                }
                updateLiveDataRegistration(7, mMySaleViewModelHuiyuanString);
                if (mMySaleViewModelHuiyuanString != null) {
                    mMySaleViewModelHuiyuanStringValue = mMySaleViewModelHuiyuanString.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                MutableLiveData<String> mMySaleViewModelHuiyuanDate = null;
                if (mMySaleViewModel != null) {
                    mMySaleViewModelHuiyuanDate = mMySaleViewModel.getHuiyuanDate();
                }
                updateLiveDataRegistration(9, mMySaleViewModelHuiyuanDate);
                if (mMySaleViewModelHuiyuanDate != null) {
                    mMySaleViewModelHuiyuanDateValue = mMySaleViewModelHuiyuanDate.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The line manager is set only on a full rebind (0x800). A new model alone (0x400)
            // does not set it again.
            RecyclerviewViewAdapter.setLineManager(this.mScrollView, LineManagers.horizontal15trans());
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The adapter receives the current list and item binding. Passing null for the
            // adapter, item ids, view holder factory and differ config leaves those choices to
            // BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.mScrollView, BindingCollectionAdapters.toItemBinding(itemBinding), mMySaleViewModelObservableList1,
                        (BindingRecyclerViewAdapter) null,
                        (BindingRecyclerViewAdapter.ItemIds) null,
                        (BindingRecyclerViewAdapter.ViewHolderFactory) null,
                        (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // tiaoClick serves views 2, 3 and 5, tiaozhuanClick serves views 11, 8 and 9, and
            // finishClick serves view 1. When the model is null, each of them receives a null
            // command.
            LinearLayoutAdapter.onClickCommand(this.mboundView1, finishClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView11, tiaozhuanClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView2, tiaoClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView3, tiaoClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView5, tiaoClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, tiaozhuanClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView9, tiaozhuanClick, false);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, mMySaleViewModelXianshiString00Value);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewAdapter.setSkinModel(this.mboundView2, 2, mMySaleViewModelHeadurlValue, (String) null, (String) null);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, mMySaleViewModelNamespaceValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // mboundView3 is written by two independent groups: its text comes from namespace
            // (0x10) and its color from color (0x8), so either can change without the other.
            this.mboundView3.setTextColor(safeUnboxMMySaleViewModelColorJavaLangInteger);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ImageViewAdapter.setSrc(this.mboundView4, mMySaleViewModelHuiyuanTextImgJavaLangInteger);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, mMySaleViewModelHuiyuanStringValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mMySaleViewModelHuiyuanDateValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // mboundView7 takes its text from huiyuanDate (0x200) but its visibility from slot 1
            // of isKaitong (0x2).
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, isVisibleMMySaleViewModelKaitongBoolean);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView8, isVisibleMMySaleViewModelKaitong1Boolean);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView9, isGoneBooleanBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): MMySaleViewModel.headurl
        flag 1 (0x2L): MMySaleViewModel.isKaitong
        flag 2 (0x4L): MMySaleViewModel.xianshiString00
        flag 3 (0x8L): MMySaleViewModel.color
        flag 4 (0x10L): MMySaleViewModel.namespace
        flag 5 (0x20L): MMySaleViewModel.isKaitong1
        flag 6 (0x40L): MMySaleViewModel.huiyuanTextImg
        flag 7 (0x80L): MMySaleViewModel.huiyuanString
        flag 8 (0x100L): MMySaleViewModel.observableList1
        flag 9 (0x200L): MMySaleViewModel.huiyuanDate
        flag 10 (0x400L): MMySaleViewModel
        flag 11 (0x800L): full rebind
    flag mapping end*/

}
