/*
 * Drives a two-step password recovery: a verify fragment collects a user ID, a security question
 * and an answer, then a reset fragment collects a new password. Each fragment packs its input into
 * an "app" URI whose path is verify-security or reset-password and passes it to interact.
 * onFragmentInteraction parses such URIs back into arguments and calls the ticket service. A
 * successful verify reply swaps in the reset fragment, and a successful reset saves the password
 * preference and finishes. The static user field is shared by the activity and both fragments, and
 * the reset step reads the user ID that the verify step stored there.
 */
package com.dorsaza.ticketing.iso.activities;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivityForgotBinding;
import com.dorsaza.ticketing.iso.databinding.FragmentForgotResetBinding;
import com.dorsaza.ticketing.iso.databinding.FragmentForgotVerifyBinding;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;

public class ForgotActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener {

	private static final String TAG = "ForgotActivity";

	/**
	 * Static so the static nested fragments can reach it; it can be null until preferences or the
	 * verify step fill it.
	 */
	private static User user;

	private ActivityForgotBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot);
		setSupportActionBar(binding.toolbar);
		setContainer(binding.container);

		// May yield null when no user is stored, so every fragment read is null-checked except in
		// the reset step, which runs after verify has set it.
		user = getUserPrefs();

		binding.setUser(user);

		// Adds the first fragment only on a fresh start; after recreation the restored fragment is
		// already in the container, and adding another would stack a duplicate.
		if (savedInstanceState == null)
			replaceFragmentFromRight(new ForgotVerifyFragment());
	}

	private void attemptVerifySecurity(String userID, String securityQ, String securityA) {
		Log.d(TAG, "attemptVerifySecurity - userID: " + userID);

		hideSoftKeyboard();

		// async service call
		getTicketService().forgotPassword(userID, securityQ, securityA).enqueue(new ServiceCallBack<TicketResponse>(this) {
			@Override
			public void onSuccess(TicketResponse ticketResponse) {
				if (ticketResponse.isSuccess()) {
					// The verify fragment's simple class name goes in as a tag alongside the reset
					// fragment that replaces it.
					String tag = ForgotVerifyFragment.class.getSimpleName();
					replaceFragmentFromRight(tag, new ForgotResetFragment());
				} else
				if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
					showResult(ticketResponse.getMessage());
				} else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
					showResult(ticketResponse.getErrorMessage());
				}
			}
		});
	}

	private void attemptResetPassword(String userID, String password) {
		Log.d(TAG, "attemptResetPassword - userID: " + userID);

		hideSoftKeyboard();

		// async service call
		getTicketService().resetPassword(userID, password).enqueue(new ServiceCallBack<TicketResponse>(this) {
			@Override
			public void onSuccess(TicketResponse ticketResponse) {
				if (ticketResponse.isSuccess()) {
					// Stores the new password before finishing, so the saved credential matches
					// the one the server just accepted.
					savePreference(getString(R.string.pref_key_user_password), password);

					finish();
				} else
				if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
					showResult(ticketResponse.getMessage());
				} else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
					showResult(ticketResponse.getErrorMessage());
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, giving the exit a left-entering, right-exiting
		// slide.
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
	}

	@Override
	public void onFragmentInteraction(Uri uri, Object data) {
		Log.d(TAG, "onFragmentInteraction - uri: " + uri.buildUpon().clearQuery().build());
		Log.d(TAG, "onFragmentInteraction - uri.getPath: " + uri.getPath());

		// Matches by substring, so a path such as /verify-security is routed here; any other path
		// is ignored. Parameters are read with the same string-resource keys the fragments used
		// when building the URI.
		if (uri.getPath().contains("verify-security")) {
			String userID = uri.getQueryParameter(getString(R.string.pref_key_user_id));
			String securityQ = uri.getQueryParameter(getString(R.string.pref_key_user_security_q));
			String securityA = uri.getQueryParameter(getString(R.string.pref_key_user_security_a));
			attemptVerifySecurity(userID, securityQ, securityA);
		} else if (uri.getPath().contains("reset-password")) {
			String userID = uri.getQueryParameter(getString(R.string.pref_key_user_id));
			String password = uri.getQueryParameter(getString(R.string.pref_key_user_password));
			attemptResetPassword(userID, password);
		}
	}

	public static class ForgotVerifyFragment extends BaseFragment {

		private FragmentForgotVerifyBinding binding;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_verify, container, false);

			if (user != null) {
				binding.etUserID.setText(user.getUserID());
			}

			ArrayAdapter<CharSequence> adapterSQ = ArrayAdapter.createFromResource(getContext(),
					R.array.scurity_questions, android.R.layout.simple_spinner_dropdown_item);
			binding.spSecurityQuestion.setAdapter(adapterSQ);

			if (user != null) {
				// A result of -1 means the stored question is not in the array, and the spinner
				// then keeps its default selection.
				int sqIndex = ContextUtil.findIndex(getContext(), R.array.scurity_questions, user.getSecurityQ());
				if (sqIndex > -1) {
					binding.spSecurityQuestion.setSelection(sqIndex);
				}
			}

			// Only the answer field is watched, so an empty user ID does not disable the button;
			// the email check on click rejects that case instead.
			InputControlsWatcher watcher = new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
				@Override
				public void onChanged(boolean allFilled) {
					binding.btVerify.setEnabled(allFilled);
				}
			});
			watcher.attachTextChangedListener(binding.etSecurityAnswer);

			binding.btVerify.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Checks run in order, and each returns early on failure, leaving the form as
					// it is.
					if (!Validator.validateEmail(getContext(), binding.etUserID)) return;

					if (!Validator.isFilled(getContext(), binding.etSecurityAnswer)) return;

					String userID = binding.etUserID.getText().toString();
					String securityQ = binding.spSecurityQuestion.getSelectedItem().toString();
					String securityA = binding.etSecurityAnswer.getText().toString();

					// Creates the shared user when none was stored, so the reset step can later
					// read the entered ID from it.
					if (user == null) {
						user = new User();
					}
					user.setUserID(userID);

					Uri uri = new Uri.Builder()
							.scheme("app")
							.authority(ForgotActivity.class.getName())
							.appendPath("verify-security")
							.appendQueryParameter(getString(R.string.pref_key_user_id), userID)
							.appendQueryParameter(getString(R.string.pref_key_user_security_q), securityQ)
							.appendQueryParameter(getString(R.string.pref_key_user_security_a), securityA)
							.build();

					interact(uri, null);
				}
			});

			return binding.getRoot();
		}

		@Override
		public void onStart() {
			super.onStart();
			// Focuses the user ID when it was not prefilled, otherwise the answer, since the
			// question already has a selection.
			if (TextUtils.isEmpty(binding.etUserID.getText())) {
				showSoftKeyboard(binding.etUserID);
			} else {
				showSoftKeyboard(binding.etSecurityAnswer);
			}
		}
	}

	public static class ForgotResetFragment extends BaseFragment {

		private FragmentForgotResetBinding binding;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_reset, container, false);

			InputControlsWatcher watcher = new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
				@Override
				public void onChanged(boolean allFilled) {
					binding.btReset.setEnabled(allFilled);
				}
			});
			// Both password fields are watched, so the button is enabled only while both are
			// non-empty.
			watcher.attachTextChangedListener(binding.etPassword, binding.etPasswordConfirm);

			binding.btReset.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stops without sending anything when validatePassword rejects the pair of
					// fields.
					if (!Validator.validatePassword(getContext(), binding.etPassword, binding.etPasswordConfirm)) return;

					final String password = binding.etPassword.getText().toString();

					// Takes the user ID from the shared user that the verify step set, not from
					// any field on this screen.
					Uri uri = new Uri.Builder()
							.scheme("app")
							.authority(ForgotActivity.class.getName())
							.appendPath("reset-password")
							.appendQueryParameter(getString(R.string.pref_key_user_id), user.getUserID())
							.appendQueryParameter(getString(R.string.pref_key_user_password), password)
							.build();

					interact(uri, null);
				}
			});

			return binding.getRoot();
		}

		@Override
		public void onStart() {
			super.onStart();
			showSoftKeyboard(binding.etPassword);
		}
	}
}
