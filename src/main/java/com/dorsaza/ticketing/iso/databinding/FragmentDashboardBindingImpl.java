/*
 * Binds the dashboard layout's views to the fields of its binding base class without any data
 * variables. The public constructor has mapBindings walk the inflated tree into a 30-slot array
 * using the static id table. The private constructor casts those slots into the base constructor,
 * tags the root and marks everything dirty. mDirtyFlags is the only state and is guarded by the
 * instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.dorsaza.ticketing.iso.R;

/**
 * Concrete binding for the dashboard layout; executeBindings writes no view, so each rebind only
 * resets the dirty flags.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here and works only from
     * sViewsWithIds.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.scrollLayout, 2);
        sViewsWithIds.put(R.id.tvDashboardTitle, 3);
        sViewsWithIds.put(R.id.tableLayout, 4);
        sViewsWithIds.put(R.id.cvOpen, 5);
        sViewsWithIds.put(R.id.rlOpen, 6);
        sViewsWithIds.put(R.id.tvOpenCount, 7);
        sViewsWithIds.put(R.id.tvOpen, 8);
        sViewsWithIds.put(R.id.cvAssigned, 9);
        sViewsWithIds.put(R.id.rlAssigned, 10);
        sViewsWithIds.put(R.id.tvAssignedCount, 11);
        sViewsWithIds.put(R.id.tvAssigned, 12);
        sViewsWithIds.put(R.id.cvProgress, 13);
        sViewsWithIds.put(R.id.rlProgress, 14);
        sViewsWithIds.put(R.id.tvProgressCount, 15);
        sViewsWithIds.put(R.id.tvProgress, 16);
        sViewsWithIds.put(R.id.cvCompleted, 17);
        sViewsWithIds.put(R.id.rlCompleted, 18);
        sViewsWithIds.put(R.id.tvCompletedCount, 19);
        sViewsWithIds.put(R.id.tvCompleted, 20);
        sViewsWithIds.put(R.id.tvDateTime, 21);
        sViewsWithIds.put(R.id.tvHQPhone1, 22);
        sViewsWithIds.put(R.id.tvHQPhone2, 23);
        sViewsWithIds.put(R.id.tvHQLocation, 24);
        sViewsWithIds.put(R.id.tvCAPhone1, 25);
        sViewsWithIds.put(R.id.tvCAPhone2, 26);
        sViewsWithIds.put(R.id.tvCALocation, 27);
        sViewsWithIds.put(R.id.tvGAPhone1, 28);
        sViewsWithIds.put(R.id.tvGALocation, 29);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, the
     * single bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 30 passed to mapBindings is the slot count: one root slot plus the 29 ids in
     * sViewsWithIds.
     */
    public FragmentDashboardBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 (cvAssigned in the id table) is passed first, and slot 0, the root FrameLayout,
        // is passed fifth. The 0 is the count of observed local fields, which fits onFieldChange
        // never reacting.
        super(bindingComponent, root, 0
            , (CardView) bindings[9]
            , (CardView) bindings[17]
            , (CardView) bindings[5]
            , (CardView) bindings[13]
            , (FrameLayout) bindings[0]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[14]
            , (NestedScrollView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TableLayout) bindings[4]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[25]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            );
        // Clears the layout tag left on the root view before setRootTag stores this binding on it.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled first rebind sees every view field already assigned.
        invalidateAll();
    }

    /**
     * The flag is written under the same instance lock as hasPendingBindings and executeBindings;
     * requestRebind runs outside the lock and schedules executeBindings instead of running it at
     * once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so change notifications never become rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; what the views show comes from the layout and from code that uses the
     * view fields directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
