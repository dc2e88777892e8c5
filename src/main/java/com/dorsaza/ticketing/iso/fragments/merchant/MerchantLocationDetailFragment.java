/*
 * Shows one MerchantLocation passed in through arguments, together with the user's coordinates,
 * and offers navigation, sales analysis and check-in from it. newInstance stores the location and
 * both coordinates in the argument Bundle. onCreate reads them back and derives MID, which
 * onCreateView and merchantCheckIn then use. onCreateView fills the binding field by field and
 * shows or hides the closed-date, check-in and navigation controls based on the location's data.
 * The Realm opened in onCreate is closed either when navigation is launched or in onDestroy,
 * whichever comes first.
 */
package com.dorsaza.ticketing.iso.fragments.merchant;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantLocationDetailBinding;
import com.dorsaza.ticketing.iso.fragments.sales.SalesAnalysisFragment;
import com.dorsaza.ticketing.iso.models.MerchantLocation;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.DateUtil;

import io.realm.Realm;

public class MerchantLocationDetailFragment extends BaseFragment {

    private static final String TAG = "MerchantLocationDetailFragment";

    private MerchantLocation merchantLocation;
    /**
     * A zero in either coordinate is treated as an unknown position, and onCreateView then hides
     * the navigation button.
     */
    private double userLat, userLon;

    private FragmentMerchantLocationDetailBinding binding;
    /**
     * Merchant number sent on check-in; it stays null when no arguments were given, and the
     * check-in click then does nothing.
     */
    private String MID = null;
    private Realm mRealm;

    public MerchantLocationDetailFragment() {
        // Required empty public constructor
    }

    // Merchant Location Detail info passed in
    public static MerchantLocationDetailFragment newInstance(MerchantLocation merchantLocation,
                                                             double userLat, double userLon) {
        MerchantLocationDetailFragment fragment = new MerchantLocationDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("MerchantLocation", merchantLocation);
        // The doubles are autoboxed to Double for putSerializable, and onCreate casts them back to
        // Double.
        args.putSerializable("UserLat", userLat);
        args.putSerializable("UserLon", userLon);
        fragment.setArguments(args);
        return fragment;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
        if (getArguments() != null) {
            merchantLocation = (MerchantLocation) getArguments().getSerializable("MerchantLocation");
            userLat = (Double) getArguments().getSerializable("UserLat");
            userLon = (Double) getArguments().getSerializable("UserLon");

            // MID is copied from the location so that merchantCheckIn can send it to
            // CreateVisitLog.
            MID = merchantLocation.getMerchant_Number();
        }
        setHasOptionsMenu(true);
        Log.d(TAG, "onCreate called");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(TAG, "onCreateView");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_location_detail, container, false);

        binding.setContact(merchantLocation);

        // Check-in is offered only when the merchant is under 0.04 miles away: a distance of 0.03
        // shows the button, while 0.05 leaves it as the layout defines it.
        if (merchantLocation != null && merchantLocation.getDistMile() < .04) {
            binding.btnCheckIn.setVisibility(View.VISIBLE);
        }

        binding.tvMerchantName.setText(merchantLocation.getMerchant_Name());
        binding.tvMerchantNumber.setText(merchantLocation.getMerchant_Number());
        binding.tvStatus.setText(merchantLocation.getStatus());
        binding.tvApprovedDate.setText(DateUtil.convertApprovedDate(merchantLocation.getApproved()));
        // Only a status exactly equal to "Dead" fills in the closed date and reason rows and makes
        // them visible.
        if (merchantLocation.getStatus().equals("Dead")) {
            binding.tvClosedDate.setText(DateUtil.convertApprovedDate(merchantLocation.getClosedDate()));
            binding.tvClosedReason.setText(merchantLocation.getDeadReason());
            binding.llClosedReason.setVisibility(View.VISIBLE);
            binding.llClosedDate.setVisibility(View.VISIBLE);
        }
        // The estimates arrive as strings; each is parsed and then formatted with grouping and no
        // decimals, so "12345.6" becomes "$12,346".
        binding.tvEstAvgTicketSize.setText("$" + String.format("%,.0f",
                Double.parseDouble(merchantLocation.getEstAvgTicketSize())));
        binding.tvAvgAnnualVol.setText("$" + String.format("%,.0f",
                Double.parseDouble(merchantLocation.getEstAnnVol())));
        binding.tvFirstName.setText(merchantLocation.getFirst_Name());
        binding.tvLastName.setText(merchantLocation.getLast_Name());
        binding.tvWPhone.setText(merchantLocation.getWPhone());
        binding.tvHPhone.setText(merchantLocation.getHPhone());
        binding.tvEmail.setText(merchantLocation.getEMailAddr());

