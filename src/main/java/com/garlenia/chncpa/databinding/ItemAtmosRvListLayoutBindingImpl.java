/*
 * Binds one list item's views to an AtmosItemViewModel: a title, a name, a brief text whose
 * visibility follows isNbrief, two images and a nested RecyclerView fed from the model's
 * observable list. Each observed value of the model owns one bit in mDirtyFlags, as listed in the
 * flag mapping at the end. Bit 7 marks a replaced model and bit 8 marks a full rebind. Change
 * callbacks and setters only set bits and ask for a rebind; executeBindings later takes and clears
 * the bits, re-reads just the affected values, re-registers their observers and pushes them into
 * the views. The model must be set through setVariable or setMAtmosItemViewModel before the views
 * show its data.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ItemAtmosRvListLayoutBindingImpl extends ItemAtmosRvListLayoutBinding  {

    /**
     * No included layouts are merged into this item, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped by id to fixed slots 8 and 9
        // of the bindings array, after the tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_parent_top, 8);
        sViewsWithIds.put(R.id.iv_background, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0, 1, 2, 5 and 7 of the bindings array are held here privately; the other bound views
     * are reached through fields of the superclass.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    // General Methods
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than OR-ed because every mask in executeBindings
                // includes 0x100, so bit 8 alone already makes every value be re-read and every
                // view be updated.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial all-ones value; no child bindings
        // are consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated hierarchy into a ten-slot array (indices 0 to 9) and hands it to the
     * private constructor.
     */
    public  ItemAtmosRvListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private  ItemAtmosRvListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                        View root,
                        @NonNull Object[] bindings) {
        // The 7 passed on is the number of observed local fields, matching the seven cases in
        // onFieldChange; slots 9, 3, 8, 4 and 6 become the superclass's view fields.
        super(bindingComponent, root, 7
            , (com.km.kmbaselib.widget.ScaleLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tag on each bound view removes the markers mapBindings used to find it; the
        // views reached only by id (slots 8 and 9) are left alone.
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, so the first executeBindings pass sees bit 8 and fills every view once, even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted, the same id that setMAtmosItemViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (7 == variableId) {
            setMAtmosItemViewModel((com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setMAtmosItemViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel MAtmosItemViewModel) {
        this.mMAtmosItemViewModel = MAtmosItemViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is part of every per-value mask, so a new model forces all seven values
            // to be re-read and their observers to be moved to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateLiveDataRegistration or
        // updateRegistration. Each case casts the object back to the type registered under that
        // index and sets that field's bit. An unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMAtmosItemViewModelIsNbrief((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMAtmosItemViewModelPImg1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMAtmosItemViewModelBrief((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMAtmosItemViewModelTImg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMAtmosItemViewModelObservable((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode>) object, fieldId);
            case 5 :
                return onChangeMAtmosItemViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMAtmosItemViewModelTName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelIsNbrief(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MAtmosItemViewModelIsNbrief, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the caller to schedule a rebind,
        // which will act on bit 0 (isNbrief).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelPImg1(androidx.lifecycle.MutableLiveData<java.lang.Integer> MAtmosItemViewModelPImg1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelBrief(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosItemViewModelBrief, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelTImg(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosItemViewModelTImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelObservable(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode> MAtmosItemViewModelObservable, int fieldId) {
        // A change to the list contents also arrives with fieldId 0; it sets bit 4, so the
        // RecyclerView adapter call is repeated on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosItemViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMAtmosItemViewModelTName(androidx.lifecycle.MutableLiveData<java.lang.String> MAtmosItemViewModelTName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false, so with no model set the views receive these
        // defaults.
        java.lang.String mAtmosItemViewModelBriefGetValue = null;
        java.lang.String mAtmosItemViewModelTImgGetValue = null;
        java.lang.String mAtmosItemViewModelTNameGetValue = null;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode> mAtmosItemViewModelObservable = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.AtmosChildItemViewMode> mAtmosItemViewModelItemBinding = null;
        int mAtmosItemViewModelPImg1AndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelPImg10 = 0;
        boolean mAtmosItemViewModelIsNbriefAndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelIsNbrief = false;
        java.lang.Integer mAtmosItemViewModelPImg1GetValue = null;
        java.lang.String mAtmosItemViewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mAtmosItemViewModelIsNbrief = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mAtmosItemViewModelPImg1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAtmosItemViewModelTImg = null;
        java.lang.Boolean mAtmosItemViewModelIsNbriefGet = null;
        // The model is read once into a local, so a setter call during the pass cannot swap it
        // halfway through.
        com.garlenia.chncpa.ui.main.viewmodel.AtmosItemViewModel mAtmosItemViewModel = mMAtmosItemViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAtmosItemViewModelBrief = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAtmosItemViewModelTName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mAtmosItemViewModelTitle = null;


        // 0x1ff is the union of all nine bits; nothing in this block runs when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 8 (full rebind), bit 7 (new model) and bit 0 (isNbrief changed). For
            // example, flags of 0x1 alone re-read only isNbrief, while 0x80 enters all seven
            // branches below.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.isNbrief
                        mAtmosItemViewModelIsNbrief = mAtmosItemViewModel.isNbrief();
                    }
                    // Registration runs even when the model is null. Index 0 here is the
                    // localFieldId that case 0 of onFieldChange handles.
                    updateLiveDataRegistration(0, mAtmosItemViewModelIsNbrief);


                    if (mAtmosItemViewModelIsNbrief != null) {
                        // read mAtmosItemViewModel.isNbrief.getValue()
                        mAtmosItemViewModelIsNbriefGet = mAtmosItemViewModelIsNbrief.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mAtmosItemViewModel.isNbrief.getValue())
                    mAtmosItemViewModelIsNbriefAndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelIsNbrief = androidx.databinding.ViewDataBinding.safeUnbox(mAtmosItemViewModelIsNbriefGet);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.pImg1
                        mAtmosItemViewModelPImg1 = mAtmosItemViewModel.getPImg1();
                    }
                    updateLiveDataRegistration(1, mAtmosItemViewModelPImg1);


                    if (mAtmosItemViewModelPImg1 != null) {
                        // read mAtmosItemViewModel.pImg1.getValue()
                        mAtmosItemViewModelPImg1GetValue = mAtmosItemViewModelPImg1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mAtmosItemViewModel.pImg1.getValue())
                    mAtmosItemViewModelPImg1AndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelPImg10 = androidx.databinding.ViewDataBinding.safeUnbox(mAtmosItemViewModelPImg1GetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.brief
                        mAtmosItemViewModelBrief = mAtmosItemViewModel.getBrief();
                    }
                    updateLiveDataRegistration(2, mAtmosItemViewModelBrief);


                    if (mAtmosItemViewModelBrief != null) {
                        // read mAtmosItemViewModel.brief.getValue()
                        mAtmosItemViewModelBriefGetValue = mAtmosItemViewModelBrief.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.tImg
                        mAtmosItemViewModelTImg = mAtmosItemViewModel.getTImg();
                    }
                    updateLiveDataRegistration(3, mAtmosItemViewModelTImg);


                    if (mAtmosItemViewModelTImg != null) {
                        // read mAtmosItemViewModel.tImg.getValue()
                        mAtmosItemViewModelTImgGetValue = mAtmosItemViewModelTImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.observable
                        mAtmosItemViewModelObservable = mAtmosItemViewModel.getObservable();
                        // read mAtmosItemViewModel.itemBinding
                        mAtmosItemViewModelItemBinding = mAtmosItemViewModel.getItemBinding();
                    }
                    // The list is registered with updateRegistration because it is an
                    // ObservableArrayList, not LiveData. itemBinding is read alongside it but is
                    // not observed, so a new itemBinding is only picked up when bit 4, 7 or 8 is
                    // set.
                    updateRegistration(4, mAtmosItemViewModelObservable);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.title
                        mAtmosItemViewModelTitle = mAtmosItemViewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, mAtmosItemViewModelTitle);


                    if (mAtmosItemViewModelTitle != null) {
                        // read mAtmosItemViewModel.title.getValue()
                        mAtmosItemViewModelTitleGetValue = mAtmosItemViewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (mAtmosItemViewModel != null) {
                        // read mAtmosItemViewModel.TName
                        mAtmosItemViewModelTName = mAtmosItemViewModel.getTName();
                    }
                    updateLiveDataRegistration(6, mAtmosItemViewModelTName);


                    if (mAtmosItemViewModelTName != null) {
                        // read mAtmosItemViewModel.TName.getValue()
                        mAtmosItemViewModelTNameGetValue = mAtmosItemViewModelTName.getValue();
                    }
            }
        }
        // In this second phase each view update repeats the mask of the value it uses, so only
        // views whose inputs changed are touched.
        if ((dirtyFlags & 0x182L) != 0) {

            // ivImg gets no URL; the unboxed pImg1 and R.mipmap.ic_defult_img11 go in among the
            // other arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivImg, (java.lang.String) null, (java.lang.String) null, 0, R.mipmap.ic_defult_img11, mAtmosItemViewModelPImg1AndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelPImg10, true, true, 15.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // All of mboundView1's arguments are constants, so it is bound only on a full rebind
            // (bit 8) and never on a model or field change.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, (java.lang.String) null, (java.lang.String) null, R.drawable.ic_atmos_item, R.drawable.ic_atmos_item, 0, false, false, 5.0f, false, false, 0, 0, true, true, false, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mAtmosItemViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView5, mAtmosItemViewModelTImgGetValue, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The adapter, item ids, view holder factory and differ config are passed as null.
            // Both the list and itemBinding are null when no model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, mAtmosItemViewModelItemBinding, mAtmosItemViewModelObservable, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mAtmosItemViewModelTNameGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // tvTitle is driven by two values: its visibility follows isNbrief (bits 0, 7 and 8)
            // and its text follows brief (bits 2, 7 and 8), so either one can change without
            // redoing the other.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvTitle, mAtmosItemViewModelIsNbriefAndroidxDatabindingViewDataBindingSafeUnboxMAtmosItemViewModelIsNbrief);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mAtmosItemViewModelBriefGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mAtmosItemViewModel.isNbrief
        flag 1 (0x2L): mAtmosItemViewModel.pImg1
        flag 2 (0x4L): mAtmosItemViewModel.brief
        flag 3 (0x8L): mAtmosItemViewModel.tImg
        flag 4 (0x10L): mAtmosItemViewModel.observable
        flag 5 (0x20L): mAtmosItemViewModel.title
        flag 6 (0x40L): mAtmosItemViewModel.TName
        flag 7 (0x80L): mAtmosItemViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
