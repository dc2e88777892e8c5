/*
 * Declares the typed holder for fragment_share_type: a next button, a RadioGroup, and a bindable
 * Ticket slot that getTicket reads and the subclass's setTicket writes. The static inflate and
 * bind overloads all resolve R.layout.fragment_share_type through ViewDataBinding, which creates
 * the generated implementation, and they cast the result to this type. The shorter overloads fill
 * in DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component directly.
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
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

/**
 * Typed view holder for fragment_share_type. The fragment adds one radio button per share type to
 * rgAnswer.
 */
public abstract class FragmentShareTypeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton btNext;
    @NonNull
    public final RadioGroup rgAnswer;
    /**
     * Backing field for the ticket variable. Only the subclass's setTicket writes it; no view reads it.
     */
    @Bindable
    protected Ticket mTicket;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Both views are stored exactly as passed,
     * so they are non-null only if the mapped layout holds them.
     */
    protected FragmentShareTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btNext, RadioGroup rgAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.rgAnswer = rgAnswer;
    }

    /**
     * Abstract. Whatever the subclass does here decides whether a new ticket triggers a rebind.
     */
    public abstract void setTicket(@Nullable Ticket ticket);

    @Nullable
    public Ticket getTicket() {
        // Returns null until a ticket has been stored in mTicket.
        return mTicket;
    }

    @NonNull
    public static FragmentShareTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the new views are added to root before
        // the binding is returned.
        return (FragmentShareTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return (FragmentShareTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_type, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShareTypeBinding bind(@NonNull View view) {
        // Works on a view that is already inflated. The overload below states what that view must
        // be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShareTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated fragment_share_type layout. The cast is unchecked.
        return (FragmentShareTypeBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_share_type);
    }

}
