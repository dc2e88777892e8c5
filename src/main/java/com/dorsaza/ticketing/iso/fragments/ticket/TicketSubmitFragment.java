/*
 * Lets a user fill in and send a support ticket. It reads a Ticket from the fragment arguments and
 * binds it to the layout. It fills a spinner with contacts keyed as "refNumber - DBA name", and
 * shows a merchant card from the single stored merchant, from the ticket's optional reference, or
 * from a merchant picked in a search activity. Menu items add picked files or camera photos to the
 * attachment layout through onActivityResult. On submit, createTicket copies the on-screen values
 * into the ticket, builds multipart text and file parts, and enqueues the ticket service call. The
 * Realm opened in onCreate serves every merchant lookup and is closed in onDestroy.
 */
package com.dorsaza.ticketing.iso.fragments.ticket;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.activities.MerchantSearchActivity;
import com.dorsaza.ticketing.iso.databinding.FragmentTicketSubmitBinding;
import com.dorsaza.ticketing.iso.models.Attachment;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.Merchant;
import com.dorsaza.ticketing.iso.models.Ticket;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.MultipartMap;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.CommonUtil;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.FileUtil;
import com.dorsaza.ticketing.iso.utils.Formatter;
import com.dorsaza.ticketing.iso.utils.InputControlsWatcher;
import com.dorsaza.ticketing.iso.utils.Validator;
import com.dorsaza.ticketing.iso.widgets.CustomMenuItem;

