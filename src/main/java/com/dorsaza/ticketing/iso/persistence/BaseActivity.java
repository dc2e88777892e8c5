/*
 * Shared base activity that the app's screens extend for toolbar and drawer handling, fragment
 * swapping in the frame with id frameLayout, snackbars and keyboard control, and storage helpers
 * over the default SharedPreferences and a Realm instance. The Realm instance is opened in
 * onCreate, swapped in onNewIntent and closed in onDestroy; onStart uses it to store a push
 * notification carried in the launching intent's extras once per message ID. A ticket status found
 * in those extras is parked on MyApplication and later consumed and cleared by goTicketPage. The
 * user profile, PIN, fingerprint state and a JSON-encoded contact list share one preference file,
 * so clearPreferences wipes them together.
 */
package com.dorsaza.ticketing.iso.persistence;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.dorsaza.ticketing.iso.BuildConfig;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.dorsaza.ticketing.iso.models.Banner;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.FingerprintStatus;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.services.ITicketService;
import com.dorsaza.ticketing.iso.services.ServiceFactory;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.utils.NetworkUtil;
import com.dorsaza.ticketing.iso.utils.UiThreadExecutor;
import com.dorsaza.ticketing.iso.widgets.CircularProgressLayout;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

	/**
	 * Tag for every Log call; the lifecycle logs append the concrete subclass name so entries from
	 * different screens can be told apart.
	 */
	private static final String TAG = "BaseActivity";
	/**
	 * Set only through setSupportActionBar; the title and navigation helpers do nothing while it
	 * is unset, and setDrawerToggle would hand the toggle a null toolbar.
	 */
	private Toolbar toolbar;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle toggle;
	private CollapsingToolbarLayout toolbarLayout;
	/**
	 * Holds only the most recently shown snackbar, so hideSnackbar dismisses that one and no
	 * earlier ones.
	 */
	private Snackbar snackbar;

	/**
	 * Anchor view for every snackbar and root for fade transitions; it must be set through
	 * setContainer before a snackbar is shown.
	 */
	protected ViewGroup container;
	/**
	 * Passed to ServiceFactory by getTicketService; null until setProgressView is called.
	 */
	private CircularProgressLayout progressView;

	/**
	 * Opened in onCreate, replaced in onNewIntent and closed in onDestroy; onStart and
	 * saveNotification use it.
	 */
	protected Realm mRealm;
	private boolean isNewIntent;

	public void setContainer(ViewGroup container) {
		this.container = container;
	}

	/**
	 * Logs the stored test-mode preference, then asks the factory for a client that is given the
	 * current progress view, so setProgressView should be called first or the factory receives
	 * null.
	 */
	public ITicketService getTicketService() {
		Log.d(TAG, "ITicketService - pref : " + getPreference(getString(R.string.pref_key_user_test_mode)));
		return ServiceFactory.getClient(ITicketService.class, getProgressView());
	}

	/**
	 * Obtains a client from the factory without passing any progress view.
	 */
	public ITicketService getTicketServiceWithoutProgress() {
		return ServiceFactory.getClient(ITicketService.class);
	}

	public CircularProgressLayout getProgressView() {
		return progressView;
	}

	public void setProgressView(CircularProgressLayout progressView) {
		this.progressView = progressView;
	}

	/**
	 * Keeps a reference to the toolbar besides registering it, because the title, navigation and
	 * drawer methods work on this field; call it before setDrawerToggle.
	 */
	@Override
	public void setSupportActionBar(Toolbar toolbar) {
		super.setSupportActionBar(toolbar);
		this.toolbar = toolbar;
	}

	public void setToolbarLayout(CollapsingToolbarLayout toolbarLayout) {
		this.toolbarLayout = toolbarLayout;
	}

	/**
	 * Either target may be unset; the title goes to each one that is registered, so a screen with
	 * a collapsing layout gets it on both.
	 */
	public void setAppbarTitle(CharSequence title) {
		if (toolbar != null) {
			toolbar.setTitle(title);
		}
		if (toolbarLayout != null) {
			toolbarLayout.setTitle(title);
		}
	}

	/**
	 * No-op until setSupportActionBar has stored a toolbar.
	 */
	public void setNavigation(int resId, View.OnClickListener onClickListener) {
		if (toolbar != null) {
			toolbar.setNavigationIcon(resId);
			toolbar.setNavigationOnClickListener(onClickListener);
		}
	}

	public void setNavigation(int resId) {
		if (toolbar != null) {
			toolbar.setNavigationIcon(resId);
		}
	}

	/**
	 * Builds the burger toggle against the stored toolbar and registers it as a drawer listener;
	 * syncState draws the icon to match the drawer's current open or closed state. This toggle is
	 * what animateToBackArrow and animateToBurger drive, and both do nothing before this is
	 * called.
	 */
	public void setDrawerToggle(DrawerLayout drawerLayout) {
		this.drawerLayout = drawerLayout;
		toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		this.drawerLayout.addDrawerListener(toggle);
		toggle.syncState();
	}

	// Animates the drawer icon from burger to back arrow, then hands navigation clicks to the listener
	public void animateToBackArrow(final View.OnClickListener onClickListener) {
		if (toggle != null) {

			// Feeds offsets from 0 to 1 into onDrawerSlide, which morphs the toggle's icon as if
			// the drawer were being pulled open, without moving the drawer itself.
			ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					float slideOffset = (Float) valueAnimator.getAnimatedValue();
					toggle.onDrawerSlide(drawerLayout, slideOffset);
				}
			});
			// The drawer indicator is switched off and the click listener installed only when the
			// 300 ms morph ends, so the listener is not active during the animation.
			anim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					toggle.setDrawerIndicatorEnabled(false);
					// Resets the arrow drawable to full opacity (255) and the white colour
					// resource before it serves as the plain navigation icon.
					toggle.getDrawerArrowDrawable().setAlpha(255);
					toggle.getDrawerArrowDrawable().setColor(ContextCompat.getColor(getBaseContext(), R.color.white));

					toggle.setToolbarNavigationClickListener(onClickListener);

				}
			});
			anim.setInterpolator(new DecelerateInterpolator());
			anim.setDuration(300);
			anim.start();
		}
	}

	/**
	 * Re-enables the drawer indicator first so the icon is the drawer arrow again, then runs
	 * offsets from 1 down to 0 over 300 ms to morph the back arrow into the burger. No end
	 * listener is set, since the toggle's own drawer click handling is back in effect once the
	 * indicator is enabled.
	 */
	public void animateToBurger() {
		if (toggle != null) {
			toggle.setDrawerIndicatorEnabled(true);
			ValueAnimator anim = ValueAnimator.ofFloat(1, 0);
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					float slideOffset = (Float) valueAnimator.getAnimatedValue();
					toggle.onDrawerSlide(drawerLayout, slideOffset);
				}
			});
			anim.setInterpolator(new DecelerateInterpolator());
			anim.setDuration(300);
			anim.start();
		}
	}

	/**
	 * Replaces whatever is in frameLayout, tagged with the fragment's simple class name, without
	 * adding a back-stack entry, so Back does not return to the previous fragment.
	 * commitAllowingStateLoss lets this run after state is saved, and with no back-stack entry the
	 * returned id is negative. printBackStack runs before the commit executes, so it logs the
	 * state prior to this replacement.
	 */
	public int replaceFragment(Fragment fragment) {
		String newTag = fragment.getClass().getSimpleName();

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
		fragmentTx.replace(R.id.frameLayout, fragment, newTag);
		Log.i(TAG, "replaceFragment - " + newTag);
		printBackStack();
		return fragmentTx.commitAllowingStateLoss();
	}

	/**
	 * Same as replaceFragment(Fragment) with slide animations; only enter and exit animations are
	 * set because no back-stack entry exists to pop.
	 */
	public int replaceFragmentFromRight(Fragment fragment) {
		String newTag = fragment.getClass().getSimpleName();

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
		fragmentTx.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
		fragmentTx.replace(R.id.frameLayout, fragment, newTag);
		Log.i(TAG, "replaceFragmentFromRight - " + newTag);
		printBackStack();
		return fragmentTx.commitAllowingStateLoss();
	}

	/**
	 * Returns 0 without any transaction when the caller's tag equals the new fragment's simple
	 * class name, for example tag "HomeFragment" with a HomeFragment instance, so the same screen
	 * is not stacked on itself; tag must be non-null. Otherwise the replacement is pushed onto the
	 * back stack under the caller's tag and the commit's entry id is returned.
	 */
	public int replaceFragment(String tag, Fragment fragment) {
		String newTag = fragment.getClass().getSimpleName();
		if (tag.equals(newTag)) {
			return 0;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
		fragmentTx.replace(R.id.frameLayout, fragment, newTag);
		fragmentTx.addToBackStack(tag);
		Log.i(TAG, "replaceFragment - " + tag + " > " + newTag);
		printBackStack();
		return fragmentTx.commitAllowingStateLoss();
	}

	/**
	 * Back-stack variant with four animations: the last two play when the entry is popped, sliding
	 * the old fragment back in from the left. Unlike replaceFragment(String, Fragment) it does not
	 * skip a fragment whose class name matches the tag.
	 */
	public int replaceFragmentFromRight(String tag, Fragment fragment) {
		String newTag = fragment.getClass().getSimpleName();

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
		fragmentTx.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
		fragmentTx.replace(R.id.frameLayout, fragment, newTag);
		fragmentTx.addToBackStack(tag);
		Log.i(TAG, "replaceFragmentFromRight - " + tag + " > " + newTag);
		printBackStack();
		return fragmentTx.commitAllowingStateLoss();
	}

	/**
	 * The name argument is only logged. popBackStack is asynchronous, so the entry count stays the
	 * same during the loop and one pop is queued per existing entry, emptying the stack once the
	 * queue runs.
	 */
	public void clearUpBackStack(String name) {
		Log.i(TAG, "clearUpBackStack - name: " + name);

		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
			fm.popBackStack();
		}
	}

	public int getBackStackEntryCount() {
		return getSupportFragmentManager().getBackStackEntryCount();
	}

	/**
	 * Logging only: back-stack entries newest first, then every fragment the manager holds,
	 * skipping null slots in that list.
	 */
	public void printBackStack() {
		FragmentManager fm = getSupportFragmentManager();
		int entryCount = fm.getBackStackEntryCount();
		Log.i(TAG, "printBackStack - from BackStack, count: " + entryCount);
		for (int i = entryCount - 1; i >= 0; i--) {
			FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
			Log.i(TAG, "printBackStack - from BackStack, " + i + ") id: " + entry.getId() + ", name: " + entry.getName());
		}

		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		if (fragmentList == null) {
			Log.e(TAG, "printBackStack - from FragmentManager, fragments is null!");
		} else {
			Log.i(TAG, "printBackStack - from FragmentManager, count: " + fragmentList.size());
			for (Fragment search : fragmentList) {
				if (search != null) {
					Log.d(TAG, "printBackStack - from FragmentManager, id: " + search.getId() + ", tag: " + search.getTag());
				}
			}
		}
	}

	/**
	 * Routes through UiThreadExecutor so callers off the main thread, such as the download error
	 * path, can show a snackbar.
	 */
	public void showResult(final String message) {
		UiThreadExecutor.runTask(new Runnable() {
			@Override
			public void run() {
				showSnackbar(message);
			}
		});
	}

	/**
	 * Always uses LENGTH_LONG; the overload takes the duration constant from the caller.
	 */
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void showToast(String message, int duration) {
		Toast.makeText(BaseActivity.this, message, duration).show();
	}

	/**
	 * Resolves the string resource and delegates to the String variant, which anchors on
	 * container.
	 */
	private Snackbar makeSanckbar(int resId, int duration) {
		return makeSanckbar(getResources().getText(resId).toString(), duration);
	}

	private Snackbar makeSanckbar(String message, int duration) {
		return Snackbar.make(container, message, duration);
	}

	/**
	 * Each show replaces the snackbar field, so only the latest one is reachable from
	 * hideSnackbar.
	 */
	public void showSnackbar(int resId) {
		snackbar = makeSanckbar(resId, Snackbar.LENGTH_LONG);
		snackbar.show();
	}

	public void showSnackbar(final String message) {
		snackbar = makeSanckbar(message, Snackbar.LENGTH_LONG);
		snackbar.show();
	}

	public void hideSnackbar() {
		if (snackbar != null) {
			snackbar.dismiss();
		}
	}

	/**
	 * The indefinite snackbar stays until dismissed; the OK handler is empty, and tapping a
	 * snackbar action dismisses the snackbar, so OK simply closes it.
	 */
	public void showSnackbarAction(final String message) {
		snackbar = makeSanckbar(message, Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction("OK", new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		snackbar.show();
	}

	public void showSnackbarAction(String message, String actionText, View.OnClickListener onClickListener) {
		snackbar = makeSanckbar(message, Snackbar.LENGTH_INDEFINITE);
		snackbar.setAction(actionText, onClickListener);
		snackbar.show();
	}

	/**
	 * Does nothing if no view has focus, since the window token comes from the focused view.
	 */
	public void hideSoftKeyboard() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * The keyboard is only requested when the view accepts focus; for an EditText the cursor is
	 * then moved to the end of its text, e.g. to index 5 for "hello".
	 */
	public void showSoftKeyboard(View view) {
		if (view.requestFocus()) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);

			if (view instanceof EditText) {
				EditText editText = (EditText) view;
				editText.setSelection(editText.getText().length());
			}
		}
	}

	/**
	 * Reads a string from the default preferences, giving "" for a missing key; a key stored with
	 * a non-string value makes getString throw ClassCastException.
	 */
	protected String getPreference(String key) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getString(key, "");
	}

	/**
	 * Each save overload writes one key with commit, which writes synchronously on the calling
	 * thread before returning.
	 */
	protected void savePreference(String key, int value) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	protected void savePreference(String key, boolean value) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	protected void savePreference(String key, String value) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Rebuilds a User from individual preference keys, the counterpart of saveUserPrefs. A missing
	 * string field comes back as "" and the issuer type as 0, and the status is whatever
	 * User.Status.toEnum makes of the stored text, so a never-saved profile yields a User with
	 * empty fields rather than null.
	 */
	protected User getUserPrefs() {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		User user = new User();
		user.setUserID(pref.getString(getString(R.string.pref_key_user_id), ""));
		user.setPassword(pref.getString(getString(R.string.pref_key_user_password), ""));
		user.setSecurityQ(pref.getString(getString(R.string.pref_key_user_security_q), ""));
		user.setSecurityA(pref.getString(getString(R.string.pref_key_user_security_a), ""));
		user.setFirstName(pref.getString(getString(R.string.pref_key_user_first_name), ""));
		user.setLastName(pref.getString(getString(R.string.pref_key_user_last_name), ""));
		user.setUserName(pref.getString(getString(R.string.pref_key_user_name), ""));
		user.setCellPhone(pref.getString(getString(R.string.pref_key_user_cell_phone), ""));
		user.setWorkPhone(pref.getString(getString(R.string.pref_key_user_work_phone), ""));
		user.setSSN(pref.getString(getString(R.string.pref_key_user_ssn), ""));
		user.setIssuerType(pref.getInt(getString(R.string.pref_key_user_issuer_type), 0));
		user.setRefNumber(pref.getString(getString(R.string.pref_key_user_ref_number), ""));
		user.setUserStatus(User.Status.toEnum(pref.getString(getString(R.string.pref_key_user_status), "")));
		user.setDeviceID(pref.getString(getString(R.string.pref_key_user_device_id), ""));
		user.setToken(pref.getString(getString(R.string.pref_key_user_token), ""));

		Log.d(TAG, "getUserPrefs - userID: " + user.getUserID());

		return user;
	}

	/**
	 * Writes every profile field under the same keys getUserPrefs reads, in one commit. The user's
	 * status must be non-null, since its toString is called.
	 */
	protected void saveUserPrefs(User user) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString(getString(R.string.pref_key_user_id), user.getUserID());
		editor.putString(getString(R.string.pref_key_user_password), user.getPassword());
		editor.putString(getString(R.string.pref_key_user_security_q), user.getSecurityQ());
		editor.putString(getString(R.string.pref_key_user_security_a), user.getSecurityA());
		editor.putString(getString(R.string.pref_key_user_first_name), user.getFirstName());
		editor.putString(getString(R.string.pref_key_user_last_name), user.getLastName());
		editor.putString(getString(R.string.pref_key_user_name), user.getUserName());
		editor.putString(getString(R.string.pref_key_user_cell_phone), user.getCellPhone());
		editor.putString(getString(R.string.pref_key_user_work_phone), user.getWorkPhone());
		editor.putString(getString(R.string.pref_key_user_ssn), user.getSSN());
		editor.putInt(getString(R.string.pref_key_user_issuer_type), user.getIssuerType());
		editor.putString(getString(R.string.pref_key_user_ref_number), user.getRefNumber());
		editor.putString(getString(R.string.pref_key_user_status), user.getUserStatus().toString());
		editor.putString(getString(R.string.pref_key_user_device_id), user.getDeviceID());
		editor.putString(getString(R.string.pref_key_user_token), user.getToken());
		editor.commit();

		Log.d(TAG, "saveUserPrefs - userID: " + user.getUserID());
	}

	/**
	 * The contact list is kept as a single JSON array string under one key. An absent or empty
	 * value gives a new empty ArrayList; otherwise the list is decoded through a TypeToken for
	 * ArrayList<Contact>, so callers get a mutable list they can change and pass back to
	 * saveContactList. Each contact is logged by reflection.
	 */
	protected List<Contact> getContactList() {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String data = pref.getString(getString(R.string.pref_key_contact_list), "");
		if (StringUtils.isEmpty(data)) {
			return new ArrayList<>();
		} else {
			Type listType = new TypeToken<ArrayList<Contact>>() {}.getType();
			List<Contact> contactList = GsonUtil.fromJson(data, listType);

			for (Contact contact : contactList) {
				Log.d(TAG, "getContactList - contact: " + ToStringBuilder.reflectionToString(contact));
			}

			return contactList;
		}
	}

	/**
	 * Merges incoming contacts into the stored list. When nothing is stored, or the stored list
	 * decodes as null or empty, the incoming array is saved as is. Otherwise each element is
	 * decoded and matched with findContact: a match is updated in place and anything else is
	 * appended. For stored [A, B] and incoming [B2, C] where B2 equals B, the result is [A, B
	 * updated from B2, C].
	 */
	protected void updateContactList(JsonArray jsonArray) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String data = pref.getString(getString(R.string.pref_key_contact_list), "");
		if (StringUtils.isEmpty(data)) {
			saveContactList(jsonArray);
		} else {
			Type listType = new TypeToken<ArrayList<Contact>>() {}.getType();
			List<Contact> contactList = GsonUtil.fromJson(data, listType);
			if (contactList == null || contactList.size() < 1) {
				saveContactList(jsonArray);
			} else {
				Iterator<JsonElement> iterator = jsonArray.iterator();
				while (iterator.hasNext()) {
					Contact org = GsonUtil.fromJson(iterator.next(), Contact.class);
					Contact contact = findContact(contactList, org);
					if (contact == null) {
						contactList.add(org);
					} else {
						contact.update(org);
					}
				}
				saveContactList(contactList);
			}
		}
	}

	/**
	 * Upserts one contact: Contact.update merges org into an equal stored contact, or org is
	 * appended, then the whole list is written back.
	 */
	protected void updateContact(Contact org) {
		List<Contact> contactList = getContactList();
		Contact contact = findContact(contactList, org);
		if (contact == null) {
			contactList.add(org);
		} else {
			contact.update(org);
		}
		saveContactList(contactList);
	}

	/**
	 * Same flow as updateContact, but an existing match is changed with Contact.overwrite instead
	 * of Contact.update.
	 */
	protected void overwriteContact(Contact org) {
		List<Contact> contactList = getContactList();
		Contact contact = findContact(contactList, org);
		if (contact == null) {
			contactList.add(org);
		} else {
			contact.overwrite(org);
		}
		saveContactList(contactList);
	}

	/**
	 * Returns the first stored contact that equals org under Contact.equals, or null when org is
	 * null or nothing matches; contactList must be non-null.
	 */
	public Contact findContact(List<Contact> contactList, Contact org) {
		if (org == null) {
			return null;
		}
		for (Contact search : contactList) {
			if (search.equals(org)) {
				return search;
			}
		}
		return null;
	}

	/**
	 * Stores the array's JSON text directly, replacing any list already under the key.
	 */
	protected void saveContactList(JsonArray jsonArray) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(getString(R.string.pref_key_contact_list), GsonUtil.toJson(jsonArray));
		editor.commit();
	}

	protected void saveContactList(List<Contact> contactList) {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(getString(R.string.pref_key_contact_list), GsonUtil.toJson(contactList));
		editor.commit();
	}

	/**
	 * Appends without checking for an equal contact, so duplicates can be stored; updateContact
	 * upserts instead.
	 */
	protected void addContactList(Contact contact) {
		List<Contact> contactList = getContactList();
		contactList.add(contact);
		saveContactList(contactList);
	}

	/**
	 * Removes by index through the int overload of List.remove, so position must lie between 0 and
	 * size minus 1 of the stored list, or IndexOutOfBoundsException is thrown.
	 */
	protected void deleteContactList(int position) {
		List<Contact> contactList = getContactList();
		contactList.remove(position);
		saveContactList(contactList);
	}

	/**
	 * Wipes every key in the default preference file, including the profile, PIN, fingerprint
	 * state and contacts.
	 */
	protected void clearPreferences() {
		Context context = this;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Starts the activity with the same slide-in-from-right animation pair that the fragment
	 * helpers use.
	 */
	public void moveToActivity(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
	}

	/**
	 * beginDelayedTransition must run before the visibility changes so the transition records the
	 * before and after states; true fades the views in as VISIBLE, false fades them out to GONE
	 * over 300 ms. Without a container the views switch instantly.
	 */
	public void showAnimation(boolean action, View ... views) {
		if (container != null) {
			TransitionManager.beginDelayedTransition(container, new Fade((action) ? Fade.IN : Fade.OUT).setDuration(300));
		}
		for (View view : views) {
			view.setVisibility((action) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets RESULT_OK for the caller's onActivityResult and closes; the overload also returns the
	 * intent's extras.
	 */
	public void finishOK() {
		setResult(RESULT_OK);
		finish();
	}

	public void finishOK(Intent intent) {
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Only on Lollipop or newer; the translucent flag is cleared and
	 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added because setStatusBarColor has no effect without the
	 * latter. On older versions nothing changes. resId is a colour resource.
	 */
	protected void setStatusBarColor(int resId) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(BaseActivity.this, resId));
		}
	}

	/**
	 * Any non-empty stored PIN counts as enabled.
	 */
	public boolean isPINCodeEnabled() {
		String pin = getPreference(getString(R.string.pref_key_user_pin));
		if (StringUtils.isEmpty(pin)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * True only when the stored value is exactly the Enabled constant's text; a missing value
	 * reads as "" and gives false.
	 */
	public boolean isFingerprintEnabled() {
		String fingerprint = getPreference(getString(R.string.pref_key_user_fingerprint));
		if (FingerprintStatus.Enabled.toString().equals(fingerprint)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Opposite default to isFingerprintEnabled: only an explicit NotSupported value gives false,
	 * so a never-set preference counts as supported.
	 */
	public boolean isFingerprintSuppoted() {
		String fingerprint = getPreference(getString(R.string.pref_key_user_fingerprint));
		if (FingerprintStatus.NotSupported.toString().equals(fingerprint)) {
			return false;
		} else {
			return true;
		}
	}

	public void runUITask(Runnable runnable) {
		UiThreadExecutor.runTask(runnable);
	}

	/**
	 * With no stored PIN every input, even "", fails; otherwise the match is exact and
	 * case-sensitive, and a null pinCode gives false.
	 */
	public boolean checkPasscode(String pinCode) {
		String mPinCode = getPreference(getString(R.string.pref_key_user_pin));
		Log.d(TAG, "storePINCode - checking passcode");
		if (StringUtils.isEmpty(mPinCode)) {
			return false;
		} else {
			if (mPinCode.equals(pinCode)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Any status other than TYPE_NOT_CONNECTED counts as online.
	 */
	protected boolean checkNetwork() {
		if (NetworkUtil.getConnectivityStatus(this) == NetworkUtil.TYPE_NOT_CONNECTED) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * If no app handles the URI and MIME type, startActivity throws ActivityNotFoundException,
	 * which is not caught here.
	 */
	protected void openFile(Uri uri, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, type);
		startActivity(intent);
	}

	/**
	 * Queues the file with the system DownloadManager into the public Downloads folder under
	 * filename, allowed over Wi-Fi or mobile data, with a notification that stays after
	 * completion. Any exception while building or enqueueing is caught and reported through
	 * showResult, which moves to the UI thread.
	 */
	public void startDownload(Uri uri, String filename, String type) {
		try {
			Log.d(TAG, "startDownload - uri: " + uri);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			request.setTitle(filename)
					.setDescription("Download " + filename)
					.setMimeType(type);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
			request.allowScanningByMediaScanner();
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

			DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			downloadManager.enqueue(request);
		} catch (Exception e) {
			e.printStackTrace();
			showResult("Cannot download " + filename);
		}
	}

	/**
	 * Reads a file from the app's private files directory and decodes it as UTF-8. Empty content
	 * or any exception, such as a missing file or invalid JSON, yields an empty JSONObject, so the
	 * result is never null.
	 */
	public JSONObject loadJSONFromContext(String filename) {
		try {
			InputStream inputStream = openFileInput(filename);
			int size = inputStream.available();
			byte[]buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			String json = new String(buffer, "UTF-8");
			if (StringUtils.isEmpty(json)) {
				return new JSONObject();
			} else {
				return new JSONObject(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return new JSONObject();
		}
	}

	/**
	 * Looks up key in the object stored in config.js and returns null when the key is absent or
	 * its value is not a JSON object. The org.json object is re-parsed with Gson through its
	 * string form, and each element of its "banners" array becomes a Banner; a missing array gives
	 * an empty list.
	 */
	public List<Banner> getBannerList(String key) {
		JSONObject jsonObject = loadJSONFromContext("config.js");
		if (jsonObject != null && jsonObject.has(key)) {
			List<Banner> bannerList = new ArrayList<>();
			JSONObject agent = null;
			try {
				agent = jsonObject.getJSONObject(key);
				Log.d(TAG, "getBannerList: " + agent.toString());

				JsonParser parser = new JsonParser();
				JsonObject object = parser.parse(agent.toString()).getAsJsonObject();
				JsonArray array = object.getAsJsonArray("banners");
				for (int i=0; array != null && i<array.size(); i++) {
					bannerList.add(GsonUtil.fromJson(array.get(i), Banner.class));
				}
				return bannerList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * Everything here runs before super.onCreate. The Realm default configuration is set on each
	 * creation and a default instance is opened for this activity; a ticket status extra is parked
	 * on MyApplication for a later goTicketPage call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate - " + this.getClass().getSimpleName());

		isNewIntent = true;

		Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
		mRealm = Realm.getDefaultInstance();

		if (savedInstanceState != null && savedInstanceState.size() > 0) {
			for (String key : savedInstanceState.keySet()) {
				Log.d(TAG, "onCreate - savedInstanceState: " + key + " => " + savedInstanceState.get(key));
			}
		}

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onCreate - intent: " + key + " => " + extras.get(key));
			}
			// The extra is cast to TicketStatus, so any other Serializable under this key throws
			// ClassCastException.
			Serializable ticketStatus = extras.getSerializable("Notification.Ticket.Status");
			if (ticketStatus != null) {
				getMyApplication().ticketStatus = (TicketStatus)ticketStatus;
			}
		}

		super.onCreate(savedInstanceState);
	}

	/**
	 * Does not call setIntent, so getIntent in later lifecycle callbacks, including onStart, keeps
	 * returning the intent the activity was started with. The new intent's ticket status is parked
	 * on MyApplication and its extras are checked for an update offer.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent - " + this.getClass().getSimpleName());

		isNewIntent = true;

		// The new instance is opened before the previous one is closed, so mRealm never refers to
		// a closed instance.
		Realm previous = mRealm;
		mRealm = Realm.getDefaultInstance();
		previous.close();

		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onNewIntent - intent: " + key + " => " + extras.get(key));
			}

			Serializable ticketStatus = extras.getSerializable("Notification.Ticket.Status");
			if (ticketStatus != null) {
				getMyApplication().ticketStatus = (TicketStatus)ticketStatus;
			}

			// Update offers are only checked here, for intents delivered to an already running
			// activity that carry extras.
			offerUpdate(intent);
		}

		super.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		Log.d(TAG, "onRestart - " + this.getClass().getSimpleName());

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onRestart - intent: " + key + " => " + extras.get(key));
			}
		}

		super.onRestart();
	}

	@Override
	protected void onStart() {
		Log.d(TAG, "onStart - " + this.getClass().getSimpleName());

		Log.d(TAG, "onStart - Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onStart - intent: " + key + " => " + extras.get(key));
			}

			// A missing sent time reads as 0, giving a date at the epoch; TicketStatus is parsed
			// with -1 for missing or non-numeric text, e.g. "3" gives 3 and "x" gives -1.
			String messageID = extras.getString("google.message_id");
			long date = extras.getLong("google.sent_time");
			String title = extras.getString("Notification.Title");
			String body = extras.getString("Notification.Body");
			String ticketID = extras.getString("TicketID");
			int ticketStatus = NumberUtils.toInt(extras.getString("TicketStatus"), -1);

			// Deduplicates on messageID: a message already in Realm is not written again, so
			// repeated onStart calls for the same intent store it once. The data field is built by
			// concatenation, e.g. ticket "T1" with status 2 gives { 'TicketID': 'T1',
			// 'TicketStatus': 2 }.
			if (!StringUtils.isEmpty(messageID) && mRealm != null) {
				NotificationMessage notificationMessage = mRealm.where(NotificationMessage.class).equalTo("messageID", messageID).findFirst();
				if (notificationMessage == null) {

					notificationMessage = new NotificationMessage(messageID);
					notificationMessage.setTitle(title);
					notificationMessage.setBody(body);
					notificationMessage.setDate(new Date(date));
					notificationMessage.setTicketID(ticketID);
					notificationMessage.setTicketStatus(ticketStatus);
					notificationMessage.setData("{ 'TicketID': '" + ticketID + "', 'TicketStatus': " + ticketStatus + " }");

					saveNotification(notificationMessage);
				}
			}
		}

		super.onStart();
	}

	/**
	 * Wraps insertOrUpdate in a transaction; exceptions are printed and otherwise ignored.
	 */
	private void saveNotification(NotificationMessage message) {
		try {
			mRealm.beginTransaction();
			mRealm.insertOrUpdate(message);
			mRealm.commitTransaction();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume - " + this.getClass().getSimpleName());

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onResume - intent: " + key + " => " + extras.get(key));
			}
		}

		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause - " + this.getClass().getSimpleName());

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null && extras.size() > 0) {
			for (String key : extras.keySet()) {
				Log.d(TAG, "onPause - intent: " + key + " => " + extras.get(key));
			}
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "onStop - " + this.getClass().getSimpleName());

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy - " + this.getClass().getSimpleName());

		// super.onDestroy runs before the Realm is closed; subclasses overriding onDestroy must
		// finish their Realm work before calling super.
		super.onDestroy();

		if (mRealm != null) {
			mRealm.close();
		}
	}

	public void addPhotoToGallery(File file) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	/**
	 * Casts the application object, so the manifest's application class must be MyApplication.
	 */
	public MyApplication getMyApplication() {
		return (MyApplication) getApplication();
	}

	// Offer an update when the intent announces a version code above this build's
	protected void offerUpdate(Intent intent) {
		// The versionCode extra is numeric text; missing or non-numeric reads as 0. Example: "42"
		// against a build version code of 40 shows the dialog, while "40" does not.
		int versionCode = NumberUtils.toInt(intent.getStringExtra("versionCode"), 0);
		String versionName = intent.getStringExtra("versionName");

		if (versionCode > BuildConfig.VERSION_CODE) {
			alertUpdate(versionName);
		}
	}

	/**
	 * With a non-empty version name the message uses the formatted resource with a "v" prefix,
	 * e.g. "2.1" becomes "v2.1"; otherwise the plain message is used. cancelable(false) keeps back
	 * presses and outside taps from closing it, so only Yes or Not Yet dismisses it.
	 */
	public void alertUpdate(String versionName) {
		String msg = getString(R.string.update_message);
		if (!StringUtils.isEmpty(versionName)) {
			msg = getString(R.string.update_message_with_version, "v" + versionName);
		}
		new MaterialDialog.Builder(this)
				.title(getString(R.string.update_title))
				.content(msg)
				.positiveText("Yes")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						goPlayStore();
						dialog.dismiss();
					}
				})
				.negativeText("Not Yet")
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						dialog.dismiss();
					}
				})
				.cancelable(false)
				.show();
	}

	/**
	 * Tries the store app's market URI first and falls back to the web listing when no app handles
	 * it.
	 */
	public void goPlayStore() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorsaza.ticketing.iso")));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dorsaza.ticketing.iso")));
		}
	}

	/**
	 * Sets the app bar to 37.5% of the screen height in pixels, e.g. 1920 px gives 720 and 2000 px
	 * gives 750. The layout params are cast to CoordinatorLayout params, so the app bar must sit
	 * directly in a CoordinatorLayout.
	 */
	protected void adjustAppbarHeight(AppBarLayout appbar) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int displayHeight = displayMetrics.heightPixels;
		Log.d(TAG, "device height: " + displayHeight);
		int appbarHeight = (int)Math.round(displayHeight * 0.375);

		CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)appbar.getLayoutParams();
		Log.d(TAG, "original height: " + params.height);
		Log.d(TAG, "adjusted height: " + appbarHeight);
		params.height = appbarHeight;
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
	 * needed; any failure to start it shows a toast.
	 */
	public void goToDial(Uri number) {
		try {
			final Intent dial = new Intent(Intent.ACTION_DIAL, number);
			startActivity(dial);
		} catch (Exception ex) {
			ex.printStackTrace();
			showToast(getString(R.string.message_no_calling));
		}
	}

	/**
	 * Does nothing for null. Otherwise opens the ticket page with the status as the
	 * "Ticket.Status" extra and clears the status parked on MyApplication, so a parked status is
	 * consumed once.
	 */
	public void goTicketPage(TicketStatus ticketStatus) {
		if (ticketStatus == null) {
			return;
		}
		Log.d(TAG, "goTicketPage - ticketStatus: " + ticketStatus);
		Intent intent = new Intent(this, TicketPageActivity.class);
		intent.putExtra("Ticket.Status", ticketStatus);
		startActivity(intent);
		overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

		getMyApplication().ticketStatus = null;
	}

	public void setNotiIcon(Drawable drawable) {
	}
}
