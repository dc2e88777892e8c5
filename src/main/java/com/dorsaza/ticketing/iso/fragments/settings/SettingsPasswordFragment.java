/*
 * Lets the signed-in user change their password. The submit button in the layout and the Done item
 * in the options menu both run changePassword. onCreateView clears menuItem, so the next
 * onCreateOptionsMenu attaches one text watcher to the three password fields, and its callback
 * enables the button and the menu item together. changePassword checks the current password
 * against the one held in user preferences, then checks the new password against its confirmation,
 * and only then sends resetPassword. A successful reply saves the updated user and closes the
 * screen.
 */
package com.dorsaza.ticketing.iso.fragments.settings;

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

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentSettingsPasswordBinding;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class SettingsPasswordFragment extends BaseFragment {
    private static final String TAG = "SettingsPassword";
    private FragmentSettingsPasswordBinding binding;
    /** The Done item of the menu built last; null until the current view has a menu. */
    private CustomMenuItem menuItem;

    /**
     * An empty argument bundle is attached, so getArguments returns a bundle rather than null.
     */
    public static SettingsPasswordFragment newInstance() {
        SettingsPasswordFragment fragment = new SettingsPasswordFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, so neither the Done item nor the text
        // watchers would ever be attached.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_password, container, false);
        // A new view has new EditText instances that the old watcher never saw, so clearing the
        // field makes the next menu build attach watchers to them.
        menuItem = null;
        setAppbarTitle(getString(R.string.appbar_title_password));

        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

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

        // This is read before menuItem is replaced. True means this view's fields already have a
        // watcher, and since its callback reads menuItem, it reaches the new item.
        final boolean watched = menuItem != null;
        menuItem = CustomMenuItem.addMenuItem(getContext(),
                menu, R.drawable.ic_check_white_24dp, "Done",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changePassword();
                    }
                });
        // A rebuilt menu takes its state from the button, so it matches what has already been
        // typed.
        menuItem.setEnabled(binding.btSubmit.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        // Add text watchers, once per view: a rebuilt menu is reached through the field
        if (!watched) new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean isEnabled) {
                binding.btSubmit.setEnabled(isEnabled);
                menuItem.setEnabled(isEnabled);
            }
        }).attachTextChangedListener(
                binding.etCurrentPassword,
                binding.etPassword,
                binding.etPasswordConfirm);

        super.onCreateOptionsMenu(menu, inflater);
    }


    private void changePassword() {
        // The keyboard is closed before validation can show any messages.
        hideSoftKeyboard();

        final User user = this.getUserPrefs();
        // Each failed check returns early and sends nothing, so the new password is never tried
        // until the current one matches the stored value.
        if (!Validator.validatePassword(this.getContext(), binding.etCurrentPassword, user.getPassword())) {
            return;
        }

        if (!Validator.validatePassword(this.getContext(), binding.etPassword, binding.etPasswordConfirm)) {
            return;
        }

        // The new password goes into the user object before the request, but it is written to
        // preferences only on a successful reply.
        user.setPassword(binding.etPassword.getText().toString());
        this.getTicketService().resetPassword(this.getUserPrefs().getUserID(), user.getPassword())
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
                        SettingsPasswordFragment.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        SettingsPasswordFragment.this.showResult(response.getErrorMessage());
                    }
                } else {
                    // The user object captured before the request is the one saved, so preferences
                    // now hold the new password.
                    SettingsPasswordFragment.this.saveUserPrefs(user);
                    SettingsPasswordFragment.this.showToast(response.getMessage());
                    SettingsPasswordFragment.this.goBack();
                }
            }
        });

    }

}