import io.realm.Case;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TicketSubmitFragment extends BaseFragment {
    private static final String TAG = "TicketSubmitFragment";
    /**
     * Set in onCreateView and used by every listener, result handler and createTicket, so none of
     * those may run before the view exists.
     */
    private FragmentTicketSubmitBinding binding;
    /**
     * Comes from the arguments; createTicket writes priority, reference, DBA name, contact fields,
     * memo and optional reference back into it before sending.
     */
    private Ticket ticket;
    /**
     * Set just before the camera is launched and read back in onActivityResult, because the camera
     * writes into this file through EXTRA_OUTPUT rather than returning it.
     */
    private File photoFile;
    /**
     * Shared Realm for all Merchant queries in this fragment; opened in onCreate and closed in
     * onDestroy.
     */
    private Realm mRealm;
    /**
     * A TreeMap, so its keys come out sorted, and the spinner is built from that key order.
     * Spinner position i is therefore the i-th sorted key, and the indexes from
     * CommonUtil.startsWith over the same key list line up with spinner positions. Two contacts
     * with the same "ref - DBA" key share one entry, and the last one put wins.
     */
    private Map<String, Contact> merchantMap = new TreeMap<>();
    public TicketSubmitFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the ticket under the "Ticket" key; onCreate reads it back under the same key.
     */
    public static TicketSubmitFragment newInstance(Ticket ticket) {
        TicketSubmitFragment fragment = new TicketSubmitFragment();
        Bundle args = new Bundle();
        args.putSerializable("Ticket", ticket);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are set by newInstance; without them ticket is left unset.
        if (getArguments() != null) {
            ticket = (Ticket)getArguments().getSerializable("Ticket");
        }
        mRealm = Realm.getDefaultInstance();
        // to make Fragment.onCreateOptionsMenu() being called
        setHasOptionsMenu(true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_submit, container,
                false);
        binding.setTicket(ticket);

        // Logs the ticket by reflection with the password field left out.
        Log.d(TAG, "onCreateView - ticket: " + ReflectionToStringBuilder.toStringExclude(ticket, "password"));

        // Checks the first priority button up front, so a priority is already chosen when the
        // priority validation in createTicket runs.
        RadioButton rbNormal = (RadioButton) binding.rgPriority.getChildAt(0);
        rbNormal.setChecked(true);
        // getContactList may return null; in that case the map and the spinner stay empty.
        List<Contact> contactList = getContactList();
        if (contactList != null) {
            for (Contact contact : contactList) {
                merchantMap.put(contact.getRefNumber() + " - " + contact.getDBAName(), contact);
            }
        }
        // The adapter gets a snapshot of the keys taken at this point, so later additions to
        // merchantMap do not appear in the spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(merchantMap.keySet()));
        binding.spRefNumber.setAdapter(adapter);

        binding.spRefNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner items are the map keys themselves, so the displayed string looks the
                // contact back up.
                String item = adapterView.getItemAtPosition(i).toString();
                Log.d(TAG, "onItemSelected - position: " + i + ", key: " + item);
                Contact contact = merchantMap.get(item);
                if (contact != null) {
                    // These TextViews are what createTicket later reads as the contact name, email
                    // and phones, so they always reflect the last selected contact.
                    binding.tvContactName.setText(contact.getContactName());
                    binding.tvEmail.setText(contact.getEmail());
                    binding.tvWPhone.setText(Formatter.toPhoneNumber(contact.getWorkPhone()));
                    binding.tvCPhone.setText(Formatter.toPhoneNumber(contact.getCellPhone()));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected");
            }
        });

        // Preselects the spinner entry that CommonUtil.startsWith finds for the ticket's ref
        // number; on -1 the spinner keeps its default selection.
        int index = CommonUtil.startsWith(new ArrayList<>(merchantMap.keySet()), ticket.getRerNumber());
        if (index > -1) {
            binding.spRefNumber.setSelection(index);
        }

        binding.btSearchMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MerchantSearchActivity.class);
                // The chosen merchant comes back in onActivityResult under REQUEST_SEARCH_MERCHANT
                // as the "Merchant.Number" extra.
                startActivityForResult(intent, Const.REQUEST_SEARCH_MERCHANT);
            }
        });

        binding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTicket();
            }
        });

        // Tinting is only applied below Android M.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(getContext(), binding.btSearchMerchant, R.color.colorAccent);
            ContextUtil.setDrawablesTint(getContext(), binding.tvEmail, R.color.colorPrimary);
            ContextUtil.setDrawablesTint(getContext(), binding.tvWPhone, R.color.colorPrimary);
            ContextUtil.setDrawablesTint(getContext(), binding.tvCPhone, R.color.colorPrimary);
        }
        showContactInfo(true);
        // With more than one stored merchant the user searches for one; with exactly one it is
        // shown on the card directly. Runs after merchantMap and the spinner are set up, since
        // setMerchantCard selects the spinner index by the merchant's ISO.
        int merchantCount = mRealm.where(Merchant.class).findAll().size();
        if (merchantCount > 1) {
            binding.llSearchMerchant.setVisibility(View.VISIBLE);
        } else if (merchantCount == 1) {
            binding.cvMerchant.setVisibility(View.VISIBLE);
            // With exactly one merchant stored, findFirst is the only match.
            String merchantNumber = mRealm.where(Merchant.class).findFirst().getMerchantNumber();
            setMerchantCard(merchantNumber);
        }
        // A ticket that already carries an optional reference has its merchant shown on the card.
        // This runs after the single-merchant branch, so its card contents and spinner state are
        // the ones left on screen.
        if (ticket.getOptionalReference() != null) {
            showSetMerchant();
        }
        return binding.getRoot();
    }

    /**
     * Hides the agent card on every call, whatever value is passed.
     */
    private void showContactInfo(boolean show) {

        binding.cvAgent.setVisibility(View.GONE);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Back navigation icon; goBack is handled by BaseFragment.
        setNavigation(R.drawable.ic_arrow_back_white_24dp,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBack();
                    }
                });

        CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_attach_file_white_24dp, "File",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // From KitKat the storage access framework picker is used; older versions
                        // fall back to GET_CONTENT through a chooser. Both accept any MIME type,
                        // ask for local content only, and return under REQUEST_TAKE_FILE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            startActivityForResult(intent, Const.REQUEST_TAKE_FILE);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            startActivityForResult(Intent.createChooser(intent,
                                    getResources().getString(R.string.chooser_title_select_picture)),
                                    Const.REQUEST_TAKE_FILE);
                        }
                    }
                });

        CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_photo_white_24dp, "Photo",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Take a picture and save it to the file
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Continue only if a camera activity can handle the intent
                        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                            // Create the File where the photo should go
                            photoFile = FileUtil.createImageFile(getContext());
                            // FileUtil.createImageFile returned null, so there is no target file
                            // for the camera.
                            if (photoFile != null) {
                                Log.d(TAG, "Photo file created: " + photoFile.toString());
                                // Continue only if the File was successfully created
                                Uri photoUri = FileProvider.getUriForFile(getContext(),
                                        "com.dorsaza.ticketing.iso", photoFile);
                                // The content URI is private to the app, so each activity that can
                                // handle the capture intent gets read and write permission on it
                                // before launch.
                                List<ResolveInfo> resInfoList = getContext().getPackageManager()
                                        .queryIntentActivities(takePictureIntent,
                                                PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    getContext().grantUriPermission(packageName,
                                            photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivityForResult(takePictureIntent, Const.REQUEST_TAKE_PHOTO);
                            } else {
                                showResult("Could not create a file.");
                            }
                        }
                    }
                });

        // Both the Done item and the submit button call createTicket.
        final CustomMenuItem menuItem = CustomMenuItem.addMenuItem(getContext(), menu, R.drawable.ic_check_white_24dp, "Done",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createTicket();
                    }
                });
        menuItem.setEnabled(true);

        Log.d(TAG, "onCreateOptionsMenu - menuItem.isEnabled: " + menuItem.isEnabled());

        // Watches the priority radio group and enables or disables the submit button and the Done
        // item together, according to the flag the watcher reports.
        new InputControlsWatcher(new InputControlsWatcher.OnInputChangedListener() {
            @Override
            public void onChanged(boolean isEnabled) {
                binding.btSubmit.setEnabled(isEnabled);
                menuItem.setEnabled(isEnabled);
            }
        }).attachCheckedChangedListener(binding.rgPriority);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK skip every branch and go straight to the super call.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Const.REQUEST_TAKE_FILE) {
                if (intent != null) {
                    try {
                        // The picked URI is wrapped in an Attachment; any failure while doing so,
                        // including one thrown by the Attachment constructor, is shown to the user
                        // instead of crashing.
                        Uri fileUri = intent.getData();
                        Log.i(TAG, "onActivityResult - Uri: " + fileUri.toString());
                        Attachment attachment = new Attachment(getContext(), fileUri);
                        binding.attachmentLayout.addAttachment(attachment, Attachment.FILE_TYPE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showResult(e.getMessage());
                    }
                }
                // Returns early, so the super call is skipped for file picks.
                return;
            } else if (requestCode == Const.REQUEST_TAKE_PHOTO) {
                // photoFile is only set when the camera was launched from the Photo menu item.
                if (photoFile == null){
                    showResult("Cannot find a photo file");
                    return;
                }
                Log.i(TAG, "onActivityResult - Photo file saved: " + photoFile.toString());
                // Only a path that exists as a regular file is added as an attachment.
                if (photoFile.isFile()){
                    try {
                        // addPhotoToGallery is handled by BaseFragment.
                        addPhotoToGallery(photoFile);
                        Attachment attachment = new Attachment(getContext(), Uri.fromFile(photoFile));
                        // Picked files are added as FILE_TYPE and camera photos as PHOTO_TYPE.
                        binding.attachmentLayout.addAttachment(attachment, Attachment.PHOTO_TYPE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showResult(e.getMessage());
                    }
                }
            } else if (requestCode == Const.REQUEST_SEARCH_MERCHANT) {
                if (intent != null) {
                    // The search screen's merchant number is matched case-insensitively against
                    // the stored MerchantNumber field.
                    String merchantNumber = intent.getStringExtra("Merchant.Number");
                    Merchant merchant = mRealm.where(Merchant.class)
                            .equalTo("MerchantNumber", merchantNumber, Case.INSENSITIVE).findFirst();
                    Log.i(TAG, "onActivityResult - merchant: " + ToStringBuilder.reflectionToString(merchant));
                    // Fills the merchant card with the DBA name, the number and a "City, State
                    // Zip" address line.
                    binding.cvMerchant.setVisibility(View.VISIBLE);
                    binding.tvMerchantName.setText(merchant.getDBAName());
                    binding.tvMerchantNumber.setText(merchant.getMerchantNumber());
                    binding.tvMerchantAddress.setText(merchant.getCity() + ", "
                            + merchant.getState() + " " + merchant.getZip());

                    // Deleting the card clears every merchant field, including the contact label,
                    // and unlocks the spinner. The cleared number text then becomes an empty
                    // optional reference in createTicket.
                    binding.ivDeleteMerchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.cvMerchant.setVisibility(View.GONE);
                            binding.tvMerchantName.setText("");
                            binding.tvMerchantNumber.setText("");
                            binding.tvMerchantAddress.setText("");
                            binding.tvMerchantContact.setText("");
                            binding.spRefNumber.setEnabled(true);
                            binding.spRefNumber.setClickable(true);
                            showContactInfo(true);
                        }
                    });

                    // When a spinner position is found for the merchant's ISO, the spinner is
                    // moved there and locked, so the reference sent matches the merchant; with -1
                    // the user may pick any contact.
                    int index = CommonUtil.startsWith(new ArrayList<>(merchantMap.keySet()), merchant.getISO());
                    if (index > -1) {
                        showContactInfo(false);
                        binding.spRefNumber.setSelection(index);
                        binding.spRefNumber.setEnabled(false);
                        binding.spRefNumber.setClickable(false);
                    } else {
                        showContactInfo(true);
                        binding.spRefNumber.setEnabled(true);
                        binding.spRefNumber.setClickable(true);
                    }

                    // Shows the matching contact as "DBA name - ref" on the merchant card.
                    Contact contact = CommonUtil.findContact(merchantMap, merchant.getISO());
                    if (contact != null){
                        binding.tvMerchantContact.setText(contact.getDBAName() + " - " + contact.getRefNumber());
                    }

                }
            } else if (requestCode == Const.REQUEST_IMAGE_CAPTURE) {
                if (intent != null) {
                    Uri selectedImageUri = intent.getData();
                }
                Bitmap photo = (Bitmap) intent.getExtras().get("data");
            }
        }
        // Reached for photo, search and other results, and for non-OK results.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Fills the merchant card from the ticket's optional reference instead of a search result, and
     * behaves like the search-result branch. It is only called when that reference is non-null.
     */
    private void showSetMerchant() {
        String merchantNumber = ticket.getOptionalReference();
        Merchant merchant = mRealm.where(Merchant.class)
                .equalTo("MerchantNumber", merchantNumber, Case.INSENSITIVE).findFirst();
        // The query uses the same case-insensitive MerchantNumber match as the search result.
        Log.i(TAG, "onActivityResult - merchant: " + ToStringBuilder.reflectionToString(merchant));
        binding.cvMerchant.setVisibility(View.VISIBLE);
        binding.tvMerchantName.setText(merchant.getDBAName());
        binding.tvMerchantNumber.setText(merchant.getMerchantNumber());
        binding.tvMerchantAddress.setText(merchant.getCity() + ", "
                + merchant.getState() + " " + merchant.getZip());

        // Same clearing behaviour as the delete listener set after a merchant search.
        binding.ivDeleteMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.cvMerchant.setVisibility(View.GONE);
                binding.tvMerchantName.setText("");
                binding.tvMerchantNumber.setText("");
                binding.tvMerchantAddress.setText("");
                binding.tvMerchantContact.setText("");
                binding.spRefNumber.setEnabled(true);
                binding.spRefNumber.setClickable(true);
                showContactInfo(true);
            }
        });

        // Locks the spinner to the merchant's ISO entry when one is found, otherwise leaves it
        // free.
        int index = CommonUtil.startsWith(new ArrayList<>(merchantMap.keySet()), merchant.getISO());
        if (index > -1) {
            showContactInfo(false);
            binding.spRefNumber.setSelection(index);
            binding.spRefNumber.setEnabled(false);
            binding.spRefNumber.setClickable(false);
        } else {
            showContactInfo(true);
            binding.spRefNumber.setEnabled(true);
            binding.spRefNumber.setClickable(true);
        }

        Contact contact = CommonUtil.findContact(merchantMap, merchant.getISO());
        if (contact != null){
            binding.tvMerchantContact.setText(contact.getDBAName() + " - " + contact.getRefNumber());
        }
    }

    /**
     * Builds and sends the ticket. It returns without sending when no priority is chosen or no
     * contact is selected.
     */
    private void createTicket() {
        // Validator.isSelected decides whether a priority button is checked; when it returns false
        // nothing is sent.
        if (!Validator.isSelected(getContext(), binding.rgPriority)) return;

        // The priority is the integer tag of the checked radio button; a tag of "2" gives priority
        // 2. A tag that is not an integer string makes parseInt throw.
        int priority = Integer.parseInt(binding.rgPriority.findViewById(
                binding.rgPriority.getCheckedRadioButtonId())
                .getTag().toString());

        ticket.setPriority(priority);

        // With no contact stored the spinner is empty and the ticket has no reference to go with.
        if (binding.spRefNumber.getSelectedItem() == null) {
            showResult("Add a contact before sending a ticket.");
            return;
        }
        // The selected item is a merchantMap key, so the lookup returns the contact behind it.
        String key = binding.spRefNumber.getSelectedItem().toString();
        Contact contact = merchantMap.get(key);
        ticket.setRerNumber(contact.getRefNumber());
        ticket.setDBAName(contact.getDBAName());

        // These values come from the TextViews filled by the spinner listener, not directly from
        // the Contact object.
        ticket.setContactName(binding.tvContactName.getText().toString());
        ticket.setEmail(binding.tvEmail.getText().toString());
        ticket.setWPhone(binding.tvWPhone.getText().toString());
        ticket.setCPhone(binding.tvCPhone.getText().toString());
        ticket.setRequestMemo(binding.etMessage.getText().toString());
        // Holds the merchant number shown on the card; it is empty after the card has been
        // cleared.
        ticket.setOptionalReference(binding.tvMerchantNumber.getText().toString());

        // Text parts of the multipart request, one per field name expected by the ticket service.
        MultipartMap map = new MultipartMap();
        map.putText("PlatformType", "UMS Partner App");
        map.putText("UserID", ticket.getUserID());
        map.putText("Password", ticket.getPassword());
        map.putText("RequestorType", ticket.getRequestorType());
        map.putText("ShareType", ticket.getShareType());
        map.putText("IssueClass", ticket.getIssueClass());
        map.putText("IssueCategory", ticket.getIssueCategory());
        map.putText("IssueType", ticket.getIssueType());
        map.putText("Dept", ticket.getIssueDept());
        // New tickets are always sent with the Open status.
        map.putText("Status", TicketStatus.Open.getValue()); // Open
        map.putText("Completion", ticket.getCompletion());
        map.putText("Priority", ticket.getPriority());
        map.putText("OpenUser", ticket.getUserID());
        map.putText("Duration", ticket.getDuration());
        map.putText("OptionalReference", ticket.getOptionalReference());
        map.putText("REFNO", ticket.getRerNumber());
        map.putText("DBAName", ticket.getDBAName());
        // The contact name, email and phone parts come from the logged-in user's preferences, not
        // from the contact fields set on the ticket above.
        map.putText("ContactName", getUserPrefs().getUserName());
        map.putText("Email", getUserPrefs().getUserID());
        map.putText("WPhone", getUserPrefs().getWorkPhone());
        map.putText("CPhone", getUserPrefs().getCellPhone());
        map.putText("RequestMemo", ticket.getRequestMemo());

        List<MultipartBody.Part> partList = new ArrayList<>();
        List<Attachment> attachmentList = binding.attachmentLayout.getAttachmentList();
        // Each attachment becomes a part named "FileName", so several files repeat the same part
        // name. Images are resized first, and the file type is passed along only when it is
        // non-empty.
        for(Attachment attachment : attachmentList) {
            if (attachment.isImageFile()) {
                attachment.resizeImageFile();
            }
            if (!StringUtils.isEmpty(attachment.getFileType())) {
                partList.add(MultipartMap.getFilePart("FileName", attachment.getFile(),
                        attachment.getFileType()));
            } else {
                partList.add(MultipartMap.getFilePart("FileName", attachment.getFile()));
            }

        }

        // The parts list is copied into an exactly sized array for the service call.
        getTicketService().createTicket(map,
                partList.toArray(new MultipartBody.Part[partList.size()]))
                .enqueue(new ServiceCallBack<TicketResponse>(getContext()) {
            @Override
            public void onSuccess(TicketResponse ticketResponse) {
                // Nothing to show once the user has left this screen.
                if (getActivity() == null) return;
                // On success a toast is shown and the host activity finishes. On failure the
                // response message is preferred over the error message, and nothing is shown when
                // both are empty.
                if (ticketResponse.isSuccess()){
                    showToast(getString(R.string.message_ticket_created));
                    getActivity().finish(); //finish activity
                } else {
                    if (!TextUtils.isEmpty(ticketResponse.getMessage())){
                        showResult(ticketResponse.getMessage());
                    } else if (!TextUtils.isEmpty(ticketResponse.getErrorMessage())){
                        showResult(ticketResponse.getErrorMessage());
                    }
                }
            }
        });
    }

    /**
     * Closes the Realm opened in onCreate; Merchant objects queried from it are no longer usable
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    /**
     * Shows the card for the single stored merchant and hides the delete icon so the card cannot
     * be removed. A null number leaves the view unchanged. The spinner is locked to the merchant's
     * ISO entry when CommonUtil.startsWith finds one.
     */
    public void setMerchantCard(String merchantNumber){
        if (merchantNumber != null) {
            Merchant merchant = mRealm.where(Merchant.class)
                    .equalTo("MerchantNumber", merchantNumber, Case.INSENSITIVE).findFirst();
            Log.i(TAG, "onActivityResult - merchant: " + ToStringBuilder.reflectionToString(merchant));
            binding.cvMerchant.setVisibility(View.VISIBLE);
            binding.tvMerchantName.setText(merchant.getDBAName());
            binding.tvMerchantNumber.setText(merchant.getMerchantNumber());
            binding.tvMerchantAddress.setText(merchant.getCity() + ", "
                    + merchant.getState() + " " + merchant.getZip());

            binding.ivDeleteMerchant.setVisibility(View.GONE);

            // Searches the same sorted key list that feeds the spinner, so the index is a valid
            // spinner position.
            int index = CommonUtil.startsWith(new ArrayList<>(merchantMap.keySet()), merchant.getISO());
            if (index > -1) {
                showContactInfo(false);
                binding.spRefNumber.setSelection(index);
                binding.spRefNumber.setEnabled(false);
                binding.spRefNumber.setClickable(false);
            } else {
                showContactInfo(true);
                binding.spRefNumber.setEnabled(true);
                binding.spRefNumber.setClickable(true);
            }

            // Labels the card with the contact found for the merchant's ISO, shown as "DBA name -
            // ref".
            Contact contact = CommonUtil.findContact(merchantMap, merchant.getISO());
            if (contact != null){
                binding.tvMerchantContact.setText(contact.getDBAName() + " - " + contact.getRefNumber());
            }
        }
    }

}
