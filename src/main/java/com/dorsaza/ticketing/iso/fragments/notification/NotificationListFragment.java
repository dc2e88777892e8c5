/*
 * Shows stored notification messages newest first and handles two row events from the adapter: a
 * click opens a ticket page when the message's data names a ticket status, and a visibility event
 * marks the message read. One Realm instance is opened in onCreate. It serves the list query and
 * the read-flag writes, and it is closed in onDestroy, so the rows and message objects can only be
 * used between those two calls.
 */
package com.dorsaza.ticketing.iso.fragments.notification;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.adapters.NotificationListAdapter;
import com.dorsaza.ticketing.iso.databinding.FragmentNotificationListBinding;
import com.dorsaza.ticketing.iso.models.NotificationMessage;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;

import io.realm.Realm;
import io.realm.Sort;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class NotificationListFragment extends BaseFragment {
    private static final String TAG = NotificationListFragment.class.getSimpleName();

    private FragmentNotificationListBinding binding;
    /**
     * Opened in onCreate and closed in onDestroy; the query results given to the adapter and every
     * message passed to the listener belong to this instance.
     */
    private Realm mRealm;

    private NotificationListAdapter adapter;

    public static NotificationListFragment newInstance(String param1) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public NotificationListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
        }
        mRealm = Realm.getDefaultInstance();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setBurger();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list, container, false);

        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A separate unsorted query used only to log the count; it does not feed the adapter.
        Log.d(TAG, "onCreateView - mRealm.size(): " + mRealm.where(NotificationMessage.class).findAll().size());
        // Sorting on the "date" field with Sort.DESCENDING puts the newest message at position 0.
        adapter = new NotificationListAdapter(getContext(), mRealm.where(NotificationMessage.class).findAllSorted("date", Sort.DESCENDING));
        // The animation adapter wraps the list adapter, so the RecyclerView gets the wrapper while
        // the item listener is still set on the inner adapter.
        SlideInBottomAnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(adapter);
        animationAdapter.setInterpolator(new AccelerateInterpolator());

        binding.recyclerView.setAdapter(animationAdapter);

        adapter.setOnItemListener(new NotificationListAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, NotificationMessage message) {
                Log.d(TAG, "onItemClick - message: " + ToStringBuilder.reflectionToString(message));

                try {
                    // A message with no data map, or whose "TicketStatus" entry is missing or
                    // empty, does nothing on click.
                    if (message.getDataMap() != null) {
                        String ticketStatus = message.getDataMap().get("TicketStatus");
                        if (!StringUtils.isEmpty(ticketStatus)) {
                            // The status arrives as text, e.g. "3" is parsed to the int 3 before
                            // TicketStatus.parse; a non-numeric value throws
                            // NumberFormatException, which the catch below prints, so the click
                            // has no effect.
                            TicketStatus status = TicketStatus.parse(Integer.parseInt(ticketStatus));
                            goTicketPage(status);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemVisable(int position, NotificationMessage message) {
                Log.d(TAG, "onItemExpand - message: " + ToStringBuilder.reflectionToString(message));

                // Realm allows changes to managed objects only inside a write transaction, so
                // setRead is wrapped in begin and commit on the same instance that produced the
                // message.
                if (mRealm != null) {
                    mRealm.beginTransaction();
                    message.setRead(true);
                    mRealm.commitTransaction();
                }
            }
        });

        return binding.getRoot();
    }

    public void updateList(NotificationMessage message) {
        // Rebinds every row of the adapter; the message argument is not read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRealm != null) {
            mRealm.close();
        }
    }
}
