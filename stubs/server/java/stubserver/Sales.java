// Stand-in backend (test code): the merchants' daily card batches, generated at start from the seed's
// batchRule and each merchant's estimates, and the bar and pie figures summed from them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.TreeMap;

final class Sales {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    /** Calendar.WEEK_OF_YEAR as the app computes it in a US locale: weeks start on Sunday. */
    private static final WeekFields WEEKS = WeekFields.of(Locale.US);

    private static final class Batch {
        int saleCount, refundCount;
        double[] sale, refund;
    }

    private final String[] cardTypes;
    private final LocalDate today;
    private final Map<String, TreeMap<LocalDate, Batch>> batches = new HashMap<>();

    Sales(JsonObject rule, JsonArray merchants, LocalDate today) {
        this.today = today;
        JsonArray types = rule.getAsJsonArray("cardTypes");
        JsonArray shares = rule.getAsJsonArray("cardShares");
        cardTypes = new String[types.size()];
        for (int i = 0; i < cardTypes.length; i++) cardTypes[i] = types.get(i).getAsString();
        int days = rule.get("days").getAsInt();
        long seed = rule.get("seed").getAsLong();
        double weekendFactor = rule.get("weekendFactor").getAsDouble();
        double refundDays = rule.get("refundDayShare").getAsDouble();

        for (int m = 0; m < merchants.size(); m++) {
            JsonObject merchant = merchants.get(m).getAsJsonObject();
            String number = merchant.get("MerchantNumber").getAsString();
            double dailyVolume = Double.parseDouble(merchant.get("EstAnnVol").getAsString()) / 365.0;
            double avgTicket = Double.parseDouble(merchant.get("EstAvgTicketSize").getAsString());
            LocalDate first = LocalDateTime.parse(merchant.get("Approved").getAsString()).toLocalDate();
            LocalDate last = today.minusDays(1);
            if (merchant.has("ClosedDaysAgo")) last = today.minusDays(merchant.get("ClosedDaysAgo").getAsInt());
            TreeMap<LocalDate, Batch> byDay = new TreeMap<>();
            for (LocalDate d = today.minusDays(days); !d.isAfter(last); d = d.plusDays(1)) {
                if (d.isBefore(first)) continue;
                SplittableRandom random = new SplittableRandom(seed * 31 + number.hashCode() * 7919L + d.toEpochDay());
                DayOfWeek dow = d.getDayOfWeek();
                double volume = dailyVolume * (0.6 + 0.8 * random.nextDouble())
                        * (dow == DayOfWeek.SATURDAY || dow == DayOfWeek.SUNDAY ? weekendFactor : 1.0);
                Batch b = new Batch();
                b.saleCount = Math.max(1, (int) Math.round(volume / avgTicket));
                b.sale = new double[cardTypes.length];
                b.refund = new double[cardTypes.length];
                for (int c = 0; c < cardTypes.length; c++) {
                    b.sale[c] = round(volume * shares.get(c).getAsDouble() * (0.8 + 0.4 * random.nextDouble()));
                }
                if (random.nextDouble() < refundDays) {
                    b.refundCount = 1 + random.nextInt(2);
                    int card = random.nextInt(cardTypes.length);
                    b.refund[card] = round(b.refundCount * avgTicket * (0.5 + random.nextDouble()));
                }
                byDay.put(d, b);
            }
            batches.put(number, byDay);
        }
    }

    /** One row per day (yyyyMMdd), week (week number) or month (yyyyMM) of the range that has batches. */
    JsonArray bar(String merchantNumber, String dbaName, String dateType, String start, String end) {
        JsonArray rows = new JsonArray();
        for (LocalDate[] slot : slots(dateType, start, end)) {
            JsonObject row = sum(merchantNumber, dbaName, dateType, slot, false);
            if (row != null) rows.add(row);
        }
        return rows;
    }

    /** The totals of the range (one slot as the app asks), with the amounts per card type. */
    JsonObject pie(String merchantNumber, String dbaName, String dateType, String start, String end) {
        List<LocalDate[]> slots = slots(dateType, start, end);
        if (slots.isEmpty()) return null;
        LocalDate[] range = {slots.get(0)[0], slots.get(slots.size() - 1)[1]};
        JsonObject total = sum(merchantNumber, dbaName, dateType, range, true);
        if (total == null) {
            total = label(dbaName, dateType, range, true);
            for (String key : new String[]{"SaleCount", "RefundCount", "NetCount"}) total.addProperty(key, 0);
            for (String key : new String[]{"SaleAmount", "RefundAmount", "NetAmount"}) total.addProperty(key, 0.0);
            total.add("SaleDetails", new JsonArray());
            total.add("RefundDetails", new JsonArray());
        }
        return total;
    }

