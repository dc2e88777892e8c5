/*
 * Holds typed references to the views of the fragment_category layout (btNext, contents, rgAnswer,
 * tvQuestion) and a bindable Ticket variable. Callers get an instance from one of the static
 * inflate or bind methods. Each of them hands the fragment_category layout id and a binding
 * component to the data binding library, and uses DataBindingUtil's default component unless a
 * component is given. The ticket is written through the abstract setTicket, which
 * FragmentCategoryBindingImpl implements, and read back through getTicket.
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
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Ticket;

public abstract class FragmentCategoryBinding extends android.databinding.ViewDataBinding {

    /**
     * Each view reference is final and set once in the constructor from the views the subclass
     * found in the inflated hierarchy, so it never changes for the life of the binding.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btNext;
    @NonNull
    public final LinearLayout contents;
    @NonNull
    public final RadioGroup rgAnswer;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvQuestion;
    /**
     * Last ticket passed to setTicket, written by the subclass; it is null until a ticket is set,
     * and getTicket returns it as is.
     */
    @Bindable
    protected Ticket mTicket;

    protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.AppCompatButton btNext, LinearLayout contents,
        RadioGroup rgAnswer, android.support.v7.widget.AppCompatTextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.contents = contents;
        this.rgAnswer = rgAnswer;
        this.tvQuestion = tvQuestion;
    }

    /**
     * The subclass implementation decides whether setting a ticket marks any view for rebinding.
     */
    public abstract void setTicket(@Nullable Ticket ticket);

    @Nullable
    public Ticket getTicket() {
        return mTicket;
    }

    /**
     * Inflates fragment_category under root with the default component; with attachToRoot true the
     * view is added to root, with false root only supplies layout parameters.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant with an explicit component, which is used in place of DataBindingUtil's default for
     * this binding and may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated fragment_category root instead of inflating a new one.
     */
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_category.
        return (FragmentCategoryBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_category);
    }

}
