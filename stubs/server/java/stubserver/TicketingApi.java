// Stand-in backend (test code): the ticketing API (api/App/...) the app calls through ITicketService,
// answering from the seed data held in memory and changed by the calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class TicketingApi {
    static final ZoneId ZONE = ZoneId.of("America/New_York");
    private static final String[] STATUS_NAMES = {"Open", "Assigned", "In Progress", "Completed"};

    private final JsonObject data;
    private final long startMillis;
    final Sales sales;
    private final Map<String, Integer> lastIds = new HashMap<>();

    TicketingApi(JsonObject seed) {
        this.data = seed;
        this.startMillis = System.currentTimeMillis();
        for (JsonElement e : list("merchants")) closedInWeek(e.getAsJsonObject(), LocalDate.now(ZONE));
        this.sales = new Sales(seed.getAsJsonObject("batchRule"), list("merchants"), LocalDate.now(ZONE));
        for (JsonElement e : list("accounts")) lastIds.merge("UIDX", e.getAsJsonObject().get("UIDX").getAsInt(), Math::max);
        for (JsonElement e : list("contacts")) lastIds.merge("MIDX", e.getAsJsonObject().get("MIDX").getAsInt(), Math::max);
        for (JsonElement e : list("tickets")) {
            lastIds.merge("TIDX", e.getAsJsonObject().get("TIDX").getAsInt(), Math::max);
            if (!e.getAsJsonObject().has("att")) continue;
            for (JsonElement a : e.getAsJsonObject().getAsJsonArray("att")) lastIds.merge("ATTIDX", a.getAsJsonObject().get("ATTIDX").getAsInt(), Math::max);
        }
        for (JsonElement e : list("contacts")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("RegDate", format(startMillis - c.get("DaysAgo").getAsLong() * 86400000L));
        }
        for (JsonElement e : list("visits")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("VisitDateTime", format(startMillis - v.get("HoursAgo").getAsLong() * 3600000L));
        }
        for (JsonElement e : list("tickets")) expandSeedTicket(e.getAsJsonObject());
    }

    /**
     * A merchant "ClosedInWeek" n closed on the Sunday that starts week n (US weeks, as Calendar.WEEK_OF_YEAR
     * counts them) of the latest year in which that week has begun; stored as its ClosedDaysAgo.
     */
    private static void closedInWeek(JsonObject m, LocalDate today) {
        if (!m.has("ClosedInWeek")) return;
        int year = today.getYear() + 1;
        LocalDate day;
        do {
            year--;
            day = LocalDate.of(year, 1, 1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).plusWeeks(m.get("ClosedInWeek").getAsInt() - 1);
        } while (day.isAfter(today));
        m.addProperty("ClosedDaysAgo", ChronoUnit.DAYS.between(day, today));
    }

    /** Seed tickets name their status, issue type, reference, merchant and age; the rest follows from the tables. */
    private void expandSeedTicket(JsonObject t) {
        long open = startMillis - t.get("HoursAgo").getAsLong() * 3600000L;
        JsonObject account = account(s(t, "OpenUser"));
        JsonObject issue = find("issueTypes", "Code", t.get("IssueType").getAsString());
        JsonObject category = find("categories", "CategoryCode", s(issue, "CategoryCode"));
        t.addProperty("IssueClass", category == null ? 99 : category.get("IssueClass").getAsInt());
        t.addProperty("IssueCategory", issue.get("CategoryCode").getAsInt());
        if (!t.has("Dept")) t.addProperty("Dept", issue.get("DeptCode").getAsInt());
        t.addProperty("OpenDate", format(open));
        fillTicket(t, account, s(t, "REFNO"));
        int status = t.get("Status").getAsInt();
        JsonObject staff = t.has("Staff") ? find("staff", "UserId", s(t, "Staff")) : null;
        if (status >= 1 && staff != null) {
            t.addProperty("AssignUser", s(staff, "UserId"));
            t.addProperty("AssignUserName", s(staff, "Name"));
            t.addProperty("AssignDate", format(open + 3600000L));
        }
        if (status >= 2 && staff != null) {
            t.addProperty("PickUpUser", s(staff, "UserId"));
            t.addProperty("PickUpUserName", s(staff, "Name"));
            t.addProperty("PickUpDate", format(open + 3 * 3600000L));
        }
        if (status >= 3) t.addProperty("CompletedDate", format(open + 20 * 3600000L));
        JsonArray memos = new JsonArray();
        JsonArray seedMemos = t.getAsJsonArray("memo");
        for (int i = 0; i < seedMemos.size(); i++) {
            JsonArray m = seedMemos.get(i).getAsJsonArray();
            boolean request = "request".equals(m.get(0).getAsString());
            String user = request ? s(t, "OpenUser") : staff == null ? "support" : s(staff, "UserId");
            memos.add(memo(t, m.get(0).getAsString(), m.get(1).getAsString(), user, open + i * 2 * 3600000L));
        }
        t.add("memo", memos);
        if (!t.has("att")) t.add("att", new JsonArray());
    }

    JsonObject call(String name, Request r) {
        switch (name.toLowerCase(Locale.US)) {
            case "login": return login(r);
            case "registerverify": return registerVerify(r);
            case "registeraccount": return registerAccount(r);
            case "updateaccount": return updateAccount(r);
            case "forgotpassword": return forgotPassword(r);
            case "newpasswordchange": return newPassword(r);
            case "addref": return addRef(r);
            case "deleteprofile": return deleteProfile(r);
            case "getreflist": return refList(r);
            case "getsearchmerchant": return searchMerchant(r);
            case "getdashboard": return dashboard(r);
            case "getclasscode": return classCode(r);
            case "getcategorycode": return categoryCode(r);
            case "getissuetype": return issueType(r);
            case "getdept": return ok(list("depts").deepCopy(), null);
            case "createticket": return createTicket(r);
            case "getticketlist": return ticketList(r);
            case "getticketdetail": return ticketDetail(r);
            case "requestmemoupdate": return memoUpdate(r);
            case "surveyupdate": return survey(r);
            case "voidticket": return voidTicket(r);
            case "reopen": return newTicketFrom(r, false);
            case "subticketcreate": return newTicketFrom(r, true);
            case "fileupload": return fileUpload(r);
            case "getappmerchantlocation": return locations(r);
            case "createvisitlog": return createVisit(r);
            case "getvisitloglist": return visitList(r);
            case "getbatchbarchart": return chart(r, false);
            case "getbatchpiechart": return chart(r, true);
            case "notificationslist": return notifications(r);
            default: return null;
        }
    }

    /** The stored attachment with its bytes, or null. */
    JsonObject attachment(int id) {
        for (JsonElement t : list("tickets")) {
            for (JsonElement a : t.getAsJsonObject().getAsJsonArray("att")) {
                if (a.getAsJsonObject().get("ATTIDX").getAsInt() == id) return a.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- accounts and references

    private JsonObject login(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        return ok(profile(account), contacts(account));
    }

    private JsonObject registerVerify(Request r) {
        JsonObject ref = verifiedRef(r.getInt("IssuerType", 0), r.get("REFNO"), r.get("LastName"), r.get("SSN"));
        return ref == null ? fail("No merchant reference matches this reference number, last name and SSN.")
                : ok(null, null);
    }

    private JsonObject registerAccount(Request r) {
        String userId = r.get("UserId");
        if (empty(userId) || empty(r.get("Password"))) return fail("User ID and password are required.");
        if (account(userId) != null) return fail("The user ID " + userId + " is already registered.");
        JsonObject ref = verifiedRef(r.getInt("IssuerType", 0), r.get("REFNO"), r.get("LastName"), r.get("SSN"));
        if (ref == null) return fail("No merchant reference matches this reference number, last name and SSN.");
        JsonObject account = new JsonObject();
        account.addProperty("UIDX", nextId("UIDX"));
        account.addProperty("UserId", userId.trim());
        for (String key : new String[]{"Password", "SecurityQ", "SecurityA", "IssuerName", "C_Phone", "W_Phone", "LastName", "SSN"}) {
            account.addProperty(key, r.get(key));
        }
        account.addProperty("FirstName", s(ref, "FirstName"));
        account.addProperty("IssuerType", r.getInt("IssuerType", 0));
        account.addProperty("REFNO", s(ref, "REFNO"));
        list("accounts").add(account);
        addContact(account, ref, s(ref, "FirstName"), r.get("LastName"), r.get("SSN"));
        return ok(profile(account), contacts(account));
    }

    private JsonObject updateAccount(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        for (String key : new String[]{"SecurityQ", "SecurityA", "IssuerName", "C_Phone", "W_Phone"}) {
            if (!empty(r.get(key))) account.addProperty(key, r.get(key));
        }
        return ok(profile(account), null);
    }

    private JsonObject forgotPassword(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        boolean match = s(account, "SecurityQ").equals(r.get("SecurityQ"))
                && s(account, "SecurityA").trim().equalsIgnoreCase(String.valueOf(r.get("SecurityA")).trim());
        return match ? ok(null, null) : fail("The security question or answer does not match.");
    }

    private JsonObject newPassword(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        if (empty(r.get("Password"))) return fail("The new password is empty.");
        account.addProperty("Password", r.get("Password"));
        return message(ok(null, null), "Your password has been changed.");
    }

    private JsonObject addRef(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        JsonObject ref = verifiedRef(r.getInt("IssuerType", 0), r.get("REFNO"), r.get("LastName"), r.get("SSN"));
        if (ref == null) return fail("No merchant reference matches this reference number, last name and SSN.");
        if (refs(account).contains(s(ref, "REFNO"))) return fail("The reference " + s(ref, "REFNO") + " is already in your contacts.");
        JsonObject contact = addContact(account, ref, r.get("FirstName"), r.get("LastName"), r.get("SSN"));
        return ok(contactView(contact), null);
    }

    private JsonObject deleteProfile(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        int midx = r.getInt("MIDX", -1);
        JsonArray contacts = list("contacts");
        for (int i = 0; i < contacts.size(); i++) {
            JsonObject c = contacts.get(i).getAsJsonObject();
            if (c.get("MIDX").getAsInt() == midx && sameUser(s(c, "UserId"), s(account, "UserId"))) {
                contacts.remove(i);
                return ok(null, contacts(account));
            }
        }
        return fail("This contact is not yours.");
    }

    private JsonObject refList(Request r) {
        JsonObject account = account(r.get("UserId"));
        return account == null ? fail("No account has this user ID.") : ok(null, contacts(account));
    }

    private JsonObject searchMerchant(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        JsonArray result = new JsonArray();
        for (JsonObject m : merchantsOf(account)) {
            JsonObject view = new JsonObject();
            for (String key : new String[]{"DBAName", "Email", "WPhone", "CPhone", "ContactName", "MerchantNumber", "ISO", "City", "State", "Zip"}) {
                view.add(key, m.get(key));
            }
            result.add(view);
        }
        return ok(null, result);
    }

    // ---- code tables

    private JsonObject classCode(Request r) {
        int userType = r.getInt("UserType", 0);
        JsonArray result = new JsonArray();
        for (JsonElement e : list("classes")) {
            if (!offered(e.getAsJsonObject(), userType)) continue;
            JsonObject view = e.getAsJsonObject().deepCopy();
            view.remove("UserTypes");
            result.add(view);
        }
        return ok(result, null);
    }

    private JsonObject categoryCode(Request r) {
        JsonObject issueClass = find("classes", "IssueClass", r.get("IssueClass"));
        JsonArray result = new JsonArray();
        if (issueClass != null && offered(issueClass, r.getInt("UserType", 0))) {
            for (JsonElement e : list("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.get("IssueClass").getAsString().equals(issueClass.get("IssueClass").getAsString())) continue;
                JsonObject view = c.deepCopy();
                view.remove("IssueClass");
                result.add(view);
            }
        }
        return ok(result, null);
    }

    private JsonObject issueType(Request r) {
        JsonObject category = find("categories", "CategoryCode", r.get("CategoryCode"));
        JsonObject issueClass = category == null ? null : find("classes", "IssueClass", s(category, "IssueClass"));
        JsonArray result = new JsonArray();
        if (issueClass != null && offered(issueClass, r.getInt("UserType", 0))) {
            for (JsonElement e : list("issueTypes")) {
                JsonObject i = e.getAsJsonObject();
                if (!s(i, "CategoryCode").equals(s(category, "CategoryCode"))) continue;
                JsonObject view = new JsonObject();
                view.add("Code", i.get("Code"));
                view.add("CodeName", i.get("CodeName"));
                view.addProperty("DeptCode", s(i, "DeptCode"));
                result.add(view);
            }
        }
        return ok(result, null);
    }

    private static boolean offered(JsonObject issueClass, int userType) {
        for (JsonElement t : issueClass.getAsJsonArray("UserTypes")) if (t.getAsInt() == userType) return true;
        return false;
    }

    // ---- tickets

    private JsonObject dashboard(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        int[] counts = new int[4];
        for (JsonObject t : ticketsOf(account)) counts[t.get("Status").getAsInt()]++;
        JsonObject obj = new JsonObject();
        obj.addProperty("Open", counts[0]);
        obj.addProperty("Assigned", counts[1]);
        obj.addProperty("InProgress", counts[2]);
        obj.addProperty("Completed", counts[3]);
        return ok(obj, null);
    }

    private JsonObject createTicket(Request r) {
        JsonObject account = signedIn(r.get("UserID"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        String refNo = r.get("REFNO");
        if (!refs(account).contains(refNo)) return fail("The reference " + refNo + " is not one of yours.");
        String merchant = r.get("OptionalReference") == null ? "" : r.get("OptionalReference");
        int issueType = r.getInt("IssueType", 0);
        long now = System.currentTimeMillis();
        // The same request (issue, reference and merchant) while one is still open joins that ticket.
        for (JsonObject t : ticketsOf(account)) {
            if (t.get("Status").getAsInt() == 0 && t.get("IssueType").getAsInt() == issueType
                    && refNo.equals(s(t, "REFNO")) && merchant.equals(s(t, "OptionalReference"))) {
                if (!empty(r.get("RequestMemo"))) t.getAsJsonArray("memo").add(memo(t, "request", r.get("RequestMemo"), s(account, "UserId"), now));
                addFiles(t, r);
                JsonObject response = ok(ticketView(t), null);
                response.addProperty("Code", "100");
                response.addProperty("LastTicketID", t.get("TIDX").getAsInt());
                return message(response, "Your request was added to open ticket # " + s(t, "TicketNumber") + ".");
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("TIDX", nextId("TIDX"));
        t.addProperty("OpenUser", s(account, "UserId"));
        t.addProperty("Status", 0);
        t.addProperty("IssueType", issueType);
        t.addProperty("IssueClass", r.getInt("IssueClass", 0));
        t.addProperty("IssueCategory", r.getInt("IssueCategory", 0));
        t.addProperty("Dept", r.getInt("Dept", 0));
        t.addProperty("Priority", r.getInt("Priority", 1));
        t.addProperty("ShareType", r.getInt("ShareType", 0));
        t.addProperty("Duration", r.getInt("Duration", 0));
        t.addProperty("OptionalReference", merchant);
        t.addProperty("OpenDate", format(now));
        fillTicket(t, account, refNo);
        for (String key : new String[]{"DBAName", "ContactName", "Email", "WPhone", "CPhone"}) {
            if (!empty(r.get(key))) t.addProperty(key, r.get(key));
        }
        t.add("memo", new JsonArray());
        t.add("att", new JsonArray());
        if (!empty(r.get("RequestMemo"))) t.getAsJsonArray("memo").add(memo(t, "request", r.get("RequestMemo"), s(account, "UserId"), now));
        addFiles(t, r);
        list("tickets").add(t);
        JsonObject response = ok(ticketView(t), null);
        response.addProperty("LastTicketID", t.get("TIDX").getAsInt());
        return message(response, "Ticket # " + s(t, "TicketNumber") + " was created.");
    }

    private JsonObject ticketList(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        int status = r.getInt("Status", 0);
        int limit = Math.max(1, r.getInt("Limit", 10));
        int cursor = r.getInt("TicketID", 0);
        String value = r.get("SearchValue") == null ? "" : r.get("SearchValue").trim().toLowerCase(Locale.US);
        String type = r.get("SearchType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : ticketsOf(account)) {
            if (t.get("Status").getAsInt() != status) continue;
            if (cursor > 0 && t.get("TIDX").getAsInt() >= cursor) continue;
            if (!value.isEmpty() && "1".equals(type)) {
                String names = (s(t, "DBAName") + "\n" + merchantField(t, "DBAName")).toLowerCase(Locale.US);
                if (!names.contains(value)) continue;
            } else if (!value.isEmpty() && "3".equals(type)) {
                if (!s(t, "OptionalReference").toLowerCase(Locale.US).contains(value)) continue;
            }
            found.add(t);
        }
        found.sort(Comparator.comparingInt((JsonObject t) -> t.get("TIDX").getAsInt()).reversed());
        JsonArray page = new JsonArray();
        int last = cursor;
        for (int i = 0; i < found.size() && i < limit; i++) {
            JsonObject view = ticketView(found.get(i));
            view.addProperty("rownum", i + 1);
            page.add(view);
            last = found.get(i).get("TIDX").getAsInt();
        }
        JsonObject response = ok(null, page);
        response.addProperty("HasMore", found.size() > limit);
        response.addProperty("LastTicketID", last);
        return response;
    }

    private JsonObject ticketDetail(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        JsonObject t = ticketOf(account, r.getInt("TIDX", 0));
        return t == null ? fail("Ticket not found.") : ok(ticketView(t), null);
    }

    private JsonObject memoUpdate(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        JsonObject t = ticketOf(account, r.getInt("TIDX", 0));
        if (t == null || t.has("Voided")) return fail("Ticket not found.");
        if (t.get("Status").getAsInt() == 3) return fail("A completed ticket takes no more messages.");
        if (empty(r.get("RequestMemo"))) return fail("The message is empty.");
        JsonObject memo = memo(t, "request", r.get("RequestMemo"), s(account, "UserId"), System.currentTimeMillis());
        t.getAsJsonArray("memo").add(memo);
        return ok(memo, null);
    }

    private JsonObject survey(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        JsonObject t = ticketOf(account, r.getInt("TIDX", 0));
        if (t == null) return fail("Ticket not found.");
        if (t.get("Status").getAsInt() != 3) return fail("Only a completed ticket can be rated.");
        t.addProperty("Evaluation", r.getInt("Evaluation", 0));
        t.addProperty("EvaluationComment", r.get("EvaluationComment"));
        return ok(ticketView(t), null);
    }

    private JsonObject voidTicket(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        JsonObject t = ticketOf(account, r.getInt("TIDX", 0));
        if (t == null || t.has("Voided")) return fail("Ticket not found.");
        if (t.get("Status").getAsInt() > 1) return fail("Only an open or assigned ticket can be voided.");
        t.addProperty("Voided", true);
        return ok(null, null);
    }

    /** ReOpen (a completed ticket) or SubTicketCreate: a new open ticket for the same issue. */
    private JsonObject newTicketFrom(Request r, boolean sub) {
        JsonObject account = account(r.get("OpenUser"));
        if (account == null) return fail("No account has this user ID.");
        JsonObject old = ticketOf(account, r.getInt("ID", 0));
        if (old == null || old.has("Voided") || old.has("ReOpenedAs")) return fail("Ticket not found.");
        if (!sub && old.get("Status").getAsInt() != 3) return fail("Only a completed ticket can be reopened.");
        long now = System.currentTimeMillis();
        JsonObject t = new JsonObject();
        t.addProperty("TIDX", nextId("TIDX"));
        for (String key : new String[]{"OpenUser", "IssueType", "IssueClass", "IssueCategory", "Dept", "Priority", "ShareType",
                "REFNO", "DBAName", "ContactName", "Email", "WPhone", "CPhone", "OptionalReference", "RequestorType"}) {
            t.add(key, old.get(key));
        }
        t.addProperty("Status", 0);
        t.addProperty("OpenDate", format(now));
        fillTicket(t, account, s(old, "REFNO"));
        if (!empty(r.get("OpenUserName"))) t.addProperty("OpenUserName", r.get("OpenUserName"));
        if (sub) t.addProperty("ParentTIDX", old.get("TIDX").getAsInt());
        t.add("memo", new JsonArray());
        t.add("att", new JsonArray());
        t.getAsJsonArray("memo").add(memo(t, "request", (sub ? "Sub-ticket of # " : "Reopened from # ") + s(old, "TicketNumber"),
                s(account, "UserId"), now));
        list("tickets").add(t);
        if (!sub) old.addProperty("ReOpenedAs", t.get("TIDX").getAsInt());
        JsonObject response = ok(ticketView(t), null);
        response.addProperty("LastTicketID", t.get("TIDX").getAsInt());
        return response;
    }

    private JsonObject fileUpload(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        JsonObject t = ticketOf(account, r.getInt("TIDX", 0));
        if (t == null || t.has("Voided")) return fail("Ticket not found.");
        if (r.files.isEmpty()) return fail("No file was sent.");
        JsonArray added = addFiles(t, r);
        return ok(added, null);
    }

    private JsonArray addFiles(JsonObject t, Request r) {
        JsonArray added = new JsonArray();
        for (Request.FilePart part : r.files) {
            JsonObject a = new JsonObject();
            a.addProperty("ATTIDX", nextId("ATTIDX"));
            a.addProperty("FileName", part.fileName);
            a.addProperty("ContentType", part.contentType);
            a.addProperty("Base64", Base64.getEncoder().encodeToString(part.data));
            t.getAsJsonArray("att").add(a);
            added.add(attachmentView(a));
        }
        return added;
    }

    // ---- merchants, visits, charts, notifications

    private JsonObject locations(Request r) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        double lat = r.getDouble("lat"), lng = r.getDouble("lng");
        int skip = Math.max(0, r.getInt("skip", 0)), take = Math.max(1, r.getInt("take", 200));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : merchantsOf(account)) {
            JsonObject view = new JsonObject();
            view.add("Merchant_Number", m.get("MerchantNumber"));
            view.add("Merchant_Name", m.get("DBAName"));
            view.add("Status", m.get("Status"));
            view.addProperty("DistMile", distMile(lat, lng, m.get("Lat").getAsDouble(), m.get("Lng").getAsDouble()));
            view.add("X_Addr", m.get("Lng"));
            view.add("Y_Addr", m.get("Lat"));
            view.add("Approved", m.get("Approved"));
            view.addProperty("ClosedDate", m.has("ClosedDaysAgo")
                    ? format(startMillis - m.get("ClosedDaysAgo").getAsLong() * 86400000L) : null);
            view.add("DeadReason", m.has("DeadReason") ? m.get("DeadReason") : JsonNull.INSTANCE);
            for (String key : new String[]{"EstAvgTicketSize", "EstAnnVol", "First_Name", "Last_Name", "HPhone", "WPhone", "Address", "City", "State", "Zip"}) {
                view.add(key, m.get(key));
            }
            view.add("EMailAddr", m.get("Email"));
            found.add(view);
        }
        found.sort(Comparator.comparingDouble((JsonObject v) -> v.get("DistMile").getAsDouble())
                .thenComparing(v -> v.get("Merchant_Name").getAsString()));
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && i < skip + take; i++) page.add(found.get(i));
        JsonObject response = ok(null, page);
        response.addProperty("HasMore", skip + take < found.size());
        response.addProperty("LastIndex", skip + page.size());
        return response;
    }

    /** The app's own formula (spherical law of cosines, statute miles); an unknown (0) coordinate is farthest. */
    static double distMile(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == 0 || lng1 == 0 || lat2 == 0 || lng2 == 0) return Double.MAX_VALUE;
        double theta = lng1 - lng2;
        double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
        dist = Math.toDegrees(Math.acos(Math.min(1.0, Math.max(-1.0, dist))));
        return dist * 60 * 1.1515;
    }

    private JsonObject createVisit(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        JsonObject merchant = find("merchants", "MerchantNumber", r.get("MerchantNumber"));
        if (merchant == null) return fail("Merchant not found.");
        JsonObject visit = new JsonObject();
        visit.addProperty("UserId", s(account, "UserId"));
        visit.addProperty("MerchantNumber", s(merchant, "MerchantNumber"));
        visit.addProperty("VisitDateTime", format(System.currentTimeMillis()));
        list("visits").add(visit);
        return ok(visitView(visit), null);
    }

    private JsonObject visitList(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        int limit = Math.max(1, r.getInt("Limit", 10)), offset = Math.max(0, r.getInt("rownum", 0));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("visits")) {
            if (sameUser(s(e.getAsJsonObject(), "UserId"), s(account, "UserId"))) found.add(e.getAsJsonObject());
        }
        // Dates are written in one fixed pattern, so their text sorts in time order.
        found.sort(Comparator.comparing((JsonObject v) -> s(v, "VisitDateTime")).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(visitView(found.get(i)));
        JsonObject response = ok(null, page);
        response.addProperty("HasMore", offset + limit < found.size());
        response.addProperty("LastIndex", offset + page.size());
        return response;
    }

    private JsonObject chart(Request r, boolean pie) {
        JsonObject account = signedIn(r.get("UserId"), r.get("Password"));
        if (account == null) return fail("The user ID or password is incorrect.");
        JsonObject merchant = null;
        for (JsonObject m : merchantsOf(account)) if (s(m, "MerchantNumber").equals(r.get("MID"))) merchant = m;
        if (merchant == null) return fail("Merchant " + r.get("MID") + " is not one of yours.");
        String type = r.get("DateType"), start = r.get("StartDate"), end = r.get("EndDate");
        if (empty(type) || empty(start) || empty(end)) return fail("DateType, StartDate and EndDate are required.");
        if (pie) return ok(null, sales.pie(s(merchant, "MerchantNumber"), s(merchant, "DBAName"), type, start, end));
        return ok(sales.bar(s(merchant, "MerchantNumber"), s(merchant, "DBAName"), type, start, end), null);
    }

    private JsonObject notifications(Request r) {
        JsonObject account = account(r.get("UserId"));
        if (account == null) return fail("No account has this user ID.");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("notifications")) {
            if (sameUser(s(e.getAsJsonObject(), "UserId"), s(account, "UserId"))) found.add(e.getAsJsonObject());
        }
        found.sort(Comparator.comparingInt((JsonObject n) -> n.get("HoursAgo").getAsInt()));
        JsonArray result = new JsonArray();
        for (JsonObject n : found) {
            JsonObject view = n.deepCopy();
            view.remove("HoursAgo");
            view.addProperty("Created", format(startMillis - n.get("HoursAgo").getAsLong() * 3600000L));
            result.add(view);
        }
        return ok(null, result);
    }

    // ---- views

    private JsonObject profile(JsonObject account) {
        JsonObject p = account.deepCopy();
        p.remove("Password");
        p.remove("UIDX");
        return p;
    }

    private JsonArray contacts(JsonObject account) {
        JsonArray result = new JsonArray();
        for (JsonElement e : list("contacts")) {
            if (sameUser(s(e.getAsJsonObject(), "UserId"), s(account, "UserId"))) result.add(contactView(e.getAsJsonObject()));
        }
        return result;
    }

    private JsonObject contactView(JsonObject c) {
        JsonObject ref = find("refs", "REFNO", s(c, "REFNO"));
        JsonObject account = account(s(c, "UserId"));
        JsonObject view = new JsonObject();
        view.add("MIDX", c.get("MIDX"));
        view.add("UIDX", account.get("UIDX"));
        view.add("REFNO", c.get("REFNO"));
        for (String key : new String[]{"DBAName", "ContactName", "Email", "WPhone", "CPhone"}) view.add(key, ref.get(key));
        for (String key : new String[]{"SSN", "RegDate", "FirstName", "LastName"}) view.add(key, c.get(key));
        return view;
    }

    private JsonObject ticketView(JsonObject t) {
        JsonObject view = t.deepCopy();
        for (String key : new String[]{"HoursAgo", "Staff", "Voided", "ReOpenedAs"}) view.remove(key);
        int status = t.get("Status").getAsInt();
        view.addProperty("StatusName", STATUS_NAMES[status]);
        view.addProperty("Completion", status == 3 ? 100 : 0);
        view.addProperty("DeptCode", t.get("Dept").getAsInt());
        JsonObject dept = find("depts", "DeptCode", s(t, "Dept"));
        view.addProperty("DeptName", dept == null ? null : s(dept, "DeptName"));
        view.addProperty("IssueTypeName", issueTypeName(t));
        view.addProperty("RequestorREFNo", s(t, "REFNO"));
        view.addProperty("IssuerRefNo", s(t, "REFNO"));
        JsonArray memos = t.getAsJsonArray("memo");
        view.addProperty("RequestMemo", memos.size() > 0 ? s(memos.get(0).getAsJsonObject(), "MEMO") : null);
        JsonObject merchant = find("merchants", "MerchantNumber", s(t, "OptionalReference"));
        view.addProperty("MerchantName", merchant == null ? null : s(merchant, "DBAName"));
        view.addProperty("City", merchant == null ? null : s(merchant, "City"));
        view.addProperty("State", merchant == null ? null : s(merchant, "State"));
        view.addProperty("Zip", merchant == null ? null : s(merchant, "Zip"));
        if (!view.has("Evaluation")) view.addProperty("Evaluation", 0);
        JsonArray atts = new JsonArray();
        for (JsonElement a : t.getAsJsonArray("att")) atts.add(attachmentView(a.getAsJsonObject()));
        view.add("att", atts);
        return view;
    }

    private String issueTypeName(JsonObject t) {
        JsonObject issue = find("issueTypes", "Code", s(t, "IssueType"));
        if (issue != null) return s(issue, "CodeName");
        JsonObject category = find("categories", "CategoryCode", s(t, "IssueCategory"));
        if (category != null) return s(category, "CategoryName");
        JsonObject issueClass = find("classes", "IssueClass", s(t, "IssueClass"));
        return issueClass != null ? s(issueClass, "IssueClassName") : "Other";
    }

    private static JsonObject attachmentView(JsonObject a) {
        JsonObject view = a.deepCopy();
        view.remove("Base64");
        return view;
    }

    private JsonObject visitView(JsonObject v) {
        JsonObject m = find("merchants", "MerchantNumber", s(v, "MerchantNumber"));
        JsonObject account = account(s(v, "UserId"));
        JsonObject view = new JsonObject();
        view.add("MerchantNumber", v.get("MerchantNumber"));
        view.add("MerchantName", m.get("DBAName"));
        view.add("UserId", account.get("UserId"));
        view.add("UserName", account.get("IssuerName"));
        view.addProperty("Address", s(m, "Address") + ", " + s(m, "City") + ", " + s(m, "State") + " " + s(m, "Zip"));
        view.add("VisitDateTime", v.get("VisitDateTime"));
        view.add("Email", m.get("Email"));
        view.add("SicCode", m.get("SicCode"));
        return view;
    }

    // ---- helpers over the data

    private void fillTicket(JsonObject t, JsonObject account, String refNo) {
        JsonObject ref = find("refs", "REFNO", refNo);
        t.addProperty("TicketNumber", t.get("TIDX").getAsString() + "-" + s(t, "OpenDate").substring(2, 10).replace("-", ""));
        t.addProperty("OpenUserName", s(account, "IssuerName"));
        t.addProperty("RequestorType", account.get("IssuerType").getAsInt());
        t.addProperty("REFNO", refNo);
        if (ref != null) {
            for (String key : new String[]{"DBAName", "ContactName", "Email", "WPhone", "CPhone"}) {
                if (!t.has(key)) t.add(key, ref.get(key));
            }
        }
    }

    private JsonObject memo(JsonObject t, String type, String text, String user, long millis) {
        JsonObject m = new JsonObject();
        m.addProperty("RIDX", nextId("RIDX"));
        m.addProperty("TIDX", t.get("TIDX").getAsInt());
        m.addProperty("MEMO", text);
        m.addProperty("RegDate", format(millis));
        m.addProperty("RegUser", user);
        m.addProperty("MemoType", type);
        return m;
    }

    private JsonObject addContact(JsonObject account, JsonObject ref, String firstName, String lastName, String ssn) {
        JsonObject c = new JsonObject();
        c.addProperty("MIDX", nextId("MIDX"));
        c.addProperty("UserId", s(account, "UserId"));
        c.addProperty("REFNO", s(ref, "REFNO"));
        c.addProperty("FirstName", firstName);
        c.addProperty("LastName", lastName);
        c.addProperty("SSN", ssn);
        c.addProperty("RegDate", format(System.currentTimeMillis()));
        list("contacts").add(c);
        return c;
    }

    /** The reference with this number, owner last name (any case) and SSN (digits compared). */
    private JsonObject verifiedRef(int issuerType, String refNo, String lastName, String ssn) {
        JsonObject ref = find("refs", "REFNO", refNo == null ? null : refNo.trim());
        if (ref == null || lastName == null || ssn == null) return null;
        boolean match = ref.get("IssuerType").getAsInt() == issuerType
                && s(ref, "LastName").equalsIgnoreCase(lastName.trim())
                && s(ref, "SSN").replaceAll("\\D", "").equals(ssn.replaceAll("\\D", ""));
        return match ? ref : null;
    }

    private List<String> refs(JsonObject account) {
        List<String> refs = new ArrayList<>();
        for (JsonElement e : list("contacts")) {
            if (sameUser(s(e.getAsJsonObject(), "UserId"), s(account, "UserId"))) refs.add(s(e.getAsJsonObject(), "REFNO"));
        }
        return refs;
    }

    private List<JsonObject> merchantsOf(JsonObject account) {
        List<String> refs = refs(account);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list("merchants")) if (refs.contains(s(e.getAsJsonObject(), "ISO"))) result.add(e.getAsJsonObject());
        return result;
    }

    /** The user's tickets that the lists and counts show: not voided, not replaced by a reopened one. */
    private List<JsonObject> ticketsOf(JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : list("tickets")) {
            JsonObject t = e.getAsJsonObject();
            if (sameUser(s(t, "OpenUser"), s(account, "UserId")) && !t.has("Voided") && !t.has("ReOpenedAs")) result.add(t);
        }
        return result;
    }

    private JsonObject ticketOf(JsonObject account, int tidx) {
        JsonObject t = find("tickets", "TIDX", String.valueOf(tidx));
        return t != null && sameUser(s(t, "OpenUser"), s(account, "UserId")) ? t : null;
    }

    private String merchantField(JsonObject t, String key) {
        JsonObject m = find("merchants", "MerchantNumber", s(t, "OptionalReference"));
        return m == null ? "" : s(m, key);
    }

    private JsonObject account(String userId) {
        if (userId == null) return null;
        for (JsonElement e : list("accounts")) {
            if (sameUser(s(e.getAsJsonObject(), "UserId"), userId)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject signedIn(String userId, String password) {
        JsonObject account = account(userId);
        return account != null && s(account, "Password").equals(password) ? account : null;
    }

    private static boolean sameUser(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    private int nextId(String key) {
        return lastIds.merge(key, 1, Integer::sum);
    }

    JsonArray list(String table) {
        if (!data.has(table)) data.add(table, new JsonArray());
        return data.getAsJsonArray(table);
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(ZONE));
        return f.format(new Date(millis));
    }

    static byte[] bytes(JsonObject attachment) {
        return Base64.getDecoder().decode(s(attachment, "Base64").getBytes(StandardCharsets.US_ASCII));
    }

    // ---- envelope (models/TicketResponse)

    static JsonObject ok(JsonElement obj, JsonElement list) {
        return envelope(true, "Success", obj, list);
    }

    static JsonObject fail(String message) {
        return envelope(false, message, null, null);
    }

    private static JsonObject message(JsonObject envelope, String message) {
        envelope.addProperty("Message", message);
        return envelope;
    }

    private static JsonObject envelope(boolean success, String message, JsonElement obj, JsonElement list) {
        JsonObject e = new JsonObject();
        e.addProperty("IsSuccess", success);
        e.addProperty("Code", success ? "200" : "400");
        e.addProperty("Message", message);
        e.add("ErrorMessage", success ? JsonNull.INSTANCE : new JsonPrimitive(message));
        e.add("ErrorStackTrace", JsonNull.INSTANCE);
        e.addProperty("HasMore", false);
        e.addProperty("LastTicketID", 0);
        e.addProperty("LastIndex", 0);
        e.add("obj", obj == null ? JsonNull.INSTANCE : obj);
        e.add("list", list == null ? JsonNull.INSTANCE : list);
        return e;
    }
}
