/*
 * Shows loaded merchant locations as markers on a Google map, centred on the user's position when
 * one is known. newInstance packs the list and the two coordinates into the arguments, and
 * onCreate unpacks them. onCreateView asks the MapView for its map, and the map's arrival drives
 * onMapReady, which draws the markers and moves the camera. Each host lifecycle call is forwarded
 * to the MapView so it can draw and keep its state.
 */
package com.dorsaza.ticketing.iso.fragments.merchant;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationMapBinding;
import com.dorsaza.ticketing.iso.models.MerchantLocation;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MerchantLocationMapFragment extends BaseFragment implements OnMapReadyCallback {
    private static final String TAG = "MerchantLocationMapFragment";

    private FragmentMerchantLocationMapBinding binding;

    private List<MerchantLocation> merchantLocationList;
    private double userLat;
    private double userLon;

    /**
     * The coordinates are stored as boxed Doubles, which onCreate casts and unboxes.
     */
    public static MerchantLocationMapFragment newInstance(ArrayList<MerchantLocation> list, double userLat, double userLon) {
        MerchantLocationMapFragment fragment = new MerchantLocationMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("MerchantLocationList", list);
        args.putSerializable("UserLat", userLat);
        args.putSerializable("UserLon", userLon);

        fragment.setArguments(args);
        return fragment;
    }

    public MerchantLocationMapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            merchantLocationList = (List<MerchantLocation>) getArguments().getSerializable("MerchantLocationList");
            // Unboxing relies on newInstance having stored both coordinates.
            userLat = (Double) getArguments().getSerializable("UserLat");
            userLon = (Double) getArguments().getSerializable("UserLon");
        }

        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate called");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_location_map, container, false);
        // onMapReady runs once the map is available, after the views exist.
        binding.mapView.getMapAsync(this);

        return binding.getRoot();
    }

    /**
     * MapView needs each host lifecycle call forwarded to it. onCreate is forwarded in
     * onActivityCreated, after the binding exists, and onDestroy in onDestroyView, so each view
     * inflated (again on a return from the back stack) gets both.
     */
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");

        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The host's notification item is hidden while the map is shown; the lookup gives null
        // when that item is not in the menu.
        MenuItem item = menu.findItem(R.id.action_notify);
        if(item != null) {
            item.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding.mapView != null) {
            binding.mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.mapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state alongside the fragment's.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng myPosition;

        // A coordinate of exactly 0 is the list screen's sign of no fix; then no user marker is
        // drawn and the camera centres on the first merchant instead.
        if(userLat != 0 && userLon != 0) {
            myPosition = new LatLng(userLat, userLon);
            MarkerOptions options = new MarkerOptions();
            options.position(myPosition);
            options.title("current location");
            options.draggable(true);
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));

            googleMap.addMarker(options);
        } else {
            // Y_Addr is passed as latitude and X_Addr as longitude, the order the LatLng
            // constructor takes.
            myPosition = new LatLng(merchantLocationList.get(0).getY_Addr(), merchantLocationList.get(0).getX_Addr());
        }

        for(int i = 0; i < merchantLocationList.size(); i++) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(merchantLocationList.get(i).getY_Addr(), merchantLocationList.get(i).getX_Addr()));
            options.title(merchantLocationList.get(i).getMerchant_Name());
            // Only status "Dead" gets a closing date and keeps the default marker colour; all
            // other statuses are yellow with an open-ended date range. Example: DistMile 1.234
            // shows as "1.23mi " followed by the converted approved date and "~".
            if (!merchantLocationList.get(i).getStatus().equals("Dead")) {
                options.snippet(String.format("%.2f", merchantLocationList.get(i).getDistMile()) + "mi " + DateUtil.convertApprovedDate(merchantLocationList.get(i).getApproved()) + "~");
                options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW));
            } else {
                options.snippet(String.format("%.2f", merchantLocationList.get(i).getDistMile()) + "mi " + DateUtil.convertApprovedDate(merchantLocationList.get(i).getApproved()) + "~" + DateUtil.convertApprovedDate(merchantLocationList.get(i).getClosedDate()));
            }
            googleMap.addMarker(options);
        }

        // Centre first without animation, then animate to zoom 13 around that centre.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(myPosition));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(13));
    }
}
