// Stand-in for the SDK's push server (server type Push, under /sdk/push/), which is not rebuilt.
// It keeps in memory the devices' push tokens (/sdk/push/token), each user's push settings
// (/sdk/push/policy: the toy-wide ad and night push, key "1" and "2", and the game's own kinds;
// their names and defaults come from data.json "sdk.push") and the delivery and click receipts
// (/sdk/push/ack, /sdk/push/click). The user is the one whose sign-in token (account service
// stand-in) the request carries. Night push needs ad push (the SDK checks the same).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PushStandIn extends SdkStandIn {
    static final int INVALID_ARGS = 10005, AUTH_NOT_VALID = 10012;
    static final String AD = "1", NIGHT = "2";

    private final JsonObject settings;
    /** device (udid) -> registration */
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    /** user -> "push"/"kind" -> key -> enabled */
    private final Map<Long, Map<String, Map<String, Boolean>>> policies = new HashMap<>();
    private final List<Map<String, Object>> receipts = new ArrayList<>();

    PushStandIn(JsonObject settings) {
        super("/sdk/push");
        this.settings = settings;
    }

    /** The registration of a device (its udid), or null: push token, user, country, locale. */
    public synchronized Map<String, Object> device(String udid) {
        Map<String, Object> d = devices.get(udid);
        return d == null ? null : new LinkedHashMap<>(d);
    }

    /** Number of registered devices. */
    public synchronized int deviceCount() {
        return devices.size();
    }

    /** Delivery ("ack") and click receipts received so far. */
    public synchronized int receiptCount() {
        return receipts.size();
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        if (p.equals("/sdk/push/token") && r.method.equals("POST")) return register(r);
        if (p.startsWith("/sdk/push/policy/") && r.method.equals("GET")) return getPolicy(p);
        if (p.equals("/sdk/push/policy") && r.method.equals("POST")) return setPolicy(r);
        if (p.equals("/sdk/push/ack") || p.equals("/sdk/push/click")) {
            if (r.str("udid").isEmpty()) return fail(INVALID_ARGS, "udid is required");
            Map<String, Object> receipt = new LinkedHashMap<>(BackendServer.GSON.fromJson(r.json, Map.class));
            receipt.put("kind", p.substring("/sdk/push/".length()));
            receipts.add(receipt);
            return Res.ok(map());
        }
        return null;
    }

    private static Res fail(int code, String text) {
        return Res.json(400, map("errorCode", code, "error", text, "errorDescription", text, "errorText", text, "errorDetail", text));
    }

    private Res register(Req r) {
        String udid = r.str("udid"), token = r.str("pushToken");
        if (udid.isEmpty() || token.isEmpty()) return fail(INVALID_ARGS, "udid and pushToken are required");
        long npsn = userOfToken(r.str("npToken"));
        devices.put(udid, map("pushToken", token, "npsn", npsn, "country", r.str("country"), "loc", r.str("loc"),
                "ldid", r.str("ldid"), "appId", r.str("appId"), "platform", r.str("platform")));
        return Res.ok(map());
    }

    private Map<String, Map<String, Boolean>> policiesOf(long npsn) {
        return policies.computeIfAbsent(npsn, k -> {
            Map<String, Map<String, Boolean>> m = new LinkedHashMap<>();
            m.put("push", defaults(obj(settings, "toyPolicies")));
            m.put("kind", defaults(obj(settings, "gamePolicies")));
            return m;
        });
    }

    private static Map<String, Boolean> defaults(JsonObject group) {
        Map<String, Boolean> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : group.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            m.put(e.getKey(), p.has("enable") && p.get("enable").getAsBoolean());
        }
        return m;
    }

    /** /sdk/push/policy/svcID/<service>/npToken/<token> */
    private Res getPolicy(String path) {
        // An empty service id folds away with its doubled slash, so the token is found by name.
        String token = path.contains("/npToken/") ? path.substring(path.indexOf("/npToken/") + "/npToken/".length()) : "";
        long npsn = userOfToken(token);
        if (npsn == 0) return Res.ok(map("errorCode", AUTH_NOT_VALID, "errorText", "auth is not valid", "errorDetail", ""));
        Map<String, Map<String, Boolean>> mine = policiesOf(npsn);
        return Res.ok(map("errorCode", 0, "errorText", "", "errorDetail", "",
                "push", map("policies", describe(mine.get("push"), obj(settings, "toyPolicies"))),
                "kind", map("policies", describe(mine.get("kind"), obj(settings, "gamePolicies")))));
    }

    private static Map<String, Object> describe(Map<String, Boolean> values, JsonObject names) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> e : values.entrySet()) {
            JsonObject p = obj(names, e.getKey());
            Map<String, Object> one = map("enable", e.getValue(), "name", p.has("name") ? p.get("name").getAsString() : e.getKey());
            if (p.has("category")) one.put("category", p.get("category"));
            m.put(e.getKey(), one);
        }
        return m;
    }

    private Res setPolicy(Req r) {
        long npsn = userOfToken(r.str("npToken"));
        if (npsn == 0) return Res.ok(map("errorCode", AUTH_NOT_VALID, "errorText", "auth is not valid", "errorDetail", ""));
        Map<String, Map<String, Boolean>> mine = policiesOf(npsn);
        Map<String, Boolean> push = new LinkedHashMap<>(mine.get("push"));
        Map<String, Boolean> kind = new LinkedHashMap<>(mine.get("kind"));
        for (String group : new String[]{"push", "kind"}) {
            Map<String, Boolean> target = group.equals("push") ? push : kind;
            for (Map.Entry<String, JsonElement> e : obj(r.json, group).entrySet()) {
                if (!target.containsKey(e.getKey())) {
                    return Res.ok(map("errorCode", INVALID_ARGS, "errorText", "unknown " + group + " policy " + e.getKey(), "errorDetail", ""));
                }
                target.put(e.getKey(), e.getValue().getAsBoolean());
            }
        }
        if (Boolean.TRUE.equals(push.get(NIGHT)) && !Boolean.TRUE.equals(push.get(AD))) {
            return Res.ok(map("errorCode", INVALID_ARGS, "errorText", "night push needs ad push", "errorDetail", ""));
        }
        mine.put("push", push);
        mine.put("kind", kind);
        return Res.ok(map("errorCode", 0, "errorText", "", "errorDetail", ""));
    }
}
