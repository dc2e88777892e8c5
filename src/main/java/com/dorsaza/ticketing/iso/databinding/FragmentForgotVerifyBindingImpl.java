/*
 * Binds the verification layout to its base fields without data variables. The public constructor
 * maps five slots from the id table. The private constructor passes them to the base class, clears
 * the root tag and attaches the binding. It then calls invalidateAll, which sets the lock-guarded
 * dirty flag and requests a rebind; executeBindings later clears that flag and writes no view.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsaza.ticketing.iso.R;

public class FragmentForgotVerifyBindingImpl extends FragmentForgotVerifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 4 in the order user id, spinner, answer, button; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etUserID, 1);
        sViewsWithIds.put(R.id.spSecurityQuestion, 2);
        sViewsWithIds.put(R.id.etSecurityAnswer, 3);
        sViewsWithIds.put(R.id.btVerify, 4);
    }

    private long mDirtyFlags = -1L;

    public FragmentForgotVerifyBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters: slot 4 (btVerify) first, slot 3
        // (etSecurityAnswer) before slot 1 (etUserID), and slot 2 (the spinner) last.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatSpinner) bindings[2]
            );
        // Clears the root's layout tag so setRootTag can attach this binding to it.
        this.fragmentContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, then schedules executeBindings outside
                // the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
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
     * Accepts any id without storing a value and returns true.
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
     * Clearing the flag is the whole rebind; hasPendingBindings turns false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
