/*
 * Binds one big-picture list item's views to a TemplateItemChildChildViewModel: a clickable
 * container, an image loaded from the content bean's img1, an optional corner label, and a title
 * whose size, padding, margin and weight follow the view model's isRight flag. Setting the view
 * model or a change in its skin LiveData marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and reapplies only the view groups whose bits
 * are set. The skin LiveData is watched in slot 0, so its changes come back through onFieldChange.
 * The first pass, marked by invalidateAll, also applies fixed settings such as the hidden ivMaohao
 * and the background skin.
 */
package com.garlenia.chncpa.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.chncpa.R;

public class ItemTemplateOnebigtwopictureListBindingImpl extends ItemTemplateOnebigtwopictureListBinding {

    /**
     * Both tables are null, so mapBindings gets no included-layout or id table and finds every
     * view only by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no field in the base class and are kept here so executeBindings can reach
     * them: index 1 takes the click command, 2 the image, and 3 the corner label.
     */
    private final android.widget.LinearLayout mboundView1;
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    private final android.widget.TextView mboundView3;

    public ItemTemplateOnebigtwopictureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is how many tagged views mapBindings collects, at array indices 0 to 5; indices 5
        // and 4 go to the base-class ivMaohao and tvTitle fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateOnebigtwopictureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot in the base binding, the slot 0 that
        // executeBindings uses for the skin LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view,
        // which leaves the tag free once construction is done.
        this.ivMaohao.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // The field initializer has already run by this point, so invalidateAll replaces its
        // all-ones value with 0x4 before the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, yet 0x4 overlaps both the 0x6 and 0x7 masks in
                // executeBindings, so one pass refreshes every view and also runs the fixed
                // first-pass settings.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before the next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit that a skin change sets from
            // onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 86 leaves the binding untouched and returns false, which tells the
        // caller this layout does not declare that variable.
        if (86 == variableId) {
            setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMTemplateItemChildChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
        this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every view-model property and register the new
            // model's skin LiveData; a null model binds null text and false flags throughout.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs outside observers of this binding that variable 86
        // changed, and the rebind request then schedules the view refresh.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot this binding registers, so any other local field id
                // returns false and causes no rebind.
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
        // On a match the true return makes the base class request a rebind; that pass sees only
        // bit 0x1, skips the 0x6 work and reapplies just the title's skin state.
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
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // updating sets fresh bits and starts another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or its bean is null: false
        // flags, zero sizes and null strings.
        boolean androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin = false;
        float tvTitlePaddingRightRightNormalDimenDimen0dpDimenDimen15dp = 0f;
        float tvTitleTextSize = 0f;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr = null;
        boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mMTemplateItemChildChildViewModelSkin = null;
        java.lang.Boolean mMTemplateItemChildChildViewModelSkinGetValue = null;
        boolean mMTemplateItemChildChildViewModelRight = false;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMTemplateItemChildChildViewModelItemClick = null;
        boolean androidxDatabindingExpressionsValueSafeUnboxMMTemplateItemChildChildViewModelRight = false;
        int tvTitlePaddingRightInt0RightInt15RightNormalDimenDimen0dpDimenDimen15dp = 0;
        java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground = null;
        com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;
        android.content.res.Resources tvTitleResources = null;

        // Example: a skin-only change (0x1) enters this block but skips the inner 0x6 part, so
        // only the skin LiveData is read again; a model change (0x2) or the first pass (0x4) reads
        // everything.
        if ((dirtyFlags & 0x7L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // With a null view model the click command and bean stay null and isRight stays
                // false, so the item still binds, with no click handler and empty text.
                if (mMTemplateItemChildChildViewModel != null) {
                    // read mMTemplateItemChildChildViewModel.getItemClick()
                    mMTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                    // read mMTemplateItemChildChildViewModel.isRight()
                    mMTemplateItemChildChildViewModelRight = mMTemplateItemChildChildViewModel.isRight();
                    // read mMTemplateItemChildChildViewModel.templateContentBean
                    mMTemplateItemChildChildViewModelTemplateContentBean = mMTemplateItemChildChildViewModel.getTemplateContentBean();
                }
                // The isRight flag picks four title settings below: true gives right padding
                // dimen_15dp, text size bigtext, top margin dimen_15dp and bold text; false gives
                // padding dimen_0dp, normaltext, top margin dimen_10dp and normal weight.
                if(mMTemplateItemChildChildViewModelRight) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelRight)
                androidxDatabindingExpressionsValueSafeUnboxMMTemplateItemChildChildViewModelRight = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelRight);
                // read tvTitle.getResources()
                tvTitleResources = tvTitle.getResources();
                // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelRight) ? @dimen/dimen_15dp : @dimen/dimen_0dp
                tvTitlePaddingRightRightNormalDimenDimen0dpDimenDimen15dp = ((androidxDatabindingExpressionsValueSafeUnboxMMTemplateItemChildChildViewModelRight) ? (tvTitleResources.getDimension(R.dimen.dimen_15dp)) : (tvTitleResources.getDimension(R.dimen.dimen_0dp)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelRight) ? @dimen/bigtext : @dimen/normaltext
                tvTitleTextSize = ((androidxDatabindingExpressionsValueSafeUnboxMMTemplateItemChildChildViewModelRight) ? (tvTitle.getResources().getDimension(R.dimen.bigtext)) : (tvTitle.getResources().getDimension(R.dimen.normaltext)));
                // read (int) androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelRight) ? @dimen/dimen_15dp : @dimen/dimen_10dp
                tvTitlePaddingRightInt0RightInt15RightNormalDimenDimen0dpDimenDimen15dp = (int)(((androidxDatabindingExpressionsValueSafeUnboxMMTemplateItemChildChildViewModelRight) ? (tvTitle.getResources().getDimension(R.dimen.dimen_15dp)) : (tvTitle.getResources().getDimension(R.dimen.dimen_10dp))));
                // With a null bean every string stays null, so the corner label counts as empty
                // and is hidden, and the image loader receives null for img1.
                if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mMTemplateItemChildChildViewModel.templateContentBean.cornerColour
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerColour();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.cornerStr
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerStr();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.title
                    mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                    mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.cornerBackground
                    mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground = mMTemplateItemChildChildViewModelTemplateContentBean.getCornerBackground();
                }

                // read TextUtils.isEmpty(mMTemplateItemChildChildViewModel.templateContentBean.cornerStr)
                boolean mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty = TextUtils.isEmpty(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr);
                // Example: a cornerStr of null or "" makes isEmpty true and the label's visibility
                // false; "Hot" makes it visible with that text.
                if(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // This is simply the negation of isEmpty and is used below as the corner label's
                // visibility.
                mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrNotEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrIsEmpty ? false : true);
            }

