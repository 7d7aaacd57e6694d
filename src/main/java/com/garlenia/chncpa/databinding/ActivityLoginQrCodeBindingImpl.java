/*
 * Setting the LoginQRCodeModel raises dirty bit 0x1 and asks for a rebind. executeBindings then
 * reads and clears the bits under the lock, fetches three commands from the model, and attaches
 * each one to its view. The constructor sets bit 0x2, so the first pass runs before any model
 * exists and attaches null commands. Setting the model is the only step that replaces the
 * commands, because no field inside the model is observed.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

/**
 * Binds the QR login layout to a LoginQRCodeModel: the back image, the confirm and the cancel
 * views take its click commands; the header and title are exposed as plain fields.
 */
public class ActivityLoginQrCodeBindingImpl extends ActivityLoginQrCodeBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header and title are found by id, in slots 2 and 3. Slots 0, 1, 4 and 5 are the
        // views this class keeps as private fields, and they have no entry in this map.
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLoginQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers slots 0 through 5. It must grow if more views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout, slot 1 the back image, and slots 4 and 5 the two text
        // views. Each has its tag cleared once mapBindings has read the bindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the bits to 0x2 and requests a rebind, so the first pass wires all three views,
        // with null commands if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them. Any pending 0x1 is covered by this full
                // rebind, because the pass only tests for a nonzero value under mask 0x3.
                mDirtyFlags = 0x2L;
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
        // The setter is called only for variable id 46. Every other id makes setVariable return
        // false without touching the model.
        if (46 == variableId) {
            setMLoginQRCodeModel((com.garlenia.chncpa.ui.common.viewmodel.LoginQRCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMLoginQRCodeModel(@Nullable com.garlenia.chncpa.ui.common.viewmodel.LoginQRCodeModel MLoginQRCodeModel) {
        this.mMLoginQRCodeModel = MLoginQRCodeModel;
        synchronized(this) {
            // ORed under the lock so the bit survives a pass that is running concurrently.
            // Example: 0x2 becomes 0x3, and the next pass rebinds all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so a command that is replaced inside the same model object is
        // not picked up until the model is set again or invalidateAll runs.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked block means a flag set during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.chncpa.ui.common.viewmodel.LoginQRCodeModel mLoginQRCodeModel = mMLoginQRCodeModel;
        // read MLoginQRCodeModel.finishClick
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLoginQRCodeModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLoginQRCodeModelConfirmClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mLoginQRCodeModelCancelClick = null;
        // read MLoginQRCodeModel
        if ((dirtyFlags & 0x3L) != 0) {



                // read MLoginQRCodeModel.finishClick
                mLoginQRCodeModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull = ((mLoginQRCodeModel != null) ? mLoginQRCodeModel.getFinishClick() : null);
                // read MLoginQRCodeModel.confirmClick, MLoginQRCodeModel.cancelClick
                mLoginQRCodeModelConfirmClick = ((mLoginQRCodeModel != null) ? mLoginQRCodeModel.getConfirmClick() : null);
                // Each command is read independently. With a null model, all three are null, which
                // clears the click commands of all three views.
                mLoginQRCodeModelCancelClick = ((mLoginQRCodeModel != null) ? mLoginQRCodeModel.getCancelClick() : null);
        }
        // All three views are rewired together whenever either bit is set. Example: bits 0x1 from
        // a new model give 0x1 & 0x3 != 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // The back image is handled by LinearLayoutAdapter.onClickCommand, the two text views
            // by ViewAdapter.onClickCommand, and every call passes false as the third argument.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mLoginQRCodeModelFinishClickJavaLangBooleanMboundView1AndroidBindingCommandNull, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView4, mLoginQRCodeModelConfirmClick, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView5, mLoginQRCodeModelCancelClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mLoginQRCodeModel
        flag 1 (0x2L): null
    flag mapping end*/
}
