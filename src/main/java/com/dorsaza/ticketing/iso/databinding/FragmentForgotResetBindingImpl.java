/*
 * Binds the reset-password layout to its base fields without data variables. The public
 * constructor maps four slots; the private one passes them to the base class, clears the root tag,
 * attaches this binding to the root and requests the first rebind. The dirty flag, guarded by the
 * instance lock, records whether that rebind is still pending.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

public class FragmentForgotResetBindingImpl extends FragmentForgotResetBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two password fields and the button take slots 1 to 3; slot 0 is the LinearLayout
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etPassword, 1);
        sViewsWithIds.put(R.id.etPasswordConfirm, 2);
        sViewsWithIds.put(R.id.btReset, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentForgotResetBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgotResetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed last, as fragmentContent, because the base constructor
        // lists it after the other three views.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's layout tag, attaches the binding, then marks it dirty, in that order.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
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
     * Returns true for every id even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Never reports a change, because no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; the views keep whatever the user or other code put in them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
