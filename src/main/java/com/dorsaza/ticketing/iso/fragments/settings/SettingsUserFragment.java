/*
 * Edits the signed-in user's name, cell phone and work phone. onCreateView fills the fields from
 * user preferences. Both the submit button and the Done menu item run updateUserInfo. The enable
 * state of both controls follows a watcher on the user name field only. updateUserInfo validates
 * the three fields and strips the phones to digits. It then sends updateUser with the whole
 * profile, including the password and security question and answer from preferences. On success it
 * saves preferences, shows a toast, refreshes the host when that host is MainActivity, and goes
 * back.
 */
package com.dorsaza.ticketing.iso.fragments.settings;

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
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsUserBinding;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.Formatter;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class SettingsUserFragment extends BaseFragment {
    private static final String TAG = "SettingsUserFragment";

    private FragmentSettingsUserBinding binding;
    /** The Done item of the menu built last; null until the current view has a menu. */
    private CustomMenuItem menuItem;

    /**
     * An empty argument bundle is attached, so getArguments returns a bundle rather than null.
     */
    public static SettingsUserFragment newInstance() {
        SettingsUserFragment fragment = new SettingsUserFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to run; that method is where the Done item and the user
        // name watcher are attached.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_user, container, false);
        // A new view has new EditText instances, so clearing the field makes the next menu build
        // attach a watcher to the new user name field.
        menuItem = null;
        setAppbarTitle(getString(R.string.appbar_title_user_info));
        // Listen for formatting input
       binding.etCellPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
       binding.etWorkPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

       binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUserInfo();
            }
        });

        // The phones are saved as digit strings by updateUserInfo and pass through
        // Formatter.toPhoneNumber before display.
        binding.etUserName.setText(getUserPrefs().getUserName());
        binding.etCellPhone.setText(Formatter.toPhoneNumber(getUserPrefs().getCellPhone()));
        binding.etWorkPhone.setText(Formatter.toPhoneNumber(getUserPrefs().getWorkPhone()));
        // Focus and keyboard go to the user name, the one field that controls whether submitting
        // is enabled.
        showSoftKeyboard(binding.etUserName);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");
        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // The host's notify action is hidden while this screen is shown.
        MenuItem item = menu.findItem(R.id.action_notify);
        if (item != null) {
            item.setVisible(false);
        }

        // This is read before menuItem is replaced. True means this view's user name field already
        // has a watcher, which reaches the new item through the field.
        final boolean watched = menuItem != null;
        menuItem = CustomMenuItem.addMenuItem(getContext(),
                menu, R.drawable.ic_check_white_24dp, "Done",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateUserInfo();
                    }
                });
        // A rebuilt menu takes its state from the button, so it matches the current input.
        menuItem.setEnabled(binding.btSubmit.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        // Add text watchers, once per view: a rebuilt menu is reached through the field
        if (!watched) new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean isEnabled) {
                // Only the user name field is attached below, so editing a phone alone never
                // changes whether the button and Done item are enabled.
                binding.btSubmit.setEnabled(isEnabled);
                menuItem.setEnabled(isEnabled);
            }
        }).attachTextChangedListener(binding.etUserName);


        super.onCreateOptionsMenu(menu, inflater);
    }


    private void updateUserInfo() {
        // The keyboard is closed before validation can show any messages.
        hideSoftKeyboard();

        // The preferences user supplies the fields this screen does not edit, and these are resent
        // unchanged.
        final User user = getUserPrefs();
        // The checks run in order: name filled, then cell phone, then work phone. The first
        // failure returns, and nothing is sent.
        if (!Validator.isFilled(this.getContext(), binding.etUserName)) {
            return;
        }
        if (!Validator.isPhoneNumber(this.getContext(), binding.etCellPhone)) {
            return;
        }

        if (!Validator.isPhoneNumber(this.getContext(), binding.etWorkPhone)) {
            return;
        }

        user.setUserName(binding.etUserName.getText().toString());
        // All non-digit characters are removed, so "(555) 123-4567" becomes "5551234567", the form
        // in which the phone is stored and sent.
        final String cellPhone = binding.etCellPhone.getText().toString().replaceAll("[\\D]", "");
        final String workPhone = binding.etWorkPhone.getText().toString().replaceAll("[\\D]", "");
        user.setCellPhone(cellPhone);
        user.setWorkPhone(workPhone);
        // updateUser takes the full profile, so the password and security question and answer go
        // along with the edited fields.
        this.getTicketService()
                .updateUser(
                        user.getUserID(),
                        user.getPassword(),
                        user.getSecurityQ(),
                        user.getSecurityA(),
                        user.getUserName(),
                        user.getCellPhone(),
                        user.getWorkPhone())
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(final TicketResponse response) {
                // A user who left this screen before the reply gets nothing from it: the
                // fragment has no host then.
                if (!isAdded()) {
                    return;
                }
                // On a failed reply, message is preferred over errorMessage. If both are empty,
                // nothing is shown and the screen stays open.
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        SettingsUserFragment.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        SettingsUserFragment.this.showResult(response.getErrorMessage());
                    }
                } else {
                    // The user object built before the request is the one saved, with the new name
                    // and digit-only phones.
                    SettingsUserFragment.this.saveUserPrefs(user);
                    SettingsUserFragment.this.showToast(
                            SettingsUserFragment.this.getString(R.string.message_contact_into_updated));
                    // Only a MainActivity host is asked to refreshUserInfo. Under any other host,
                    // that step is skipped.
                    final BaseActivity activity = SettingsUserFragment.this.getBaseActivity();
                    if (activity instanceof  MainActivity) {
                        ((MainActivity)activity).refreshUserInfo();
                    }
                    // The screen closes only after a successful reply.
                    SettingsUserFragment.this.goBack();
                }
            }
        });


    }

}
