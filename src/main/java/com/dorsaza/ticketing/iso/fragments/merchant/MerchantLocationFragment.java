/*
 * Shows merchant locations near the device as a list the user can search and filter by status,
 * paging them in from the ticket service and caching them in Realm. A first request, made on view
 * creation or on pull-to-refresh, resets the paging cursor. Each later page is requested by the
 * adapter's load-more callback while the server reports more. Every successful page is appended to
 * an in-memory list, which then replaces the whole Realm cache. changeRealm rebuilds the adapter's
 * data from that cache using the search text and the status radio, sorted by DistMile, and the
 * position read by getMyLocation is sent with each request and passed on to the detail and map
 * screens.
 */
package com.dorsaza.ticketing.iso.fragments.merchant;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v13.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.adapters.MerchantLocationAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.MerchantLocation;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ITicketService;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GpsInfo;
import com.dorsaza.ticketing.iso.utils.GsonUtil;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import org.apache.commons.lang3.StringUtils;

public class MerchantLocationFragment extends BaseFragment implements SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "MerchantLocationFragment";

    private FragmentMerchantLocationBinding binding;

    private MerchantLocationAdapter adapter;
    /**
     * Every location loaded since the last reset, in page order; it is what gets written to Realm
     * and what the map screen receives.
     */
    private ArrayList<MerchantLocation> merchantLocationList;

    /**
     * Opened in onCreate and closed in onDestroy; the adapter's result sets are queries on it.
     */
    private Realm mRealm;
    private String query = "";
    private boolean isRealmLoaded = false;

    /**
     * Paging cursor: lastIndex is the start index for the next request as returned by the server,
     * and hasMore decides whether the adapter's load-more callback asks for another page.
     */
    private int lastIndex;
    private boolean hasMore;

    private GpsInfo gps;

    /**
     * Last position read by getMyLocation; both stay 0 when no fix was obtained, which the map
     * screen treats as having no user position.
     */
    private double lat = 0;
    private double lon = 0;

    public static MerchantLocationFragment newInstance(String param1) {
        MerchantLocationFragment fragment = new MerchantLocationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MerchantLocationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        mRealm = Realm.getDefaultInstance();

        merchantLocationList = new ArrayList<>();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBurger();


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_location, container, false);

        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // Start on the All filter, so getStatusType yields 0 until the user picks another button.
        binding.rbStatusAll.setChecked(true);

        binding.rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                Log.d(TAG, "onCheckedChanged - checkedId : " + checkedId);

                // Re-filter the cached rows under the new status and jump back to the top of the
                // new list.
                changeRealm();
                binding.recyclerView.scrollToPosition(0);
            }
        });

        // Read the position before the first request, because lat and lon are sent with it; true
        // resets paging.
        getMyLocation();
        getMerchantLocationList(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Until the first reply arrives, the adapter shows whatever the Realm already holds,
        // sorted by DistMile.
        adapter = new MerchantLocationAdapter(getContext(), mRealm.where(MerchantLocation.class).findAllSorted("DistMile"));

        adapter.setOnItemClickListener(new MerchantLocationAdapter.Listener() {
            @Override
            public void onItemClick(int index, MerchantLocation merchantLocation) {
                // The detail screen gets the same position the list was loaded with.
                replaceFragmentFromRight(MerchantLocationDetailFragment.newInstance(merchantLocation, lat, lon), true);
                Log.d(TAG, "index : " + index + "MerchantLocation : " + merchantLocation.getMerchant_Name());
            }

            @Override
            public void onLoadMore(int pos) {
                Log.d(TAG, "onLoadMore");
                // Without hasMore the last page has been reached and load-more does nothing.
                if (hasMore)
                    getMerchantLocationList(false);
            }
        });

        SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(adapter);
        slideInBottomAnimationAdapter.setInterpolator(new AccelerateInterpolator());

        binding.recyclerView.setAdapter(slideInBottomAnimationAdapter);

        binding.floatingBtMap.setOnClickListener(view -> {
            // Take a fresh fix first so the map centres on the current position; the map gets
            // every loaded location, not just those matching the search or status filter.
            getMyLocation();
            if (merchantLocationList != null) {
                replaceFragmentFromRight(MerchantLocationMapFragment.newInstance(merchantLocationList, lat, lon), true);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach the adapter before closing Realm, since its RealmResults cannot be read once
        // their Realm is closed.
        binding.recyclerView.setAdapter(null);
        mRealm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_main, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint("Merchant Name or #");
        searchView.setOnQueryTextListener(this);

        ((MainActivity) getActivity()).changeToolbarTitle("Nearby");

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens while typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Stored so later re-filters, after a status change or a new page, keep applying the same
        // search.
        this.query = query;

        changeRealm();
        binding.recyclerView.scrollToPosition(0);

        return true;
    }

    private boolean getMyLocation() {
        // On Android 6.0 and later fine location must be granted at run time; the request is only
        // shown here and its outcome is not awaited, so the read below may still get no fix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(getBaseActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getBaseActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }

        gps = new GpsInfo(getBaseActivity());

        gps.getLocation();
        Log.d(TAG, "GPS isGetLocation : " + gps.isGetLocation());
        if (gps.isGetLocation()) {
            lat = gps.getLatitude();
            lon = gps.getLongitude();
        } else {
            // Without a fix the position falls back to 0,0 and the user is offered the location
            // settings.
            lat = 0;
            lon = 0;
            gps.showSettingsAlert();
        }
        Log.d(TAG, "GPS : " + lat + " , " + lon);

        // Always true; both callers ignore the result.
        return true;
    }

    /**
     * showDialog true starts over: the cursor goes to 0, hasMore is cleared and the in-memory list
     * is emptied. False asks for the page at lastIndex and appends to the list. Example: if the
     * first reply carries lastIndex 20 and hasMore true, the next load-more call requests from
     * index 20.
     */
    private void getMerchantLocationList(boolean showDialog) {
        if (showDialog) {
            lastIndex = 0;
            hasMore = false;
            merchantLocationList.clear();
        }
        getProgressView().show();

        ITicketService service = getTicketService();
        User user = getUserPrefs();
        Log.d(TAG, "time check - api request");
        final int index = lastIndex;
        // Longitude goes before latitude in this call, with the page size taken from Const.
        service.getAppMerchantLocation(user.getUserID(), user.getPassword(), index, Const.MERCHANT_LOCATION_LIST_SIZE, lon, lat).enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse response) {
                Log.d(TAG, "time check - api response");
                // A reply for an index the cursor has left (a page asked for again, or one asked
                // for before a refresh) is dropped, so no location is added twice.
                if (index != lastIndex) {
                    return;
                }
                if (response.isSuccess()) {
                    // The server decides both the next cursor and whether another page exists.
                    hasMore = response.isHasMore();
                    lastIndex = response.getLastIndex();
                    JsonElement list = response.getList();
                    // A JSON null list adds nothing, but the cache is still rewritten and the view
                    // refreshed below.
                    if (!list.isJsonNull()) {
                        JsonArray array = list.getAsJsonArray();
                        Log.d(TAG, "time check - size" + array.size());
                        Log.d(TAG, "time check - json array to list start");
                        for (JsonElement o : array) {
                            MerchantLocation merchantLocation = GsonUtil.fromJson(o.getAsJsonObject(), MerchantLocation.class);
                            merchantLocationList.add(merchantLocation);
                        }
                        Log.d(TAG, "time check - json array to list end");
                    }

                    Log.d(TAG, "isRealmLoaded - " + isRealmLoaded);
                    // Because merchantLocationList holds every page since the reset, wiping and
                    // rewriting the table leaves the cache equal to what has been loaded, with no
                    // rows left from an earlier refresh.
                    if (mRealm != null) {
                        // Replace all cached locations with the loaded list
                        mRealm.beginTransaction();
                        RealmResults<MerchantLocation> results = mRealm.where(MerchantLocation.class).findAll();
                        results.deleteAllFromRealm();
                        mRealm.copyToRealmOrUpdate(merchantLocationList);
                        mRealm.commitTransaction();

                    }

                    Log.d(TAG, "time check - list adapter change start");
                    changeRealm();
                    Log.d(TAG, "time check - list adapter change end");
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    // A plain message is shown in preference to the error message; with neither,
                    // nothing is shown.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        showResult(response.getErrorMessage());
                    }
                    binding.swipeRefreshLayout.setRefreshing(false);
                    getProgressView().setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Maps the status radio to 0 (All, or no button checked), 1 (the Live button) or 2 (the Dead
     * button); changeRealm branches on this value.
     */
    public int getStatusType() {
        int statusType = 0;
        int checkedId = binding.rgStatus.getCheckedRadioButtonId();

        switch (checkedId) {
            case R.id.rbStatusLive:
                statusType = 1;
                break;
            case R.id.rbStatusDead:
                statusType = 2;
                break;
            default:
                statusType = 0;
                break;
        }

        return statusType;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh re-reads the position and reloads from the first page.
        getMyLocation();
        getMerchantLocationList(true);
    }

    public void changeRealm() {
        // With search text, rows are narrowed by a case-insensitive substring match on
        // Merchant_Name, applied after any status filter.
        if (!StringUtils.isEmpty(query)) {
            if (getStatusType() == 0) {
                adapter.updateData(mRealm.where(MerchantLocation.class).contains("Merchant_Name", query, Case.INSENSITIVE).findAllSorted("DistMile"));
            } else if (getStatusType() == 1) {
                // Live means Status contains "Work" in any case; the name match then runs on that
                // result set before sorting by DistMile.
                adapter.updateData(mRealm.where(MerchantLocation.class).contains("Status", "Work", Case.INSENSITIVE)
                        .findAll().where().contains("Merchant_Name", query, Case.INSENSITIVE).findAllSorted("DistMile"));
            } else {
                // Dead is every row whose Status does not contain "Work", so blank or other
                // statuses fall here too.
                adapter.updateData(mRealm.where(MerchantLocation.class).not().contains("Status", "Work", Case.INSENSITIVE)
                        .findAll().where().contains("Merchant_Name", query, Case.INSENSITIVE).findAllSorted("DistMile"));
            }

        } else {
            // Only this no-search branch passes the matching row count to the adapter through
            // setListCount before swapping the data.
            int count = 0;
            if (getStatusType() == 0) {
                count = (int) mRealm.where(MerchantLocation.class).count();
                adapter.setListCount(count);
                adapter.updateData(mRealm.where(MerchantLocation.class).findAllSorted("DistMile"));
            } else if (getStatusType() == 1) {
                count = (int) mRealm.where(MerchantLocation.class).contains("Status", "Work", Case.INSENSITIVE).count();
                adapter.setListCount(count);
                adapter.updateData(mRealm.where(MerchantLocation.class).contains("Status", "Work", Case.INSENSITIVE).findAllSorted("DistMile"));
            } else {
                count = (int) mRealm.where(MerchantLocation.class).not().contains("Status", "Work", Case.INSENSITIVE).count();
                adapter.setListCount(count);
                adapter.updateData(mRealm.where(MerchantLocation.class).not().contains("Status", "Work", Case.INSENSITIVE).findAllSorted("DistMile"));
            }
            Log.d(TAG, "realm count : " + count);

        }
    }


}
