/*
 * Declares typed handles for every view in the ticket-submission layout, plus a bindable ticket
 * variable. Static methods either inflate that layout or attach to a view that is already
 * inflated. Each method ends in ViewDataBinding, which builds the concrete binding and passes the
 * found views into the protected constructor, where they are stored once in public final fields.
 * Callers read the views directly and supply a Ticket through setTicket, whose storage is left to
 * the subclass, and getTicket reads the same field back. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.models.Ticket;

public abstract class FragmentTicketSubmitBinding extends ViewDataBinding {
    @NonNull
    public final com.dorsaza.ticketing.iso.widgets.AttachmentLayout attachmentLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btSearchMerchant;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btSubmit;
    @NonNull
    public final android.widget.LinearLayout contents;
    @NonNull
    public final android.support.v7.widget.CardView cvAgent;
    @NonNull
    public final android.support.v7.widget.CardView cvMerchant;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etMessage;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDeleteMerchant;
    @NonNull
    public final android.widget.RelativeLayout llSearchMerchant;
    @NonNull
    public final android.widget.RadioGroup rgPriority;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spRefNumber;
    @NonNull
    public final android.support.design.widget.TextInputLayout tilRefNumber;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvContactName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEmail;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMerchantAddress;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMerchantContact;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMerchantName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMerchantNumber;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvWPhone;
    /**
     * Holds whatever the subclass's setTicket last stored. It is null before any ticket is set or
     * after null is passed.
     */
    @Bindable
    protected Ticket mTicket;

    /**
     * Parameters follow the fields' ASCII-sorted name order (for example tvCPhone before
     * tvContactName), not the layout order, so a subclass must pass each cast view in exactly this
     * position. _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected FragmentTicketSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorsaza.ticketing.iso.widgets.AttachmentLayout attachmentLayout
        , android.support.v7.widget.AppCompatButton btSearchMerchant
        , android.support.v7.widget.AppCompatButton btSubmit
        , android.widget.LinearLayout contents
        , android.support.v7.widget.CardView cvAgent
        , android.support.v7.widget.CardView cvMerchant
        , android.support.v7.widget.AppCompatEditText etMessage
        , android.support.v7.widget.AppCompatImageView ivDeleteMerchant
        , android.widget.RelativeLayout llSearchMerchant
        , android.widget.RadioGroup rgPriority
        , android.support.v7.widget.AppCompatSpinner spRefNumber
        , android.support.design.widget.TextInputLayout tilRefNumber
        , android.support.v7.widget.AppCompatTextView tvCPhone
        , android.support.v7.widget.AppCompatTextView tvContactName
        , android.support.v7.widget.AppCompatTextView tvEmail
        , android.support.v7.widget.AppCompatTextView tvMerchantAddress
        , android.support.v7.widget.AppCompatTextView tvMerchantContact
        , android.support.v7.widget.AppCompatTextView tvMerchantName
        , android.support.v7.widget.AppCompatTextView tvMerchantNumber
        , android.support.v7.widget.AppCompatTextView tvWPhone
    ) {
        // The parent constructor must run before any field is set. Each view field is final and
        // assigned only here, so it cannot change for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.attachmentLayout = attachmentLayout;
        this.btSearchMerchant = btSearchMerchant;
        this.btSubmit = btSubmit;
        this.contents = contents;
        this.cvAgent = cvAgent;
        this.cvMerchant = cvMerchant;
        this.etMessage = etMessage;
        this.ivDeleteMerchant = ivDeleteMerchant;
        this.llSearchMerchant = llSearchMerchant;
        this.rgPriority = rgPriority;
        this.spRefNumber = spRefNumber;
        this.tilRefNumber = tilRefNumber;
        this.tvCPhone = tvCPhone;
        this.tvContactName = tvContactName;
        this.tvEmail = tvEmail;
        this.tvMerchantAddress = tvMerchantAddress;
        this.tvMerchantContact = tvMerchantContact;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantNumber = tvMerchantNumber;
        this.tvWPhone = tvWPhone;
    }
    /**
     * Declared abstract so that the subclass decides how a new ticket is stored and whether it
     * affects pending bindings.
     */
    public abstract void setTicket(@Nullable Ticket ticket);
    @Nullable
    public Ticket getTicket() {
        // Returns the stored reference as is, which may be null.
        return mTicket;
    }
    @NonNull
    public static FragmentTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_ticket_submit through ViewDataBinding and casts the result. A null
        // component is allowed.
        return (FragmentTicketSubmitBinding)ViewDataBinding.inflateInternal(inflater, com.dorsaza.ticketing.iso.R.layout.fragment_ticket_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTicketSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the tree detached, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTicketSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means no parent layout parameters are applied and the
        // returned root is not attached anywhere.
        return (FragmentTicketSubmitBinding)ViewDataBinding.inflateInternal(inflater, com.dorsaza.ticketing.iso.R.layout.fragment_ticket_submit, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTicketSubmitBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_ticket_submit rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTicketSubmitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given view under this layout id. The view must come from
        // fragment_ticket_submit for the cast to hold.
        return (FragmentTicketSubmitBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_ticket_submit);
    }
}
