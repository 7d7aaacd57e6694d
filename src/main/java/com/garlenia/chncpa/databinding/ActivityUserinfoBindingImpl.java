/*
 * Binds a user-info screen's views to a view model: the nickname text, the head image URL and
 * three click commands. Changes are tracked as bits in mDirtyFlags: replacing the view model, a
 * LiveData change or invalidateAll sets a bit and requests a rebind. executeBindings later reads
 * and clears those bits under the lock and touches only the views whose inputs changed. The two
 * LiveData fields are observed through local field slots 0 and 1, which onFieldChange maps back to
 * their dirty bits.
 */
package com.garlenia.chncpa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.BR;
import com.garlenia.chncpa.R;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are located by ID and placed at these slots of the bindings
     * array: the header at 6 and the title at 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_header, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvNickname;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array: slots 0–5 come
        // from tagged views and slots 6–7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one for nickname and one for headurl.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The tags were only used by mapBindings to locate these views, so they are cleared once
        // each view is held in a field.
        this.ivHeadImg.setTag(null);
        this.lyHead.setTag(null);
        this.lyNickname.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[5];
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable ID is accepted. Any other ID returns false so the caller
        // knows the variable does not belong to this layout.
        if (92 == variableId) {
            setMUserinfoViewModel((com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMUserinfoViewModel(@Nullable com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel MUserinfoViewModel) {
        this.mMUserinfoViewModel = MUserinfoViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new or null view model refreshes the text, the
            // image and the click handlers, and moves the LiveData observers to the new instance.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is nickname and slot 1 is headurl, matching the indices passed to
        // updateLiveDataRegistration. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMUserinfoViewModelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMUserinfoViewModelHeadurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMUserinfoViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> MUserinfoViewModelNickname, int fieldId) {
        // Only a whole-object change marks the field dirty; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMUserinfoViewModelHeadurl(androidx.lifecycle.MutableLiveData<java.lang.String> MUserinfoViewModelHeadurl, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are read and reset in one locked step, so a change that arrives while
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String muserinfoViewModelHeadurlGetValue = null;
        java.lang.String muserinfoViewModelNicknameGetValue = null;
        com.garlenia.chncpa.ui.mine.viewmodel.UserinfoViewModel muserinfoViewModel = mMUserinfoViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> muserinfoViewModelAlterNickNameClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> muserinfoViewModelNickname = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> muserinfoViewModelHeadurl = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> muserinfoViewModelHeadImgClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> muserinfoViewModelFinishClick = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is nickname (0x1), view model (0x4) and full invalidation (0x8). For
            // example, a nickname emission sets only 0x1, so this block and the text update run
            // but the image and click blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.nickname
                    muserinfoViewModelNickname = muserinfoViewModel.getNickname();
                }
                // Moves the slot-0 observer to the current nickname LiveData. A null view model
                // leaves this null, which drops the earlier observation.
                updateLiveDataRegistration(0, muserinfoViewModelNickname);


                // A null LiveData or null value leaves the text null.
                if (muserinfoViewModelNickname != null) {
                    // read muserinfoViewModel.nickname.getValue()
                    muserinfoViewModelNicknameGetValue = muserinfoViewModelNickname.getValue();
                }
            }
            // Mask 0xc lacks both LiveData bits, so the commands are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {


                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.headImgClick
                    muserinfoViewModelHeadImgClick = muserinfoViewModel.getHeadImgClick();
                    // read muserinfoViewModel.finishClick
                    muserinfoViewModelFinishClick = muserinfoViewModel.getFinishClick();
                    // read muserinfoViewModel.alterNickNameClick
                    muserinfoViewModelAlterNickNameClick = muserinfoViewModel.getAlterNickNameClick();
                }
            }
            // Mask 0xe is headurl (0x2) plus the view-model and invalidation bits.
            if ((dirtyFlags & 0xeL) != 0) {

                if (muserinfoViewModel != null) {
                    // read muserinfoViewModel.headurl
                    muserinfoViewModelHeadurl = muserinfoViewModel.getHeadurl();
                }
                updateLiveDataRegistration(1, muserinfoViewModelHeadurl);


                if (muserinfoViewModelHeadurl != null) {
                    // read muserinfoViewModel.headurl.getValue()
                    muserinfoViewModelHeadurlGetValue = muserinfoViewModelHeadurl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The URL may be null here; the same default head-image drawable is passed for both
            // drawable arguments.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.ivHeadImg, muserinfoViewModelHeadurlGetValue, (java.lang.String) null, R.drawable.ic_mine_defult_headimg, R.drawable.ic_mine_defult_headimg, 0, false, true, 15.0F, false, false, 0, 0, false, false, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The back button shares the same click adapter as the two rows.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.lyHead, muserinfoViewModelHeadImgClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.lyNickname, muserinfoViewModelAlterNickNameClick, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.ivBack, muserinfoViewModelFinishClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same mask as the nickname read, so the text is only set when that
            // value could have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, muserinfoViewModelNicknameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): muserinfoViewModel.nickname
        flag 1 (0x2L): muserinfoViewModel.headurl
        flag 2 (0x4L): muserinfoViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
