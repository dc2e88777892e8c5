/*
 * Holds typed references to the views of the merchant location detail layout and the
 * MerchantLocation value bound to it, and offers static factories that inflate or bind that
 * layout. Every inflate and bind overload ends in either inflateInternal or bind with
 * R.layout.fragment_merchant_location_detail, using DataBindingUtil's default binding component
 * unless the caller passes one. The subclass supplies the constructor arguments and implements
 * setContact, and getContact reads the shared mContact field that setContact writes.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ButtonBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.MerchantLocation;

public abstract class FragmentMerchantLocationDetailBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so a caller can use them as
     * soon as inflate or bind returns.
     */
    @NonNull
    public final AppCompatButton btSalesAnalysis;
    @NonNull
    public final ButtonBarLayout btSalesAnalysisLayout;
    @NonNull
    public final Button btnCheckIn;
    @NonNull
    public final ButtonBarLayout btnCheckInLayout;
    @NonNull
    public final FloatingActionButton floatingBtNav;
    @NonNull
    public final LinearLayout fragmentContent;
    @NonNull
    public final LinearLayout llClosedDate;
    @NonNull
    public final LinearLayout llClosedReason;
    @NonNull
    public final TextView tvApprovedDate;
    @NonNull
    public final TextView tvAvgAnnualVol;
    @NonNull
    public final TextView tvClosedDate;
    @NonNull
    public final TextView tvClosedReason;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEstAvgTicketSize;
    @NonNull
    public final TextView tvFirstName;
    @NonNull
    public final TextView tvHPhone;
    @NonNull
    public final TextView tvLastName;
    @NonNull
    public final AppCompatTextView tvMerchantName;
    @NonNull
    public final AppCompatTextView tvMerchantNumber;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWPhone;
    @Bindable
    protected MerchantLocation mContact;

    /**
     * _localFieldCount tells the base class how many observable local fields the binding watches.
     * The views arrive in a fixed parameter order and are stored by position, so a caller that
     * swaps two arguments of the same type gets them under the wrong field names.
     */
    protected FragmentMerchantLocationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btSalesAnalysis, ButtonBarLayout btSalesAnalysisLayout, Button btnCheckIn,
            ButtonBarLayout btnCheckInLayout, FloatingActionButton floatingBtNav, LinearLayout fragmentContent,
            LinearLayout llClosedDate, LinearLayout llClosedReason, TextView tvApprovedDate, TextView tvAvgAnnualVol,
            TextView tvClosedDate, TextView tvClosedReason, TextView tvEmail, TextView tvEstAvgTicketSize,
            TextView tvFirstName, TextView tvHPhone, TextView tvLastName, AppCompatTextView tvMerchantName,
            AppCompatTextView tvMerchantNumber, TextView tvStatus, TextView tvWPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSalesAnalysis = btSalesAnalysis;
        this.btSalesAnalysisLayout = btSalesAnalysisLayout;
        this.btnCheckIn = btnCheckIn;
        this.btnCheckInLayout = btnCheckInLayout;
        this.floatingBtNav = floatingBtNav;
        this.fragmentContent = fragmentContent;
        this.llClosedDate = llClosedDate;
        this.llClosedReason = llClosedReason;
        this.tvApprovedDate = tvApprovedDate;
        this.tvAvgAnnualVol = tvAvgAnnualVol;
        this.tvClosedDate = tvClosedDate;
        this.tvClosedReason = tvClosedReason;
        this.tvEmail = tvEmail;
        this.tvEstAvgTicketSize = tvEstAvgTicketSize;
        this.tvFirstName = tvFirstName;
        this.tvHPhone = tvHPhone;
        this.tvLastName = tvLastName;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantNumber = tvMerchantNumber;
        this.tvStatus = tvStatus;
        this.tvWPhone = tvWPhone;
    }

    /**
     * The subclass implements this and also routes setVariable calls for the contact id here.
     */
    public abstract void setContact(@Nullable MerchantLocation contact);

    /**
     * Returns null until setContact has been called with a non-null value.
     */
    @Nullable
    public MerchantLocation getContact() {
        return mContact;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentMerchantLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Older form that takes the binding component as a plain Object; the layout id passed to
     * inflateInternal decides which binding is built, and the result is cast to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentMerchantLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationDetailBinding) inflateInternal(inflater, R.layout.fragment_merchant_location_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is not attached and gets no
     * layout parameters from a parent.
     */
    @NonNull
    public static FragmentMerchantLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMerchantLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationDetailBinding) inflateInternal(inflater, R.layout.fragment_merchant_location_detail, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentMerchantLocationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id so the base bind can check that the view belongs to this layout.
     */
    @Deprecated
    @NonNull
    public static FragmentMerchantLocationDetailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentMerchantLocationDetailBinding) bind(bindingComponent, view, R.layout.fragment_merchant_location_detail);
    }
}
