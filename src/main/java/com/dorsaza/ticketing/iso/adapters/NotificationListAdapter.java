package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.utils.DateUtil;

import io.realm.RealmResults;

/**
 * Binds stored push messages to item_notification rows. Unread messages show a mark and a bold
 * title. Tapping a row opens the message: the listener first hears onItemVisable (the message has
 * been seen), then onItemClick.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private Context context;
    private RealmResults<NotificationMessage> list;
    private OnItemListener onItemListener;

    public NotificationListAdapter(Context context, RealmResults<NotificationMessage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NotificationMessage message = list.get(position);

        holder.tvTitle.setText(message.getTitle());
        holder.tvBody.setText(message.getBody());
        holder.tvDate.setText(DateUtil.displayDateTime(message.getDate()));

        // Both are set on every bind, since holders are recycled between read and unread rows.
        holder.unreadMark.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);
        holder.tvTitle.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemListener != null) {
                    onItemListener.onItemVisable(position, message);
                    // rebinds the row, which now shows as read
                    notifyItemChanged(position);
                    onItemListener.onItemClick(position, message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * onItemVisable: the user opened the message. onItemClick: the user asked for what it is
     * about.
     */
    public interface OnItemListener {

        void onItemClick(int position, NotificationMessage message);

        void onItemVisable(int position, NotificationMessage message);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public View unreadMark;
        public TextView tvTitle;
        public TextView tvBody;
        public TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            unreadMark = mView.findViewById(R.id.unreadMark);
            tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
            tvBody = (TextView) mView.findViewById(R.id.tvBody);
            tvDate = (TextView) mView.findViewById(R.id.tvDate);
        }
    }
}
