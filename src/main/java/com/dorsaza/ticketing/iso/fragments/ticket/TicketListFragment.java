/*
 * Shows the tickets of one status in a paged, pull-to-refresh list and lets the host open or
 * delete items. newInstance stores the status code, onCreate turns it back into a TicketStatus,
 * and onCreateView sets up the recycler view and starts the first unfiltered load. Paging uses a
 * cursor: each successful response sets lastTicketID and hasMore, which feed the next request.
 * ticketList is handed to the adapter and then changed in place, with each change reported through
 * notify calls. A pull to refresh reloads from the first page, and the adapter's load-more
 * callback appends the next page, both with the search text and category held by the host
 * TicketPageActivity.
 */
package com.dorsaza.ticketing.iso.fragments.ticket;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.TicketPageActivity;
import com.dorsaza.ticketing.iso.adapters.TicketItemListAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentTicketListBinding;
import com.dorsaza.ticketing.iso.interfaces.TicketListEditable;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.TicketItem;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class TicketListFragment extends BaseFragment implements TicketListEditable, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TicketListFragment";
    private FragmentTicketListBinding binding;
    private TicketStatus ticketStatus;
    private TicketItemListAdapter ticketItemListAdapter;
    /**
     * The same list instance given to the adapter; it is only cleared, appended to or trimmed,
     * never reassigned, so the adapter always reads the current rows.
     */
    private List<TicketItem> ticketList;
    /**
     * True when the last successful response said more pages exist; it starts false, so load-more
     * is ignored until a page has arrived that reports more to follow.
     */
    private boolean hasMore;
    /**
     * Paging cursor sent with each request: 0 means the first page, and after a success it holds
     * the server's last ticket ID, for example 57, which the next load-more sends back.
     */
    private int lastTicketID;

    public static TicketListFragment newInstance(TicketStatus ticketStatus) {
        TicketListFragment fragment = new TicketListFragment();
        Bundle arguments = new Bundle();
        // Only the status's int value is stored; onCreate maps it back with TicketStatus.parse.
        arguments.putInt("Ticket.Status", ticketStatus.getValue());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ticketStatus = TicketStatus.parse(getArguments().getInt("Ticket.Status"));
        }
        // Created once per fragment instance; each time the view is built, onCreateView hands this
        // same list to a new adapter.
        ticketList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_list, container, false);

        // Below Android M the empty-view icon is tinted with the primary color through
        // ContextUtil; from M on it is left as the layout draws it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(getContext(), binding.emptyViewIcon, R.color.primary);
        }

        // This fragment handles the pull gesture itself through onRefresh; the four colors cycle
        // in the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue_500, R.color.green_500, R.color.amber_500, R.color.red_500);
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setItemAnimator(new FadeInDownAnimator());

        ticketItemListAdapter = new TicketItemListAdapter(getContext(), ticketList);
        ticketItemListAdapter.setOnItemClickListener(new TicketItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TicketItem ticketItem) {
                Log.d(TAG, "onItemClick - position: " + position);
                Uri uri = new Uri.Builder().scheme("app").authority(TicketPageActivity.class.getName()).appendPath("show-bottom-sheet").build();
                interact(uri, ticketItem);
            }

            @Override
            public void onLoadMore(int position) {
                Log.d(TAG, "onLoadMore - position: " + position);
                // With hasMore false nothing is requested. The next page uses the search text and
                // category the host holds now, and the casts require TicketPageActivity as host.
                if (hasMore) {
                    loadList(false, ((TicketPageActivity) getActivity()).getSearchText(), ((TicketPageActivity) getActivity()).getSearchCategory());
                }
            }
        });

        // The slide-in animation wraps the list adapter, yet every notify call in this class goes
        // to ticketItemListAdapter directly.
        AnimationAdapter adapter = new SlideInBottomAnimationAdapter(ticketItemListAdapter);
        adapter.setInterpolator(new AccelerateInterpolator());
        binding.recyclerView.setAdapter(adapter);

        // The first load is a reset without search values, so the cursor starts at 0.
        loadList(true);

        return binding.getRoot();
    }

    private void loadList(boolean reset) {
        // A reset drops the cursor and every row before the request is sent, so the list stays
        // empty while the first page loads.
        if (reset) {
            lastTicketID = 0;
            hasMore = false;
            ticketList.clear();
            ticketItemListAdapter.notifyDataSetChanged();
        }

        // The spinner is turned off again on both the success and the server-failure path in
        // onSuccess.
        binding.swipeRefreshLayout.setRefreshing(true);

        User user = getUserPrefs();
        // The page size is fixed at 10, and no search value or type is passed.
        getTicketService()
                .getTicketList(user.getUserID(), user.getPassword(), ticketStatus.getValue(), Const.TICKET_PAGING_LIMIT, lastTicketID, null, null)
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
                    @Override
                    public void onSuccess(TicketResponse ticketResponse) {
                        // On a failed response the rows, cursor and hasMore stay as they were;
                        // only a message is shown, with message preferred over error message.
                        if (!ticketResponse.isSuccess()) {
                            if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
                                showResult(ticketResponse.getMessage());
                            } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
                                showResult(ticketResponse.getErrorMessage());
                            }
                            binding.swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        hasMore = ticketResponse.isHasMore();
                        lastTicketID = ticketResponse.getLastTicketID();

                        // Row count before appending, so only the new rows are reported: with 10
                        // rows present and 10 arriving, the call is notifyItemRangeInserted(10,
                        // 10).
                        int size = ticketList.size();

                        JsonElement jsonElement = ticketResponse.getList();
                        // A JSON null list adds no rows, but hasMore and lastTicketID have still
                        // been updated from the response.
                        if (!jsonElement.isJsonNull()) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            for (JsonElement item : jsonArray) {
                                JsonObject jsonObject = item.getAsJsonObject();
                                TicketItem ticketItem = GsonUtil.fromJson(jsonObject, TicketItem.class);
                                Log.d(TAG, "ticketItem: " + ToStringBuilder.reflectionToString(ticketItem));
                                ticketList.add(ticketItem);
                            }
                        }
                        Log.d(TAG, "loadList - ticketList.size(): " + ticketList.size());
                        // The empty view depends on the whole list, not just this page, so a
                        // load-more that returns nothing keeps earlier rows visible.
                        if (ticketList.size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                            ticketItemListAdapter.notifyItemRangeInserted(size, ticketList.size() - size);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            ticketItemListAdapter.notifyDataSetChanged();
                        }

                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });


    }

    /**
     * Pages the same way as loadList(reset) but sends the given search value and search type with
     * each request. Called with reset false, it appends a filtered page after the current rows.
     */
    public void loadList(boolean reset,String searchValue,String searchType) {
        Log.d(TAG, "loadList : " + reset+" "+searchValue+" "+searchType);

        // Both overloads share lastTicketID, hasMore and ticketList, so a filtered load-more
        // continues from the cursor left by whichever load succeeded last.
        if (reset) {
            lastTicketID = 0;
            hasMore = false;
            ticketList.clear();
            ticketItemListAdapter.notifyDataSetChanged();
        }

        binding.swipeRefreshLayout.setRefreshing(true);

        User user = getUserPrefs();
        getTicketService()
                .getTicketList(user.getUserID(), user.getPassword(), ticketStatus.getValue(), Const.TICKET_PAGING_LIMIT, lastTicketID, searchValue, searchType)
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
                    @Override
                    public void onSuccess(TicketResponse ticketResponse) {
                        if (!ticketResponse.isSuccess()) {
                            if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
                                showResult(ticketResponse.getMessage());
                            } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
                                showResult(ticketResponse.getErrorMessage());
                            }
                            binding.swipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        // Each success overwrites the cursor with the server's values, so the
                        // response handled last decides what the next page request sends.
                        hasMore = ticketResponse.isHasMore();
                        lastTicketID = ticketResponse.getLastTicketID();

                        int size = ticketList.size();

                        JsonElement jsonElement = ticketResponse.getList();
                        if (!jsonElement.isJsonNull()) {
                            JsonArray jsonArray = jsonElement.getAsJsonArray();
                            for (JsonElement item : jsonArray) {
                                JsonObject jsonObject = item.getAsJsonObject();
                                TicketItem ticketItem = GsonUtil.fromJson(jsonObject, TicketItem.class);
                                Log.d(TAG, "ticketItem: " + ToStringBuilder.reflectionToString(ticketItem));
                                ticketList.add(ticketItem);
                            }
                        }
                        Log.d(TAG, "loadList - ticketList.size(): " + ticketList.size());
                        if (ticketList.size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                            ticketItemListAdapter.notifyItemRangeInserted(size, ticketList.size() - size);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            ticketItemListAdapter.notifyDataSetChanged();
                        }



                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });


    }

    @Override
    public void onItemDeleted(TicketItem ticketItem) {
        // indexOf matches by TicketItem.equals; an item not in the list gives -1 and nothing
        // changes.
        int position = ticketList.indexOf(ticketItem);
        Log.d(TAG, "onItemDeleted - position: " + position);
        if (position == -1) {
            return;
        }
        // Removal by index lets the adapter animate just that row; the cursor and hasMore are left
        // untouched.
        ticketList.remove(position);
        ticketItemListAdapter.notifyItemRemoved(position);
    }

    /**
     * SwipeRefreshLayout calls this because onCreateView registers the fragment as its listener;
     * the casts require TicketPageActivity as host.
     */
    @Override
    public void onRefresh() {
        // Always restarts from the first page, keeping the active search.
        loadList(true, ((TicketPageActivity) getActivity()).getSearchText(), ((TicketPageActivity) getActivity()).getSearchCategory());
    }
}
