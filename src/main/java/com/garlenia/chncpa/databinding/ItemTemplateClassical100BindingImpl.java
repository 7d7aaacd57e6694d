/*
 * Keeps the views of one classical-template item in step with a TemplateItemChildViewModel. Three
 * events each set a bit in mDirtyFlags and request a rebind: setting the view model, an edit to
 * its observable list, or invalidateAll. executeBindings later takes and clears those bits in one
 * step. It then reads only the view-model values that the set bits call for and pushes them into
 * the views. Observable slot 0 holds a listener on the view model's list, so a list edit alone
 * re-runs the RecyclerView adapter step without touching the other views.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTemplateClassical100BindingImpl extends ItemTemplateClassical100Binding {

    /**
     * Both stay null: the layout includes no other layouts and no view has to be found by id
     * alone, so mapBindings locates all eight views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each mboundViewN holds slot N of the array returned by mapBindings; executeBindings is the
     * only method that writes to these views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public ItemTemplateClassical100BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 views indexed by binding
        // tag; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTemplateClassical100BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange uses for the view model's list;
        // slot 2 of the array is the title TextView handed to the base class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.imageview.ShapeableImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value with 0x4. The first pass then runs every block, including the one-time setup block
        // guarded by 0x4.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them, so pending 0x1 or 0x2 bits are dropped. Nothing
     * is lost, because 0x4 alone passes every mask in executeBindings (0x7, 0x6 and 0x4).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit marks a change not yet applied; executeBindings resets the field to 0,
        // after which this returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 88 is accepted, and the setter reports the same id through notifyPropertyChanged.
     * For any other id nothing is stored, and the false return tells the caller the variable does
     * not belong to this layout. An object of the wrong type for id 88 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setMTemplateItemChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null argument is allowed; executeBindings then leaves every value at its default (null,
     * false or 0) and passes those to the views. The 0x2 bit makes the next pass run the 0x7 block
     * and both 0x6 blocks, but not the 0x4 setup block.
     */
    public void setMTemplateItemChildViewModel(@Nullable com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel MTemplateItemChildViewModel) {
        this.mMTemplateItemChildViewModel = MTemplateItemChildViewModel;
        synchronized(this) {
            // Flags change under the same lock executeBindings uses to take them, so a bit set
            // while a pass is running is kept for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in a slot reports a change. Slot 0 is the only slot and
     * holds the view model's list; a true return makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildViewModelObservableList((androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildViewModelObservableList(androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> MTemplateItemChildViewModelObservableList, int fieldId) {
        // Only a fieldId of 0 sets the 0x1 bit; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, then runs blocks chosen by mask. 0x7 (any
     * bit) rereads the list and item binding and resets the adapter. 0x6 (new model or full
     * invalidate) rereads the scalar values and updates the other views. 0x4 applies the fixed
     * setup. Example: after only a list edit the flags are 0x1, so only the list registration and
     * setAdapter run. After a new view model they are 0x2, so everything except the 0x4 block
     * runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int tagTextColor = 0;
        com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel mTemplateItemChildViewModel = mMTemplateItemChildViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelItemBindingClassical = null;
        java.lang.String mTemplateItemChildViewModelTagText = null;
        boolean mTemplateItemChildViewModelHaveLookMore = false;
        java.lang.String mTemplateItemChildViewModelTitle = null;
        int mTemplateItemChildViewModelTagTextBgColor = 0;
        androidx.databinding.ObservableArrayList<com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel> mTemplateItemChildViewModelObservableList = null;
        com.km.kmbaselib.business.bean.TemplateBean mTemplateItemChildViewModelTemplateBean = null;
        boolean mTemplateItemChildViewModelHaveTitle = false;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelClassicImageClick = null;
        com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mTemplateItemChildViewModelMoreClick = null;
        boolean tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength0 = false;
        boolean mTemplateItemChildViewModelTitleVisable = false;
        java.lang.String mTemplateItemChildViewModelTemplateBeanTitleBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Reads the list so updateRegistration can move the slot-0 listener onto it. With
                // a null model the list stays null and the registration is dropped, so edits to an
                // earlier model's list stop causing rebinds.
                if (mTemplateItemChildViewModel != null) {
                    // read mTemplateItemChildViewModel.itemBindingClassical
                    mTemplateItemChildViewModelItemBindingClassical = mTemplateItemChildViewModel.getItemBindingClassical();
                    // read mTemplateItemChildViewModel.observableList
                    mTemplateItemChildViewModelObservableList = mTemplateItemChildViewModel.getObservableList();
                }


                // read mTemplateItemChildViewModel.observableList
                updateRegistration(0, mTemplateItemChildViewModelObservableList);
        }
        // The remaining values are read only when the model itself changed or everything was
        // invalidated; a list edit alone leaves these views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                if (mTemplateItemChildViewModel != null) {
                    // read mTemplateItemChildViewModel.tagText
                    mTemplateItemChildViewModelTagText = mTemplateItemChildViewModel.getTagText();
                    // read mTemplateItemChildViewModel.tagTextColor
                    tagTextColor = mTemplateItemChildViewModel.getTagTextColor();
                    // read mTemplateItemChildViewModel.tagTextBgColor
                    mTemplateItemChildViewModelTagTextBgColor = mTemplateItemChildViewModel.getTagTextBgColor();
                    // read mTemplateItemChildViewModel.title
                    mTemplateItemChildViewModelTitle = mTemplateItemChildViewModel.getTitle();
                    // read mTemplateItemChildViewModel.titleVisable
                    mTemplateItemChildViewModelTitleVisable = mTemplateItemChildViewModel.getTitleVisable();
                    // read mTemplateItemChildViewModel.templateBean
                    mTemplateItemChildViewModelTemplateBean = mTemplateItemChildViewModel.getTemplateBean();
                    // read mTemplateItemChildViewModel.haveTitle
                    mTemplateItemChildViewModelHaveTitle = mTemplateItemChildViewModel.isHaveTitle();
                    // read mTemplateItemChildViewModel.haveLookMore
                    mTemplateItemChildViewModelHaveLookMore = mTemplateItemChildViewModel.isHaveLookMore();
                    // read mTemplateItemChildViewModel.moreClick
                    mTemplateItemChildViewModelMoreClick = mTemplateItemChildViewModel.getMoreClick();
                    // read mTemplateItemChildViewModel.classicImageClick
                    mTemplateItemChildViewModelClassicImageClick = mTemplateItemChildViewModel.getClassicImageClick();
                }


                // read (mTemplateItemChildViewModelTagText) != null
                tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength0 = (mTemplateItemChildViewModelTagText) != null;
                // read mTemplateItemChildViewModelTagText.length()
                int tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength = 0;
                // The flag ends true only for non-empty tag text, and it drives the tag card's
                // visibility. null gives false, "" has length 0 and gives false, and "New" has
                // length 3 and gives true. length() is called only after the null check.
                if (tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength0) {
                    tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength = mTemplateItemChildViewModelTagText.length();
                }
                // read mTemplateItemChildViewModel.templateBean.titleBackground
                if (mTemplateItemChildViewModelTemplateBean != null)
                {
                    // A null templateBean leaves the background URI null, and setImageUri receives
                    // it as null.
                    mTemplateItemChildViewModelTemplateBeanTitleBackground = mTemplateItemChildViewModelTemplateBean.getTitleBackground();
                }
                // read ((mTemplateItemChildViewModelTagText) != null) ? ((mTemplateItemChildViewModelTagText.length()) > (0)) : (false)
                tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength0 = ((mTemplateItemChildViewModelTagText) != null) ? ((tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength) > (0)) : (false);
        }
        // Uses the same mask as the read block above, so every value applied here was read in this
        // same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The title row mboundView1 follows haveTitle, while tvTitle follows titleVisable
            // through a different adapter, so the row and the text are controlled separately.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView1, mTemplateItemChildViewModelHaveTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, tvTitleStringLengthMTemplateItemChildViewModelTagTextJavaLangStringLength0);
            this.mboundView3.setCardBackgroundColor(mTemplateItemChildViewModelTagTextBgColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mTemplateItemChildViewModelTagText);
            this.mboundView4.setTextColor(tagTextColor);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView5, mTemplateItemChildViewModelHaveLookMore);
            // Each model change passes that model's commands to the more icon and the image; with
            // a null model both commands passed are null.
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView5, mTemplateItemChildViewModelMoreClick, false);
            // Only the URI comes from the model; all other setImageUri arguments are fixed values.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView6, mTemplateItemChildViewModelTemplateBeanTitleBackground, (java.lang.String) null, 0, 0, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter.onClickCommand(this.mboundView6, mTemplateItemChildViewModelClassicImageClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mTemplateItemChildViewModelTitle);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisibleOrInVisible(this.tvTitle, mTemplateItemChildViewModelTitleVisable);
        }
        // Runs only when 0x4 is set, that is on construction and after invalidateAll. Setting a
        // new view model does not reapply the line manager or the title colour.
        if ((dirtyFlags & 0x4L) != 0) {

            com.km.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView7, com.km.kmbaselib.vmadapter.recyclerview.LineManagers.horizontalmagin0());
            // The title colour is looked up through SkinUiUtils with the fixed argument 3 each
            // time this block runs.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setTxtColor(this.tvTitle, com.garlenia.chncpa.utils.SkinUiUtils.INSTANCE.setTxtColorResId(3));
        }
        // Uses the same 0x7 mask as the list read, so the adapter is reset after a list edit, a
        // new model or a full invalidate. With a null model, both the item binding and the list
        // passed are null.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, mTemplateItemChildViewModelItemBindingClassical, mTemplateItemChildViewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mTemplateItemChildViewModel.observableList
        flag 1 (0x2L): mTemplateItemChildViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
