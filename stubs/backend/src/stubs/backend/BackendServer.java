// Stands for the app's backend server and the other servers the app reaches over HTTP. It is a
// stand-in: a small working replacement that keeps its data in memory and listens on this machine
// only (127.0.0.1), at the address of the setting tm.server.url (default http://127.0.0.1:18080).
// Paths, by server:
//   /api/...         the app backend (the Retrofit paths of tm/data/internet/api; AppBackend)
//   /nxlog/...       the NX log collector (log lines are stored and can be counted)
//   /avatar/...      the avatar API (image/info, image/list/byuser) and its character images/pages
//   /cdn/live/...    the CDN (also /cdn/review/): images and audio made on the fly (Placeholders)
//   /rtdb/<path>.json  Firebase Realtime Database reads (values from the data file)
//   /web/<name>.html   the web pages the app opens (plain small pages)
//   /sdk/bolt/...    the SDK's account service (ToyAccountServiceStandIn)
//   /sdk/<server>/... the SDK's other servers: store, push, incart, community, infacesdkapi,
//                    gtable, boaraserver, page, insign, batchnotice, commerce, arenafront, plexlog,
//                    livestream
//   /lorralor/...    the survey SDK's server (SdkServers lists the handlers)
// Its data (tables, presets, catalog, RTDB values, settings) comes from stubs/backend/data.json.
// Start it standalone with main() or from a test with start(0) / stop(); other stand-ins that
// serve paths of the same address (e.g. /sdk/...) can be added with mount().
package stubs.backend;

