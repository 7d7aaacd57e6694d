/*
 * Binds the about-us screen layout to an AboutUsViewModel: it holds the views found by id and by
 * tag, and tracks what needs refreshing in a bit mask. Setting the view model, or a change in its
 * version-string LiveData, sets a bit and asks for a rebind. executeBindings then clears the mask
 * and, depending on which bits were set, reattaches the finish, share and user-protocol click
 * commands and writes the version text. Reads and writes of the mask happen inside blocks
 * synchronized on the binding itself.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 4
        // are absent here and come from tagged views instead: the root, the finish and share
        // icons, and the two text views passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_headbg_down, 7);
        sViewsWithIds.put(R.id.iv_headbg_up, 8);
        sViewsWithIds.put(R.id.iv_about_us_header, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.tv_intrdoce, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    private final android.widget.ImageView finishView;
    @NonNull
    private final android.widget.ImageView shareView;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each view index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable field to listen to, the version
        // LiveData registered under local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The views located by tag have their tags cleared once they are held in fields.
        this.rootView.setTag(null);
        this.finishView = (android.widget.ImageView) bindings[1];
        this.finishView.setTag(null);
        this.shareView = (android.widget.ImageView) bindings[2];
        this.shareView.setTag(null);
        this.tvUserProtocol.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // every block there runs on the next pass; it also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones initial value, means a binding pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id returns false, so the
        // caller learns that the variable does not belong to this layout.
        if (1 == variableId) {
            setMAboutUsViewModel((com.garlenia.chncpa.ui.mine.viewmodel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMAboutUsViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.AboutUsViewModel mAboutUsViewModel) {
        this.mMAboutUsViewModel = mAboutUsViewModel;
        synchronized(this) {
            // Bit 0x2 makes both the command block and the text block run, because the view model
            // supplies the click commands as well as the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the version LiveData registered in executeBindings; no other id is
                // registered, so every other id falls through to false.
                return onChangeMAboutUsViewModelVersionstr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMAboutUsViewModelVersionstr(androidx.lifecycle.MutableLiveData<java.lang.String> MAboutUsViewModelVersionstr, int fieldId) {
        // Only field id 0 counts as a change of the LiveData; returning true with bit 0x1 set lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> mAboutUsViewModelVersionstr = null;
        java.lang.String mAboutUsViewModelVersionstrGetValue = null;
        com.garlenia.chncpa.ui.mine.viewmodel.AboutUsViewModel mAboutUsViewModel = mMAboutUsViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand mAboutUsViewModelFinishClickAndroidComponentsBindingCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mAboutUsViewModelPrimitiveClickAndroidComponentsBindingCommand = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand mAboutUsViewModelShareClickAndroidComponentsBindingCommand = null;

        // Mask 0x7 covers the LiveData, the view model and full refresh, so a version change alone
        // (bit 0x1) runs only this block and the text update. With a null view model the LiveData
        // stays null, the registration at id 0 is replaced by null, and the text ends up null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (mAboutUsViewModel != null) {
                    // read mAboutUsViewModel.versionstr
                    mAboutUsViewModelVersionstr = mAboutUsViewModel.getVersionstr();
                }
                updateLiveDataRegistration(0, mAboutUsViewModelVersionstr);


                if (mAboutUsViewModelVersionstr != null) {
                    // read mAboutUsViewModel.versionstr.getValue()
                    mAboutUsViewModelVersionstrGetValue = mAboutUsViewModelVersionstr.getValue();
                }
        }
        // Mask 0x6 leaves out the LiveData bit, so the click commands are re-read only when the
        // view model is replaced or everything is invalidated; for example, dirty 0x1 & 0x6 is 0,
        // which skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mAboutUsViewModel != null) {
                    // read mAboutUsViewModel.finishClick
                    mAboutUsViewModelFinishClickAndroidComponentsBindingCommand = mAboutUsViewModel.getFinishClick();
                    // read mAboutUsViewModel.primitiveClick
                    mAboutUsViewModelPrimitiveClickAndroidComponentsBindingCommand = mAboutUsViewModel.getPrimitiveClick();
                    // read mAboutUsViewModel.shareClick
                    mAboutUsViewModelShareClickAndroidComponentsBindingCommand = mAboutUsViewModel.getShareClick();
                }
        }
        // With a null view model, all three commands are null when passed to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.finishView, mAboutUsViewModelFinishClickAndroidComponentsBindingCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.shareView, mAboutUsViewModelShareClickAndroidComponentsBindingCommand, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvUserProtocol, mAboutUsViewModelPrimitiveClickAndroidComponentsBindingCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, mAboutUsViewModelVersionstrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mAboutUsViewModel.versionstr
        flag 1 (0x2L): mAboutUsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
