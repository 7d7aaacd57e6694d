/*
 * Pushes the values of a TemplateItemChildChildViewModel into the views of a video item layout. A
 * new model arrives through setMTemplateItemChildChildViewModel or setVariable, and changes to its
 * isPlay and skin LiveData arrive through onFieldChange. Each of these entry points records its
 * cause as a bit in mDirtyFlags under the object's lock. executeBindings takes and clears those
 * bits in one step, then rewrites only the groups of views whose mask matches. A flip of isPlay
 * therefore touches just two visibilities, while a new model rewrites every view that depends on
 * the model's content.
 */
package com.garlenia.chncpa.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;
import com.garlenia.chncpa.utils.TimeUtils;
import com.garlenia.chncpa.widget.MyViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.business.bean.TemplateBean;
import com.km.kmbaselib.business.bean.TemplateContentBean;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

import java.util.ArrayList;

public class ItemTemplateVideo01BindingImpl extends ItemTemplateVideo01Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings finds the views at indices 13, 14 and 15 by resource id: slot 13 gets ll_bf,
        // 14 gets cbox_video_view and 15 gets iv_maohao. The constructor passes these slots up to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bf, 13);
        sViewsWithIds.put(R.id.cbox_video_view, 14);
        sViewsWithIds.put(R.id.iv_maohao, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView4;
    @NonNull
    private final com.km.kmbaselib.widget.ScaleLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The dirty bits are: 0x1 when the isPlay value changed, 0x2 when the skin value changed, 0x4
     * when a new view model was set and 0x8 for a full invalidation. The starting value of -1 has
     * every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateVideo01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the slot array that mapBindings fills, one slot for each view index
        // from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemTemplateVideo01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can watch. It matches local field ids
        // 0 (isPlay) and 1 (skin), which onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[3]
            , (cntv.sdk.player.CNVideoView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.km.kmbaselib.widget.ScaleLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.km.kmbaselib.widget.ScaleLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.km.kmbaselib.widget.ScaleLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass is requested here, so the first executeBindings writes every view even if
        // no view model has been set yet. With no model, the content values stay null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. 0x8 lies inside every mask that executeBindings
                // tests (0xc, 0xd, 0xe and 0xf), so it covers any pending bits it overwrites.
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
        // Only variable id 86 is accepted, and any other id returns false with nothing changed.
        // The cast throws if a value of another type is passed for 86.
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
            // Bit 0x4 falls inside the content mask, the isPlay mask and the skin mask. A new
            // model may carry different LiveData instances, so all three groups must be reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration: slot 0 holds
        // isPlay and slot 1 holds skin. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMTemplateItemChildChildViewModelIsPlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMTemplateItemChildChildViewModelSkin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelIsPlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelIsPlay, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value. The bit is only merged in, so
        // several changes before the next pass still produce a single rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTemplateItemChildChildViewModelSkin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MTemplateItemChildChildViewModelSkin, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateItemChildChildViewModel viewModel = mMTemplateItemChildChildViewModel;
        ArrayList<TemplateContentBean> dataItems = null;
        BindingCommand<Boolean> itemClick = null;
        BindingCommand<Boolean> itemClickPlay = null;
        boolean isVideo = false;
        boolean notVideo = false;
        String cornerStr = null;
        String cornerColour = null;
        String cornerBackground = null;
        String title = null;
        String img1 = null;
        String videoLengthShow = null;
        float bannerScale = 0f;
        boolean cornerStrVisible = false;
        boolean videoLengthVisible = false;
        boolean noDataItems = false;
        boolean isPlay = false;
        boolean notPlay = false;
        boolean skin = false;

        // Worked case: only isPlay changed, so dirtyFlags is 0x1. 0x1 & 0xc is 0, so the model
        // content is not reread. 0x1 & 0xd is nonzero, so isPlay is read and only the mboundView10
        // and mboundView5 visibilities are rewritten.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                TemplateBean templateBean = null;
                TemplateContentBean templateContentBean = null;
                String videoLength = null;
                int dataItemsSize = 0;

                // With a null model every read is skipped, leaving nulls and false. A false
                // isVideo then makes notVideo true.
                if (viewModel != null) {
                    // read mTemplateItemChildChildViewModel.itemClick
                    itemClick = viewModel.getItemClick();
                    // read mTemplateItemChildChildViewModel.isVideo
                    isVideo = viewModel.isVideo();
                    // read mTemplateItemChildChildViewModel.itemClickPlay
                    itemClickPlay = viewModel.getItemClickPlay();
                    // read mTemplateItemChildChildViewModel.templateBean
                    templateBean = viewModel.getTemplateBean();
                    // read mTemplateItemChildChildViewModel.templateContentBean
                    templateContentBean = viewModel.getTemplateContentBean();
                }

                // read !mTemplateItemChildChildViewModel.isVideo
                notVideo = !isVideo;
                if (templateBean != null) {
                    // read mTemplateItemChildChildViewModel.templateBean.getDataItems
                    dataItems = templateBean.getGetDataItems();
                }
                if (templateContentBean != null) {
                    cornerColour = templateContentBean.getCornerColour();
                    cornerStr = templateContentBean.getCornerStr();
                    videoLength = templateContentBean.getVideoLength();
                    title = templateContentBean.getTitle();
                    img1 = templateContentBean.getImg1();
                    cornerBackground = templateContentBean.getCornerBackground();
                }
                // A null list counts as size 0, so noDataItems becomes true and mboundView2 is
                // passed true in isVisible.
                if (dataItems != null) {
                    dataItemsSize = dataItems.size();
                }

                boolean cornerStrIsEmpty = TextUtils.isEmpty(cornerStr);
                videoLengthShow = TimeUtils.handleTimeShow(videoLength);
                boolean videoLengthIsEmpty = TextUtils.isEmpty(videoLength);
            if((dirtyFlags & 0xcL) != 0) {
                // These bits only mark, in the local copy, which side of each test held. They lie
                // outside the masks tested further down.
                if(cornerStrIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(videoLengthIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Example: 3 data items make moreThanOneItem and hasItems true, giving scale 0.42
                // and noDataItems false. 1 item gives scale 0.38 with items present. 0 items gives
                // scale 0.38 with noDataItems true.
                boolean moreThanOneItem = dataItemsSize > 1;
                boolean hasItems = dataItemsSize > 0;
            if((dirtyFlags & 0xcL) != 0) {
                if(moreThanOneItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // a banner with several items is shown a little taller
                bannerScale = moreThanOneItem ? 0.42f : 0.38f;
                cornerStrVisible = !cornerStrIsEmpty;
                videoLengthVisible = !videoLengthIsEmpty;
                noDataItems = !hasItems;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                MutableLiveData<Boolean> isPlayLiveData = null;
                if (viewModel != null) {
                    // read mTemplateItemChildChildViewModel.isPlay
                    isPlayLiveData = viewModel.isPlay();
                }
                // This points slot 0 at this model's isPlay LiveData, replacing any earlier one.
                // Changes on the new LiveData then reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, isPlayLiveData);
                // safeUnbox turns a null LiveData or a null value into false, which makes notPlay
                // true.
                isPlay = ViewDataBinding.safeUnbox(isPlayLiveData != null ? isPlayLiveData.getValue() : null);
                notPlay = !isPlay;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                MutableLiveData<Boolean> skinLiveData = null;
                if (viewModel != null) {
                    // read mTemplateItemChildChildViewModel.skin
                    skinLiveData = viewModel.getSkin();
                }
                // This points slot 1 at the current model's skin LiveData, so a model swap stops
                // updates from the old one from setting bit 0x2.
                updateLiveDataRegistration(1, skinLiveData);
                skin = ViewDataBinding.safeUnbox(skinLiveData != null ? skinLiveData.getValue() : null);
            }
        }
        // Views driven by the model's own properties are rewritten only when the model changed or
        // a full pass runs. Both the banner data and the scale come from the same dataItems count.
        if ((dirtyFlags & 0xcL) != 0) {
            MyViewAdapter.setBannerData(this.banner, dataItems, 2);
            LinearLayoutAdapter.onClickCommand(this.mboundView0, itemClick, false);
            ViewAdapter.isVisible(this.mboundView1, notVideo);
            this.mboundView1.setScale(bannerScale);
            // The whole view model is passed here rather than one of its properties.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.isVideoView(this.mboundView10, viewModel);
            ViewAdapter.isVisible(this.mboundView11, isVideo);
            ViewAdapter.isVisible(this.mboundView2, noDataItems);
            ViewAdapter.isVisible(this.mboundView4, isVideo);
            ImageViewAdapter.setImageUri(this.mboundView6, img1, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, true, 3.0f, false, false, 0, 0, false, false, false, false);
            ViewAdapter.isVisible(this.mboundView7, cornerStrVisible);
            TextViewBindingAdapter.setText(this.mboundView7, cornerStr);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView7, 23, (String) null, cornerBackground, cornerColour);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, itemClickPlay, false);
            ViewAdapter.isVisible(this.mboundView9, videoLengthVisible);
            TextViewBindingAdapter.setText(this.mboundView9, videoLengthShow);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // isPlay and notPlay are opposites, so exactly one of mboundView10 and mboundView5 is
        // passed true.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewAdapter.isVisible(this.mboundView10, isPlay);
            ViewAdapter.isVisible(this.mboundView5, notPlay);
        }
        // These calls take only constants, so they run only on a full invalidation pass, including
        // the first one.
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewAdapter.setImageUri(this.mboundView2, (String) null, (String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, true, true, 3.0f, false, false, 0, 0, false, false, false, false);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView6, 7, (String) null, (String) null, (String) null);
        }
        // The title's skin state is refreshed when skin changes or when the model is replaced.
        if ((dirtyFlags & 0xeL) != 0) {
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.tvTitle, skin, 3, (Boolean) null);
        }
    }
}
