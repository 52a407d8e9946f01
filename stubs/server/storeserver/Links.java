/*
 * Stands in for the link service (Branch's API, api.branch.io), which can't be had here, on the store server replacement's
 * port (the app's branch_api_endpoint setting): POST v1/url makes a link for a key, with the data it carries, on the link
 * host (the app's branch_host setting), as the control panel makes the link that its sign-in QR code shows; GET v1/url with
 * the link and the same key gives the link's data back. Links are held in memory.
 */
package storeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Links {
    static final String HOST = "link.localhost";
    private static final Map<String, JsonObject> LINKS = new ConcurrentHashMap<>();

    private Links() {
    }

    /** POST v1/url: {"branch_key": ..., "data": {...}} gives {"url": ...}. */
    static JsonObject create(StoreServer.Req req) {
        JsonObject body = req.json();
        JsonElement key = body.get("branch_key");
        JsonElement data = body.get("data");
        if (key == null || !key.isJsonPrimitive()) throw new StoreServer.ApiError(400, "WRONG_PARAMETER", "branch_key is missing");
        String url = "https://" + HOST + "/" + UUID.randomUUID().toString().replace("-", "").substring(0, 11);
        JsonObject link = StoreServer.obj("url", url, "branch_key", key.getAsString(),
            "data", data != null && data.isJsonObject() ? data : new JsonObject());
        LINKS.put(url, link);
        return StoreServer.obj("url", url);
    }

    /** GET v1/url?url=...&branch_key=...: the link's address and data, for the key it was made with. */
    static JsonObject read(StoreServer.Req req) {
        JsonObject link = req.q("url") == null ? null : LINKS.get(req.q("url"));
        if (link == null || !link.get("branch_key").getAsString().equals(req.q("branch_key"))) {
            throw new StoreServer.ApiError(404, "NOT_FOUND", "No such link");
        }
        return StoreServer.obj("url", link.get("url"), "data", link.get("data"));
    }
}
