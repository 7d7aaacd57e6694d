/*
 * Declares the views and the bindable view model of the activity_app_my_sale layout, and offers
 * static ways to obtain a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass supplies every view through the constructor and implements setMMySaleViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.MySaleViewModel;

/**
 * Every view field is final and is set once in the constructor, so these references stay fixed for
 * the binding's lifetime.
 */
public abstract class ActivityAppMySaleBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MySaleViewModel mMMySaleViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RecyclerView mScrollView;
    @NonNull
    public final RelativeLayout rlBtn;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvMySaleGive;
    @NonNull
    public final AppCompatTextView tvTest;
    @NonNull
    public final AppCompatTextView tvTest1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots a
     * subclass may register. Each view argument is stored in its field as received.
     */
    protected ActivityAppMySaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHeader
        , LinearLayout llBottom
        , RecyclerView mRecyclerView
        , RecyclerView mScrollView
        , RelativeLayout rlBtn
        , NestedScrollView scrollView
        , TextView tvMySaleGive
        , AppCompatTextView tvTest
        , AppCompatTextView tvTest1
        , TextView tvTitle
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.llBottom = llBottom;
        this.mRecyclerView = mRecyclerView;
        this.mScrollView = mScrollView;
        this.rlBtn = rlBtn;
        this.scrollView = scrollView;
        this.tvMySaleGive = tvMySaleGive;
        this.tvTest = tvTest;
        this.tvTest1 = tvTest1;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
    /**
     * Left abstract: the subclass decides how a new model, possibly null, reaches the views.
     */
    public abstract void setMMySaleViewModel(@Nullable MySaleViewModel MMySaleViewModel);
    @Nullable
    public MySaleViewModel getMMySaleViewModel() {
        return mMMySaleViewModel;
    }

    /**
     * root and attachToRoot follow LayoutInflater: with a non-null root and attachToRoot false,
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityAppMySaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppMySaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAppMySaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_my_sale, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new root view is not attached to any container.
     */
    @NonNull
    public static ActivityAppMySaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAppMySaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAppMySaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_my_sale, null, false, component);
    }
    /**
     * The view is expected to be inflated from activity_app_my_sale, since the lookup below is
     * made with that layout id.
     */
    public static ActivityAppMySaleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAppMySaleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAppMySaleBinding)bind(component, view, R.layout.activity_app_my_sale);
    }

}
