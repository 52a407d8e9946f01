/*
 * Stands in for the store platform's REST API server, which can't be had here: a small working replacement on this machine's
 * loopback, on the port of the app's api_endpoint setting (res/values/strings_p18.xml). It holds its stores in memory and
 * answers the calls that the app makes: store creation (api/v3/stores), login (api/v3/login, by password or Google token), the OAuth code exchange
 * (api/oauth/token, with codes from its own sign-in form, api/oauth/authorize), each store's api/v3/{storeId}/... resources
 * (Store.java), the blog feed (the posts that POST blog/feed put in), the support chat's availability (never available)
 * and the link service (Links.java). Tests start it with start(), which starts the Parse server with it (npm's
 * parse-server, through stubs/server/parse-server.sh); `java storeserver.StoreServer` runs both on their own.
 */
package storeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StoreServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<Long, Store> STORES = new ConcurrentHashMap<>();
    private static final Map<String, Long> CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> SCOPES = new ConcurrentHashMap<>();
    private static final com.google.gson.JsonArray POSTS = new com.google.gson.JsonArray();
    private static final AtomicLong NEXT_STORE_ID = new AtomicLong(1001);
    private static final String PORT_PROPERTY = "storeserver.port";
    /** The Parse server's master key: the push server's, which the app doesn't hold. */
    public static final String PARSE_MASTER_KEY = "store-admin-master";
    private static HttpServer server;

    private StoreServer() {
    }

    /**
     * Starts the server once per JVM, returning its port; later calls only return it. The port is kept in the system
     * properties, since Robolectric loads this class again in each of its sandboxes. While another process serves the port
     * (a second test run on this machine), this waits for it to end, up to ten minutes, then uses that server.
     */
    public static int start() {
        synchronized (PORT_PROPERTY) { // a string literal: one object for the whole JVM, whichever loader loaded this class
            String running = System.getProperty(PORT_PROPERTY);
            if (running != null) return Integer.parseInt(running);
            int wanted = settingPort();
            long deadline = System.currentTimeMillis() + 600_000;
            while (server == null) {
                try {
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 0);
                } catch (IOException e) {
                    if (System.currentTimeMillis() > deadline) {
                        if (!answers(wanted)) throw new IllegalStateException("Port " + wanted + " of the api_endpoint setting is taken", e);
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException stop) {
                        Thread.currentThread().interrupt();
                        throw new IllegalStateException("Interrupted while port " + wanted + " is taken", e);
                    }
                }
            }
            if (server != null) {
                server.createContext("/", StoreServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "store-server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            startParse();
            System.setProperty(PORT_PROPERTY, String.valueOf(wanted));
            return wanted;
        }
    }

    private static boolean answers(int port) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) URI.create("http://127.0.0.1:" + port + "/blog/feed").toURL().openConnection();
            return c.getResponseCode() == 200 && new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("found-posts");
        } catch (IOException e) {
            return false;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Store server replacement on http://127.0.0.1:" + start() + ", Parse's on " + parseSetting("ecwid_parse_server_url"));
        Thread.currentThread().join();
    }

    /**
     * Starts the Parse server (stubs/server/parse-server.sh) at the address of the app's ecwid_parse_server_url setting, with
     * the app id and client key beside it, unless one answers there; it ends with this JVM. Waits until its health path
     * answers, then puts in the classes that the app queries and saves, as the master key does through the schemas API.
     */
    private static void startParse() {
        URI url = URI.create(parseSetting("ecwid_parse_server_url"));
        String appId = parseSetting("ecwid_parse_app_key");
        if (parseCall(url, appId, "health", null) != 200) {
            try {
                Process parse = new ProcessBuilder("stubs/server/parse-server.sh", appId,
                    parseSetting("ecwid_parse_client_key"), PARSE_MASTER_KEY, String.valueOf(url.getPort()), url.getPath())
                    .redirectErrorStream(true).redirectOutput(new java.io.File("target/parse-server.log")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(parse::destroy));
                long deadline = System.currentTimeMillis() + 120_000;
                while (parseCall(url, appId, "health", null) != 200) {
                    if (!parse.isAlive() || System.currentTimeMillis() > deadline) throw new IOException("no answer at " + url);
                    Thread.sleep(200);
                }
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("The Parse server did not start (target/parse-server.log)", e);
            }
        }
        // A class already there is refused (code 103) and stays as it is. The installation's user, which the app's log-out
        // deletes, is a column from the start: PostgreSQL refuses a delete of a column that no save has made.
        parseCall(url, appId, "schemas/_Installation", "{\"fields\":{\"user\":{\"type\":\"Pointer\",\"targetClass\":\"_User\"}}}");
        parseCall(url, appId, "schemas/CustomDashboardBanner", "{}");
        parseCall(url, appId, "schemas/TrackingNumberLog", "{}");
    }

    /** A call with the master key to the app [appId], a GET or else a POST of the body; gives the answer's status, -1 where nothing answers. */
    private static int parseCall(URI url, String appId, String path, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) url.resolve(path).toURL().openConnection();
            c.setRequestProperty("X-Parse-Application-Id", appId);
            c.setRequestProperty("X-Parse-Master-Key", PARSE_MASTER_KEY);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode();
        } catch (IOException e) {
            return -1;
        }
    }

    /** A Parse setting of the app's resources (res/values/strings_p20.xml), read from the project's folder. */
    static String parseSetting(String name) {
        String value;
        try {
            value = setting("strings_p20.xml", name);
        } catch (IOException e) {
            throw new IllegalStateException("The app's Parse settings are not in this folder", e);
        }
        if (value == null) throw new IllegalStateException("No " + name + " setting");
        return value;
    }

    /** The string [name] of the app's resources file res/values/[file], read from the project's folder; null where the file lacks it. */
    private static String setting(String file, String name) throws IOException {
        Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*>([^<]+)<").matcher(Files.readString(Path.of("src/main/res/values", file)));
        return m.find() ? m.group(1).trim() : null;
    }

    /** The port of the api_endpoint setting, read from the app's resources when the working folder holds them; else 8080. */
    static int settingPort() {
        try {
            String endpoint = setting("strings_p18.xml", "api_endpoint");
            if (endpoint != null) {
                int p = URI.create(endpoint).getPort();
                if (p > 0) return p;
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // not run from the project's folder
        }
        return 8080;
    }

    // ---- requests and answers

    /** An answer other than 2xx, with the error body that the app's ErrorResponse reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class Req {
        final String method;
        final String[] segments;
        final Map<String, String> query;
        final String body;
        final String authorization;

        Req(String method, String path, String rawQuery, String body, String authorization) {
            this.method = method;
            this.segments = path.replaceAll("^/+|/+$", "").split("/+");
            this.query = form(rawQuery);
            this.body = body;
            this.authorization = authorization;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String name, int fallback) {
            String v = q(name);
            try {
                return v == null ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "WRONG_PARAMETER", "Bad " + name + ": " + v);
            }
        }

        /** A date query value as epoch seconds: the app sends "yyyy-MM-dd HH:mm:ss Z" or seconds. */
        Long qDate(String name) {
            String v = q(name);
            return v == null ? null : seconds(v);
        }

        JsonObject json() {
            if (body == null || body.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw new ApiError(400, "WRONG_PARAMETER", "A JSON object is expected");
                return e.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new ApiError(400, "WRONG_PARAMETER", "Malformed JSON: " + e.getMessage());
            }
        }

        /** The token sent as "Authorization: Bearer ..." or as the token query parameter. */
        String token() {
            if (authorization != null && authorization.startsWith("Bearer ")) return authorization.substring(7).trim();
            return q("token");
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(k, v);
        }
        return map;
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long seconds(String value) {
        String v = value.trim();
        if (v.matches("\\d+")) return Long.parseLong(v);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss Z", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(v).getTime() / 1000;
            } catch (ParseException ignored) {
                // next form
            }
        }
        throw new ApiError(400, "WRONG_PARAMETER", "Bad date: " + value);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status;
        String text;
        String type = "application/json;charset=utf-8";
        try {
            URI uri = ex.getRequestURI();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            boolean binary = ctype != null && !ctype.contains("json") && !ctype.contains("form") && !ctype.startsWith("text");
            Req req = new Req(ex.getRequestMethod(), uri.getRawPath(), uri.getRawQuery(),
                binary ? body : new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                ex.getRequestHeaders().getFirst("Authorization"));
            if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) req.query.putAll(form(req.body));
            Object answer = route(req);
            status = 200;
            if (answer instanceof String) {
                text = (String) answer;
                type = "text/html;charset=utf-8";
            } else {
                text = GSON.toJson(answer instanceof JsonElement ? (JsonElement) answer : GSON.toJsonTree(answer));
            }
        } catch (ApiError e) {
            status = e.status;
            text = GSON.toJson(obj("errorMessage", e.getMessage(), "errorCode", e.code));
        } catch (RuntimeException e) {
            status = 500;
            text = GSON.toJson(obj("errorMessage", String.valueOf(e), "errorCode", "INTERNAL_ERROR"));
        }
        if (System.getProperty("storeserver.trace") != null) {
            System.err.println("storeserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + (status >= 300 ? " " + text : ""));
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object route(Req req) {
        String[] s = req.segments;
        String head = String.join("/", java.util.Arrays.copyOf(s, Math.min(3, s.length)));
        String m = req.method;
        if (m.equals("POST") && head.equals("api/v3/stores")) return createStore(req);
        if (m.equals("POST") && head.equals("api/v3/login")) return login(req);
        if (m.equals("POST") && head.equals("api/oauth/authorize")) return authorize(req);
        if (m.equals("POST") && head.equals("api/oauth/token")) return exchange(req);
        if (m.equals("GET") && head.equals("blog/feed")) synchronized (POSTS) {
            return obj("post-count", POSTS.size(), "found-posts", POSTS.size(), "posts", POSTS.deepCopy());
        }
        if (m.equals("POST") && head.equals("blog/feed")) synchronized (POSTS) { // the replacement's own: a post of the blog
            JsonObject post = req.json();
            post.addProperty("post_id", POSTS.size() + 1);
            POSTS.add(post);
            return post;
        }
        if (m.equals("POST") && head.equals("onlinechat/available")) return new com.google.gson.JsonPrimitive(false);
        if (m.equals("POST") && head.equals("v1/url")) return Links.create(req);
        if (m.equals("GET") && head.equals("v1/url")) return Links.read(req);
        if (s.length >= 4 && s[0].equals("api") && s[1].equals("v3")) {
            Store store = STORES.get(storeId(s[2]));
            String token = req.token();
            if (token == null) throw new ApiError(401, "UNAUTHORIZED", "Token is missing");
            if (store == null || !store.token.equals(token)) throw new ApiError(403, "FORBIDDEN", "Token is not valid for store " + s[2]);
            return store.handle(req, java.util.Arrays.copyOfRange(s, 3, s.length));
        }
        throw new ApiError(404, "NOT_FOUND", "No such endpoint: " + m + " /" + String.join("/", s));
    }

    private static long storeId(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- stores, login and OAuth

    private static JsonObject merchant(Req req) {
        JsonElement m = req.json().get("merchant");
        if (m == null || !m.isJsonObject()) throw new ApiError(400, "WRONG_PARAMETER", "merchant is missing");
        return m.getAsJsonObject();
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Store byEmail(String email) {
        for (Store s : STORES.values()) if (s.email.equalsIgnoreCase(email)) return s;
        return null;
    }

    /** POST api/v3/stores: a new store for the merchant's e-mail (or its Google id token's), password and name. */
    static JsonObject createStore(Req req) {
        JsonObject merchant = merchant(req);
        JsonElement google = merchant.get("googleLogin");
        boolean byGoogle = google != null && google.isJsonObject();
        String email = byGoogle ? googleEmail(field(google.getAsJsonObject(), "googleToken")) : field(merchant, "email");
        String password = byGoogle ? UUID.randomUUID().toString() : field(merchant, "password");
        String name = field(merchant, "name");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "INVALID_REGISTER_EMAIL", "The e-mail is not valid");
        }
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "INVALID_REGISTER_PASSWORD", "The password must be at least 6 characters long");
        }
        synchronized (STORES) {
            if (byEmail(email) != null) throw new ApiError(409, "EMAIL_ALREADY_EXISTS", "An account with this e-mail already exists");
            Store store = new Store(NEXT_STORE_ID.getAndIncrement(), email, password, name == null ? "" : name,
                "secret_" + UUID.randomUUID().toString().replace("-", ""));
            STORES.put(store.id, store);
            return credentials(store, "true".equals(req.q("returnApiToken")));
        }
    }

    private static JsonObject credentials(Store store, boolean withToken) {
        JsonObject o = obj("id", store.id, "role", "STORE_OWNER", "profile_scopes", "");
        if (withToken) o.addProperty("token", store.token);
        return o;
    }

    private static Store signIn(String email, String password) {
        if (email == null || password == null) throw new ApiError(400, "WRONG_PARAMETER", "E-mail and password are required");
        Store store = byEmail(email);
        if (store == null || !store.password.equals(password)) {
            throw new ApiError(403, "INVALID_CREDENTIALS", "Wrong e-mail or password");
        }
        return store;
    }

    /**
     * POST api/v3/login: the owner's e-mail and password, or a Google id token that names the owner's e-mail, give the store
     * and its token, for the scope that the body asks.
     */
    static JsonObject login(Req req) {
        JsonObject merchant = merchant(req);
        JsonElement google = merchant.get("googleLogin");
        Store store = google != null && google.isJsonObject() ? byGoogleToken(field(google.getAsJsonObject(), "googleToken"))
            : signIn(field(merchant, "email"), field(merchant, "password"));
        JsonObject o = credentials(store, true);
        o.addProperty("profile_scopes", field(req.json(), "scope") == null ? "" : field(req.json(), "scope"));
        return o;
    }

    /** The store of the e-mail that a Google id token's claims name (the token's signature is Google's, not checked here). */
    private static Store byGoogleToken(String token) {
        String email = googleEmail(token);
        Store store = email == null ? null : byEmail(email);
        if (store == null) throw new ApiError(404, "GOOGLE_ACCOUNT_NOT_FOUND", "No account for this Google login");
        return store;
    }

    /** The e-mail that a Google id token's claims name. */
    private static String googleEmail(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) throw new ApiError(400, "WRONG_PARAMETER", "The Google token is not valid");
        JsonObject claims = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
            .getAsJsonObject();
        return field(claims, "email");
    }

    /**
     * POST api/oauth/authorize (this replacement's own, in place of the sign-in web page): the owner's e-mail and password
     * (form fields or JSON) give a one-time code for the store, which api/oauth/token exchanges for the scope asked here.
     */
    static JsonObject authorize(Req req) {
        JsonObject json = req.body != null && req.body.trim().startsWith("{") ? req.json() : new JsonObject();
        String email = req.q("email") != null ? req.q("email") : field(json, "email");
        String password = req.q("password") != null ? req.q("password") : field(json, "password");
        Store store = signIn(email, password);
        String code = UUID.randomUUID().toString().replace("-", "");
        CODES.put(code, store.id);
        String scope = req.q("scope") != null ? req.q("scope") : field(json, "scope");
        SCOPES.put(code, scope == null ? "" : scope);
        return obj("code", code, "store_id", store.id);
    }

    /**
     * POST api/oauth/token: a code that api/oauth/authorize issued, once, for the store it names, from a client that names
     * itself (its secret, which the app keeps encrypted, is not checked here).
     */
    static JsonObject exchange(Req req) {
        if (req.q("client_id") == null) {
            throw new ApiError(401, "invalid_client", "The client id is required");
        }
        String code = req.q("code");
        Long storeId = code == null ? null : CODES.get(code);
        String asked = req.q("store_id");
        if (storeId == null || (asked != null && !asked.equals(String.valueOf(storeId)))) {
            throw new ApiError(400, "invalid_grant", "The code is not valid");
        }
        CODES.remove(code);
        String scope = SCOPES.remove(code);
        Store store = STORES.get(storeId);
        return obj("access_token", store.token, "token_type", "bearer", "scope", scope, "store_id", store.id,
            "role", "STORE_OWNER", "profile_scopes", scope);
    }
}
