/*
 * Stands in for the Parse server (Parse Server's REST API, which the served Parse Android SDK calls), which can't be had
 * here: a small working replacement on this machine's loopback, at the port and path of the app's ecwid_parse_server_url
 * setting (res/values/strings_p20.xml), started with the store server replacement (StoreServer.start()). It holds its
 * objects in memory by class, with objectId, createdAt and updatedAt, and answers the calls that the app's Parse code
 * makes: sign-up (POST users) and login (login) of the store's Parse user, with a session token that logout ends; object
 * saves (POST and PUT classes/{class}[/{objectId}]: the installation, which an installation id already stored updates,
 * and the tracking number log), a fetch by id, and queries (classes/{class}, sent as a POST whose "_method" is GET, as
 * the banners' query is) whose "where" takes equality, $or, $exists and $regex, and whose "keys" picks the fields answered;
 * analytics events (events/{name}) are taken and kept nowhere.
 */
package storeserver;

import com.google.gson.JsonArray;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ParseServer {
    private static final Map<String, Map<String, JsonObject>> CLASSES = new HashMap<>();
    private static final Map<String, String> PASSWORDS = new HashMap<>(); // user's objectId -> password
    private static final Map<String, String> SESSIONS = new HashMap<>(); // session token -> user's objectId
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private ParseServer() {
    }

    /** Listens on the setting's port, at its path; StoreServer.start() calls this once per JVM. */
    static void start() {
        URI url = settingUrl();
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), url.getPort()), 0);
            server.createContext(url.getPath(), ParseServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "parse-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("Port " + url.getPort() + " of the ecwid_parse_server_url setting is taken", e);
        }
    }

    /** The ecwid_parse_server_url setting, read from the app's resources when the working folder holds them. */
    static URI settingUrl() {
        try {
            Matcher m = Pattern.compile("name=\"ecwid_parse_server_url\"[^>]*>([^<]+)<")
                .matcher(Files.readString(Path.of("src/main/res/values/strings_p20.xml")));
            if (m.find()) {
                URI url = URI.create(m.group(1).trim());
                if (url.getPort() > 0) return url;
            }
        } catch (IOException | IllegalArgumentException ignored) {
            // not run from the project's folder
        }
        return URI.create("http://127.0.0.1:1337/parse/");
    }

    /** An answer other than 2xx, with the body that the SDK turns into a ParseException. */
    private static final class ParseError extends RuntimeException {
        final int status;
        final int code;

        ParseError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            URI uri = ex.getRequestURI();
            String[] s = uri.getRawPath().substring(ex.getHttpContext().getPath().length()).replaceAll("^/+|/+$", "").split("/+");
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            StoreServer.form(uri.getRawQuery()).forEach(body::addProperty);
            // The SDK sends a GET with parameters as a POST whose body names the method.
            JsonElement override = body.remove("_method");
            String method = override == null ? ex.getRequestMethod() : override.getAsString();
            synchronized (CLASSES) {
                answer = route(method, s, body, ex.getRequestHeaders().getFirst("X-Parse-Session-Token"));
            }
            if (method.equals("POST") && answer.getAsJsonObject().has("createdAt")) status = 201;
        } catch (ParseError e) {
            status = e.status;
            answer = StoreServer.obj("code", e.code, "error", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = StoreServer.obj("code", 107, "error", String.valueOf(e)); // INVALID_JSON
        }
        if (System.getProperty("storeserver.trace") != null) {
            System.err.println("parseserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + (status >= 300 ? " " + answer : ""));
        }
        byte[] bytes = StoreServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement route(String method, String[] s, JsonObject body, String session) {
        String head = s[0];
        if (method.equals("POST") && head.equals("users") && s.length == 1) return signUp(body);
        if (method.equals("GET") && head.equals("login")) return logIn(body);
        if (method.equals("POST") && head.equals("logout")) {
            if (session != null) SESSIONS.remove(session);
            return new JsonObject();
        }
        if (method.equals("POST") && head.equals("events") && s.length == 2) return new JsonObject();
        if (head.equals("classes") && s.length == 2) {
            if (method.equals("GET")) return find(s[1], body);
            if (method.equals("POST")) return create(s[1], body);
        }
        if (head.equals("classes") && s.length == 3) {
            JsonObject stored = objects(s[1]).get(s[2]);
            if (stored == null) throw new ParseError(404, 101, "Object not found.");
            if (method.equals("GET")) return stored.deepCopy();
            if (method.equals("PUT")) {
                apply(stored, body);
                return StoreServer.obj("updatedAt", stored.get("updatedAt"));
            }
        }
        throw new ParseError(404, -1, "No such endpoint: " + method + " /" + String.join("/", s));
    }

    private static Map<String, JsonObject> objects(String className) {
        return CLASSES.computeIfAbsent(className, c -> new LinkedHashMap<>());
    }

    private static String now() {
        return DATE.format(Instant.now());
    }

    /** Sets the fields that a save sends (a {"__op":"Delete"} removes one), and stamps the object's updatedAt. */
    private static void apply(JsonObject stored, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            String key = e.getKey();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")) continue;
            JsonElement op = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("__op") : null;
            if (op == null) {
                stored.add(key, e.getValue().deepCopy());
            } else if (op.getAsString().equals("Delete")) {
                stored.remove(key);
            } else {
                throw new ParseError(400, 111, "Unsupported operation: " + op.getAsString()); // INCORRECT_TYPE
            }
        }
        stored.addProperty("updatedAt", now());
    }

    /** POST classes/{class}: a new object; an installation whose installation id is stored updates that one. */
    private static JsonObject create(String className, JsonObject body) {
        if (className.equals("_Installation") && body.has("installationId")) {
            for (JsonObject stored : objects(className).values()) {
                if (body.get("installationId").equals(stored.get("installationId"))) {
                    apply(stored, body);
                    return StoreServer.obj("objectId", stored.get("objectId"), "updatedAt", stored.get("updatedAt"));
                }
            }
        }
        JsonObject stored = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        stored.addProperty("objectId", id);
        apply(stored, body);
        stored.add("createdAt", stored.get("updatedAt"));
        objects(className).put(id, stored);
        return StoreServer.obj("objectId", id, "createdAt", stored.get("createdAt"));
    }

    /** POST users: a user with a unique username and a password, signed in with a new session. */
    private static JsonObject signUp(JsonObject body) {
        JsonElement username = body.remove("username");
        JsonElement password = body.remove("password");
        if (username == null || username.getAsString().isEmpty()) throw new ParseError(400, 200, "bad or missing username");
        if (password == null || password.getAsString().isEmpty()) throw new ParseError(400, 201, "password is required");
        if (user(username.getAsString()) != null) throw new ParseError(400, 202, "Account already exists for this username.");
        body.add("username", username);
        JsonObject answer = create("_User", body);
        PASSWORDS.put(answer.get("objectId").getAsString(), password.getAsString());
        answer.addProperty("sessionToken", session(answer.get("objectId").getAsString()));
        return answer;
    }

    /** GET login: the user of the username and password, with a new session. */
    private static JsonObject logIn(JsonObject body) {
        JsonObject user = body.has("username") ? user(body.get("username").getAsString()) : null;
        if (user == null || !body.has("password")
            || !body.get("password").getAsString().equals(PASSWORDS.get(user.get("objectId").getAsString()))) {
            throw new ParseError(404, 101, "Invalid username/password.");
        }
        JsonObject answer = user.deepCopy();
        answer.addProperty("sessionToken", session(user.get("objectId").getAsString()));
        return answer;
    }

    private static JsonObject user(String username) {
        for (JsonObject u : objects("_User").values()) if (username.equals(u.get("username").getAsString())) return u;
        return null;
    }

    private static String session(String userId) {
        String token = "r:" + UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, userId);
        return token;
    }

    /** GET classes/{class}: {"results": [...]}, the stored objects that the "where" matches, with the "keys" fields alone. */
    private static JsonObject find(String className, JsonObject params) {
        JsonElement where = params.get("where");
        if (where != null && where.isJsonPrimitive()) where = JsonParser.parseString(where.getAsString());
        String[] keys = params.has("keys") ? params.get("keys").getAsString().split(",") : null;
        JsonArray results = new JsonArray();
        for (JsonObject stored : objects(className).values()) {
            if (where != null && !matches(stored, where.getAsJsonObject())) continue;
            JsonObject found = keys == null ? stored.deepCopy() : StoreServer.obj("objectId", stored.get("objectId"),
                "createdAt", stored.get("createdAt"), "updatedAt", stored.get("updatedAt"));
            if (keys != null) for (String key : keys) if (stored.has(key)) found.add(key, stored.get(key).deepCopy());
            results.add(found);
        }
        return StoreServer.obj("results", results);
    }

    private static boolean matches(JsonObject stored, JsonObject where) {
        for (Map.Entry<String, JsonElement> e : where.entrySet()) {
            JsonElement value = stored.get(e.getKey());
            JsonElement wanted = e.getValue();
            if (e.getKey().equals("$or")) {
                boolean any = false;
                for (JsonElement w : wanted.getAsJsonArray()) any |= matches(stored, w.getAsJsonObject());
                if (!any) return false;
            } else if (wanted.isJsonObject() && !wanted.getAsJsonObject().has("__type")) {
                for (Map.Entry<String, JsonElement> c : wanted.getAsJsonObject().entrySet()) {
                    if (!holds(value, c.getKey(), c.getValue(), wanted.getAsJsonObject())) return false;
                }
            } else if (!anyOf(value, v -> v.equals(wanted))) {
                return false;
            }
        }
        return true;
    }

    /** One constraint of a field: $exists, or $regex (with its $options); an array field matches where one element does. */
    private static boolean holds(JsonElement value, String operator, JsonElement operand, JsonObject constraints) {
        switch (operator) {
            case "$exists":
                return (value != null && !value.isJsonNull()) == operand.getAsBoolean();
            case "$regex":
                JsonElement options = constraints.get("$options");
                Pattern p = Pattern.compile(operand.getAsString(),
                    options != null && options.getAsString().contains("i") ? Pattern.CASE_INSENSITIVE : 0);
                return anyOf(value, v -> v.isJsonPrimitive() && p.matcher(v.getAsString()).find());
            case "$options":
                return true;
            default:
                throw new ParseError(400, 102, "Unsupported constraint: " + operator); // INVALID_QUERY
        }
    }

    private static boolean anyOf(JsonElement value, java.util.function.Predicate<JsonElement> test) {
        if (value == null) return false;
        if (test.test(value)) return true;
        if (value.isJsonArray()) for (JsonElement v : value.getAsJsonArray()) if (test.test(v)) return true;
        return false;
    }
}
