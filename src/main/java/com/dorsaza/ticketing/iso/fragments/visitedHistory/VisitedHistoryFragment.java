/*
 * Loads the user's visit log from the ticket service one page at a time and shows it in a
 * RecyclerView with pull-to-refresh and load-more. onCreateView sets up the list, the adapter's
 * load-more callback and the swipe listener, then starts the first load. onRefresh and onLoadMore
 * both go through loadList. Its callback appends parsed items to historyList, which the adapter
 * draws from, and advances hasMore and lastRowNum from the reply.
 */
package com.dorsaza.ticketing.iso.fragments.visitedHistory;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.adapters.VisitedHistoryAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentVisitedHistoryBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.models.VisitedHistoryItem;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.widgets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Shows the user's visit log as a paged, pull-to-refresh list.
 * Use the {@link VisitedHistoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VisitedHistoryFragment
        extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Paging cursor: hasMore and lastRowNum are reset by loadList(true) and overwritten by every
     * successful response to a request sent from the current cursor.
     */
    private static final String TAG = "VisitedHistoryFragment";

    private OnFragmentInteractionListener mListener;

    private FragmentVisitedHistoryBinding binding;

    /**
     * Shared by reference with historyAdapter and only cleared or appended to, never replaced, so
     * each change must be followed by a notify call on the adapter.
     */
    private List<VisitedHistoryItem> historyList;
    private VisitedHistoryAdapter historyAdapter;

    private boolean hasMore;
    private int lastRowNum;

    public VisitedHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VisitedHistoryFragment.
     */
    public static VisitedHistoryFragment newInstance(String param1, String param2) {
        VisitedHistoryFragment fragment = new VisitedHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // Created in onCreate, which runs before onCreateView, so the list exists when it is
        // handed to the adapter.
        historyList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visited_history, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setNestedScrollingEnabled(false);

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // This manager replaces the one set above, so it is the one the list uses.
        binding.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false));

        binding.recyclerView.setItemAnimator(new FadeInDownAnimator());

        historyAdapter = new VisitedHistoryAdapter(getContext(), historyList);
        historyAdapter.setOnItemClickListener(new VisitedHistoryAdapter.OnItemClickListener() {
            @Override
            public void onLoadMore(int position) {
                Log.d(TAG, "onLoadMore - position: " + position);

                // hasMore is false until a reply sets it, so reaching the end before the first
                // page arrives, or after the last page, sends no request.
                if (hasMore) {
                    loadList(false);
                }
            }
        });

        AnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(historyAdapter);
        animationAdapter.setInterpolator(new AccelerateInterpolator());

        binding.recyclerView.setAdapter(animationAdapter);

        // Runs only after binding and historyAdapter are assigned, because loadList uses both.
        loadList(true);

        return binding.getRoot();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * With refresh true, the cursor returns to row 0, hasMore becomes false and the list is
     * emptied before the request. With false, the request continues from lastRowNum. Each call
     * asks for Const.TICKET_PAGING_LIMIT rows (10).
     */
    private void loadList(boolean refresh) {
        if (refresh) {
            lastRowNum = 0;
            hasMore = false;
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }

        // The spinner is hidden again by both the failed-reply branch and the data branch of
        // onSuccess.
        binding.swipeRefreshLayout.setRefreshing(true);

        final User user = getUserPrefs();
        // A final copy of the cursor at send time, so the callback can compare it with lastRowNum
        // when the reply arrives.
        final int rowNum = lastRowNum;

        getTicketService().GetVisitLogList(user.getUserID(), Const.TICKET_PAGING_LIMIT, rowNum)
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse body) {
                // A reply for a row the cursor has left (a page asked for again, or one asked for
                // before a refresh) is dropped, so no row is added twice or out of order.
                if (rowNum != lastRowNum) {
                    return;
                }
                // A failed reply shows message, else errorMessage, else nothing. The cursor is
                // left unchanged, so the next load-more asks for the same row again.
                if (!body.isSuccess()) {
                    if (!TextUtils.isEmpty(body.getMessage())) {
                        showResult(body.getMessage());

                    } else if (!TextUtils.isEmpty(body.getErrorMessage())) {
                        showResult(body.getErrorMessage());
                    }

                    binding.swipeRefreshLayout.setRefreshing(false);

                    return;
                }

                // The cursor moves only after a successful reply, and lastRowNum is sent as the
                // start of the next page.
                hasMore = body.isHasMore();
                lastRowNum = body.getLastIndex();

                // Taken before appending, so the inserted range starts at the old end: with 10
                // rows shown and 10 received, this notifies an insert of 10 rows at position 10.
                final int curSize = historyList.size();

                JsonElement mList = body.getList();

                // A JSON null list adds no rows, but the cursor has already been advanced above.
                if (!mList.isJsonNull()) {

                    for (JsonElement element : mList.getAsJsonArray()) {

                        VisitedHistoryItem item = GsonUtil.fromJson(element.getAsJsonObject(), VisitedHistoryItem.class);

                        Log.d(TAG, "history: " + ToStringBuilder.reflectionToString(item));

                        historyList.add(item);

                    }

                }

                Log.d(TAG, "loadList - historyList.size(): " + historyList.size());

                // The empty view appears only when the whole list is empty; an empty later page
                // keeps the existing rows and notifies an insert of zero items.
                if (historyList.size() > 0) {
                    binding.emptyView.setVisibility(View.GONE);
                    historyAdapter.notifyItemRangeInserted(curSize, historyList.size() - curSize);

                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    historyAdapter.notifyDataSetChanged();
                }

                binding.swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the loaded rows and starts again from row 0.
        loadList(true);
    }


    /**
     * Receives interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
