// Stand-in for the survey SDK's server (server type Lorralor, under /lorralor/), which is not
// rebuilt. It keeps in memory, per member of the app's SDK (the nexon-member-sn header, checked
// against the sign-in token the user-code header carries, or the Authorization header where the
// SDK sends it there): the commands handed out at /login (from data.json
// "sdk.lorralor.commands"), reported skipped commands, survey packs and their sections with questions (data.json)
// with the answers sent, quick feedback with its uploaded files (upload URLs point back
// at this server's /lorralor/upload/), app-test session logs, and the forum and payout cloud
// functions (/parse/functions/<name> and /<name>: sections, posts, comments, likes, forum profile,
// bank list and the user's bank record). The fraud detector's probes (/proxy-probe/text.txt,
// /location-probe/text.txt) answer with the server time only: a stand-in on this machine cannot
// tell where a device is. Cloud-function errors are {"code", "error"} as Parse gives them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class LorralorStandIn extends SdkStandIn {
    static final int SCRIPT_FAILED = 141, OBJECT_NOT_FOUND = 101, INVALID_SESSION = 209;

    private final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> participants = new LinkedHashMap<>();
    private final List<JsonObject> skipped = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> pendingUploads = new HashMap<>();
    private final List<JsonObject> sessionLogs = new ArrayList<>();
    private final Map<String, JsonObject> answers = new LinkedHashMap<>();
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Map<String, String>> bankRecords = new HashMap<>();

    LorralorStandIn(JsonObject data, String base) {
        super("/lorralor");
        this.data = data;
        this.base = base;
        JsonArray seed = data.getAsJsonArray("forumPosts");
        if (seed != null) {
            for (JsonElement e : seed) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                posts.put(p.get("name").getAsString(), p);
            }
        }
    }

    /** Quick feedback sent so far, each with its uploaded file keys. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Answers sent for survey sections, by section id. */
    public synchronized Map<String, JsonObject> answers() {
        return new LinkedHashMap<>(answers);
    }

    /** Members that signed in to the survey server. */
    public synchronized int participantCount() {
        return participants.size();
    }

    /** Commands the survey SDK reported as skipped. */
    public synchronized int skippedCount() {
        return skipped.size();
    }

    private static Res parseError(int status, int code, String message) {
        return Res.json(status, map("code", code, "error", message));
    }

    /** The signed-in member of the request: the member number whose sign-in token user-code (or Authorization) carries. */
    private static long member(Req r) {
        long npsn = userOfToken(r.header("user-code").isEmpty() ? r.header("authorization") : r.header("user-code"));
        if (npsn == 0) return 0;
        String sn = r.header("nexon-member-sn");
        return sn.isEmpty() || sn.equals(String.valueOf(npsn)) ? npsn : 0;
    }

    private JsonObject participantOf(long npsn) {
        return participants.computeIfAbsent("P" + npsn, id -> {
            JsonObject p = new JsonObject();
            p.addProperty("name", id);
            p.addProperty("primaryId", String.valueOf(npsn));
            p.addProperty("status", "active");
            return p;
        });
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        if (p.equals("/proxy-probe/text.txt") || p.equals("/location-probe/text.txt")) {
            return Res.text(200, "ok").header("current-server-time", String.valueOf(System.currentTimeMillis())).header("age", "0");
        }
        if (p.startsWith("/upload/") && r.method.equals("PUT")) return upload(p.substring("/upload/".length()), r);
        if (p.startsWith("/parse/functions/")) return cloudFunction(p.substring("/parse/functions/".length()), r);
        switch (p) {
            case "/login": {
                long npsn = member(r);
                if (npsn == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
                participantOf(npsn);
                JsonArray commands = data.getAsJsonArray("commands");
                return Res.ok(commands == null ? new JsonArray() : commands);
            }
            case "/reportSkippedCommand": {
                if (member(r) == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
                skipped.add(r.json);
                return Res.ok(map());
            }
            case "/getSurveyPack": {
                if (member(r) == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
                JsonObject pack = obj(data, "surveyPacks").getAsJsonObject(r.str("commandID"));
                if (pack == null) return parseError(404, OBJECT_NOT_FOUND, "no survey pack for command " + r.str("commandID"));
                return Res.ok(pack);
            }
            case "/getSurveySection":
            case "/getPrevSection":
            case "/surveySectionCompletion":
                return section(p.substring(1), r.json, member(r), false);
            case "/quickFeedbackUploadUrls": return uploadUrls(r);
            case "/quickFeedback": return quickFeedback(r);
            case "/screenShotUploadUrls": return uploadUrls(r);
            case "/screenShotUploadComplete": {
                if (member(r) == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
                sessionLogs.add(map2("kind", "screenShotUploadComplete", r.json));
                return Res.ok(map());
            }
            default:
                break;
        }
        // The app-test session calls (ping, event, log, bookmark, capture, ...) are kept as the
        // session's log; cloud functions may also come without the /parse/functions prefix.
        String name = p.substring(1);
        if (name.matches("[A-Za-z]+")) {
            if (CLOUD.contains(name)) return cloudFunction(name, r);
            if (member(r) == 0 && r.header("user-code").isEmpty()) return parseError(401, INVALID_SESSION, "Invalid session token");
            sessionLogs.add(map2("kind", name, r.json));
            return Res.ok(map("result", "ok"));
        }
        return null;
    }

    private static JsonObject map2(String k, String v, JsonObject rest) {
        JsonObject o = rest.deepCopy();
        o.addProperty(k, v);
        return o;
    }

    /**
     * A section of a survey pack (data.json "sdk.lorralor.surveySections", each in the SDK's form with its
     * questions) as the SDK reads it: {section, questions}, after a completion with the completion record,
     * for the previous section under goTo; cloud functions wrap it in result. Without a section id the pack
     * (found by its signature, the SDK's packId) names its first section. Answers sent are stored per section.
     */
    private Res section(String call, JsonObject body, long npsn, boolean cloud) {
        if (npsn == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
        JsonObject sections = obj(data, "surveySections");
        String key = call.equals("getPrevSection") ? "currentSectionId" : "sectionId";
        String id = body.has(key) ? body.get(key).getAsString() : "";
        if (id.isEmpty() && call.equals("getSurveySection")) {
            String packId = body.has("packId") ? body.get("packId").getAsString() : "";
            for (JsonElement pack : obj(data, "surveyPacks").asMap().values()) {
                if (pack.getAsJsonObject().get("signature").getAsString().equals(packId)) id = pack.getAsJsonObject().get("firstSection").getAsString();
            }
        }
        if (call.equals("getPrevSection")) {
            for (Map.Entry<String, JsonElement> e : sections.entrySet()) {
                JsonElement next = e.getValue().getAsJsonObject().get("next");
                if (next != null && !next.isJsonNull() && next.getAsString().equals(id)) return answer(map("goTo", sectionOf(sections, e.getKey())), cloud);
            }
            return parseError(404, OBJECT_NOT_FOUND, "section " + id + " is the first");
        }
        if (!sections.has(id)) return parseError(404, OBJECT_NOT_FOUND, "no survey section " + id);
        if (call.equals("getSurveySection")) return answer(sectionOf(sections, id), cloud);
        JsonObject answer = body.deepCopy();
        answer.addProperty("member", String.valueOf(npsn));
        answers.put(id, answer);
        JsonElement next = sections.getAsJsonObject(id).get("next");
        boolean last = next == null || next.isJsonNull();
        Map<String, Object> out = last ? map() : sectionOf(sections, next.getAsString());
        out.put("completion", map("name", "SC" + UUID.randomUUID().toString().replace("-", "").substring(0, 10),
                "isFinished", last, "nextSectionId", last ? null : next.getAsString()));
        return answer(out, cloud);
    }

    private static Map<String, Object> sectionOf(JsonObject sections, String id) {
        JsonObject s = sections.getAsJsonObject(id);
        return map("section", s, "questions", s.has("questions") ? s.get("questions") : new JsonArray());
    }

    private static Res answer(Object value, boolean cloud) {
        return cloud ? result(value) : Res.ok(value);
    }

    private Res uploadUrls(Req r) {
        if (member(r) == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
        int count = r.json.has("fileCount") ? r.json.get("fileCount").getAsInt() : 0;
        if (count < 1 || count > 20) return parseError(400, SCRIPT_FAILED, "fileCount must be 1..20");
        List<Object> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String uploadId = UUID.randomUUID().toString();
            String key = (r.json.has("quickFeedbackId") ? r.json.get("quickFeedbackId").getAsString() : "screenshot") + "/" + uploadId;
            pendingUploads.put(uploadId, key);
            urls.add(map("uploadId", uploadId, "key", key, "url", base + "/lorralor/upload/" + uploadId));
        }
        return Res.ok(urls);
    }

    private Res upload(String uploadId, Req r) {
        String key = pendingUploads.remove(uploadId);
        if (key == null) return Res.text(403, "the upload URL is not valid");
        uploads.put(key, r.raw);
        return Res.text(200, "").header("ETag", etag(r.raw));
    }

    private Res quickFeedback(Req r) {
        if (member(r) == 0) return parseError(401, INVALID_SESSION, "Invalid session token");
        if (r.str("quickFeedbackId").isEmpty()) return parseError(400, SCRIPT_FAILED, "quickFeedbackId is required");
        JsonArray infos = r.json.getAsJsonArray("uploadInfoList");
        if (infos != null) {
            for (JsonElement e : infos) {
                JsonObject info = e.getAsJsonObject();
                String key = info.has("key") ? info.get("key").getAsString() : "";
                byte[] bytes = uploads.get(key);
                if (bytes == null) return parseError(400, SCRIPT_FAILED, "file " + key + " was not uploaded");
                String tag = info.has("eTag") ? info.get("eTag").getAsString() : info.has("etag") ? info.get("etag").getAsString() : "";
                if (!tag.isEmpty() && !tag.equals(etag(bytes))) return parseError(400, SCRIPT_FAILED, "file " + key + " does not match its upload");
            }
        }
        JsonObject f = r.json.deepCopy();
        f.addProperty("member", String.valueOf(member(r)));
        feedbacks.add(f);
        return Res.ok(map());
    }

    private static String etag(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<String> CLOUD = List.of("getForumSections", "getForumPosts", "getForumPost", "getForumComments",
            "createForumPost", "updateForumPost", "deleteForumPost", "likeForumPost", "createForumComment", "updateForumComment",
            "deleteForumComment", "likeForumComment", "setForumProfile", "deleteForumCommentAttachment", "deleteForumPostAttachment",
            "getBankInfo", "updateBankInfo", "getCampaignParticipantWithProjectDetails", "getSurveySection", "getPrevSection",
            "surveySectionCompletion", "mobileUxTaskCompletion", "mobileUxCompletion", "makeRecordingS3Object", "makeUserUploadS3Image");

    private static Res result(Object value) {
        return Res.ok(map("result", value));
    }

    private JsonObject participant(JsonObject body) {
        String id = body.has("participantId") ? body.get("participantId").getAsString() : "";
        return participants.get(id);
    }

    private Res cloudFunction(String name, Req r) {
        JsonObject b = r.json;
        switch (name) {
            case "getForumSections": {
                JsonArray sections = data.getAsJsonArray("forumSections");
                JsonArray out = new JsonArray();
                if (sections != null) {
                    for (JsonElement e : sections) {
                        JsonObject s = e.getAsJsonObject().deepCopy();
                        int count = 0;
                        for (JsonObject p : posts.values()) if (p.get("section").getAsJsonObject().get("name").getAsString().equals(s.get("name").getAsString())) count++;
                        s.addProperty("postCount", count);
                        out.add(s);
                    }
                }
                return result(out);
            }
            case "getForumPosts": {
                JsonArray out = new JsonArray();
                String section = b.has("sectionId") ? b.get("sectionId").getAsString() : "";
                for (JsonObject p : posts.values()) if (p.get("section").getAsJsonObject().get("name").getAsString().equals(section)) out.add(withCounts(p));
                return result(out);
            }
            case "getForumPost": {
                JsonObject p = posts.get(b.has("postId") ? b.get("postId").getAsString() : "");
                return p == null ? parseError(400, OBJECT_NOT_FOUND, "Object not found.") : result(withCounts(p));
            }
            case "getForumComments": {
                JsonArray out = new JsonArray();
                for (JsonObject c : comments.getOrDefault(b.has("postId") ? b.get("postId").getAsString() : "", List.of())) out.add(c);
                return result(out);
            }
            case "createForumPost":
            case "updateForumPost": {
                JsonObject author = participant(b);
                if (author == null) return parseError(400, SCRIPT_FAILED, "the participant is not known");
                String title = b.has("title") ? b.get("title").getAsString() : "";
                if (title.isBlank()) return parseError(400, SCRIPT_FAILED, "a post needs a title");
                JsonObject p;
                if (name.equals("createForumPost")) {
                    JsonObject section = forumSection(b.has("sectionId") ? b.get("sectionId").getAsString() : "");
                    if (section == null) return parseError(400, OBJECT_NOT_FOUND, "no such section");
                    if (section.has("adminOnlyPosting") && section.get("adminOnlyPosting").getAsBoolean()) return parseError(400, SCRIPT_FAILED, "only admins post here");
                    p = new JsonObject();
                    p.addProperty("name", "FP" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                    p.add("section", section);
                    p.addProperty("createdAt", Instant.now().toString());
                    p.addProperty("sortKey", System.currentTimeMillis());
                    p.add("likes", new JsonArray());
                    posts.put(p.get("name").getAsString(), p);
                } else {
                    p = posts.get(b.has("postId") ? b.get("postId").getAsString() : "");
                    if (p == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                    if (!p.getAsJsonObject("author").get("name").equals(author.get("name"))) return parseError(400, SCRIPT_FAILED, "only the author edits a post");
                }
                p.addProperty("title", title);
                p.addProperty("body", b.has("body") ? b.get("body").getAsString() : "");
                p.add("author", author.deepCopy());
                return result(withCounts(p));
            }
            case "deleteForumPost": {
                JsonObject p = posts.remove(b.has("postId") ? b.get("postId").getAsString() : "");
                if (p == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                comments.remove(p.get("name").getAsString());
                return result(true);
            }
            case "likeForumPost": {
                JsonObject p = posts.get(b.has("postId") ? b.get("postId").getAsString() : "");
                JsonObject who = participant(b);
                if (p == null || who == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                like(p, who.get("name").getAsString(), b.has("like") && b.get("like").getAsBoolean());
                return result(withCounts(p));
            }
            case "createForumComment": {
                JsonObject p = posts.get(b.has("postId") ? b.get("postId").getAsString() : "");
                JsonObject who = participant(b);
                if (p == null || who == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                String text = b.has("text") ? b.get("text").getAsString() : "";
                if (text.isBlank()) return parseError(400, SCRIPT_FAILED, "a comment needs text");
                JsonObject c = new JsonObject();
                c.addProperty("name", "FC" + UUID.randomUUID().toString().replace("-", "").substring(0, 10));
                c.addProperty("text", text);
                c.add("author", who.deepCopy());
                c.addProperty("createdAt", Instant.now().toString());
                c.addProperty("sortKey", System.currentTimeMillis());
                c.add("likes", new JsonArray());
                if (b.has("replyTo")) {
                    for (JsonObject o : comments.getOrDefault(p.get("name").getAsString(), List.of())) {
                        if (o.get("name").getAsString().equals(b.get("replyTo").getAsString())) {
                            c.add("replyTo", o.deepCopy());
                            c.addProperty("reply", true);
                        }
                    }
                }
                comments.computeIfAbsent(p.get("name").getAsString(), k -> new ArrayList<>()).add(c);
                return result(c);
            }
            case "updateForumComment":
            case "likeForumComment":
            case "deleteForumComment": {
                String postId = b.has("postId") ? b.get("postId").getAsString() : "";
                String commentId = b.has("commentId") ? b.get("commentId").getAsString() : "";
                List<JsonObject> list = comments.getOrDefault(postId, new ArrayList<>());
                JsonObject c = null;
                for (JsonObject o : list) if (o.get("name").getAsString().equals(commentId)) c = o;
                JsonObject who = participant(b);
                if (c == null || who == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                boolean mine = c.getAsJsonObject("author").get("name").equals(who.get("name"));
                if (name.equals("deleteForumComment")) {
                    if (!mine) return parseError(400, SCRIPT_FAILED, "only the author deletes a comment");
                    list.remove(c);
                    return result(true);
                }
                if (name.equals("updateForumComment")) {
                    if (!mine) return parseError(400, SCRIPT_FAILED, "only the author edits a comment");
                    c.addProperty("text", b.has("text") ? b.get("text").getAsString() : "");
                    return result(c);
                }
                like(c, who.get("name").getAsString(), b.has("like") && b.get("like").getAsBoolean());
                return result(c);
            }
            case "setForumProfile": {
                JsonObject who = participant(b);
                if (who == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                String nick = b.has("nickname") ? b.get("nickname").getAsString().trim() : "";
                if (nick.isEmpty() || nick.length() > 20) return parseError(400, SCRIPT_FAILED, "a nickname has 1 to 20 characters");
                for (JsonObject other : participants.values()) {
                    if (other != who && other.has("forumNickname") && other.get("forumNickname").getAsString().equalsIgnoreCase(nick)) {
                        return parseError(400, SCRIPT_FAILED, "the nickname is taken");
                    }
                }
                who.addProperty("forumNickname", nick);
                if (b.has("icon")) who.addProperty("forumIcon", b.get("icon").getAsString());
                return result(who);
            }
            case "deleteForumCommentAttachment":
            case "deleteForumPostAttachment":
                return parseError(400, OBJECT_NOT_FOUND, "no such attachment");
            case "getBankInfo": {
                JsonArray banks = data.getAsJsonArray("banks");
                return result(banks == null ? new JsonArray() : banks);
            }
            case "updateBankInfo": {
                String user = b.has("id") ? b.get("id").getAsString() : "";
                if (user.isEmpty() || !participants.containsKey(user)) return parseError(400, INVALID_SESSION, "Invalid session token");
                String bank = b.has("bankInfoObjectId") ? b.get("bankInfoObjectId").getAsString() : "";
                boolean known = false;
                JsonArray banks = data.getAsJsonArray("banks");
                if (banks != null) for (JsonElement e : banks) if (e.getAsJsonObject().get("name").getAsString().equals(bank)) known = true;
                if (!known) return parseError(400, SCRIPT_FAILED, "unknown bank");
                String acc = b.has("accNumber") ? b.get("accNumber").getAsString() : "";
                if (!acc.matches("[0-9-]{6,20}")) return parseError(400, SCRIPT_FAILED, "the account number is not valid");
                Map<String, String> rec = new LinkedHashMap<>();
                rec.put("accNumber", acc);
                rec.put("recName", b.has("recName") ? b.get("recName").getAsString() : "");
                rec.put("bank", bank);
                bankRecords.put(user, rec);
                return result(rec);
            }
            case "getCampaignParticipantWithProjectDetails": {
                String user = b.has("id") ? b.get("id").getAsString() : "";
                JsonObject p = participants.get(user);
                if (p == null) return parseError(400, OBJECT_NOT_FOUND, "Object not found.");
                JsonObject out = new JsonObject();
                out.add(p.get("name").getAsString(), p);
                return result(out);
            }
            case "getSurveySection":
            case "getPrevSection":
            case "surveySectionCompletion": {
                String user = b.has("id") ? b.get("id").getAsString() : "";
                long npsn = participants.containsKey(user) ? Long.parseLong(participants.get(user).get("primaryId").getAsString()) : 0;
                return section(name, b, npsn, true);
            }
            case "mobileUxTaskCompletion":
            case "mobileUxCompletion":
                sessionLogs.add(map2("kind", name, b));
                return result(map("completed", true));
            case "makeRecordingS3Object":
            case "makeUserUploadS3Image": {
                String uploadId = UUID.randomUUID().toString();
                String key = name + "/" + uploadId;
                pendingUploads.put(uploadId, key);
                return result(map("uploadId", uploadId, "key", key, "url", base + "/lorralor/upload/" + uploadId));
            }
            default:
                return parseError(400, SCRIPT_FAILED, "Invalid function: \"" + name + "\"");
        }
    }

    private JsonObject forumSection(String name) {
        JsonArray sections = data.getAsJsonArray("forumSections");
        if (sections != null) for (JsonElement e : sections) if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        return null;
    }

    private static void like(JsonObject target, String who, boolean like) {
        JsonArray likes = target.has("likes") ? target.getAsJsonArray("likes") : new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : likes) if (!e.getAsString().equals(who)) out.add(e);
        if (like) out.add(new JsonPrimitive(who));
        target.add("likes", out);
        target.addProperty("likeCount", out.size());
    }

    private JsonObject withCounts(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("commentCount", comments.getOrDefault(p.get("name").getAsString(), List.of()).size());
        o.addProperty("likeCount", p.has("likes") ? p.getAsJsonArray("likes").size() : 0);
        if (!o.has("author")) o.add("author", JsonNull.INSTANCE);
        return o;
    }
}
