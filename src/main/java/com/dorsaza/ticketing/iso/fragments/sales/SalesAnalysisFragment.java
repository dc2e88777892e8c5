package com.dorsaza.ticketing.iso.fragments.sales;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.adapters.SalesPagerAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentSalesAnalysisBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

/**
 * Sales analysis of one merchant: Daily, Weekly and Monthly chart tabs over a pager. Opened from
 * the merchant location detail, with a back arrow to it.
 */
public class SalesAnalysisFragment extends BaseFragment {

    private static final String TAG = "SalesAnalysisFragment";

    private FragmentSalesAnalysisBinding binding;

    private String merchantNumber;
    /**
     * Empty for a live merchant; otherwise yyyyMMdd, where the charts' ranges end. Never null,
     * because the chart fragments compare it.
     */
    private String closedDate;

    public SalesAnalysisFragment() {
        // Required empty public constructor
    }

    public static SalesAnalysisFragment newInstance(String merchantNumber, String closedDate) {
        SalesAnalysisFragment fragment = new SalesAnalysisFragment();
        Bundle args = new Bundle();
        args.putString(Const.ARG_OPTION_MERCHANT_NUMBER, merchantNumber);
        args.putString(Const.ARG_CLOSED_DATE, closedDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantNumber = getArguments().getString(Const.ARG_OPTION_MERCHANT_NUMBER);
            closedDate = getArguments().getString(Const.ARG_CLOSED_DATE, "");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView - merchantNumber: " + merchantNumber + ", closedDate: " + closedDate);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_analysis, container, false);

        // Tab positions match the pager's pages: 0 daily, 1 weekly, 2 monthly.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.screens_sales_tab_daily));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.screens_sales_tab_weekly));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.screens_sales_tab_monthly));

        // The pages are children of this fragment, so they go with it when Back leaves the screen.
        SalesPagerAdapter adapter = new SalesPagerAdapter(merchantNumber, getChildFragmentManager(),
                binding.tabLayout.getTabCount(), closedDate);
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        setBackArrow(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The notify action is hidden here as on the location detail.
        MenuItem menuItem = menu.findItem(R.id.action_notify);
        if (menuItem != null)
            menuItem.setVisible(false);

        ((MainActivity) getActivity()).changeToolbarTitle(getString(R.string.screens_sales_analysis_title));
        super.onCreateOptionsMenu(menu, inflater);
    }
}
