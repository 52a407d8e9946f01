/*
 * Stands in for one store on the store platform's server: its owner, token, profile and the items that the REST API's
 * api/v3/{storeId}/... endpoints read and write (products with their combinations, media and files; categories, classes,
 * customers and their groups; orders, discount coupons, abandoned carts, product reviews; the app's storage keys and the
 * starter site), all in memory and made by the requests themselves. Carts and reviews, which a storefront would make, are
 * put in by POST carts and POST reviews.
 */
package storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static storeserver.StoreServer.ApiError;
import static storeserver.StoreServer.Req;
import static storeserver.StoreServer.obj;

final class Store {
    final long id;
    final String email;
    final String password;
    final String token;
    final JsonObject profile;
    /** The subscription of the app in this store (its plan, its trial): none until a test puts one. */
    final JsonObject application = new JsonObject();
    /** The replacement's own: PLAN_OVER or SUSPENDED once a test's PUT status says so; then the store's calls answer 402. */
    String status;
    final JsonObject starterSite;
    /** The order statuses that the store's orders take: the platform's built-in ones. */
    final JsonArray orderStatuses = new JsonArray();
    final Map<String, String> storage = new HashMap<>();
    final Table products = new Table("id", "created", "updated", 1);
    final Table categories = new Table("id", null, null, 1);
    final Table customers = new Table("id", "registered", "updated", 1);
    final Table customerGroups = new Table("id", null, null, 1);
    final Table orders = new Table("id", "createDate", "updateDate", 0);
    final Table coupons = new Table("id", "creationDate", "updateDate", 1);
    final Table carts = new Table("cartId", "createDate", "updateDate", 0);
    final Table classes = new Table("id", null, null, 1);
    final Table reviews = new Table("id", "createDate", "updateDate", 1);
    /** Ids of the things inside products: combinations, images, videos, files, shipping options. */
    long nextInnerId = 1;
    long nextOrderNumber = 1;
    final Map<String, Long> touched = new HashMap<>();

    Store(long id, String email, String password, String name, String token) {
        this.id = id;
        this.email = email;
        this.password = password;
        this.token = token;
        long now = System.currentTimeMillis();
        String url = "http://127.0.0.1:" + StoreServer.settingPort() + "/store/" + id;
        profile = obj(
            "generalInfo", obj("storeId", String.valueOf(id), "storeUrl", url,
                "starterSite", obj("generatedUrl", url)),
            "account", obj("accountName", name, "accountNickName", name, "accountEmail", email,
                "registrationDate", StoreServer.date(now), "availableFeatures", new String[0]),
            "settings", obj("storeName", name, "closed", false),
            "company", obj("companyName", name, "email", email),
            "formatsAndUnits", obj("currency", "USD", "currencyPrefix", "$", "currencySuffix", "",
                "weightUnit", "KILOGRAM", "dateFormat", "dd.MM.yyyy", "timeFormat", "HH:mm:ss", "timezone", "UTC",
                "addressFormat", obj("plain", "%NAME%, %COMPANY_NAME%, %STREET%, %CITY%, %STATE_NAME% %POSTAL%, %COUNTRY_NAME%",
                    "multiline", "%NAME%\n%COMPANY_NAME%\n%STREET%\n%CITY% %STATE_NAME% %POSTAL%\n%COUNTRY_NAME%")),
            "languages", obj("enabledLanguages", new String[]{"en"}, "defaultLanguage", "en"),
            "shipping", obj("shippingOptions", new Object[0]));
        String[][] statuses = {{"PAYMENT_STATUS", "AWAITING_PAYMENT", "Awaiting payment"}, {"PAYMENT_STATUS", "PAID", "Paid"},
            {"PAYMENT_STATUS", "CANCELLED", "Cancelled"}, {"PAYMENT_STATUS", "REFUNDED", "Refunded"},
            {"PAYMENT_STATUS", "PARTIALLY_REFUNDED", "Partially refunded"}, {"PAYMENT_STATUS", "INCOMPLETE", "Incomplete"},
            {"FULFILLMENT_STATUS", "AWAITING_PROCESSING", "Awaiting processing"}, {"FULFILLMENT_STATUS", "PROCESSING", "Processing"},
            {"FULFILLMENT_STATUS", "READY_FOR_PICKUP", "Ready for pickup"}, {"FULFILLMENT_STATUS", "SHIPPED", "Shipped"},
            {"FULFILLMENT_STATUS", "OUT_FOR_DELIVERY", "Out for delivery"}, {"FULFILLMENT_STATUS", "DELIVERED", "Delivered"},
            {"FULFILLMENT_STATUS", "WILL_NOT_DELIVER", "Will not deliver"}, {"FULFILLMENT_STATUS", "RETURNED", "Returned"}};
        for (String[] status : statuses) {
            orderStatuses.add(obj("statusId", status[1], "orderStatusType", status[0], "enabled", true, "defaultStatus", true,
                "sendNotificationWhenStatusIsAssigned", true, "name", status[2]));
        }
        starterSite = obj("storeName", name);
        // A store's General class holds its UPC and Brand attributes from the start.
        JsonObject general = obj("name", "General", "attributes", new JsonObject[]{
            obj("id", 11, "name", "UPC", "type", "UPC"), obj("id", 12, "name", "Brand", "type", "BRAND")});
        classes.create(general).addProperty("id", 0);
        classes.items.put("0", classes.items.remove("1"));
    }

    private void touch(String what) {
        touched.put(what, System.currentTimeMillis());
    }

    private static JsonObject updated(int count) {
        return obj("updateCount", count);
    }

    private static JsonObject deletedCount(int count) {
        return obj("deleteCount", count);
    }

