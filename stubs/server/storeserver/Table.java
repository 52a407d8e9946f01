/*
 * Stands in for the store platform's storage of one kind of item (products, orders, customers, ...): the items of one store,
 * held in memory as the JSON that the REST API reads and writes, with new ids, field updates, deletes and the deleted-items log.
 */
package storeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Table {
    final String idField;
    final String createdField;
    final String updatedField;
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final List<JsonObject> deleted = new ArrayList<>();
    long nextId;

    Table(String idField, String createdField, String updatedField, long firstId) {
        this.idField = idField;
        this.createdField = createdField;
        this.updatedField = updatedField;
        this.nextId = firstId;
    }

    /** Adds the item under a new id (or, for a table without numbered ids, the one the caller gave it), stamped now. */
    synchronized JsonObject create(JsonObject body) {
        JsonObject item = body.deepCopy();
        long now = System.currentTimeMillis();
        if (nextId > 0) item.addProperty(idField, nextId++);
        if (createdField != null) item.addProperty(createdField, StoreServer.date(now));
        item.addProperty("createTimestamp", now / 1000);
        stamp(item, now);
        items.put(item.get(idField).getAsString(), item);
        return item;
    }

    synchronized JsonObject get(String id) {
        JsonObject item = items.get(id);
        if (item == null) throw new StoreServer.ApiError(404, "NOT_FOUND", "No item with id " + id);
        return item;
    }

    /** Changes the fields sent: objects field by field, other values (lists too) replaced. */
    synchronized JsonObject update(String id, JsonObject body) {
        JsonObject item = get(id);
        JsonObject changes = body.deepCopy();
        changes.remove(idField);
        merge(item, changes);
        stamp(item, System.currentTimeMillis());
        return item;
    }

    synchronized void delete(String id) {
        JsonObject item = get(id);
        items.remove(id);
        JsonObject entry = new JsonObject();
        entry.add("id", item.get(idField));
        entry.addProperty("date", StoreServer.date(System.currentTimeMillis()));
        entry.addProperty("timestamp", System.currentTimeMillis() / 1000);
        deleted.add(entry);
    }

    void stamp(JsonObject item, long now) {
        if (updatedField != null) item.addProperty(updatedField, StoreServer.date(now));
        item.addProperty("updateTimestamp", now / 1000);
    }

    synchronized List<JsonObject> find(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items.values()) if (filter.test(item)) found.add(item);
        return found;
    }

    /** The deleted items' log between two dates (epoch seconds, either may be absent). */
    synchronized List<JsonObject> deletedBetween(Long from, Long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : deleted) {
            long t = e.get("timestamp").getAsLong();
            if ((from == null || t >= from) && (to == null || t <= to)) found.add(e);
        }
        return found;
    }

    /** One page of items as the API's list answers give it: total, count, offset, limit, items. */
    static JsonObject page(List<JsonObject> all, StoreServer.Req req) {
        int offset = Math.max(0, req.qi("offset", 0));
        int limit = Math.max(0, req.qi("limit", 100));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("count", page.size());
        out.addProperty("offset", offset);
        out.addProperty("limit", limit);
        out.add("items", page);
        return out;
    }

    static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }
}