        // A zero in the user's or the merchant's coordinates counts as no location, so the
        // navigation button is removed.
        if (userLat == 0 || userLon == 0 ||
                merchantLocation.getX_Addr() == 0 || merchantLocation.getY_Addr() == 0) {
            binding.floatingBtNav.setVisibility(View.GONE);
        }

            binding.floatingBtNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Y_Addr fills the latitude slot and X_Addr the longitude slot, matching
                        // the userLat,userLon order used for the origin.
                        String url = "http://maps.google.com/maps?saddr=" + userLat + "," + userLon +
                                "&daddr=" + merchantLocation.getY_Addr() + "," + merchantLocation.getX_Addr();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // Setting the class name sends the intent straight to the Google Maps app
                        // instead of showing a chooser.
                        intent.setClassName(
                                "com.google.android.apps.maps",
                                "com.google.android.maps.MapsActivity"
                        );
                        startActivity(intent);

                        finishOK();
                    } finally {
                        // Closing and nulling mRealm here makes the null check in onDestroy skip a
                        // second close.
                        if (mRealm != null) mRealm.close();
                        mRealm = null;
                    }
                }
            });


        binding.btSalesAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Active merchants pass an empty closed date; Dead ones pass the closed date
                // converted by DateUtil for sales analysis.
                String closedDate = "";
                if (merchantLocation.getStatus().equals("Dead")) {
                    closedDate = DateUtil
                            .convertClosedDateForSalesAnalysis(merchantLocation.getClosedDate());
                }
                replaceFragmentFromRight(SalesAnalysisFragment.newInstance(
                        merchantLocation.getMerchant_Number(),
                        closedDate),true);
            }
        });

        binding.btnCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visit is logged only when MID was set from the arguments.
                if (MID != null) {
                    merchantCheckIn();

                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRealm != null) mRealm.close();
    }

    private void merchantCheckIn() {
        // Logs a visit for the current user ID and MID through the ticket service; the
        // ServiceCallBack receives the resulting TicketResponse.
        getTicketService().CreateVisitLog(getUserPrefs().getUserID(), MID)
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse baseResponse) {
                // On failure, Message is shown if present, otherwise ErrorMessage; if both are
                // empty, nothing is shown.
                if (!baseResponse.isSuccess()) {
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        showResult(baseResponse.getMessage());
                    } else if (!TextUtils.isEmpty(baseResponse.getErrorMessage())) {
                        showResult(baseResponse.getErrorMessage());
                    }
                } else {
                    Toast.makeText(getContext(),"Successfully checked in!",Toast.LENGTH_SHORT).show();
                    // Hiding the button after a successful check-in prevents a second check-in
                    // from this screen.
                    binding.btnCheckIn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.d(TAG, "onCreateOptionsMenu");
        // This screen swaps the toolbar icon for a back arrow that calls goBack.
        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();

            }
        });
        // The notify action may be absent from the menu, so it is hidden only if it is found.
        MenuItem menuItem = menu.findItem(R.id.action_notify);
        if(menuItem!=null)
            menuItem.setVisible(false);

        ((MainActivity) getActivity()).changeToolbarTitle("Nearby - Detail");
        super.onCreateOptionsMenu(menu, inflater);
    }
}
