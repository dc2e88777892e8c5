/*
 * Starts ticket creation. It reads an optional merchant number from the launching intent, builds a
 * Ticket from the saved user credentials and the first stored contact, and shows ShareTypeFragment
 * with a fixed choice of share options. A second path, loadClassCode, asks the ticket service for
 * issue classes, turns the JSON array into IssueClass objects keyed by class number, builds a
 * fresh Ticket the same way and shows IssueClassFragment. Both paths hand the ticket in progress
 * to a fragment through replaceFragmentFromRight.
 */
package com.dorsaza.ticketing.iso.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.databinding.ActivityNewTicketBinding;
import com.dorsaza.ticketing.iso.fragments.ticket.IssueClassFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.ShareTypeFragment;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.IssueClass;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.JsonUtil;

import java.util.List;
import java.util.TreeMap;

public class NewTicketActivity extends BaseActivity {
    private static final String TAG = NewTicketActivity.class.getSimpleName();
    private ActivityNewTicketBinding binding;
    /**
     * The ticket being filled in. Each load method replaces it with a new instance and passes it
     * to the next fragment.
     */
    private Ticket ticket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intentMerchant = getIntent();
        // Null when the launching intent has no "Merchant.Number" extra; loadShareType then leaves
        // the optional reference unset.
        String merchantNumber = intentMerchant.getStringExtra("Merchant.Number");
        Log.d("TAG", "MerchantNumber - getStringExtra : " + merchantNumber);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_ticket);
        setSupportActionBar(binding.toolbar);
        setContainer(binding.container);
        setProgressView(binding.progressView);

        setStatusBarColor(R.color.colorPrimaryDark);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Called last, after the layout, toolbar, container and progress view are set up, so the
        // first fragment is shown into a ready screen.
        loadShareType(merchantNumber);
    }

    private void loadShareType(String merchantNumber){
        ticket = new Ticket();
        User user = getUserPrefs();
        // Credentials and requester type come from the saved user prefs. The first stored contact,
        // if there is one, supplies the reference number and DBA name; otherwise those fields stay
        // unset.
        ticket.setUserID(user.getUserID());
        ticket.setPassword(user.getPassword());
        ticket.setRequestorType(user.getIssuerType());
        List<Contact> contactList = getContactList();
        if (contactList != null && contactList.size() > 0) {
            ticket.setRerNumber(contactList.get(0).getRefNumber());
            ticket.setDBAName(contactList.get(0).getDBAName());
        }
        if(merchantNumber != null)
            ticket.setOptionalReference(merchantNumber);

        // A TreeMap keeps its keys in ascending order, so iterating it yields key 0 "Share with
        // Merchant" before key 2 "No share", whatever the insert order.
        TreeMap<Integer, String> shareType = new TreeMap<>();
        shareType.put(2, "No share");
        shareType.put(0, "Share with Merchant");

        ShareTypeFragment fragment = ShareTypeFragment.newInstance(ticket, shareType);
        replaceFragmentFromRight(fragment);
    }

    private void loadClassCode() {
        // The saved user's issuer type selects which class codes are returned. The call is queued
        // asynchronously, and onSuccess receives the parsed response.
        getTicketService().getClassCode(getUserPrefs().getIssuerType()).enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                // On failure, message is preferred over errorMessage. If both are empty nothing is
                // shown, and in every failure case no fragment is loaded.
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage()))
                        showResult(response.getMessage());
                    else if (!TextUtils.isEmpty(response.getErrorMessage()))
                        showResult(response.getErrorMessage());
                    return;
                }

                TreeMap<Integer, IssueClass> treeIssueClass = new TreeMap<>();

                JsonElement json = response.getObj();
                // A JSON null payload skips parsing and falls through to the empty-map check
                // below.
                if (!json.isJsonNull()) {
                    JsonArray array = json.getAsJsonArray();
                    for (JsonElement element : array) {
                        JsonObject object = element.getAsJsonObject();

                        int issueClass = JsonUtil.getInt(object, "IssueClass");
                        String name = JsonUtil.getString(object, "IssueClassName");
                        int categoryCode = JsonUtil.getInt(object, "CategoryCode");
                        int code = JsonUtil.getInt(object, "Code");
                        int deptCode = JsonUtil.getInt(object, "DeptCode");

                        Log.d(TAG, String.format("IssueClass Code: %s, Name: %s, categoryCode: %d, issueCode: %d, deptCode: %d",
                                issueClass, name, categoryCode, code, deptCode));

                        IssueClass obj = new IssueClass(issueClass, name, categoryCode, code, deptCode);
                        // Keyed by IssueClass, so two entries with the same class number keep only
                        // the later one. The TreeMap also sorts the classes by that number.
                        treeIssueClass.put(issueClass, obj);
                    }
                }

                // Reached for a null payload or an empty array alike; the user sees the error and
                // stays on the current screen.
                if (treeIssueClass.size() < 1) {
                    showResult("Cannot load the issue classes info from server");
                    return;
                }

                // create new ticket
                ticket = new Ticket();
                User user = getUserPrefs();
                ticket.setUserID(user.getUserID());
                ticket.setPassword(user.getPassword());
                ticket.setRequestorType(user.getIssuerType());
                // Unlike loadShareType, this ticket gets no optional merchant reference.
                List<Contact> contactList = getContactList();
                if (contactList != null && contactList.size() > 0) {
                    ticket.setRerNumber(contactList.get(0).getRefNumber());
                    ticket.setDBAName(contactList.get(0).getDBAName());
                }

                // issue class
                IssueClassFragment fragment = IssueClassFragment.newInstance(ticket, treeIssueClass);
                replaceFragmentFromRight(fragment);
            }
        });
    }
}
