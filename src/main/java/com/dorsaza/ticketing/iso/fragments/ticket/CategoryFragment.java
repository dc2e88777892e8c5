/*
 * Shows the categories for a ticket as a radio list and routes the ticket onward once one is
 * picked. newInstance places the ticket and a map of category code to Category in the Bundle
 * arguments, and onCreate reads them back to build the view and the options menu. goNext can be
 * reached from the Next button, the Next menu item or a change of selection. It stores the chosen
 * code on the ticket and then takes one of three paths. A category that already carries an issue
 * code goes straight to TicketSubmitFragment, an "Other" category loads departments for
 * DepartmentFragment, and any other category loads issue types for IssueFragment.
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
import com.dorsaza.ticketing.iso.databinding.FragmentCategoryBinding;
import com.dorsaza.ticketing.iso.models.Category;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.ValuePair;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.JsonUtil;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.TreeMap;

public class CategoryFragment extends BaseFragment {
    private static final String TAG = "CategoryFragment";

    /**
     * Filled in by the setters in goNext and then handed to the next fragment's newInstance, so
     * category, issue type and department build up on it along the chain.
     */
    private Ticket ticket;
    /**
     * Maps category code to Category, sorted ascending by TreeMap. goNext looks up the selected
     * tag here, and a code missing from the map gives null, which takes the issue-type path.
     */
    private TreeMap<Integer, Category> items;

    private FragmentCategoryBinding binding;

    public CategoryFragment() {}

    /**
     * The keys "Ticket" and "Items" written here must match the ones onCreate reads back.
     */
    public static CategoryFragment newInstance(Ticket ticket
            , TreeMap<Integer, Category> items) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("Ticket", ticket);
        args.putSerializable("Items", items);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, ticket and items stay null, and onCreateView dereferences ticket, so
        // instances should come from newInstance.
        if (getArguments() != null) {
            ticket = (Ticket)getArguments().getSerializable("Ticket");
            items = (TreeMap<Integer, Category>) getArguments().getSerializable("Items");
        }

        // Lets onCreateOptionsMenu run, which adds the back navigation and the Next item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater
                , R.layout.fragment_category, container, false);

        binding.setTicket(ticket);

        // Builds the radio group from the category map, then passes the ticket's stored category
        // code and the Next button to the inherited checkItem helper.
        addCategoryItems(binding.rgAnswer, items);
        checkItem(binding.rgAnswer, ticket.getIssueCategory(), binding.btNext);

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
        // Reads binding, so it relies on onCreateView having run first.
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

        // The menu item starts in the Next button's enabled state, and the watcher then sets both
        // together when the radio group's checked state changes.
        menuItem.setEnabled(binding.btNext.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean enabled) {
                binding.btNext.setEnabled(enabled);
                menuItem.setEnabled(enabled);
            }
        }).attachCheckedChangedListener(binding.rgAnswer);

        // Picking a radio button advances at once, just as pressing Next would.
        binding.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goNext();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The checked button's tag must be the category code as decimal text, for example "7" gives 7,
     * or parseInt throws NumberFormatException. The code is stored on the ticket before branching,
     * so every path keeps it.
     */
    private void goNext() {
        View radioButton = binding.rgAnswer.findViewById(binding.rgAnswer.getCheckedRadioButtonId());
        Integer issueCategory = Integer.parseInt(radioButton.getTag().toString());
        ticket.setIssueCategory(issueCategory);
        Category category = items.get(issueCategory);

        // Example: a Category with issue code 14 and dept code 3 sets issue type 14 and department
        // 3 and goes to submission with no server call.
        if (category != null && category.getIssueCode() > 0) {
            ticket.setIssueType(category.getIssueCode());
            ticket.setIssueDept(category.getDeptCode());

            TicketSubmitFragment fragment = TicketSubmitFragment.newInstance(ticket);
            replaceFragmentFromRight(fragment, true);
        } else if (category != null && category.getName().equals("Other")) {
            ticket.setIssueType(category.getIssueCode());

            // The request runs asynchronously, so the ticket and navigation are touched only
            // inside onSuccess.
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

                            // Sorted by department code; a repeated DeptCode keeps the last name
                            // read.
                            TreeMap<Integer, String> deptItems = new TreeMap<>();

                            JsonElement jsonElement = response.getObj();
                            // A JSON null result leaves the map empty and ends at the message
                            // below. getAsJsonArray throws if the result is any other non-array
                            // value.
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

                            // The 0 passed here is the default department code that
                            // DepartmentFragment hands to checkItem.
                            DepartmentFragment fragment = DepartmentFragment
                                    .newInstance(ticket, deptItems, 0);
                            replaceFragmentFromRight(fragment, true);
                        }
                    });
        } else {
            // Covers every other case, including a selected code absent from items, and loads
            // issue types for the requestor type and the stored category.
            getTicketService()
                    .getIssueType(ticket.getRequestorType(), ticket.getIssueCategory())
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

                            // Maps issue code to a pair of name and department code. DeptCode is
                            // read here as text, unlike the int read in the department branch.
                            TreeMap<Integer, ValuePair> issueItems = new TreeMap<>();

                            JsonElement jsonElement = response.getObj();
                            if (!jsonElement.isJsonNull()) {
                                JsonArray jsonArray = jsonElement.getAsJsonArray();
                                for (JsonElement je : jsonArray) {
                                    JsonObject jo = je.getAsJsonObject();

                                    int code = JsonUtil.getInt(jo, "Code");
                                    String name = JsonUtil.getString(jo, "CodeName");
                                    String deptCode = JsonUtil.getString(jo, "DeptCode");

                                    Log.d(TAG, String.format("Category Code: %s, Name: %s, deptCode: %s", code, name, deptCode));
                                    issueItems.put(code, new ValuePair(name, deptCode));
                                }
                            }

                            // An empty result, whether from a null or an empty array, shows a
                            // message instead of opening an empty IssueFragment.
                            if (issueItems.size() < 1) {
                                showResult("Cannot load the issue info from server");
                                return;
                            }

                            IssueFragment fragment = IssueFragment
                                    .newInstance(ticket, issueItems);
                            replaceFragmentFromRight(fragment, true);
                        }
                    });
        }
    }
}
