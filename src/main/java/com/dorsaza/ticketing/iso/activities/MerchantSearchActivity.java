package com.dorsaza.ticketing.iso.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.adapters.MerchantListAdapter;
import com.dorsaza.ticketing.iso.databinding.ActivityMerchantSearchBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;

import io.realm.Case;

import org.apache.commons.lang3.StringUtils;

/**
 * Merchant picker: lists the stored merchants sorted by DBA name, narrows them as the search text
 * changes, and returns the tapped merchant's number as RESULT_OK with the extra "Merchant.Number".
 */
public class MerchantSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {

	private static final String TAG = "MerchantSearchActivity";

	private ActivityMerchantSearchBinding binding;
	private MerchantListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_search);
		setSupportActionBar(binding.toolbar);
		setContainer(binding.container);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Leaving without a pick returns RESULT_CANCELED, which the callers ignore.
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// mRealm is opened by BaseActivity.onCreate and closed in its onDestroy.
		adapter = new MerchantListAdapter(this,
				mRealm.where(Merchant.class).findAllSorted("DBAName"));

		adapter.setListener(new MerchantListAdapter.Listener() {
			@Override
			public void onItemClick(int position, Merchant merchant) {
				Log.d(TAG, "onItemClick - merchantNumber: " + merchant.getMerchantNumber());
				Intent intent = new Intent();
				intent.putExtra(Const.ARG_MERCHANT_NUMBER, merchant.getMerchantNumber());
				finishOK(intent);
			}
		});

		binding.recyclerView.setAdapter(adapter);

		binding.searchView.setIconifiedByDefault(false);
		binding.searchView.setQueryHint(getString(R.string.screens_merchant_search_hint));
		binding.searchView.setOnQueryTextListener(this);
	}

	@Override
	protected void onDestroy() {
		// The adapter is detached before BaseActivity closes the Realm behind its results.
		binding.recyclerView.setAdapter(null);
		super.onDestroy();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Same filter as the merchant list: the text anywhere in the number or the name, ignoring
		// case; empty text restores the full list.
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
		binding.recyclerView.scrollToPosition(0);

		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Filtering already happens on every keystroke.
		return false;
	}
}
