/*
 * Lists issue types for a ticket and, once one is picked, stores both its issue code and its
 * department on the ticket, then opens TicketSubmitFragment. newInstance places the ticket and a
 * map of issue code to ValuePair in the Bundle arguments. onCreateView builds the radio list with
 * the inherited addItemsWithPair helper. goNext can be reached from the Next button, the Next menu
 * item or a change of selection.
 */
package com.dorsaza.ticketing.iso.fragments.ticket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentIssueBinding;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.ValuePair;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.TreeMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class IssueFragment extends BaseFragment {
    private static final String TAG = "IssueFragment";

    private Ticket ticket;
    /**
     * Maps issue code to ValuePair. In CategoryFragment, each pair is built from the "CodeName"
     * and "DeptCode" fields of one row.
     */
    private TreeMap<Integer, ValuePair> items;

    private FragmentIssueBinding binding;

    public IssueFragment() {}

    /**
     * "Ticket" and "Items" must match the keys onCreate reads.
     */
    public static IssueFragment newInstance(Ticket ticket
            , TreeMap<Integer, ValuePair> items) {
        IssueFragment fragment = new IssueFragment();
        Bundle args = new Bundle();
        args.putSerializable("Ticket", ticket);
        args.putSerializable("Items", items);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            ticket = (Ticket)getArguments().getSerializable("Ticket");
            items = (TreeMap<Integer, ValuePair>) getArguments().getSerializable("Items");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater
                , R.layout.fragment_issue, container, false);

        binding.setTicket(ticket);

        addItemsWithPair(binding.rgAnswer, items);
        // Passes the ticket's current issue type and the Next button to the inherited checkItem
        // helper.
        checkItem(binding.rgAnswer, ticket.getIssueType(), binding.btNext);

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNext();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        setNavigation(R.drawable.ic_arrow_back_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        CustomMenuItem menuItem = CustomMenuItem.addMenuItem(getContext(), menu
                , R.drawable.ic_arrow_next_24, "Next"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goNext();
                    }
                });

        // The menu item starts in the Next button's state, and the watcher updates both together.
        // binding must already be set by onCreateView.
        menuItem.setEnabled(binding.btNext.isEnabled());
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean enabled) {
                binding.btNext.setEnabled(enabled);
                menuItem.setEnabled(enabled);
            }
        }).attachCheckedChangedListener(binding.rgAnswer);

        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());
        // Any new selection advances immediately.
        binding.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goNext();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void goNext() {
        // Two tags are read from the checked button: the default tag holds the issue code and the
        // R.id.dept_code tag holds the department. Both must be integer text or parseInt throws.
        // For example, tags "12" and "3" set issue type 12 and department 3.
        View rb = binding.rgAnswer.findViewById(binding.rgAnswer.getCheckedRadioButtonId());
        Integer issueType = Integer.parseInt(rb.getTag().toString());
        int deptCode = Integer.parseInt(rb.getTag(R.id.dept_code).toString());
        ticket.setIssueType(issueType);
        ticket.setIssueDept(deptCode);

        TicketSubmitFragment fragment = TicketSubmitFragment.newInstance(ticket);
        replaceFragmentFromRight(fragment, true);
    }
}
