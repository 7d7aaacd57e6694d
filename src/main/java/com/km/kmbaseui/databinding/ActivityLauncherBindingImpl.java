/*
 * Binds activity_launcher to a LauncherViewModel: the banner gets the view model's bannerList and
 * bannerClick, and the TextView in slot 2 gets timeTxt as its text, jumpClick as its click handler
 * and a visibility tied to whether the list is empty. The two LiveData fields are observed as
 * local fields 0 and 1. Their changes, a new view model and invalidateAll each set one bit of
 * mDirtyFlags, and executeBindings takes and clears those bits under the lock, then recomputes
 * only the expressions whose mask they hit. Flags: 0x1 timeTxt, 0x2 bannerList, 0x4 view model,
 * 0x8 invalidate all.
 */
package com.km.kmbaseui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.km.kmbaseui.BR;
import com.km.kmbaseui.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only iv_ad is found by id, at slot 3; the root, banner and TextView fill slots 0 to 2
    // through the layout's binding tags.
    sViewsWithIds.put(R.id.iv_ad, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ActivityLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.youth.banner.Banner) bindings[1]
        , (android.widget.ImageView) bindings[3]
        );
    this.banner.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in all three masks 0xd, 0xe and 0xc, so a full invalidation recomputes every
        // expression.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mLauncherViewModel == variableId) {
      setMLauncherViewModel((com.km.kmbaseui.viewmodel.LauncherViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMLauncherViewModel(@Nullable com.km.kmbaseui.viewmodel.LauncherViewModel MLauncherViewModel) {
    this.mMLauncherViewModel = MLauncherViewModel;
    synchronized(this) {
      // 0x4 also lies in every mask, so a new view model, including null, recomputes all
      // expressions and re-registers both LiveData observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mLauncherViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The ids match the slots passed to updateLiveDataRegistration: 0 for timeTxt, 1 for
      // bannerList.
      case 0 :
        return onChangeMLauncherViewModelTimeTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeMLauncherViewModelBannerList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.TemplateContentBean>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMLauncherViewModelTimeTxt(androidx.lifecycle.MutableLiveData<java.lang.String> MLauncherViewModelTimeTxt, int fieldId) {
    // Only BR._all marks timeTxt dirty; returning true lets the base class schedule a rebind,
    // while any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMLauncherViewModelBannerList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.TemplateContentBean>> MLauncherViewModelBannerList, int fieldId) {
    // Same rule for bannerList, which sets bit 0x2.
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
    // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and is
    // bound on the next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mLauncherViewModelTimeTxtGetValue = null;
    com.km.kmbaseui.viewmodel.LauncherViewModel mLauncherViewModel = mMLauncherViewModel;
    com.km.kmbaselib.base.binding.commend.BindingCommand mLauncherViewModelBannerClick = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> mLauncherViewModelTimeTxt = null;
    int mLauncherViewModelBannerListSizeI0 = 0;
    java.util.ArrayList<com.km.kmbaselib.business.bean.TemplateContentBean> mLauncherViewModelBannerListGetValue = null;
    com.km.kmbaselib.base.binding.commend.BindingCommand mLauncherViewModelJumpClick = null;
    androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.km.kmbaselib.business.bean.TemplateContentBean>> mLauncherViewModelBannerList = null;
    boolean mLauncherViewModelBannerListSizeI0JavaLangObjectNull = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1|0x4|0x8. Example: a timeTxt change alone leaves dirtyFlags at 0x1, which hits
        // this mask but not 0xe or 0xc, so only the text is re-read and reset.
        if ((dirtyFlags & 0xdL) != 0) {
                if (mLauncherViewModel != null) {
                    // read mLauncherViewModel.timeTxt
                    mLauncherViewModelTimeTxt = mLauncherViewModel.getTimeTxt();
                }
                // Runs even when the view model is null, so the registration for slot 0 follows
                // whatever LiveData the current view model holds, or none.
                updateLiveDataRegistration(0, mLauncherViewModelTimeTxt);


                if (mLauncherViewModelTimeTxt != null) {
                    // read mLauncherViewModel.timeTxt.getValue()
                    mLauncherViewModelTimeTxtGetValue = mLauncherViewModelTimeTxt.getValue();
                }
        }
        // 0xe is 0x2|0x4|0x8. A null view model or a null list gives size 0, so
        // mLauncherViewModelBannerListSizeI0JavaLangObjectNull is true; a list of 3 banners gives
        // false.
        if ((dirtyFlags & 0xeL) != 0) {

                if (mLauncherViewModel != null) {
                    // read mLauncherViewModel.bannerClick
                    mLauncherViewModelBannerClick = mLauncherViewModel.getBannerClick();
                    // read mLauncherViewModel.bannerList
                    mLauncherViewModelBannerList = mLauncherViewModel.getBannerList();
                }
                updateLiveDataRegistration(1, mLauncherViewModelBannerList);


                if (mLauncherViewModelBannerList != null) {
                    // read mLauncherViewModel.bannerList.getValue()
                    mLauncherViewModelBannerListGetValue = mLauncherViewModelBannerList.getValue();
                }


                // read mLauncherViewModel.bannerList.getValue().size()
                mLauncherViewModelBannerListSizeI0 = (mLauncherViewModelBannerListGetValue != null) ? mLauncherViewModelBannerListGetValue.size() : 0;


                // read (mLauncherViewModel.bannerList.getValue().size()) == (0)
                mLauncherViewModelBannerListSizeI0JavaLangObjectNull = (mLauncherViewModelBannerListSizeI0) == (0);
        }
        // jumpClick is not LiveData, so it is re-read only for a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

                if (mLauncherViewModel != null) {
                    // read mLauncherViewModel.jumpClick
                    mLauncherViewModelJumpClick = mLauncherViewModel.getJumpClick();
                }
        }
    }

    if ((dirtyFlags & 0xeL) != 0) {

        // Receives a null list and a null click when the view model or the list value is null.
        com.km.kmbaselib.vmadapter.banner.BannerViewAdapter.setBannerData(this.banner, mLauncherViewModelBannerListGetValue, mLauncherViewModelBannerClick);
        // the text view is shown only while there are banners
        com.km.kmbaselib.vmadapter.view.ViewAdapter.isVisible(this.mboundView2, !mLauncherViewModelBannerListSizeI0JavaLangObjectNull);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Passes null when timeTxt or its value is absent.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mLauncherViewModelTimeTxtGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // Recomputed under 0xc; the handler is null while the view model is null.
        com.km.kmbaselib.vmadapter.view.ViewAdapter.onClickCommand(this.mboundView2, mLauncherViewModelJumpClick, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mLauncherViewModel.timeTxt
      flag 1 (0x2L): mLauncherViewModel.bannerList
      flag 2 (0x4L): mLauncherViewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