import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String PROPERTY = "tm.server.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:18080";
    /** Optional setting naming another data file. */
    public static final String DATA_PROPERTY = "tm.backend.data";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final AppBackend app;
    private final SdkServers sdk;
    private final List<String> nxLogs = Collections.synchronizedList(new ArrayList<>());

    /** Settings naming the SDK's AES keys (core's CipherUtil reads the same ones). */
    public static final String COMMON_KEY_PROPERTY = "tm.crypto.common";
    public static final String SIGNUP_KEY_PROPERTY = "tm.crypto.signup";

    private BackendServer(int port, String advertisedUrl) throws IOException {
        // The service's keys are not in the sources: unless set, this server makes its own for the
        // run, and the app in the same process reads them from the same settings.
        SecureRandom random = new SecureRandom();
        for (String key : new String[] {COMMON_KEY_PROPERTY, SIGNUP_KEY_PROPERTY}) {
            if (System.getProperty(key) == null) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder hex = new StringBuilder();
                for (byte b : bytes) hex.append(String.format("%02x", b));
                System.setProperty(key, hex.toString());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        base = advertisedUrl != null ? advertisedUrl : "http://127.0.0.1:" + bound;
        data = JsonParser.parseString(Files.readString(dataFile().toPath()).replace("${base}", base)).getAsJsonObject();
        app = new AppBackend(data);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        // the maker's account service, which the SDK reaches under /sdk/bolt/
        http.createContext(ToyAccountServiceStandIn.CONTEXT_PATH, ToyAccountServiceStandIn.INSTANCE);
        // the SDK's other servers and the survey SDK's server
        sdk = new SdkServers(http, data, base);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port; read it with port()). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, null);
    }

    /** Starts a server at the port of the setting tm.server.url. */
    public static BackendServer startFromSetting() throws IOException {
        String url = System.getProperty(PROPERTY, DEFAULT_URL).trim();
        if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        URI uri = URI.create(url);
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        return new BackendServer(port, url);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = startFromSetting();
        System.out.println("Backend stand-in listening at " + server.url() + " (data " + dataFile() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to put into tm.server.url for this server. */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Serves another stand-in's handler under a path of this same server (one address serves all
     * the servers of the setting), e.g. the SDK account service under /sdk/bolt/. The longest
     * matching path wins, so the handler takes its requests before the paths above.
     */
    public void mount(String contextPath, HttpHandler handler) {
        http.createContext(contextPath, handler);
    }

    /** The stand-ins of the SDK's own servers (store, push, cart, inface, community, survey). */
    public SdkServers sdk() {
        return sdk;
    }

    /** Number of NX log entries received so far (log lines and dynamic-link logs). */
    public int nxLogCount() {
        return nxLogs.size() + app.dynamicLinkLogCount();
    }

    /** The NX log lines received so far, one JSON text each. */
    public List<String> nxLogs() {
        synchronized (nxLogs) {
            return new ArrayList<>(nxLogs);
        }
    }

    /** Item ids in the inventory of the user with this theme ID. */
    public List<Long> inventoryItemIds(String publicId) {
        return app.inventoryItemIds(publicId);
    }

    /** Turns the server's maintenance state on or off (every /api call then answers code 63). */
    public void setMaintenance(boolean on) {
        app.setMaintenance(on);
    }

    /**
     * Sets the Firebase RTDB value at a top-level key (e.g. force_update_android_live, whose value
     * is a JSON text with "version" and "text"); null removes the key.
     */
    public void setRtdbValue(String key, String value) {
        JsonObject rtdb = data.getAsJsonObject("rtdb");
        synchronized (rtdb) {
            if (value == null) rtdb.remove(key);
            else rtdb.addProperty(key, value);
        }
    }

    /** The Firebase RTDB value at a top-level key as a text; null when absent. */
    public String rtdbValue(String key) {
        JsonObject rtdb = data.getAsJsonObject("rtdb");
        synchronized (rtdb) {
            JsonElement e = rtdb.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** Number of requests received so far at an app backend path such as "/user/toylogin". */
    public int calls(String apiPath) {
        return app.calls(apiPath);
    }

    /** Deletes the account with this theme ID on the server's side (its later requests get code TM_ACCOUNT_ALREADY_REMOVED). */
    public void removeAccount(String publicId) {
        app.removeAccount(publicId);
    }

    /** Country codes whose logins are refused with code 67. */
    public void setBlockedCountries(List<String> countryCodes) {
        app.setBlockedCountries(countryCodes);
    }

    /** Number of accounts the server holds (withdrawn ones included). */
    public int accountCount() {
        return app.accountCount();
    }

    /** The account with this OpenPass key (tmuid) as the user JSON the app receives; null when none or withdrawn. */
    public String userByKey(String tmuid) {
        return app.userByKey(tmuid);
    }

    private static File dataFile() {
        String configured = System.getProperty(DATA_PROPERTY);
        if (configured != null && !configured.isBlank()) return new File(configured);
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        try {
            starts.add(new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no class location: only the working directory is searched
        }
        for (File dir : starts) {
            for (File d = dir; d != null; d = d.getParentFile()) {
                File f = new File(d, "stubs/backend/data.json");
                if (f.isFile()) return f;
            }
        }
        throw new IllegalStateException("stubs/backend/data.json not found; set -D" + DATA_PROPERTY + "=<file>");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JsonObject body = parseBody(ex);
                String json = app.handle(path.substring("/api".length()), body);
                if (json == null) {
                    send(ex, 404, "application/json", "{\"code\":7,\"message\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, json);
                }
            } else if (path.startsWith("/nxlog/")) {
                storeNxLog(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                sendJson(ex, "{\"code\":0,\"message\":\"\"}");
            } else if (path.equals("/avatar/image/info") || path.equals("/avatar/image/list/byuser")) {
                sendJson(ex, app.avatarSdk(path.substring("/avatar/".length()), parseBody(ex)));
            } else if (path.startsWith("/avatar/character/")) {
                send(ex, 200, "image/png", Placeholders.png(path, 96));
            } else if (path.startsWith("/avatar/")) {
                String user = app.otpUser(query(ex, "token"));
                send(ex, 200, "text/html; charset=utf-8", page("Character editor",
                        "This page stands for the web character editor. "
                                + (user == null ? "The sign-in token is not valid or has expired. " : "Signed in as " + user + ". ")
                                + "<a href=\"tm://?goBack\">Back</a> · <a href=\"tm://?goClose\">Close</a>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/cdn/live/") || path.startsWith("/cdn/review/")) {
                if (Placeholders.isAudio(path)) {
                    send(ex, 200, "audio/wav", Placeholders.wav(path, path.contains("/preview/") ? 1.0 : 2.0));
                } else {
                    send(ex, 200, "image/png", Placeholders.png(path, 64));
                }
            } else if (path.startsWith("/rtdb/")) {
                sendJson(ex, GSON.toJson(rtdb(path.substring("/rtdb/".length()))));
            } else if (path.startsWith("/web/") && path.endsWith(".html")) {
                String name = path.substring("/web/".length(), path.length() - ".html".length()).replace('-', ' ');
                send(ex, 200, "text/html; charset=utf-8", page(name, "This page stands for the app's web page \"" + name + "\".")
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parseBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body is a JSON array, a single JSON value or ndjson; each entry is kept as one line. */
    private void storeNxLog(String body) {
        String text = body.trim();
        if (text.isEmpty()) return;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) nxLogs.add(item.toString());
            } else {
                nxLogs.add(e.toString());
            }
        } catch (RuntimeException notOneValue) {
            for (String line : text.split("\n")) {
                if (!line.isBlank()) nxLogs.add(line.trim());
            }
        }
    }

    /** The value at a Firebase path such as "reviewServer/android/2_2_4.json"; null when absent. */
    private JsonElement rtdb(String rawPath) {
        String p = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        if (p.endsWith(".json")) p = p.substring(0, p.length() - ".json".length());
        JsonElement node = data.get("rtdb");
        for (String part : p.split("/")) {
            if (part.isEmpty()) continue;
            if (node != null && node.isJsonObject()) {
                node = node.getAsJsonObject().get(part);
            } else if (node != null && node.isJsonArray() && part.matches("\\d+")) {
                JsonArray a = node.getAsJsonArray();
                int i = Integer.parseInt(part);
                node = i < a.size() ? a.get(i) : null;
            } else {
                node = null;
            }
        }
        return node == null ? JsonNull.INSTANCE : node;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String part : q.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) return URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String page(String title, String body) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>" + body + "</p></body></html>";
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
