package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.MerchantLocation;
import com.dorsaza.ticketing.iso.utils.DateUtil;

import io.realm.RealmResults;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds nearby merchant locations to item_merchant_location rows. It reports row taps, and
 * reaching the last of the listCount loaded locations, to the listener.
 */
public class MerchantLocationAdapter extends RecyclerView.Adapter<MerchantLocationAdapter.ViewHolder> {

    private static final String TAG = "MerchantLocationAdapter";

    private Context context;
    private RealmResults<MerchantLocation> list;
    private Listener onItemClickListener;
    /**
     * How many locations the unsearched list holds, as last set by the caller; 0 until then.
     * Paging is asked for only at that row, so a search result (a subset) and the cache shown
     * before the first answer never ask for more.
     */
    private int listCount;

    public MerchantLocationAdapter(Context context, RealmResults<MerchantLocation> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MerchantLocationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_location, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Like the other paged lists, this fires on every bind of the last row.
        if (position == listCount - 1) {
            if (onItemClickListener != null)
                onItemClickListener.onLoadMore(position);
        }

        final MerchantLocation location = list.get(position);
        Log.d(TAG, "onBindViewHolder - position: " + position + ", merchant: " + location.getMerchant_Number());

        holder.tvMerchantName.setText(location.getMerchant_Name());
        holder.tvMerchantNumber.setText(location.getMerchant_Number());
        holder.tvDistance.setText(context.getString(R.string.adapter_distance_miles, location.getDistMile()));
        holder.tvAddress.setText(StringUtils.defaultString(location.getAddress()) + ", "
                + context.getString(R.string.adapter_city_state_zip, StringUtils.defaultString(location.getCity()),
                StringUtils.defaultString(location.getState()), StringUtils.defaultString(location.getZip())));
        holder.tvStatus.setText(location.getStatus());

        // A closed ("Dead") location shows when it was approved and when it closed; a live one
        // only when it was approved.
        String approved = DateUtil.convertApprovedDate(location.getApproved());
        if ("Dead".equals(location.getStatus())) {
            holder.tvDates.setText(context.getString(R.string.adapter_date_range, approved,
                    DateUtil.convertApprovedDate(location.getClosedDate())));
        } else {
            holder.tvDates.setText(context.getString(R.string.adapter_date_range, approved, ""));
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, location);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void updateData(RealmResults<MerchantLocation> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public void setOnItemClickListener(Listener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface Listener {

        void onItemClick(int position, MerchantLocation merchantLocation);

        void onLoadMore(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView tvMerchantName;
        public TextView tvMerchantNumber;
        public TextView tvDistance;
        public TextView tvAddress;
        public TextView tvStatus;
        public TextView tvDates;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvMerchantName = (TextView) mView.findViewById(R.id.tvMerchantName);
            tvMerchantNumber = (TextView) mView.findViewById(R.id.tvMerchantNumber);
            tvDistance = (TextView) mView.findViewById(R.id.tvDistance);
            tvAddress = (TextView) mView.findViewById(R.id.tvAddress);
            tvStatus = (TextView) mView.findViewById(R.id.tvStatus);
            tvDates = (TextView) mView.findViewById(R.id.tvDates);
        }
    }
}
