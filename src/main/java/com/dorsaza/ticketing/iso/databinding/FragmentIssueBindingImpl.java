/*
 * Concrete binding for fragment_issue. It resolves the layout's views into numbered slots, passes
 * four of them to the parent and keeps the ScrollView root for itself. A dirty-flag word records
 * whether a rebind is pending. invalidateAll sets it and asks the library to rebind, and
 * executeBindings clears it. executeBindings writes nothing into any view, so a rebind only resets
 * the flags.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;

public class FragmentIssueBindingImpl extends FragmentIssueBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The root ScrollView takes slot 0
     * without an entry here.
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
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public FragmentIssueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIssueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of zero, so no observable objects are watched and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag on the root view. setRootTag then attaches this binding to root so
        // later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled rebind runs executeBindings once.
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
     * Accepts only BR.ticket. Any other id returns false so the caller knows the variable is not
     * part of this layout, and a value that is not a Ticket throws ClassCastException.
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
     * Stores the ticket without changing mDirtyFlags or requesting a rebind.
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
