// Part of the backend stand-in (see BackendServer): the base of the stand-ins for the bundled SDK's
// own servers (store, push, cart, community, inface, pages, survey server, ...), which are not
// rebuilt. Each one is served under its path of the one address (/sdk/<server type>/, /lorralor/)
// and keeps its data in memory. This class reads a request (method, path below the mount point
// with the SDK's doubled slashes folded, query, headers in lower case, body as bytes and, when
// it is JSON, as an object) and sends the answer its subclass gives.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.BackendServer.GSON;

abstract class SdkStandIn implements HttpHandler {
    /** The path this stand-in is mounted at, without the closing slash (e.g. "/sdk/store"). */
    final String mount;

    /** With the environment variable TM_BACKEND_TRACE set, each request and answer is printed. */
    static final boolean TRACE = System.getenv("TM_BACKEND_TRACE") != null;

    SdkStandIn(String mount) {
        this.mount = mount;
    }

    static final class Req {
        String method;
        /** The path below the mount point, starting with "/" (e.g. "/v1/enter"). */
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        /** The body when it is a JSON object; else an empty object. */
        JsonObject json = new JsonObject();
        /** Whether the body was JSON (an encrypted or empty body is not). */
        boolean isJson;

        String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }

        String str(String key) {
            JsonElement e = json.get(key);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            String q = query.get(key);
            return q == null ? "" : q;
        }

        String text() {
            return new String(raw, StandardCharsets.UTF_8);
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Res json(int status, Object value) {
            String text = value instanceof String ? (String) value : GSON.toJson(value);
            return new Res(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(Object value) {
            return json(200, value);
        }

        static Res html(String title, String body) {
            String t = title.replace("&", "&amp;").replace("<", "&lt;");
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                    + "</h1>" + body + "</body></html>";
            return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Res text(int status, String text) {
            return new Res(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one request; null for a path this server does not have (404). */
    abstract Res route(Req r);

    @Override
    public final void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            r.path = path.startsWith(mount) ? path.substring(mount.length()) : path;
            if (r.path.isEmpty()) r.path = "/";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String part : q.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    String k = eq < 0 ? part : part.substring(0, eq);
                    String v = eq < 0 ? "" : part.substring(eq + 1);
                    r.query.put(decode(k), decode(v));
                }
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
            }
            r.raw = ex.getRequestBody().readAllBytes();
            String text = r.text().trim();
            if (text.startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        r.json = e.getAsJsonObject();
                        r.isJson = true;
                    }
                } catch (RuntimeException notJson) {
                    // left as raw bytes
                }
            }
            Res res;
            synchronized (this) {
                res = route(r);
            }
            if (res == null) res = Res.json(404, error(404, "not found", "no such path: " + r.path));
            if (TRACE) {
                System.err.println("[sdk stand-in] " + r.method + " " + mount + r.path + " " + r.query + " " + (r.isJson ? r.json : r.raw.length + " bytes")
                        + " -> " + res.status + " " + new String(res.body, StandardCharsets.UTF_8));
            }
            send(ex, res);
        } catch (RuntimeException e) {
            send(ex, Res.text(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, Res res) throws IOException {
        ex.getResponseHeaders().set("Content-Type", res.type);
        for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(res.status, -1);
            return;
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
    }

    /** An error body in the SDK's common names (errorCode / errorText / errorDetail). */
    static Map<String, Object> error(int code, String text, String detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("errorText", text);
        m.put("errorDetail", detail);
        return m;
    }

    /** The user number of the account that holds this sign-in token (the account service's), or 0. */
    static long userOfToken(String token) {
        if (token == null) return 0;
        String t = token.startsWith("Toy ") ? token.substring(4).trim() : token.trim();
        Long npsn = ToyAccountServiceStandIn.npsnOfToken(t);
        return npsn == null ? 0 : npsn;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject obj(JsonObject parent, String key) {
        JsonElement e = parent == null ? null : parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
