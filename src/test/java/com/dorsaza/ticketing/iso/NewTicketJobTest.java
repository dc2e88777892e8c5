/*
 * Walks the new-ticket wizard through its steps (share type, issue class, category, issue,
 * department and submit) and checks what the backend stores for each path. The paths cover the
 * full flow with a merchant, a file and a photo; classes or categories that skip straight to
 * submit; "Other" leading to departments; a repeat request joining the open ticket; a single
 * stored merchant locking the contact; and a user with no contact left. step() waits until a given
 * fragment type is current in frameLayout and has its view, and answer() taps the radio button
 * with matching text. backend() GETs from the test server's API, so the assertions run on the
 * stored ticket rather than on the UI.
 */
package com.dorsaza.ticketing.iso;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.activities.MainActivity;
import com.dorsaza.ticketing.iso.activities.MerchantSearchActivity;
import com.dorsaza.ticketing.iso.activities.NewTicketActivity;
import com.dorsaza.ticketing.iso.fragments.ticket.CategoryFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.DepartmentFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.IssueClassFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.IssueFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.ShareTypeFragment;
import com.dorsaza.ticketing.iso.fragments.ticket.TicketSubmitFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class NewTicketJobTest extends AppTest {

    /**
     * Query prefix for ticket details as the default test user; callers append the ticket index.
     */
    private static final String DETAIL = "GetTicketDetail?UserId=" + USER + "&Password=" + PASSWORD + "&Status=0&TIDX=";

    @Test
    public void wizardCreatesTicketWithMerchantFileAndPhoto() {
        NewTicketActivity wizard = openWizard(signIn());
        Fragment share = step(wizard, ShareTypeFragment.class);
        // Until an answer is chosen, Next is disabled both as the step's button and as the toolbar
        // menu item.
        assertFalse(share.getView().findViewById(R.id.btNext).isEnabled());
        assertFalse(menuItem(wizard, "Next").isEnabled());
        answer(share, "Share with Merchant");
        answer(step(wizard, IssueClassFragment.class), "Terminal & Equipment");
        answer(step(wizard, CategoryFragment.class), "Terminal not working");
        answer(step(wizard, IssueFragment.class), "Card reader error");
        View form = step(wizard, TicketSubmitFragment.class).getView();

        form.findViewById(R.id.btSearchMerchant).performClick();
        MerchantSearchActivity picker = next(wizard, MerchantSearchActivity.class);
        RecyclerView merchants = picker.findViewById(R.id.recyclerView);
        waitFor("the merchants", () -> merchants.getChildCount() > 0);
        merchants.getChildAt(0).performClick(); // sorted by name: Allston Auto Care
        // picker.getIntent() is the intent the picker was started with, and it serves as the
        // request the result is matched against.
        shadowOf(wizard).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("4445000000001143", text(form, R.id.tvMerchantNumber));

        // The file menu item's action view starts a picker, and its result is faked as a file URI
        // pointing at this cached file.
        File picked = write(new File(wizard.getCacheDir(), "terminal-log.txt"), "reader error 0x21".getBytes());
        menuItem(wizard, "File").getActionView().performClick();
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // An activity is registered for ACTION_IMAGE_CAPTURE so that the Photo item finds a camera
        // to start.
        shadowOf(wizard.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera());
        menuItem(wizard, "Photo").getActionView().performClick();
        Intent capture = shadowOf(wizard).getNextStartedActivity();
        // The photo is written to the EXTRA_OUTPUT URI that the wizard chose, as a camera app
        // would, and the result comes back with a null intent.
        takePhoto((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(wizard).receiveResult(capture, Activity.RESULT_OK, null);

        // High priority is stored as 3, while a ticket with no priority chosen is stored as 1.
        form.findViewById(R.id.rbPriorityHigh).performClick();
        ((TextView) form.findViewById(R.id.etMessage)).setText("Card reader fails on chip cards");
        form.findViewById(R.id.btSubmit).performClick();
        waitFor("the ticket to be sent", wizard::isFinishing);
        assertEquals(wizard.getString(R.string.message_ticket_created), ShadowToast.getTextOfLatestToast());

        JsonObject ticket = backend(DETAIL + 1028).getAsJsonObject("obj");
        assertEquals(0, ticket.get("ShareType").getAsInt());
        assertEquals(1000102, ticket.get("IssueType").getAsInt());
        assertEquals(3, ticket.get("Dept").getAsInt());
        assertEquals(3, ticket.get("Priority").getAsInt());
        assertEquals("4445000000001143", ticket.get("OptionalReference").getAsString());
        assertEquals("Card reader fails on chip cards", ticket.get("RequestMemo").getAsString());
        JsonArray files = ticket.getAsJsonArray("att");
        // Two attachments are expected, the picked file first and then the photo as image/jpeg.
        assertEquals(2, files.size());
        assertEquals("terminal-log.txt", files.get(0).getAsJsonObject().get("FileName").getAsString());
        assertEquals("image/jpeg", files.get(1).getAsJsonObject().get("ContentType").getAsString());
    }

    /** A class or category with its own codes goes straight to submit; Back shows the class chosen, with Next on. */
    @Test
    public void classOrCategoryWithOwnCodesSkipsToSubmit() {
        NewTicketActivity wizard = openWizard(signIn());
        answer(step(wizard, ShareTypeFragment.class), "No share");
        answer(step(wizard, IssueClassFragment.class), "Account Closure");
        step(wizard, TicketSubmitFragment.class);

        // Back from the submit step must return to the class step with the earlier choice still
        // checked and Next enabled.
        wizard.onBackPressed();
        Fragment classes = step(wizard, IssueClassFragment.class);
        assertEquals("Account Closure", checked(classes));
        assertTrue(classes.getView().findViewById(R.id.btNext).isEnabled());
        answer(classes, "Terminal & Equipment");
        // This category has its own codes, so the wizard goes from it straight to submit without
        // an issue step.
        answer(step(wizard, CategoryFragment.class), "Terminal replacement");
        submit(wizard);

        JsonObject ticket = backend(DETAIL + 1028).getAsJsonObject("obj");
        // "No share" is stored as ShareType 2, whereas "Share with Merchant" is stored as 0.
        assertEquals(2, ticket.get("ShareType").getAsInt());
        assertEquals(10, ticket.get("IssueClass").getAsInt());
        assertEquals(10002, ticket.get("IssueCategory").getAsInt());
        assertEquals(1000201, ticket.get("IssueType").getAsInt());
        assertEquals(3, ticket.get("Dept").getAsInt());
    }

    /** A class or a category named "Other" asks for the department. */
    @Test
    public void otherLeadsToDepartments() {
        NewTicketActivity wizard = openWizard(signIn());
        answer(step(wizard, ShareTypeFragment.class), "Share with Merchant");
        answer(step(wizard, IssueClassFragment.class), "Other");
        // The department step is expected to offer six answers.
        assertEquals(6, answers(step(wizard, DepartmentFragment.class)).getChildCount());

        wizard.onBackPressed();
        answer(step(wizard, IssueClassFragment.class), "Deposits & Funding");
        answer(step(wizard, CategoryFragment.class), "Other");
        answer(step(wizard, DepartmentFragment.class), "Funding & Risk");
        submit(wizard);

        JsonObject ticket = backend(DETAIL + 1028).getAsJsonObject("obj");
        assertEquals(30, ticket.get("IssueClass").getAsInt());
        assertEquals(30099, ticket.get("IssueCategory").getAsInt());
        assertEquals(4, ticket.get("Dept").getAsInt());
    }

    /** The priority is Low unless chosen; the same request again joins the open ticket (Code "100"). */
    @Test
    public void sameRequestAgainJoinsOpenTicket() {
        MainActivity main = signIn();
        // Both passes give the same answers and differ only in the message, so the second must
        // join the first ticket instead of opening another.
        for (String message : new String[] {"Please close the account", "Any news?"}) {
            NewTicketActivity wizard = openWizard(main);
            answer(step(wizard, ShareTypeFragment.class), "No share");
            answer(step(wizard, IssueClassFragment.class), "Account Closure");
            ((TextView) step(wizard, TicketSubmitFragment.class).getView().findViewById(R.id.etMessage)).setText(message);
            submit(wizard);
        }

        JsonObject ticket = backend(DETAIL + 1028).getAsJsonObject("obj");
        assertEquals(5800000, ticket.get("IssueType").getAsInt());
        assertEquals(1, ticket.get("Priority").getAsInt());
        // Two memos on ticket 1028, together with a failed lookup of 1029, show that both messages
        // went into one ticket.
        assertEquals(2, ticket.getAsJsonArray("memo").size());
        assertFalse(backend(DETAIL + 1029).get("IsSuccess").getAsBoolean());
    }

    /**
     * One merchant stored: the form shows it and locks the contact to its reference, and logs no password.
     * The ticket is sent even when the user leaves the wizard before the answer lands.
     */
    @Test
    public void theOnlyMerchantIsShownWithItsContactLocked() {
        // This user has exactly one merchant stored.
        MainActivity main = signIn(SOLO_USER, SOLO_PASSWORD);
        main.findViewById(R.id.tab_new_ticket).performClick();
        // The wizard is built through an ActivityController from the started intent, instead of
        // with next(), so the test can drive its lifecycle through to destroy.
        ActivityController<NewTicketActivity> started = Robolectric.buildActivity(NewTicketActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        NewTicketActivity wizard = started.get();
        answer(step(wizard, ShareTypeFragment.class), "No share");
        answer(step(wizard, IssueClassFragment.class), "Account Closure");
        View form = step(wizard, TicketSubmitFragment.class).getView();
        assertEquals("4445000000001341", text(form, R.id.tvMerchantNumber));
        assertEquals("Charles River Processing - ISO3001", text(form, R.id.tvMerchantContact));
        assertFalse(form.findViewById(R.id.spRefNumber).isEnabled());
        // Each log line under the TicketSubmitFragment tag is also the assertion message, so a
        // line that contains the password is shown when the test fails.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TicketSubmitFragment")) assertFalse(item.msg, item.msg.contains(SOLO_PASSWORD));

        form.findViewById(R.id.btSubmit).performClick();
        started.pause().stop().destroy(); // the user leaves; the host destroys the wizard
        String detail = "GetTicketDetail?UserId=" + SOLO_USER + "&Password=" + SOLO_PASSWORD + "&Status=0&TIDX=1028";
        // The backend is polled until the ticket exists, because the request completes after the
        // wizard is gone.
        waitFor("the ticket", () -> backend(detail).get("IsSuccess").getAsBoolean());
        settle();
        assertEquals("4445000000001341", backend(detail).getAsJsonObject("obj").get("OptionalReference").getAsString());
    }

    /** No contact left, so no merchant: the form opens, and sending asks for a contact. */
    @Test
    public void withoutAContactSendingAsksForOne() {
        // The contact with MIDX 503 is deleted on the backend before signing in, so this user is
        // left with no contact.
        backend("DeleteProfile?UserId=agent2@example.com&Password=Secret%2342&MIDX=503");
        NewTicketActivity wizard = openWizard(signIn("agent2@example.com", "Secret#42"));
        answer(step(wizard, ShareTypeFragment.class), "No share");
        answer(step(wizard, IssueClassFragment.class), "Account Closure");
        step(wizard, TicketSubmitFragment.class).getView().findViewById(R.id.btSubmit).performClick();
        // AccountJobTest.snackbar is polled until it returns the snackbar's text.
        waitFor("the message", () -> AccountJobTest.snackbar(wizard) != null);
        assertEquals("Add a contact before sending a ticket.", AccountJobTest.snackbar(wizard));
        // The wizard must stay open so the user can add a contact.
        assertFalse(wizard.isFinishing());
    }

    /** Taps the bottom tab "New ticket" and returns the wizard it starts. */
    private static NewTicketActivity openWizard(MainActivity main) {
        main.findViewById(R.id.tab_new_ticket).performClick();
        return next(main, NewTicketActivity.class);
    }

    private static void submit(NewTicketActivity wizard) {
        // The wizard finishing is taken as the sign that the ticket was sent.
        step(wizard, TicketSubmitFragment.class).getView().findViewById(R.id.btSubmit).performClick();
        waitFor("the ticket to be sent", wizard::isFinishing);
    }

    /** Waits until the wizard shows the given step, and returns it. */
    private static Fragment step(final FragmentActivity activity, final Class<? extends Fragment> type) {
        // Both conditions are needed, because a fragment can already be current before its view
        // has been created.
        waitFor(type.getSimpleName(), () -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return current(activity);
    }

    /**
     * Whichever fragment sits in frameLayout is the step currently shown.
     */
    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static RadioGroup answers(Fragment step) {
        return step.getView().findViewById(R.id.rgAnswer);
    }

    private static String checked(Fragment step) {
        // When nothing is checked, getCheckedRadioButtonId returns -1, findViewById finds no view,
        // and "" is returned.
        RadioButton button = step.getView().findViewById(answers(step).getCheckedRadioButtonId());
        return button == null ? "" : button.getText().toString();
    }

    /** Checks the step's answer with that text, as a user taps it. */
    private static void answer(Fragment step, String text) {
        // Each child of the group is cast to RadioButton, so the group must hold only radio
        // buttons. The test fails if no button's text matches.
        RadioGroup group = answers(step);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (text.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        fail("No answer " + text);
    }

    private static MenuItem menuItem(Activity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Titles are CharSequence, so contentEquals compares them by content; an AssertionError is
        // thrown when no item has that title.
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            if (title.contentEquals(toolbar.getMenu().getItem(i).getTitle())) return toolbar.getMenu().getItem(i);
        }
        throw new AssertionError("No menu item " + title);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The backend's answer to a GET of the ticketing API, as a test reads the stored state. */
    private JsonObject backend(String call) {
        try {
            // The HTTP status is not checked here; getInputStream throws an IOException for error
            // responses, which becomes an AssertionError.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/App/" + call).openConnection();
            try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
