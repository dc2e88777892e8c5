/*
 * Shows tickets in four status tabs, each page a list fragment, and opens a detail bottom sheet
 * when a fragment reports a ticket through onFragmentInteraction. The sheet is rebuilt from the
 * shared ticketItem field each time it is shown. It wires actions (memos, file and photo uploads,
 * survey rating, void, reopen, sub-ticket) that call the ticket service asynchronously and update
 * the local ticket and views when a call succeeds. Reopen and sub-ticket fetch the new ticket's
 * detail and redisplay the sheet for it, while camera and picker results return through
 * onActivityResult into uploadFile. The toolbar search forwards the query and a category code to
 * the current tab's list fragment.
 */
package com.dorsaza.ticketing.iso.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.adapters.TicketPagerAdapter;
import com.dorsaza.ticketing.iso.databinding.ActivityTicketPageBinding;
import com.dorsaza.ticketing.iso.fragments.ticket.TicketListFragment;
import com.dorsaza.ticketing.iso.interfaces.TicketListEditable;
import com.dorsaza.ticketing.iso.models.Attachment;
import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.models.Memo;
import com.dorsaza.ticketing.iso.models.TicketItem;
import com.dorsaza.ticketing.iso.models.TicketResponse;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.persistence.BaseActivity;
import com.dorsaza.ticketing.iso.persistence.BaseFragment;
import com.dorsaza.ticketing.iso.services.MultipartMap;
import com.dorsaza.ticketing.iso.services.ServiceCallBack;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.DateUtil;
import com.dorsaza.ticketing.iso.utils.FileUtil;
import com.dorsaza.ticketing.iso.utils.Formatter;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.widgets.AttachmentLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class TicketPageActivity extends BaseActivity implements BaseFragment.OnFragmentInteractionListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private static final String TAG = "TicketPageActivity";

    /**
     * Binding for activity_ticket_page, giving access to the toolbar, tab layout, view pager and
     * bottom sheet container; it is set first in onCreate, and every other method relies on it.
     */
    private ActivityTicketPageBinding binding;
    /**
     * Pager adapter with one page per tab; void, reopen and sub-ticket also ask it for the
     * fragment registered at the current page so they can update that list.
     */
    private TicketPagerAdapter adapter;
    /**
     * File the camera app is told to write into; set just before the capture intent is launched
     * and read back in onActivityResult, and null if no capture was started or the file could not
     * be created.
     */
    private File photoFile;
    /**
     * Ticket currently shown in the sheet, replaced by onFragmentInteraction and setTicketItem;
     * the sheet's click listeners read this field when clicked, so they act on whichever ticket
     * the field holds at that moment.
     */
    private TicketItem ticketItem;
    /**
     * Last search text; an empty string means no filter, and it is reset to empty when the search
     * view closes.
     */
    private String keyword = "";
    /**
     * Category code sent with searches, "1" or "3" depending on the spinner position; null until
     * the spinner reports a selection.
     */
    private String searchCategory;
    /**
     * Attachment list of the most recently built sheet; uploads add their result here, and
     * onActivityResult skips uploading while it is still null, before any sheet has been shown.
     */
    private AttachmentLayout attachmentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything else touches binding, since every view below is reached through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_page);
        setSupportActionBar(binding.toolbar);
        // Hands the bottom sheet layout to the base activity before any sheet is shown.
        setContainer(binding.bottomSheet);
        setStatusBarColor(R.color.colorPrimaryDark);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Tab positions are 0 Open, 1 Assigned, 2 In Progress, 3 Completed, and the pager uses the
        // same indices, so TicketStatus.getValue() below is read as a page index into this order;
        // for example, a value of 3 opens the Completed page.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Open"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Assigned"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("In Progress"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Completed"));

        // The page count is taken from the tab count (4 here), so adding a tab above also adds a
        // page.
        adapter = new TicketPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
        binding.viewPager.setAdapter(adapter);
        // Two listeners keep the tabs and the pager in step in both directions: a swipe moves the
        // tab indicator, and a tab tap moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The status passed in the "Ticket.Status" extra picks the page shown first, through its
        // getValue() index.
        TicketStatus ticketStatus = (TicketStatus) getIntent().getSerializableExtra("Ticket.Status");
        Log.d(TAG, "onCreate - ticketStatus: " + ticketStatus);
        binding.viewPager.setCurrentItem(ticketStatus.getValue());
    }

    @Override
    public void onFragmentInteraction(Uri uri, Object data) {
        // Fragments signal through the URI path; only a path containing "show-bottom-sheet" does
        // anything, and then data must be a TicketItem. Any other URI is only logged.
        Log.d(TAG, "onFragmentInteraction - uri: " + uri.toString());
        Log.d(TAG, "onFragmentInteraction - uri.getPath: " + uri.getPath());

        if (uri.getPath().contains("show-bottom-sheet")) {
            // Stored before showBottomSheet runs, because the sheet reads every value from this
            // field rather than from a parameter.
            this.ticketItem = (TicketItem) data;
            showBottomSheet();
        }
    }

    /**
     * Inflates a fresh sheet view, fills it from the ticketItem field, attaches all action
     * listeners and then shows it. The field must be non-null. Because it is rebuilt each time,
     * calling it again after the field changes (as reOpenBottomSheet does) shows the new ticket.
     */
    private void showBottomSheet() {
        // The sheet container is passed only for layout parameters; attachToRoot is false because
        // showWithSheetView at the end adds the view.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, binding.bottomSheet, false);
        View bsHeader = view.findViewById(R.id.bsHeader);

        TextView tvIssueTypeName = (TextView) view.findViewById(R.id.tvIssueTypeName);
        TextView tvTicketNumber = (TextView) view.findViewById(R.id.tvTicketNumber);
        TextView tvAgentName = (TextView) view.findViewById(R.id.tvAgentName);
        TextView tvISOCode = (TextView) view.findViewById(R.id.tvISOCode);
        TextView tvContactName = (TextView) view.findViewById(R.id.tvContactName);
        final TextView tvEmail = (TextView) view.findViewById(R.id.tvEmail);
        final TextView tvWPhone = (TextView) view.findViewById(R.id.tvWPhone);
        final TextView tvCPhone = (TextView) view.findViewById(R.id.tvCPhone);

        View merchantView = view.findViewById(R.id.merchantView);
        TextView tvMerchantName = (TextView) view.findViewById(R.id.tvMerchantName);
        TextView tvMerchantNumber = (TextView) view.findViewById(R.id.tvMerchantNumber);
        TextView tvMerchantCity = (TextView) view.findViewById(R.id.tvMerchantCity);
        TextView tvMerchantState = (TextView) view.findViewById(R.id.tvMerchantState);
        TextView tvMerchantZipCode = (TextView) view.findViewById(R.id.tvMerchantZipCode);

        view.findViewById(R.id.contactView);
        TextView messageLabel = (TextView) view.findViewById(R.id.messageLabel);
        Button btAddMemo = (Button) view.findViewById(R.id.btAddMemo);
        TextView tvPriority = (TextView) view.findViewById(R.id.tvPriority);
        TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        TextView tvDuration = (TextView) view.findViewById(R.id.tvDuration);
        TextView tvDeptName = (TextView) view.findViewById(R.id.tvDeptName);
        View fileUploadLayout = view.findViewById(R.id.fileUploadLayout);
        View fileUploadDivider = view.findViewById(R.id.fileUploadDivider);
        Button btTakePhoto = (Button) view.findViewById(R.id.btTakePhoto);
        Button btPickFile = (Button) view.findViewById(R.id.btPickFile);
        View ratingLayout = view.findViewById(R.id.ratingLayout);
        final RatingBar ratingIndicator = (RatingBar) view.findViewById(R.id.ratingIndicator);

        final AppCompatButton btVoid = (AppCompatButton) view.findViewById(R.id.btVoid);
        final AppCompatButton btReopen = (AppCompatButton) view.findViewById(R.id.btReopen);
        AppCompatButton btSubticket = (AppCompatButton) view.findViewById(R.id.btSubticket);
        // Reassigned on every build so later picker, camera and upload results land in the sheet
        // currently on screen.
        attachmentLayout = (AttachmentLayout) view.findViewById(R.id.attachmentLayout);

        // set merchant info
        if (StringUtils.isEmpty(ticketItem.getMerchantNumber())) {
            // The whole merchant block is hidden when the merchant number is null or empty, even
            // if other merchant fields have values.
            merchantView.setVisibility(View.GONE);
        } else {
            merchantView.setVisibility(View.VISIBLE);
            tvMerchantName.setText(ticketItem.getMerchantName());
            tvMerchantNumber.setText(ticketItem.getMerchantNumber());
            // The trailing comma separates the city from the state shown next to it, giving for
            // example "Austin," then "TX".
            tvMerchantCity.setText(ticketItem.getMerchantCity() + ",");
            tvMerchantState.setText(ticketItem.getMerchantState());
            tvMerchantZipCode.setText(ticketItem.getMerchantZipCode());
        }

        // set message view
        final LinearLayout llMessageView = (LinearLayout) view.findViewById(R.id.messageView);

        // Each memo with non-empty text becomes one bubble, in list order. A memoType of exactly
        // "request" uses the request layout with the primary tint; any other type, including null,
        // uses the response layout with the accent tint. Null memos and memos with null or empty
        // text are skipped.
        if (ticketItem.getMemos() != null && ticketItem.getMemos().size() > 0) {
            for (Memo memo : ticketItem.getMemos()) {
                if (memo != null && !StringUtils.isEmpty(memo.getMEMO())) {
                    View messageView;
                    if ("request".equals(memo.getMemoType())) {
                        messageView = getLayoutInflater().inflate(R.layout.message_request, null);
                        ImageView ivMemo = (ImageView) messageView.findViewById(R.id.ivMemo);
                        ivMemo.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    } else {
                        messageView = getLayoutInflater().inflate(R.layout.message_response, null);
                        ImageView ivMemo = (ImageView) messageView.findViewById(R.id.ivMemo);
                        ivMemo.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                    }
                    TextView tvMemo = (TextView) messageView.findViewById(R.id.tvMemo);
                    TextView tvMemoTime = (TextView) messageView.findViewById(R.id.tvMemoTime);
                    tvMemo.setText(memo.getMEMO());
                    tvMemoTime.setText(DateUtil.displayDateTime(memo.getRegDate()));

                    llMessageView.addView(messageView);
                }
            }

        }

        // set drawable icon with tint
        ContextUtil.setDrawablesTint(this, btAddMemo, R.color.colorAccent);

        // add memo
        btAddMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Memo input dialog that accepts 1 to 500 characters of multi-line text; the
                // callback below runs only on a confirmed entry.
                new MaterialDialog.Builder(TicketPageActivity.this)
                        .title(R.string.dialog_title_memo)
                        .inputRange(1, 500)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                        .input("Please describe your topic", "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String requestMemo = input.toString();
                                Log.d(TAG, "onInput - requestMemo: " + requestMemo);

                                // update in the server side
                                updateRequestMemo(ticketItem, requestMemo);

                                // add memo in the view
                                Memo memo = new Memo();
                                // A local memo mirrors what was sent; its time is the device clock
                                // at entry, not a server time. The bubble is added right away
                                // without waiting for the server; a failed update shows the server
                                // message but leaves the bubble in place.
                                memo.setMemoType("request");
                                memo.setMEMO(requestMemo);
                                memo.setRegDate(new Date());

                                View messageView = getLayoutInflater().inflate(R.layout.message_request, null);
                                ImageView ivMemo = (ImageView) messageView.findViewById(R.id.ivMemo);
                                TextView tvMemo = (TextView) messageView.findViewById(R.id.tvMemo);
                                TextView tvMemoTime = (TextView) messageView.findViewById(R.id.tvMemoTime);
                                ivMemo.setColorFilter(ContextCompat.getColor(TicketPageActivity.this, R.color.colorPrimary));
                                tvMemo.setText(requestMemo);
                                tvMemoTime.setText(DateUtil.displayDateTime(memo.getRegDate()));
                                llMessageView.addView(messageView);

                                // Keeps the ticket object in step with the view, so rebuilding the
                                // sheet for this same object still shows the new memo.
                                ticketItem.addRequestMemo(memo);

                                dialog.dismiss();
                            }
                        })
                        .negativeText("CANCEL")
                        .build()
                        .show();
            }
        });

        // set Attachments
        if (ticketItem.getAttachments() != null && ticketItem.getAttachments().size() > 0) {
            // Each attachment's file path is overwritten with a link built from the
            // "iso.files.url" system property (or its default) followed by
            // "/api/App/GetFile?ATTIDX=" and the attachment id; the layout is hidden when there
            // are none.
            attachmentLayout.setVisibility(View.VISIBLE);

            for (Attachment attachment : ticketItem.getAttachments()) {
                attachment.setFilePath(System.getProperty("iso.files.url", "https://ticketing.example/") + "/api/App/GetFile?ATTIDX=" + attachment.getId());
                attachmentLayout.addAttachment(attachment, Attachment.VIEW_TYPE);
            }

        } else {
            attachmentLayout.setVisibility(View.GONE);
        }

        attachmentLayout.setOnitemClickListener(new AttachmentLayout.OnitemClickListener() {
            @Override
            public void onItemClick(String fileLink, String fileName, String fileType) {
                // Tapping an attachment starts a download of its link under its name and type,
                // then shows a toast that the download started.
                startDownload(Uri.parse(fileLink), fileName, fileType);
                showToast(getString(R.string.message_downloading_start));
            }
        });


        // pick file
        btPickFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 19 and up use ACTION_OPEN_DOCUMENT directly; older versions use
                // ACTION_GET_CONTENT inside a chooser. Both accept any MIME type and local files
                // only, and both return under REQUEST_TAKE_FILE to onActivityResult.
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

                    startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.chooser_title_select_picture)), Const.REQUEST_TAKE_FILE);
                }
            }
        });

        // take picture from camera
        btTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no activity can handle image capture.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    photoFile = FileUtil.createImageFile(TicketPageActivity.this);

                    // Continue only if the File was successfully created
                    if (photoFile != null) {

                        Log.d(TAG, "Photo file created: " + photoFile.toString());

                        // FileProvider turns the file into a content URI; the authority string
                        // must match a provider declared for the app, or getUriForFile throws.
                        Uri imageUri = FileProvider.getUriForFile(TicketPageActivity.this, "com.dorsaza.ticketing.iso", photoFile);
                        // Every activity that can handle the capture intent gets read and write
                        // access to the URI, because the camera app writes the full image into it.
                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }

                        // With EXTRA_OUTPUT set, the image is written to photoFile, so
                        // onActivityResult reads photoFile rather than the returned intent.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(takePictureIntent, Const.REQUEST_TAKE_PHOTO);

                    } else {
                        showResult("Could not create a file.");
                    }
                }
            }
        });

        // set rating view
        ratingIndicator.setRating(ticketItem.getEvaluation());

        // Completed tickets show the rating area and hide memo entry and uploads; every other
        // status shows the reverse.
        if (ticketItem.getTicketStatus() == TicketStatus.Completed) {
            ratingLayout.setVisibility(View.VISIBLE);
            btAddMemo.setVisibility(View.GONE);
            fileUploadLayout.setVisibility(View.GONE);
            fileUploadDivider.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.GONE);
            btAddMemo.setVisibility(View.VISIBLE);
            fileUploadLayout.setVisibility(View.VISIBLE);
            fileUploadDivider.setVisibility(View.VISIBLE);
        }

        // rating survey
        ratingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The survey dialog's OK handler sends the rating and comment and then updates the
                // indicator and the ticket locally without waiting for the server's answer.
                MaterialDialog materialDialog = new MaterialDialog.Builder(TicketPageActivity.this)
                        .title(R.string.dialog_title_survey)
                        .customView(R.layout.dialog_survey, true)
                        .positiveText("OK")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                View customView = dialog.getCustomView();
                                RatingBar ratingBar = (RatingBar) customView.findViewById(R.id.ratingBar); // get current Rating value
                                EditText etComment = (EditText) customView.findViewById(R.id.etComment); // get current Rating comment
                                // update in server side
                                int rating = (int) ratingBar.getRating();
                                String comment = etComment.getText().toString();
                                updateRanking(ticketItem, rating, comment);
                                // update rating score
                                ratingIndicator.setRating(ratingBar.getRating());
                                ticketItem.setEvaluation(rating);
                                ticketItem.setEvaluationComment(comment);
                            }
                        })
                        .negativeText("CANCEL")
                        .build();

                // The dialog is pre-filled from the ticket before it is shown, so reopening the
                // survey shows the last saved rating and comment.
                View customView = materialDialog.getCustomView();
                RatingBar ratingBar = (RatingBar) customView.findViewById(R.id.ratingBar); // get current Rating value
                EditText etComment = (EditText) customView.findViewById(R.id.etComment); // get current Rating comment
                ratingBar.setRating(ticketItem.getEvaluation());
                etComment.setText(ticketItem.getEvaluationComment());
                materialDialog.show();
            }
        });

        // set Void button color
        if (ticketItem.getTicketStatus() == TicketStatus.Open || ticketItem.getTicketStatus() == TicketStatus.Assigned) {
            // Void appears only for Open or Assigned tickets, and its listener is wired only in
            // that branch; below API 23 the pink tint is applied through ContextUtil.
            btVoid.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ContextUtil.setBackgroundTint(this, btVoid, R.color.pink_500);
            }

            // Void button click listener
            btVoid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    voidTicket(ticketItem);
                }
            });
        } else {
            btVoid.setVisibility(View.GONE);
        }

        if (ticketItem.getTicketStatus() == TicketStatus.Completed) {
            // Reopen appears only for Completed tickets, with the same pre-API-23 tint.
            btReopen.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ContextUtil.setBackgroundTint(this, btReopen, R.color.pink_500);
            }

            // Reopen button click listener
            btReopen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reOpenTicket(ticketItem);
                }
            });
        } else {
            btReopen.setVisibility(View.GONE);
        }

        // The sub-ticket button is shown for every status unless the issue-type check further down
        // hides it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setBackgroundTint(this, btSubticket, R.color.pink_500);
        }

        // Sub Ticket button click listener
        btSubticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subTicketCreate(ticketItem);
            }
        });

        // getColor() is used as a color resource id and resolved through ContextCompat.
        bsHeader.setBackgroundColor(ContextCompat.getColor(TicketPageActivity.this, ticketItem.getColor()));
        tvIssueTypeName.setText(ticketItem.getIssueTypeName());
        // The "# " prefix is added only when a ticket number exists; otherwise the field is
        // blanked.
        if (!StringUtils.isEmpty(ticketItem.getTicketNumber())) {
            tvTicketNumber.setText("# " + ticketItem.getTicketNumber());
        } else {
            tvTicketNumber.setText("");
        }

        tvAgentName.setText(ticketItem.getDBAName());
        tvISOCode.setText(ticketItem.getRequestorREFNumber());
        tvContactName.setText(ticketItem.getContactName());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(this, messageLabel, R.color.colorPrimary);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContextUtil.setDrawablesTint(this, tvEmail, R.color.white);
        }

        tvEmail.setText(ticketItem.getEmail());
        // A tap opens a mailto: intent with the displayed address; an empty address does nothing.
        tvEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tvEmail.getText())) {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("mailto:%s", tvEmail.getText())));
                    startActivity(emailIntent);
                }
            }
        });

        // Each phone row is hidden when its number is null or empty. The displayed, formatted text
        // is what gets dialled on tap, for example "tel:" followed by the output of
        // Formatter.toPhoneNumber.
        if (TextUtils.isEmpty(ticketItem.getWPhone())) {
            tvWPhone.setVisibility(View.GONE);
        } else {
            tvWPhone.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ContextUtil.setDrawablesTint(this, tvWPhone, R.color.white);
            }

            tvWPhone.setText(Formatter.toPhoneNumber(ticketItem.getWPhone()));
            tvWPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(tvWPhone.getText())) {
                        goToDial(Uri.parse(String.format("tel:%s", tvWPhone.getText())));
                    }
                }
            });
        }

        if (TextUtils.isEmpty(ticketItem.getCPhone())) {
            tvCPhone.setVisibility(View.GONE);
        } else {
            tvCPhone.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ContextUtil.setDrawablesTint(this, tvCPhone, R.color.white);
            }

            tvCPhone.setText(Formatter.toPhoneNumber(ticketItem.getCPhone()));
            tvCPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(tvCPhone.getText())) {
                        goToDial(Uri.parse(String.format("tel:%s", tvCPhone.getText())));
                    }
                }
            });
        }

        tvPriority.setText(ticketItem.getPriorityName());
        tvStatus.setText(ticketItem.getStatusName());
        // Shows the time elapsed from the open date to now, computed by DateUtil when the sheet is
        // built.
        tvDuration.setText(DateUtil.getElapsedTime(ticketItem.getOpenDate()));
        tvDeptName.setText(ticketItem.getDeptName());

        TextView tvOpenUser = (TextView) view.findViewById(R.id.tvOpenUser);
        TextView tvOpenDate = (TextView) view.findViewById(R.id.tvOpenDate);

        View llAssign = view.findViewById(R.id.llAssign);
        TextView tvAssignLabel = (TextView) view.findViewById(R.id.tvAssignLabel);
        TextView tvAssignUser = (TextView) view.findViewById(R.id.tvAssignUser);
        TextView tvAssignDate = (TextView) view.findViewById(R.id.tvAssignDate);

        View llPickUp = view.findViewById(R.id.llPickUp);
        TextView tvPickUpLabel = (TextView) view.findViewById(R.id.tvPickUpLabel);
        TextView tvPickUpUser = (TextView) view.findViewById(R.id.tvPickUpUser);
        TextView tvPickUpDate = (TextView) view.findViewById(R.id.tvPickUpDate);

        TextView tvCompletedLabel = (TextView) view.findViewById(R.id.tvCompletedLabel);
        TextView tvCompletedDate = (TextView) view.findViewById(R.id.tvCompletedDate);

        TicketStatus ticketStatus = ticketItem.getTicketStatus();
        Log.d(TAG, "showBottomSheet - TicketStatus: " + ticketStatus);

        // earlier statuses also hide the rows of every later stage
        switch (ticketStatus) {
            // Cases run on into the next until the break, so Open hides the assign, pick-up and
            // completed rows, Assigned hides pick-up and completed, and InProgress hides only
            // completed; Completed and any other status reach default and keep every row.
            case Open:
                llAssign.setVisibility(View.GONE);
                tvAssignLabel.setVisibility(View.GONE);
            case Assigned:
                llPickUp.setVisibility(View.GONE);
                tvPickUpLabel.setVisibility(View.GONE);
            case InProgress:
                tvCompletedLabel.setVisibility(View.GONE);
                tvCompletedDate.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The users and dates are filled for every row, including rows hidden above.
        tvOpenUser.setText(ticketItem.getOpenUserName());
        tvOpenDate.setText(DateUtil.displayDateTime(ticketItem.getOpenDate()));
        tvAssignUser.setText(ticketItem.getAssignUserName());
        tvAssignDate.setText(DateUtil.displayDateTime(ticketItem.getAssignDate()));
        tvPickUpUser.setText(ticketItem.getPickUpUserName());
        tvPickUpDate.setText(DateUtil.displayDateTime(ticketItem.getPickUpDate()));
        tvCompletedDate.setText(DateUtil.displayDateTime(ticketItem.getCompletedDate()));

        // For this one issue type, Reopen and sub-ticket are hidden whatever the status.
        if (ticketItem.getIssueType() == 5800000) {
            btReopen.setVisibility(View.GONE);
            btSubticket.setVisibility(View.GONE);
        }

        // Hands the finished view to the bottom sheet container to display.
        binding.bottomSheet.showWithSheetView(view);
    }

    /**
     * Sends the survey with the user id, password and ticket index. A failed response shows the
     * server message, preferring getMessage over getErrorMessage and showing nothing if both are
     * empty; success is only logged. The caller has already updated the local rating either way.
     */
    private void updateRanking(final TicketItem ticketItem, int rate, String comment) {
        getTicketService().updateSurvey(getUserPrefs().getUserID(), getUserPrefs().getPassword()
                , ticketItem.getTicketIndex(), rate, comment).enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                Log.d(TAG, "Survey updated successfully");
            }
        });
    }

    /**
     * Sends the new memo text for the ticket with the user id only; failure handling matches
     * updateRanking, and the bubble the caller added stays either way.
     */
    private void updateRequestMemo(final TicketItem ticketItem, String memo) {
        getTicketService().updateRequestMemo(getUserPrefs().getUserID(), ticketItem.getTicketIndex(), memo)
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                Log.d(TAG, "Memo added successfully");
            }
        });
    }

    /**
     * The list fragment is taken from the current page when the call starts, not when it returns.
     * On success the ticket is removed from that fragment's list (which must implement
     * TicketListEditable) and the sheet is dismissed; a null fragment skips only the removal.
     */
    private void voidTicket(final TicketItem ticketItem) {
        final Fragment fragment = adapter.getRegisteredFragment(binding.viewPager.getCurrentItem());
        Log.d(TAG, "voidTicket - fragment: " + fragment);

        getTicketService().voidTicket(getUserPrefs().getUserID(), getUserPrefs().getPassword(), ticketItem.getTicketIndex())
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                if (fragment != null) {
                    Log.d(TAG, "voidTicket - ticketItem: " + ToStringBuilder.reflectionToString(ticketItem));
                    ((TicketListEditable) fragment).onItemDeleted(ticketItem);
                }
                Log.d(TAG, "voidTicket - dismissSheet");
                binding.bottomSheet.dismissSheet();
            }
        });
    }

    /**
     * Sends the user name, user id and ticket index. On success it removes the ticket from the
     * current page's list and opens a sheet for the ticket id the server returns as LastTicketID;
     * with a null fragment, nothing follows the success.
     */
    private void reOpenTicket(final TicketItem ticketItem) {
        final Fragment fragment = adapter.getRegisteredFragment(binding.viewPager.getCurrentItem());

        getTicketService().ReOpen(
                getUserPrefs().getUserName(),
                getUserPrefs().getUserID(),
                ticketItem.getTicketIndex()).enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                // This tests the reopened ticket, not the activity's current one, which showBottomSheet
                // may have replaced with another ticket while the request was in flight.
                if (ticketItem.getTicketStatus() == TicketStatus.Completed && fragment != null) {
                    Log.d(TAG, "reOpenTicket - ticketItem: " + ToStringBuilder.reflectionToString(ticketItem));
                    ((TicketListEditable) fragment).onItemDeleted(ticketItem);
                    Log.d(TAG, "Ticket ReOpen Success");

                    // show Re Open Bottom Sheet
                    int lastTcketID = response.getLastTicketID();
                    reOpenBottomSheet(lastTcketID);
                }

            }
        });
    }

    /**
     * On success, the server's LastTicketID is shown in a new sheet through reOpenBottomSheet; the
     * fragment is only checked for null here and its list is not changed.
     */
    private void subTicketCreate(final TicketItem ticketItem) {
        final Fragment fragment = adapter.getRegisteredFragment(binding.viewPager.getCurrentItem());

        getTicketService().SubTicketCreate(
                        getUserPrefs().getUserName(),
                        getUserPrefs().getUserID(),
                        ticketItem.getTicketIndex()).enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                if (fragment != null) {
                    int ticketId = response.getLastTicketID();// get last ticket id
                    reOpenBottomSheet(ticketId);
                }

            }
        });
    }

    /**
     * Fetches ticket detail for the given id using the Open status value. A non-null JSON object
     * is parsed into a TicketItem, stored as the current ticket, and the sheet is rebuilt for it;
     * a JSON null shows nothing.
     */
    private void reOpenBottomSheet(final int ticketId) {

        getTicketService().getTicketDetail(getUserPrefs().getUserID(), getUserPrefs().getPassword(), TicketStatus.Open.getValue(), ticketId)
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }
                JsonElement jsonData = response.getObj();
                if (!jsonData.isJsonNull()) {
                    TicketItem ticketItem = GsonUtil.fromJson(jsonData.getAsJsonObject(), TicketItem.class);
                    Log.d(TAG, "ticketItem: " + ToStringBuilder.reflectionToString(ticketItem));
                    setTicketItem(ticketItem);
                    showBottomSheet();
                }

            }


        });

    }

    /**
     * Replaces the ticket that showBottomSheet and every sheet listener read.
     */
    private void setTicketItem (TicketItem ticketItem){
        this.ticketItem = ticketItem;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-out animation is set after the default back handling starts the activity's
        // exit.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is routed through onBackPressed so it gets the same exit
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // REQUEST_TAKE_FILE is the file picker. This branch returns before super.onActivityResult, so
        // the base class never sees it.
        if (resultCode == RESULT_OK && requestCode == Const.REQUEST_TAKE_FILE) {
            // A null intent or no sheet built yet skips the upload silently. Any exception from
            // building the Attachment or preparing the upload is shown to the user through
            // showResult.
            if (data != null && attachmentLayout != null) {
                try {
                    // The document selected by the user won't be returned in the intent.
                    // Instead, a URI to that document will be contained in the return intent
                    // provided to this method as a parameter.
                    Uri uri = data.getData();
                    Log.i(TAG, "onActivityResult - Uri: " + uri.toString());

                    Attachment attachment = new Attachment(TicketPageActivity.this, uri);

                    uploadFile(attachment);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showResult(ex.getMessage());
                }
            }
            return;
        }

        // The camera result depends on photoFile set by the capture click; the file must exist as
        // a regular file before it is added to the gallery and uploaded. This branch, like
        // cancelled results, falls through to the base class.
        if (requestCode == Const.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (photoFile == null) {
                showResult("Cannot find a photo file");
                return;
            }

            Log.i(TAG, "onActivityResult - Photo file saved: " + photoFile.toString());
            if (photoFile.isFile() && attachmentLayout != null) {
                try {
                    addPhotoToGallery(photoFile); // add the photo file to the media gallery

                    Uri uri = Uri.fromFile(photoFile);
                    Attachment attachment = new Attachment(TicketPageActivity.this, uri);

                    uploadFile(attachment);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showResult(ex.getMessage());
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadFile(final Attachment attachment) {
        // Needs a current ticket for its index; a null ticket or attachment returns without any
        // message.
        if (ticketItem == null)
            return;

        if (attachment == null)
            return;

        showToast(getString(R.string.message_file_uploading));

        // Text parts carry the ticket index as "TIDX" and the user id as "UserId".
        MultipartMap mapText = new MultipartMap();
        mapText.putText("TIDX", ticketItem.getTicketIndex());
        mapText.putText("UserId", getUserPrefs().getUserID());

        List<MultipartBody.Part> parts = new ArrayList<>();

        // Images are resized before the file part is built, so the resized file is what gets
        // uploaded.
        if (attachment.isImageFile()) {
            attachment.resizeImageFile();
        }

        // The file goes in the "FileName" part, with its MIME type when one is known and without
        // it otherwise.
        if (!StringUtils.isEmpty(attachment.getFileType()))
            parts.add(MultipartMap.getFilePart("FileName", attachment.getFile(), attachment.getFileType()));
        else
            parts.add(MultipartMap.getFilePart("FileName", attachment.getFile()));

        // On success, the attachment is added to attachmentLayout and ticketItem as they stand
        // when the response arrives, which is the sheet and ticket showing at that moment.
        getTicketService().uploadFile(mapText, parts.toArray(new MultipartBody.Part[parts.size()]))
                .enqueue(new ServiceCallBack<TicketResponse>(this) {
            @Override
            public void onSuccess(TicketResponse response) {
                if (!response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        TicketPageActivity.this.showResult(response.getMessage());
                    } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                        TicketPageActivity.this.showResult(response.getErrorMessage());
                    }
                    return;
                }

                TicketPageActivity.this.showToast(TicketPageActivity.this.getString(R.string.message_file_uploaded));

                attachmentLayout.addAttachment(attachment, Attachment.VIEW_TYPE);
                attachmentLayout.setVisibility(View.VISIBLE);
                ticketItem.addAttachments(attachment);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.search_main, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        final MenuItem spinner = menu.findItem(R.id.spinner);

        // The spinner lives in the toolbar as an action view and supplies the search category.
        final AppCompatSpinner spinnerAppBar = (AppCompatSpinner) MenuItemCompat.getActionView(spinner);
        // Position 0 ("MERCHANT NAME") sets category "1" and position 1 ("MERCHANT #") sets "3";
        // the code, not the label, is what the search sends.
        final String[] spinnerList = {"MERCHANT NAME", "MERCHANT #"};
        // Built on the application context with a custom item style and the platform dropdown row.
        final ArrayAdapter<String> arr = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, spinnerList);
        arr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAppBar.setAdapter(arr);
        spinnerAppBar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected - position " + position);
                switch (position) {
                    case 0: {
                        searchCategory = "1";
                        break;
                    }
                    case 1: {
                        searchCategory = "3";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(search);
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(this);
        // Closing the search clears the keyword and hides the category spinner; returning false
        // lets the SearchView carry out its own close behaviour.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                keyword = "";
                spinner.setVisible(false);
                return false;
            }
        });
        // Opening the search shows the category spinner next to it.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.setVisible(true);
            }
        });


        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Only a change to empty text acts: it runs a submit with "" so the current page reloads
        // unfiltered; other typing waits for an explicit submit.
        if (query.equals("")) {
            onQueryTextSubmit("");
            keyword = query;
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d(TAG, "onQueryTextSubmit - query: " + query);
        Log.d(TAG, "onQueryTextSubmit - current pager tag : " + binding.viewPager.getCurrentItem());
        // Finds the current page's fragment by its pager tag and has it reload with the stored
        // keyword and category; the cast requires that fragment to be a TicketListFragment, and
        // searchCategory may still be null.
        Fragment fragment = findFragmentByPosition(binding.viewPager.getCurrentItem());
        keyword = query;
        ((TicketListFragment) fragment).loadList(true, keyword, searchCategory);

        return false;
    }


    /**
     * Resets the keyword and scrolls the pager view back to its origin; returning false leaves the
     * SearchView's own close handling in place.
     */
    @Override
    public boolean onClose() {
        keyword = "";
        binding.viewPager.scrollTo(0, 0);
        return false;
    }

    /**
     * Builds the tag "android:switcher:" + pager view id + ":" + adapter item id for the given
     * position and looks the fragment up by it; the result is null when no fragment has that tag.
     */
    public Fragment findFragmentByPosition(int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":"
                + ((TicketPagerAdapter) binding.viewPager.getAdapter()).getItemId(position));
    }

    /**
     * Current search text, empty when no search is active.
     */
    public String getSearchText() {
        return keyword;
    }
    /**
     * Current category code from the spinner, null before any selection.
     */
    public String getSearchCategory() { return searchCategory; }
}
