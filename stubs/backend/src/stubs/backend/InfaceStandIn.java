// Stand-in for the SDK's "inface" servers, which are not rebuilt: the SDK API (server type
// InfaceSdkApi, under /sdk/infacesdkapi/: API keys, auth token, trusted device, base plate menus,
// consent pop-ups and the user's answers, cloud saves), the game table (Gtable, /sdk/gtable/) and
// the community badge server (BoaraServer, /sdk/boaraserver/). Data is kept in memory; menus,
// pop-ups and game tables come from data.json "sdk". The user is the one whose sign-in token
// (account service stand-in) the request carries (auth-token or Authorization header); requests
// that carry no token name the user in the guid header, which is taken while that user is signed
// in. Errors are {"code", "message", "detail_message"}, as NXPSdkApiRequestManager reads them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.callalin.npaccount.standin.ToyAccountServiceStandIn;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class InfaceStandIn extends SdkStandIn {
    // NXPSdkApiErrorCode
    static final int INVALID_PARAMETER = 200002, INVALID_HEADER = 200003, NOT_FOUND = 200404,
            CANNOT_FIND_CONSENT_POPUP = 202010, TRUSTED_DEVICE_NOT_AVAILABLE_FOR_GUEST = 202602,
            UNAUTHORIZED_AUTH_TOKEN = 205001;

    private final JsonObject data;
    /** API keys of the SDK's other servers ("boara", "incart"), made once per run. */
    private final Map<String, String> apiKeys = new LinkedHashMap<>();
    /** user -> placement -> [status, agreed at] */
    private final Map<Long, Map<String, Object[]>> consents = new HashMap<>();
    /** user -> file key -> save */
    private final Map<Long, Map<String, Save>> saves = new HashMap<>();

    static final class Save {
        String fileKey, data, createdAt, modifiedAt;
    }

    InfaceStandIn(JsonObject data) {
        super("/sdk/infacesdkapi");
        this.data = data;
        apiKeys.put("boara", "bk-" + UUID.randomUUID().toString().replace("-", ""));
        apiKeys.put("incart", "ik-" + UUID.randomUUID().toString().replace("-", ""));
    }

    /** Whether the key is the one this server gave out under the name. */
    synchronized boolean isApiKey(String name, String key) {
        return key != null && key.equals(apiKeys.get(name));
    }

    private static Res fail(int status, int code, String message) {
        return Res.json(status, map("code", code, "message", message, "detail_message", message));
    }

    /** The user of the request's token; else of its guid header while signed in; else 0. */
    static long user(Req r) {
        long npsn = userOfToken(r.header("auth-token"));
        if (npsn == 0) npsn = userOfToken(r.header("authorization"));
        if (npsn == 0) {
            try {
                long guid = Long.parseLong(r.header("guid"));
                if (ToyAccountServiceStandIn.isSignedIn(guid)) npsn = guid;
            } catch (NumberFormatException noGuid) {
                // no user
            }
        }
        return npsn;
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        if (p.equals("/use-case/sdk/keys")) {
            if (user(r) == 0) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the user is not signed in");
            return Res.ok(map("service", "sdk-use-case-svc", "result", map("api_keys", apiKeys)));
        }
        if (p.equals("/use-case/auth-token/toy")) {
            long npsn = user(r);
            String token = npsn == 0 ? null : ToyAccountServiceStandIn.issueToken(npsn);
            if (token == null) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the user is not signed in");
            return Res.ok(map("result", map("auth_token", token)));
        }
        if (p.equals("/use-case/trusted-device/registered-status")) return trustedDevice(r);
        if (p.equals("/contents/base-plate/recipes")) return plate(r);
        if (p.startsWith("/contents/consent-popup/")) return consentPopup(r, p.split("/"));
        if (p.startsWith("/user-meta/consent-popup/") && p.endsWith("/agreement")) return consentAnswer(r, p.split("/"));
        if (p.equals("/user-meta/cloud-save/meta/list")) return saveList(r);
        if (p.startsWith("/user-meta/cloud-save/")) return cloudSave(r, p.substring("/user-meta/cloud-save/".length()));
        return null;
    }

    private Res trustedDevice(Req r) {
        long npsn = userOfToken(r.header("auth-token"));
        if (npsn == 0) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the auth token is not valid");
        if (ToyAccountServiceStandIn.isGuest(npsn)) return fail(400, TRUSTED_DEVICE_NOT_AVAILABLE_FOR_GUEST, "guests have no trusted devices");
        JsonObject settings = obj(data, "trustedDevice");
        int max = settings.has("maxDeviceCount") ? settings.get("maxDeviceCount").getAsInt() : 0;
        // No request of the SDK registers a device, so no device of the user is registered.
        return Res.ok(map("service", "sdk-use-case-svc", "result", map("status", 0, "current_device_count", 0, "max_device_count", max)));
    }

    private Res plate(Req r) {
        String group = r.query.getOrDefault("group-code", "");
        JsonElement plate = obj(data, "plates").get(group);
        if (plate == null) return fail(404, NOT_FOUND, "no menu for group " + group);
        return Res.ok(map("result", plate));
    }

    /** The segment after the named one ("" when absent; an empty game id folds away). */
    private static String after(String[] parts, String name) {
        for (int i = parts.length - 2; i >= 0; i--) if (parts[i].equals(name)) return parts[i + 1].equals("placement") ? "" : parts[i + 1];
        return "";
    }

    /** /contents/consent-popup/game/<gid>/placement/<code> */
    private Res consentPopup(Req r, String[] parts) {
        String gid = after(parts, "game"), placement = after(parts, "placement");
        if (placement.isEmpty()) return fail(400, INVALID_PARAMETER, "placement is required");
        JsonElement popup = obj(data, "consentPopups").get(placement);
        if (popup == null || !popup.isJsonObject()) return fail(404, CANNOT_FIND_CONSENT_POPUP, "no consent pop-up for " + placement);
        JsonObject p = popup.getAsJsonObject();
        JsonArray countries = p.getAsJsonArray("countries");
        String country = r.query.getOrDefault("country", "");
        if (countries != null && !country.isEmpty() && !countries.toString().contains("\"" + country + "\"")) {
            return fail(404, CANNOT_FIND_CONSENT_POPUP, "the pop-up is not shown in " + country);
        }
        Object[] answer = answers(user(r)).get(placement);
        Map<String, Object> result = map("id", p.has("id") ? p.get("id").getAsString() : placement, "gid", gid, "placement_code", placement,
                "button_type", p.has("button_type") ? p.get("button_type").getAsString() : "confirm_cancel",
                "contents_info", p.get("contents_info"),
                "agreement_status", answer == null ? 0 : answer[0], "agreed_at", answer == null ? null : answer[1]);
        return Res.ok(map("result", result));
    }

    private Map<String, Object[]> answers(long npsn) {
        return consents.computeIfAbsent(npsn, k -> new HashMap<>());
    }

    /** /user-meta/consent-popup/game/<gid>/placement/<code>/agreement */
    private Res consentAnswer(Req r, String[] parts) {
        long npsn = user(r);
        if (npsn == 0) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the user is not signed in");
        String placement = after(parts, "placement");
        if (placement.isEmpty()) return fail(400, INVALID_PARAMETER, "placement is required");
        if (!obj(data, "consentPopups").has(placement)) return fail(404, CANNOT_FIND_CONSENT_POPUP, "no consent pop-up for " + placement);
        if (r.method.equals("POST")) {
            if (!r.json.has("is_agreed")) return fail(400, INVALID_PARAMETER, "is_agreed is required");
            boolean agreed = r.json.get("is_agreed").getAsBoolean();
            answers(npsn).put(placement, new Object[]{agreed ? 1 : 2, Instant.now().toString()});
        }
        Object[] answer = answers(npsn).get(placement);
        return Res.ok(map("result", map("agreement_status", answer == null ? 0 : answer[0], "agreed_at", answer == null ? null : answer[1])));
    }

    private Res cloudSave(Req r, String hexKey) {
        long npsn = userOfToken(r.header("auth-token"));
        if (npsn == 0) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the auth token is not valid");
        String fileKey;
        try {
            fileKey = fromHex(hexKey);
        } catch (IllegalArgumentException e) {
            return fail(400, INVALID_PARAMETER, "the file key is not hex");
        }
        Map<String, Save> mine = saves.computeIfAbsent(npsn, k -> new LinkedHashMap<>());
        Save save = mine.get(fileKey);
        switch (r.method) {
            case "PUT": {
                if (!r.json.has("data")) return fail(400, INVALID_PARAMETER, "data is required");
                String now = Instant.now().toString();
                if (save == null) {
                    save = new Save();
                    save.fileKey = fileKey;
                    save.createdAt = now;
                    mine.put(fileKey, save);
                }
                save.data = r.json.get("data").getAsString();
                save.modifiedAt = now;
                return Res.ok(map("result", meta(npsn, save)));
            }
            case "GET": {
                if (save == null) return fail(404, NOT_FOUND, "no cloud save " + fileKey);
                Map<String, Object> result = meta(npsn, save);
                result.put("data", save.data);
                return Res.ok(map("result", result));
            }
            case "DELETE": {
                if (save == null) return fail(404, NOT_FOUND, "no cloud save " + fileKey);
                mine.remove(fileKey);
                return Res.ok(map("result", meta(npsn, save)));
            }
            default:
                return fail(405, INVALID_PARAMETER, "method " + r.method);
        }
    }

    private Res saveList(Req r) {
        long npsn = userOfToken(r.header("auth-token"));
        if (npsn == 0) return fail(401, UNAUTHORIZED_AUTH_TOKEN, "the auth token is not valid");
        if (!r.header("guid").equals(String.valueOf(npsn))) return fail(400, INVALID_HEADER, "guid is not the token's user");
        List<Object> list = new ArrayList<>();
        for (Save s : saves.getOrDefault(npsn, Map.of()).values()) list.add(meta(npsn, s));
        return Res.ok(map("result", map("meta_list", list)));
    }

    private static Map<String, Object> meta(long npsn, Save s) {
        return map("guid", String.valueOf(npsn), "file_key", s.fileKey, "created_at", s.createdAt, "modified_at", s.modifiedAt);
    }

    private static String fromHex(String hex) {
        if (hex.isEmpty() || hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]+")) throw new IllegalArgumentException(hex);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** The game table server: /sdk/gtable/gid/<gid>.json gives the game's table. */
    static final class Gtable extends SdkStandIn {
        private final JsonObject tables;

        Gtable(JsonObject tables) {
            super("/sdk/gtable");
            this.tables = tables;
        }

        @Override
        Res route(Req r) {
            if (!r.path.startsWith("/gid/") || !r.path.endsWith(".json")) return null;
            String gid = r.path.substring("/gid/".length(), r.path.length() - ".json".length());
            JsonElement table = tables.get(gid);
            if (table == null) table = tables.get("default");
            return table == null ? Res.json(404, map("code", 404, "message", "no table for " + gid)) : Res.ok(table);
        }
    }

    /**
     * The community badge server: /sdk/boaraserver/box-api/v1/badge?senderIds=<community ids>
     * counts the records (posts) of those communities (data.json "sdk.boara": minutes since each
     * was made) that are newer than the user's last visit of the community, which the community
     * stand-in reports. Needs the SDK API's "boara" key.
     */
    static final class Boara extends SdkStandIn {
        private final InfaceStandIn keys;
        private final JsonObject records;
        private final long started = System.currentTimeMillis();
        private final Map<Long, Map<String, Long>> visits = new HashMap<>();

        Boara(InfaceStandIn keys, JsonObject records) {
            super("/sdk/boaraserver");
            this.keys = keys;
            this.records = records;
        }

        /** The user opened the community now. */
        synchronized void visited(long npsn, String communityId) {
            visits.computeIfAbsent(npsn, k -> new HashMap<>()).put(communityId, System.currentTimeMillis());
        }

        @Override
        Res route(Req r) {
            if (!r.path.equals("/box-api/v1/badge")) return null;
            if (!keys.isApiKey("boara", r.header("x-inface-api-key"))) {
                return Res.json(403, map("code", 403, "message", "the API key is not valid", "data", ""));
            }
            long npsn = userOfToken(r.header("authorization"));
            if (npsn == 0) return Res.json(401, map("code", 401, "message", "the token is not valid", "data", ""));
            int count = 0;
            Map<String, Long> mine = visits.getOrDefault(npsn, Map.of());
            for (String sender : r.query.getOrDefault("senderIds", "").split(",")) {
                JsonArray list = records.getAsJsonArray(sender.trim());
                if (list == null) continue;
                long lastVisit = mine.getOrDefault(sender.trim(), 0L);
                for (JsonElement minutesAgo : list) {
                    if (started - minutesAgo.getAsLong() * 60_000L > lastVisit) count++;
                }
            }
            return Res.ok(map("result", map("newRecordNum", count)));
        }
    }
}