    Object handle(Req req, String[] s) {
        String m = req.method;
        String what = s[0];
        String id = s.length > 1 ? s[1] : null;
        if (what.equals("status") && m.equals("PUT")) {
            status = req.json().get("status").getAsString();
            return updated(1);
        }
        if (status != null) throw new ApiError(402, status.equals("SUSPENDED") ? "STORE_IS_SUSPENDED" : null, "Store " + this.id + ": " + status);
        switch (what) {
            case "profile":
                return profile(req, s);
            case "products":
                return products(req, s);
            case "categories":
                return categories(req, s);
            case "classes":
                if (m.equals("GET")) {
                    JsonArray all = new JsonArray();
                    classes.find(x -> true).forEach(all::add);
                    return all;
                }
                if (m.equals("PUT") && id != null) {
                    Table.merge(classes.get(id), req.json());
                    return updated(1);
                }
                break;
            case "customers":
                if (m.equals("GET") && id != null && !id.equals("deleted")) return withOrders(customers.get(id));
                if (m.equals("GET") && id == null) {
                    JsonObject page = (JsonObject) crud(req, s, customers, "customers", customerFilter(req), byName());
                    JsonArray items = new JsonArray();
                    page.getAsJsonArray("items").forEach(c -> items.add(withOrders(c.getAsJsonObject())));
                    page.add("items", items);
                    return page;
                }
                return crud(req, s, customers, "customers", x -> true, null);
            case "customer_groups":
                return crud(req, s, customerGroups, "customers", x -> true, null);
            case "orders":
                return orders(req, s);
            case "order":
                if (m.equals("POST") && "calculate".equals(id)) return calculate(req.json());
                break;
            case "discount_coupons":
                return coupons(req, s);
            case "carts":
                return carts(req, s);
            case "countries":
                return countries(req);
            case "currencyByCountry":
                return currencies(req);
            case "latest-stats":
                return latestStats();
            case "stats":
                if (m.equals("GET")) return stats(req.qDate("from"), req.qDate("to"));
                break;
            case "storage":
                if (id == null) break;
                if (m.equals("GET")) {
                    if (!storage.containsKey(id)) throw new ApiError(404, "NOT_FOUND", "No key " + id);
                    return obj("key", id, "value", storage.get(id));
                }
                if (m.equals("POST") || m.equals("PUT")) {
                    storage.put(id, req.body);
                    return updated(1);
                }
                break;
            case "startersite":
                if (id == null && m.equals("GET")) return starterSite;
                if (id == null && m.equals("PUT")) {
                    Table.merge(starterSite, req.json());
                    return updated(1);
                }
                if ("cover".equals(id) && m.equals("POST")) {
                    String url = imageUrl(req, "cover");
                    JsonObject image = obj("url", url, "thumbnail", url, "mobileUrl", url, "mobileThumbnail", url, "id", nextInnerId++);
                    JsonArray images = new JsonArray();
                    images.add(image);
                    Table.merge(starterSite, obj("cover", obj("background", obj("images", images))));
                    return obj("coverImageUrl", url, "coverImageThumbnail", url, "coverImageMobileUrl", url,
                        "coverImageMobileThumbnail", url);
                }
                break;
            case "reports":
                if (m.equals("GET") && id != null) return Reports.report(this, req, id);
                break;
            case "reviews":
                return reviews(req, s);
            case "applications":
                if (m.equals("GET") && id == null) return obj("apps", new Object[0]); // no apps installed in the store
                break;
            case "application":
                if (m.equals("GET")) return application;
                if (m.equals("PUT")) {
                    Table.merge(application, req.json());
                    return updated(1);
                }
                break;
            default:
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + m + " " + String.join("/", s));
    }

    // ---- generic items: list with paging, read, create, update, delete, deleted list

