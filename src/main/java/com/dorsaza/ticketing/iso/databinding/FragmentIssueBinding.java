/*
 * Typed binding for the fragment_issue layout. It holds the question text, the answer radio group,
 * the next button and their container as final fields, plus a bindable Ticket. Callers get an
 * instance through the static inflate or bind factories. Each factory passes
 * R.layout.fragment_issue to the data binding library and casts the concrete subclass it returns
 * to this type. The subclass supplies setTicket, and getTicket reads back the protected field that
 * setTicket writes.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

public abstract class FragmentIssueBinding extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.AppCompatButton btNext;
    public final android.widget.LinearLayout contents;
    public final android.widget.RadioGroup rgAnswer;
    public final android.support.v7.widget.AppCompatTextView tvQuestion;
    /**
     * Shared with the subclass, which is the only writer. It stays null until setTicket runs, and
     * getTicket returns it unchanged.
     */
    @Bindable
    protected Ticket mTicket;

    /**
     * The views arrive already resolved from the inflated tree, so each final field is set once
     * here and stays fixed for the life of the binding.
     */
    protected FragmentIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   android.support.v7.widget.AppCompatButton btNext,
                                   android.widget.LinearLayout contents,
                                   android.widget.RadioGroup rgAnswer,
                                   android.support.v7.widget.AppCompatTextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.contents = contents;
        this.rgAnswer = rgAnswer;
        this.tvQuestion = tvQuestion;
    }

    public abstract void setTicket(Ticket ticket);

    public Ticket getTicket() {
        return mTicket;
    }

    /**
     * Fills in whatever default component DataBindingUtil holds. When attachToRoot is true the
     * inflated view is added to root; otherwise root only supplies layout parameters.
     */
    public static FragmentIssueBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed unchanged to the library, which uses it when building the binding
     * for fragment_issue.
     */
    @Deprecated
    public static FragmentIssueBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object component) {
        return (FragmentIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, root, attachToRoot,
                component);
    }

    /**
     * Inflates with no parent, so the new root view is neither attached nor given parent layout
     * parameters.
     */
    public static FragmentIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIssueBinding inflate(LayoutInflater inflater,
                                               Object component) {
        return (FragmentIssueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue, null, false,
                component);
    }

    /**
     * Wraps a view already inflated from fragment_issue rather than inflating a new one, using the
     * default component.
     */
    public static FragmentIssueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIssueBinding bind(View view, Object component) {
        return (FragmentIssueBinding) bind(component, view, R.layout.fragment_issue);
    }
}
