/*
 * Registers a new merchant contact for the signed-in user from four required inputs: first name,
 * last name, reference number and SSN. The Register button and the toolbar Done item both run
 * attemptRegister, and an InputControlsWatcher keeps their enabled state the same as the text
 * fields change. attemptRegister validates the fields, sends them with the saved user's ID and
 * issuer type, and on success adds the returned merchant to the local contact list before going
 * back.
 */
package com.dorsaza.ticketing.iso.fragments.account;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentRegisterBinding;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class RegisterFragment extends BaseFragment
{
    private static final String TAG = "RegisterFragment";
    private FragmentRegisterBinding binding;
    /**
     * The saved user, loaded in onCreateView; attemptRegister takes the user ID and issuer type
     * from it.
     */
    private User user;

    public static RegisterFragment newInstance ( String param1 )
    {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        if ( getArguments() != null )
        {
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState )
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);

        user = getUserPrefs();

        binding.btRegister.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                attemptRegister();
            }
        });

        // Focus and the keyboard go to the first field as soon as the form opens.
        showSoftKeyboard(binding.etFirstName);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu ( Menu menu, MenuInflater inflater )
    {
        setBackArrow(new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                RegisterFragment.this.goBack();
            }
        });

        MenuItem item = menu.findItem(R.id.action_notify);
        if ( item != null )
        {
            item.setVisible(false);
        }
        // Done runs the same path as the Register button, so both are validated the same way.
        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(this.getContext(), menu, R.drawable.ic_check_white_24dp, "Done", new View.OnClickListener()
        {
            @Override
            public void onClick ( View v )
            {
                attemptRegister();
            }
        });
        // Copies the button's current enabled state so the new menu item starts out the same;
        // after that, the watcher below keeps both in step.
        menuItem.setEnabled(binding.btRegister.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        // The watcher is built here rather than in onCreateView because its callback needs the
        // menu item created just above.
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener()
        {
            @Override
            public void onChanged ( boolean isEnabled )
            {
                binding.btRegister.setEnabled(isEnabled);
                menuItem.setEnabled(isEnabled);
            }
        }).attachTextChangedListener(binding.etFirstName, binding.etLastName, binding.etRefNumber, binding.etSSN);

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void attemptRegister ()
    {
        // The keyboard is hidden before validating, so any error the Validator shows is not
        // covered by it.
        hideSoftKeyboard();
        if ( ! Validator.isFilled(getContext(), binding.etFirstName) )
            return;

        if ( ! Validator.isFilled(getContext(), binding.etLastName) )
            return;

        if ( ! Validator.isFilled(getContext(), binding.etRefNumber) )
            return;

        if ( ! Validator.isFilled(getContext(), binding.etSSN) )
            return;

        // Built from the raw field text after every field has passed its check; it carries the
        // values into the request call.
        final Contact contact = new Contact();
        contact.setFirstName(binding.etFirstName.getText().toString());
        contact.setLastName(binding.etLastName.getText().toString());
        contact.setRefNumber(binding.etRefNumber.getText().toString());
        contact.setSSN(binding.etSSN.getText().toString());

        // A fixed application ID string is sent with every registration request.
        String appID = "com.dorsaza.ticketing.iso";
        getTicketService().registerMerchant(user.getUserID(), user.getIssuerType(), contact.getRefNumber(), contact.getFirstName(), contact.getLastName(), contact.getSSN(), appID)
                .enqueue(new ServiceCallBack<TicketResponse>(getContext())
        {
            @Override
            public void onSuccess ( TicketResponse result )
            {
                if ( result.isSuccess() )
                {
                    // A successful reply may carry a JSON null object; in that case nothing is
                    // added to the local list, but the success toast and the return to the
                    // previous screen still happen.
                    JsonElement element = result.getObj();
                    if (  !element.isJsonNull() )
                    {
                        JsonObject object = element.getAsJsonObject();

                        // object contains data and is parsed to a Contact
                        Contact merchant = GsonUtil.getGson().fromJson(object, Contact.class);

                        // save newly added merchant info
                        addContactList(merchant);
                    }

                    showToast(getString(R.string.message_account_added));
                    goBack();
                }
                else
                {
                    // The message is preferred over the error message, and nothing is shown when
                    // both are empty.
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
