/*
 * Lets the user pick a department for a ticket from a map of code to name, then opens
 * TicketSubmitFragment. newInstance places the ticket, the map and a default department code in
 * the Bundle arguments. onCreate reads them back, and onCreateView uses them to build the radio
 * list. goNext can be reached from the Next button, the Next menu item or a change of selection.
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
import com.dorsaza.ticketing.iso.databinding.FragmentDepartmentBinding;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.TreeMap;

public class DepartmentFragment extends BaseFragment {
    private static final String TAG = "DepartmentFragment";

    private Ticket ticket;
    /**
     * Maps department code to name, sorted ascending. CategoryFragment and IssueClassFragment
     * build it from the "DeptCode" and "DeptName" fields.
     */
    private TreeMap<Integer, String> items;

    private FragmentDepartmentBinding binding;

    /**
     * Passed to checkItem along with the ticket's stored department. Both callers in these files
     * pass 0, which is also what Bundle.getInt returns when the key is absent.
     */
    private int defaultDeptCode;

    public DepartmentFragment() {}

    /**
     * The three keys written here must match the ones read in onCreate.
     */
    public static DepartmentFragment newInstance(Ticket ticket
            , TreeMap<Integer, String> items, int defaultDeptCode) {
        DepartmentFragment fragment = new DepartmentFragment();
        Bundle args = new Bundle();
        args.putSerializable("Ticket", ticket);
        args.putSerializable("Items", items);
        args.putInt("Default-DeptCode", defaultDeptCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            ticket = (Ticket)getArguments().getSerializable("Ticket");
            items = (TreeMap<Integer, String>) getArguments().getSerializable("Items");
            defaultDeptCode = getArguments().getInt("Default-DeptCode");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater
                , R.layout.fragment_department, container, false);

        binding.setTicket(ticket);

        addItems(binding.rgAnswer, items);
        // Passes the ticket's current department, the Next button and the default code to the
        // inherited checkItem helper.
        checkItem(binding.rgAnswer, ticket.getIssueDept(), binding.btNext, defaultDeptCode);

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

        // The menu item copies the button's enabled state, and the watcher then sets both
        // together. This needs binding, so onCreateView must have run first.
        menuItem.setEnabled(binding.btNext.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean enabled) {
                binding.btNext.setEnabled(enabled);
                menuItem.setEnabled(enabled);
            }
        }).attachCheckedChangedListener(binding.rgAnswer);

        // Choosing a department advances immediately.
        binding.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goNext();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The checked button's tag must be a department code as decimal text. For example, "3" stores
     * 3, replacing any department set earlier along the chain. The ticket then goes to submission.
     */
    private void goNext() {
        View rb = binding.rgAnswer.findViewById(binding.rgAnswer.getCheckedRadioButtonId());
        Integer issueDept = Integer.parseInt(rb.getTag().toString());
        ticket.setIssueDept(issueDept);

        TicketSubmitFragment fragment = TicketSubmitFragment.newInstance(ticket);
        replaceFragmentFromRight(fragment, true);
    }
}
