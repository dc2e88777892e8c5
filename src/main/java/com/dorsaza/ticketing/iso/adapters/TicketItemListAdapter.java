/*
 * Binds a list of tickets into RecyclerView cards. Each card shows the ticket number, issue type,
 * department, REF number, the response memo and attachment counts, an optional merchant block,
 * elapsed time, priority and a status-dependent date, with a side strip colored by the ticket.
 * Binding the last row asks the registered listener to load more, and tapping a card reports its
 * position and ticket to the same listener. The constructor stores the caller's list directly, so
 * the owner adds tickets to that list and notifies the adapter for new rows to appear.
 */
package com.dorsaza.ticketing.iso.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Memo;
import com.dorsaza.ticketing.iso.models.TicketItem;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.DateUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TicketItemListAdapter extends RecyclerView.Adapter<TicketItemListAdapter.ViewHolder> {

    private static final String TAG = "TicketListAdapter";

    /**
     * Used to resolve color resources and to tint drawables during binding.
     */
    private Context context;
    private List<TicketItem> list;
    private OnItemClickListener onItemClickListener;

    public TicketItemListAdapter(Context context, List<TicketItem> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public TicketItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fires every time the last row is bound, including rebinds after scrolling back, so the
        // listener must tolerate repeated calls for the same position.
        if (position == list.size() - 1) {
            if (onItemClickListener != null)
                onItemClickListener.onLoadMore(position);
        }

        final TicketItem ticket = list.get(position);
        Log.d(TAG, "onBindViewHolder - ticket: " + ToStringBuilder.reflectionToString(ticket));

        //显示Memo数
        if(ticket.getMemos() != null && ticket.getMemos().size() > 0) {
            int count = 0;
            // Only memos whose type is exactly "response" are counted. For three memos of which
            // two are responses, the badge reads 2, and a count of zero hides the badge.
            for(Memo memo : ticket.getMemos()) {
                if("response".equals(memo.getMemoType())) count ++;
            }
            if(count > 0) {
                holder.tvMessageCount.setVisibility(View.VISIBLE);
                holder.tvMessageCount.setText(String.valueOf(count));
            }
            else {
                holder.tvMessageCount.setVisibility(View.GONE);
            }
        }
        else {
            // Visibility is set on every path because holders are recycled and would otherwise
            // keep the badge state of a previous ticket.
            holder.tvMessageCount.setVisibility(View.GONE);
        }

        //显示附件数
        if(ticket.getAttachments() != null && ticket.getAttachments().size() > 0) {
            holder.tvAttachmentCount.setVisibility(View.VISIBLE);
            holder.tvAttachmentCount.setText(String.valueOf(ticket.getAttachments().size()));
        }
        else {
            holder.tvAttachmentCount.setVisibility(View.GONE);
        }

        holder.tvTicketNumber.setText("# " + ticket.getTicketNumber());
        holder.tvIssueTypeName.setText(ticket.getIssueTypeName());
        holder.tvDeptName.setText(ticket.getDeptName());
        holder.tvContactName.setText(ticket.getREFNumber());

        // Three cases decide the merchant block: requestor type 1 with a null merchant number
        // shows it, any other null or empty merchant number hides it, and a non-empty number shows
        // it. For example, type 1 with an empty string is hidden, since only null passes the first
        // test.
        if(ticket.getRequestorType() == 1 && ticket.getMerchantNumber() == null) {
            holder.merchantView.setVisibility(View.VISIBLE);
            holder.tvMerchantName.setText(ticket.getMerchantName());
            holder.tvMerchantNumber.setText(ticket.getMerchantNumber());
            // The comma is appended to the city text so that it reads before the state.
            holder.tvMerchantCity.setText(ticket.getMerchantCity() + ",");
            holder.tvMerchantState.setText(ticket.getMerchantState());
            holder.tvMerchantZipCode.setText(ticket.getMerchantZipCode());
        }
        else if(StringUtils.isEmpty(ticket.getMerchantNumber())) {
            holder.merchantView.setVisibility(View.GONE);
        }
        else {
            holder.merchantView.setVisibility(View.VISIBLE);
            holder.tvMerchantName.setText(ticket.getMerchantName());
            holder.tvMerchantNumber.setText(ticket.getMerchantNumber());
            holder.tvMerchantCity.setText(ticket.getMerchantCity() + ",");
            holder.tvMerchantState.setText(ticket.getMerchantState());
            holder.tvMerchantZipCode.setText(ticket.getMerchantZipCode());
        }

        DateUtil.getElapsedTime(ticket.getOpenDate());

        // Tinting through ContextUtil runs only below API level 23; on level 23 and above this
        // step is skipped.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(context, holder.tvMessageCount, R.color.colorAccent);
            ContextUtil.setDrawablesTint(context, holder.tvDuration, R.color.colorPrimary);
            ContextUtil.setDrawablesTint(context, holder.tvPriority, R.color.colorPrimary);
            ContextUtil.setDrawablesTint(context, holder.tvInitiatedDate, R.color.colorPrimary);
        }

        holder.tvDuration.setText(DateUtil.getElapsedTime(ticket.getOpenDate()));
        holder.tvPriority.setText(ticket.getPriorityName());

        // The date label follows the status: assign date for Assigned, pick-up date for
        // InProgress, completed date for Completed, and the open date for any other status,
        // including Open.
        if(ticket.getTicketStatus() == TicketStatus.Assigned){
            holder.tvInitiatedDate.setText(DateUtil.displayDate(ticket.getAssignDate()));
        }
        else if(ticket.getTicketStatus() == TicketStatus.InProgress){
            holder.tvInitiatedDate.setText(DateUtil.displayDate(ticket.getPickUpDate()));
        }
        else if(ticket.getTicketStatus() == TicketStatus.Completed){
            holder.tvInitiatedDate.setText(DateUtil.displayDate(ticket.getCompletedDate()));
        }
        else {
            holder.tvInitiatedDate.setText(DateUtil.displayDate(ticket.getOpenDate()));
        }

        // The ticket's getColor value is treated as a color resource ID and resolved against the
        // context before the strip is painted.
        int color = ContextCompat.getColor(context, ticket.getColor());
        holder.cardColor.setBackgroundColor(color);

        // Each bind replaces the previous click listener. The listener reads onItemClickListener
        // at click time, so a listener set after binding is still used.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(position, ticket);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no binding happens before a list is supplied.
        return list == null ? 0 : list.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Implemented by the owner to load more tickets and to open a tapped ticket.
     */
    public interface OnItemClickListener {

        void onLoadMore(int position);

        void onItemClick(int position, TicketItem ticket);
    }

    /**
     * Looks up every child view once per inflated row so that binding only sets values; each id is
     * expected in the item_ticket layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public View cardColor;
        public TextView tvTicketNumber;
        public TextView tvMessageCount;
        public TextView tvAttachmentCount;
        public TextView tvIssueTypeName;
        public TextView tvDeptName;
        public TextView tvContactName;

        public View merchantView;
        public TextView tvMerchantName;
        public TextView tvMerchantNumber;
        public TextView tvMerchantCity;
        public TextView tvMerchantState;
        public TextView tvMerchantZipCode;

        public TextView tvInitiatedDate;
        public TextView tvDuration;
        public TextView tvPriority;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The strip is kept as a plain View because only its background color is set.
            cardColor = mView.findViewById(R.id.cardColor);

            tvTicketNumber = (TextView) mView.findViewById(R.id.tvTicketNumber);
            tvMessageCount = (TextView) mView.findViewById(R.id.tvMessageCount);
            tvAttachmentCount = (TextView) mView.findViewById(R.id.tvAttachmentCount);
            tvIssueTypeName = (TextView) mView.findViewById(R.id.tvIssueTypeName);
            tvDeptName = (TextView) mView.findViewById(R.id.tvDeptName);
            tvContactName = (TextView) mView.findViewById(R.id.tvContactName);

            merchantView = mView.findViewById(R.id.merchantView);
            tvMerchantName = (TextView) mView.findViewById(R.id.tvMerchantName);
            tvMerchantNumber = (TextView) mView.findViewById(R.id.tvMerchantNumber);
            tvMerchantCity = (TextView) mView.findViewById(R.id.tvMerchantCity);
            tvMerchantState = (TextView) mView.findViewById(R.id.tvMerchantState);
            tvMerchantZipCode = (TextView) mView.findViewById(R.id.tvMerchantZipCode);

            tvInitiatedDate = (TextView) mView.findViewById(R.id.tvInitiatedDate);
            tvDuration = (TextView) mView.findViewById(R.id.tvDuration);
            tvPriority = (TextView) mView.findViewById(R.id.tvPriority);
        }
    }
}
