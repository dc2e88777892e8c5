/*
 * Holds typed references to the views of fragment_dashboard: cards, relative layouts, a scroll
 * container, a refresh container, a table and text views, with no bindable variables and so no
 * dirty state of its own. A concrete subclass supplies the view instances through the protected
 * constructor. Callers get an instance through the static inflate or bind methods, which hand the
 * fragment_dashboard layout id and a binding component to the data binding library. The binding
 * writes no text and installs no listener, so any content or handler must be set through these
 * fields.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;

public abstract class FragmentDashboardBinding extends android.databinding.ViewDataBinding {

    /**
     * The CardView fields cvOpen, cvProgress, cvAssigned and cvCompleted share their suffixes with
     * the rl and tv fields below; each is set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.support.v7.widget.CardView cvAssigned;
    @NonNull
    public final android.support.v7.widget.CardView cvCompleted;
    @NonNull
    public final android.support.v7.widget.CardView cvOpen;
    @NonNull
    public final android.support.v7.widget.CardView cvProgress;
    /**
     * Exposed for callers; nothing in the binding adds views to this container.
     */
    @NonNull
    public final FrameLayout fragmentContent;
    @NonNull
    public final android.widget.RelativeLayout rlAssigned;
    @NonNull
    public final android.widget.RelativeLayout rlCompleted;
    @NonNull
    public final android.widget.RelativeLayout rlOpen;
    @NonNull
    public final android.widget.RelativeLayout rlProgress;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollLayout;
    /**
     * Exposed so callers can attach a refresh listener and call setRefreshing(false) when loading
     * ends; the binding installs no listener itself.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TableLayout tableLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvAssigned;
    /**
     * Each Count view is separate from its label view (tvOpen, tvProgress, tvAssigned,
     * tvCompleted), so a count can be updated without touching its label.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvAssignedCount;
    /**
     * The location views tvCALocation, tvGALocation and tvHQLocation have their own phone views,
     * two each for CA and HQ and one for GA; all of them are plain AppCompatTextViews with no
     * bound expression.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCALocation;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCAPhone1;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCAPhone2;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCompleted;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvCompletedCount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvDashboardTitle;
    /**
     * Holds no bound value; whatever it shows is written through this reference.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvDateTime;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvGALocation;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvGAPhone1;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvHQLocation;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvHQPhone1;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvHQPhone2;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvOpen;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvOpenCount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvProgress;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvProgressCount;

    /**
     * Parameters come in alphabetical field order. A subclass must pass the views in exactly this
     * order, because long runs of parameters share the same type and a swap would compile but wire
     * the wrong view.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.support.v7.widget.CardView cvAssigned, android.support.v7.widget.CardView cvCompleted,
        android.support.v7.widget.CardView cvOpen, android.support.v7.widget.CardView cvProgress,
        FrameLayout fragmentContent, android.widget.RelativeLayout rlAssigned,
        android.widget.RelativeLayout rlCompleted, android.widget.RelativeLayout rlOpen,
        android.widget.RelativeLayout rlProgress,
        android.support.v4.widget.NestedScrollView scrollLayout,
        android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout,
        android.widget.TableLayout tableLayout, android.support.v7.widget.AppCompatTextView tvAssigned,
        android.support.v7.widget.AppCompatTextView tvAssignedCount,
        android.support.v7.widget.AppCompatTextView tvCALocation,
        android.support.v7.widget.AppCompatTextView tvCAPhone1,
        android.support.v7.widget.AppCompatTextView tvCAPhone2,
        android.support.v7.widget.AppCompatTextView tvCompleted,
        android.support.v7.widget.AppCompatTextView tvCompletedCount,
        android.support.v7.widget.AppCompatTextView tvDashboardTitle,
        android.support.v7.widget.AppCompatTextView tvDateTime,
        android.support.v7.widget.AppCompatTextView tvGALocation,
        android.support.v7.widget.AppCompatTextView tvGAPhone1,
        android.support.v7.widget.AppCompatTextView tvHQLocation,
        android.support.v7.widget.AppCompatTextView tvHQPhone1,
        android.support.v7.widget.AppCompatTextView tvHQPhone2,
        android.support.v7.widget.AppCompatTextView tvOpen,
        android.support.v7.widget.AppCompatTextView tvOpenCount,
        android.support.v7.widget.AppCompatTextView tvProgress,
        android.support.v7.widget.AppCompatTextView tvProgressCount) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvAssigned = cvAssigned;
        this.cvCompleted = cvCompleted;
        this.cvOpen = cvOpen;
        this.cvProgress = cvProgress;
        this.fragmentContent = fragmentContent;
        this.rlAssigned = rlAssigned;
        this.rlCompleted = rlCompleted;
        this.rlOpen = rlOpen;
        this.rlProgress = rlProgress;
        this.scrollLayout = scrollLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tableLayout = tableLayout;
        this.tvAssigned = tvAssigned;
        this.tvAssignedCount = tvAssignedCount;
        this.tvCALocation = tvCALocation;
        this.tvCAPhone1 = tvCAPhone1;
        this.tvCAPhone2 = tvCAPhone2;
        this.tvCompleted = tvCompleted;
        this.tvCompletedCount = tvCompletedCount;
        this.tvDashboardTitle = tvDashboardTitle;
        this.tvDateTime = tvDateTime;
        this.tvGALocation = tvGALocation;
        this.tvGAPhone1 = tvGAPhone1;
        this.tvHQLocation = tvHQLocation;
        this.tvHQPhone1 = tvHQPhone1;
        this.tvHQPhone2 = tvHQPhone2;
        this.tvOpen = tvOpen;
        this.tvOpenCount = tvOpenCount;
        this.tvProgress = tvProgress;
        this.tvProgressCount = tvProgressCount;
    }

    /**
     * Inflates under root with the default component; with attachToRoot true the view is added to
     * root, with false root only supplies layout parameters.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component variant that the call above forwards to; the component may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so layout_ attributes on the layout's root
     * are ignored and the caller must add getRoot() to a container.
     */
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, null, false, bindingComponent);
    }
    /**
     * Wraps an existing root of fragment_dashboard, reusing its views instead of inflating new
     * ones.
     */
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from fragment_dashboard.
        return (FragmentDashboardBinding)bind(bindingComponent, view, com.dorsaza.ticketing.iso.R.layout.fragment_dashboard);
    }

}
