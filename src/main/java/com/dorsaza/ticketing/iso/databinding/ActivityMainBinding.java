/*
 * Exposes the ten views of the activity_main layout as final typed fields, plus static inflate and
 * bind helpers that create the binding. ActivityMainBindingImpl fills the fields from mapBindings.
 * drawerLayout is slot 0, the root, and the other nine views have ids and take slots 1 to 9; for
 * example, transitionContainer is slot 1 and navigationView is slot 9. The helpers without a
 * component fetch DataBindingUtil's default component and hand off to the deprecated overloads,
 * which inflate or bind R.layout.activity_main and downcast the result.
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
 * Typed view holder for activity_main. The root is the drawer; the navigation view's header and
 * menus are plain resources, looked up by id at run time.
 */
public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.design.widget.AppBarLayout appbarLayout;
    @NonNull
    public final android.support.design.widget.BottomNavigationView bottomTabBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * drawerLayout is the root view, not a child. The Impl clears its tag through this field
     * before tagging the root.
     */
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabCall;
    /**
     * imageSlider is a SliderLayout from the daimajia slider library. The Impl casts slot 4 to
     * this class, so the layout must declare the same class.
     */
    @NonNull
    public final com.daimajia.slider.library.SliderLayout imageSlider;
    @NonNull
    public final android.support.design.widget.NavigationView navigationView;
    /**
     * progressView is the project's CircularProgressLayout widget, taken from slot 8.
     */
    @NonNull
    public final com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * transitionContainer is the CoordinatorLayout in slot 1, the first view with an id in layout
     * order.
     */
    @NonNull
    public final android.support.design.widget.CoordinatorLayout transitionContainer;

    /**
     * Views are stored in parameter order, so the subclass constructor must pass its binding slots
     * in this same order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.design.widget.AppBarLayout appbarLayout,
        android.support.design.widget.BottomNavigationView bottomTabBar,
        android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout,
        android.support.v4.widget.DrawerLayout drawerLayout,
        android.support.design.widget.FloatingActionButton fabCall,
        com.daimajia.slider.library.SliderLayout imageSlider,
        android.support.design.widget.NavigationView navigationView,
        com.dorsaza.ticketing.iso.widgets.CircularProgressLayout progressView,
        android.support.v7.widget.Toolbar toolbar,
        android.support.design.widget.CoordinatorLayout transitionContainer) {
        // The Impl passes 0 as the local field count, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bottomTabBar = bottomTabBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.drawerLayout = drawerLayout;
        this.fabCall = fabCall;
        this.imageSlider = imageSlider;
        this.navigationView = navigationView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.transitionContainer = transitionContainer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. inflateInternal then inflates
        // R.layout.activity_main through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back detached, ready to
        // be set as content or added by hand.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_main layout. The cast is unchecked.
        return (ActivityMainBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.activity_main);
    }

}
