/*
 * Shows a single-choice list of share types for a ticket, saves the picked one on the ticket, then
 * fetches issue classes before moving on. newInstance packs the ticket and the code-to-label map
 * into arguments, and onCreate unpacks them. onCreateView builds the radio buttons and preselects
 * the ticket's current share type, and onCreateOptionsMenu wires the close and Next actions. The
 * Next button, the Next menu item and any change of checked button all call goNext. goNext makes
 * the network call and, on a non-empty result, replaces this page with the issue class page.
 */
package com.dorsaza.ticketing.iso.fragments.ticket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorsaza.ticketing.iso.databinding.FragmentShareTypeBinding;
import com.dorsaza.ticketing.iso.models.IssueClass;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.JsonUtil;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import java.util.TreeMap;

public class ShareTypeFragment extends BaseFragment {
    private static final String TAG = "ShareTypeFragment";
    private FragmentShareTypeBinding binding;
    private Ticket ticket;
    private int defaultShareType;
    /**
     * Share-type labels keyed by their code, read back from the arguments; as a TreeMap its keys
     * iterate in ascending order.
     */
    private TreeMap<Integer, String> items;

    /**
     * Both values travel as Serializable arguments so they come back after the fragment is
     * recreated; onCreate reads them under the same keys "Ticket" and "Items".
     */
    public static ShareTypeFragment newInstance(Ticket ticket, TreeMap<Integer, String> items) {
        ShareTypeFragment fragment = new ShareTypeFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("Ticket", ticket);
        arguments.putSerializable("Items", items);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; the later
        // steps expect ticket and items to be set here.
        if (getArguments() != null) {
            ticket = (Ticket) getArguments().getSerializable("Ticket");
            items = (TreeMap<Integer, String>) getArguments().getSerializable("Items");
        }
        // Needed so onCreateOptionsMenu runs, which is where the Next menu item and both
        // checked-change listeners are attached.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_type, container, false);
        binding.setTicket(ticket);

        // goNext later parses the checked button's tag as an integer, so the buttons added here
        // must carry the share-type code as their tag.
        addItems(binding.rgAnswer, items);

        // Preselects the ticket's stored share type; btNext is passed along, and
        // onCreateOptionsMenu later copies btNext's enabled state to the menu item.
        checkItem(binding.rgAnswer, ticket.getShareType(), binding.btNext);

        binding.btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The close icon in the navigation slot leaves the page through goBack; nothing is written
        // to the ticket on that path here.
        setNavigation(R.drawable.ic_close_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_arrow_next_24, "Next", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

        // This method reads binding, so it relies on onCreateView having run first; the menu item
        // starts with whatever enabled state btNext has at this moment.
        menuItem.setEnabled(binding.btNext.isEnabled());
        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        // Keeps the button and the menu item in step: when the checked state of rgAnswer changes,
        // both are enabled or disabled together according to whether there is input.
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(final boolean hasInputs) {
                binding.btNext.setEnabled(hasInputs);
                menuItem.setEnabled(hasInputs);
            }
        }).attachCheckedChangedListener(binding.rgAnswer);

        // Checking a button advances at once, without a tap on Next.
        binding.rgAnswer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                goNext();
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Precondition: a radio button is checked and its tag holds an integer string. The code is
     * saved on the ticket before the request, so it stays set even when the request fails.
     */
    private void goNext() {
        int id = binding.rgAnswer.getCheckedRadioButtonId();
        View radio = binding.rgAnswer.findViewById(id);
        Integer shareType = Integer.parseInt(radio.getTag().toString());
        // Tag -1 is stored as share type 1; for example tag "-1" gives 1, while tag "3" gives 3.
        if (shareType == -1) {
            ticket.setShareType(1);
        } else {
            ticket.setShareType(shareType);
        }

        // The issue classes requested depend on the issuer type in the user preferences, not on
        // the share type just chosen.
        getTicketService().getClassCode(getUserPrefs().getIssuerType()).enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {
                // On failure the server message is preferred over the error message; if both are
                // empty nothing is shown, and the page stays where it is either way.
                if (!ticketResponse.isSuccess()) {
                    if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
                        showResult(ticketResponse.getMessage());
                    } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
                        showResult(ticketResponse.getErrorMessage());
                    }
                    return;
                }
                // A local map of IssueClass objects, separate from the share-type field of the
                // same name; keyed by issue class code, so a repeated code keeps only its last row
                // and iteration follows ascending code.
                final TreeMap<Integer, IssueClass> items = new TreeMap<>();
                JsonElement jsonElement = ticketResponse.getObj();
                // A JSON null obj leaves the map empty, which leads to the error message below
                // instead of opening an empty page.
                if (!jsonElement.isJsonNull()) {
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    for (JsonElement issueClassElement : jsonArray) {
                        JsonObject issueClassJsonObject = issueClassElement.getAsJsonObject();
                        int issueClassCode = JsonUtil.getInt(issueClassJsonObject, "IssueClass");
                        String name = JsonUtil.getString(issueClassJsonObject, "IssueClassName");
                        int categoryCode = JsonUtil.getInt(issueClassJsonObject, "CategoryCode");
                        int issueCode = JsonUtil.getInt(issueClassJsonObject, "Code");
                        int deptCode = JsonUtil.getInt(issueClassJsonObject, "DeptCode");
                        Log.d(TAG, String.format("IssueClass Code: %s, Name: %s, categoryCode: %d, issueCode: %d, deptCode: %d",
                                issueClassCode, name, categoryCode, issueCode, deptCode));
                        IssueClass issueClass = new IssueClass(issueClassCode, name, categoryCode, issueCode, deptCode);
                        items.put(issueClassCode, issueClass);
                    }
                }
                if (items.size() < 1) {
                    showResult("Cannot load the issue classes info from server");
                } else {
                    // Go to the issue classes page.
                    replaceFragmentFromRight(IssueClassFragment.newInstance(ticket, items), true);
                }
            }
        });
    }
}
