/*
 * Shows one stored contact read-only and lets the user delete its merchant profile on the server.
 * The contact, its position in the locally stored contact list and that list's size arrive as
 * fragment arguments and are read in onCreate, before onCreateView binds them to the disabled
 * fields. A delete goes to the ticket service with the saved user's credentials, and only a
 * success reply removes the local entry at that position and returns to the previous screen.
 */
package com.dorsaza.ticketing.iso.fragments.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentContactDetailBinding;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.Formatter;
import com.dorsaza.ticketing.iso.utils.Validator;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ContactDetailFragment extends BaseFragment
{
    private static final String TAG = "ContactDetailFragment";

    /**
     * Held as a field because the click handlers and updateContact read the fields through it
     * after onCreateView returns.
     */
    private FragmentContactDetailBinding binding;
    private Contact contact;
    /**
     * Position of this contact in the stored contact list, used on a successful delete to remove
     * the matching local entry.
     */
    private int index;

    /**
     * Number of contacts in the list when this screen was opened; decides whether the delete row
     * is shown.
     */
    private int contactListSize;

    public ContactDetailFragment ()
    {
        // Required empty public constructor
    }

    public static ContactDetailFragment newInstance ( Contact contact, int index, int size )
    {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("Contact", contact);
        // The int values are autoboxed to Integer and stored as Serializable; onCreate unboxes
        // them with an (int) cast.
        args.putSerializable("Size", size);
        args.putSerializable("Index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        if ( getArguments() != null )
        {
            contact = (Contact) getArguments().getSerializable("Contact");
            contactListSize = (int) getArguments().getSerializable("Size");
            index = (int) getArguments().getSerializable("Index");
        }

        setHasOptionsMenu(true);

        Log.d(TAG, "onCreate called");
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState )
    {
        Log.d(TAG, "onCreateView");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_detail, container, false);
        binding.setContact(contact);

        // The formatting watchers are attached before the fields are filled, so the phone text set
        // below also passes through them.
        binding.etWPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.etCPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        binding.etContactName.setText(contact.getContactName());
        binding.etEmail.setText(contact.getEmail());
        binding.etCPhone.setText(Formatter.toPhoneNumber(contact.getCellPhone()));
        binding.etWPhone.setText(Formatter.toPhoneNumber(contact.getWorkPhone()));

        // All four inputs are disabled, so this screen only displays the contact.
        binding.etContactName.setEnabled(false);
        binding.etEmail.setEnabled(false);
        binding.etCPhone.setEnabled(false);
        binding.etWPhone.setEnabled(false);

        // Only with two or more contacts is the delete row made visible; with a single contact
        // (size 1) its visibility stays as the layout defines it.
        if ( contactListSize > 1 )
            binding.btDeleteLayout.setVisibility(View.VISIBLE);

        binding.btDelete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick ( View v )
            {
                deleteContact();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu ( Menu menu, MenuInflater inflater )
    {
        Log.d(TAG, "onCreateOptionsMenu");


        setBackArrow(new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                goBack();
            }
        });

        // The notify action is hidden on this screen when the menu holds one; a missing item is
        // skipped.
        MenuItem item = menu.findItem(R.id.action_notify);
        if ( item != null )
            item.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Checks run in order and the first failing one stops the update: the name must be filled,
     * then the work and cell phones through one isFilled call, then the email only if something
     * was typed in it. The contact then takes the field text as shown, including the phone
     * formatting, before it is saved and the screen closes.
     */
    private void updateContact ()
    {
        if ( ! Validator.isFilled(getContext(), binding.etContactName) )
            return;

        if ( ! Validator.isFilled(getContext(), binding.etWPhone, binding.etCPhone) )
            return;

        if ( ! TextUtils.isEmpty(binding.etEmail.getText()) )
        {
            if ( ! Validator.validateEmail(getContext(), binding.etEmail) )
                return;
        }

        contact.setContactName(binding.etContactName.getText().toString());
        contact.setCellPhone(binding.etCPhone.getText().toString());
        contact.setWorkPhone(binding.etWPhone.getText().toString());
        contact.setEmail(binding.etEmail.getText().toString());
        Log.d(TAG, "updateContact - contact: " + ToStringBuilder.reflectionToString(contact));

        // save updated contact info
        overwriteContact(contact);
        showToast(getString(R.string.message_profile_updated));
        goBack();
    }

    /**
     * Identifies the profile by the contact's merchant index and authenticates with the user ID
     * and password from the saved preferences.
     */
    private void deleteContact ()
    {
        // Delete the contact's merchant profile on the server
        User user = getUserPrefs();
        getTicketService().deleteProfile(user.getUserID(), user.getPassword(), contact.getMerchantIndex())
                .enqueue(new ServiceCallBack<TicketResponse>(getContext())
        {
            @Override
            public void onSuccess ( TicketResponse result )
            {
                // A user who left this screen before the reply gets nothing from it: the
                // fragment has no host then.
                if ( ! isAdded() )
                    return;

                if ( result.isSuccess() )
                {
                    showToast(getString(R.string.message_contact_into_deleted));
                    // Removes the entry at the index handed in by the list screen, so the local
                    // list matches the server.
                    deleteContactList(index);
                    goBack();
                }
                else
                {
                    // The reply's message is shown first; the error message is used only when the
                    // message is empty, and when both are empty nothing is shown.
                    if ( ! TextUtils.isEmpty(result.getMessage()) )
                    {
                        showResult(result.getMessage());
                    }
                    else
                    {
                        if ( ! TextUtils.isEmpty(result.getErrorMessage()) )
                        {
                            showResult(result.getErrorMessage());
                        }
                    }
                }
            }
        });
    }
}
