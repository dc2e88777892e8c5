/*
 * Supplies a ViewPager with four ticket list pages, one per status in the order Open, Assigned,
 * InProgress and Completed. It keeps a position-keyed map of the fragments currently attached so
 * callers can reach a page directly, and the tab count passed in sets how many pages are offered.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dorsaza.ticketing.iso.fragments.ticket.TicketListFragment;
import com.dorsaza.ticketing.iso.models.TicketStatus;

public class TicketPagerAdapter extends FragmentPagerAdapter {

    private static final String TAG = "TicketPagerAdapter";

    /**
     * Filled in instantiateItem and cleared in destroyItem, so a lookup for a page that is not
     * currently attached returns null.
     */
    SparseArray<android.support.v4.app.Fragment> registeredFragments = new SparseArray<android.support.v4.app.Fragment>();

    private int mNumOfTabs;

    public TicketPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        Log.d(TAG, "getItem - position: " + position);

        switch (position) {
            case 0:
                return TicketListFragment.newInstance(TicketStatus.Open);
            case 1:
                return TicketListFragment.newInstance(TicketStatus.Assigned);
            case 2:
                return TicketListFragment.newInstance(TicketStatus.InProgress);
            case 3:
                return TicketListFragment.newInstance(TicketStatus.Completed);
            default:
                return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        Log.d(TAG, "getItemPosition");
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment the FragmentManager already holds for this
        // position instead of calling getItem, so the map stores whichever instance is actually
        // shown.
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

}
