/*
 * Gives typed access to the views of the registration layout, a button, four AppCompatEditText
 * inputs and a LinearLayout, and offers static factories that inflate or bind it. Every overload
 * ends in inflateInternal or bind with R.layout.fragment_register, using DataBindingUtil's default
 * component unless the caller passes one. The fields are final and set once in the constructor, so
 * they can be used as soon as a factory returns.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btRegister;
    @NonNull
    public final AppCompatEditText etFirstName;
    @NonNull
    public final AppCompatEditText etLastName;
    @NonNull
    public final AppCompatEditText etRefNumber;
    @NonNull
    public final AppCompatEditText etSSN;
    @NonNull
    public final LinearLayout fragmentContent;

    /**
     * Views are stored by parameter position, so callers must pass them in this order;
     * _localFieldCount tells the base class how many observable fields the binding watches.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btRegister, AppCompatEditText etFirstName, AppCompatEditText etLastName,
            AppCompatEditText etRefNumber, AppCompatEditText etSSN, LinearLayout fragmentContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btRegister = btRegister;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etRefNumber = etRefNumber;
        this.etSSN = etSSN;
        this.fragmentContent = fragmentContent;
    }

    /**
     * attachToRoot true adds the view to root; false only uses root for layout parameters.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Older overload that takes the binding component as a plain Object and casts the inflated
     * binding to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentRegisterBinding) inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent, so the view is not attached.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentRegisterBinding) inflateInternal(inflater, R.layout.fragment_register, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the registration layout.
     */
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentRegisterBinding) bind(bindingComponent, view, R.layout.fragment_register);
    }
}
