/*
 * Runs the app's startup sequence: once the logo scale-in animation ends, it walks a fixed series
 * of AbstractChain links that check permissions and the network, download a config file and banner
 * images, compare the config's versionCode with the build, and then open LoginActivity. Each
 * link's asynchronous work ends in a ChainCallback that either calls excute on the next link or
 * reruns the current one. Steps that wait on a dialog, a permission result or a network reply park
 * their callback in the shared chainCallback field. The downloading flag stops onStart from
 * launching a second run while downloads are in flight.
 */
package com.dorsaza.ticketing.iso.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.BuildConfig;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Banner;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.FingerprintStatus;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.persistence.AbstractChain;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.services.DownloadFileTask;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.utils.UiThreadExecutor;
import com.dorsaza.ticketing.iso.widgets.CircularProgressLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The helpers called unqualified below are not defined here, so they come from the superclass
 * chain: getUserPrefs, getTicketService, getBannerList, loadJSONFromContext, savePreference,
 * showResult, checkNetwork and goPlayStore.
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";


    /**
     * progressView shows the text each step passes to updateProgress and is stopped by the final
     * link; ivLogo carries the scale-in animation whose end starts the chain.
     */
    private CircularProgressLayout progressView;
    private ImageView ivLogo;
    /**
     * Opened once in onCreate and closed in onDestroy; updateMerchantList uses it for its
     * asynchronous merchant write.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressView = (CircularProgressLayout) findViewById(R.id.progressView);
        ivLogo = (ImageView) findViewById(R.id.ivLogo);

        mRealm = Realm.getDefaultInstance();

        TextView tvAppVersion = (TextView) findViewById(R.id.tvAppVersion);
        tvAppVersion.setText("v 1.1.24.5");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reads the versionCode extra as a string. NumberUtils.toInt gives 0 when the extra is
        // absent or not a number, so a plain launch never jumps to the store. Example: an extra of
        // "12" against a build code of 10 passes the test below.
        int versionCode = NumberUtils.toInt(getIntent().getStringExtra("versionCode"), 0);
        getIntent().getStringExtra("versionName");
        if (versionCode > BuildConfig.VERSION_CODE) {
            // Resets the extras so a later onStart does not jump again. The int 0 stored here
            // makes getStringExtra return null next time, and toInt turns that into 0. Execution
            // falls through, so the animation and chain still start.
            getIntent().putExtra("versionCode", 0);
            getIntent().putExtra("versionName", "");
            goPlayStore();
        }

        // onStart runs every time the activity becomes visible again, so coming back from Wi-Fi
        // settings, app settings or the Play Store replays the logo animation and restarts
        // processChains from the permission step. A chain still downloading goes on to login by
        // itself, so none is started beside it.
        if (downloading) return;
        final Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        ivLogo.setVisibility(View.VISIBLE);
        ivLogo.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The progress view appears and processChains starts only after the logo has
                // finished scaling in.
                progressView.setVisibility(View.VISIBLE);
                processChains();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance taken in onCreate.
        mRealm.close();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow");

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged - hasFocus: " + hasFocus);
    }

    /**
     * Builds a fresh set of links on every call and starts at the permission link. Every check
     * posts a progress message first. The config, files and complete links return false
     * unconditionally and do their work in whenFalse. The permission, network and update links
     * return a live test of the current state.
     */
    public void processChains() {

        AbstractChain permissionChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Checking Permissions...");
                return checkPermissions();
            }

            @Override
            protected void whenFalse() {
                // The callback is parked in chainCallback and fired by onRequestPermissionsResult
                // only when every permission except USE_FINGERPRINT is granted. It then moves
                // straight to the network link without re-checking permissions.
                requestPermissions(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (getNexChain() != null)
                            getNexChain().excute();
                    }
                });
            }
        };
        AbstractChain networkChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Checking Network...");
                return checkNetwork();
            }

            @Override
            protected void whenFalse() {
                // TRY AGAIN reports false, which calls excute on this same link so checkNetwork
                // runs again. YES opens Wi-Fi settings without calling back.
                alertConnectivity(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (!value) {
                            excute();
                        }
                    }
                });
            }
        };
        AbstractChain configChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Downloading config file...");
                return false;
            }

            @Override
            protected void whenFalse() {
                // Raised before the task starts because the activity can leave the foreground
                // mid-download, and onStart must then not begin another run.
                downloading = true;
                downloadConfigFile(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean val) {
                        if (getNexChain() != null)
                            getNexChain().excute();
                    }
                });
            }

        };

        AbstractChain filesChain = new AbstractChain() {
            @Override
            protected boolean check() {
                updateProgress("Downloading Files...");
                return false;
            }

            @Override
            protected void whenFalse() {
                downloadFiles(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean val) {
                        // Cleared before moving on. This also happens when there were no banners
                        // and downloadFiles called back at once.
                        downloading = false;
                        if (getNexChain() != null)
                            getNexChain().excute();
                    }
                });
            }
        };
        AbstractChain updateChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Checking Updates...");
                // Negated because checkUpdate is true when a newer version exists, so a pending
                // update makes this check false. alertUpdate never invokes the callback it is
                // given, so in that case the sequence stops at the update dialog.
                return !checkUpdate();
            }

            @Override
            protected void whenFalse() {
                alertUpdate(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (value && getNexChain() != null)
                            getNexChain().excute();
                    }
                });
            }
        };

        // Not linked into the chain below
        AbstractChain merchantChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Updating Merchants...");
                return false;
            }

            @Override
            protected void whenFalse() {
                // updateMerchantList calls back with true when no user ID is stored, and after a
                // successful merchant fetch.
                updateMerchantList(new ChainCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean value) {
                        if (value && getNexChain() != null)
                            getNexChain().excute();
                    }
                });
            }
        };

        AbstractChain completeChain = new AbstractChain() {

            @Override
            protected boolean check() {
                updateProgress("Completed");
                // Stops the progress animation here, since this link's whenFalse immediately
                // leaves for login.
                progressView.stop();
                return false;
            }

            @Override
            protected void whenFalse() {
                goLogin();
            }
        };

        // Strung in this order, so downloads happen only after the permission and network checks
        // pass, and login only after the update check.
        permissionChain
                .setNexChain(networkChain)
                .setNexChain(configChain)
                .setNexChain(filesChain)
                .setNexChain(updateChain)
                .setNexChain(completeChain);

        permissionChain.excute();

    }

    /** True from the config download until the banner downloads are done. */
    private boolean downloading;

    /**
     * Holds the callback of whichever step is waiting on an outside event. requestPermissions,
     * alertConnectivity, updateMerchantList and tryTransaction each overwrite it, so only the
     * latest caller is notified.
     */
    private ChainCallback<Boolean> chainCallback;

    /**
     * Fetches the merchant list for the stored user ID and saves it to Realm. An empty or null
     * user ID (StringUtils.isEmpty covers both) reports success at once, with no request.
     */
    private void updateMerchantList(ChainCallback<Boolean> callback) {
        this.chainCallback = callback;

        if (StringUtils.isEmpty(getUserPrefs().getUserID())) {
            if (this.chainCallback != null)
                this.chainCallback.onCallback(true);
            return;
        }

        getTicketService().getSearchMerchant(getUserPrefs().getUserID())
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
                    @Override
                    public void onSuccess(TicketResponse ticketResponse) {
                        // On a failed response the service message takes precedence over the error
                        // message, and at most one of them is shown.
                        if (!ticketResponse.isSuccess()) {

                            if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
                                SplashActivity.this.showResult(ticketResponse.getMessage());
                            } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
                                SplashActivity.this.showResult(ticketResponse.getErrorMessage());
                            }
                            return;
                        }

                        final JsonElement element = ticketResponse.getList();
                        // A JSON null list skips the save but still reports success below. Each
                        // array item is mapped to a Merchant with GsonUtil.
                        if (!element.isJsonNull()) {
                            final List<Merchant> merchantList = new ArrayList<>();
                            for (JsonElement jsonElement : element.getAsJsonArray()) {
                                final Merchant merchant = GsonUtil.fromJson(jsonElement.getAsJsonObject(), Merchant.class);
                                Log.d(TAG, "merchant: " + ToStringBuilder.reflectionToString(merchant));
                                merchantList.add(merchant);
                            }
                            Log.d(TAG, "updateMerchantList - merchantList.size(): " + merchantList.size());

                            // The write runs asynchronously, and the callback below fires without
                            // waiting for it, so later steps cannot count on the merchants being
                            // stored yet. copyToRealmOrUpdate inserts new merchants and overwrites
                            // those whose primary key already exists.
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    Log.d(TAG, "Realm transaction start");
                                    realm.copyToRealmOrUpdate(merchantList);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    Log.d(TAG, "Realm onSuccess");
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    Log.d(TAG, "Realm onError");
                                }
                            });
                        }

                        if (SplashActivity.this.chainCallback != null)
                            SplashActivity.this.chainCallback.onCallback(true);
                    }
                });
    }

    /**
     * Downloads config.js through a single-URL DownloadFileTask. The base URL comes from the
     * iso.portal.url system property, or a built-in default when the property is unset. The chain
     * resumes from onDone; the other listener hooks only log.
     */
    private void downloadConfigFile(final ChainCallback<Boolean> callback) {
        final DownloadFileTask fileTask = new DownloadFileTask(this, true, new DownloadFileTask.DownloadFileListener() {
            @Override
            public void onStarted(int position, int max) {
                Log.d(TAG, "onStarted - position: " + position);
                updateProgress(String.format("Downloading config..."));
            }

            @Override
            public void onDownloading(int position, int max) {
                Log.d(TAG, "onDownloading - position: " + position);
            }

            @Override
            public void onFinished(int position, int max) {
                Log.d(TAG, "onFinished - position: " + position);
            }

            @Override
            public void onDone(int position, int max) {
                Log.d(TAG, "onDone - onDone: " + position);
                // The completion text needs position to equal max. The callback below runs on
                // every onDone whatever the position, so continuing the chain does not hinge on
                // that test.
                if (position == max)
                    updateProgress("Download config completed");

                if (callback != null)
                    callback.onCallback(true);
            }
        });

        fileTask.execute(
                System.getProperty("iso.portal.url", "https://portal.example/") + "Content/json/config.js"
        );
    }

    /**
     * Downloads the image of each banner returned by getBannerList("agent"). The start, progress
     * and finish hooks all show position/max, such as "Downloading... (2/3)".
     */
    private void downloadFiles(final ChainCallback<Boolean> callback) {
        final DownloadFileTask fileTask = new DownloadFileTask(this, false, new DownloadFileTask.DownloadFileListener() {
            @Override
            public void onStarted(int position, int max) {
                Log.d(TAG, "onStarted - position: " + position);
                updateProgress(String.format("Downloading... (%d/%d)", position, max));
            }

            @Override
            public void onDownloading(int position, int max) {
                Log.d(TAG, "onDownloading - position: " + position);
                updateProgress(String.format("Downloading... (%d/%d)", position, max));
            }

            @Override
            public void onFinished(int position, int max) {
                Log.d(TAG, "onFinished - position: " + position);
                updateProgress(String.format("Downloading... (%d/%d)", position, max));
            }

            @Override
            public void onDone(int position, int max) {
                Log.d(TAG, "onDone - onDone: " + position);
                if (position == max)
                    updateProgress("Download Complete");
                if (callback != null)
                    callback.onCallback(true);
            }
        });

        List<Banner> bannerList = getBannerList("agent");
        // A null or empty banner list means nothing to fetch. The callback fires at once so
        // filesChain can clear downloading and move on.
        if(bannerList == null || bannerList.size() < 1) {
            if(callback != null){
                callback.onCallback(true);
            }
            return;
        }


        // Each URL is the portal base plus the banner's image path. Three banners, for example,
        // give a three-element array passed as varargs to one task.
        String[] urls = new String[bannerList.size()];
        for (int i = 0; i < bannerList.size(); i++) {
            urls[i] = System.getProperty("iso.portal.url", "https://portal.example/") + bannerList.get(i).getImageUrl();
        }

        fileTask.execute(
                urls
        );
    }

    /**
     * Routes every progress text through UiThreadExecutor.runTask instead of touching the view
     * directly. Callers include download listener hooks and chain steps started from callbacks.
     */
    private void updateProgress(final String msg) {
        UiThreadExecutor.runTask(new Runnable() {
            @Override
            public void run() {
                progressView.setProgressText(msg);
            }
        });
    }

    /**
     * Passes on TicketID and TicketStatus when the launch intent carries any extras; a missing key
     * is forwarded as null. finish removes the splash from the back stack, and the fade pair
     * replaces the default transition.
     */
    public void goLogin() {

        Intent intent = new Intent(this, LoginActivity.class);

        Bundle extra = getIntent().getExtras();
        if(extra != null && extra.size() > 0) {

            String ticketID  = extra.getString("TicketID");
            String ticketStatus = extra.getString("TicketStatus");

            intent.putExtra("TicketID", ticketID);
            intent.putExtra("TicketStatus", ticketStatus);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Requests the reference list for the stored user. It calls chainCallback with true on both a
     * response and a failure, without reading the response body.
     */
    public void tryTransaction(ChainCallback<Boolean> callback) {
        this.chainCallback = callback;
        String userID = getUserPrefs().getUserID();
        getTicketService().getRefList(userID)
                .enqueue(new Callback<TicketResponse>() {
                    @Override
                    public void onResponse(Call<TicketResponse> call, Response<TicketResponse> response) {
                        if (chainCallback != null)
                            chainCallback.onCallback(true);
                    }

                    @Override
                    public void onFailure(Call<TicketResponse> call, Throwable t) {
                        if (chainCallback != null)
                            chainCallback.onCallback(true);
                    }
                });
    }

    /**
     * Requests every permission the manifest declares, including ones already granted, after
     * logging each one's state. The outcome arrives in onRequestPermissionsResult, which uses the
     * callback stored here.
     */
    public void requestPermissions(ChainCallback<Boolean> callback) {
        this.chainCallback = callback;
        PackageInfo packageInfo;
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            for (String permission : permissions) {
                Log.d(TAG, "requestedPermission - permission: " + permission
                        + ", granted: " + (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission)));
            }
            // this request code is handled in onRequestPermissionsResult
            ActivityCompat.requestPermissions(this, permissions, Const.REQUEST_ASK_MULTIPLE_PERMISSIONS);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * ANDs the grant state of every requested permission, so a single denial makes it false.
     * Example: granted, denied, granted moves result through true, false, false. It also returns
     * false if the package lookup throws.
     */
    protected boolean checkPermissions() {
        boolean isGranted = false;
        PackageInfo packageInfo;
        try {
            packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            boolean result = true;
            for (String permission : permissions) {
                boolean granted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission);
                result &= granted;
                Log.d(TAG, "checkPermissions - permission: " + permission + ", granted: " + granted + ", result: " + result);
            }
            isGranted = result;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Const.REQUEST_ASK_MULTIPLE_PERMISSIONS:
                // Empty permission or result arrays count as a failure and show the settings
                // dialog instead of resuming the chain.
                if (permissions == null || permissions.length < 1
                        || grantResults == null || grantResults.length < 1) {
                    alertPermission();
                    return;
                }

                // Only non-fingerprint denials are collected. A denied USE_FINGERPRINT is
                // tolerated by saving FingerprintStatus.NotSupported under the fingerprint
                // preference key. Example: CAMERA granted and USE_FINGERPRINT denied leaves this
                // buffer empty, so the chain continues.
                StringBuffer errorPermission = new StringBuffer();
                for (int i = 0; permissions != null && i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult - " + permission + ": Granted");
                    } else {
                        if (permission.equals("android.permission.USE_FINGERPRINT")) {
                            Log.w(TAG, "onRequestPermissionsResult - " + permission + ": Warn");
                            savePreference(getString(R.string.pref_key_user_fingerprint), FingerprintStatus.NotSupported.toString());
                        } else {
                            Log.e(TAG, "onRequestPermissionsResult - " + permission + ": Denied");
                            errorPermission.append("\n" + permission + ": Denied");
                        }
                    }
                }


                // Any collected denial shows the settings dialog, and the stored callback is not
                // called.
                if (errorPermission.length() > 0) {
                    Log.e(TAG, "onRequestPermissionsResult - Denied Permissions: " + errorPermission.toString());
                    alertPermission();
                } else {
                    if (chainCallback != null)
                        chainCallback.onCallback(true);

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * A non-cancelable dialog where any button opens this app's details page in system settings;
     * nothing here continues the chain.
     */
    protected void alertPermission() {
        new MaterialDialog.Builder(this)
                .title("Allow Permissions")
                .content("Some permission is denied.\nPlease allow all permissions of app.")
                .positiveText("OK")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        goAppSettings();
                    }
                })
                .cancelable(false)
                .show();
    }


    protected void alertConnectivity(final ChainCallback<Boolean> callback) {
        // Stored before the dialog is shown because TRY AGAIN reads the field, not the parameter.
        // A null argument clears the field.
        this.chainCallback = callback;
        new MaterialDialog.Builder(this)
                .title("Connection Lost")
                .content(R.string.message_check_network)
                .positiveText("YES")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        // Opens the Wi-Fi settings screen by an explicit class name in the
                        // settings package.
                        intent.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                        startActivity(intent);
                    }
                })
                .negativeText("TRY AGAIN")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With a callback set, false is reported and networkChain reruns its
                        // check. With none, the network is tested here, and while it is still down
                        // the dialog reappears with a null callback.
                        if (chainCallback != null)
                            chainCallback.onCallback(false);
                        else {
                            if (!checkNetwork()) alertConnectivity(null);
                        }
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Opens the system details page for this package, where the user can grant the denied
     * permissions.
     */
    protected void goAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Reads versionCode from config.js through loadJSONFromContext. A missing or non-integer key
     * leaves it at 0, which cannot exceed the build's positive version code, so no update is
     * reported.
     */
    private boolean checkUpdate() {
        boolean hasUpdate = false;
        final JSONObject jsonObject = loadJSONFromContext("config.js");
        int versionCode = 0;
        try {
            versionCode = jsonObject.getInt("versionCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "checkUpdate - NEW VersionCode: " + versionCode + " > APP VersionCode: 49 ?");

        // BuildConfig.VERSION_CODE is 49, as the log above states. Config versionCode 50 gives true
        // and 49 gives false.
        hasUpdate = (BuildConfig.VERSION_CODE < versionCode);
        return hasUpdate;
    }

    /**
     * Shows a non-cancelable dialog whose only button opens the store. The market URI is tried
     * first, and the web store page is opened if no app handles it. The callback parameter is not
     * used.
     */
    protected void alertUpdate(ChainCallback<Boolean> callback) {
        new MaterialDialog.Builder(this)
                .title("App Update")
                .content(getString(R.string.update_force_message))
                .positiveText("Go To Play Store")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dorsaza.ticketing.iso")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.dorsaza.ticketing.iso")));
                        }
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * One-method callback through which each asynchronous step reports back to its link. The
     * meaning of the value depends on the link: the network link retries on false, the update and
     * merchant links advance only on true, and the rest ignore it.
     */
    public interface ChainCallback<T> {
        void onCallback(T value);
    }
}
