/*
 * Keeps a music-info layout in step with a MusicPlayerMusicInfoShowViewModel: three LiveData
 * values from that view model drive an animation view, two image views and two text views. Setting
 * the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose bits are set. Each observed LiveData has a fixed local field id (0
 * editorStr, 1 isPlaying, 2 nameStr) that ties updateLiveDataRegistration, onFieldChange and its
 * dirty bit together, so all three must change as one.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class FmMusicInfoShowBindingImpl extends FmMusicInfoShowBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // sl_img has an id but no binding expression, so it is mapped by id into slot 6 of the
        // bindings array; the private constructor passes bindings[6] to the superclass as the
        // ScaleLayout.
        sViewsWithIds.put(R.id.sl_img, 6);
    }
    /**
     * Bound views without ids (slots 2 and 0) are held here instead of in superclass fields.
     */
    @NonNull
    private final com.km.kmbaselib.widget.RotateImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FmMusicInfoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to slots 0 to 6, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FmMusicInfoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one for each local field id handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.km.kmbaselib.widget.MusicImageAnimationView) bindings[1]
            , (com.km.kmbaselib.widget.RotateImageView) bindings[3]
            , (com.km.kmbaselib.widget.ScaleLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.garlenia.chncpa.widget.MarqueeTextView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.ivMusicAnim.setTag(null);
        this.ivMusicImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.km.kmbaselib.widget.RotateImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough to invalidate everything, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view has not yet been refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 54 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (54 == variableId) {
            setMMusicPlayerMusicInfoShowViewModel((com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMMusicPlayerMusicInfoShowViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel MMusicPlayerMusicInfoShowViewModel) {
        this.mMMusicPlayerMusicInfoShowViewModel = MMusicPlayerMusicInfoShowViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three masks in executeBindings, so a new view model, or null,
            // makes every LiveData be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration; an unknown id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPlayerMusicInfoShowViewModelEditorStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMusicPlayerMusicInfoShowViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMMusicPlayerMusicInfoShowViewModelNameStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMusicPlayerMusicInfoShowViewModelEditorStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerMusicInfoShowViewModelEditorStr, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerMusicInfoShowViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MMusicPlayerMusicInfoShowViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerMusicInfoShowViewModelNameStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerMusicInfoShowViewModelNameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being updated sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerMusicInfoShowViewModelEditorStr = null;
        boolean mMusicPlayerMusicInfoShowViewModelIsPlaying = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMusicPlayerMusicInfoShowViewModelIsPlaying1 = null;
        java.lang.String mMusicPlayerMusicInfoShowViewModelEditorStrGetValue = null;
        java.lang.String mMusicPlayerMusicInfoShowViewModelNameStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerMusicInfoShowViewModelNameStr = null;
        // The view model is read once into a local so every block below uses the same instance.
        com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel mMMusicPlayerMusicInfoShowViewModel = this.mMMusicPlayerMusicInfoShowViewModel;

        // 0x19 combines editorStr (0x1), the view model (0x8) and invalidate-all (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (mMMusicPlayerMusicInfoShowViewModel != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.editorStr
                    mMusicPlayerMusicInfoShowViewModelEditorStr = mMMusicPlayerMusicInfoShowViewModel.getEditorStr();
                }
                // Passing null, as happens when the view model is null, drops the earlier observer
                // for id 0, so a previous view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, mMusicPlayerMusicInfoShowViewModelEditorStr);


                if (mMusicPlayerMusicInfoShowViewModelEditorStr != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.editorStr.getValue()
                    mMusicPlayerMusicInfoShowViewModelEditorStrGetValue = mMusicPlayerMusicInfoShowViewModelEditorStr.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (mMMusicPlayerMusicInfoShowViewModel != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.isPlaying
                    mMusicPlayerMusicInfoShowViewModelIsPlaying1 = mMMusicPlayerMusicInfoShowViewModel.isPlaying();
                }
                updateLiveDataRegistration(1, mMusicPlayerMusicInfoShowViewModelIsPlaying1);


                // safeUnbox turns a null Boolean into false, so a missing or unset isPlaying value
                // is passed on as false.
                if (mMusicPlayerMusicInfoShowViewModelIsPlaying1 != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.isPlaying.getValue()
                    mMusicPlayerMusicInfoShowViewModelIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(mMusicPlayerMusicInfoShowViewModelIsPlaying1.getValue());
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (mMMusicPlayerMusicInfoShowViewModel != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.nameStr
                    mMusicPlayerMusicInfoShowViewModelNameStr = mMMusicPlayerMusicInfoShowViewModel.getNameStr();
                }
                updateLiveDataRegistration(2, mMusicPlayerMusicInfoShowViewModelNameStr);


                if (mMusicPlayerMusicInfoShowViewModelNameStr != null) {
                    // read mMMusicPlayerMusicInfoShowViewModel.nameStr.getValue()
                    mMusicPlayerMusicInfoShowViewModelNameStrGetValue = mMusicPlayerMusicInfoShowViewModelNameStr.getValue();
                }
        }
        // Example: if only isPlaying changes, dirtyFlags is 0x2; 0x2 & 0x1a is nonzero while 0x2 &
        // 0x19 and 0x2 & 0x1c are zero, so only these three views are updated and the text views,
        // whose locals stayed null, are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.garlenia.chncpa.widget.MyViewAdapter.setMusicImageAnimation(this.ivMusicAnim, mMusicPlayerMusicInfoShowViewModelIsPlaying);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setRoundImageUri(this.ivMusicImg, mMusicPlayerMusicInfoShowViewModelIsPlaying);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setRoundImageUri(this.mboundView2, mMusicPlayerMusicInfoShowViewModelIsPlaying);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null editorStr value, or a null view model, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, mMusicPlayerMusicInfoShowViewModelEditorStrGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMusicPlayerMusicInfoShowViewModelNameStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicPlayerMusicInfoShowViewModel.editorStr
        flag 1 (0x2L): mMusicPlayerMusicInfoShowViewModel.isPlaying
        flag 2 (0x4L): mMusicPlayerMusicInfoShowViewModel.nameStr
        flag 3 (0x8L): mMusicPlayerMusicInfoShowViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
