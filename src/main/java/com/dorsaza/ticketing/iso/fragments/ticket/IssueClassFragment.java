/*
 * Lists issue classes for a ticket and, once one is picked, either completes the routing itself or
 * loads the next level from the server. newInstance places the ticket and a map of class code to
 * IssueClass in the Bundle arguments, which feed the radio list. goNext can be reached from the
 * Next button, the Next menu item or a change of selection, and it stores the class on the ticket
 * before branching. A class with a positive category code goes straight to TicketSubmitFragment,
 * and an "Other" class loads departments for DepartmentFragment. Any other class loads categories
 * for CategoryFragment, whose own goNext continues the routing.
 */
package com.dorsaza.ticketing.iso.fragments.ticket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.FragmentIssueClassBinding;
import com.dorsaza.ticketing.iso.models.Category;
import com.dorsaza.ticketing.iso.models.IssueClass;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.JsonUtil;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.TreeMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class IssueClassFragment extends BaseFragment {
    private static final String TAG = "IssueClassFragment";

    private Ticket ticket;
    /**
     * Maps class code to IssueClass in ascending order. A selected code missing from the map takes
     * the category-loading path in goNext.
     */
    private TreeMap<Integer, IssueClass> items;

    private FragmentIssueClassBinding binding;

    public IssueClassFragment() {}

    /**
     * The keys "Ticket" and "Items" written here are the ones onCreate reads back.
     */
    public static IssueClassFragment newInstance(Ticket ticket
            , TreeMap<Integer, IssueClass> items) {
        IssueClassFragment fragment = new IssueClassFragment();
        Bundle args = new Bundle();
        args.putSerializable("Ticket", ticket);
        args.putSerializable("Items", items);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields stay null, and onCreateView dereferences ticket.
        if (getArguments() != null) {
            ticket = (Ticket)getArguments().getSerializable("Ticket");
            items = (TreeMap<Integer, IssueClass>) getArguments().getSerializable("Items");
        }

        // Lets onCreateOptionsMenu add the back navigation and the Next item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater
                , R.layout.fragment_issue_class, container, false);

        binding.setTicket(ticket);

        // Builds the radio group from the class map, then passes the ticket's stored class and the
        // Next button to the inherited checkItem helper.
        addIssueClassItems(binding.rgAnswer, items);
        checkItem(binding.rgAnswer, ticket.getIssueClass(), binding.btNext);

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

        // Starts the Next item in the button's state, after which the watcher keeps both in step.
        // binding must already be set by onCreateView.
        menuItem.setEnabled(binding.btNext.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean enabled) {
                binding.btNext.setEnabled(enabled);
                menuItem.setEnabled(enabled);
            }
        }).attachCheckedChangedListener(binding.rgAnswer);

        // A new selection advances at once.
        binding.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goNext();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The tag must be integer text, for example "4" gives class 4. The class is stored before
     * branching, so every path keeps it.
     */
    private void goNext() {
        View rb = binding.rgAnswer.findViewById(binding.rgAnswer.getCheckedRadioButtonId());
        Integer issueClass = Integer.parseInt(rb.getTag().toString());
        ticket.setIssueClass(issueClass);
        IssueClass ic = items.get(issueClass);

        // Example: an IssueClass with category 2, issue code 9 and dept 5 fills all three on the
        // ticket and skips both server calls.
        if (ic != null && ic.getCategoryCode() > 0) {
            ticket.setIssueCategory(ic.getCategoryCode());
            ticket.setIssueType(ic.getIssueCode());
            ticket.setIssueDept(ic.getDeptCode());

            TicketSubmitFragment fragment = TicketSubmitFragment.newInstance(ticket);
            replaceFragmentFromRight(fragment, true);
        } else if (ic != null && ic.getName().equals("Other")) {
            ticket.setIssueCategory(ic.getCategoryCode());
            ticket.setIssueType(ic.getIssueCode());

            getTicketService()
                    .getDept(ticket.getRequestorType())
                    .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
                        @Override
                        public void onSuccess(TicketResponse response) {
                            // A failed response shows its message, or else its error message, and
                            // stays on this screen. If both are empty, nothing is shown.
                            if (!response.isSuccess()) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    showResult(response.getMessage());
                                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                                    showResult(response.getErrorMessage());
                                }

                                return;
                            }

                            // Sorted by department code; a repeated code keeps the last name.
                            TreeMap<Integer, String> deptItems = new TreeMap<>();

                            JsonElement jsonElement = response.getObj();
                            // A JSON null result leaves the map empty so the message below is
                            // shown. getAsJsonArray throws on any other non-array value.
                            if (!jsonElement.isJsonNull()) {
                                JsonArray jsonArray = jsonElement.getAsJsonArray();
                                for (JsonElement je : jsonArray) {
                                    JsonObject jo = je.getAsJsonObject();

                                    int deptCode = JsonUtil.getInt(jo, "DeptCode");
                                    String name = JsonUtil.getString(jo, "DeptName");

                                    Log.d(TAG, String.format("Dept Code: %s, Name: %s", deptCode, name));
                                    deptItems.put(deptCode, name);
                                }
                            }

                            if (deptItems.size() < 1) {
                                showResult("Cannot load the department info from server");
                                return;
                            }

                            // 0 is the default department code for DepartmentFragment.
                            DepartmentFragment fragment = DepartmentFragment
                                    .newInstance(ticket, deptItems, 0);
                            replaceFragmentFromRight(fragment, true);
                        }
                    });
        } else {
            // Unlike the other requests in these files, the issuer type comes from the user
            // preferences rather than from the ticket's requestor type. The class code is the one
            // stored on the ticket at the start of goNext.
            getTicketService()
                    .getCategoryCode(getUserPrefs()
                            .getIssuerType(), ticket.getIssueClass())
                    .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
                        @Override
                        public void onSuccess(TicketResponse response) {
                            if (!response.isSuccess()) {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    showResult(response.getMessage());
                                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                                    showResult(response.getErrorMessage());
                                }

                                return;
                            }

                            // Keyed by category code. Each Category carries the issue and
                            // department codes that CategoryFragment.goNext checks to decide
                            // whether to skip straight to submission. A repeated category code
                            // keeps the last row.
                            TreeMap<Integer, Category> categories = new TreeMap<>();

                            JsonElement jsonElement = response.getObj();
                            if (!jsonElement.isJsonNull()) {
                                JsonArray jsonArray = jsonElement.getAsJsonArray();
                                for (JsonElement je : jsonArray) {
                                    JsonObject jo = je.getAsJsonObject();

                                    int categoryCode = JsonUtil.getInt(jo, "CategoryCode");
                                    String name = JsonUtil.getString(jo, "CategoryName");
                                    int issueCode = JsonUtil.getInt(jo, "Code");
                                    int deptCode = JsonUtil.getInt(jo, "DeptCode");

                                    Log.d(TAG, String.format("Category Code: %s, Name: %s, issueCode: %d, deptCode: %d"
                                        , categoryCode, name, issueCode, deptCode));
                                    categories.put(categoryCode
                                            , new Category(categoryCode, name, issueCode, deptCode));
                                }
                            }

                            // An empty result shows a message and stays here rather than opening
                            // an empty category list.
                            if (categories.size() < 1) {
                                showResult("Cannot load the category info from server");
                                return;
                            }

                            CategoryFragment fragment = CategoryFragment.newInstance(ticket, categories);
                            replaceFragmentFromRight(fragment, true);
                        }
                    });
        }
    }
}
