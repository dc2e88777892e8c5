/*
 * Concrete binding for fragment_issue_class. mapBindings fills five slots from the view tree, four
 * of them go to the parent fields, and the ScrollView root stays private here. mDirtyFlags signals
 * a pending rebind: invalidateAll sets it and schedules a rebind, and executeBindings resets it to
 * zero. No view receives the ticket during a rebind, so clearing the flag is the whole of
 * executeBindings.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;

public class FragmentIssueClassBindingImpl extends FragmentIssueClassBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings, covering slots 1 to 4. The root fills slot 0 on its own.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contents, 1);
        sViewsWithIds.put(R.id.tvQuestion, 2);
        sViewsWithIds.put(R.id.rgAnswer, 3);
        sViewsWithIds.put(R.id.btNext, 4);
    }
    /**
     * Begins at -1, all bits set. The constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public FragmentIssueClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests five slots, which is the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIssueClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses zero local fields, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the root's marker tag before setRootTag stores this binding on root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Handles BR.ticket only. Other ids return false, and a non-Ticket value for BR.ticket fails
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.ticket == variableId) {
            setTicket((com.dorsaza.ticketing.iso.models.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Updates the field only: mDirtyFlags stays as it is and no rebind is scheduled.
     */
    public void setTicket(com.dorsaza.ticketing.iso.models.Ticket Ticket) {
        this.mTicket = Ticket;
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
