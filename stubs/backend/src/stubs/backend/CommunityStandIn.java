// Stand-in for the SDK's community server (server type Community, under /sdk/community/), which is
// not rebuilt. Its communities, boards, threads and banners come from data.json "sdk.communities"
// (one community per group of countries). It answers the community of a country or of a board or
// thread (/api/v1/community, /api/v1/<board|thread>/<id>/communityInfo; a country with no
// community gets RestrictCountry 33920) with its home where the SDK's (type 4) home reads it: the
// banners in place1, its boards' threads in place3; a board's threads page by page
// (/api/v1/board/<id>/threads) and the community's web pages (/<alias>/sdk/board_list?board=,
// /<alias>/sdk/thread_view?thread=).
// Reading a board's threads counts as the user's visit, so the new-post badge (Boara) starts again.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommunityStandIn extends SdkStandIn {
    static final int INVALID_PARAMETER = 4, NO_CONTENTS = 8, RESTRICT_COUNTRY = 33920;

    private final JsonArray communities;
    private final InfaceStandIn.Boara badges;

    CommunityStandIn(JsonArray communities, InfaceStandIn.Boara badges) {
        super("/sdk/community");
        this.communities = communities == null ? new JsonArray() : communities;
        this.badges = badges;
    }

    private static Res fail(int status, int code, String text) {
        return Res.json(status, map("errorCode", code, "error", text, "errorDescription", text));
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        if (p.equals("/api/v1/community")) {
            JsonObject c = null;
            long moveId = parse(r.query.get("moveId"));
            String country = r.query.getOrDefault("countryCode", "");
            for (JsonElement e : communities) {
                JsonObject one = e.getAsJsonObject();
                if (moveId > 0 ? one.get("communityId").getAsLong() == moveId : one.getAsJsonArray("countryCodes").toString().contains("\"" + country + "\"")) {
                    c = one;
                    break;
                }
            }
            if (c == null) return fail(400, RESTRICT_COUNTRY, "no community is open in " + country);
            return Res.ok(community(c, r));
        }
        String[] parts = p.split("/");
        // ["", "api", "v1", "board"|"thread", id, "communityInfo"|"threads"]
        if (parts.length == 6 && parts[1].equals("api") && parts[2].equals("v1")) {
            long id = parse(parts[4]);
            if (parts[5].equals("communityInfo")) {
                JsonObject c = parts[3].equals("board") ? communityOfBoard(id) : parts[3].equals("thread") ? communityOfThread(id) : null;
                if (c == null) return fail(404, NO_CONTENTS, parts[3] + " " + id + " is not found");
                return Res.ok(community(c, r));
            }
            if (parts[3].equals("board") && parts[5].equals("threads")) return threads(id, r);
        }
        if (parts.length == 4 && parts[2].equals("sdk")) return page(parts[1], parts[3], r);
        return null;
    }

    private static long parse(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> community(JsonObject c, Req r) {
        long communityId = c.get("communityId").getAsLong();
        List<Object> latest = new ArrayList<>();
        for (JsonElement b : c.getAsJsonArray("boards")) {
            for (JsonElement t : b.getAsJsonObject().getAsJsonArray("threads")) latest.add(thread(c, b.getAsJsonObject(), t.getAsJsonObject()));
        }
        JsonArray banners = c.has("banners") ? c.getAsJsonArray("banners") : new JsonArray();
        Map<String, Object> home = map("communityId", communityId, "communityHomeType", c.has("homeType") ? c.get("homeType").getAsString() : "TYPE4",
                "place1", map("banners", banners, "threads", List.of()), "place2", map("banners", new JsonArray(), "threads", List.of()),
                "place3", map("banners", new JsonArray(), "threads", latest));
        List<Object> regions = new ArrayList<>();
        for (JsonElement e : communities) {
            JsonObject o = e.getAsJsonObject();
            regions.add(map("communityId", o.get("communityId").getAsLong(), "userTitle", o.get("userTitle").getAsString(),
                    "communityType", "GAME", "countryCodes", o.get("countryCodes"), "alias", o.get("alias").getAsString(),
                    "languageCode", o.get("languageCode").getAsString(), "gaCode", "", "stickerUseYn", "N", "sdkFooterYn", "N"));
        }
        return map("communityId", communityId, "userTitle", c.get("userTitle").getAsString(), "languageCode", c.get("languageCode").getAsString(),
                "countryCodes", c.get("countryCodes"), "alias", c.get("alias").getAsString(), "communityHome", home, "regionChangeList", regions);
    }

    private static Map<String, Object> thread(JsonObject c, JsonObject board, JsonObject t) {
        long communityId = c.get("communityId").getAsLong();
        // the SDK reads the dates as epoch seconds
        String date = t.has("createDate") ? String.valueOf(LocalDateTime.parse(t.get("createDate").getAsString()).toEpochSecond(ZoneOffset.UTC)) : "0";
        Map<String, Object> user = map("userId", t.has("userId") ? t.get("userId").getAsLong() : 1L, "npsn", 0L,
                "nickname", t.has("nickname") ? t.get("nickname").getAsString() : "", "profileImageUrl", "", "communityId", communityId, "isAdmin", true);
        return map("threadId", t.get("threadId").getAsLong(), "communityId", communityId, "boardId", board.get("boardId").getAsLong(),
                "headlineId", 0L, "headlineName", "", "boardTitle", board.get("title").getAsString(), "userId", user.get("userId"),
                "threadType", "NORMAL", "title", t.get("title").getAsString(), "content", t.has("content") ? t.get("content").getAsString() : "",
                "tags", List.of(), "summary", t.has("content") ? t.get("content").getAsString() : "", "thumbnailImageUrl", "", "release", "Y",
                "isSticky", false, "isDelete", false, "isComment", false, "isAdopt", false, "isCommentArea", true, "pictureCount", 0,
                "videoCount", 0, "readCount", 0, "likeCount", 0, "reportCount", 0, "commentCount", 0, "safeStatus", "SAFE",
                "surveyStartDate", 0L, "surveyEndDate", 0L, "responseCount", 0, "createDate", date, "modifyDate", date,
                "threadModifyDate", date, "user", user, "files", List.of(), "commentAuthority", "ALL", "externalLink", "");
    }

    private JsonObject board(long boardId) {
        for (JsonElement e : communities) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("boards")) {
                if (b.getAsJsonObject().get("boardId").getAsLong() == boardId) return b.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject communityOfBoard(long boardId) {
        for (JsonElement e : communities) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("boards")) {
                if (b.getAsJsonObject().get("boardId").getAsLong() == boardId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject communityOfThread(long threadId) {
        for (JsonElement e : communities) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("boards")) {
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("threads")) {
                    if (t.getAsJsonObject().get("threadId").getAsLong() == threadId) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Newest first; "lastKey" is the last thread id of the page before, "pageNo" a 1-based page. */
    private Res threads(long boardId, Req r) {
        JsonObject board = board(boardId);
        if (board == null) return fail(404, NO_CONTENTS, "board " + boardId + " is not found");
        JsonObject c = communityOfBoard(boardId);
        long npsn = parse(r.header("guid"));
        if (npsn > 0) badges.visited(npsn, c.get("communityId").getAsString());
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : board.getAsJsonArray("threads")) all.add(t.getAsJsonObject());
        all.sort((a, b) -> Long.compare(b.get("threadId").getAsLong(), a.get("threadId").getAsLong()));
        int pageSize = (int) Math.max(1, parse(r.query.getOrDefault("pageSize", "25")));
        int from = 0;
        long lastKey = parse(r.query.get("lastKey"));
        if (lastKey > 0) {
            while (from < all.size() && all.get(from).get("threadId").getAsLong() >= lastKey) from++;
        } else if (parse(r.query.get("pageNo")) > 1) {
            from = (int) ((parse(r.query.get("pageNo")) - 1) * pageSize);
        }
        List<Object> page = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) page.add(thread(c, board, all.get(i)));
        return Res.ok(map("threads", page, "totalElements", all.size(), "totalPages", (all.size() + pageSize - 1) / pageSize,
                "numberOfElements", page.size(), "boardTitle", board.get("title").getAsString()));
    }

    private Res page(String alias, String name, Req r) {
        JsonObject c = null;
        for (JsonElement e : communities) if (e.getAsJsonObject().get("alias").getAsString().equals(alias)) c = e.getAsJsonObject();
        if (c == null) return null;
        StringBuilder body = new StringBuilder();
        if (name.equals("board_list")) {
            JsonObject board = board(parse(r.query.get("board")));
            if (board == null) return Res.html("Not found", "<p>No such board.</p>");
            body.append("<ul>");
            for (JsonElement t : board.getAsJsonArray("threads")) {
                JsonObject o = t.getAsJsonObject();
                body.append("<li><a href=\"thread_view?thread=").append(o.get("threadId").getAsLong()).append("\">")
                        .append(esc(o.get("title").getAsString())).append("</a></li>");
            }
            body.append("</ul>");
            return Res.html(board.get("title").getAsString(), body.toString());
        }
        if (name.equals("thread_view")) {
            long id = parse(r.query.get("thread"));
            for (JsonElement b : c.getAsJsonArray("boards")) {
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("threads")) {
                    JsonObject o = t.getAsJsonObject();
                    if (o.get("threadId").getAsLong() == id) {
                        return Res.html(o.get("title").getAsString(), "<p>" + esc(o.has("content") ? o.get("content").getAsString() : "") + "</p>");
                    }
                }
            }
            return Res.html("Not found", "<p>No such thread.</p>");
        }
        return null;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
