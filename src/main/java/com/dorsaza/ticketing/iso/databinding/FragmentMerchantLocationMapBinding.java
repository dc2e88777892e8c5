/*
 * Gives typed access to the two views of the merchant location map layout, a LinearLayout root and
 * a MapView, and offers static factories that inflate or bind that layout. Each overload passes
 * R.layout.fragment_merchant_location_map to inflateInternal or bind, and supplies the default
 * binding component when none is given.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.MapView;
import com.dorsaza.ticketing.iso.R;

public abstract class FragmentMerchantLocationMapBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fragmentContent;
    @NonNull
    public final MapView mapView;

    /**
     * The binding declares no bindable variable and only carries the two view references, which
     * are stored in this order.
     */
    protected FragmentMerchantLocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout fragmentContent, MapView mapView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.mapView = mapView;
    }

    /**
     * attachToRoot decides whether the new view is added to root or root only provides its layout
     * parameters.
     */
    @NonNull
    public static FragmentMerchantLocationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Older overload that takes the binding component as a plain Object and casts the inflated
     * binding to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentMerchantLocationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationMapBinding) inflateInternal(inflater, R.layout.fragment_merchant_location_map, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and does not attach the view.
     */
    @NonNull
    public static FragmentMerchantLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMerchantLocationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationMapBinding) inflateInternal(inflater, R.layout.fragment_merchant_location_map, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the map layout, using the default component.
     */
    @NonNull
    public static FragmentMerchantLocationMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMerchantLocationMapBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationMapBinding) bind(bindingComponent, view, R.layout.fragment_merchant_location_map);
    }
}