    private Object crud(Req req, String[] s, Table table, String kind, Predicate<JsonObject> filter,
                        Comparator<JsonObject> order) {
        String m = req.method;
        if (s.length == 1 && m.equals("GET")) {
            List<JsonObject> found = table.find(filter);
            if (order != null) found.sort(order);
            return Table.page(found, req);
        }
        if (s.length == 1 && m.equals("POST")) {
            JsonObject item = table.create(req.json());
            touch(kind);
            return obj("id", item.get(table.idField));
        }
        if (s.length == 2 && s[1].equals("deleted") && m.equals("GET")) {
            List<JsonObject> found = table.deletedBetween(req.qDate("from_date"), req.qDate("to_date"));
            return Table.page(found, req);
        }
        if (s.length == 2) {
            switch (m) {
                case "GET":
                    return table.get(s[1]);
                case "PUT":
                    table.update(s[1], req.json());
                    touch(kind);
                    return updated(1);
                case "DELETE":
                    table.delete(s[1]);
                    touch(kind);
                    return deletedCount(1);
                default:
            }
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + m + " " + String.join("/", s));
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static Set<String> list(String value) {
        Set<String> set = new HashSet<>();
        if (value != null) for (String v : value.split(",")) if (!v.isBlank()) set.add(v.trim());
        return set;
    }

    /** updatedFrom/updatedTo, createdFrom/createdTo (epoch seconds of the item's stamps). */
    private static Predicate<JsonObject> dates(Req req) {
        Long uf = req.qDate("updatedFrom");
        Long ut = req.qDate("updatedTo");
        Long cf = req.qDate("createdFrom");
        Long ct = req.qDate("createdTo");
        return o -> {
            long u = (long) num(o, "updateTimestamp");
            long c = (long) num(o, "createTimestamp");
            return (uf == null || u >= uf) && (ut == null || u <= ut) && (cf == null || c >= cf) && (ct == null || c <= ct);
        };
    }

    private static boolean matches(String keyword, JsonObject o, String... fields) {
        if (keyword == null) return true;
        String k = keyword.toLowerCase(Locale.ROOT);
        for (String f : fields) if (text(o, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    private static Predicate<JsonObject> customerFilter(Req req) {
        Predicate<JsonObject> when = dates(req);
        String keyword = req.q("keyword");
        return c -> when.test(c) && (keyword == null || matches(keyword, c, "email", "privateAdminNotes")
            || (c.has("billingPerson") && c.get("billingPerson").isJsonObject()
                && matches(keyword, c.getAsJsonObject("billingPerson"), "name", "phone", "companyName")))
            && (req.q("email") == null || text(c, "email").equalsIgnoreCase(req.q("email")))
            && (req.q("customerGroupId") == null || text(c, "customerGroupId").equals(req.q("customerGroupId")));
    }

    private static Comparator<JsonObject> byName() {
        return Comparator.comparing((JsonObject c) -> c.has("billingPerson") && c.get("billingPerson").isJsonObject()
            ? text(c.getAsJsonObject("billingPerson"), "name") : "", String.CASE_INSENSITIVE_ORDER);
    }

    /** The customer with the count, sum and dates of the orders placed under its id or e-mail. */
    private JsonObject withOrders(JsonObject customer) {
        JsonObject c = customer.deepCopy();
        String cid = text(c, "id");
        String email = text(c, "email");
        List<JsonObject> placed;
        synchronized (orders) {
            placed = orders.find(o -> text(o, "customerId").equals(cid) || (!email.isEmpty() && text(o, "email").equalsIgnoreCase(email)));
        }
        double sales = 0;
        long first = Long.MAX_VALUE;
        long last = 0;
        for (JsonObject o : placed) {
            sales += num(o, "total");
            first = Math.min(first, (long) num(o, "createTimestamp"));
            last = Math.max(last, (long) num(o, "createTimestamp"));
        }
        c.addProperty("totalOrderCount", placed.size());
        JsonObject stats = obj("numberOfOrders", placed.size(), "salesValue", sales,
            "averageOrderValue", placed.isEmpty() ? 0 : sales / placed.size());
        if (!placed.isEmpty()) {
            stats.addProperty("firstOrderDate", StoreServer.date(first * 1000));
            stats.addProperty("lastOrderDate", StoreServer.date(last * 1000));
        }
        c.add("stats", stats);
        return c;
    }

    // ---- profile

    private Object profile(Req req, String[] s) {
        String m = req.method;
        if (s.length == 1 && m.equals("GET")) return profile;
        if (s.length == 1 && m.equals("PUT")) {
            synchronized (profile) {
                Table.merge(profile, req.json());
            }
            touch("profile");
            return updated(1);
        }
        if (s.length == 2 && s[1].equals("loggedin") && m.equals("POST")) return updated(1);
        if (s.length == 2 && s[1].equals("order_statuses") && m.equals("GET")) return obj("items", orderStatuses);
        if (s.length > 1 && s[1].equals("shippingOptions")) {
            JsonArray options = profile.getAsJsonObject("shipping").getAsJsonArray("shippingOptions");
            synchronized (profile) {
                if (s.length == 2 && m.equals("POST")) {
                    JsonObject option = req.json();
                    option.addProperty("id", String.valueOf(nextInnerId++));
                    options.add(option);
                    touch("profile");
                    return obj("id", option.get("id"));
                }
                if (s.length == 3 && m.equals("PUT")) {
                    Table.merge(byId(options, s[2]), req.json());
                    touch("profile");
                    return updated(1);
                }
            }
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + m + " " + String.join("/", s));
    }

    static JsonObject byId(JsonArray array, String id) {
        for (JsonElement e : array) if (text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ApiError(404, "NOT_FOUND", "No item with id " + id);
    }

    private static int removeById(JsonArray array, String id) {
        for (int i = 0; i < array.size(); i++) {
            if (text(array.get(i).getAsJsonObject(), "id").equals(id)) {
                array.remove(i);
                return 1;
            }
        }
        throw new ApiError(404, "NOT_FOUND", "No item with id " + id);
    }

    private static JsonArray array(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(field, e);
        }
        return e.getAsJsonArray();
    }

    private static JsonObject object(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            o.add(field, e);
        }
        return e.getAsJsonObject();
    }

    /** The URL of an uploaded image: the externalUrl asked for, or one on this server for the bytes sent. */
    private String imageUrl(Req req, String name) {
        String external = req.q("externalUrl");
        return external != null ? external
            : "http://127.0.0.1:" + StoreServer.settingPort() + "/images/" + id + "/" + name + "-" + (nextInnerId++) + ".jpg";
    }

    private static void putImage(JsonObject target, String url) {
        for (String f : new String[]{"imageUrl", "originalImageUrl", "thumbnailUrl", "hdThumbnailUrl", "smallThumbnailUrl"}) {
            target.addProperty(f, url);
        }
    }

    private static void clearImage(JsonObject target) {
        for (String f : new String[]{"imageUrl", "originalImageUrl", "thumbnailUrl", "hdThumbnailUrl", "smallThumbnailUrl"}) {
            target.remove(f);
        }
    }

    private static JsonObject media(String id, String url, boolean main) {
        JsonObject image = obj("id", id, "isMain", main, "orderBy", 0);
        for (String f : new String[]{"image160pxUrl", "image400pxUrl", "image800pxUrl", "image1500pxUrl", "imageOriginalUrl"}) {
            image.addProperty(f, url);
        }
        return image;
    }

    // ---- products

    private void stock(JsonObject product) {
        boolean unlimited = !product.has("quantity") || product.get("quantity").isJsonNull()
            || (product.has("unlimited") && product.get("unlimited").getAsBoolean());
        product.addProperty("unlimited", unlimited);
        product.addProperty("inStock", unlimited || num(product, "quantity") > 0);
    }

    private Object products(Req req, String[] s) {
        String m = req.method;
        synchronized (products) {
            if (s.length == 1 && m.equals("GET")) {
                Set<String> ids = list(req.q("productIds"));
                String keyword = req.q("keyword");
                String category = req.q("category");
                Predicate<JsonObject> when = dates(req);
                List<JsonObject> found = products.find(p -> when.test(p)
                    && (ids.isEmpty() || ids.contains(text(p, "id")))
                    && (category == null || array(p, "categoryIds").contains(new JsonPrimitive(Long.parseLong(category))))
                    && (req.q("enabled") == null || text(p, "enabled").equals(req.q("enabled")))
                    && matches(keyword, p, "name", "sku", "description"));
                found.sort(productOrder(req.q("sortBy")));
                return Table.page(found, req);
            }
            if (s.length == 1 && m.equals("POST")) {
                JsonObject body = req.json();
                if (!body.has("enabled")) body.addProperty("enabled", true);
                if (!body.has("price")) body.addProperty("price", 0.0);
                JsonObject p = products.create(body);
                if (text(p, "sku").isEmpty()) p.addProperty("sku", String.format("%05d", p.get("id").getAsLong()));
                p.addProperty("url", text(profile.getAsJsonObject("generalInfo"), "storeUrl") + "/p/" + p.get("id").getAsLong());
                attributes(p);
                stock(p);
                touch("products");
                return obj("id", p.get("id"));
            }
            if (s.length == 2 && s[1].equals("deleted")) return crud(req, s, products, "products", x -> true, null);
            if (s.length == 2 && m.equals("PUT")) {
                JsonObject body = req.json();
                JsonObject p = products.get(s[1]);
                if (body.has("media") && body.get("media").isJsonObject() && body.getAsJsonObject("media").has("images")) {
                    body.getAsJsonObject("media").add("images", images(p, body.getAsJsonObject("media").getAsJsonArray("images")));
                }
                JsonArray stored = p.has("attributes") ? array(p, "attributes").deepCopy() : new JsonArray();
                products.update(s[1], body);
                if (body.has("quantity") && !body.has("unlimited")) p.addProperty("unlimited", false);
                attributes(p);
                if (body.has("attributes") && body.get("attributes").isJsonArray()) {
                    // The attributes sent change the stored ones of their ids; those not sent stay.
                    for (JsonElement e : array(p, "attributes")) {
                        JsonObject old = null;
                        for (JsonElement o : stored) if (text(o.getAsJsonObject(), "id").equals(text(e.getAsJsonObject(), "id"))) old = o.getAsJsonObject();
                        if (old == null) stored.add(e); else Table.merge(old, e.getAsJsonObject());
                    }
                    p.add("attributes", stored);
                }
                stock(p);
                touch("products");
                return updated(1);
            }
            if (s.length == 2) return crud(req, s, products, "products", x -> true, null);
            JsonObject p = products.get(s[1]);
            String sub = s[2];
            Object answer = productPart(req, s, p, sub, m);
            products.stamp(p, System.currentTimeMillis());
            touch("products");
            return answer;
        }
    }

    private Object productPart(Req req, String[] s, JsonObject p, String sub, String m) {
        JsonArray images = array(object(p, "media"), "images");
        JsonArray videos = array(object(p, "media"), "videos");
        switch (sub + (s.length > 3 ? "/" + s[3] : "") + ":" + m) {
            case "inventory:PUT":
                p.addProperty("quantity", (long) num(p, "quantity") + (long) num(req.json(), "quantityDelta"));
                p.addProperty("unlimited", false);
                stock(p);
                return updated(1);
            case "image:POST": {
                String url = imageUrl(req, "product");
                putImage(p, url);
                for (int i = images.size() - 1; i >= 0; i--) if (images.get(i).getAsJsonObject().get("isMain").getAsBoolean()) images.remove(i);
                long imageId = nextInnerId++;
                images.add(media(String.valueOf(imageId), url, true));
                return obj("id", imageId);
            }
            case "image:DELETE":
                clearImage(p);
                for (int i = images.size() - 1; i >= 0; i--) if (images.get(i).getAsJsonObject().get("isMain").getAsBoolean()) images.remove(i);
                return deletedCount(1);
            case "gallery:POST": {
                long imageId = nextInnerId++;
                String url = imageUrl(req, "gallery");
                images.add(media(String.valueOf(imageId), url, false));
                JsonObject g = obj("id", imageId, "url", url, "thumbnail", url, "imageUrl", url, "originalImageUrl", url);
                array(p, "galleryImages").add(g);
                return obj("id", imageId);
            }
            case "video:POST":
            case "gallery/video:POST": {
                JsonObject body = req.json();
                JsonObject video = obj("id", String.valueOf(nextInnerId++));
                Table.merge(video, body);
                if (!sub.equals("gallery")) dropVideos(images, videos, videos.asList());
                videos.add(video);
                cover(images, video, imageUrl(req, "video"));
                return obj("id", video.get("id"));
            }
            case "video:PUT":
                // The main video's new cover (the image's bytes): the video that video POST made comes first.
                if (videos.isEmpty()) throw new ApiError(404, "NOT_FOUND", "The product has no video");
                cover(images, videos.get(0).getAsJsonObject(), imageUrl(req, "video"));
                return updated(1);
            case "video:DELETE":
                dropVideos(images, videos, videos.asList());
                return deletedCount(1);
            case "files:POST": {
                long fileId = nextInnerId++;
                String name = req.q("fileName") != null ? req.q("fileName") : "file-" + fileId;
                array(p, "files").add(obj("id", fileId, "name", name, "description", req.q("description") == null ? "" : req.q("description"),
                    "size", req.body == null ? 0 : req.body.length(),
                    "adminUrl", "http://127.0.0.1:" + StoreServer.settingPort() + "/files/" + id + "/" + fileId)); 
                return obj("id", fileId);
            }
            case "combinations:POST": {
                JsonObject c = req.json();
                JsonArray combos = array(p, "combinations");
                c.addProperty("id", nextInnerId++);
                c.addProperty("combinationNumber", combos.size() + 1);
                combos.add(c);
                return obj("id", c.get("id"));
            }
            case "combinations:GET":
                return array(p, "combinations");
            default:
        }
        if (s.length == 4) {
            switch (sub + ":" + m) {
                case "gallery:DELETE":
                    removeById(images, s[3]);
                    if (p.has("galleryImages")) {
                        JsonArray g = array(p, "galleryImages");
                        for (int i = g.size() - 1; i >= 0; i--) if (text(g.get(i).getAsJsonObject(), "id").equals(s[3])) g.remove(i);
                    }
                    return deletedCount(1);
                case "files:PUT":
                    Table.merge(byId(array(p, "files"), s[3]), req.json());
                    return updated(1);
                case "files:DELETE":
                    return deletedCount(removeById(array(p, "files"), s[3]));
                case "combinations:GET":
                    return byId(array(p, "combinations"), s[3]);
                case "combinations:PUT":
                    Table.merge(byId(array(p, "combinations"), s[3]), req.json());
                    return updated(1);
                case "combinations:DELETE":
                    return updated(removeById(array(p, "combinations"), s[3])); // the count as the app's DeleteResponse reads it
                default:
            }
        }
        if (s.length == 5 && sub.equals("gallery") && s[3].equals("video")) {
            if (m.equals("DELETE")) {
                dropVideos(images, videos, List.of(byId(videos, s[4])));
                return deletedCount(1);
            }
            if (m.equals("PUT")) {
                cover(images, byId(videos, s[4]), imageUrl(req, "video"));
                return updated(1);
            }
        }
        if (s.length == 5 && sub.equals("combinations") && s[4].equals("image")) {
            JsonObject c = byId(array(p, "combinations"), s[3]);
            if (m.equals("POST")) {
                putImage(c, imageUrl(req, "combination"));
                return obj("id", nextInnerId++);
            }
            if (m.equals("DELETE")) {
                clearImage(c);
                return deletedCount(1);
            }
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + m + " " + String.join("/", s));
    }

    /**
     * Keeps [url] as the video's cover, as the store does: an entry of the product's images, which the video names by
     * videoCoverId, with the cover's urls on the video too.
     */
    private void cover(JsonArray images, JsonObject video, String url) {
        if (!video.has("videoCoverId")) {
            video.addProperty("videoCoverId", String.valueOf(nextInnerId++));
            images.add(media(text(video, "videoCoverId"), url, false));
        }
        JsonObject image = byId(images, text(video, "videoCoverId"));
        for (String f : new String[]{"image160pxUrl", "image400pxUrl", "image800pxUrl", "image1500pxUrl", "imageOriginalUrl"}) {
            image.addProperty(f, url);
            video.addProperty(f, url);
        }
    }

    /** Removes the videos [gone] and their covers. */
    private static void dropVideos(JsonArray images, JsonArray videos, List<JsonElement> gone) {
        Set<String> covers = new HashSet<>();
        for (JsonElement v : gone) covers.add(text(v.getAsJsonObject(), "videoCoverId"));
        images.asList().removeIf(i -> covers.contains(text(i.getAsJsonObject(), "id")));
        videos.asList().removeAll(new ArrayList<>(gone));
    }

    /**
     * Attributes sent by alias (such as "UPC") take the id, name and type of the product class's attribute of that type,
     * and those sent by id the name and type of the class's attribute of that id, as the store gives them.
     */
    private void attributes(JsonObject product) {
        JsonObject type = classes.items.get(text(product, "productClassId").isEmpty() ? "0" : text(product, "productClassId"));
        if (type == null || !type.has("attributes") || !product.has("attributes")) return;
        for (JsonElement e : array(product, "attributes")) {
            JsonObject a = e.getAsJsonObject();
            for (JsonElement c : array(type, "attributes")) {
                if (a.has("alias") ? text(c.getAsJsonObject(), "type").equalsIgnoreCase(text(a, "alias")) : text(c.getAsJsonObject(), "id").equals(text(a, "id"))) {
                    for (String f : new String[]{"id", "name", "type"}) a.add(f, c.getAsJsonObject().get(f));
                }
            }
        }
    }

    /**
     * The gallery as an update sends it (id, orderBy, visible, data with the urls by size), in the form the product
     * gives it back; the first image is the main one, whose urls the product's own image fields take.
     */
    private JsonArray images(JsonObject product, JsonArray sent) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : sent) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingDouble(o -> num(o, "orderBy")));
        JsonArray out = new JsonArray();
        clearImage(product);
        for (JsonObject image : list) {
            JsonObject urls = image.has("data") && image.get("data").isJsonObject() ? image.getAsJsonObject("data") : new JsonObject();
            String original = text(urls, "original");
            String id = text(image, "id").isEmpty() ? String.valueOf(nextInnerId++) : text(image, "id");
            JsonObject read = media(id, original, out.size() == 0);
            read.addProperty("orderBy", out.size());
            String[][] sizes = {{"image160pxUrl", "thumbnail"}, {"image400pxUrl", "small"}, {"image800pxUrl", "medium"}, {"image1500pxUrl", "large"}};
            for (String[] size : sizes) if (!text(urls, size[1]).isEmpty()) read.addProperty(size[0], text(urls, size[1]));
            if (out.size() == 0) putImage(product, original);
            out.add(read);
        }
        return out;
    }

