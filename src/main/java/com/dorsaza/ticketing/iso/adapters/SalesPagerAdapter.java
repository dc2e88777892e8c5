/*
 * Supplies a ViewPager with up to three sales chart pages, Daily, Weekly and Monthly, each built
 * by SalesAnalysisChartFragment.newInstance from the current merchant number, DBA name and closed
 * date. The state-saving pager adapter creates pages on demand and records the live ones in a
 * position-keyed map so callers can reach them. It reports every page as gone on a change, so a
 * notifyDataSetChanged after setMerchant rebuilds the pages with the new merchant.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.fragments.sales.SalesAnalysisChartFragment;

public class SalesPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "SalesPagerAdapter";

    /**
     * Holds only pages that are currently instantiated; entries are added in instantiateItem and
     * dropped in destroyItem, so a lookup for any other position returns null.
     */
    SparseArray<android.support.v4.app.Fragment> registeredFragments = new SparseArray<android.support.v4.app.Fragment>();

    private int mNumOfTabs;


    private String merchantNumber;
    private String account;
    private String days;
    private String dbaName;
    private String closedDate;

    public SalesPagerAdapter(String merchantNumber, FragmentManager fm, int numOfTabs, String closedDate) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.merchantNumber = merchantNumber;
        this.dbaName = "";
        this.closedDate = closedDate;
    }

    @Override
    public Fragment getItem(int position) {

        Log.d(TAG, "getItem - position: " + position);

        // Only positions 0 to 2 yield a page; any other position returns null.
        switch (position) {
            case 0:
                return SalesAnalysisChartFragment.newInstance(merchantNumber, dbaName, "Daily", closedDate);
            case 1:
                return SalesAnalysisChartFragment.newInstance(merchantNumber, dbaName, "Weekly", closedDate);
            case 2:
                return SalesAnalysisChartFragment.newInstance(merchantNumber, dbaName, "Monthly", closedDate);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public android.support.v4.app.Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }


    /**
     * Only pages built after this call see the new values. Pages already shown keep their old
     * arguments until the adapter is notified and getItemPosition forces them to be rebuilt.
     */
    public void setMerchant(String merchantNumber, String dbaName) {
        this.merchantNumber = merchantNumber;
        this.dbaName = dbaName;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
