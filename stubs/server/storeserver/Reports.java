/*
 * Stands in for the store platform's reports (api/v3/{storeId}/reports/...): the orders' figures of a period, computed from
 * the store's orders, by hour, day or month, against the period before it. No storefront runs here, so the visitors'
 * reports count no visits.
 */
package storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static storeserver.Store.num;
import static storeserver.Store.text;
import static storeserver.StoreServer.obj;

final class Reports {
    private static final String[] ORDER_FIGURES = {"ordersPlaced", "revenue", "totalItemsSold", "itemsPerOrder", "ordersPerCustomer"};
    private static final String[] TRAFFIC_FIGURES = {"totalSessions", "totalVisitors", "averageSessionDuration", "sessionsPerVisitor",
        "averageNumberOfViewedPagesPerSession", "bounceRate", "visitorsToOrders"};

    private Reports() {
    }

    static Object report(Store store, StoreServer.Req req, String name) {
        long from = req.qDate("startedFrom") == null ? 0 : req.qDate("startedFrom");
        long to = req.qDate("endedAt") == null ? System.currentTimeMillis() / 1000 : req.qDate("endedAt");
        boolean millis = from > 100_000_000_000L;
        long scale = millis ? 1000 : 1;
        long start = from / scale;
        long end = to / scale;
        long length = Math.max(1, end - start);
        boolean compare = req.q("comparePeriod") != null && !req.q("comparePeriod").equalsIgnoreCase("NONE");
        List<JsonObject> orders;
        synchronized (store.orders) {
            orders = store.orders.find(o -> true);
        }
        switch (name) {
            case "allOrders":
            case "allTraffic":
            case "conversions": {
                String[] figures = name.equals("allOrders") ? ORDER_FIGURES : TRAFFIC_FIGURES;
                JsonObject out = obj("reportType", name, "startedFrom", from, "endedAt", to,
                    "timeScaleValue", req.q("timeScaleValue"), "comparePeriod", req.q("comparePeriod"));
                JsonObject current = figures(orders, start, end, figures);
                JsonObject previous = figures(orders, start - length, start, figures);
                JsonArray aggregated = data(current);
                if (compare) {
                    for (String f : figures) {
                        double before = num(previous, f);
                        if (before != 0) aggregated.add(obj("dataId", f + "PeriodOverPeriodPercent", "dataValue", (num(current, f) - before) / before * 100));
                    }
                    out.add("comparePeriodAggregatedData", data(previous));
                    out.add("comparePeriodDataset", dataset(orders, start - length, start, req.q("timeScaleValue"), figures, scale));
                }
                out.add("aggregatedData", aggregated);
                out.add("dataset", dataset(orders, start, end, req.q("timeScaleValue"), figures, scale));
                return out;
            }
            case "newOrdersVsRepeatOrders": {
                Set<String> before = new HashSet<>();
                int fresh = 0;
                int repeat = 0;
                orders.sort(java.util.Comparator.comparingDouble(o -> num(o, "createTimestamp")));
                for (JsonObject o : orders) {
                    String who = text(o, "email").toLowerCase(java.util.Locale.ROOT);
                    boolean known = !who.isEmpty() && !before.add(who);
                    long t = (long) num(o, "createTimestamp");
                    if (t >= start && t < end) {
                        if (known) repeat++;
                        else fresh++;
                    }
                }
                return proportional(new String[]{"new_orders", "repeat_orders"}, new int[]{fresh, repeat}, "ordersPlaced");
            }
            case "newVsReturningVisitors":
                return proportional(new String[]{"new_visitors", "returning_visitors"}, new int[]{0, 0}, "totalVisitors");
            case "visitorsByDevice":
                return proportional(new String[]{"desktop", "mobile", "unrecognized"}, new int[]{0, 0, 0}, "totalVisitors");
            default:
                throw new StoreServer.ApiError(404, "NOT_FOUND", "No report " + name);
        }
    }

    /** The figures of the orders placed from start (inclusive) to end (exclusive), in epoch seconds. */
    private static JsonObject figures(List<JsonObject> orders, long start, long end, String[] names) {
        double count = 0;
        double revenue = 0;
        double items = 0;
        Set<String> customers = new HashSet<>();
        for (JsonObject o : orders) {
            long t = (long) num(o, "createTimestamp");
            if (t < start || t >= end) continue;
            count++;
            revenue += num(o, "total");
            for (com.google.gson.JsonElement e : o.has("items") && o.get("items").isJsonArray() ? o.getAsJsonArray("items") : new JsonArray()) {
                items += e.getAsJsonObject().has("quantity") ? num(e.getAsJsonObject(), "quantity") : 1;
            }
            customers.add(text(o, "email").toLowerCase(java.util.Locale.ROOT));
        }
        JsonObject f = new JsonObject();
        for (String n : names) f.addProperty(n, 0);
        if (names == ORDER_FIGURES) {
            f.addProperty("ordersPlaced", count);
            f.addProperty("revenue", revenue);
            f.addProperty("totalItemsSold", items);
            f.addProperty("itemsPerOrder", count == 0 ? 0 : items / count);
            f.addProperty("ordersPerCustomer", customers.isEmpty() ? 0 : count / customers.size());
        }
        return f;
    }

    private static JsonArray data(JsonObject figures) {
        JsonArray out = new JsonArray();
        for (String f : figures.keySet()) out.add(obj("dataId", f, "dataValue", figures.get(f)));
        return out;
    }

    /** One point a time step (hour, day or month, in UTC) of the period. */
    private static JsonArray dataset(List<JsonObject> orders, long start, long end, String timescale, String[] names, long scale) {
        JsonArray out = new JsonArray();
        ZonedDateTime t = Instant.ofEpochSecond(start).atZone(ZoneOffset.UTC);
        for (int i = 0; t.toEpochSecond() < end && i < 1000; i++) {
            ZonedDateTime next = "hour".equals(timescale) ? t.plusHours(1) : "month".equals(timescale) ? t.plusMonths(1) : t.plusDays(1);
            long a = t.toEpochSecond();
            long b = Math.min(next.toEpochSecond(), end);
            out.add(obj("orderBy", i, "datapointId", String.valueOf(a * scale), "data", data(figures(orders, a, b, names)),
                "startTimeStamp", a * scale, "endTimeStamp", b * scale));
            t = next;
        }
        return out;
    }

    private static JsonObject proportional(String[] ids, int[] counts, String dataId) {
        int total = 0;
        for (int c : counts) total += c;
        JsonArray set = new JsonArray();
        for (int i = 0; i < ids.length; i++) {
            JsonArray data = new JsonArray();
            data.add(obj("dataId", dataId, "dataValue", counts[i]));
            set.add(obj("orderBy", i, "datapointId", ids[i], "data", data, "percentage", total == 0 ? 0 : counts[i] * 100f / total));
        }
        return obj("dataset", set);
    }
}
