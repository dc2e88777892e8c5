/*
 * Holds typed references to the four views of activity_merchant_search and provides static inflate
 * and bind helpers that route through the data-binding library. ActivityMerchantSearchBindingImpl
 * supplies the views from its mapBindings slots: container is slot 0, the root, then toolbar,
 * searchView and recyclerView take slots 1, 2 and 3. Helpers without a component use
 * DataBindingUtil's default component and call the deprecated overloads, which do the actual
 * inflate or bind and downcast the result.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;

/**
 * Typed view holder for the activity_merchant_search layout. It declares no variables, only the
 * views the merchant picker reads.
 */
public abstract class ActivityMerchantSearchBinding extends android.databinding.ViewDataBinding {

    /**
     * This is the layout's root view, not a child inside it.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout container;
    /**
     * recyclerView comes from slot 3, the last entry in the Impl's id table.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * searchView is the support-library SearchView from slot 2. A platform SearchView in the
     * layout would fail the Impl's cast.
     */
    @NonNull
    public final android.support.v7.widget.SearchView searchView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Parameters are in field-name order, which differs from slot order, so the Impl passes
     * bindings[0], [3], [2] and [1] in that sequence.
     */
    protected ActivityMerchantSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.design.widget.CoordinatorLayout container,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v7.widget.SearchView searchView,
        android.support.v7.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. Either
        // way, the binding wraps the layout's own root.
        return (ActivityMerchantSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_merchant_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a detached root view.
        return (ActivityMerchantSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_merchant_search, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMerchantSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMerchantSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_merchant_search layout.
        return (ActivityMerchantSearchBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_merchant_search);
    }

}
