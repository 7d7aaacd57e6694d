/*
 * Base type for the recommended-item search row binding. It exposes the image, price, VIP flag and
 * VIP price views and holds a SearchAllTypeItemViewModel as the bindable variable. The static
 * inflate and bind methods all resolve to the item_search_recommend layout through
 * ViewDataBinding, which creates the concrete binding that implements setMItemViewModel.
 */
package com.garlenia.chncpa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.chncpa.ui.main.viewmodel.SearchAllTypeItemViewModel;

public abstract class ItemSearchRecommendBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHeadImg;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final TextView tvVipFlag;

    public final TextView tvVipPrice;
    // variables
    @Bindable
    protected SearchAllTypeItemViewModel mMItemViewModel;


    /**
     * Takes the named views already pulled out of the layout and passes the local field count to
     * ViewDataBinding. Subclasses supply the views in the order declared here.
     */
    protected ItemSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHeadImg
        , android.widget.TextView tvPrice
        , TextView tvVipFlag
        ,TextView tvVipPrice
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadImg = ivHeadImg;
        this.tvPrice = tvPrice;
        this.tvVipFlag = tvVipFlag;
        this.tvVipPrice = tvVipPrice;
    }

    //getter
    public SearchAllTypeItemViewModel getMItemViewModel() {
        return mMItemViewModel;
    }
    /**
     * The concrete binding stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setMItemViewModel(@Nullable SearchAllTypeItemViewModel itemViewmodel);
    @NonNull
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_search_recommend into the given parent. The parent and attachToRoot are
        // passed through to the inflater unchanged.
        return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_search_recommend, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, com.garlenia.chncpa.R.layout.item_search_recommend, null, false, component);
    }
    public static ItemSearchRecommendBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the item_search_recommend layout.
        return (ItemSearchRecommendBinding)bind(component, view, com.garlenia.chncpa.R.layout.item_search_recommend);
    }
}
