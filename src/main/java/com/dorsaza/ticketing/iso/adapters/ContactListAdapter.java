/*
 * A RecyclerView adapter over a plain List of contacts: onCreateViewHolder inflates a row whose
 * ViewHolder looks up its four text views once, and onBindViewHolder fills them from the contact
 * at that position and sets a click handler. The listener is read when a row is tapped, not when
 * it is bound, so it may be set after the adapter is attached. A null list counts as empty.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.utils.Formatter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Binds the stored contacts (merchant references) to item_contact rows and reports row taps.
 */
public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    private Context context;
    private List<Contact> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so a caller that changes it must still call a notify method
     * before the rows redraw.
     */
    public ContactListAdapter(Context context, List<Contact> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ContactListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Contact contact = list.get(position);

        holder.tvDBAName.setText(contact.getDBAName());
        // The context is used only here, to format the ref number through a string resource.
        holder.tvRefNumber.setText(context.getString(R.string.adapter_ref_number, contact.getRefNumber()));
        holder.tvContactName.setText(contact.getContactName());
        // The office phone is shown, or the cell phone when there is none.
        String phone = !StringUtils.isEmpty(contact.getWorkPhone()) ? contact.getWorkPhone() : contact.getCellPhone();
        holder.tvPhone.setText(Formatter.toPhoneNumber(phone));

        // A new handler is set on each bind and replaces the one from the row's earlier use, so a
        // recycled row reports the contact and position it now shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, contact);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With no list, the RecyclerView shows no rows and never calls onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, Contact contact);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public TextView tvDBAName;
        public TextView tvRefNumber;
        public TextView tvContactName;
        public TextView tvPhone;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tvDBAName = (TextView) mView.findViewById(R.id.tvDBAName);
            tvRefNumber = (TextView) mView.findViewById(R.id.tvRefNumber);
            tvContactName = (TextView) mView.findViewById(R.id.tvContactName);
            tvPhone = (TextView) mView.findViewById(R.id.tvPhone);
        }
    }
}
