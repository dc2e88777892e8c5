/*
 * Builds the fragment_contact_detail binding: mapBindings fills ten slots, seven through the id
 * table and slots 0 to 2 without id entries, and the constructor passes nine of them to the
 * superclass. setContact stores the contact, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later copies and clears the mask under the instance lock, then writes DBAName
 * and RefNumber into etLastName and tvRefNumber. invalidateAll sets bit 0x2, which takes the same
 * path.
 */
package com.dorsaza.ticketing.iso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsaza.ticketing.iso.BR;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Contact;

public class FragmentContactDetailBindingImpl extends FragmentContactDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContent, 3);
        sViewsWithIds.put(R.id.etContactName, 4);
        sViewsWithIds.put(R.id.etCPhone, 5);
        sViewsWithIds.put(R.id.etWPhone, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.btDeleteLayout, 8);
        sViewsWithIds.put(R.id.btDelete, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentContactDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentContactDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[9]
            , (android.support.v7.widget.ButtonBarLayout) bindings[8]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Clears the markers left on the two text views and the root once they are located, before
        // setRootTag stores this binding on the root.
        this.etLastName.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRefNumber.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass fill both texts from whatever contact is set by
        // then.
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
     * Routes BR.contact to setContact and returns true; any other id returns false without storing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contact == variableId) {
            setContact((Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so a pass started by requestRebind reads
     * the new contact; notifyPropertyChanged tells property listeners on this binding that
     * BR.contact changed.
     */
    @Override
    public void setContact(@Nullable Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contact);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a setContact that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactDBAName = null;
        java.lang.String contactRefNumber = null;
        // Reads the field once, so both texts come from the same contact even if setContact runs
        // meanwhile.
        Contact contact = mContact;

        // 0x3 covers bit 0 (contact) and bit 1 (full invalidation). After setContact alone the
        // mask is 0x1, and 0x1 & 0x3 = 1, so both texts are refreshed; a zero mask skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null contact both strings stay null and null is passed to both views.
                if (contact != null) {
                    // read contact.DBAName
                    contactDBAName = contact.getDBAName();
                    // read contact.RefNumber
                    contactRefNumber = contact.getRefNumber();
                }
        }
        // Uses the same mask test, so the views are written exactly when the values above were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etLastName, contactDBAName);
            TextViewBindingAdapter.setText(this.tvRefNumber, contactRefNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
        flag mapping end*/
}
