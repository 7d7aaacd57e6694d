/*
 * Binds a MineViewModel to the views of a screen layout and keeps them current. The constructor
 * looks up 26 views and schedules a first full bind, and setMMineViewModel swaps the model in. Ten
 * LiveData or SingleLiveEvent properties are observed, and each one owns one bit in mDirtyFlags.
 * Bit 0x400 marks a new view model and bit 0x800 marks a full refresh. When a change arrives,
 * onFieldChange sets that property's bit, and the later executeBindings pass re-reads and
 * re-applies only the views whose masks include a set bit. Flag reads and writes are done under a
 * lock on this object.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.chncpa.ui.mine.viewmodel.MineViewModel;
import com.garlenia.chncpa.utils.SkinUiUtils;
import com.garlenia.chncpa.vmAdapter.ViewAdapter;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.rxbus.event.SingleLiveEvent;
import com.km.kmbaselib.vmadapter.image.ImageViewAdapter;
import com.km.kmbaselib.vmadapter.linearlayout.LinearLayoutAdapter;

/**
 * Each dirty bit follows one rule: localFieldId n owns bit 1 << n for n from 0 to 9. A mask such
 * as 0xc04 is that bit combined with 0x400 and 0x800, so a new model or a full refresh re-runs
 * every group.
 */
