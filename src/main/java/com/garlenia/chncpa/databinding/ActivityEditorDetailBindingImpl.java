/*
 * Binds the editor detail screen to an EditorDetailViewModel. It fills two images and three text
 * views, and it attaches the finishClick command to a third ImageView. Five of the values are
 * MutableLiveData, observed through local field slots 0 to 4. A change on a slot sets that slot's
 * dirty bit, assigning the view model sets 0x20, and invalidateAll sets 0x40. executeBindings
 * rereads and reapplies only the views whose mask shares a bit with the snapshot, so a change to
 * one LiveData updates one view.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityEditorDetailBindingImpl extends ActivityEditorDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_header and tv_title have no expressions and take slots 7 and 8 after the seven bound
        // views in slots 0 to 6, giving the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.cl_header, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityEditorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots; it matches cases 0 to 4 in onFieldChange
        // and the indexes given to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // ivHeadImg and the three text views are base class fields set by super, so their tags are
        // cleared here along with the private ImageViews.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAudioNums.setTag(null);
        this.tvAudioTitle.setTag(null);
        this.tvEditorDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so it forces all six view
                // updates and all five LiveData registrations.
                mDirtyFlags = 0x40L;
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
        if (34 == variableId) {
            setMEditorDetailViewModel((com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMEditorDetailViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel MEditorDetailViewModel) {
        this.mMEditorDetailViewModel = MEditorDetailViewModel;
        synchronized(this) {
            // Bit 0x20 also appears in every mask, so a new view model causes each LiveData to be
            // looked up again and re-registered against the new instance.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case handles the
        // LiveData registered under that number; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMEditorDetailViewModelImgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMEditorDetailViewModelMusicPackageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMEditorDetailViewModelMusicDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMEditorDetailViewModelEditorName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMEditorDetailViewModelEditorDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMEditorDetailViewModelImgurl(androidx.lifecycle.MutableLiveData<java.lang.String> MEditorDetailViewModelImgurl, int fieldId) {
        // Only fieldId 0, which signals a change of the LiveData's value, sets the bit; returning
        // true tells the base class to schedule a rebind, while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMEditorDetailViewModelMusicPackageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> MEditorDetailViewModelMusicPackageUrl, int fieldId) {
        // This follows the imgurl rule, using bit 0x2 for musicPackageUrl.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMEditorDetailViewModelMusicDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MEditorDetailViewModelMusicDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMEditorDetailViewModelEditorName(androidx.lifecycle.MutableLiveData<java.lang.String> MEditorDetailViewModelEditorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMEditorDetailViewModelEditorDesc(androidx.lifecycle.MutableLiveData<java.lang.String> MEditorDetailViewModelEditorDesc, int fieldId) {
        // editorDesc uses 0x10, the highest LiveData bit, just below the view model bit 0x20.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change that arrives mid-pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String mEditorDetailViewModelImgurlGetValue = null;
        java.lang.String mEditorDetailViewModelMusicPackageUrlGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mEditorDetailViewModelFinishClickJavaLangBooleanMboundView2AndroidBindingCommandNull = null;
        java.lang.String mEditorDetailViewModelMusicDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mEditorDetailViewModelEditorNameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mEditorDetailViewModelEditorDescLiveData = null;
        java.lang.String mEditorDetailViewModelEditorNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mEditorDetailViewModelMusicDescLiveData = null;
        java.lang.String mEditorDetailViewModelEditorDescGetValue = null;
        com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel mEditorDetailViewModel = mMEditorDetailViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mEditorDetailViewModelMusicPackageUrlLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mEditorDetailViewModelImgurlLiveData = null;

        // 0x7f is all seven bits. Example: imgurl changes, so the flags are 0x1; 0x1 & 0x61 is
        // nonzero but 0x1 & 0x62 is zero, so only imgurl is reread and only ivHeadImg is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.imgurl
                        mEditorDetailViewModelImgurlLiveData = mEditorDetailViewModel.getImgurl();
                    }
                    // Registration runs even when the lookup gave null. With no view model it
                    // drops the observer on slot 0; with a new one it moves the observer to the
                    // current LiveData so later changes reach onFieldChange.
                    updateLiveDataRegistration(0, mEditorDetailViewModelImgurlLiveData);


                // A missing view model or a LiveData with no value leaves the string null, and the
                // image setter receives that null.
                if (mEditorDetailViewModelImgurlLiveData != null) {
                    // read MEditorDetailViewModel.imgurl.getValue()
                    mEditorDetailViewModelImgurlGetValue = mEditorDetailViewModelImgurlLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.musicPackageUrl
                        mEditorDetailViewModelMusicPackageUrlLiveData = mEditorDetailViewModel.getMusicPackageUrl();
                    }
                    updateLiveDataRegistration(1, mEditorDetailViewModelMusicPackageUrlLiveData);


                if (mEditorDetailViewModelMusicPackageUrlLiveData != null) {
                    // read MEditorDetailViewModel.musicPackageUrl.getValue()
                    mEditorDetailViewModelMusicPackageUrlGetValue = mEditorDetailViewModelMusicPackageUrlLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.musicDesc
                        mEditorDetailViewModelMusicDescLiveData = mEditorDetailViewModel.getMusicDesc();
                    }
                    updateLiveDataRegistration(2, mEditorDetailViewModelMusicDescLiveData);


                if (mEditorDetailViewModelMusicDescLiveData != null) {
                    // read MEditorDetailViewModel.musicDesc.getValue()
                    mEditorDetailViewModelMusicDescGetValue = mEditorDetailViewModelMusicDescLiveData.getValue();
                }
            }
            // finishClick is read directly, not through LiveData, so its mask 0x60 has only the
            // view model and invalidate bits; a new command set inside the same view model is
            // applied only on one of those events.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.finishClick
                        mEditorDetailViewModelFinishClickJavaLangBooleanMboundView2AndroidBindingCommandNull = mEditorDetailViewModel.getFinishClick();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.editorName
                        mEditorDetailViewModelEditorNameLiveData = mEditorDetailViewModel.getEditorName();
                    }
                    updateLiveDataRegistration(3, mEditorDetailViewModelEditorNameLiveData);


                if (mEditorDetailViewModelEditorNameLiveData != null) {
                    // read MEditorDetailViewModel.editorName.getValue()
                    mEditorDetailViewModelEditorNameGetValue = mEditorDetailViewModelEditorNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (mEditorDetailViewModel != null) {
                        // read MEditorDetailViewModel.editorDesc
                        mEditorDetailViewModelEditorDescLiveData = mEditorDetailViewModel.getEditorDesc();
                    }
                    updateLiveDataRegistration(4, mEditorDetailViewModelEditorDescLiveData);


                if (mEditorDetailViewModelEditorDescLiveData != null) {
                    // read MEditorDetailViewModel.editorDesc.getValue()
                    mEditorDetailViewModelEditorDescGetValue = mEditorDetailViewModelEditorDescLiveData.getValue();
                }
            }
        }
        // Each view update uses the same mask as the read that produced its value, so every value
        // applied in this pass was also reread in it.
        if ((dirtyFlags & 0x61L) != 0) {

            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mEditorDetailViewModelImgurlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, true, 5.0f, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The second image uses the same placeholder resource but a different set of options,
            // which are passed to ImageViewAdapter as written.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mEditorDetailViewModelMusicPackageUrlGetValue, (java.lang.String) null, R.mipmap.ic_defult_img11, R.mipmap.ic_defult_img11, 0, false, false, 0.0f, true, false, 0x19, 0x8, false, false, false, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView2, mEditorDetailViewModelFinishClickJavaLangBooleanMboundView2AndroidBindingCommandNull, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // musicDesc goes to tvAudioNums and editorName to tvAudioTitle, so the view names do
            // not match the values they show; the strings may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioNums, mEditorDetailViewModelMusicDescGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioTitle, mEditorDetailViewModelEditorNameGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditorDesc, mEditorDetailViewModelEditorDescGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mEditorDetailViewModel.imgurl
        flag 1 (0x2L): mEditorDetailViewModel.musicPackageUrl
        flag 2 (0x4L): mEditorDetailViewModel.musicDesc
        flag 3 (0x8L): mEditorDetailViewModel.editorName
        flag 4 (0x10L): mEditorDetailViewModel.editorDesc
        flag 5 (0x20L): mEditorDetailViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
