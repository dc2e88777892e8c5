/*
 * Typed binding for fragment_merchant_location. It holds three status radio buttons with their
 * radio group, a RecyclerView, a SwipeRefreshLayout, a floating map button and a LinearLayout
 * container. The fields are final and set once from views the subclass resolves, so callers reach
 * each view without an id lookup. The static factories inflate the layout, optionally into a
 * parent, or wrap a view already inflated from it, and each casts the library's result to this
 * type. The layout declares no variables, so the views are all a caller works with.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentMerchantLocationBinding extends android.databinding.ViewDataBinding {

    /**
     * Taken from slot 8 of the subclass's resolved views.
     */
    public final FloatingActionButton floatingBtMap;
    public final android.widget.LinearLayout fragmentContent;
    /**
     * The three buttons arrive in the order all, dead, live, while the subclass's slots run all 3,
     * live 4, dead 5. Keep that in mind when matching fields to slots.
     */
    public final android.widget.RadioButton rbStatusAll;
    public final android.widget.RadioButton rbStatusDead;
    public final android.widget.RadioButton rbStatusLive;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RadioGroup rgStatus;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order. The subclass
     * must cast each slot to the matching type, or construction fails with ClassCastException.
     */
    protected FragmentMerchantLocationBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount,
                                              FloatingActionButton floatingBtMap,
                                              android.widget.LinearLayout fragmentContent,
                                              android.widget.RadioButton rbStatusAll,
                                              android.widget.RadioButton rbStatusDead,
                                              android.widget.RadioButton rbStatusLive,
                                              android.support.v7.widget.RecyclerView recyclerView,
                                              android.widget.RadioGroup rgStatus,
                                              android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingBtMap = floatingBtMap;
        this.fragmentContent = fragmentContent;
        this.rbStatusAll = rbStatusAll;
        this.rbStatusDead = rbStatusDead;
        this.rbStatusLive = rbStatusLive;
        this.recyclerView = recyclerView;
        this.rgStatus = rgStatus;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Uses the default component. The view is added to root only when attachToRoot is true;
     * otherwise root only provides layout parameters.
     */
    public static FragmentMerchantLocationBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component through unchanged to the library's inflation of
     * fragment_merchant_location.
     */
    @Deprecated
    public static FragmentMerchantLocationBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root,
                                                          boolean attachToRoot,
                                                          Object component) {
        return (FragmentMerchantLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_location, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the view unattached and without parent layout parameters.
     */
    public static FragmentMerchantLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the parentless inflate, but the caller chooses the component instead of the default.
     */
    @Deprecated
    public static FragmentMerchantLocationBinding inflate(LayoutInflater inflater,
                                                          Object component) {
        return (FragmentMerchantLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_location,
                null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_merchant_location, using the default component.
     */
    public static FragmentMerchantLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library's bind checks the view against this layout id before returning the binding,
     * which is then cast.
     */
    @Deprecated
    public static FragmentMerchantLocationBinding bind(View view,
                                                       Object component) {
        return (FragmentMerchantLocationBinding) bind(component, view, R.layout.fragment_merchant_location);
    }
}