public class FmMineBindingImpl extends FmMineBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts to expand and no id-only views
     * to add. Only the views in the layout that carry a binding tag end up in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These views are reached only through their index in the bindings array, so they are kept
     * here. The views that have names are inherited from FmMineBinding and are filled in by the
     * super call.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final AppCompatTextView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Collects the 26 tagged views of root into one array, indexed by their tag number, and passes
     * it to the private constructor.
     */
    public FmMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The value 10 passed to super is the number of observable local fields, and it matches the
     * registration slots 0 to 9 used in executeBindings. Each later index must point at a view of
     * the type it is cast to, or the cast throws.
     */
    private FmMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            );
        // Clearing each tag removes the binding marker the layout put there, so the view's tag is
        // left for other code to use.
        this.icHeadbgUpClouds.setTag(null);
        this.ivHeadImg.setTag(null);
        this.ivHeadbgDown.setTag(null);
        this.ivHeadbgUp.setTag(null);
        this.lyMiddleMenu.setTag(null);
        this.tvMessage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBuycar.setTag(null);
        this.tvHelp.setTag(null);
        this.tvMineExchane.setTag(null);
        this.tvMineHistory.setTag(null);
        this.tvMyorder.setTag(null);
        this.tvSetting.setTag(null);
        this.tvTest.setTag(null);
        // setRootTag links root to this binding. invalidateAll then sets 0x800 and requests a
        // rebind, so the first executeBindings applies skin settings even before any view model is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags outright, dropping any pending bits, because 0x800 already falls inside
     * every group mask in executeBindings. The view model bit 0x400 is not set here, but the
     * groups still run on 0x800 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, from a property change, a model change or a refresh, is still
     * waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 49 is accepted, and it is the same id this class raises in
     * notifyPropertyChanged. The cast throws if a non-MineViewModel is passed under 49. Any other
     * id is ignored and returns false, so a caller can tell the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setMMineViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the lock is taken, so the next executeBindings sees the new
     * model. Bit 0x400 makes every group under mask 0xc00 re-read its getters and re-register its
     * observers, but it does not re-run the skin group, which needs 0x800. A null model is
     * allowed, and the views then get nulls, zeros and false.
     */
    @Override
    public void setMMineViewModel(@Nullable MineViewModel MMineViewModel) {
        this.mMMineViewModel = MMineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot number given to updateLiveDataRegistration for that property,
     * so case n must keep matching slot n. For example, slot 2 holds nickname and sets bit 0x4. An
     * unknown id returns false and sets no bit, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMMineViewModelHuiyuanDate((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeMMineViewModelHuiyuanImg((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeMMineViewModelNickname((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeMMineViewModelIsHuiYuan((SingleLiveEvent<Boolean>) object, fieldId);
            case 4 :
                return onChangeMMineViewModelNickNameTishi((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeMMineViewModelHuiyuanTextImg((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeMMineViewModelIsLoginExit((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeMMineViewModelHeadurl((SingleLiveEvent<String>) object, fieldId);
            case 8 :
                return onChangeMMineViewModelColor((SingleLiveEvent<Integer>) object, fieldId);
            case 9 :
                return onChangeMMineViewModelTotalNoPay((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit, which stands for a change of the whole observed value. The
     * method returns true so that a rebind is requested, and false for any other field id, which
     * is ignored.
     */
    private boolean onChangeMMineViewModelHuiyuanDate(MutableLiveData<String> MMineViewModelHuiyuanDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1. Bit 0x2 later re-runs the group with mask 0xc02, which sets the
     * image source on mboundView12.
     */
    private boolean onChangeMMineViewModelHuiyuanImg(MutableLiveData<Integer> MMineViewModelHuiyuanImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelNickname(MutableLiveData<String> MMineViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which under mask 0xc08 only toggles the visibility of mboundView10. Its
     * text is handled by slot 0 under mask 0xc01.
     */
    private boolean onChangeMMineViewModelIsHuiYuan(SingleLiveEvent<Boolean> MMineViewModelIsHuiYuan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelNickNameTishi(MutableLiveData<String> MMineViewModelNickNameTishi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelHuiyuanTextImg(MutableLiveData<Integer> MMineViewModelHuiyuanTextImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40. The group with mask 0xc40 updates three views at once, because they all
     * depend on the same boolean.
     */
    private boolean onChangeMMineViewModelIsLoginExit(MutableLiveData<Boolean> MMineViewModelIsLoginExit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelHeadurl(SingleLiveEvent<String> MMineViewModelHeadurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelColor(SingleLiveEvent<Integer> MMineViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMineViewModelTotalNoPay(MutableLiveData<Integer> MMineViewModelTotalNoPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block first reads values, only for groups whose bits are set, and then applies them to
     * views under the same masks. For example, if only the nickname changed, the flags are 0x4.
     * Then 0x4 & 0xc04 is non-zero, so only nickname is re-read and only mboundView6 gets new
     * text, while every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any value is read. A change that
        // arrives while this pass runs sets a fresh bit and is picked up in the next pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so a setMMineViewModel call during this pass cannot
        // mix two models within one bind.
        MineViewModel mMMineViewModel = this.mMMineViewModel;
        int mMineViewModelHuiyuanImgGetValue = 0;
        String mMineViewModelHuiyuanDateGetValue = null;
        BindingCommand<Boolean> mMMineViewModelCollactionClick = null;
        BindingCommand<Boolean> mMMineViewModelGotoSettingClick = null;
        boolean mMineViewModelIsLoginExitGetValue = false;
        String mMineViewModelNickNameTishiGetValue = null;
        MutableLiveData<String> mMineViewModelNickNameTishi = null;
        BindingCommand<Boolean> mMMineViewModelHeadImgClick = null;
        BindingCommand<Boolean> mMMineViewModelGotoHelpClick = null;
        BindingCommand<Boolean> mMMineViewModelHuiyuanClick = null;
        BindingCommand<Boolean> mMMineViewModelVisithistoryClick = null;
        Integer mMineViewModelTotalNoPayGetValue = null;
        int mMineViewModelColorGetValue = 0;
        boolean mMineViewModelIsLoginExitGetValue1 = false;
        BindingCommand<Boolean> mMMineViewModelMybuyClick = null;
        BindingCommand<Boolean> mMMineViewModelMyorderClick = null;
        BindingCommand<Boolean> mMMineViewModelCallMyExchange = null;
        String mMineViewModelTotalNoPayToString = null;
        MutableLiveData<Integer> mMineViewModelTotalNoPay = null;
        SingleLiveEvent<Integer> mMineViewModelColor = null;
        MutableLiveData<String> mMineViewModelHuiyuanDate = null;
        MutableLiveData<String> mMineViewModelNickname = null;
        BindingCommand<Boolean> mMMineViewModelHuiyuanClick00 = null;
        SingleLiveEvent<Boolean> mMineViewModelIsHuiYuan = null;
        BindingCommand<Boolean> mMMineViewModelCallExchange = null;
        MutableLiveData<Integer> mMineViewModelHuiyuanImg = null;
        BindingCommand<Boolean> mMMineViewModelShopcarClick = null;
        SingleLiveEvent<String> mMineViewModelHeadurl = null;
        BindingCommand<Boolean> mMMineViewModelMydownloadClick = null;
        MutableLiveData<Integer> mMineViewModelHuiyuanTextImg = null;
        boolean mMineViewModelTotalNoPayIsNotZero = false;
        String mMineViewModelNicknameGetValue = null;
        int skinUiUtilsShowGONE = 0;
        int mMineViewModelHuiyuanTextImgGetValue = 0;
        boolean mMineViewModelIsHuiYuanGetValue = false;
        String mMineViewModelHeadurlGetValue = null;
        MutableLiveData<Boolean> mMineViewModelIsLoginExit = null;
        int skinUiUtilsALLBG = 0;

        // 0xfff covers bits 0 to 11, which are the ten properties, the model bit and the refresh
        // bit. The pass therefore skips every model read when none of these bits is set.
        if ((dirtyFlags & 0xfffL) != 0) {

                // The commands are only fetched on a model change or a full refresh. With a null
                // model they all stay null, and the click block below hands null to every
                // clickable view.
                if ((dirtyFlags & 0xc00L) != 0 && mMMineViewModel != null) {
                    // read mMineViewModel.myorderClick
                    mMMineViewModelMyorderClick = mMMineViewModel.getMyorderClick();
                    // read mMineViewModel.callExchange
                    mMMineViewModelCallExchange = mMMineViewModel.getCallExchange();
                    // read mMineViewModel.collactionClick
                    mMMineViewModelCollactionClick = mMMineViewModel.getCollactionClick();
                    // read mMineViewModel.gotoSettingClick
                    mMMineViewModelGotoSettingClick = mMMineViewModel.getGotoSettingClick();
                    // read mMineViewModel.shopcarClick
                    mMMineViewModelShopcarClick = mMMineViewModel.getShopcarClick();
                    // read mMineViewModel.gotoHelpClick
                    mMMineViewModelGotoHelpClick = mMMineViewModel.getGotoHelpClick();
                    // read mMineViewModel.huiyuanClick
                    mMMineViewModelHuiyuanClick = mMMineViewModel.getHuiyuanClick();
                    // read mMineViewModel.visithistoryClick
                    mMMineViewModelVisithistoryClick = mMMineViewModel.getVisithistoryClick();
                    // read mMineViewModel.mybuyClick
                    mMMineViewModelMybuyClick = mMMineViewModel.getMybuyClick();
                    // read mMineViewModel.headImgClick
                    mMMineViewModelHeadImgClick = mMMineViewModel.getHeadImgClick();
                    // read mMineViewModel.mydownloadClick
                    mMMineViewModelMydownloadClick = mMMineViewModel.getMydownloadClick();
                    // read mMineViewModel.callMyExchange
                    mMMineViewModelCallMyExchange = mMMineViewModel.getCallMyExchange();
                    // read mMineViewModel.huiyuanClick00
                    mMMineViewModelHuiyuanClick00 = mMMineViewModel.getHuiyuanClick00();
                }


                // The getter runs only when the model is non-null. The registration runs either
                // way, so with a null model the slot 0 observer is removed and the value stays
                // null.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.huiyuanDate
                            mMineViewModelHuiyuanDate = mMMineViewModel.getHuiyuanDate();
                        }
                        // Registering slot 0 to this LiveData is what later routes its changes to
                        // onFieldChange with localFieldId 0. It also replaces whatever LiveData
                        // the slot watched under a previous model.
                        updateLiveDataRegistration(0, mMineViewModelHuiyuanDate);


                        if (mMineViewModelHuiyuanDate != null) {
                            // read mMineViewModel.huiyuanDate.getValue()
                            mMineViewModelHuiyuanDateGetValue = mMineViewModelHuiyuanDate.getValue();
                        }
                }
                // For Integer properties, safeUnbox turns a missing LiveData or a null value into
                // 0, so the int image setters never get a null.
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.huiyuanImg
                            mMineViewModelHuiyuanImg = mMMineViewModel.getHuiyuanImg();
                        }
                        updateLiveDataRegistration(1, mMineViewModelHuiyuanImg);


                        // read mMineViewModel.huiyuanImg.getValue()
                        mMineViewModelHuiyuanImgGetValue = ViewDataBinding.safeUnbox(mMineViewModelHuiyuanImg != null ? mMineViewModelHuiyuanImg.getValue() : null);
                }
                // A null nickname LiveData or value leaves the local String null, and setText
                // below then receives null.
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.nickname
                            mMineViewModelNickname = mMMineViewModel.getNickname();
                        }
                        updateLiveDataRegistration(2, mMineViewModelNickname);


                        if (mMineViewModelNickname != null) {
                            // read mMineViewModel.nickname.getValue()
                            mMineViewModelNicknameGetValue = mMineViewModelNickname.getValue();
                        }
                }
                // safeUnbox maps a null Boolean to false, so mboundView10 is passed false for
                // visibility until isHuiYuan holds true.
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.isHuiYuan
                            mMineViewModelIsHuiYuan = mMMineViewModel.isHuiYuan();
                        }
                        updateLiveDataRegistration(3, mMineViewModelIsHuiYuan);


                        // read mMineViewModel.isHuiYuan.getValue()
                        mMineViewModelIsHuiYuanGetValue = ViewDataBinding.safeUnbox(mMineViewModelIsHuiYuan != null ? mMineViewModelIsHuiYuan.getValue() : null);
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.nickNameTishi
                            mMineViewModelNickNameTishi = mMMineViewModel.getNickNameTishi();
                        }
                        updateLiveDataRegistration(4, mMineViewModelNickNameTishi);


                        if (mMineViewModelNickNameTishi != null) {
                            // read mMineViewModel.nickNameTishi.getValue()
                            mMineViewModelNickNameTishiGetValue = mMineViewModelNickNameTishi.getValue();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.huiyuanTextImg
                            mMineViewModelHuiyuanTextImg = mMMineViewModel.getHuiyuanTextImg();
                        }
                        updateLiveDataRegistration(5, mMineViewModelHuiyuanTextImg);


                        // read mMineViewModel.huiyuanTextImg.getValue()
                        mMineViewModelHuiyuanTextImgGetValue = ViewDataBinding.safeUnbox(mMineViewModelHuiyuanTextImg != null ? mMineViewModelHuiyuanTextImg.getValue() : null);
                }
                // A null model or a null value unboxes to false. That means the logged-out pair,
                // mboundView12 and mboundView7, is passed false and mboundView11 is passed true.
                if ((dirtyFlags & 0xc40L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.isLoginExit
                            mMineViewModelIsLoginExit = mMMineViewModel.isLoginExit();
                        }
                        updateLiveDataRegistration(6, mMineViewModelIsLoginExit);


                        // read mMineViewModel.isLoginExit.getValue()
                        mMineViewModelIsLoginExitGetValue = ViewDataBinding.safeUnbox(mMineViewModelIsLoginExit != null ? mMineViewModelIsLoginExit.getValue() : null);


                        // This repeats the outer mask test and records the chosen branch in the
                        // local bits 0x1000 to 0x8000. These local bits are never written back to
                        // mDirtyFlags.
                        if((dirtyFlags & 0xc40L) != 0) {
                            if(mMineViewModelIsLoginExitGetValue) {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read !mMineViewModel.isLoginExit.getValue()
                        mMineViewModelIsLoginExitGetValue1 = !mMineViewModelIsLoginExitGetValue;
                }
                // The head URL is passed as the image argument of setSkinModel for ivHeadImg, so a
                // null value reaches that adapter unchanged.
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.headurl
                            mMineViewModelHeadurl = mMMineViewModel.getHeadurl();
                        }
                        updateLiveDataRegistration(7, mMineViewModelHeadurl);


                        if (mMineViewModelHeadurl != null) {
                            // read mMineViewModel.headurl.getValue()
                            mMineViewModelHeadurlGetValue = mMineViewModelHeadurl.getValue();
                        }
                }
                // Mask 0xd00 is bit 0x100 for color plus the model and refresh bits. A missing
                // color unboxes to 0, which setTextColor receives as is.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.color
                            mMineViewModelColor = mMMineViewModel.getColor();
                        }
                        updateLiveDataRegistration(8, mMineViewModelColor);


                        // read mMineViewModel.color.getValue()
                        mMineViewModelColorGetValue = ViewDataBinding.safeUnbox(mMineViewModelColor != null ? mMineViewModelColor.getValue() : null);
                }
                // Mask 0xe00 is bit 0x200 plus the model and refresh bits. The count is turned
                // both into text and into a non-zero test for the badge on tvMessage.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (mMMineViewModel != null) {
                            // read mMineViewModel.totalNoPay
                            mMineViewModelTotalNoPay = mMMineViewModel.getTotalNoPay();
                        }
                        updateLiveDataRegistration(9, mMineViewModelTotalNoPay);


                        // If the LiveData is null, the Integer stays null. For example, with a
                        // value of 3 the text is "3" and the test is true. With a null value the
                        // text is "null", but safeUnbox gives 0, so the test is false.
                        if (mMineViewModelTotalNoPay != null) {
                            // read mMineViewModel.totalNoPay.getValue()
                            mMineViewModelTotalNoPayGetValue = mMineViewModelTotalNoPay.getValue();
                        }


                        // read "" + mMineViewModel.totalNoPay.getValue()
                        mMineViewModelTotalNoPayToString = "" + mMineViewModelTotalNoPayGetValue;
                        // read mMineViewModel.totalNoPay.getValue() != 0
                        mMineViewModelTotalNoPayIsNotZero = ViewDataBinding.safeUnbox(mMineViewModelTotalNoPayGetValue) != 0;
                }
        }

        // These two SkinUiUtils values are read only on a full refresh. They are not tied to the
        // view model and are never observed.
        if ((dirtyFlags & 0x800L) != 0) {

                // read SkinUiUtils.INSTANCE.getSHOW_GONE()
                skinUiUtilsShowGONE = SkinUiUtils.INSTANCE.getSHOW_GONE();
                // read SkinUiUtils.INSTANCE.getALLBG()
                skinUiUtilsALLBG = SkinUiUtils.INSTANCE.getALLBG();
        }
        // The whole skin group depends only on 0x800. It runs on the first bind and after
        // invalidateAll, but not on a model change or a property change. The integer codes are
        // passed to ViewAdapter as they are.
        if ((dirtyFlags & 0x800L) != 0) {

            ViewAdapter.layoutModeCode(this.icHeadbgUpClouds, skinUiUtilsShowGONE);
            ViewAdapter.setSkinModel(this.icHeadbgUpClouds, 15, (String)null, (String)null, (String)null);
            ViewAdapter.setSkinModel(this.ivHeadbgDown, 14, (String)null, (String)null, (String)null);
            ViewAdapter.setSkinModel(this.ivHeadbgUp, 13, (String)null, (String)null, (String)null);
            ViewAdapter.setSkinModel(this.lyMiddleMenu, 4, (String)null, (String)null, (String)null);
            ViewAdapter.setSkinModel(this.tvMessage, 6, (String)null, (String)null, (String)null);
            ViewAdapter.layoutModeCode(this.mboundView0, skinUiUtilsALLBG);
            ViewAdapter.setSkinModel(this.mboundView1, 5, (String)null, (String)null, (String)null);
            ViewAdapter.setDrawSettingMode(this.mboundView14, 201);
            ViewAdapter.setDrawSettingMode(this.mboundView15, 202);
            ViewAdapter.setDrawSettingMode(this.mboundView16, 205);
            ViewAdapter.setDrawSettingMode(this.mboundView17, 204);
            ViewAdapter.setSkinModel(this.mboundView9, 3, (String)null, (String)null, (String)null);
            ViewAdapter.setDrawSettingMode(this.tvBuycar, 805);
            ViewAdapter.setDrawSettingMode(this.tvHelp, 804);
            ViewAdapter.setDrawSettingMode(this.tvMineExchane, 806);
            ViewAdapter.setDrawSettingMode(this.tvMineHistory, 807);
            ViewAdapter.setDrawSettingMode(this.tvMyorder, 802);
            ViewAdapter.setDrawSettingMode(this.tvSetting, 803);
            ViewAdapter.setDrawSettingMode(this.tvTest, 804);
        }
        // This also runs on a model change or a refresh, so ivHeadImg is re-skinned with the
        // current head URL, or with null when there is no model.
        if ((dirtyFlags & 0xc80L) != 0) {

            ViewAdapter.setSkinModel(this.ivHeadImg, 2, mMineViewModelHeadurlGetValue, (String)null, (String)null);
        }
        // Clicks on ivHeadImg, mboundView6 and mboundView8 all go to headImgClick, and tvBuycar
        // and mboundView7 share shopcarClick. The false argument is passed unchanged to every
        // call.
        if ((dirtyFlags & 0xc00L) != 0) {

            LinearLayoutAdapter.onClickCommand(this.ivHeadImg, mMMineViewModelHeadImgClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView11, mMMineViewModelHuiyuanClick00, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView12, mMMineViewModelHuiyuanClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView14, mMMineViewModelMydownloadClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView15, mMMineViewModelMybuyClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView16, mMMineViewModelCallExchange, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView17, mMMineViewModelCollactionClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView6, mMMineViewModelHeadImgClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView7, mMMineViewModelShopcarClick, false);
            LinearLayoutAdapter.onClickCommand(this.mboundView8, mMMineViewModelHeadImgClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvBuycar, mMMineViewModelShopcarClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvHelp, mMMineViewModelGotoHelpClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvMineExchane, mMMineViewModelCallMyExchange, false);
            LinearLayoutAdapter.onClickCommand(this.tvMineHistory, mMMineViewModelVisithistoryClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvMyorder, mMMineViewModelMyorderClick, false);
            LinearLayoutAdapter.onClickCommand(this.tvSetting, mMMineViewModelGotoSettingClick, false);
        }
        // The text and the visibility are applied together, so the badge is hidden whenever the
        // count is 0 or missing.
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, mMineViewModelTotalNoPayToString);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvMessage, mMineViewModelTotalNoPayIsNotZero);
        }
        // mboundView10 is driven by two properties. isHuiYuan controls only its visibility, while
        // huiyuanDate under mask 0xc01 sets its text, so either one can change without touching
        // the other.
        if ((dirtyFlags & 0xc08L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView10, mMineViewModelIsHuiYuanGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, mMineViewModelHuiyuanDateGetValue);
        }
        // The same boolean is used in two ways: mboundView11 shows when it is false, while
        // mboundView12 and mboundView7 show when it is true.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView11, mMineViewModelIsLoginExitGetValue1);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView12, mMineViewModelIsLoginExitGetValue);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView7, mMineViewModelIsLoginExitGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            ImageViewAdapter.setSrc(this.mboundView12, mMineViewModelHuiyuanImgGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, mMineViewModelNicknameGetValue);
        }
        // mboundView6 takes its text from nickname under mask 0xc04 and its color from color under
        // mask 0xd00. Each updates on its own bit.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView6.setTextColor(mMineViewModelColorGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ImageViewAdapter.setSrc(this.mboundView7, mMineViewModelHuiyuanTextImgGetValue);
        }
        // mboundView9 receives the nickNameTishi value, or null when the model or its LiveData is
        // missing.
        if ((dirtyFlags & 0xc10L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, mMineViewModelNickNameTishiGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
