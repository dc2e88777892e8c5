/*
 * Asks for a last name, reference number and SSN, stores them on the User passed in as an
 * argument, and sends them with the User's issuer type to the ticket service's verifyUser call. On
 * success it replaces itself with SignUpSubmitFragment, which receives the same User, so the
 * values entered here travel on to that screen's createUser request. The User comes from the
 * arguments in onCreate and is bound to the layout in onCreateView. onCreateOptionsMenu reads the
 * bound views, so it needs onCreateView to have run first. The Verify button and the toolbar Next
 * item both call attemptVerify and share one enabled state.
 */
package com.dorsaza.ticketing.iso.fragments.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.SignUpActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpVerifyBinding;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class SignUpVerifyFragment extends BaseFragment {

    private static final String TAG = "SignUpVerifyFragment";

    private User user;

    private FragmentSignUpVerifyBinding binding;

    /**
     * Uses the "user" argument key, the same one onCreate reads and
     * SignUpSubmitFragment.newInstance uses.
     */
    public static SignUpVerifyFragment newInstance(User user) {
        SignUpVerifyFragment fragment = new SignUpVerifyFragment();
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
        // This call is what makes onCreateOptionsMenu run and add the Next item and the watcher.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_verify, container, false);
        binding.setUser(user);
        binding.btVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptVerify();
            }
        });
        showSoftKeyboard(binding.etLastName);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        setNavigation(R.drawable.ic_arrow_back_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_arrow_next_24, "Next", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptVerify();
            }
        });
        // The Next item starts with the button's current enabled state, so both agree before the
        // first edit.
        menuItem.setEnabled(binding.btVerify.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        InputControlsWatcher inputControlsWatcher = new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean canEnable) {
                binding.btVerify.setEnabled(canEnable);
                menuItem.setEnabled(canEnable);
            }
        });
        // An edit to any of the three fields makes the watcher report canEnable, and that value is
        // applied to both the button and the Next item.
        inputControlsWatcher.attachTextChangedListener(binding.etLastName, binding.etRefNumber, binding.etSSN);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The three checks run in order: last name, then reference number, then SSN. The first one
     * that fails returns, and user is left as it was.
     */
    private void attemptVerify() {
        if (!Validator.isFilled(getContext(), binding.etLastName)) return;
        if (!Validator.isFilled(getContext(), binding.etRefNumber)) return;
        if (!Validator.isFilled(getContext(), binding.etSSN)) return;

        // These values stay on user after a successful check. The submit screen later sends them
        // to createUser.
        user.setLastName(binding.etLastName.getText().toString());
        user.setRefNumber(binding.etRefNumber.getText().toString());
        user.setSSN(binding.etSSN.getText().toString());

        Log.d(TAG, "attemptSignUp - user: " + user.getUserID());
        hideSoftKeyboard();

        // The four arguments are positional and must follow verifyUser's declared order. The
        // answer arrives asynchronously in onSuccess.
        getTicketService().verifyUser(user.getIssuerType(), user.getRefNumber(),
                user.getLastName(), user.getSSN())
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {
                if (ticketResponse.isSuccess()) {
                    Intent intent = new Intent(getContext(), SignUpActivity.class);
                    intent.putExtra("user", user);
                    // The same User, now holding the verified fields, is passed to the next screen
                    // through its newInstance arguments.
                    SignUpSubmitFragment fragment = SignUpSubmitFragment.newInstance(user);
                    replaceFragmentFromRight(fragment, true);
                } else {
                    // message wins over errorMessage, and nothing is shown when both are empty.
                    if (!TextUtils.isEmpty(ticketResponse.getMessage()))
                        showResult(ticketResponse.getMessage());
                    else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage()))
                        showResult(ticketResponse.getErrorMessage());
                }
            }
        });
    }
}
