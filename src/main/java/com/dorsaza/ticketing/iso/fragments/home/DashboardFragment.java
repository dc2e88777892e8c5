/*
 * Shows how many tickets are open, assigned, in progress and completed, using numbers fetched from
 * the ticket service. Each count animates to its new value and is coloured by whether it is above
 * zero. Cards, phone numbers and locations lead to the ticket list, the dialer or Google Maps.
 * updateDashboard is the one fetch path: onResume calls it without a callback each time the screen
 * returns, and pull-to-refresh passes a callback that stops the spinner once the request ends. The
 * fragment is its own click and refresh listener and routes each click by view id.
 */
package com.dorsaza.ticketing.iso.fragments.home;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentDashboardBinding;
import com.dorsaza.ticketing.iso.interfaces.CallBackable;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;

import retrofit2.Call;
import retrofit2.Response;

public class DashboardFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "DashboardFragment";
    private static final String ARG_PARAM1 = "param1";

    private FragmentDashboardBinding binding;

    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag is static and affects every later resource lookup in the app. It lets
        // AppCompat load vector drawables from resources, including the compound drawables that
        // updateColor tints.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getArguments();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");
        // Expects the host's menu to contain an action_notify item already. findItem returns null
        // if it is missing, and setIcon would then fail.
        menu.findItem(R.id.action_notify).setIcon(R.drawable.ic_menu_notification_black);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours in this order.
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.blue_500,
                R.color.green_500,
                R.color.amber_500,
                R.color.red_500
        );
        // Below API 23 (Android 6.0) the title and timestamp drawables are tinted in code. From
        // API 23 up this step is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(getContext(), binding.tvDashboardTitle, R.color.colorPrimary);
            ContextUtil.setDrawablesTint(getContext(), binding.tvDateTime, R.color.colorPrimary);
        }
        // All twelve views registered here are handled in onClick: four cards, three locations and
        // five phone numbers.
        binding.cvOpen.setOnClickListener(this);
        binding.cvAssigned.setOnClickListener(this);
        binding.cvProgress.setOnClickListener(this);
        binding.cvCompleted.setOnClickListener(this);
        binding.tvHQPhone1.setOnClickListener(this);
        binding.tvHQPhone2.setOnClickListener(this);
        binding.tvHQLocation.setOnClickListener(this);
        binding.tvCAPhone1.setOnClickListener(this);
        binding.tvCAPhone2.setOnClickListener(this);
        binding.tvCALocation.setOnClickListener(this);
        binding.tvGAPhone1.setOnClickListener(this);
        binding.tvGALocation.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Menu and navigation are set on every resume. The reload that follows passes no callback
        // because no spinner needs stopping.
        setHasOptionsMenu(true);
        setNavigation(R.drawable.ic_baseline_menu_24px);
        updateDashboard(null);
    }

    /**
     * Sends the saved user's ID and password with each request. callBack may be null, and when it
     * is given it runs exactly once, from either onResponse or onFailure.
     */
    public void updateDashboard(final CallBackable callBack) {
        hideSoftKeyboard();

        getTicketServiceWithoutProgress().getDashboard(getUserPrefs().getUserID(), getUserPrefs().getPassword())
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {
                if (ticketResponse.isSuccess()) {
                    JsonElement obj = ticketResponse.getObj();
                    // A JSON null leaves the counts and timestamp as they were.
                    if (!obj.isJsonNull()) {
                        JsonObject dashboard = obj.getAsJsonObject();
                        // The keys must match the dashboard JSON field names. The four values go
                        // to the four count views in the same order.
                        int numOpen = JsonUtil.getInt(dashboard, "Open");
                        int numAssigned = JsonUtil.getInt(dashboard, "Assigned");
                        int numProgress = JsonUtil.getInt(dashboard, "InProgress");
                        int numCompleted = JsonUtil.getInt(dashboard, "Completed");
                        Log.d(TAG, String.format("Open: %s, Assigned: %s, InProgress: %s, Completed: %s", numOpen, numAssigned, numProgress, numCompleted));
                        // Each count animates from the number it currently shows. Colours are
                        // applied at once, without waiting for the animation to end.
                        updateCount(binding.tvOpenCount, numOpen);
                        updateCount(binding.tvAssignedCount, numAssigned);
                        updateCount(binding.tvProgressCount, numProgress);
                        updateCount(binding.tvCompletedCount, numCompleted);
                        updateColor(numOpen, binding.tvOpenCount);
                        updateColor(numAssigned, binding.tvAssignedCount);
                        updateColor(numProgress, binding.tvProgressCount);
                        updateColor(numCompleted, binding.tvCompletedCount);
                        // SimpleDateFormat with no locale uses the device's default locale and
                        // time zone. The pattern gives a 12-hour clock with an AM/PM marker.
                        binding.tvDateTime.setText("Last updated on " + new SimpleDateFormat("M/d/yyyy h:mm:ss a").format(new Date()));
                    }
                } else {
                    if (!TextUtils.isEmpty(ticketResponse.getMessage()))
                        showResult(ticketResponse.getMessage());
                    else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage()))
                        showResult(ticketResponse.getErrorMessage());
                }
            }

            // The callback runs whatever the answer, or with none.
            @Override
            public void onResponse(Call<TicketResponse> call, Response<TicketResponse> response) {
                super.onResponse(call, response);
                if (callBack != null) callBack.onCallback();
            }

            @Override
            public void onFailure(Call<TicketResponse> call, Throwable t) {
                super.onFailure(call, t);
                if (callBack != null) callBack.onCallback();
            }
        });
    }

    /**
     * Both colours start as grey_300 and change only when num is above zero and the view id is one
     * of the four count views. Zero, a negative number or any other id keeps grey. The icon and
     * the text always end up the same colour.
     */
    private void updateColor(int num, TextView view) {
        int iconColor = ContextCompat.getColor(getContext(), R.color.grey_300);
        int textColor = ContextCompat.getColor(getContext(), R.color.grey_300);
        if (num > 0) {
            switch (view.getId()) {
                case R.id.tvOpenCount:
                    iconColor = ContextCompat.getColor(getContext(), R.color.card_open);
                    textColor = ContextCompat.getColor(getContext(), R.color.card_open);
                    break;
                case R.id.tvAssignedCount:
                    iconColor = ContextCompat.getColor(getContext(), R.color.card_assigned);
                    textColor = ContextCompat.getColor(getContext(), R.color.card_assigned);
                    break;
                case R.id.tvProgressCount:
                    iconColor = ContextCompat.getColor(getContext(), R.color.card_progress);
                    textColor = ContextCompat.getColor(getContext(), R.color.card_progress);
                    break;
                case R.id.tvCompletedCount:
                    iconColor = ContextCompat.getColor(getContext(), R.color.card_completed);
                    textColor = ContextCompat.getColor(getContext(), R.color.card_completed);
                    break;
            }
        }
        // Index 0 of getCompoundDrawables is the left drawable, so each count view needs one.
        // MULTIPLY scales the icon's pixels by iconColor: white parts take the colour exactly and
        // darker parts stay darker.
        view.getCompoundDrawables()[0].setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.MULTIPLY));
        view.setTextColor(textColor);
    }

    public void updateCount(final TextView textView, final int toValue) {
        // Empty or non-numeric text counts as 0, so the first load counts up from 0. The digits
        // are read without their grouping, so "1,234" counts as 1234.
        int fromValue = NumberUtils.toInt(textView.getText().toString().replaceAll("\\D", ""), 0);
        // When the values are equal nothing runs. So a count of 0 on first load, compared with
        // empty text that parses as 0, leaves the text as it was.
        if (fromValue != toValue) {
            ValueAnimator valueAnimator = new ValueAnimator();
            // Integer values make the animated value an Integer, which the "%,d" format below
            // needs.
            valueAnimator.setObjectValues(fromValue, toValue);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // "%,d" adds digit grouping for the default locale. A toValue of 12345 shows
                    // "12,345", and both size checks pass, so the 15.0f size, in sp, is what
                    // remains.
                    String count = String.format("%,d", valueAnimator.getAnimatedValue());
                    textView.setText(count);
                    if (toValue > 999) textView.setTextSize(20.0f);
                    if (toValue > 9999) textView.setTextSize(15.0f);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * location is inserted into the geo URI without encoding, so it must already be in URI form.
     * Only label is encoded as the q query.
     */
    public void goMap(String location, String label) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        String mapUrl = String.format(Locale.ENGLISH, "geo:%s?q=%s", location, Uri.encode(label));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));

        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps");

        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // If no installed activity resolves the Maps intent, the tap does nothing and shows no
            // message.
            startActivity(mapIntent);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvOpen:
                // Each card opens TicketPageActivity with its own TicketStatus under the
                // "Ticket.Status" extra.
                moveToActivity(new Intent(getContext(), TicketPageActivity.class).putExtra("Ticket.Status", TicketStatus.Open));
                break;
            case R.id.cvAssigned:
                moveToActivity(new Intent(getContext(), TicketPageActivity.class).putExtra("Ticket.Status", TicketStatus.Assigned));
                break;
            case R.id.cvProgress:
                moveToActivity(new Intent(getContext(), TicketPageActivity.class).putExtra("Ticket.Status", TicketStatus.InProgress));
                break;
            case R.id.cvCompleted:
                moveToActivity(new Intent(getContext(), TicketPageActivity.class).putExtra("Ticket.Status", TicketStatus.Completed));
                break;
            case R.id.tvHQLocation:
            case R.id.tvCALocation:
            case R.id.tvGALocation:
                // Location views keep their map location in the view tag, which must not be null.
                // Their visible text becomes the map label.
                goMap(v.getTag().toString(), ((TextView) v).getText().toString());
                break;
            case R.id.tvHQPhone1:
            case R.id.tvHQPhone2:
            case R.id.tvCAPhone1:
            case R.id.tvCAPhone2:
            case R.id.tvGAPhone1:
                // The phone view's visible text becomes the tel: URI exactly as shown, with no
                // reformatting.
                goToDial(Uri.parse(String.format("tel:%s", ((TextView) v).getText().toString())));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared by the callback, which updateDashboard runs once the request
        // ends, whether or not it succeeded.
        binding.swipeRefreshLayout.setRefreshing(true);
        updateDashboard(new CallBackable() {
            @Override
            public void onCallback() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
