/*
 * First sign-up step: collects an email used as the user ID, a password with its confirmation, a
 * security question and answer, and agreement to the terms. The Next button and the toolbar Next
 * item both run goNext, and an InputControlsWatcher enables them together based on the four text
 * fields and the agreement checkbox. goNext validates the inputs, builds a new User from them and
 * replaces this screen with SignUpVerifyFragment.
 */
package com.dorsaza.ticketing.iso.fragments.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.SignUpActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentSignUpFormBinding;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

public class SignUpFormFragment extends BaseFragment
{
    private static final String TAG = "SignUpFormFragment";
    /**
     * Read from the arguments in onCreate; goNext builds and passes on its own local User instead
     * of this one.
     */
    private User user;
    private FragmentSignUpFormBinding binding;

    public SignUpFormFragment ()
    {
        // Required empty public constructor
    }

    public static SignUpFormFragment newInstance ( User user )
    {
        SignUpFormFragment fragment = new SignUpFormFragment();
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        if ( getArguments() != null )
        {
            user = (User) getArguments().getSerializable("user");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState )
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_form, container, false);

        showSoftKeyboard(binding.etUserID);

        binding.btNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                goNext();
            }
        });

        binding.tvLearnMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                // The terms dialog can only set the agreement: pressing I AGREE ticks the
                // checkbox, and CANCEL leaves it as it was.
                new MaterialDialog.Builder(getContext()).
                        customView(R.layout.dialog_terms_and_conditions, true)
                        .positiveText("I AGREE")
                        .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_100))
                        .onPositive(new MaterialDialog.SingleButtonCallback()
                        {
                            @Override
                            public void onClick ( MaterialDialog dialog, DialogAction which )
                            {
                                // The checkbox is watched as well, so ticking it here can enable
                                // the Next controls once the text fields are also filled.
                                binding.cbAgreement.setChecked(true);
                            }
                        })
                        .negativeText("CANCEL")
                        .build().show();
            }
        });
        // The spinner's choices come from a string array resource, and the selected item's text
        // becomes the security question in goNext.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(getContext(), R.array.scurity_questions, android.R.layout.simple_spinner_dropdown_item);
        binding.spSecurityQuestion.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu ( Menu menu, MenuInflater inflater )
    {
        // A close icon is used in place of a back arrow; it leaves this step the same way through
        // goBack.
        setNavigation(R.drawable.ic_close_white_24dp, new View.OnClickListener()
        {
            @Override
            public void onClick ( View view )
            {
                SignUpFormFragment.this.goBack();
            }
        });

        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(this.getContext(), menu, R.drawable.ic_arrow_next_24, "Next", new View.OnClickListener()
        {
            @Override
            public void onClick ( View v )
            {
                goNext();
            }
        });
        // The menu item starts in the same state as the button, and the watcher keeps the two in
        // step afterwards.
        menuItem.setEnabled(binding.btNext.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        InputControlsWatcher watcher = new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener()
        {
            @Override
            public void onChanged ( boolean isEnabled )
            {
                binding.btNext.setEnabled(isEnabled);
                menuItem.setEnabled(isEnabled);
            }
        });
        // All four text fields and the checkbox must satisfy the watcher for Next to be enabled;
        // the spinner is not watched because it always has a selection.
        watcher.attachTextChangedListener(binding.etUserID, binding.etPassword, binding.etPasswordConfirm, binding.etSecurityAnswer);
        watcher.attachCheckedChangedListener(binding.cbAgreement);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Checks run in order and the first failing one stops the step: the user ID must be a valid
     * email, then the password must pass validatePassword against its confirmation, then the
     * answer must be filled and the agreement checked.
     */
    private void goNext ()
    {
        hideSoftKeyboard();
        if ( ! Validator.validateEmail(getContext(), binding.etUserID) )
            return;

        if ( ! Validator.validatePassword(getContext(), binding.etPassword, binding.etPasswordConfirm) )
            return;

        if ( ! Validator.isFilled(getContext(), binding.etSecurityAnswer) )
            return;

        if (  !Validator.isChecked(getContext(), binding.cbAgreement) )
            return;

        Intent showActivity = new Intent(getContext(), SignUpActivity.class);

        String userID = binding.etUserID.getText().toString();
        String password = binding.etPassword.getText().toString();
        // getSelectedItem returns the chosen array entry, and its text is stored as the security
        // question.
        String question = binding.spSecurityQuestion.getSelectedItem().toString();
        String answer = binding.etSecurityAnswer.getText().toString();

        User user = new User();
        user.setUserID(userID);
        user.setPassword(password);
        user.setSecurityQ(question);
        user.setSecurityA(answer);
        // Every account created through this form gets issuer type 0.
        user.setIssuerType(0);

        showActivity.putExtra("user", user);
        // The new User object is handed on to the verify step as its argument.
        SignUpVerifyFragment fragment = SignUpVerifyFragment.newInstance(user);
        replaceFragmentFromRight(fragment, true);
    }
}
