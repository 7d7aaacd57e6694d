/*
 * Connects the pay-success layout to a PaySucessViewModel by tracking what changed in mDirtyFlags.
 * Setting the view model or a change in one of its two observed LiveData values sets a bit and
 * requests a rebind. executeBindings later reads and clears those bits under the lock, re-reads
 * only the view-model members whose bits are set, and pushes them into the views. Bit 0x4 marks a
 * new view model and bit 0x8 forces a full pass, so the first pass after construction fills every
 * view.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;

public class ActivityPaySucessBindingImpl extends ActivityPaySucessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4–7 of the bindings array so mapBindings also collects views that
        // carry no expressions; slots 0–3 hold the views with bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_top_word, 6);
        sViewsWithIds.put(R.id.tv_word1, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityPaySucessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array: slots 0–7, matching the indexes the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPaySucessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is how many observable slots this binding may register, the local field ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this bound view, so no binding marker
        // stays on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvWord2.setTag(null);
        this.tvWord3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs every branch, even when no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing; 0x8 is contained in every mask executeBindings
                // tests (0xf, 0xd, 0xe, 0xc), so all views are refreshed.
                mDirtyFlags = 0x8L;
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
        // 72 is the id of the view-model variable; any other id returns false so the caller learns
        // this layout has no such variable.
        if (72 == variableId) {
            setMPaySucessViewModel((com.garlenia.chncpa.ui.mine.viewmodel.PaySucessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPaySucessViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.PaySucessViewModel MPaySucessViewModel) {
        this.mMPaySucessViewModel = MPaySucessViewModel;
        synchronized(this) {
            // Since 0xd, 0xe and 0xc all contain 0x4, a new view model makes the next pass re-read
            // every member and re-register both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true asks for a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMPaySucessViewModelIsReSendBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMPaySucessViewModelWordTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMPaySucessViewModelIsReSendBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MPaySucessViewModelIsReSendBtn, int fieldId) {
        // Only fieldId 0, the whole LiveData value, counts as a change; other ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMPaySucessViewModelWordTime(androidx.lifecycle.MutableLiveData<java.lang.String> MPaySucessViewModelWordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mPaySucessViewModelIsReSendBtn = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mPaySucessViewModelFinishClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mPaySucessViewModelWordTime = null;
        java.lang.String mPaySucessViewModelWordTimeGetValue = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mPaySucessViewModelRetrySend = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMPaySucessViewModelIsReSendBtnGetValue = false;
        com.garlenia.chncpa.ui.mine.viewmodel.PaySucessViewModel mPaySucessViewModel = mMPaySucessViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isReSendBtn (0x1), the view model (0x4) and the full-pass bit (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (mPaySucessViewModel != null) {
                        // read mPaySucessViewModel.isReSendBtn
                        mPaySucessViewModelIsReSendBtn = mPaySucessViewModel.isReSendBtn();
                    }
                    // Runs even when the LiveData is null, replacing the slot-0 observer so the
                    // LiveData of a former view model is no longer watched.
                    updateLiveDataRegistration(0, mPaySucessViewModelIsReSendBtn);


                    // safeUnbox turns a null Boolean into false, so an unset value or missing view
                    // model passes false to isVisible below.
                    if (mPaySucessViewModelIsReSendBtn != null) {
                        // read mPaySucessViewModel.isReSendBtn.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxMPaySucessViewModelIsReSendBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mPaySucessViewModelIsReSendBtn.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (mPaySucessViewModel != null) {
                        // read mPaySucessViewModel.wordTime
                        mPaySucessViewModelWordTime = mPaySucessViewModel.getWordTime();
                    }
                    updateLiveDataRegistration(1, mPaySucessViewModelWordTime);


                    if (mPaySucessViewModelWordTime != null) {
                        // read mPaySucessViewModel.wordTime.getValue()
                        mPaySucessViewModelWordTimeGetValue = mPaySucessViewModelWordTime.getValue();
                    }
            }
        }
        // Click commands are not observed, so they are re-read only when the view model is
        // replaced (0x4) or on a full pass (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (mPaySucessViewModel != null) {
                    // read mPaySucessViewModel.finishClick
                    mPaySucessViewModelFinishClick = mPaySucessViewModel.getFinishClick();
                    // read mPaySucessViewModel.retrySend
                    mPaySucessViewModelRetrySend = mPaySucessViewModel.getRetrySend();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mPaySucessViewModelFinishClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.tvWord3, mPaySucessViewModelRetrySend, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWord2, mPaySucessViewModelWordTimeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: when only isReSendBtn changes, dirtyFlags is 0x1; 0x1 & 0xd is non-zero
            // while 0x1 & 0xe and 0x1 & 0xc are zero, so only this visibility call runs.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvWord3, androidxDatabindingViewDataBindingSafeUnboxMPaySucessViewModelIsReSendBtnGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPaySucessViewModel.isReSendBtn
        flag 1 (0x2L): mPaySucessViewModel.wordTime
        flag 2 (0x4L): mPaySucessViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