    private JsonObject sum(String merchantNumber, String dbaName, String dateType, LocalDate[] range, boolean details) {
        TreeMap<LocalDate, Batch> byDay = batches.get(merchantNumber);
        if (byDay == null) return null;
        Map<LocalDate, Batch> days = byDay.subMap(range[0], true, range[1], true);
        if (days.isEmpty()) return null;
        int saleCount = 0, refundCount = 0;
        double[] sale = new double[cardTypes.length], refund = new double[cardTypes.length];
        for (Batch b : days.values()) {
            saleCount += b.saleCount;
            refundCount += b.refundCount;
            for (int c = 0; c < cardTypes.length; c++) {
                sale[c] += b.sale[c];
                refund[c] += b.refund[c];
            }
        }
        double saleAmount = 0, refundAmount = 0;
        for (int c = 0; c < cardTypes.length; c++) {
            saleAmount += sale[c];
            refundAmount += refund[c];
        }
        JsonObject row = label(dbaName, dateType, range, details);
        row.addProperty("SaleCount", saleCount);
        row.addProperty("RefundCount", refundCount);
        row.addProperty("NetCount", saleCount - refundCount);
        row.addProperty("SaleAmount", round(saleAmount));
        row.addProperty("RefundAmount", round(refundAmount));
        row.addProperty("NetAmount", round(saleAmount - refundAmount));
        if (details) {
            row.add("SaleDetails", details(sale));
            row.add("RefundDetails", details(refund));
        }
        return row;
    }

    private JsonObject label(String dbaName, String dateType, LocalDate[] range, boolean pie) {
        JsonObject row = new JsonObject();
        row.addProperty("Years", range[0].getYear());
        row.addProperty("Months", range[0].getMonthValue());
        row.addProperty("BatchDate", range[0].atStartOfDay().toString() + ":00");
        row.addProperty("DBAName", dbaName);
        if ("Weekly".equalsIgnoreCase(dateType)) {
            // The bar model reads "WeekNumber", the pie model "weekNumber"; rows keyed by week carry no DateString.
            row.addProperty(pie ? "weekNumber" : "WeekNumber", range[0].get(WEEKS.weekOfWeekBasedYear()));
            row.addProperty("StartOfWeek", DAY.format(range[0]));
            row.addProperty("EndOfWeek", DAY.format(range[1]));
        } else if ("Monthly".equalsIgnoreCase(dateType)) {
            row.addProperty("DateString", MONTH.format(range[0]));
        } else {
            row.addProperty("DateString", DAY.format(range[0]));
        }
        return row;
    }

    private JsonArray details(double[] amounts) {
        JsonArray list = new JsonArray();
        for (int c = 0; c < cardTypes.length; c++) {
            if (amounts[c] <= 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("CardType", cardTypes[c]);
            item.addProperty("Amount", round(amounts[c]));
            list.add(item);
        }
        return list;
    }

    /** The [first, last] days of each slot of the range, oldest first; an unreadable range gives none. */
    private List<LocalDate[]> slots(String dateType, String start, String end) {
        List<LocalDate[]> slots = new ArrayList<>();
        try {
            if ("Weekly".equalsIgnoreCase(dateType)) {
                // Weeks come as bare week numbers: the end week is its latest occurrence up to today,
                // and the range runs back from it to the start week.
                int startWeek = Integer.parseInt(start.trim()), endWeek = Integer.parseInt(end.trim());
                LocalDate day = today;
                while (day.get(WEEKS.weekOfWeekBasedYear()) != endWeek && day.isAfter(today.minusDays(371))) {
                    day = day.minusDays(1);
                }
                if (day.get(WEEKS.weekOfWeekBasedYear()) != endWeek) return slots;
                LocalDate sunday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
                for (int i = 0; i < 60; i++) {
                    slots.add(0, new LocalDate[]{sunday, sunday.plusDays(6)});
                    if (sunday.get(WEEKS.weekOfWeekBasedYear()) == startWeek) break;
                    sunday = sunday.minusWeeks(1);
                }
            } else if ("Monthly".equalsIgnoreCase(dateType)) {
                YearMonth last = YearMonth.parse(end.trim(), MONTH);
                for (YearMonth m = YearMonth.parse(start.trim(), MONTH); !m.isAfter(last); m = m.plusMonths(1)) {
                    slots.add(new LocalDate[]{m.atDay(1), m.atEndOfMonth()});
                }
            } else {
                LocalDate last = LocalDate.parse(end.trim(), DAY);
                for (LocalDate d = LocalDate.parse(start.trim(), DAY); !d.isAfter(last); d = d.plusDays(1)) {
                    slots.add(new LocalDate[]{d, d});
                }
            }
        } catch (RuntimeException e) {
            slots.clear();
        }
        return slots;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
