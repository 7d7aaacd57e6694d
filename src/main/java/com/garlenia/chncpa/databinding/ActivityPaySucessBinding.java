/*
 * Holds final references to six views of the activity_pay_sucess layout along with the
 * PaySucessViewModel field, and offers static factories that produce the binding. Each inflate
 * overload without a component forwards to its deprecated twin using DataBindingUtil's default
 * component, and that twin inflates R.layout.activity_pay_sucess through inflateInternal. The bind
 * overloads do the same for a view that already exists, casting the result to this type.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.R;
import com.garlenia.chncpa.ui.mine.viewmodel.PaySucessViewModel;

public abstract class ActivityPaySucessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;
    @NonNull
    public final ImageView ivTopWord;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvWord1;
    @NonNull
    public final TextView tvWord2;
    @NonNull
    public final TextView tvWord3;
    /**
     * Null until it is assigned; getMPaySucessViewModel returns it as it is.
     */
    @Bindable
    protected PaySucessViewModel mMPaySucessViewModel;
    protected ActivityPaySucessBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clHeader
        , ImageView ivTopWord
        , TextView tvTitle
        , TextView tvWord1
        , TextView tvWord2
        , TextView tvWord3
    ) {
        // _localFieldCount goes to the superclass as the number of observable slots, and the view
        // references supplied by the caller are then stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.ivTopWord = ivTopWord;
        this.tvTitle = tvTitle;
        this.tvWord1 = tvWord1;
        this.tvWord2 = tvWord2;
        this.tvWord3 = tvWord3;
    }
    /**
     * A concrete subclass must supply this setter.
     */
    public abstract void setMPaySucessViewModel(@Nullable PaySucessViewModel MPaySucessViewModel);
    @Nullable
    public PaySucessViewModel getMPaySucessViewModel() {
        return mMPaySucessViewModel;
    }
    @NonNull
    public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root, while false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaySucessBinding>inflateInternal(inflater, R.layout.activity_pay_sucess, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPaySucessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the view is inflated detached, since attachToRoot is false.
        return ViewDataBinding.<ActivityPaySucessBinding>inflateInternal(inflater, R.layout.activity_pay_sucess, null, false, component);
    }
    public static ActivityPaySucessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPaySucessBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the binding to activity_pay_sucess, so the view should
        // come from that layout.
        return (ActivityPaySucessBinding)bind(component, view, R.layout.activity_pay_sucess);
    }
}
