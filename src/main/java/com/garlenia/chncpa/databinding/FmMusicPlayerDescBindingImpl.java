/*
 * Keeps a description layout in step with a MusicPlayerDescViewModel: five LiveData values supply
 * a head image URL, a name, an editor line with its own visibility, a description text and a
 * Boolean passed to the description's visibility adapter. Setting the view model, or a change to
 * any observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the bits under the object lock and re-reads only the LiveData whose bits are
 * set. Local field ids 0 to 4 (isShowDesc, nameStr, imgurlStr, editorStr, descStr) link
 * updateLiveDataRegistration, onFieldChange and dirty bits 0x1 to 0x10, with 0x20 marking the view
 * model and 0x40 invalidate-all.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FmMusicPlayerDescBindingImpl extends FmMusicPlayerDescBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through the tags placed for binding expressions, so no id map is
        // needed.
        sViewsWithIds = null;
    }
    /**
     * The three text views and the root have no ids, so they are kept here rather than in
     * superclass fields.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FmMusicPlayerDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array to slots 0 to 4, the highest being mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmMusicPlayerDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the number of observed fields, one for each local field id 0 to 4 in
        // onFieldChange; the only superclass view is the ImageView in slot 1.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.ivHeadImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty so the first pass fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask tested in executeBindings, so it alone forces a full
                // refresh.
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
        // Only variable id 53 is taken; for any other id nothing changes and false is returned.
        if (53 == variableId) {
            setMMusicPlayerDescViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMusicPlayerDescViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel MMusicPlayerDescViewModel) {
        this.mMMusicPlayerDescViewModel = MMusicPlayerDescViewModel;
        synchronized(this) {
            // 0x20 is in every mask, so swapping the view model, including to null, makes all five
            // LiveData be read and registered again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the id passed to updateLiveDataRegistration; an unknown id returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPlayerDescViewModelIsShowDesc((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMMusicPlayerDescViewModelNameStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMMusicPlayerDescViewModelImgurlStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMMusicPlayerDescViewModelEditorStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMMusicPlayerDescViewModelDescStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMusicPlayerDescViewModelIsShowDesc(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerDescViewModelIsShowDesc, int fieldId) {
        // LiveData reports its changes with field id 0; other ids leave the flags alone and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerDescViewModelNameStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerDescViewModelNameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerDescViewModelImgurlStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerDescViewModelImgurlStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerDescViewModelEditorStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerDescViewModelEditorStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerDescViewModelDescStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerDescViewModelDescStr, int fieldId) {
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
        // Snapshotting and clearing under the lock means a change arriving during the update keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMusicPlayerDescViewModelIsShowDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerDescViewModelNameStr = null;
        java.lang.String mMusicPlayerDescViewModelDescStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerDescViewModelImgurlStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerDescViewModelEditorStr = null;
        boolean mMusicPlayerDescViewModelIsShowDescGetValue = false;
        java.lang.String mMusicPlayerDescViewModelEditorStrGetValue = null;
        boolean mMusicPlayerDescViewModelEditorStrJavaLangStringEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerDescViewModelDescStr = null;
        java.lang.String mMusicPlayerDescViewModelNameStrGetValue = null;
        java.lang.String mMusicPlayerDescViewModelImgurlStrGetValue = null;
        // Read once so every block uses the same view model instance.
        com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel mMMusicPlayerDescViewModel = this.mMMusicPlayerDescViewModel;

        // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Each inner mask is one LiveData bit plus 0x20 and 0x40; for example 0x61 is
                // isShowDesc (0x1), the view model (0x20) and invalidate-all (0x40).
                if ((dirtyFlags & 0x61L) != 0) {
                    if (mMMusicPlayerDescViewModel != null) {
                        // read mMMusicPlayerDescViewModel.isShowDesc
                        mMusicPlayerDescViewModelIsShowDesc = mMMusicPlayerDescViewModel.isShowDesc();
                    }
                    // A null LiveData here removes the earlier observer for id 0, so a previous
                    // view model stops triggering rebinds.
                    updateLiveDataRegistration(0, mMusicPlayerDescViewModelIsShowDesc);


                    // safeUnbox maps a null Boolean to false, so a null or unset isShowDesc
                    // reaches the visibility adapter as false.
                    if (mMusicPlayerDescViewModelIsShowDesc != null) {
                        // read mMMusicPlayerDescViewModel.isShowDesc.getValue()
                        mMusicPlayerDescViewModelIsShowDescGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mMusicPlayerDescViewModelIsShowDesc.getValue());
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (mMMusicPlayerDescViewModel != null) {
                        // read mMMusicPlayerDescViewModel.nameStr
                        mMusicPlayerDescViewModelNameStr = mMMusicPlayerDescViewModel.getNameStr();
                    }
                    updateLiveDataRegistration(1, mMusicPlayerDescViewModelNameStr);


                    if (mMusicPlayerDescViewModelNameStr != null) {
                        // read mMMusicPlayerDescViewModel.nameStr.getValue()
                        mMusicPlayerDescViewModelNameStrGetValue = mMusicPlayerDescViewModelNameStr.getValue();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (mMMusicPlayerDescViewModel != null) {
                        // read mMMusicPlayerDescViewModel.imgurlStr
                        mMusicPlayerDescViewModelImgurlStr = mMMusicPlayerDescViewModel.getImgurlStr();
                    }
                    updateLiveDataRegistration(2, mMusicPlayerDescViewModelImgurlStr);


                    if (mMusicPlayerDescViewModelImgurlStr != null) {
                        // read mMMusicPlayerDescViewModel.imgurlStr.getValue()
                        mMusicPlayerDescViewModelImgurlStrGetValue = mMusicPlayerDescViewModelImgurlStr.getValue();
                    }
                }
                // The visibility flag for the editor line is computed in the same block as its
                // text, so both follow editorStr; TextUtils.isEmpty is true for null or zero
                // length, so the negated flag is true only when the value has at least one
                // character.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (mMMusicPlayerDescViewModel != null) {
                        // read mMMusicPlayerDescViewModel.editorStr
                        mMusicPlayerDescViewModelEditorStr = mMMusicPlayerDescViewModel.getEditorStr();
                    }
                    updateLiveDataRegistration(3, mMusicPlayerDescViewModelEditorStr);


                    if (mMusicPlayerDescViewModelEditorStr != null) {
                        // read mMMusicPlayerDescViewModel.editorStr.getValue()
                        mMusicPlayerDescViewModelEditorStrGetValue = mMusicPlayerDescViewModelEditorStr.getValue();
                    }


                    // read !TextUtils.isEmpty(mMMusicPlayerDescViewModel.editorStr.getValue())
                    mMusicPlayerDescViewModelEditorStrJavaLangStringEmpty = !android.text.TextUtils.isEmpty(mMusicPlayerDescViewModelEditorStrGetValue);
                }
                // descStr (0x10) drives only the description text, apart from isShowDesc, which
                // drives that view's visibility.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (mMMusicPlayerDescViewModel != null) {
                        // read mMMusicPlayerDescViewModel.descStr
                        mMusicPlayerDescViewModelDescStr = mMMusicPlayerDescViewModel.getDescStr();
                    }
                    updateLiveDataRegistration(4, mMusicPlayerDescViewModelDescStr);


                    if (mMusicPlayerDescViewModelDescStr != null) {
                        // read mMMusicPlayerDescViewModel.descStr.getValue()
                        mMusicPlayerDescViewModelDescStrGetValue = mMusicPlayerDescViewModelDescStr.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The image is reloaded only when imgurlStr, the view model or invalidate-all is
            // dirty; the URL passed is null when the view model or its LiveData is null.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMusicPlayerDescViewModelImgurlStrGetValue, (java.lang.String)null, com.garlenia.chncpa.R.mipmap.ic_defult_heijiao_img, com.garlenia.chncpa.R.mipmap.ic_defult_heijiao_img, 0, false, true, java.lang.Float.parseFloat("5"), false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMusicPlayerDescViewModelNameStrGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Visibility and text both come from the same editorStr value read above, so they
            // never disagree within one pass.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMusicPlayerDescViewModelEditorStrJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMusicPlayerDescViewModelEditorStrGetValue);
        }
        // mboundView4 gets visibility and text from different LiveData; for example a descStr
        // change gives dirtyFlags 0x10, and 0x10 & 0x61 is zero so visibility is untouched, while
        // 0x10 & 0x70 is nonzero so only the text is set.
        if ((dirtyFlags & 0x61L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView4, mMusicPlayerDescViewModelIsShowDescGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null descStr value, or a null view model, sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMusicPlayerDescViewModelDescStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicPlayerDescViewModel.isShowDesc
        flag 1 (0x2L): mMusicPlayerDescViewModel.nameStr
        flag 2 (0x4L): mMusicPlayerDescViewModel.imgurlStr
        flag 3 (0x8L): mMusicPlayerDescViewModel.editorStr
        flag 4 (0x10L): mMusicPlayerDescViewModel.descStr
        flag 5 (0x20L): mMusicPlayerDescViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