            // The skin LiveData is read whenever any of the three bits is set, because a new view
            // model may bring a different LiveData instance.
            if (mMTemplateItemChildChildViewModel != null) {
                // read mMTemplateItemChildChildViewModel.skin
                mMTemplateItemChildChildViewModelSkin = mMTemplateItemChildChildViewModel.getSkin();
            }
            // Registering slot 0 again moves the observer to the current LiveData, and a null
            // argument drops the old registration, so a replaced model's skin no longer triggers
            // rebinds here.
            updateLiveDataRegistration(0, mMTemplateItemChildChildViewModelSkin);
            // A missing LiveData or a null value ends up as false through safeUnbox.
            if (mMTemplateItemChildChildViewModelSkin != null) {
                // read mMTemplateItemChildChildViewModel.skin.getValue()
                mMTemplateItemChildChildViewModelSkinGetValue = mMTemplateItemChildChildViewModelSkin.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModel.skin.getValue())
            androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin = androidx.databinding.ViewDataBinding.safeUnbox(mMTemplateItemChildChildViewModelSkinGetValue);
        }
        // These calls depend on no variable, so they run only on the first pass: ivMaohao is
        // hidden, the root gets the SkinUiUtils background value, and the image gets skin code 7.
        if ((dirtyFlags & 0x4L) != 0) {
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.ivMaohao, androidx.databinding.ViewDataBinding.safeUnbox(false));
            com.garlenia.chncpa.vmAdapter.ViewAdapter.layoutModeCode(this.mboundView0, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.getALLBG());
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(mboundView2, 7, null, null, null);
        }
        // This group runs only after a model change or on the first pass, never for a skin-only
        // change, so the click command, image, label and title content are not redone when the
        // skin flips.
        if ((dirtyFlags & 0x6L) != 0) {
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView1, mMTemplateItemChildChildViewModelItemClick, false);
            // img1 goes in the third argument, and ic_defult_img169 fills both resource slots; the
            // remaining literals are passed as they stand.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView2, null, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 0f, false, false, 0, 0, false, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStr);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMTemplateItemChildChildViewModelTemplateContentBeanCornerStrNotEmpty);
            // The label's skin takes the bean's cornerBackground and cornerColour strings, which
            // are null when the bean is null.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(mboundView3, 23, null, mMTemplateItemChildChildViewModelTemplateContentBeanCornerBackground, mMTemplateItemChildChildViewModelTemplateContentBeanCornerColour);
            // The margin is cast to int, which truncates a fractional pixel size such as 37.5 to
            // 37; the right padding is passed as a float and the adapter converts it.
            com.garlenia.chncpa.widget.MyViewAdapter.setTopMargin(this.tvTitle, (int)tvTitlePaddingRightInt0RightInt15RightNormalDimenDimen0dpDimenDimen15dp);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(tvTitle, tvTitlePaddingRightRightNormalDimenDimen0dpDimenDimen15dp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
            // TextViewBindingAdapter.setTextSize applies this value in pixels, because
            // getDimension has already converted it from its resource unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(tvTitle, tvTitleTextSize);
            com.garlenia.chncpa.widget.MyViewAdapter.setTextViewBold(this.tvTitle, mMTemplateItemChildChildViewModelRight);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The title's skin state is reapplied on every pass that has any bit set, skin-only
            // changes included, using the unboxed skin value, which is false when the value is
            // absent.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(tvTitle, androidxDatabindingExpressionsValueSafeUnboxMBoxMTemplateItemChildChildViewModelSkin, 3, null);
        }
    }
    // dirty flag bits: 0x1 skin, 0x2 view model, 0x4 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
