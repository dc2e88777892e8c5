package com.dorsaza.ticketing.iso.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivityLoginBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.utils.LoginControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Sign-in screen, opened by the splash screen and by a tapped notification. A stored user with
 * fingerprint or PIN on is unlocked through SecurityActivity and signed in with the stored
 * credentials. MainActivity is opened on top, so signing out there comes back here.
 */
public class LoginActivity extends BaseActivity {

	private static final String TAG = "LoginActivity";

	private ActivityLoginBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
		setContainer(binding.container);
		setProgressView(binding.progressView);

		// The splash screen passes a tapped notification's ticket status as text; MainActivity
		// opens that ticket page once signed in.
		int ticketStatus = NumberUtils.toInt(getIntent().getStringExtra("TicketStatus"), -1);
		if (ticketStatus > -1) {
			getMyApplication().ticketStatus = TicketStatus.parse(ticketStatus);
		}

		// A tapped update notification starts this screen anew when another screen is on top;
		// the update is offered as BaseActivity.onNewIntent does.
		offerUpdate(getIntent());

		// Attached before any text is set, so the button state follows the stored user ID too.
		LoginControlsWatcher watcher = new LoginControlsWatcher(new LoginControlsWatcher.LoginControlsListener() {
			@Override
			public void onInputChanged(LoginControlsWatcher.InputState state) {
				binding.btSignIn.setEnabled(state == LoginControlsWatcher.InputState.ALL_FILLED);
			}
		});
		watcher.attachTextChangedListener(binding.etUserID, binding.etPassword);

		binding.btSignIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!Validator.validateEmail(LoginActivity.this, binding.etUserID)) return;

				if (!Validator.validatePassword(LoginActivity.this, binding.etPassword)) return;

				attemptLogin(binding.etUserID.getText().toString(), binding.etPassword.getText().toString());
			}
		});

		binding.tvSignUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(LoginActivity.this, SignUpActivity.class);
				startActivityForResult(intent, Const.REQUEST_SIGN_UP);
				overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
			}
		});

		binding.tvForgot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				moveToActivity(new Intent(LoginActivity.this, ForgotActivity.class));
			}
		});

		User user = getUserPrefs();
		binding.etUserID.setText(user.getUserID());

		// Asked once per launch, not on recreation nor when coming back after signing out.
		if (savedInstanceState == null
				&& !StringUtils.isEmpty(user.getUserID()) && !StringUtils.isEmpty(user.getPassword())) {
			if (isFingerprintEnabled()) {
				startSecurity(Const.REQUEST_SIGN_IN_FINGERPRINT);
			} else if (isPINCodeEnabled()) {
				startSecurity(Const.REQUEST_SIGN_IN_PINCODE);
			}
		}
	}

	private void startSecurity(int requestCode) {
		Intent intent = new Intent(this, SecurityActivity.class);
		intent.putExtra(Const.REQUEST_CODE, requestCode);
		startActivityForResult(intent, requestCode);
	}

	private void attemptLogin(final String userID, final String password) {
		Log.d(TAG, "attemptLogin - userID: " + userID);

		hideSoftKeyboard();

		// async service call; the issuer is the app's package name, as for AddRef
		getTicketService().login(userID, password, "com.dorsaza.ticketing.iso").enqueue(new ServiceCallBack<TicketResponse>(this) {
			@Override
			public void onSuccess(TicketResponse ticketResponse) {
				if (ticketResponse.isSuccess()) {
					User user = GsonUtil.fromJson(ticketResponse.getObj(), User.class);
					if (user == null) {
						user = new User();
					}
					// The stored push registration stays with the same user, so MainActivity
					// does not register the token again.
					User stored = getUserPrefs();
					if (userID.equals(stored.getUserID())) {
						user.setDeviceID(stored.getDeviceID());
						user.setToken(stored.getToken());
					}
					user.setUserID(userID);
					user.setPassword(password);
					user.setUserStatus(User.Status.LOGGED_IN);
					saveUserPrefs(user);

					// Another user's contacts are replaced, not merged into this user's.
					JsonElement element = ticketResponse.getList();
					if (element != null && !element.isJsonNull()) {
						if (userID.equals(stored.getUserID())) {
							updateContactList(element.getAsJsonArray());
						} else {
							saveContactList(element.getAsJsonArray());
						}
					}

					binding.etPassword.setText("");
					moveToActivity(new Intent(LoginActivity.this, MainActivity.class));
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult - requestCode: " + requestCode + ", resultCode: " + resultCode);

		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case Const.REQUEST_SIGN_UP:
				// The new account is stored by the sign-up screen; only its password is left to type.
				binding.etUserID.setText(getUserPrefs().getUserID());
				binding.etPassword.setText("");
				showSoftKeyboard(binding.etPassword);
				break;
			case Const.REQUEST_SIGN_IN_FINGERPRINT:
			case Const.REQUEST_SIGN_IN_PINCODE:
				User user = getUserPrefs();
				attemptLogin(user.getUserID(), user.getPassword());
				break;
		}
	}
}
