/*
 * Lets a user order terminal and POS paper rolls for a contact chosen from a spinner, shipped
 * either to the partner or to a merchant picked through a search screen. Plus and minus buttons
 * adjust two box counts, and each count change, ship-to choice or merchant change runs setOrderBtn
 * to enable or grey out the order button. Pressing order sends one ticket-creation request for
 * each nonzero count through generateNewTicket, which reads the current radio buttons, selected
 * contact and merchant number. The request and response counters are shared with the async
 * callbacks and decide when every ticket has succeeded, so the screen can show a success toast and
 * go back. A Realm instance opened in onCreate serves the merchant lookup and is closed in
 * onDestroy.
 */
package com.dorsaza.ticketing.iso.fragments.supply;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.MerchantSearchActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentSupplyPaperRollBinding;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.models.PaperRoll;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.MultipartMap;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;

import io.realm.Case;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class SupplyPaperRollFragment extends BaseFragment {
    private static final String TAG = "SupplyPaperRollFragment";

    /**
     * Opened in onCreate and closed in onDestroy; besides the close, it is used only for the
     * merchant lookup in onActivityResult.
     */
    private Realm mRealm;
    private Map<String, Contact> merchantMap = new TreeMap<>();
    /**
     * Set by the spinner's selection listener; generateNewTicket reads its reference number,
     * names, email and phones for every ticket it builds.
     */
    private Contact selectedContact;

    private FragmentSupplyPaperRollBinding binding;

    /**
     * Box counts shown in tvTerminalQty and tvPOSQty; the minus buttons stop at 0, and a
     * successful ticket resets its own count to 0.
     */
    private int terminalQty;
    private int POSQty;
    /**
     * Counts tickets sent by the order button. Paired with response, it lets the screen close only
     * after every ticket in the order has succeeded. Both counters start again at 0 with each
     * press of the order button.
     */
    private int request;

    /**
     * Counts tickets from the current order that came back successful; it is compared with request
     * after each success.
     */
    private int response;

    public static SupplyPaperRollFragment newInstance() {
        return new SupplyPaperRollFragment();
    }

    /**
     * Sets both counts and both counters to 0, so a new fragment starts with empty quantities, and
     * opens the default Realm, whose lifetime ends in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        mRealm = Realm.getDefaultInstance();
        terminalQty = 0;
        POSQty = 0;
        request = 0;
        response = 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_supply_paper_roll, container, false);

        // Each label is the reference number, a dash, then the DBA name, in the order
        // getContactList returns the contacts.
        List<String> strings = new ArrayList<String>();
        for (Contact contact : getContactList()) {
            strings.add(contact.getRefNumber() + " - " + contact.getDBAName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position back into a fresh getContactList result, so it only
                // matches the label while that list keeps the same order and size as when the
                // adapter was built.
                selectedContact = getContactList().get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Writes the current counts into the labels; after this, each button handler updates its
        // own label.
        binding.tvTerminalQty.setText(Integer.toString(terminalQty));
        binding.tvPOSQty.setText(Integer.toString(POSQty));

        // 缩减
        binding.ivTerminalMinusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 0 a press changes nothing and skips setOrderBtn, so the count never goes
                // negative.
                if (terminalQty > 0) {
                    terminalQty--;
                    binding.tvTerminalQty.setText(Integer.toString(terminalQty));
                    setOrderBtn();
                }
            }
        });

        // 增加
        binding.ivTerminalPlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper limit is applied to the count here.
                terminalQty++;
                binding.tvTerminalQty.setText(Integer.toString(terminalQty));
                setOrderBtn();
            }
        });

        // 缩减
        binding.ivPOSMinusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (POSQty > 0) {
                    POSQty--;
                    binding.tvPOSQty.setText(Integer.toString(POSQty));
                    setOrderBtn();
                }
            }
        });

        // plus added
        binding.ivPOSPlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                POSQty++;
                binding.tvPOSQty.setText(Integer.toString(POSQty));
                setOrderBtn();
            }
        });

        binding.rbShipToPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shipping to the partner hides the merchant search, the merchant card and the
                // charge-to choice; the merchant fields keep their text, so switching back to
                // merchant shows the card again.
                binding.btSearchMerchant.setVisibility(View.GONE);
                binding.cvMerchant.setVisibility(View.GONE);
                binding.llChargeTo.setVisibility(View.GONE);
                setOrderBtn();
            }
        });

        binding.rbShipToMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btSearchMerchant.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(binding.tvMerchantNumber.getText())) {
                    binding.cvMerchant.setVisibility(View.VISIBLE);
                } else {
                    binding.cvMerchant.setVisibility(View.GONE);
                }
                binding.llChargeTo.setVisibility(View.VISIBLE);
                setOrderBtn();
            }
        });

        binding.btSearchMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MerchantSearchActivity.class);
                // The chosen merchant comes back through onActivityResult with this request code.
                startActivityForResult(intent, Const.REQUEST_SEARCH_MERCHANT);
            }
        });

        binding.btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with terminal 2 and POS 3, two tickets go out and request ends at 2; if
                // only the terminal ticket succeeds, response stays at 1, terminalQty drops to 0,
                // and the next press sends just the POS ticket with request 1.
                request = 0;
                response = 0;
                if (terminalQty > 0) {
                    final PaperRoll terminalPaperRoll = new PaperRoll();
                    terminalPaperRoll.setType(getString(R.string.paper_type_terminal));
                    terminalPaperRoll.setQTY(terminalQty);
                    request++;
                    generateNewTicket(terminalPaperRoll);
                }
                if (POSQty > 0) {
                    final PaperRoll POSPaperRoll = new PaperRoll();
                    POSPaperRoll.setType(getString(R.string.paper_type_pos));
                    POSPaperRoll.setQTY(POSQty);
                    request++;
                    generateNewTicket(POSPaperRoll);
                }

                // Logs the counts as read at press time.
                Log.d(TAG, String.format("Terminal Paper roll : %d box(es)", terminalQty));
                Log.d(TAG, String.format("POS Paper roll : %d box(es)", POSQty));
            }
        });

        return binding.getRoot();
    }

    /**
     * An order can go out when any box count is above 0 and, when shipping to a merchant, the
     * merchant number is also non-empty. With neither ship-to option checked, the button stays
     * grey and unclickable. Example: ship to merchant, terminal 1, POS 0 and no merchant picked
     * gives grey; picking a merchant then turns it green.
     */
    private void setOrderBtn() {
        boolean active = false;
        if (binding.rbShipToPartner.isChecked()) {
            if (terminalQty > 0 || POSQty > 0) {
                active = true;
            } else {
                active = false;
            }
        } else if (binding.rbShipToMerchant.isChecked()) {
            if ((terminalQty > 0 || POSQty > 0) && !TextUtils.isEmpty(binding.tvMerchantNumber.getText())) {
                active = true;
            } else {
                active = false;
            }
        }

        // A grey button is also made unclickable, so the order listener cannot fire from a tap.
        if (active) {
            binding.btnOrder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_300));
            binding.btnOrder.setClickable(true);
        } else {
            binding.btnOrder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_300));
            binding.btnOrder.setClickable(false);
        }
    }

    /**
     * Builds one multipart ticket-creation request for a single paper roll and sends it
     * asynchronously; its callback updates the shared counters and quantities. The radio buttons,
     * merchant number and selectedContact are read at call time, so the ticket reflects the screen
     * as it was when order was pressed.
     */
    private void generateNewTicket(final PaperRoll paperRoll) {
        final User user = getUserPrefs();

        Log.d(TAG, "generateNewTicket");

        // Credentials and requester type come from the stored user; the class, category,
        // department, status, completion, priority and duration fields are fixed for every
        // paper-roll ticket.
        MultipartMap map = new MultipartMap();
        map.putText("PlatformType", "UMS Partner App");
        map.putText("UserID", user.getUserID());
        map.putText("Password", user.getPassword());
        map.putText("RequestorType", user.getIssuerType());
        map.putText("IssueClass", 20);
        map.putText("IssueCategory", 20002);
        map.putText("Dept", 9);
        map.putText("Status", TicketStatus.Open.getValue());
        map.putText("Completion", 0);
        map.putText("Priority", 1);
        map.putText("OpenUser", user.getUserID());
        map.putText("Duration", 0);

        // Paper type is told apart by comparing against the same string resources used when the
        // PaperRoll was built, and this picks both the IssueType and the memo text.
        if (paperRoll.getType().equals(getString(R.string.paper_type_terminal))) {
            map.putText("IssueType", 2000201);

            if (binding.rbShipToMerchant.isChecked()) {
                // Only when shipping to a merchant does the memo name who is charged; for example,
                // 3 boxes charged to the partner gives Terminal Paper roll : 3 box(es), a line
                // break, then Please charge to Partner.
                if (binding.rbChargeToPartner.isChecked()){
                    map.putText("RequestMemo", String.format("Terminal Paper roll : %d box(es) \n Please charge to Partner", paperRoll.getQTY()));
                } else if (binding.rbChargeToMerchant.isChecked()){
                    map.putText("RequestMemo", String.format("Terminal Paper roll : %d box(es) \n Please charge to Merchant", paperRoll.getQTY()));
                }
            } else if(binding.rbShipToPartner.isChecked()){
                // When shipping to the partner, both charge options give the same memo; if no
                // charge option is checked, no RequestMemo field is added at all.
                if (binding.rbChargeToPartner.isChecked()){
                    map.putText("RequestMemo", String.format("Terminal Paper roll : %d box(es)", paperRoll.getQTY()));
                } else if (binding.rbChargeToMerchant.isChecked()){
                    map.putText("RequestMemo", String.format("Terminal Paper roll : %d box(es)", paperRoll.getQTY()));
                }
            }

        } else if (paperRoll.getType().equals(getString(R.string.paper_type_pos))) {
            map.putText("IssueType", 2000202);

            if (binding.rbShipToMerchant.isChecked()) {
                if (binding.rbChargeToPartner.isChecked()){
                    map.putText("RequestMemo", String.format("POS Paper roll : %d box(es) \n Please charge to Partner", paperRoll.getQTY()));
                } else if (binding.rbChargeToMerchant.isChecked()){
                    map.putText("RequestMemo", String.format("POS Paper roll : %d box(es) \n Please charge to Merchant", paperRoll.getQTY()));
                }
            } else if(binding.rbShipToPartner.isChecked()){
                if (binding.rbChargeToPartner.isChecked()){
                    map.putText("RequestMemo", String.format("POS Paper roll : %d box(es)", paperRoll.getQTY()));
                } else if (binding.rbChargeToMerchant.isChecked()){
                    map.putText("RequestMemo", String.format("POS Paper roll : %d box(es)", paperRoll.getQTY()));
                }
            }
        }

        // Contact fields come from selectedContact whichever ship-to option is checked; the
        // merchant number goes into OptionalReference only when shipping to a merchant.
        map.putText("REFNO", selectedContact.getRefNumber());
        if (binding.rbShipToMerchant.isChecked()) {
            map.putText("OptionalReference", binding.tvMerchantNumber.getText().toString());
        }
        map.putText("DBAName", selectedContact.getDBAName());
        map.putText("ContactName", selectedContact.getContactName());
        map.putText("Email", selectedContact.getEmail());
        map.putText("WPhone", selectedContact.getWorkPhone());
        map.putText("CPhone", selectedContact.getCellPhone());

        // The callback runs once per ticket, so with two tickets the counters are updated by two
        // separate responses, in whatever order they arrive.
        getTicketService().createTicket(map).enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {

                // A failed ticket leaves response unchanged, so request and response cannot match
                // in this order and the screen stays open. The message is shown first, and the
                // error message only when the message is empty.
                if (!ticketResponse.isSuccess()) {
                    if (!TextUtils.isEmpty(ticketResponse.getMessage())) {
                        showResult(ticketResponse.getMessage());
                    } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())) {
                        showResult(ticketResponse.getErrorMessage());
                    }
                } else {
                    response++;
                    Log.d(TAG, "response");
                    // A ticket that went through is not sent again when the order is retried.
                    if (paperRoll.getType().equals(getString(R.string.paper_type_terminal))) {
                        terminalQty = 0;
                        binding.tvTerminalQty.setText(Integer.toString(terminalQty));
                    } else {
                        POSQty = 0;
                        binding.tvPOSQty.setText(Integer.toString(POSQty));
                    }
                    // Re-evaluates the button, which goes grey once both counts are back at 0.
                    setOrderBtn();
                    // Equality means every ticket sent by the last press has succeeded; only the
                    // success that brings response up to request shows the toast and goes back.
                    if (request == response) {
                        Log.d(TAG, "end");
                        showToast(getString(R.string.message_paper_roll_order_success));
                        goBack();
                    }
                }
            }
        });

    }

    /**
     * Handles the merchant search result. It looks up the returned number in Realm, ignoring case,
     * fills and shows the merchant card, and wires the delete icon to clear it. The card's number
     * text is what setOrderBtn and generateNewTicket later read as the chosen merchant.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Const.REQUEST_SEARCH_MERCHANT) {
                if (data != null) {
                    String merchantNumber = data.getStringExtra("Merchant.Number");
                    Merchant merchant = mRealm.where(Merchant.class).equalTo("MerchantNumber",
                            merchantNumber, Case.INSENSITIVE).findFirst();
                    Log.i(TAG, "onActivityResult - merchant: " + ToStringBuilder.reflectionToString(merchant));
                    binding.cvMerchant.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText(merchant.getDBAName());
                    // Shows the stored MerchantNumber, which may differ in letter case from the
                    // number the search returned.
                    binding.tvMerchantNumber.setText(merchant.getMerchantNumber());
                    binding.tvMerchantAddress.setText(merchant.getCity() + ", " + merchant.getState() + " " + merchant.getZip());
                    binding.ivDeleteMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing tvMerchantNumber makes setOrderBtn grey the button while
                            // shipping to a merchant, and keeps the card hidden when
                            // ship-to-merchant is chosen again.
                            binding.cvMerchant.setVisibility(View.GONE);
                            binding.tvMerchantName.setText("");
                            binding.tvMerchantNumber.setText("");
                            binding.tvMerchantAddress.setText("");
                            setOrderBtn();
                        }
                    });

                }
                // Runs even when no data came back, so the button always matches the current
                // merchant state after a successful search.
                setOrderBtn();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the Realm opened in onCreate; mRealm must not be queried after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }
}
