/*
 * Runs the main screen: onCreate builds the banner slider, toolbar, drawer header and bottom tabs,
 * then opens the first drawer item and copies the user's merchant list into the local Realm
 * database. Drawer picks, the header texts, the Back key and the notification menu action all end
 * up in onNavigationItemSelected or the fragment manager, which swap fragments in frameLayout and
 * show the bottom bar and expanded app bar only for the dashboard. Unread notification counts are
 * read through mRealm, which updateMerchantList's callback assigns here, and setBadgeCount writes
 * them to both the toolbar badge and the drawer's inbox item. Lifecycle callbacks work in pairs:
 * onResume registers the notification receiver that onPause removes, and onStart connects the
 * indexing client that onStop disconnects.
 */
package com.dorsaza.ticketing.iso.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v13.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivityMainBinding;
import com.dorsaza.ticketing.iso.fragments.account.ContactFragment;
import com.dorsaza.ticketing.iso.fragments.home.DashboardFragment;
import com.dorsaza.ticketing.iso.fragments.merchant.MerchantListFragment;
import com.dorsaza.ticketing.iso.fragments.merchant.MerchantLocationFragment;
import com.dorsaza.ticketing.iso.fragments.notification.NotificationListFragment;
import com.dorsaza.ticketing.iso.fragments.settings.SettingsFragment;
import com.dorsaza.ticketing.iso.fragments.supply.SupplyPaperRollFragment;
import com.dorsaza.ticketing.iso.fragments.visitedHistory.VisitedHistoryFragment;
import com.dorsaza.ticketing.iso.models.Banner;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.models.MessagingUser;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.IMessagingService;
import com.dorsaza.ticketing.iso.services.LocationService;
import com.dorsaza.ticketing.iso.services.MultipartMap;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.services.ServiceFactory;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.FileUtil;
import com.dorsaza.ticketing.iso.utils.Formatter;
import com.dorsaza.ticketing.iso.utils.GpsInfo;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.AppBarStateChangeListener;
import com.dorsaza.ticketing.iso.widgets.BadgeDrawable;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Acts as the drawer listener, the callback target for its fragments' interaction URIs and the
 * click handler for every banner slide.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        BaseFragment.OnFragmentInteractionListener,
        BaseSliderView.OnSliderClickListener {

    private static final String TAG = "MainActivity";
    /**
     * Location helper fetched as a singleton in getMyLocation; kept so the instance stays
     * reachable from the activity.
     */
    private GpsInfo gps;

    /**
     * View binding created in onCreate; every other method reads its views through it, so none may
     * run before setContentView.
     */
    private ActivityMainBinding binding;
    /**
     * Notification action in the toolbar menu; it stays null until onCreateOptionsMenu runs, so
     * every use checks it for null first.
     */
    private MenuItem itemNotification;
    private GoogleApiClient client;

    /**
     * Menu id of the last drawer choice, kept so onCreateOptionsMenu can pick the bell icon that
     * fits the dashboard or another page when the menu is rebuilt.
     */
    private int currentFragmentId;
    /**
     * Offset listener added by the latest Back press; starts as null and is swapped out on each
     * later Back press.
     */
    private AppBarStateChangeListener backStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The layout must be bound here, before any view access below, because the slider, toolbar
        // and drawer are all reached through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Asked before anything else, so a permission prompt or the location-settings alert can
        // come up while the rest of the screen builds.
        getMyLocation();

        // Only logs the restored keys; nothing is taken from the saved state and the screen is
        // rebuilt from scratch.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            Iterator<String> iter = savedInstanceState.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Log.d(TAG, "onCreate - savedInstanceState: " + key + " => " + savedInstanceState.get(key));
            }
        }
        Log.d(TAG, "LocationService start");
        // Starts the location service on every creation of this activity, whatever the outcome of
        // the permission request above.
        startService(new Intent(getApplicationContext(), LocationService.class));

        // Slider
        List<Banner> bannerList = getBannerList("agent");
        // A null or empty banner list leaves the slider with no slides; the rest of onCreate does
        // not depend on it.
        if (bannerList != null && bannerList.size() > 0) {
            for (Banner banner : bannerList) {
                // initialize a TextSliderView, preferring the cached image file
                TextSliderView textSliderView = new TextSliderView(this);
                // The local file name comes from FileUtil.getFileName applied to the image URL, so
                // a banner whose image was saved before loads from app storage instead of the
                // network.
                File file = getFileStreamPath(FileUtil.getFileName(banner.getImageUrl()));
                // A missing path or a directory both count as not cached and fall through to the
                // remote load.
                if (file != null && file.isFile()) {
                    Log.d(TAG, "onCreate - load from file: " + file.getAbsolutePath());
                    textSliderView
                            .description(banner.getTitle())
                            .image(file)
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(this);
                } else {
                    // The remote address is the system property iso.portal.url, or the fixed
                    // default prefix when the property is unset, followed by the banner's relative
                    // image URL.
                    Log.d(TAG, "onCreate - load from url: " + banner.getImageUrl());
                    textSliderView
                            .description(banner.getTitle())
                            .image(System.getProperty("iso.portal.url", "https://portal.example/") + banner.getImageUrl())
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(this);
                }
                // keep the action link for the click handler
                textSliderView.bundle(new Bundle());
                // onSliderClick reads this link key back, so the key names in both places must
                // match.
                textSliderView.getBundle()
                        .putString("link", banner.getActionLink());

                // Slides are added in list order, which sets the order they appear in the slider.
                binding.imageSlider.addSlider(textSliderView);
            }
        }

        // The toolbar must become the support action bar before getSupportActionBar is called on
        // the next lines, or those calls would get null.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setToolbarLayout(binding.collapsingToolbarLayout);
        setDrawerToggle(binding.drawerLayout);
        // Runs after the drawer toggle is set on the same DrawerLayout; any failure in it is only
        // logged.
        reviseDrawerEdgeSize(binding.drawerLayout);
        adjustAppbarHeight(binding.appbarLayout);

        setContainer(binding.transitionContainer);
        // Container and progress view go to BaseActivity, which the fragment replacement and
        // progress display are expected to use.
        setProgressView(binding.progressView);

        // Handles Appbar title
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Shows the toolbar title only while the bar collapses; when expanded a single
                // space is set so the banner area shows no title.
                if (state == State.COLLAPSING || state == State.COLLAPSED) {
                    binding.collapsingToolbarLayout.setTitle(binding.toolbar.getTitle());
                } else {
                    binding.collapsingToolbarLayout.setTitle(" ");
                }
            }
        });

        // Header
        View headerView = binding.navigationView.getHeaderView(0);
        // Looks the header view up once here; refreshUserInfo looks it up again on its own.
        View navHeader = headerView.findViewById(R.id.navHeader);
        //Dynamically adjust header height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Doubles only the top padding on Lollipop and later, for example 24 px becomes 48 px,
            // while the other three sides stay unchanged; older versions keep the layout value.
            navHeader.setPadding(
                    navHeader.getPaddingLeft(),
                    navHeader.getPaddingTop() * 2,
                    navHeader.getPaddingRight(),
                    navHeader.getPaddingBottom()
            );
        }

        TextView tvAppVersion = headerView.findViewById(R.id.tvAppVersion);
        // The version label is a fixed string in code, so it has to be changed by hand along with
        // the build version.
        tvAppVersion.setText("v 1.1.24.5");

        TextView tvLoginID = headerView.findViewById(R.id.tvLoginID);
        // All four header texts come from the stored user preferences, and each one opens account
        // settings when tapped.
        tvLoginID.setText(getUserPrefs().getUserID());
        tvLoginID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAccountSettings();
            }
        });

        TextView tvLoginName = headerView.findViewById(R.id.tvLoginName);
        tvLoginName.setText(getUserPrefs().getUserName());
        tvLoginName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAccountSettings();
            }
        });

        TextView tvWorkPhone = headerView.findViewById(R.id.tvWorkPhone);
        tvWorkPhone.setText(getUserPrefs().getWorkPhone());
        // Tints the compound drawables of the phone text white; tvCellPhone below gets the same
        // treatment.
        ContextUtil.setDrawablesTint(this, tvWorkPhone, R.color.white);
        tvWorkPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAccountSettings();
            }
        });

        TextView tvCellPhone = headerView.findViewById(R.id.tvCellPhone);
        tvCellPhone.setText(getUserPrefs().getCellPhone());
        ContextUtil.setDrawablesTint(this, tvCellPhone, R.color.white);
        tvCellPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAccountSettings();
            }
        });

        binding.navigationView.setNavigationItemSelectedListener(this);

        binding.fabCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a tel: URI from the center_phone_number string, for example tel:5551234,
                // and hands it to goToDial; the bottom tab for the call center uses the same
                // number.
                Uri data = Uri.parse(String.format("tel:%s", getString(R.string.center_phone_number)));
                goToDial(data);
            }
        });

        // Bottom Nav
        binding.bottomTabBar.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // None of the three tabs swaps a fragment; each starts an action, a phone
                        // dial or another activity.
                        int tabId = item.getItemId();
                        Log.d(TAG, "onNavigationItemSelected - tabId: " + tabId);
                        if (tabId == R.id.tab_call_me) {
                            // Sends a call-me ticket right away, with no confirmation step in
                            // between.
                            generateNewTicket();
                        } else if (tabId == R.id.tab_call_center) {
                            Uri data = Uri.parse(String.format("tel:%s", getString(R.string.center_phone_number)));
                            goToDial(data);
                        } else if (tabId == R.id.tab_new_ticket) {
                            Intent intent = new Intent(MainActivity.this, NewTicketActivity.class);
                            startActivity(intent);
                        }
                        // Returns true for every tab id, including ids not handled above, so the
                        // tapped tab always shows as selected.
                        return true;
                    }
                });

        // Start on the dashboard
        onNavigationItemSelected(binding.navigationView.getMenu().getItem(0));

        // Runs in the background through the ticket service; the screen is usable before the local
        // merchant data is replaced.
        updateMerchantList();

        // App Indexing API client
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Fetches the merchants of the current user and replaces the ones stored in the local database.
     */
    private void updateMerchantList() {
        // The request is keyed by the stored user ID; ServiceCallBack gets this activity as its
        // context and calls onSuccess with the parsed response.
        getTicketService().getSearchMerchant(getUserPrefs().getUserID())
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
                    @Override
                    public void onSuccess(TicketResponse response) {
                        // A successful reply replaces the data; a failed one shows getMessage when
                        // it has text, otherwise getErrorMessage, and shows nothing when both are
                        // empty.
                        if (response.isSuccess()) {
                            JsonElement je = response.getList();
                            // A JSON null list leaves the stored merchants as they are; only an
                            // actual array replaces them.
                            if (!je.isJsonNull()) {

                                // Sets a default configuration with builder defaults before taking
                                // the instance, and keeps that instance in mRealm, which the
                                // unread-count queries elsewhere in this class rely on.
                                Realm.setDefaultConfiguration(
                                        new RealmConfiguration.Builder().build());
                                mRealm = Realm.getDefaultInstance();
                                if (mRealm != null) {
                                    List<Merchant> merchantList = new ArrayList<Merchant>();
                                    JsonArray jsonArray = je.getAsJsonArray();

                                    Log.d(TAG, "time check - json array to list start");
                                    Log.d(TAG, "time check - size" + jsonArray.size());
                                    // Every element must be a JSON object; GsonUtil maps each one
                                    // to a Merchant, keeping the server's order.
                                    for (JsonElement jsonElement : jsonArray) {
                                        merchantList.add(GsonUtil.fromJson(jsonElement.getAsJsonObject(), Merchant.class));
                                    }
                                    Log.d(TAG, "time check - json array to list end");

                                    Log.d(TAG, "updateMerchantList - merchantList.size(): " + merchantList.size());
                                    // Delete and insert share one transaction, so readers never
                                    // see an empty table in between; with 3 stored merchants and a
                                    // reply of 2, exactly those 2 remain after the commit.
                                    mRealm.beginTransaction();
                                    mRealm.where(Merchant.class).findAll().deleteAllFromRealm();
                                    mRealm.copyToRealmOrUpdate(merchantList);
                                    mRealm.commitTransaction();
                                }
                            }

                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            showResult(response.getMessage());
                        } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                            showResult(response.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * Refreshes the user info shown in the navigation header.
     */
    public void refreshUserInfo() {
        // Rewrites the same four header fields onCreate filled from user preferences; the click
        // listeners and tints set there stay in place.
        View headerView = binding.navigationView.getHeaderView(0);

        TextView tvLoginID = headerView.findViewById(R.id.tvLoginID);
        tvLoginID.setText(getUserPrefs().getUserID());

        TextView tvLoginName = headerView.findViewById(R.id.tvLoginName);
        tvLoginName.setText(getUserPrefs().getUserName());

        TextView tvWorkPhone = headerView.findViewById(R.id.tvWorkPhone);
        tvWorkPhone.setText(getUserPrefs().getWorkPhone());

        TextView tvCellPhone = headerView.findViewById(R.id.tvCellPhone);
        tvCellPhone.setText(getUserPrefs().getCellPhone());
    }

    private void goAccountSettings() {
        // Passes drawer item 1 with a sub-page name; only the nav_settings branch reads
        // subFragment, so this opens the user settings page only while item 1 is the settings
        // entry.
        onNavigationItemSelected(binding.navigationView.getMenu().getItem(1), "SettingsUserFragment");
    }

    /**
     * Triples the edge size of the drawer's left dragger to make dragging (sliding) easier
     * @param drawerLayout  the drawer whose 'mLeftDragger' is revised
     */
    private void reviseDrawerEdgeSize(DrawerLayout drawerLayout) {
        try {
            // Reaches DrawerLayout's private left dragger and its edge size through reflection,
            // since neither has a public setter.
            Field mDragger = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            mDragger.setAccessible(true);
            ViewDragHelper draggerObj = (ViewDragHelper) mDragger.get(drawerLayout);

            Field mEdgeSize = draggerObj.getClass().getDeclaredField("mEdgeSize");
            mEdgeSize.setAccessible(true);
            int edge = mEdgeSize.getInt(draggerObj);
            Log.d(TAG, "reviseDrawerEdgeSize - Drawer's dragger edge:" + edge);
            // Multiplies the current width, for example an edge of 20 px becomes 60 px; if a field
            // is absent or its type differs, the exception is printed and the drawer keeps its
            // default edge.
            mEdgeSize.setInt(draggerObj, edge * 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void signOut() {
        User user = getUserPrefs();
        // The logged-out status is saved to preferences before finishing, so whatever reads user
        // status next sees it.
        user.setUserStatus(User.Status.LOGGED_OUT);
        saveUserPrefs(user);
        // Only this activity is finished here; onNavigationItemSelected still runs its remaining
        // UI updates after this returns.
        finish();
    }

    private void generateNewTicket() {
        Log.d(TAG, "generateNewTicket");

        User user = getUserPrefs();
        // The stored contact list must hold at least one entry, since the first contact fills the
        // REFNO, DBA and contact fields below; an empty list throws IndexOutOfBoundsException
        // before any request is made.
        List<Contact> contacts = getContactList();

        // Every field is sent as a multipart text part; the class, category, type and department
        // codes come from Const and mark the ticket as a call-me request.
        MultipartMap multipartMap = new MultipartMap();
        multipartMap.putText("PlatformType", "UMS Partner App");
        multipartMap.putText("UserID", user.getUserID());
        multipartMap.putText("Password", user.getPassword());
        multipartMap.putText("RequestorType", user.getIssuerType());
        multipartMap.putText("IssueClass", Const.CALL_ME_CLASS_CODE);
        multipartMap.putText("IssueCategory", Const.CALL_ME_CATEGORY_CODE);
        multipartMap.putText("IssueType", Const.CALL_ME_ISSUE_CODE);
        multipartMap.putText("Dept", Const.CALL_ME_DEPT_CODE);
        // New tickets start Open with completion 0, priority 1 and duration 0, opened by the
        // current user.
        multipartMap.putText("Status", TicketStatus.Open.getValue());
        multipartMap.putText("Completion", 0);
        multipartMap.putText("Priority", 1);
        multipartMap.putText("OpenUser", user.getUserID());
        multipartMap.putText("Duration", 0);
        // The memo asks for a call back at the cell phone when set, otherwise the work phone,
        // otherwise gives no number; for example with no cell and a work phone of 5551234 it reads
        // Please call me at the formatted work number.
        if (!StringUtils.isEmpty(user.getCellPhone())) {
            // Reads the cell phone from a fresh preferences read, not from the user object checked
            // on the line above.
            multipartMap.putText("RequestMemo", "Please call me at " + Formatter.toPhoneNumber(getUserPrefs().getCellPhone()));
        } else if (!StringUtils.isEmpty(user.getWorkPhone())) {
            multipartMap.putText("RequestMemo", "Please call me at " + Formatter.toPhoneNumber(getUserPrefs().getWorkPhone()));
        } else {
            multipartMap.putText("RequestMemo", "Please call me");
        }
        multipartMap.putText("REFNO", contacts.get(0).getRefNumber());
        multipartMap.putText("DBAName", contacts.get(0).getDBAName());
        multipartMap.putText("ContactName", contacts.get(0).getContactName());
        multipartMap.putText("Email", contacts.get(0).getEmail());
        multipartMap.putText("WPhone", contacts.get(0).getWorkPhone());
        multipartMap.putText("CPhone", contacts.get(0).getCellPhone());

        getTicketService().createTicket(multipartMap).enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (response.isSuccess()) {
                    // Response code 100 selects the ticket-added message; every other successful
                    // code shows the ticket-created message.
                    if ("100".equals(response.getCode())) {
                        showToast(getString(R.string.message_ticket_added));
                    } else {
                        showToast(getString(R.string.message_ticket_created));
                    }
                    // Reloads the dashboard only if it is the fragment on screen; other pages are
                    // left as they are.
                    refreshDashboard();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    showResult(response.getMessage());
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    showResult(response.getErrorMessage());
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");

        // Back closes an open drawer first, asks for confirmation on the dashboard, and pops the
        // fragment back stack everywhere else.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getCurrentFragment() instanceof DashboardFragment) {
            alertFinish();
        } else {

            // The back stack is popped first so that getCurrentFragment below returns the fragment
            // that becomes visible.
            super.onBackPressed();
            Fragment currentFragment = getCurrentFragment();
            // Landing on the dashboard restores its expanded app bar and bottom tabs and hides the
            // call button, as onNavigationItemSelected does for nav_home.
            if (currentFragment instanceof DashboardFragment) {
                expandAppbarLayout(true);
                showBottomTabBar(true);
                showAnimation(false, binding.fabCall);
            }

            // Fragments with no drawer entry give null, which leaves the checked item and the
            // titles unchanged.
            MenuItem menuItem = getMenuItem(currentFragment);
            if (menuItem != null) {
                binding.navigationView.setCheckedItem(menuItem.getItemId());
                setAppbarTitle(menuItem.getTitle());
                binding.collapsingToolbarLayout.setTitle(menuItem.getTitle());
            }
            // Replaces the listener an earlier Back added, so they do not pile up
            binding.appbarLayout.removeOnOffsetChangedListener(backStateListener);
            // Carries the same title rule as the listener added in onCreate, which stays attached
            // alongside this one.
            backStateListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    if (state == State.COLLAPSING || state == State.COLLAPSED) {
                        binding.collapsingToolbarLayout.setTitle(binding.toolbar.getTitle());
                    } else {
                        binding.collapsingToolbarLayout.setTitle(" ");
                    }
                }
            };
            binding.appbarLayout.addOnOffsetChangedListener(backStateListener);
        }
    }

    private void alertFinish() {
        // The dialog can't be dismissed by tapping outside or Back; only YES or Cancel close it.
        new MaterialDialog.Builder(this)
                .title("QUIT")
                .content("Are you sure you want to quit?")
                .positiveText("YES")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // finishAffinity closes every activity in this task under the same
                        // affinity, not only this screen.
                        finishAffinity();
                    }
                })
                .negativeText("Cancel")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();
    }

    private void showBottomTabBar(boolean isShow) {
        // showAnimation from the base class shows or hides the bar; the call button uses the same
        // helper.
        showAnimation(isShow, binding.bottomTabBar);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer taps carry no sub-page, so the settings entry opens its default page.
        return onNavigationItemSelected(item, null);
    }

    /**
     * Also called directly from onCreate, goAccountSettings, goNotification and the Back handling
     * path, so it must cope with being called outside a drawer tap.
     */
    public boolean onNavigationItemSelected(MenuItem item, String subFragment) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stored before any branch so onCreateOptionsMenu can match the bell icon to the chosen
        // page.
        this.currentFragmentId = id;

        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            Log.d(TAG, "onNavigationItemSelected - currentFragment: " + currentFragment.toString());
        }

        if (id == R.id.nav_home) {
            DashboardFragment dashboardFragment = new DashboardFragment();
            replaceFragment(dashboardFragment);
        } else if (id == R.id.nav_contact) {
            ContactFragment fragment = new ContactFragment();
            // Every branch except nav_home passes the current fragment's simple class name, so
            // these branches need a fragment already shown; a null current fragment throws
            // NullPointerException here.
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);

        } else if (id == R.id.nav_merchant) {
            MerchantListFragment fragment = new MerchantListFragment();
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);

        } else if (id == R.id.nav_merchant_location) {
            MerchantLocationFragment fragment = new MerchantLocationFragment();
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);

        } else if (id == R.id.nav_inbox) {
            NotificationListFragment fragment = new NotificationListFragment();
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);

        } else if (id == R.id.nav_mobile_terminal) {
            // Launches the installed terminal app when a launcher activity's package starts with
            // this name; otherwise asks to open its store page.
            if (getPackageList("com.dorsaza.upaym2")) {
                Intent it = getPackageManager().getLaunchIntentForPackage("com.dorsaza.upaym2");
                startActivity(it);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.dialog_mobile_terminal_message));
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorsaza.upaym2"));
                        startActivity(it);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.setIcon(R.drawable.ic_upaym);
                dialog.setTitle(getString(R.string.appbar_title_mobile_terminal));
                dialog.show();
            }
            // Returns before the shared UI updates below, so the drawer stays open, the checked
            // item and titles don't change, and false tells the NavigationView not to select this
            // entry.
            return false;

        } else if (id == R.id.nav_supply) {
            SupplyPaperRollFragment fragment = new SupplyPaperRollFragment();
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);

        } else if (id == R.id.nav_settings) {
            SettingsFragment fragment = new SettingsFragment();
            // Any non-empty value opens the user settings sub-page; the text of subFragment itself
            // is never passed on.
            if (!StringUtils.isEmpty(subFragment)) {
                fragment.setSubFragment("SettingsUserFragment");
            }
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);
        } else if (id == R.id.nav_sign_out) {
            signOut();
        } else if (id == R.id.nav_visited_history) {
            VisitedHistoryFragment fragment = new VisitedHistoryFragment();
            replaceFragment(currentFragment.getClass().getSimpleName(), fragment);
        }

        // The app bar expands and the bottom tabs show only for the dashboard; every other page
        // collapses the bar, hides the tabs and hides the call button.
        expandAppbarLayout(id == R.id.nav_home);
        showBottomTabBar(id == R.id.nav_home);
        showAnimation(false, binding.fabCall);
        Log.d(TAG, "onNavigationItemSelected - title: " + item.getTitle());
        // Non-dashboard pages use the white menu and bell icons, the dashboard uses the dark ones;
        // the bell is skipped while the options menu is not built yet.
        if (id != R.id.nav_home) {
            setAppbarTitle(item.getTitle());
            setNavigation(R.drawable.ic_baseline_menu_white_24px);
            if (itemNotification != null)
                itemNotification.setIcon(R.drawable.ic_menu_notification);
        } else {
            setNavigation(R.drawable.ic_baseline_menu_24px);
            if (itemNotification != null)
                itemNotification.setIcon(R.drawable.ic_menu_notification_black);
        }
        // The toolbar keeps the item title even on the dashboard, where the collapsing layout
        // hides it until the bar collapses.
        binding.toolbar.setTitle(item.getTitle());
        binding.navigationView.setCheckedItem(id);
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public MenuItem getMenuItem(Fragment fragment) {
        // Starts at -1, so a fragment type not listed below finds no menu item and the method
        // returns null.
        int menuItemId = -1;
        if (fragment instanceof DashboardFragment) {
            menuItemId = R.id.nav_home;
        } else if (fragment instanceof ContactFragment) {
            menuItemId = R.id.nav_contact;
        } else if (fragment instanceof NotificationListFragment) {
            menuItemId = R.id.nav_inbox;
        } else if (fragment instanceof SettingsFragment) {
            menuItemId = R.id.nav_settings;
        } else if (fragment instanceof MerchantListFragment) {
            menuItemId = R.id.nav_merchant;
        } else if (fragment instanceof MerchantLocationFragment) {
            menuItemId = R.id.nav_merchant_location;
        } else if (fragment instanceof SupplyPaperRollFragment) {
            menuItemId = R.id.nav_supply;
        }  else if (fragment instanceof VisitedHistoryFragment) {
            menuItemId = R.id.nav_visited_history;
        }

        // Looks the id up in the drawer menu, which is where onBackPressed sets the checked item
        // from the result.
        return binding.navigationView.getMenu().findItem(menuItemId);
    }

    private Fragment getCurrentFragment() {
        // The fragment shown in frameLayout, or null when nothing has been placed there yet.
        return getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Override
    public void onFragmentInteraction(Uri uri, Object data) {
        Log.d(TAG, "onFragmentInteraction - uri: " + uri.toString());
        Log.d(TAG, "onFragmentInteraction - uri.getPath: " + uri.getPath());

        // Fragments ask for the app bar state through a URI whose path contains expand-appbar; for
        // example value=true expands it, and a missing or non-true value collapses it because
        // parseBoolean gives false.
        if (uri.getPath().contains("expand-appbar")) {
            expandAppbarLayout(Boolean.parseBoolean(uri.getQueryParameter("value")));
        }
    }

    public void expandAppbarLayout(boolean isExpanded) {
        binding.appbarLayout.setExpanded(isExpanded, true);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Slides built in onCreate always carry the link key, but the value can be null when the
        // banner had no action link, so the key is checked first.
        if (slider.getBundle().get("link") != null) {
            String link = slider.getBundle().get("link").toString();
            Log.d(TAG, "onSliderClick - link: " + link);
            // Opens the link only when it is non-empty and passes Validator.isUrl; anything else
            // is ignored without feedback.
            if (!StringUtils.isEmpty(link) && Validator.isUrl(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the App Indexing API action for this page.
     */
    public Action getIndexApiAction() {
        // Builds a view action marked completed for a page named Main Page; onStart and onStop
        // pass the same action to start and end.
        Thing thing = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(thing)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        //Firebase Notification
        if (checkPlayServices()) {
            // Retrieve device's "current" Token.
            String token = FirebaseInstanceId.getInstance().getToken();
            // The token can be null before Firebase has issued one, and then the register call
            // below is skipped.
            Log.d(TAG, "onStart - Token=" + token);

            // Retrieve user's earlier Token stored in userPrefs
            String storedToken = getUserPrefs().getToken();
            Log.d(TAG, "onStart - Stored Token=" + storedToken);

            // The topic subscription is repeated on every start whether or not the token has
            // changed.
            FirebaseMessaging.getInstance().subscribeToTopic("com.dorsaza.ticketing.iso");

            // Don't save/update Token at server, unless it is different.
            if (!TextUtils.isEmpty(token) &&
                    (!token.equals(storedToken))) {
                // Registers only when there is a token and it differs from the stored one;
                // sendRegistrationToServer saves it, so later starts with the same token skip the
                // request.
                sendRegistrationToServer(token);
            }
        } else {
            // Without Play services neither token registration nor the topic subscription happens,
            // but the indexing client below still connects.
            Log.e(TAG, "onStart - Google play services are unavailable");
            showToast(getString(R.string.message_google_play_unavailable));
        }

        // App Indexing API
        client.connect();
        // The client is connected before the indexing start call, and onStop ends the action
        // before disconnecting, keeping the two calls inside one connection.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Registered in onResume and removed in onPause, so the receiver only updates the badge
        // while this screen is in the foreground.
        registerReceiver(notificationUpdateReceiver, new IntentFilter("AGENT_UPDATE_NOTIFICATION"));

        // mRealm stays null until something assigns it, for example updateMerchantList's callback,
        // and until then the badge count is not refreshed here.
        if (mRealm != null) {
            int unreadCount = mRealm.where(NotificationMessage.class)
                    .equalTo("isRead", false)
                    .findAll()
                    .size();
            Log.d(TAG, "onResume - unreadCount: " + unreadCount);
            setBadgeCount(unreadCount);
        }

        // A ticket status held by the application object makes this screen jump to that ticket on
        // each resume while the value stays set.
        if (getMyApplication().ticketStatus != null) {
            goTicketPage(getMyApplication().ticketStatus);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Must match the registerReceiver call in onResume; removing a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(notificationUpdateReceiver);
    }

    private BroadcastReceiver notificationUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The broadcast carries the ID of the new message; it is used both to look the message
            // up and to update the inbox list.
            String messageID = intent.getStringExtra("Notification.MessageID");
            Log.d(TAG, "onReceive - messageID: " + messageID);
            if (mRealm != null) {
                // findFirst returns null when no stored message has this ID, and that null is what
                // updateList receives below.
                NotificationMessage message = mRealm.where(NotificationMessage.class)
                        .equalTo("messageID", messageID)
                        .findFirst();
                Log.d(TAG, "onReceive - message: " + ToStringBuilder.reflectionToString(message));

                // Counts all unread stored messages rather than adding one, so the badge stays
                // right even when broadcasts are missed or repeated.
                int unreadCount = mRealm.where(NotificationMessage.class)
                        .equalTo("isRead", false)
                        .findAll()
                        .size();
                Log.d(TAG, "onReceive - unreadCount: " + unreadCount);
                setBadgeCount(unreadCount);

                Fragment currentFragment = getCurrentFragment();
                // Only an inbox fragment already on screen receives the message; other pages pick
                // it up when they load.
                if (currentFragment instanceof NotificationListFragment) {
                    ((NotificationListFragment) currentFragment).updateList(message);
                }
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();

        // App Indexing API
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        // Disconnects after ending the indexing action, the reverse of the order in onStart.
        client.disconnect();
    }

    /**
     * Handle the registration in background.
     */
    private void sendRegistrationToServer(String token) {

        User user = getUserPrefs();
        // The Android ID of the device is sent with the user ID and token so the messaging server
        // can tie this device to the user.
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.d(TAG, "sendRegistrationToServer - appID=com.dorsaza.ticketing.iso");
        Log.d(TAG, "sendRegistrationToServer - userID=" + user.getUserID());
        Log.d(TAG, "sendRegistrationToServer - deviceID=" + deviceID);
        Log.d(TAG, "sendRegistrationToServer - Token=" + token);

        IMessagingService messagingService =
                ServiceFactory.getClient(IMessagingService.class);
        // The app ID sent is the application package name, the same string used for the topic
        // subscription in onStart.
        messagingService.register("com.dorsaza.ticketing.iso",
                user.getUserID(),
                deviceID,
                token).enqueue(new ServiceCallBack<MessagingUser>(this) {
            @Override
            public void onSuccess(MessagingUser messagingUser) {
                // A positive ID from the server means the registration was stored; any other value
                // leaves the saved token as it is, so the next onStart tries again.
                if (messagingUser.getID() > 0) {
                    Log.i(TAG, "sendRegistrationToServer - Registered Token=" + messagingUser.getToken());
                    // The prefs are read again, so changes made while the request was in flight stay.
                    User stored = getUserPrefs();
                    stored.setDeviceID(deviceID);
                    stored.setToken(token);
                    saveUserPrefs(stored);
                }
            }
        });
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS returns false; a resolution dialog is shown only when the
        // error can be fixed by the user, otherwise nothing is shown here.
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        Const.PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu's notification item must have a layer-list icon with an ic_badge layer, because
        // setBadgeCount casts the icon to LayerDrawable.
        itemNotification = menu.findItem(R.id.action_notify);
        MenuItemCompat.getActionView(itemNotification);
        // The icon follows the last drawer choice; a rebuilt menu would otherwise lose the white
        // or dark icon set in onNavigationItemSelected.
        if(currentFragmentId == R.id.nav_home)
            itemNotification.setIcon(R.drawable.ic_menu_notification_black);
        else
            itemNotification.setIcon(R.drawable.ic_menu_notification);

        // Refreshes the badge as soon as the item exists, since setBadgeCount skips the toolbar
        // badge while itemNotification is null.
        if (mRealm != null) {
            int unreadCount = mRealm.where(NotificationMessage.class)
                    .equalTo("isRead", false)
                    .findAll()
                    .size();
            Log.d(TAG, "onCreateOptionsMenu - unreadCount: " + unreadCount);
            setBadgeCount(unreadCount);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_notify) {
            // Sends the bell through the same navigation path as the drawer's inbox entry, so
            // titles, bars and the checked item all update.
            goNotification();
            return true;
        }

        // Other items, including the home button, go to the base class, where the drawer toggle
        // set in onCreate is expected to handle them.
        return super.onOptionsItemSelected(item);
    }

    private void goNotification() {
        onNavigationItemSelected(binding.navigationView.getMenu().findItem(R.id.nav_inbox));
    }

    public void setBadgeCount(int unreadCount) {

        if (itemNotification != null) {
            // Reuses a BadgeDrawable already in the ic_badge layer and creates a new one only
            // otherwise; for 3 unread the count text is 3.
            LayerDrawable icon = (LayerDrawable) itemNotification.getIcon();
            Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);

            BadgeDrawable badge;
            if (reuse != null && reuse instanceof BadgeDrawable) {
                badge = (BadgeDrawable) reuse;
            } else {
                badge = new BadgeDrawable(this);
            }
            badge.setCount(String.valueOf(unreadCount));

            // mutate gives this icon its own drawable state, so swapping the badge layer does not
            // change other users of the same icon resource.
            icon.mutate();
            icon.setDrawableByLayerId(R.id.ic_badge, badge);
        }

        // The drawer's inbox item must have a TextView action view; it is styled on every call and
        // shows the number, or empty text when the count is zero or below.
        TextView tvNotificationBadge =
                (TextView) MenuItemCompat.getActionView(binding.navigationView.getMenu().findItem(R.id.nav_inbox));
        tvNotificationBadge.setGravity(Gravity.CENTER_VERTICAL);
        tvNotificationBadge.setTypeface(null, Typeface.BOLD);
        tvNotificationBadge.setTextColor(ContextCompat.getColor(
                MainActivity.this, R.color.colorAccent));

        if (unreadCount > 0) {
            tvNotificationBadge.setText(String.valueOf(unreadCount));
        } else {
            tvNotificationBadge.setText("");
        }

    }

    private void refreshDashboard() {
        Fragment currentFragment = getCurrentFragment();
        // Only a dashboard fragment on screen is refreshed; nothing happens on other pages.
        if (currentFragment instanceof DashboardFragment) {
            ((DashboardFragment) currentFragment).onRefresh();
        }
    }

    /**
     * Returns true when any launcher activity's package name starts with the given name, so a
     * prefix such as a.b also matches a.b.c; an exception while checking is swallowed and yields
     * false.
     */
    public boolean getPackageList(String packageName) {
        PackageManager pManager = this.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Queries launchable activities only, so an installed package without a launcher activity
        // counts as absent.
        List<ResolveInfo> mApps = pManager.queryIntentActivities(intent, 0);

        try {
            for (int i = 0; i < mApps.size(); i++) {
                if (mApps.get(i).activityInfo.packageName.startsWith(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public void changeToolbarTitle(String title){
        // Sets the collapsing layout title straight away; the app bar listeners replace it again
        // on their next state change.
        binding.collapsingToolbarLayout.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean getMyLocation() {
        // Requests fine location on Android M and later when it is not yet granted; the request is
        // not awaited, so the location lookup below runs before the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
        }
        // GpsInfo is a singleton fetched with this activity as context; when no location is
        // available it shows its settings alert.
        gps = GpsInfo.getInstance(this);
        gps.getLocation();
        if (!gps.isGetLocation()) {
            gps.showSettingsAlert();
        }
        Log.d(TAG, "isGetLocation : " + gps.isGetLocation());
        // Always returns true, so callers can't tell from the result whether a location was found.
        return true;
    }
}
