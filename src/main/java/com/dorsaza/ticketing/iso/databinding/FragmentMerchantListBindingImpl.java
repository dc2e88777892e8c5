/*
 * Concrete binding for fragment_merchant_list. The root FrameLayout fills slot 0, the RecyclerView
 * fills slot 1, and both go straight to the parent fields. With no variables and no observed
 * fields, its only state is a dirty flag. invalidateAll sets that flag and schedules a rebind, and
 * executeBindings clears it.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.view.View;

import com.dorsaza.ticketing.iso.R;

public class FragmentMerchantListBindingImpl extends FragmentMerchantListBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the RecyclerView needs an id entry, because the root takes slot 0 without one.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMerchantListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // The root is also fragmentContent, so its marker tag is cleared through that field before
        // setRootTag stores this binding on root.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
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
