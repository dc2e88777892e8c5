/*
 * Collects the user name and phone numbers that complete a sign-up, copies them onto the User
 * passed in as an argument, and sends that User to the ticket service's createUser call. onCreate
 * reads the User from the arguments, and onCreateView binds it to the layout. onCreateOptionsMenu
 * reads and watches the bound views, so it needs onCreateView to have run first. The Sign Up
 * button and the toolbar Done item both call attemptSignUp, and one input watcher enables or
 * disables them together. On success the stored preferences are cleared, this user is saved and
 * the screen finishes.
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
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpSubmitBinding;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class SignUpSubmitFragment extends BaseFragment {

    private static final String TAG = "SignUpVerifyFragment";

    /**
     * Fields this screen does not edit, such as the ID, password and last name, are sent to
     * createUser exactly as they arrived in the argument.
     */
    private User user;

    private FragmentSignUpSubmitBinding binding;

    /**
     * Puts the User under the "user" key, which onCreate reads back. Arguments are kept when
     * Android recreates the fragment.
     */
    public static SignUpSubmitFragment newInstance(User user) {
        SignUpSubmitFragment fragment = new SignUpSubmitFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = (User) getArguments().getSerializable("user");
        }
        // Without this call onCreateOptionsMenu never runs, so neither the Done item nor the input
        // watcher would exist.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_submit, container, false);
        binding.setUser(user);
        // Inserts phone formatting as the user types, so the formatted text is what gets stored on
        // user.
        binding.etCellPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.etWorkPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.btSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSignUp();
            }
        });
        showSoftKeyboard(binding.etUserName);
        return binding.getRoot();
    }

    /**
     * The user name is checked first, then both phone fields in one Validator call. A failed check
     * returns before user is changed or any request is sent.
     */
    private void attemptSignUp() {
        if (!Validator.isFilled(getContext(), binding.etUserName)) return;
        if (!Validator.isFilled(getContext(), binding.etCellPhone, binding.etWorkPhone)) return;

        // The edited values are written to user before the request, so they stay on it even if the
        // request fails.
        user.setUserName(binding.etUserName.getText().toString());
        user.setCellPhone(binding.etCellPhone.getText().toString());
        user.setWorkPhone(binding.etWorkPhone.getText().toString());
        Log.d(TAG, "attemptSignUp - user: " + user.getUserID());
        hideSoftKeyboard();

        // The eleven arguments are positional and must follow createUser's declared order. The
        // request is queued, and its answer arrives later in onSuccess.
        getTicketService().createUser(user.getUserID(), user.getPassword(),
                user.getSecurityQ(), user.getSecurityA(), user.getUserName(), user.getIssuerType(),
                user.getRefNumber(), user.getCellPhone(), user.getWorkPhone(), user.getLastName(), user.getSSN())
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {
                if (ticketResponse.isSuccess()) {
                    showToast(getString(R.string.message_account_created));
                    clearPreferences();
                    saveUserPrefs(user);
                    finishOK();
                } else {
                    // message takes priority over errorMessage. When both are empty the failure
                    // shows nothing.
                    if (!TextUtils.isEmpty(ticketResponse.getMessage()))
                        showResult(ticketResponse.getMessage());
                    else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage()))
                        showResult(ticketResponse.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        setNavigation(R.drawable.ic_arrow_back_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_check_white_24dp, "Done", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSignUp();
            }
        });
        // The new item starts in the same enabled state as the button, so the two match before any
        // text changes.
        menuItem.setEnabled(binding.btSignUp.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        InputControlsWatcher inputControlsWatcher = new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean canEnable) {
                binding.btSignUp.setEnabled(canEnable);
                menuItem.setEnabled(canEnable);
            }
        });
        // Only the user name field drives the enabled state. The phone fields are checked only
        // when attemptSignUp runs.
        inputControlsWatcher.attachTextChangedListener(binding.etUserName);

        super.onCreateOptionsMenu(menu, inflater);
    }
}
