/*
 * Binds visit history entries into RecyclerView rows showing the merchant name with its SIC code,
 * the user, the merchant number, the address and a reformatted visit time. As with the ticket
 * list, binding the last row calls the listener's onLoadMore. The owner can then append the next
 * batch to the shared list and notify the adapter.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.VisitedHistoryItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class VisitedHistoryAdapter extends RecyclerView.Adapter<VisitedHistoryAdapter.ViewHolder> {

    private static final String TAG = "VisitedHistoryAdapter";

    private Context context;
    private List<VisitedHistoryItem> list;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public VisitedHistoryAdapter(Context context, List<VisitedHistoryItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public VisitedHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visited_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder - position: " + position);
        // Called whenever the last row is bound, including rebinds, so onLoadMore may arrive more
        // than once for the same position.
        if (position == list.size() - 1) {
            if (onItemClickListener != null)
                onItemClickListener.onLoadMore(position);
        }
        VisitedHistoryItem item = list.get(position);
        // A merchant named X with code 1234 is shown as "X (1234)".
        holder.tvMerchantName.setText(item.getMerchantName() + " (" + item.getSicCode() + ")");
        holder.tvUserName.setText(item.getUserName());
        holder.tvMerchantNumber.setText(item.getMerchantNumber());
        holder.tvAddress.setText(item.getAddress());

        // Reformat the visit time for display; left empty if it cannot be parsed
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        // A parsed time of 14:05 is written as 02:05 PM, preceded by the month, day and four-digit
        // year. Both formats use the default locale and time zone, so the value is reformatted but
        // not shifted.
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
        String strDate = "";
        try {
            // parse(String) reads from the start of the text and ignores anything after the
            // minutes, so a value that also carries seconds still parses.
            strDate = outputFormat.format(inputFormat.parse(item.getVisitDateTime()));
        }
        catch (ParseException ex) {}
        holder.tvVisitedDate.setText(strDate);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Only paging is reported; rows have no click callback.
     */
    public interface OnItemClickListener {

        void onLoadMore(int position);
    }

    /**
     * Caches the five text views of item_visited_history once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView tvMerchantName;
        public TextView tvMerchantNumber;
        public TextView tvVisitedDate;
        public TextView tvUserName;
        public TextView tvAddress;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvMerchantName = (TextView)mView.findViewById(R.id.tvMerchantName);
            tvMerchantNumber = (TextView)mView.findViewById(R.id.tvMerchantNumber);
            tvVisitedDate = (TextView)mView.findViewById(R.id.tvVisitedDate);
            tvUserName = (TextView)mView.findViewById(R.id.tvUserName);
            tvAddress = (TextView)mView.findViewById(R.id.tvAddress);
        }
    }
}
