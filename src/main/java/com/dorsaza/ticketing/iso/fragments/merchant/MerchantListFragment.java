/*
 * Lists every stored Merchant from the default Realm in a RecyclerView, sorted by DBAName, and
 * filters the list live from a toolbar SearchView. onCreate opens the Realm that onCreateView,
 * onQueryTextChange and onDestroy all share, so the query methods depend on onCreate having run
 * first. onCreateView builds the adapter, wraps it in a slide-in animation adapter and opens
 * NewTicketActivity when a merchant is tapped. Each text change swaps a fresh query result into
 * that same adapter. onDestroy detaches the adapter before closing the Realm.
 */
package com.dorsaza.ticketing.iso.fragments.merchant;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.NewTicketActivity;
import com.dorsaza.ticketing.iso.adapters.MerchantListAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentMerchantListBinding;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

import io.realm.Case;
import io.realm.Realm;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as its own query listener, registered on the SearchView in onCreateOptionsMenu.
 */
public class MerchantListFragment extends BaseFragment implements
        SearchView.OnQueryTextListener {

    private static final String TAG = "MerchantListFragment";

    private FragmentMerchantListBinding binding;
    private MerchantListAdapter adapter;

    /**
     * Opened in onCreate and closed in onDestroy; the adapter's results are read from it, so it
     * must stay open while the list is shown.
     */
    private Realm mRealm;

    public MerchantListFragment() {
        // Required empty public constructor
    }

    public static MerchantListFragment newInstance(String param1) {
        MerchantListFragment fragment = new MerchantListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
        }

        mRealm = Realm.getDefaultInstance();

        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        setBurger();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_list, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);

        Log.d(TAG, "onCreateView - mRealm.size(): " +
                mRealm.where(Merchant.class).findAll().size());

        // The adapter starts with all merchants sorted by DBAName, the same order the filtered
        // results use.
        adapter = new MerchantListAdapter(getContext(),
                mRealm.where(Merchant.class).findAllSorted("DBAName"));

        adapter.setListener(new MerchantListAdapter.Listener() {
            @Override
            public void onItemClick(int position, final Merchant merchant) {
                Intent intent = new Intent(getActivity(), NewTicketActivity.class);
                // NewTicketActivity receives only the merchant number under the "Merchant.Number"
                // key, not the Merchant object.
                intent.putExtra("Merchant.Number", merchant.getMerchantNumber());
                startActivity(intent);
            }
        });

        SlideInBottomAnimationAdapter slideInBottomAnimationAdapter =
                new SlideInBottomAnimationAdapter(adapter);
        slideInBottomAnimationAdapter.setInterpolator(new AccelerateInterpolator());

        binding.recyclerView.setAdapter(slideInBottomAnimationAdapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter first stops the list from reading query results after mRealm is
        // closed on the next line.
        binding.recyclerView.setAdapter(null);
        mRealm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.search_main, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // MenuItemCompat fetches the action view from a support-library menu; the cast expects the
        // search_main item to hold a support SearchView.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        searchView.setQueryHint("Merchant Name or #");
        searchView.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty query keeps merchants whose MerchantNumber or DBAName contains the text,
        // ignoring case, so "ab" matches a DBAName of "Cabin Cafe". An empty query, including a
        // cleared box, restores the full sorted list.
        if (!StringUtils.isEmpty(newText)) {
            adapter.updateData(mRealm
                    .where(Merchant.class)
                    .contains("MerchantNumber", newText, Case.INSENSITIVE)
                    .or()
                    .contains("DBAName", newText, Case.INSENSITIVE)
                    .findAllSorted("DBAName"));
        } else {
            adapter.updateData(mRealm
                    .where(Merchant.class)
                    .findAllSorted("DBAName"));
        }
        // Jumps back to the top so the first new match is visible rather than the old scroll
        // offset.
        binding.recyclerView.scrollToPosition(0);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens on each keystroke.
        return false;
    }

}
