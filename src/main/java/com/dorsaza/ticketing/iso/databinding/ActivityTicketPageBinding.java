/*
 * Holds the four views of activity_ticket_page as public final fields and offers static factories
 * that either inflate the layout or attach to a view already inflated from it. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to its deprecated
 * overload, which does the work through ViewDataBinding.inflateInternal or bind with this layout's
 * id and casts the result to this type. A concrete subclass hands the found views to the protected
 * constructor.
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
 * Typed view holder for activity_ticket_page. The root is the bottom sheet layout that shows a
 * ticket's detail sheet over the tabbed ticket lists.
 */
public abstract class ActivityTicketPageBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout's root view itself, as the concrete binding casts slot 0 into this parameter.
     */
    @NonNull
    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheet;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected ActivityTicketPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.flipboard.bottomsheet.BottomSheetLayout bottomSheet,
        android.support.design.widget.TabLayout tabLayout, android.support.v7.widget.Toolbar toolbar,
        android.support.v4.view.ViewPager viewPager) {
        // The local field count sizes the base class's storage for observed fields; the concrete
        // binding passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot works as in LayoutInflater.inflate: when true the new tree is added to root,
     * when false root only supplies layout params.
     */
    @NonNull
    public static ActivityTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityTicketPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTicketPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout params from its XML layout attributes,
        // and the caller must add getRoot() to a view tree.
        return (ActivityTicketPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_page, null, false, bindingComponent);
    }
    /**
     * Returns a binding for a view that was already inflated from this layout by other means.
     */
    @NonNull
    public static ActivityTicketPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTicketPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_ticket_page layout. The cast is unchecked.
        return (ActivityTicketPageBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_ticket_page);
    }

}
