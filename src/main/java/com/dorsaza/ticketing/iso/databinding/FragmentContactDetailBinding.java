/*
 * Holds typed references to the nine views of the fragment_contact_detail form and a bindable
 * Contact variable. Instances come from the static inflate or bind methods, which hand the
 * fragment_contact_detail layout id and a binding component to the data binding library. The
 * contact is written through the abstract setContact and read through getContact.
 * FragmentContactDetailBindingImpl implements setContact by storing the contact, marking it dirty
 * and scheduling a pass that fills etLastName and tvRefNumber.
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
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Contact;

public abstract class FragmentContactDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Final references set once in the constructor from the slots the subclass found; the subclass
     * must pass them in the constructor's parameter order, since several neighbouring parameters
     * share the AppCompatEditText type and a swap would still compile.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btDelete;
    @NonNull
    public final android.support.v7.widget.ButtonBarLayout btDeleteLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etCPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etContactName;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etEmail;
    /**
     * Typed as AppCompatTextView rather than AppCompatEditText; the subclass writes the contact's
     * DBAName into it on each pass where the contact is dirty.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView etLastName;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etWPhone;
    @NonNull
    public final LinearLayout fragmentContent;
    /**
     * Receives the contact's RefNumber on each binding pass where the contact is dirty.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRefNumber;
    /**
     * Last contact given to setContact and read by the subclass in executeBindings; it is null
     * until set, and a null contact leaves both bound texts null.
     */
    @Bindable
    protected Contact mContact;

    protected FragmentContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btDelete, android.support.v7.widget.ButtonBarLayout btDeleteLayout,
        android.support.v7.widget.AppCompatEditText etCPhone,
        android.support.v7.widget.AppCompatEditText etContactName,
        android.support.v7.widget.AppCompatEditText etEmail,
        android.support.v7.widget.AppCompatTextView etLastName,
        android.support.v7.widget.AppCompatEditText etWPhone, LinearLayout fragmentContent,
        android.support.v7.widget.AppCompatTextView tvRefNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btDelete = btDelete;
        this.btDeleteLayout = btDeleteLayout;
        this.etCPhone = etCPhone;
        this.etContactName = etContactName;
        this.etEmail = etEmail;
        this.etLastName = etLastName;
        this.etWPhone = etWPhone;
        this.fragmentContent = fragmentContent;
        this.tvRefNumber = tvRefNumber;
    }

    /**
     * The subclass records the change and requests a rebind, so the views update on the next
     * binding pass rather than at once.
     */
    public abstract void setContact(@Nullable Contact contact);

    @Nullable
    public Contact getContact() {
        return mContact;
    }

    /**
     * Inflates under root; with attachToRoot true the view is added to root, with false root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit component, which replaces DataBindingUtil's default for this
     * binding and may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentContactDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching; the caller must add getRoot() to a container.
     */
    @NonNull
    public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentContactDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_detail, null, false, bindingComponent);
    }
    /**
     * Wraps an existing root of fragment_contact_detail instead of inflating a new one.
     */
    @NonNull
    public static FragmentContactDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentContactDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_contact_detail.
        return (FragmentContactDetailBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_contact_detail);
    }

}
