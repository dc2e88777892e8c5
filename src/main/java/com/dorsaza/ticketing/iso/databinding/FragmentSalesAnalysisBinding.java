/*
 * Holds the root LinearLayout, the tab strip and the pager of fragment_sales_analysis as public
 * final fields, set once by the protected constructor from views a concrete subclass has found.
 * The static inflate and bind factories are the entry points: the overloads without a component
 * delegate to their deprecated counterparts, which run ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_sales_analysis and cast the result.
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
 * Typed view holder for the fragment_sales_analysis layout. It declares no variables, only the
 * tabs and the pager of the sales charts.
 */
public abstract class FragmentSalesAnalysisBinding extends android.databinding.ViewDataBinding {

    /**
     * This is the layout's root view, not a child inside it.
     */
    @NonNull
    public final android.widget.LinearLayout fragmentContent;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Parameter order must match the subclass call: root first, then tabLayout, then viewPager.
     */
    protected FragmentSalesAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout fragmentContent,
        android.support.design.widget.TabLayout tabLayout,
        android.support.v4.view.ViewPager viewPager) {
        // _localFieldCount is 0 from the concrete subclass, since this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Uses the app-wide default binding component, which stays null unless one was set through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static FragmentSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentSalesAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sales_analysis, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
     * itself.
     */
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentSalesAnalysisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sales_analysis, null, false, bindingComponent);
    }
    /**
     * Returns a binding for a view that was inflated elsewhere from this layout.
     */
    @NonNull
    public static FragmentSalesAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSalesAnalysisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_sales_analysis layout.
        return (FragmentSalesAnalysisBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_sales_analysis);
    }

}
