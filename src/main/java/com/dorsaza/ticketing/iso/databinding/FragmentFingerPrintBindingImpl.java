/*
 * Binds the fingerprint layout to its base-class fields without any data variables. The public
 * constructor maps the inflated tree into five slots using the id table. The private constructor
 * passes them to the base class, tags the root and marks the binding dirty. The instance-locked
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.dorsaza.ticketing.iso.R;

public class FragmentFingerPrintBindingImpl extends FragmentFingerPrintBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4; slot 0 is the FrameLayout root, which is passed on as
        // fragmentContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pinCodeTitle, 1);
        sViewsWithIds.put(R.id.ivFingerprint, 2);
        sViewsWithIds.put(R.id.tvFingerprint, 3);
        sViewsWithIds.put(R.id.btDisable, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentFingerPrintBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFingerPrintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btDisable) is passed first and slot 0 second, following the base parameter
        // order.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on it before the first
        // rebind is requested.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; requestRebind is called after the lock is released.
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

    /**
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written; this only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