    private static Comparator<JsonObject> productOrder(String sortBy) {
        if (sortBy == null) sortBy = "ADDED_TIME_DESC";
        Comparator<JsonObject> byName = Comparator.comparing(o -> text(o, "name").toLowerCase(Locale.ROOT));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> num(o, "price"));
        Comparator<JsonObject> byAdded = Comparator.comparingDouble(o -> num(o, "id"));
        Comparator<JsonObject> byUpdated = Comparator.<JsonObject>comparingDouble(o -> num(o, "updateTimestamp")).thenComparing(byAdded);
        switch (sortBy) {
            case "NAME_ASC": return byName;
            case "NAME_DESC": return byName.reversed();
            case "PRICE_ASC": return byPrice;
            case "PRICE_DESC": return byPrice.reversed();
            case "ADDED_TIME_ASC": return byAdded;
            case "UPDATED_TIME_ASC": return byUpdated;
            case "UPDATED_TIME_DESC": return byUpdated.reversed();
            default: return byAdded.reversed();
        }
    }

    // ---- categories

    private Object categories(Req req, String[] s) {
        synchronized (categories) {
            if (s.length == 1 && req.method.equals("GET")) {
                String parent = req.q("parent");
                boolean hidden = "true".equals(req.q("hidden_categories")) || "true".equals(req.q("hidden"));
                List<JsonObject> found = categories.find(c -> (parent == null || text(c, "parentId").equals(parent)
                        || (parent.equals("0") && text(c, "parentId").isEmpty()))
                    && (hidden || !text(c, "enabled").equals("false"))
                    && matches(req.q("keyword"), c, "name"));
                found.replaceAll(this::withProducts);
                return Table.page(found, req);
            }
            if (s.length == 2 && req.method.equals("GET") && !s[1].equals("deleted")) {
                return withProducts(categories.get(s[1]));
            }
            if (s.length == 1 && req.method.equals("POST")) {
                JsonObject body = req.json();
                if (!body.has("enabled")) body.addProperty("enabled", true);
                JsonObject c = categories.create(body);
                assignProducts(c, body);
                touch("categories");
                return obj("id", c.get("id"));
            }
            if (s.length == 2 && req.method.equals("PUT")) {
                JsonObject body = req.json();
                assignProducts(categories.update(s[1], body), body);
                touch("categories");
                return updated(1);
            }
            if (s.length == 3 && s[2].equals("image")) {
                JsonObject c = categories.get(s[1]);
                touch("categories");
                if (req.method.equals("POST")) {
                    String url = imageUrl(req, "category");
                    putImage(c, url);
                    c.add("originalImage", obj("url", url));
                    return obj("id", nextInnerId++);
                }
                if (req.method.equals("DELETE")) {
                    clearImage(c);
                    c.remove("originalImage");
                    return deletedCount(1);
                }
            }
            if (s.length == 2 && req.method.equals("DELETE")) {
                synchronized (products) {
                    JsonPrimitive cid = new JsonPrimitive(Long.parseLong(s[1]));
                    for (JsonObject p : products.find(p -> p.has("categoryIds"))) array(p, "categoryIds").remove(cid);
                }
            }
            return crud(req, s, categories, "categories", x -> true, null);
        }
    }

    /** A category's productIds, when sent, set the products' categoryIds. */
    private void assignProducts(JsonObject c, JsonObject body) {
        if (!body.has("productIds")) return;
        JsonPrimitive cid = c.get("id").getAsJsonPrimitive();
        Set<String> ids = new HashSet<>();
        for (JsonElement e : c.getAsJsonArray("productIds")) ids.add(e.getAsString());
        synchronized (products) {
            for (JsonObject p : products.find(x -> true)) {
                JsonArray cats = array(p, "categoryIds");
                boolean in = ids.contains(text(p, "id"));
                if (in && !cats.contains(cid)) cats.add(cid);
                if (!in) cats.remove(cid);
            }
        }
        c.remove("productIds");
    }

    /** The category with its products (theirs categoryIds name it) and their counts. */
    private JsonObject withProducts(JsonObject category) {
        JsonObject c = category.deepCopy();
        JsonPrimitive cid = new JsonPrimitive(c.get("id").getAsLong());
        JsonArray ids = new JsonArray();
        long enabled = 0;
        synchronized (products) {
            for (JsonObject p : products.find(p -> p.has("categoryIds") && p.getAsJsonArray("categoryIds").contains(cid))) {
                ids.add(p.get("id"));
                if (!text(p, "enabled").equals("false")) enabled++;
            }
        }
        c.add("productIds", ids);
        c.addProperty("productCount", ids.size());
        c.addProperty("enabledProductCount", enabled);
        return c;
    }

    // ---- orders

    private Object orders(Req req, String[] s) {
        String m = req.method;
        synchronized (orders) {
            if (s.length == 1 && m.equals("GET")) {
                Predicate<JsonObject> when = dates(req);
                Set<String> ids = list(req.q("ids"));
                Set<String> payment = list(req.q("paymentStatus"));
                Set<String> fulfillment = list(req.q("fulfillmentStatus"));
                String keywords = req.q("keywords");
                List<JsonObject> found = orders.find(o -> when.test(o)
                    && (ids.isEmpty() || ids.contains(text(o, "id")) || ids.contains(text(o, "orderNumber")))
                    && (payment.isEmpty() || payment.contains(text(o, "paymentStatus")))
                    && (fulfillment.isEmpty() || fulfillment.contains(text(o, "fulfillmentStatus")))
                    && (req.q("customerId") == null || text(o, "customerId").equals(req.q("customerId")))
                    && (req.q("email") == null || text(o, "email").equalsIgnoreCase(req.q("email")))
                    && (keywords == null || orderMatches(o, keywords)));
                found.sort(Comparator.<JsonObject>comparingDouble(o -> num(o, "orderNumber")).reversed());
                return Table.page(found, req);
            }
            if (s.length == 1 && m.equals("POST")) {
                JsonObject o = createOrder(req.json());
                return obj("id", o.get("id"), "orderid", o.get("id"), "orderId", o.get("id"));
            }
            if (s.length == 2 && s[1].equals("deleted") && m.equals("GET")) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject e : orders.deletedBetween(req.qDate("from_date"), req.qDate("to_date"))) {
                    JsonObject d = e.deepCopy();
                    d.add("orderId", e.get("id"));
                    d.addProperty("id", e.get("number").getAsLong());
                    found.add(d);
                }
                return Table.page(found, req);
            }
            if (s.length == 2 && m.equals("DELETE")) {
                JsonObject o = orders.get(s[1]);
                orders.delete(s[1]);
                orders.deleted.get(orders.deleted.size() - 1).add("number", o.get("orderNumber"));
                touch("orders");
                return deletedCount(1);
            }
            if (s.length == 2 && m.equals("PUT")) {
                JsonObject body = req.json();
                // The staff note is sent as internal_notes and read back as privateAdminNotes.
                if (body.has("internal_notes")) body.add("privateAdminNotes", body.remove("internal_notes"));
                JsonObject o = orders.update(s[1], body);
                totals(o, false);
                touch("orders");
                return updated(1);
            }
            if (s.length == 3 && s[2].equals("invoice") && m.equals("GET")) return invoice(orders.get(s[1]));
            if (s.length == 4 && s[2].equals("invoices") && s[3].equals("create-invoice") && m.equals("POST")) {
                JsonObject o = orders.get(s[1]);
                JsonObject invoice = obj("internalId", nextInnerId++, "id", text(o, "orderNumber"),
                    "created", StoreServer.date(System.currentTimeMillis()), "type", "SALE");
                array(o, "invoices").add(invoice);
                orders.stamp(o, System.currentTimeMillis());
                touch("orders");
                return obj("id", invoice.get("internalId"));
            }
            return crud(req, s, orders, "orders", x -> true, null);
        }
    }

    JsonObject createOrder(JsonObject body) {
        long number = nextOrderNumber++;
        body.addProperty("id", Long.toString(number * 7919 + 46656, 36).toUpperCase(Locale.ROOT));
        body.addProperty("orderNumber", number);
        if (!body.has("paymentStatus")) body.addProperty("paymentStatus", "AWAITING_PAYMENT");
        if (!body.has("fulfillmentStatus")) body.addProperty("fulfillmentStatus", "AWAITING_PROCESSING");
        JsonObject o = orders.create(body);
        totals(o, !body.has("total"));
        touch("orders");
        return o;
    }

    private static boolean orderMatches(JsonObject o, String keywords) {
        if (matches(keywords, o, "id", "orderNumber", "email", "orderComments", "trackingNumber")) return true;
        for (String person : new String[]{"billingPerson", "shippingPerson"}) {
            if (o.has(person) && o.get(person).isJsonObject() && matches(keywords, o.getAsJsonObject(person), "name", "phone")) return true;
        }
        for (JsonElement item : array(o, "items")) if (matches(keywords, item.getAsJsonObject(), "name", "sku")) return true;
        return false;
    }

    /** Subtotal and total from the items (price × quantity), the shipping rate, the handling fee, the custom surcharges and the discounts, when asked. */
    private static void totals(JsonObject o, boolean computeTotal) {
        double subtotal = 0;
        for (JsonElement e : array(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            double quantity = item.has("quantity") ? num(item, "quantity") : 1;
            subtotal += num(item, "price") * quantity;
        }
        o.addProperty("subtotal", subtotal);
        if (computeTotal) {
            double shipping = o.has("shippingOption") && o.get("shippingOption").isJsonObject()
                ? num(o.getAsJsonObject("shippingOption"), "shippingRate") : 0;
            double fee = o.has("handlingFee") && o.get("handlingFee").isJsonObject() ? num(o.getAsJsonObject("handlingFee"), "value") : 0;
            for (JsonElement e : array(o, "customSurcharges")) {
                JsonObject surcharge = e.getAsJsonObject();
                double value = num(surcharge, "value");
                if (surcharge.has("value")) surcharge.addProperty("total", "PERCENT".equals(text(surcharge, "type")) ? subtotal * value / 100 : value);
                fee += num(surcharge, "total");
            }
            double total = subtotal + shipping + fee + num(o, "tax") - num(o, "discount") - num(o, "couponDiscount");
            o.addProperty("total", Math.round(total * 100) / 100.0);
        }
    }

    private JsonObject calculate(JsonObject order) {
        JsonObject o = order.deepCopy();
        totals(o, true);
        return o;
    }

    /** The invoice as HTML text, built from the order's own fields. */
    private String invoice(JsonObject o) {
        StringBuilder b = new StringBuilder("<html><body><h1>Invoice for order #").append(esc(text(o, "id")))
            .append("</h1><p>").append(esc(text(profile.getAsJsonObject("settings"), "storeName"))).append("</p><p>Date: ")
            .append(esc(text(o, "createDate"))).append("</p>");
        if (o.has("billingPerson") && o.get("billingPerson").isJsonObject()) {
            b.append("<p>Bill to: ").append(esc(text(o.getAsJsonObject("billingPerson"), "name"))).append("</p>");
        }
        b.append("<p>E-mail: ").append(esc(text(o, "email"))).append("</p><table>");
        for (JsonElement e : array(o, "items")) {
            JsonObject item = e.getAsJsonObject();
            b.append("<tr><td>").append(esc(text(item, "name"))).append("</td><td>").append(esc(text(item, "sku")))
                .append("</td><td>").append(esc(text(item, "quantity"))).append("</td><td>")
                .append(esc(text(item, "price"))).append("</td></tr>");
        }
        return b.append("</table><p>Subtotal: ").append(esc(text(o, "subtotal"))).append("</p><p>Total: ")
            .append(esc(text(o, "total"))).append("</p><p>Payment status: ").append(esc(text(o, "paymentStatus")))
            .append("</p></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- product reviews (written by customers; the app lists, publishes, hides and deletes them)

    private Object reviews(Req req, String[] s) {
        synchronized (reviews) {
            String m = req.method;
            if (s.length == 1 && m.equals("GET")) {
                List<JsonObject> found = reviews.find(r -> dates(req).test(r)
                    && (req.q("status") == null || text(r, "status").equals(req.q("status")))
                    && (req.q("productId") == null || text(r, "productId").equals(req.q("productId"))));
                found.sort(Comparator.<JsonObject>comparingDouble(r -> num(r, "createTimestamp")).reversed());
                return Table.page(found, req);
            }
            if (s.length == 1 && m.equals("POST")) {
                JsonObject body = req.json();
                if (!body.has("status")) body.addProperty("status", "MODERATED");
                JsonObject r = reviews.create(body);
                touch("reviews");
                return obj("id", r.get("id"));
            }
            if (s.length == 2 && s[1].equals("filters_data") && m.equals("GET")) {
                return obj("allCount", reviews.items.size(),
                    "moderatedCount", reviews.find(r -> text(r, "status").equals("MODERATED")).size(),
                    "publishedCount", reviews.find(r -> text(r, "status").equals("PUBLISHED")).size());
            }
            if (s.length == 2 && s[1].equals("mass_update") && m.equals("PUT")) {
                JsonObject body = req.json();
                int count = 0;
                for (JsonElement e : array(body, "reviewIds")) {
                    reviews.update(e.getAsString(), obj("status", body.get("status")));
                    count++;
                }
                touch("reviews");
                return updated(count);
            }
            return crud(req, s, reviews, "reviews", x -> true, null);
        }
    }

    // ---- discount coupons

    private Object coupons(Req req, String[] s) {
        synchronized (coupons) {
            String m = req.method;
            if (s.length == 1 && m.equals("GET")) {
                String code = req.q("code");
                List<JsonObject> found = coupons.find(c -> dates(req).test(c)
                    && matches(code, c, "code")
                    && matches(req.q("keyword"), c, "name", "code")
                    && (req.q("discount_type") == null || text(c, "discountType").equals(req.q("discount_type")))
                    && (req.q("availability") == null || text(c, "status").equals(req.q("availability"))));
                return Table.page(found, req);
            }
            if (s.length == 1 && m.equals("POST")) {
                JsonObject body = req.json();
                String code = text(body, "code");
                refuseTakenCode(code, null);
                if (code.isEmpty()) body.addProperty("code", Long.toString(System.nanoTime(), 36).toUpperCase(Locale.ROOT));
                if (!body.has("status")) body.addProperty("status", "ACTIVE");
                if (!body.has("orderCount")) body.addProperty("orderCount", 0);
                if (!body.has("usesLimit")) body.addProperty("usesLimit", "UNLIMITED");
                if (!body.has("applicationLimit")) body.addProperty("applicationLimit", "UNLIMITED");
                JsonObject c = coupons.create(body);
                touch("coupons");
                return obj("id", c.get("id"), "code", c.get("code"));
            }
            if (s.length == 2 && !s[1].equals("deleted")) s = new String[]{s[0], couponId(s[1])};
            if (s.length == 2 && m.equals("PUT")) refuseTakenCode(text(req.json(), "code"), s[1]);
            return crud(req, s, coupons, "coupons", x -> true, null);
        }
    }

    /** A store's coupon codes are unique, in any case: a code that a coupon other than exceptId holds is refused with 409. */
    private void refuseTakenCode(String code, String exceptId) {
        if (!code.isEmpty() && !coupons.find(c -> !text(c, "id").equals(exceptId) && text(c, "code").equalsIgnoreCase(code)).isEmpty()) {
            throw new ApiError(409, "WRONG_PARAMETER", "A coupon with code " + code + " exists");
        }
    }

    /** A coupon is named by its id or its code. */
    private String couponId(String idOrCode) {
        if (coupons.items.containsKey(idOrCode)) return idOrCode;
        for (JsonObject c : coupons.items.values()) if (text(c, "code").equalsIgnoreCase(idOrCode)) return text(c, "id");
        return idOrCode;
    }

    // ---- abandoned carts

    private Object carts(Req req, String[] s) {
        synchronized (carts) {
            String m = req.method;
            if (s.length == 1 && m.equals("GET")) {
                boolean showHidden = "true".equals(req.q("showHidden"));
                Long tf = req.q("totalFrom") == null ? null : (long) Double.parseDouble(req.q("totalFrom"));
                List<JsonObject> found = carts.find(c -> dates(req).test(c)
                    && (showHidden || !text(c, "hidden").equals("true"))
                    && (tf == null || num(c, "total") >= tf)
                    && (req.q("customerId") == null || text(c, "customerId").equals(req.q("customerId"))));
                found.sort(Comparator.<JsonObject>comparingDouble(c -> num(c, "createTimestamp")).reversed());
                JsonObject page = Table.page(found, req);
                // The recovered sales: the totals of the orders placed from these carts.
                double recovered = 0;
                synchronized (orders) {
                    for (JsonObject c : found) {
                        JsonObject order = orders.items.get(text(c, "recoveredPublicUid"));
                        if (order != null) recovered += num(order, "total");
                    }
                }
                page.addProperty("recoveredRevenue", recovered);
                return page;
            }
            if (s.length == 1 && m.equals("POST")) {
                JsonObject body = req.json();
                body.addProperty("cartId", java.util.UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
                JsonObject c = carts.create(body);
                totals(c, !body.has("total"));
                touch("carts");
                return obj("id", c.get("cartId"), "cartId", c.get("cartId"));
            }
            if (s.length == 3 && s[2].equals("place") && m.equals("POST")) {
                JsonObject cart = carts.get(s[1]);
                JsonObject body = cart.deepCopy();
                for (String f : new String[]{"cartId", "createDate", "updateDate", "createTimestamp", "updateTimestamp", "hidden", "recoveredOrderId"}) {
                    body.remove(f);
                }
                JsonObject order = createOrder(body);
                carts.update(s[1], obj("recoveredOrderId", order.get("orderNumber"), "recoveredPublicUid", order.get("id")));
                touch("carts");
                return obj("id", order.get("id"), "orderid", order.get("id"), "orderId", order.get("id"),
                    "orderNumber", order.get("orderNumber"));
            }
            if (s.length == 2 && m.equals("PUT")) {
                carts.update(s[1], req.json());
                touch("carts");
                return updated(1);
            }
            return crud(req, s, carts, "carts", x -> true, null);
        }
    }

    // ---- reference data and stats

    /** Debian's iso-codes list of each country's subdivisions (ISO 3166-2), read once; none when it is not installed. */
    private static final String SUBDIVISIONS = "/usr/share/iso-codes/json/iso_3166-2.json";
    private static Map<String, JsonArray> states;

    /** The countries, named in the language asked for from the JDK's locale data, with their top-level subdivisions as states. */
    private static JsonArray countries(Req req) {
        Locale lang = Locale.forLanguageTag(req.q("lang") == null ? "en" : req.q("lang"));
        JsonArray all = new JsonArray();
        for (String code : Locale.getISOCountries()) {
            JsonObject country = obj("code", code, "name", new Locale("", code).getDisplayCountry(lang));
            country.add("states", states().getOrDefault(code, new JsonArray()));
            all.add(country);
        }
        return all;
    }

    private static synchronized Map<String, JsonArray> states() {
        if (states != null) return states;
        states = new HashMap<>();
        try {
            String text = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(SUBDIVISIONS)), java.nio.charset.StandardCharsets.UTF_8);
            for (JsonElement e : com.google.gson.JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("3166-2")) {
                JsonObject sub = e.getAsJsonObject();
                if (sub.has("parent")) continue;
                String[] code = sub.get("code").getAsString().split("-", 2);
                states.computeIfAbsent(code[0], k -> new JsonArray()).add(obj("code", code[1], "name", sub.get("name").getAsString()));
            }
        } catch (java.io.IOException absent) {
            // no iso-codes here: the countries come without states
        }
        return states;
    }

    /** Each country's currency, its name in the language asked for, and where the country's own format puts the symbol. */
    private static JsonArray currencies(Req req) {
        Locale lang = Locale.forLanguageTag(req.q("lang") == null ? "en" : req.q("lang"));
        Map<String, Locale> byCountry = new HashMap<>();
        for (Locale l : Locale.getAvailableLocales()) if (!l.getCountry().isEmpty()) byCountry.putIfAbsent(l.getCountry(), l);
        JsonArray all = new JsonArray();
        for (String code : Locale.getISOCountries()) {
            Locale local = byCountry.getOrDefault(code, new Locale("", code));
            Currency c;
            try {
                c = Currency.getInstance(new Locale("", code));
            } catch (IllegalArgumentException e) {
                continue;
            }
            if (c == null) continue;
            String symbol = c.getSymbol(local);
            String sample = java.text.NumberFormat.getCurrencyInstance(local).format(1);
            boolean before = !sample.trim().startsWith("1");
            all.add(obj("countryCode", code, "currencyCode", c.getCurrencyCode(), "currencyName", c.getDisplayName(lang),
                "prefix", before ? symbol : "", "suffix", before ? "" : symbol, "decimalPlaces", String.valueOf(c.getDefaultFractionDigits())));
        }
        return all;
    }

    /** The period's orders and their sales total; no storefront runs here, so no visitors or product views. */
    private JsonObject stats(Long from, Long to) {
        List<JsonObject> found;
        synchronized (orders) {
            found = orders.find(o -> (from == null || num(o, "createTimestamp") >= from) && (to == null || num(o, "createTimestamp") <= to));
        }
        double sales = 0;
        for (JsonObject o : found) sales += num(o, "total");
        return obj("visitors", 0, "productViews", 0, "orders", found.size(), "salesTotal", sales);
    }

    private JsonObject latestStats() {
        JsonObject o = new JsonObject();
        String[][] names = {{"productsUpdated", "products"}, {"ordersUpdated", "orders"}, {"profileUpdated", "profile"},
            {"categoriesUpdated", "categories"}, {"melmeVelUpdated", "coupons"}, {"abandonedSalesUpdated", "carts"},
            {"customersUpdated", "customers"}, {"reviewsUpdated", "reviews"}};
        for (String[] n : names) o.addProperty(n[0], StoreServer.date(touched.getOrDefault(n[1], 0L)));
        o.addProperty("productCount", products.items.size());
        o.addProperty("categoryCount", categories.items.size());
        return o;
    }
}
