// Stands in for the backend's calendar, availability, income, earnings, settlements and stats endpoints
// (part of the backend stand-in, see BackendServer). A professional's jobs are the shared orders with
// their professional_id: an order with a complete_cleaning_date is done (income, earnings, stats), any
// other is upcoming (calendar). Blocked days ("blocked_dates"), settlements and the calendar settings
// page ("calendar_setting_url") are the seed's own keys; rating, rating_qty, debt, response_time and
// guarantee_deposit_amount are the professional's fields.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class CalendarApi {
    private CalendarApi() {
    }

    private static final String[] INCOME_KEYS = {"bonus_income", "referral_income", "withholding_tax", "total_fine",
            "total_criminal_record_fee", "total_guarantee_deposit", "tip_income", "transfer_cost_person"};

    static void register(BackendServer s) {
        s.route("GET", "professional/calendars", req -> {
            LocalDate from = LocalDate.parse(req.param("start_date")), to = LocalDate.parse(req.param("end_date"));
            JsonObject body = new JsonObject();
            JsonArray cleaning = new JsonArray(), blocked = new JsonArray();
            jobs(s, req.professionalId(), false, o -> within(day(o, "cleaning_date"), from, to)).stream()
                    .map(o -> day(o, "cleaning_date").toString()).distinct().forEach(d -> {
                        JsonObject c = new JsonObject();
                        c.addProperty("date", d);
                        cleaning.add(c);
                    });
            boolean availableToday = true;
            for (JsonObject b : blocks(s, req.professionalId())) {
                LocalDate d = LocalDate.parse(b.get("date").getAsString());
                availableToday &= !(d.equals(LocalDate.now(BackendServer.ZONE)) && b.get("blocked_type").getAsString().equals("full"));
                if (within(d, from, to)) {
                    blocked.add(b);
                }
            }
            body.addProperty("is_available_today", availableToday);
            body.add("calendar_setting_url", s.seed.get("calendar_setting_url"));
            body.add("cleaning_dates", cleaning);
            body.add("blocked_dates", blocked);
            req.ok(body);
        });
        s.route("GET", "professional/calendars/jobs", req -> {
            String on = req.param("cleaning_date");
            LocalDate from = LocalDate.parse(on != null ? on.substring(0, 10) : req.param("start_date"));
            LocalDate to = on != null ? from : LocalDate.parse(req.param("end_date"));
            JsonArray list = new JsonArray();
            jobs(s, req.professionalId(), "1".equals(req.param("only_new_jobs")) ? false : null,
                    o -> within(day(o, "cleaning_date"), from, to)).forEach(list::add);
            JsonObject body = new JsonObject();
            body.add(on != null ? "calendar_jobs" : "orders", list);
            req.ok(body);
        });
        s.route("POST", "professional/calendars/multi-dates", req -> {
            String availability = req.param("availability");
            if (!"full_block".equals(availability) && !"partial_block".equals(availability)) {
                req.fail(422, "availability must be full_block or partial_block");
                return;
            }
            boolean partial = availability.equals("partial_block");
            if (partial && (req.param("start_time") == null || req.param("end_time") == null)) {
                req.fail(422, "start_time and end_time are required");
                return;
            }
            List<String> dates = new ArrayList<>();
            for (String selected : req.params("selected_dates")) {
                // Date.toString(): "EEE MMM dd HH:mm:ss zzz yyyy"; the day is read in the zone it names.
                String[] f = selected.split(" ");
                dates.add(LocalDate.parse(f[1] + " " + f[2] + " " + f[5], DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.US)).toString());
            }
            // A day with an upcoming job can't be blocked whole.
            List<JsonObject> busy = jobs(s, req.professionalId(), false, o -> dates.contains(day(o, "cleaning_date").toString()));
            if (!partial && !busy.isEmpty()) {
                req.fail(422, "You have job " + busy.get(0).get("order_code").getAsString() + " on " + day(busy.get(0), "cleaning_date"));
                return;
            }
            JsonArray all = s.seed.has("blocked_dates") ? s.seed.getAsJsonArray("blocked_dates") : new JsonArray();
            s.seed.add("blocked_dates", all);
            for (String date : dates) {
                all.asList().removeIf(b -> b.getAsJsonObject().get("professional_id").getAsInt() == req.professionalId()
                        && b.getAsJsonObject().get("date").getAsString().equals(date));
                JsonObject b = new JsonObject();
                b.addProperty("professional_id", req.professionalId());
                b.addProperty("date", date);
                b.addProperty("blocked_type", partial ? "partial" : "full");
                b.addProperty("start_time", partial ? req.param("start_time") : null);
                b.addProperty("end_time", partial ? req.param("end_time") : null);
                all.add(b);
            }
            JsonObject body = new JsonObject();
            body.addProperty("message", "Saved");
            req.ok(body);
        });
        s.route("GET", "professionals/{id}/income-period", req -> {
            int id = req.professionalId();
            LocalDate today = LocalDate.now(BackendServer.ZONE);
            JsonObject body = new JsonObject();
            JsonArray dates = new JsonArray(), weeks = new JsonArray(), months = new JsonArray();
            JsonArray weekly = new JsonArray(), monthly = new JsonArray();
            for (int i = 0; i < 14; i++) {
                dates.add(today.minusDays(i).toString());
            }
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 8; i++) {
                LocalDate start = monday.minusWeeks(i), end = start.plusDays(6);
                JsonObject w = new JsonObject();
                w.addProperty("start_date", start.toString());
                w.addProperty("end_date", end.toString());
                weeks.add(w.deepCopy());
                w.addProperty("total_income", total(s, id, start, end));
                weekly.add(w);
            }
            for (int i = 0; i < 6; i++) {
                YearMonth month = YearMonth.from(today).minusMonths(i);
                months.add(month.toString());
                JsonObject m = new JsonObject();
                m.addProperty("month", month.toString());
                m.addProperty("total_income", total(s, id, month.atDay(1), month.atEndOfMonth()));
                monthly.add(m);
            }
            body.add("dates", dates);
            body.add("weeks", weeks);
            body.add("months", months);
            body.add("weekly_incomes", weekly);
            body.add("monthly_incomes", monthly);
            req.ok(body);
        });
        s.route("GET", "professionals/{id}/income", req -> {
            String type = String.valueOf(req.param("format_type"));
            LocalDate start, end, prevStart, prevEnd;
            if (type.equals("daily") && req.param("target_date") != null) {
                start = end = LocalDate.parse(req.param("target_date"));
                prevStart = prevEnd = start.minusDays(1);
            } else if (type.equals("weekly") && req.param("start_date") != null && req.param("end_date") != null) {
                start = LocalDate.parse(req.param("start_date"));
                end = LocalDate.parse(req.param("end_date"));
                prevStart = start.minusWeeks(1);
                prevEnd = end.minusWeeks(1);
            } else if (type.equals("monthly") && req.param("month") != null && req.param("year") != null) {
                YearMonth month = YearMonth.of(req.intParam("year", 0), req.intParam("month", 0));
                start = month.atDay(1);
                end = month.atEndOfMonth();
                prevStart = month.minusMonths(1).atDay(1);
                prevEnd = month.minusMonths(1).atEndOfMonth();
            } else {
                req.fail(422, "format_type with its dates is required");
                return;
            }
            int id = req.professionalId();
            LocalDate today = LocalDate.now(BackendServer.ZONE);
            JsonObject current = new JsonObject(), previous = new JsonObject();
            List<JsonObject> done = jobs(s, id, true, o -> within(day(o, "complete_cleaning_date"), start, end));
            current.addProperty("total_income", total(s, id, start, end));
            current.addProperty("job_count", done.size());
            current.addProperty("job_income", done.stream().mapToDouble(o -> number(o, "professional_income")).sum());
            for (String key : INCOME_KEYS) {
                current.addProperty(key, done.stream().mapToDouble(o -> number(o, key)).sum());
            }
            previous.addProperty("total_income", total(s, id, prevStart, prevEnd));
            JsonObject body = new JsonObject();
            body.addProperty("start_date", start.toString());
            body.addProperty("end_date", end.toString());
            body.addProperty("no_checkout_count", jobs(s, id, false, o -> within(day(o, "cleaning_date"), start, end)
                    && !day(o, "cleaning_date").isAfter(today)).size());
            body.add("current_incomes", current);
            body.add("previous_incomes", previous);
            req.ok(body);
        });
        s.route("GET", "professionals/{id}/earnings", req -> {
            LocalDate from = LocalDate.parse(req.param("start_date")), to = LocalDate.parse(req.param("end_date"));
            String paid = req.param("paid_status");
            JsonArray list = new JsonArray();
            for (JsonObject o : page(jobs(s, req.professionalId(), true, o -> within(day(o, "complete_cleaning_date"), from, to)
                    && (paid == null || paid.equals(o.get("paid_status").getAsString()))), req.intParam("page", 0))) {
                JsonObject e = new JsonObject();
                e.add("order_id", o.get("id"));
                for (String key : new String[]{"order_code", "status", "cleaning_date", "complete_cleaning_date", "professional_income", "purchase_income", "paid_status"}) {
                    e.add(key, o.get(key));
                }
                list.add(e);
            }
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.add("earnings", list);
            req.ok(body);
        });
        s.route("GET", "professionals/{id}/settlements", req -> {
            LocalDate from = LocalDate.parse(req.param("start_date")), to = LocalDate.parse(req.param("end_date"));
            List<JsonObject> all = new ArrayList<>();
            if (s.seed.has("settlements")) {
                s.seed.getAsJsonArray("settlements").forEach(e -> all.add(e.getAsJsonObject()));
            }
            all.removeIf(e -> e.get("professional_id").getAsInt() != req.professionalId() || !within(day(e, "date"), from, to));
            if (all.isEmpty()) {
                req.ok(BackendServer.error("No settlements in this period"));
                return;
            }
            all.sort(Comparator.comparing((JsonObject e) -> e.get("date").getAsString()).reversed());
            JsonArray list = new JsonArray();
            page(all, req.intParam("page", 0)).forEach(list::add);
            JsonObject body = new JsonObject();
            body.addProperty("limit", LIMIT);
            body.addProperty("total_settlements", all.stream().mapToDouble(e -> number(e, "amount")).sum());
            body.add("settlements", list);
            req.ok(body);
        });
        s.route("GET", "professionals/{id}/common-stats", req -> {
            int id = req.professionalId();
            JsonObject p = req.professional;
            List<JsonObject> done = jobs(s, id, true, o -> true), upcoming = jobs(s, id, false, o -> true);
            List<JsonObject> declined = new ArrayList<>();
            for (JsonObject o : s.orders.values()) {
                if (o.has("declined_professional_ids") && o.getAsJsonArray("declined_professional_ids").asList().stream().anyMatch(e -> e.getAsInt() == id)) {
                    declined.add(o);
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("order_qty", done.size());
            stats.addProperty("new_order_qty", upcoming.size());
            stats.addProperty("new_order_earnings", upcoming.stream().mapToDouble(o -> number(o, "professional_income")).sum());
            stats.addProperty("'cancel_accepted_order_qty'", done.stream().filter(o -> o.has("cancel") && !o.get("cancel").isJsonNull()).count());
            stats.addProperty("'damage_order_qty'", done.stream().filter(o -> number(o, "is_damaged") > 0).count());
            stats.addProperty("'problem_order_qty'", done.stream().filter(o -> number(o, "has_problem") > 0).count());
            stats.addProperty("declined_order_qty", declined.size());
            stats.addProperty("declined_order_earnings", declined.stream().mapToDouble(o -> number(o, "professional_income")).sum());
            stats.addProperty("cumulative_income", done.stream().mapToDouble(o -> number(o, "professional_income")).sum());
            stats.addProperty("late_order_qty", done.stream().filter(o -> number(o, "is_late") > 0).count());
            for (String key : new String[]{"debt", "guarantee_deposit_amount", "response_time"}) {
                stats.add(key, p.get(key));
            }
            stats.add("professional_rating", p.get("rating"));
            stats.add("rating_qty", p.get("rating_qty"));
            JsonObject body = new JsonObject();
            body.add("common_stats", stats);
            req.ok(body);
        });
    }

    static final int LIMIT = 20;

    /** The professional's orders, done (true), upcoming (false) or both (null), that pass the test, by date. */
    static List<JsonObject> jobs(BackendServer s, int professionalId, Boolean done, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.orders.values()) {
            boolean isDone = o.has("complete_cleaning_date") && !o.get("complete_cleaning_date").isJsonNull();
            if (o.has("professional_id") && o.get("professional_id").getAsInt() == professionalId
                    && (done == null || done == isDone) && test.test(o)) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing(o -> o.get("cleaning_date").getAsString()));
        if (Boolean.TRUE.equals(done)) {
            list.sort(Comparator.comparing((JsonObject o) -> o.get("complete_cleaning_date").getAsString()).reversed());
        }
        return list;
    }

    /** Income of the professional's jobs done from..to. */
    private static double total(BackendServer s, int id, LocalDate from, LocalDate to) {
        return jobs(s, id, true, o -> within(day(o, "complete_cleaning_date"), from, to)).stream()
                .mapToDouble(o -> number(o, "professional_income") + number(o, "bonus_income") + number(o, "tip_income")).sum();
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        return all.subList(Math.min(all.size(), page * LIMIT), Math.min(all.size(), (page + 1) * LIMIT));
    }

    private static List<JsonObject> blocks(BackendServer s, int professionalId) {
        List<JsonObject> list = new ArrayList<>();
        if (s.seed.has("blocked_dates")) {
            for (JsonElement b : s.seed.getAsJsonArray("blocked_dates")) {
                if (b.getAsJsonObject().get("professional_id").getAsInt() == professionalId) {
                    list.add(b.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** The day of a "yyyy-MM-dd[ HH:mm:ss]" field, or null. */
    static LocalDate day(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? LocalDate.parse(o.get(key).getAsString().substring(0, 10)) : null;
    }

    private static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return day != null && !day.isBefore(from) && !day.isAfter(to);
    }

    private static double number(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber() ? o.get(key).getAsDouble() : 0;
    }
}
