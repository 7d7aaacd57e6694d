/*
 * Binds the web-view screen's layout to a WebViewViewModel: it looks up six views once from the
 * inflated root, keeps the model given through setVariable or setMWebViewViewModel, and records
 * pending work in a bit mask guarded by this object's lock. Replacing the model or calling
 * invalidateAll sets a bit and requests a rebind. executeBindings then takes and clears the mask,
 * reads the model's finish-click command and installs it as imageView2's click handler. No
 * observable fields are watched, so the handler changes only when the model reference is replaced
 * or everything is invalidated.
 */
package com.garlenia.chncpa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.common.viewmodel.WebViewViewModel;
import com.km.kmbaselib.base.binding.commend.BindingCommand;
import com.km.kmbaselib.vmadapter.view.ViewAdapter;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slots 0 and 1 have no entry here and are
        // found through their layout tags, which is why their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root at 0, imageView2 at 1 and the four id-mapped views at 2
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (WebView) bindings[5]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 rather than OR-ing it in; because executeBindings tests 0x3, this
                // bit alone is enough to trigger a rebind.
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
        // 100 is the only id this binding accepts; any other id leaves state untouched and returns
        // false.
        if (100 == variableId) {
            setMWebViewViewModel((WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMWebViewViewModel(@Nullable WebViewViewModel MWebViewViewModel) {
        this.mMWebViewViewModel = MWebViewViewModel;
        synchronized(this) {
            // Flag 0 is set after the reference is stored, so the next pass reads the new model; a
            // null model is allowed and leads to a null command being passed on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a model set while this pass runs
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WebViewViewModel mWebViewViewModel = mMWebViewViewModel;
        BindingCommand<Boolean> mWebViewViewModelFinishClickAgainC = null;
        // 0x3 covers both flags, so the all-ones start value, 0x2 from invalidateAll and 0x1 from
        // a new model all give a non-zero result and rebind the click.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (mWebViewViewModel != null) {
                    // read mWebViewViewModel.finishClick
                    mWebViewViewModelFinishClickAgainC = ((WebViewViewModel) mWebViewViewModel).getFinishClick();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.imageView2, mWebViewViewModelFinishClickAgainC, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mWebViewViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
