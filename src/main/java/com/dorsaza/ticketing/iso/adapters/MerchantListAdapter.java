/*
 * A RecyclerView adapter over Realm query results of merchants. Each ViewHolder looks up its five
 * text views once, and onBindViewHolder fills them from the merchant at that position. It also
 * sets a click handler that passes the position and merchant to the listener, if one is set at tap
 * time. updateData replaces the results and redraws every row, and a null result set counts as
 * empty.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.utils.Formatter;

import io.realm.RealmResults;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds stored merchants to item_merchant rows and reports row taps. updateData swaps in the
 * results of a new query, such as a search.
 */
public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced whole by updateData and never changed in place by this class.
     */
    private RealmResults<Merchant> list;
    private Listener listener;

    public MerchantListAdapter(Context context, RealmResults<Merchant> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MerchantListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Merchant merchant = list.get(position);

        holder.tvDBAName.setText(merchant.getDBAName());
        holder.tvMerchantNumber.setText(merchant.getMerchantNumber());
        holder.tvContactName.setText(merchant.getContactName());
        // defaultString turns each null part into an empty string, so a missing city, state or zip
        // leaves a blank rather than the word null in the formatted line.
        holder.tvAddress.setText(context.getString(R.string.adapter_city_state_zip,
                StringUtils.defaultString(merchant.getCity()), StringUtils.defaultString(merchant.getState()),
                StringUtils.defaultString(merchant.getZip())));
        // The office phone is shown, or the cell phone when there is none.
        String phone = !StringUtils.isEmpty(merchant.getWPhone()) ? merchant.getWPhone() : merchant.getCPhone();
        holder.tvPhone.setText(Formatter.toPhoneNumber(phone));

        // Set anew on every bind so a recycled holder reports the merchant it now shows, not the
        // one it showed before.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, merchant);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null result set shows no rows.
        return list == null ? 0 : list.size();
    }

    public void updateData(RealmResults<Merchant> list) {
        this.list = list;
        // notifyDataSetChanged redraws all rows instead of animating changes, since the old and
        // new results are not compared.
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        // May be set or cleared at any time; a tap with no listener does nothing.
        this.listener = listener;
    }

    public interface Listener {

        void onItemClick(int position, Merchant merchant);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView tvDBAName;
        public TextView tvMerchantNumber;
        public TextView tvContactName;
        public TextView tvAddress;
        public TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvDBAName = (TextView) mView.findViewById(R.id.tvDBAName);
            tvMerchantNumber = (TextView) mView.findViewById(R.id.tvMerchantNumber);
            tvContactName = (TextView) mView.findViewById(R.id.tvContactName);
            tvAddress = (TextView) mView.findViewById(R.id.tvAddress);
            tvPhone = (TextView) mView.findViewById(R.id.tvPhone);
        }
    }
}
