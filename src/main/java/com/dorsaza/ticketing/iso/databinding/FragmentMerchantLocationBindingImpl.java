/*
 * Concrete binding for fragment_merchant_location. mapBindings fills nine slots, the subclass
 * passes eight of them to the parent in the parent's parameter order, and it keeps the
 * RelativeLayout root privately. No variables or observed fields exist. A dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state that changes after construction.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.dorsaza.ticketing.iso.R;

public class FragmentMerchantLocationBindingImpl extends FragmentMerchantLocationBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Eight id entries cover slots 1 to 8, and the root takes slot 0, which gives the nine slots
     * requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContent, 1);
        sViewsWithIds.put(R.id.rgStatus, 2);
        sViewsWithIds.put(R.id.rbStatusAll, 3);
        sViewsWithIds.put(R.id.rbStatusLive, 4);
        sViewsWithIds.put(R.id.rbStatusDead, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.floatingBtMap, 8);
    }
    /**
     * All bits set at first, then replaced by 0x1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMerchantLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example, slot 8
        // (floatingBtMap) goes first and slot 5 (rbStatusDead) comes before slot 4 (rbStatusLive).
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            );
        // The root RelativeLayout is kept here and not exposed through any field of the parent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag so that setRootTag can store this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
