/*
 * Typed binding for the fragment_issue_class layout. Its view fields match the fragment_issue
 * binding: a question text, an answer radio group, a next button and their container, plus a
 * bindable Ticket. The static factories all load R.layout.fragment_issue_class through the data
 * binding library, either by inflating it or by wrapping an existing view. Each casts the result
 * to this type. setTicket is left to the subclass, and getTicket returns the protected field that
 * setTicket fills.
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

public abstract class FragmentIssueClassBinding extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.AppCompatButton btNext;
    public final android.widget.LinearLayout contents;
    public final android.widget.RadioGroup rgAnswer;
    public final android.support.v7.widget.AppCompatTextView tvQuestion;
    /**
     * Written only by the subclass's setTicket. It is null until then, and getTicket hands it back
     * as is.
     */
    @Bindable
    protected Ticket mTicket;

    /**
     * Each view argument is a slot the subclass has already cast to its widget type. The fields
     * are assigned once and cannot be replaced later.
     */
    protected FragmentIssueClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * Uses DataBindingUtil's default component. root provides layout parameters, and the inflated
     * view is added to root only when attachToRoot is true.
     */
    public static FragmentIssueClassBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component straight to the library's inflation of fragment_issue_class.
     */
    @Deprecated
    public static FragmentIssueClassBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,
                                                    Object component) {
        return (FragmentIssueClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_class, root,
                attachToRoot, component);
    }

    /**
     * Inflates with a null parent and no attachment, so the root view gets no parent layout
     * parameters.
     */
    public static FragmentIssueClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIssueClassBinding inflate(LayoutInflater inflater,
                                                    Object component) {
        return (FragmentIssueClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_issue_class, null,
                false, component);
    }

    /**
     * Binds to an already inflated fragment_issue_class view instead of creating one, using the
     * default component.
     */
    public static FragmentIssueClassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the component, the view and the layout id to the library's bind, which looks up the
     * binding class for that layout.
     */
    @Deprecated
    public static FragmentIssueClassBinding bind(View view, Object component) {
        return (FragmentIssueClassBinding) bind(component, view, R.layout.fragment_issue_class);
    }
}
