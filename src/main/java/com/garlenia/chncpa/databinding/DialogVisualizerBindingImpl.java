/*
 * Keeps the dialog_visualizer views in step with a MusicPlayerMusicInfoShowViewModel. Its
 * imgurlStr LiveData feeds two image views, while nameStr and editorStr each feed one text view.
 * Setting the view model, or a change in any observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes the flags under the lock, re-reads only the
 * values whose bits are set, re-registers the LiveData observers and pushes the values into the
 * views. The flag mapping at the end of the class gives the meaning of each bit.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class DialogVisualizerBindingImpl extends DialogVisualizerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only visualizerView is listed, because it has an id but takes part in no expression; it
        // takes slot 5, which the constructor reads from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.visualizerView, 5);
    }
    /**
     * These views take part in expressions but have no id, so they are reached only through these
     * fields, which come from slots 1, 3 and 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogVisualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of six slots, 0 to 5, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVisualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, and it matches the LiveData slots 0 to 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.garlenia.chncpa.widget.visualizer.VisualizerView) bindings[5]
            );
        // The tags set on bound views in the layout are cleared once the views have been mapped.
        this.clRoot.setTag(null);
        this.ivHeadImg.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled (with null values) even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than ORing it in; bit 0x10 on its own is enough,
                // since every mask in executeBindings (0x19, 0x1a, 0x1c, 0x1f) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; mDirtyFlags starts as all ones, so this returns
            // true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 54 is accepted; for any other id nothing is stored, and false tells the
        // caller so.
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
            // Bit 0x8 is in every per-field mask, so a new view model makes all three LiveData be
            // fetched again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for editorStr, 1 for
        // imgurlStr, 2 for nameStr; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMMusicPlayerMusicInfoShowViewModelEditorStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMMusicPlayerMusicInfoShowViewModelImgurlStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMMusicPlayerMusicInfoShowViewModelNameStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMMusicPlayerMusicInfoShowViewModelEditorStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerMusicInfoShowViewModelEditorStr, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMusicPlayerMusicInfoShowViewModelImgurlStr(androidx.lifecycle.MutableLiveData<java.lang.String> MMusicPlayerMusicInfoShowViewModelImgurlStr, int fieldId) {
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
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerMusicInfoShowViewModelEditorStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerMusicInfoShowViewModelImgurlStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mMusicPlayerMusicInfoShowViewModelNameStr = null;
        java.lang.String mMusicPlayerMusicInfoShowViewModelEditorStrGetValue = null;
        java.lang.String mMusicPlayerMusicInfoShowViewModelImgurlStrGetValue = null;
        java.lang.String mMusicPlayerMusicInfoShowViewModelNameStrGetValue = null;
        // The view model field is read once into a local, so all three blocks work on the same
        // instance even if the setter runs meanwhile.
        com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel mMusicPlayerMusicInfoShowViewModel = mMMusicPlayerMusicInfoShowViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is editorStr's own bit 0x1 plus the view-model bit 0x8 and the full-rebind bit
            // 0x10; when the view model is null, the LiveData stays null and slot 0 is registered
            // with null.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mMusicPlayerMusicInfoShowViewModel != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.editorStr
                        mMusicPlayerMusicInfoShowViewModelEditorStr = mMusicPlayerMusicInfoShowViewModel.getEditorStr();
                    }
                    updateLiveDataRegistration(0, mMusicPlayerMusicInfoShowViewModelEditorStr);


                    // A null LiveData, or a LiveData holding null, leaves the string null, and
                    // null is what setText then receives.
                    if (mMusicPlayerMusicInfoShowViewModelEditorStr != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.editorStr.getValue()
                        mMusicPlayerMusicInfoShowViewModelEditorStrGetValue = mMusicPlayerMusicInfoShowViewModelEditorStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (mMusicPlayerMusicInfoShowViewModel != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.imgurlStr
                        mMusicPlayerMusicInfoShowViewModelImgurlStr = mMusicPlayerMusicInfoShowViewModel.getImgurlStr();
                    }
                    updateLiveDataRegistration(1, mMusicPlayerMusicInfoShowViewModelImgurlStr);


                    if (mMusicPlayerMusicInfoShowViewModelImgurlStr != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.imgurlStr.getValue()
                        mMusicPlayerMusicInfoShowViewModelImgurlStrGetValue = mMusicPlayerMusicInfoShowViewModelImgurlStr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (mMusicPlayerMusicInfoShowViewModel != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.nameStr
                        mMusicPlayerMusicInfoShowViewModelNameStr = mMusicPlayerMusicInfoShowViewModel.getNameStr();
                    }
                    updateLiveDataRegistration(2, mMusicPlayerMusicInfoShowViewModelNameStr);


                    if (mMusicPlayerMusicInfoShowViewModelNameStr != null) {
                        // read mMusicPlayerMusicInfoShowViewModel.nameStr.getValue()
                        mMusicPlayerMusicInfoShowViewModelNameStrGetValue = mMusicPlayerMusicInfoShowViewModelNameStr.getValue();
                    }
            }
        }
        // Example: when only imgurlStr changes, dirtyFlags is 0x2, so 0x2 & 0x1a is nonzero and
        // both images update, while 0x2 & 0x1c and 0x2 & 0x19 are zero and the text views are left
        // alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both image views get the same URL; the two calls differ only in their placeholder
            // resource and the fixed arguments that follow it, which ImageViewAdapter interprets.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, mMusicPlayerMusicInfoShowViewModelImgurlStrGetValue, (java.lang.String) null, (int) R.mipmap.ic_defult_img11, (int) R.mipmap.ic_defult_img11, (int) 0, (boolean) false, (boolean) true, (float) 5, (boolean) false, (boolean) false, (int) 0, (int) 0, (boolean) false, (boolean) false, (boolean) false, (boolean) false);
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView1, mMusicPlayerMusicInfoShowViewModelImgurlStrGetValue, (java.lang.String) null, (int) R.mipmap.ic_defult_musicplaybg, (int) R.mipmap.ic_defult_musicplaybg, (int) 0, (boolean) false, (boolean) false, (float) 0, (boolean) true, (boolean) false, (int) 20, (int) 20, (boolean) false, (boolean) false, (boolean) false, (boolean) false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // nameStr goes to mboundView3 whenever its bit, the view-model bit or the full-rebind
            // bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMusicPlayerMusicInfoShowViewModelNameStrGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // editorStr goes to mboundView4 under the same 0x19 mask that decided whether it was
            // read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mMusicPlayerMusicInfoShowViewModelEditorStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMusicPlayerMusicInfoShowViewModel.editorStr
        flag 1 (0x2L): mMusicPlayerMusicInfoShowViewModel.imgurlStr
        flag 2 (0x4L): mMusicPlayerMusicInfoShowViewModel.nameStr
        flag 3 (0x8L): mMusicPlayerMusicInfoShowViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
