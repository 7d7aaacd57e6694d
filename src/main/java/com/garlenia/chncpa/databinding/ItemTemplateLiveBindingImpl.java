/*
 * Fills the item_template_live views from a TemplateItemChildChildViewModel and applies fixed skin
 * settings. The setter stores the model, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. When the rebind runs, executeBindings takes and clears the flags
 * under the object lock. If bit 0x1 or 0x2 is set, it reads every display value from the model and
 * its content bean. It reapplies the skin modes only when bit 0x2 is set. The dirty flags are the
 * state shared by the setter, invalidateAll and executeBindings, so every access to them is
 * synchronized.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel;

public class ItemTemplateLiveBindingImpl extends ItemTemplateLiveBinding {

  /**
   * There are no included layouts, so mapBindings resolves only this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ly_time is located by its id. It goes to slot 13, the last of the 14 slots passed to
    // mapBindings, and the other views fill slots 0 to 12 through their binding tags.
    sViewsWithIds.put(R.id.ly_time, 13);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slot 1: a ScaleLayout whose scale comes from the model's getScale.
   */
  @NonNull
  private final com.km.kmbaselib.widget.ScaleLayout mboundView1;
  /**
   * Slot 2: an image view loaded from the content bean's img1 and given skin mode 7.
   */
  @NonNull
  private final android.widget.ImageView mboundView2;
  /**
   * Slot 3: the block whose visibility follows isShowLiveInfo.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x2
   * before any binding pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTemplateLiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the inflated tree into a 14-slot array. Slot index, not view type, decides which
    // constructor argument each view becomes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemTemplateLiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero tracked fields, so changes inside the model reach the views only after the
    // setter or invalidateAll runs again. The casts depend on slot order: bindings[7] becomes
    // tvDayHint and bindings[6] becomes tvDayLeft.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings read, so no bound view keeps it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.km.kmbaselib.widget.ScaleLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.tvDayHint.setTag(null);
    this.tvDayLeft.setTag(null);
    this.tvMonthHint.setTag(null);
    this.tvMonthLeft.setTag(null);
    this.tvStateLeft.setTag(null);
    this.tvTimeLeft.setTag(null);
    this.tvTitleLeft.setTag(null);
    this.tvWeekLeft.setTag(null);
    this.vLineLeft.setTag(null);
    // Stores this binding on the root view so that bind can find it again from that view.
    setRootTag(root);
    // Schedules a first pass with bit 0x2, so skin modes and default values are applied even if no
    // model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops a pending 0x1. This does no harm, because the 0x3
        // mask in executeBindings covers both bits.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until the first executeBindings run clears the flags, and
      // again after each setter or invalidateAll call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 86, the same id the setter announces; any other id returns false. A value of
    // another type fails at the cast with ClassCastException.
    if (86 == variableId) {
      setMTemplateItemChildChildViewModel((com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMTemplateItemChildChildViewModel(@Nullable TemplateItemChildChildViewModel MTemplateItemChildChildViewModel) {
    // Null is accepted. The next pass then leaves the strings null and the scale 0, and hides the
    // info block.
    this.mMTemplateItemChildChildViewModel = MTemplateItemChildChildViewModel;
    synchronized(this) {
      // The OR keeps a pending 0x2 from invalidateAll, so a model set before the first pass still
      // gets its skin modes applied.
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's own listeners, which is separate from scheduling the view refresh on
    // the next line.
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter call made during this pass sets a fresh
      // bit and schedules another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mMTemplateItemChildChildViewModelLiveDayStr = null;
    com.km.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> mMTemplateItemChildChildViewModelItemClick = null;
    java.lang.String mMTemplateItemChildChildViewModelLiveMonthStr = null;
    boolean mMTemplateItemChildChildViewModelIsShowLiveInfo = false;
    com.km.kmbaselib.business.bean.TemplateContentBean mMTemplateItemChildChildViewModelTemplateContentBean = null;
    java.lang.String mMTemplateItemChildChildViewModelLiveStateStr = null;
    java.lang.String mMTemplateItemChildChildViewModelLiveTimeStr = null;
    float mMTemplateItemChildChildViewModelScale = 0f;
    java.lang.String mMTemplateItemChildChildViewModelLiveWeekStr = null;
    com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel mMTemplateItemChildChildViewModel = this.mMTemplateItemChildChildViewModel;
    boolean mMTemplateItemChildChildViewModelLiveStateStrIsReplay = false;
    java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanTitle = null;
    java.lang.String mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = null;
    boolean mMTemplateItemChildChildViewModelTemplateContentBeanVideo = false;
    boolean mMTemplateItemChildChildViewModelTemplateContentBeanNotVideo = false;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default: isShowLiveInfo stays false, so
                // slot 3 is hidden, and the bean stays null.
                if (mMTemplateItemChildChildViewModel != null) {
                    // read mMTemplateItemChildChildViewModel.liveDayStr()
                    mMTemplateItemChildChildViewModelLiveDayStr = mMTemplateItemChildChildViewModel.liveDayStr();
                    // read mMTemplateItemChildChildViewModel.itemClick
                    mMTemplateItemChildChildViewModelItemClick = mMTemplateItemChildChildViewModel.getItemClick();
                    // read mMTemplateItemChildChildViewModel.liveMonthStr()
                    mMTemplateItemChildChildViewModelLiveMonthStr = mMTemplateItemChildChildViewModel.liveMonthStr();
                    // read mMTemplateItemChildChildViewModel.liveStateStr()
                    mMTemplateItemChildChildViewModelLiveStateStr = mMTemplateItemChildChildViewModel.liveStateStr();
                    // read mMTemplateItemChildChildViewModel.scale
                    mMTemplateItemChildChildViewModelScale = mMTemplateItemChildChildViewModel.getScale();
                    // read mMTemplateItemChildChildViewModel.isShowLiveInfo()
                    mMTemplateItemChildChildViewModelIsShowLiveInfo = mMTemplateItemChildChildViewModel.isShowLiveInfo();
                    // read mMTemplateItemChildChildViewModel.liveTimeStr()
                    mMTemplateItemChildChildViewModelLiveTimeStr = mMTemplateItemChildChildViewModel.liveTimeStr();
                    // read mMTemplateItemChildChildViewModel.liveWeekStr()
                    mMTemplateItemChildChildViewModelLiveWeekStr = mMTemplateItemChildChildViewModel.liveWeekStr();
                    // read mMTemplateItemChildChildViewModel.templateContentBean
                    mMTemplateItemChildChildViewModelTemplateContentBean = mMTemplateItemChildChildViewModel.getTemplateContentBean();
                }

                // whether the live state is the replay label (reference comparison)
                mMTemplateItemChildChildViewModelLiveStateStrIsReplay = "\u56de\u653e" == mMTemplateItemChildChildViewModelLiveStateStr;
            if ((dirtyFlags & 0x3L) != 0) {
                if (mMTemplateItemChildChildViewModelLiveStateStrIsReplay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Title, img1 and video are read only from a non-null bean. Otherwise the title
                // and image URL stay null and video stays false.
                if (mMTemplateItemChildChildViewModelTemplateContentBean != null) {
                    // read mMTemplateItemChildChildViewModel.templateContentBean.title
                    mMTemplateItemChildChildViewModelTemplateContentBeanTitle = mMTemplateItemChildChildViewModelTemplateContentBean.getTitle();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.img1
                    mMTemplateItemChildChildViewModelTemplateContentBeanImg1 = mMTemplateItemChildChildViewModelTemplateContentBean.getImg1();
                    // read mMTemplateItemChildChildViewModel.templateContentBean.video
                    mMTemplateItemChildChildViewModelTemplateContentBeanVideo = mMTemplateItemChildChildViewModelTemplateContentBean.isVideo();
                }

                // read !mMTemplateItemChildChildViewModel.templateContentBean.video
                mMTemplateItemChildChildViewModelTemplateContentBeanNotVideo = !mMTemplateItemChildChildViewModelTemplateContentBeanVideo;
    }
        // Either bit 0x1 (new model) or bit 0x2 (full invalidation) refreshes every model-driven
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The click command is null when no model is set.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView0, mMTemplateItemChildChildViewModelItemClick, false);
            this.mboundView1.setScale(mMTemplateItemChildChildViewModelScale);
            // Passes ic_defult_img169 as both drawable arguments. A null img1 from a missing bean
            // is passed through unchanged.
            com.km.kmbaselib.vmadapter.image.ImageViewAdapter.setImageUri(this.mboundView2, mMTemplateItemChildChildViewModelTemplateContentBeanImg1, (java.lang.String) null, R.mipmap.ic_defult_img169, R.mipmap.ic_defult_img169, 0, false, false, 0f, false, false, 0, 0, false, false, false, false);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView3, mMTemplateItemChildChildViewModelIsShowLiveInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDayLeft, mMTemplateItemChildChildViewModelLiveDayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthLeft, mMTemplateItemChildChildViewModelLiveMonthStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateLeft, mMTemplateItemChildChildViewModelLiveStateStr);
            // The state flag comes from comparing the state string with the fixed literal, so the
            // state text and its styling are derived from the same value.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinStateModel(this.tvStateLeft, true, 2, mMTemplateItemChildChildViewModelLiveStateStrIsReplay);
            // The time text and the divider line show only when the bean is not a video. With no
            // bean, video is false, so both are shown.
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.tvTimeLeft, mMTemplateItemChildChildViewModelTemplateContentBeanNotVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeLeft, mMTemplateItemChildChildViewModelLiveTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLeft, mMTemplateItemChildChildViewModelTemplateContentBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekLeft, mMTemplateItemChildChildViewModelLiveWeekStr);
            com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.vLineLeft, mMTemplateItemChildChildViewModelTemplateContentBeanNotVideo);
        }
        // Runs only when bit 0x2 is set, so skin modes are applied on the first pass and after
        // invalidateAll, not after a setter call alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // The mode numbers are passed as they stand. Every text view except tvStateLeft gets
            // mode 8; tvStateLeft is styled by setSkinStateModel instead.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.mboundView2, 7, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvDayHint, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvDayLeft, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvMonthHint, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvMonthLeft, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvTimeLeft, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvTitleLeft, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.tvWeekLeft, 8, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
            // The divider line alone gets mode 20.
            com.garlenia.chncpa.vmAdapter.ViewAdapter.setSkinModel(this.vLineLeft, 20, (java.lang.String) null, (java.lang.String) null, (java.lang.String) null);
        }
    }
}
