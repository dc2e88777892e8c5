/*
 * Declares the binding type for the department layout: four final view fields that the subclass
 * constructor fills once, plus a bindable Ticket slot. The concrete subclass writes that slot
 * through setTicket, and getTicket reads it back. The static inflate and bind overloads are the
 * entry points. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which hand the fragment_department layout id to ViewDataBinding and cast the
 * result to this type.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

public abstract class FragmentDepartmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btNext;
    @NonNull
    public final LinearLayout contents;
    @NonNull
    public final RadioGroup rgAnswer;
    @NonNull
    public final AppCompatTextView tvQuestion;
    /**
     * Null until setTicket is called; getTicket returns it as stored, null included.
     */
    @Bindable
    protected Ticket mTicket;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the subclass supplies the views in the
     * order btNext, contents, rgAnswer, tvQuestion, and each is assigned once to its final field.
     */
    protected FragmentDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btNext, LinearLayout contents, RadioGroup rgAnswer, AppCompatTextView tvQuestion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.contents = contents;
        this.rgAnswer = rgAnswer;
        this.tvQuestion = tvQuestion;
    }
    /**
     * Left abstract so the concrete binding decides what storing a ticket involves.
     */
    public abstract void setTicket(@Nullable Ticket ticket);
    @Nullable
    public Ticket getTicket() {
        return mTicket;
    }

    @NonNull
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds because the layout id is fragment_department, whose binding is a subtype of
     * this class.
     */
    @NonNull
    @Deprecated
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDepartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_department, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the view is inflated detached (attachToRoot false), so it gets no layout
     * params from a container.
     */
    @NonNull
    @Deprecated
    public static FragmentDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDepartmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_department, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that was already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDepartmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDepartmentBinding)bind(bindingComponent, view, R.layout.fragment_department);
    }
}
