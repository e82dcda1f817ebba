// Part of the stand-in for the app's backend server (see BackendServer): the app backend's
// endpoints (/api + the Retrofit paths of tm/data/internet/api), doing their work on data kept in
// memory. Every answer is the app's Response envelope {"code", "message", "data"}: code 0 on
// success, else a code the app's NetworkResultCode names (errors carry an empty data object).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.BackendServer.GSON;

/**
 * Serves each POST by stripping a leading "/ml/maplethemebox" from the path, counting the call,
 * refusing everything with code 63 while maintenance is on, and dispatching in route(); an unknown
 * path yields NO_ROUTE and so a null answer, and any Fail thrown on the way becomes the error
 * envelope with its code. Most endpoints begin with me(), which finds the account bound to the
 * request's accessid and accepts only a secretkey from that account's current sign-in. Every
 * outside entry point is synchronized on this instance, so one lock guards all the maps, the id
 * counters and the event list. Accounts are made by toylogin and are only flagged removed, never
 * dropped from bySeq, which is why lookups skip removed ones. Each change of look appends a
 * History that holds the comments, likes and reactions made on it, while visits and likes are also
 * logged in events, which the rankings count per UTC week or month.
 */
final class AppBackend {
    // Result codes, named as in the app's NetworkResultCode.
    static final int OK = 0, TM_INTERNAL_ERROR = 7, MAINTENANCE_IN_PROGRESS = 63, BLOCK_COUNTRY = 67,
            TM_ACCOUNT_ALREADY_REMOVED = 304, NOT_FOUND_OPEN_PASS = 309, TARGET_TM_ACCOUNT_ALREADY_REMOVED = 310,
            FRIEND_MAX_BLOCKED_COUNT_LIMIT = 322, TM_OPEN_PASS_ACCESS_BLOCK_TIME = 328,
            ERROR_TM_MAPLE_ID_ACCESS_BLOCK_TIME = 329, MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED = 345,
            MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED2 = 346, TM_WIDGET_REACTIONS_LIMIT_OVER = 361,
            TM_ITEMBOX_REWARD_NOT_FOUND = 366, TM_CHALLENGE_USER_CREATE_LIMIT = 401,
            TM_CHALLENGE_USER_JOIN_LIMIT = 402, TM_CHALLENGE_NOT_FOUND = 403,
            ERROR_MAPLEHANDS_INCORRECT_PASSWORD = 1011, TEXT_CLASS_IFIERNICK_TYPE_BAD = 1012,
            NGSM_VERIFICATION_FAILED = 1106;
    // Codes the app's change-ID dialog reads (ChangeIdDialog.resultMsg): refused, already taken.
    static final int ID_DENIED = 341, ID_DUPLICATE = 343;
    // Reason a friend-widget refresh gives for a friend who is gone (FriendRemoteDataSource).
    static final int REASON_LEFT = 61;
    // Link types of User.linkedaccounts: the TM account, the chosen Maple character, the platform
    // account, the Maple ID.
    static final long LINK_TM = 100, LINK_MAPLE_CHAR = 116, LINK_PLATFORM = 310, LINK_MAPLE_ID = 311;
    // FriendRelationType
    static final int NONE = 0, FOLLOWING = 1, FOLLOWER = 2, FOLLOWER_BACK = 3, BLOCK = 11;
    // RoomPublicScopeType
    static final int SCOPE_ALL = 0, SCOPE_NO = 1, SCOPE_FRIEND = 2;

    private static final Object NO_ROUTE = new Object();
    private static final Map<String, Object> EMPTY = Map.of();
    private static final long DAY = 86_400;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    static final class Account {
        long seq, joined, nexonSn, boxAt, todoStamp, clockOffset;
        String tmuid, publicId, nick = "", accessId, mapleId;
        boolean removed, useMapleChar;
        int scope = SCOPE_ALL, boxItem;
        JsonObject codi, mapleChar;
        final Set<String> sessionKeys = new HashSet<>();    // secretkeys the user signed in with
        final List<History> histories = new ArrayList<>();
        final List<JsonObject> inventory = new ArrayList<>();
        final Map<String, JsonObject> widgets = new LinkedHashMap<>();
        final LinkedHashMap<Long, JsonObject> todos = new LinkedHashMap<>();
        final List<JsonObject> tags = new ArrayList<>();
        final Map<String, JsonObject> fortuneLogs = new HashMap<>();

        History current() {
            return histories.get(histories.size() - 1);
        }

        JsonObject codiSource() {
            return useMapleChar && mapleChar != null ? mapleChar : codi;
        }
    }

    /** One look of a user's widget; comments, likes and reactions belong to it. */
    static final class History {
        long no, created;
        int read;
        JsonObject codi;
        final List<Comment> comments = new ArrayList<>();
        final Map<Long, Long> complaints = new HashMap<>();
        final Reactions reactions = new Reactions();
    }

    /** A footprint in a room: a note (type 0) or a like (type 1). */
    static final class Comment {
        long id, commenter, created;
        int type;
        String note;
        boolean liked;
        final Map<Long, Long> complaints = new HashMap<>();
        final Reactions reactions = new Reactions();
    }

    /** Emoji reactions: content id -> (user seq -> tick the reaction was set). */
    static final class Reactions {
        final Map<Integer, LinkedHashMap<Long, Long>> set = new TreeMap<>();
    }

    static final class Follow {
        long frno, since;
        int source;
    }

    static final class Challenge {
        JsonObject c;
        long owner;
        boolean deleted;
        final LinkedHashMap<Long, Member> members = new LinkedHashMap<>();
    }

    static final class Member {
        long joined;
        int push = 1;
        final Set<Long> days = new TreeSet<>();
    }

    private final JsonObject data, settings;
    private final Map<Long, Account> bySeq = new LinkedHashMap<>();
    private final Map<String, Account> byAccess = new HashMap<>();
    private final Map<Long, Map<Long, Follow>> follows = new HashMap<>();   // follower -> followee
    private final Map<Long, Map<Long, Long>> blocks = new HashMap<>();      // blocker -> blocked -> frno
    private final List<long[]> events = new ArrayList<>();                 // {ms, room owner, actor, 0 visit / 1 like}
    private final Set<String> visitedToday = new HashSet<>();              // one counted visit per visitor and day
    private final Map<Long, Challenge> challenges = new LinkedHashMap<>();
    private final Map<String, long[]> failures = new HashMap<>();           // {count, last ms}
    private final Map<String, long[]> otps = new HashMap<>();               // token -> {seq, expiry ms}
    private final Map<String, Integer> picks = new HashMap<>();
    private final List<String> dynamicLinkLogs = new ArrayList<>();
    private final Map<String, Integer> calls = new HashMap<>();             // path -> requests
    private final Random random = new Random();
    private final long started = System.currentTimeMillis();
    private long nextSeq = 1_000_001, nextId = 1, lastTick;
    private boolean maintenance;
    private Set<String> blockedCountries = new HashSet<>();

    AppBackend(JsonObject data) {
        this.data = data;
        this.settings = data.getAsJsonObject("settings");
        maintenance = settings.get("maintenance").getAsBoolean();
        for (JsonElement c : settings.getAsJsonArray("blockedCountries")) blockedCountries.add(c.getAsString().toUpperCase(Locale.ROOT));
    }

    synchronized void setMaintenance(boolean on) {
        maintenance = on;
    }

    synchronized void setBlockedCountries(Collection<String> codes) {
        blockedCountries = codes.stream().map(c -> c.toUpperCase(Locale.ROOT)).collect(Collectors.toSet());
    }

    synchronized int accountCount() {
        return bySeq.size();
    }

    /** Number of requests received so far at an app backend path such as "/user/toylogin". */
    synchronized int calls(String path) {
        return calls.getOrDefault(path, 0);
    }

    /** The account with this theme ID is deleted on the server's side, as its withdrawal does. */
    synchronized void removeAccount(String publicId) {
        for (Account a : bySeq.values()) {
            if (a.publicId.equals(publicId) && !a.removed && !a.sessionKeys.isEmpty()) {
                JsonObject r = new JsonObject();
                r.addProperty("accessid", a.accessId);
                r.addProperty("secretkey", a.sessionKeys.iterator().next());
                withdraw(r);
            }
        }
    }

    /** Item ids in the inventory of the user with this theme ID (none for an unknown user). */
    synchronized List<Long> inventoryItemIds(String publicId) {
        Account a = byPublicId(publicId);
        List<Long> ids = new ArrayList<>();
        if (a != null) a.inventory.forEach(item -> ids.add(l(item, "itemid")));
        return ids;
    }

    synchronized int dynamicLinkLogCount() {
        return dynamicLinkLogs.size();
    }

    /** The account with this OpenPass key (hyphens ignored) as the user JSON the app gets; null when none or withdrawn. */
    synchronized String userByKey(String tmuid) {
        String key = tmuid.replace("-", "");
        for (Account a : bySeq.values()) {
            if (!a.removed && a.tmuid.replace("-", "").equals(key)) return GSON.toJson(user(a));
        }
        return null;
    }

    /** Answers one POST /api call; null when there is no such endpoint. */
    synchronized String handle(String path, JsonObject r) {
        String p = path.startsWith("/ml/maplethemebox/") ? path.substring("/ml/maplethemebox".length()) : path;
        calls.merge(p, 1, Integer::sum);
        try {
            if (maintenance) throw new Fail(MAINTENANCE_IN_PROGRESS, "The service is under maintenance.");
            Object result = route(p, r);
            if (result == NO_ROUTE) return null;
            return GSON.toJson(o("code", OK, "message", "", "data", result));
        } catch (Fail f) {
            return GSON.toJson(o("code", f.code, "message", f.getMessage(), "data", EMPTY));
        }
    }

    private Object route(String p, JsonObject r) {
        switch (p) {
            // accounts and links
            case "/user/toylogin": return toyLogin(r);
            case "/user/toylogin/relink": return relink(r);
            case "/link/openpass": return openPass(r, true);
            case "/link/openpass/check": return openPass(r, false);
            case "/link/mapleid": return linkMapleId(r);
            case "/link/toykrpc": return linkPlatform(r);
            case "/link/maple/charselect": return charSelect(r);
            case "/unlink/linkedaccount": return unlink(r);
            case "/user/logout": return withdraw(r);
            case "/user/logout/openpass": return logoutWith(r, true);
            case "/user/logout/toykrpc": return logoutWith(r, false);
            case "/user/otp": return otp(r);
            // user conf and search
            case "/user/conf/save": return saveConf(r);
            case "/user/conf/publicid": return setPublicId(r);
            case "/user/conf/themenick": return setNick(r);
            case "/user/search/publicid": return search(r, true);
            case "/user/search/themenick": return search(r, false);
            // home, widgets, rooms
            case "/user/home": return home(r);
            case "/user/widget/mine": return widgetMine(r);
            case "/user/widget/history": return widgetHistory(r);
            case "/user/widget/codi/change": return changeCodi(r);
            case "/user/widget/codi/profile/edit": return editProfile(r);
            case "/user/widget/codi/text/edit": return editText(r);
            case "/user/widget/codi/selector": return codiSelector(r);
            case "/user/widget/complain": return complainWidget(r);
            case "/user/widget/preset": me(r); return o("presetlist", data.get("presets"));
            case "/user/widget/preset/use": return usePreset(r);
            case "/user/widget/extra": return widgetExtra(r);
            case "/user/widget/random/pick": return randomPick(r);
            case "/user/widget/reaction": return react(r);
            case "/user/widget/reaction/page": return reactionPage(r);
            case "/user/widget/like": return like(r);
            case "/user/widget/comment": return comment(r);
            case "/user/widget/comment/page": return commentPage(r);
            case "/user/widget/comment/del": return deleteComment(r);
            case "/user/widget/comment/complain": return complainComment(r);
            case "/user/widget": return refreshFriendWidgets(r);
            case "/user/room/mine": return roomMine(r);
            case "/user/room/visit": return roomVisit(r);
            case "/user/room/mine/itembox/open": return openItemBox(r, false);
            case "/user/room/mine/itembox/open/cheat": return openItemBox(r, true);
            case "/user/room/ranking": return rankingBundle(r);
            case "/user/room/ranking/select": return rankingSelect(r);
            // friends and blocks
            case "/friend/friendaddlist": return addFriends(r);
            case "/friend/friendgetlist": return getFriends(r);
            case "/friend/friendgetlistformaplepc": return friendsForMaplePc(r);
            case "/friend/recommendeegetlist": return recommendees(r);
            case "/friend/friendremove": return removeFriend(r);
            case "/friend/block/add": return addBlock(r);
            case "/friend/block/getlist": return blockList(r);
            case "/friend/block/remove": return removeBlock(r);
            // inventory, tables, shop, avatar codes, text check, logs
            case "/inventory/itemaddandget": return addItem(r);
            case "/inventory/itemgetlist": return itemList(r);
            case "/datatable/get": return table(r);
            case "/v1/shop/theme/list": return shopList(r);
            case "/v1/shop/theme/package/list": return packageList(r);
            case "/v1/shop/theme/package/info": return packageInfo(r);
            case "/v1/shop/theme/pick": return pick(r);
            case "/web/codi/mapleavatar/imagecode": return imageCode(r);
            case "/codi/text/check": checkText(s(r, "texts")); return EMPTY;
            case "/log/nxlog/dynamiclink":
                dynamicLinkLogs.add(GSON.toJson(o("linktype", i(r, "linktype"), "linkparam", s(r, "linkparam"),
                        "accessid", s(r, "accessid"), "logtime", iso(now()))));
                return EMPTY;
            case "/user/timelog/fortune": return fortuneLog(r);
            // challenges
            case "/user/challenge/create/check": checkCreateLimit(me(r)); return EMPTY;
            case "/user/challenge/create": return createChallenge(r);
            case "/user/challenge/del": return delChallenge(r);
            case "/user/challenge/disjoin": return disjoinChallenge(r);
            case "/user/challenge/list": return challengeList(r);
            case "/user/challenge/goalin": return goalIn(r);
            case "/user/challenge/info": return challengeInfo(challenge(l(r, "todoid")), me(r));
            case "/user/challenge/info/member": return challengeMembers(r);
            case "/user/challenge/join": return joinChallenge(r);
            case "/user/challenge/push/onoff": return pushOnOff(r);
            case "/user/challenge/search": return searchChallenge(r);
            case "/user/challenge/cheat/time": return cheatTime(r);
            // to-dos
            case "/user/todo/list": return todoList(r);
            case "/user/todo/set": return setTodo(r);
            case "/user/todo/del": return delTodos(r, List.of(l(r, "todoid")), true);
            case "/user/todo/del/list": return delTodos(r, longs(r, "todolist"), false);
            case "/user/todo/sort/set": return sortTodos(r);
            case "/user/todo/tag/get": { Account a = me(r); return o("taglist", a.tags, "timestamp", a.todoStamp); }
            case "/user/todo/tag/set": return setTag(r);
            case "/user/todo/tag/del": return delTag(r);
            case "/user/todo/stat/get": return todoStats(r);
            default: return NO_ROUTE;
        }
    }

    // ---- accounts ----------------------------------------------------------------------------

    /**
     * The caller's account: the one bound to the request's accessid, whose secretkey must be one the
     * user signed in with (toylogin, relink, OpenPass).
     */
    private Account me(JsonObject r) {
        Account a = byAccess.get(s(r, "accessid"));
        if (a == null || a.removed) throw new Fail(TM_ACCOUNT_ALREADY_REMOVED, "No TM account for this user.");
        if (!a.sessionKeys.contains(s(r, "secretkey"))) throw new Fail(NGSM_VERIFICATION_FAILED, "The session key does not match.");
        return a;
    }

    private Object toyLogin(JsonObject r) {
        String access = s(r, "accessid");
        if (access.isEmpty()) throw new Fail(TM_INTERNAL_ERROR, "The request names no platform account.");
        if (blockedCountries.contains(s(r, "toycountrycode").toUpperCase(Locale.ROOT))) {
            throw new Fail(BLOCK_COUNTRY, "The service is not offered in this country.");
        }
        Account a = byAccess.get(access);
        if (a == null) {
            a = new Account();
            a.seq = nextSeq++;
            a.tmuid = uniqueKey();
            a.publicId = uniquePublicId(a.seq);
            a.joined = now();
            a.boxAt = a.joined;
            a.boxItem = random.nextInt(rewardItems().size());
            a.codi = data.getAsJsonObject("defaultCodi").deepCopy();
            addHistory(a);
            bySeq.put(a.seq, a);
            a.accessId = access;
            byAccess.put(access, a);
        }
        a.sessionKeys.add(s(r, "secretkey"));
        return user(a);
    }

    private Object relink(JsonObject r) {
        Account prev = byAccess.get(s(r, "accessidprev"));
        if (prev == null || prev.removed) throw new Fail(TM_ACCOUNT_ALREADY_REMOVED, "No TM account for the previous user.");
        if (!prev.sessionKeys.contains(s(r, "secretkeyprev"))) throw new Fail(NGSM_VERIFICATION_FAILED, "The previous session key does not match.");
        bind(prev, s(r, "accessid"), s(r, "secretkey"));
        return user(prev);
    }

    /** OpenPass: the tmuid key restores (or, for the check, only finds) an account. */
    private Object openPass(JsonObject r, boolean login) {
        String access = s(r, "accessid");
        String key = "openpass:" + access;
        checkNotBlocked(key, TM_OPEN_PASS_ACCESS_BLOCK_TIME);
        String tmuid = s(r, "tmuid").replace("-", "").trim();
        Account target = bySeq.values().stream().filter(a -> a.tmuid.replace("-", "").equals(tmuid)).findFirst().orElse(null);
        if (target == null) {
            countFailure(key);
            throw new Fail(NOT_FOUND_OPEN_PASS, "No account has this OpenPass key.");
        }
        if (target.removed) throw new Fail(TARGET_TM_ACCOUNT_ALREADY_REMOVED, "The account of this OpenPass key was deleted.");
        failures.remove(key);
        if (!login) return EMPTY;
        if (access.isEmpty()) throw new Fail(TM_INTERNAL_ERROR, "The request names no platform account.");
        bind(target, access, s(r, "secretkey"));
        return user(target);
    }

    private Object linkMapleId(JsonObject r) {
        Account a = me(r);
        String key = "mapleid:" + a.seq;
        checkNotBlocked(key, ERROR_TM_MAPLE_ID_ACCESS_BLOCK_TIME);
        String id = s(r, "mapleid").trim();
        JsonObject account = null;
        for (JsonElement e : data.getAsJsonArray("mapleAccounts")) {
            if (s(e.getAsJsonObject(), "mapleid").equalsIgnoreCase(id)) account = e.getAsJsonObject();
        }
        if (account == null || !s(account, "password").equals(s(r, "maplepwd"))) {
            countFailure(key);
            throw new Fail(ERROR_MAPLEHANDS_INCORRECT_PASSWORD, "The Maple ID or password is wrong.");
        }
        failures.remove(key);
        a.mapleId = s(account, "mapleid");
        return user(a);
    }

    private Object linkPlatform(JsonObject r) {
        Account a = me(r);
        long sn = l(r, "nexonsn");
        if (sn <= 0) throw new Fail(TM_INTERNAL_ERROR, "The request names no platform account.");
        if (bySeq.values().stream().anyMatch(o -> o != a && !o.removed && o.nexonSn == sn)) {
            throw new Fail(TM_INTERNAL_ERROR, "This platform account is linked to another TM account.");
        }
        a.nexonSn = sn;
        return user(a);
    }

    private Object charSelect(JsonObject r) {
        Account a = me(r);
        if (a.nexonSn == 0 && a.mapleId == null) throw new Fail(TM_INTERNAL_ERROR, "No Maple account is linked.");
        JsonObject c = a.codi.deepCopy();
        c.addProperty("codistyle", LINK_MAPLE_CHAR);
        c.addProperty("nexonsn", l(r, "nexonsn"));
        c.addProperty("worldid", s(r, "worldid"));
        c.addProperty("charid", s(r, "charid"));
        c.addProperty("charname", s(r, "charname"));
        c.addProperty("charimagehash", s(r, "imageurl"));
        if (c.has("equipments")) c.getAsJsonObject("equipments").addProperty("imageurl", s(r, "imageurl"));
        a.mapleChar = c;
        a.useMapleChar = true;
        addHistory(a);
        return user(a);
    }

    private Object unlink(JsonObject r) {
        Account a = me(r);
        long type = l(r, "linktype");
        if (type == LINK_PLATFORM && a.nexonSn != 0) a.nexonSn = 0;
        else if (type == LINK_MAPLE_ID && a.mapleId != null) a.mapleId = null;
        else if (type == LINK_MAPLE_CHAR && a.mapleChar != null) {
            a.mapleChar = null;
            if (a.useMapleChar) {
                a.useMapleChar = false;
                addHistory(a);
            }
        } else throw new Fail(TM_INTERNAL_ERROR, "No such linked account.");
        return user(a);
    }

    /** Withdrawal: the account is deleted; its friendships, blocks and memberships go with it. */
    private Object withdraw(JsonObject r) {
        Account a = me(r);
        a.removed = true;
        a.sessionKeys.clear();
        byAccess.remove(a.accessId);
        follows.remove(a.seq);
        blocks.remove(a.seq);
        follows.values().forEach(m -> m.remove(a.seq));
        blocks.values().forEach(m -> m.remove(a.seq));
        for (Challenge ch : challenges.values()) {
            ch.members.remove(a.seq);
            if (ch.members.isEmpty()) ch.deleted = true;
        }
        return EMPTY;
    }

    /** Signs the device out of the account, which stays for its OpenPass key / platform link. */
    private Object logoutWith(JsonObject r, boolean byOpenPass) {
        Account a = me(r);
        if (byOpenPass && !a.tmuid.replace("-", "").equals(s(r, "tmuid").replace("-", "").trim())) throw new Fail(NOT_FOUND_OPEN_PASS, "This is not the account's OpenPass key.");
        if (!byOpenPass && !String.valueOf(a.nexonSn).equals(s(r, "nexonsn"))) throw new Fail(TM_INTERNAL_ERROR, "This platform account is not linked.");
        byAccess.remove(a.accessId);
        a.accessId = null;
        a.sessionKeys.clear();
        return EMPTY;
    }

    private Object otp(JsonObject r) {
        Account a = me(r);
        long t = now();
        otps.values().removeIf(v -> v[1] < t);
        String token;
        do {
            token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        } while (otps.containsKey(token));
        otps.put(token, new long[]{a.seq, t + setting("otpLifeSecs") * 1000L});
        return o("onetimetoken", token);
    }

    /** The theme ID of the user a one-time token (user/otp) was given to; null when unknown or expired. */
    synchronized String otpUser(String token) {
        long[] v = token == null ? null : otps.get(token);
        Account a = v == null || v[1] < now() ? null : bySeq.get(v[0]);
        return a == null || a.removed ? null : a.publicId;
    }

    private void bind(Account a, String access, String key) {
        if (a.accessId != null && byAccess.get(a.accessId) == a) byAccess.remove(a.accessId);
        Account other = byAccess.put(access, a);
        if (other != null && other != a) {
            other.accessId = null;
            other.sessionKeys.clear();
        }
        a.accessId = access;
        a.sessionKeys.clear();
        a.sessionKeys.add(key);
    }

    private void checkNotBlocked(String key, int code) {
        long[] f = failures.get(key);
        if (f != null && f[0] >= setting("loginFailLimit")) {
            if (now() - f[1] < setting("loginBlockSecs") * 1000L) throw new Fail(code, "Too many failed attempts; try again later.");
            failures.remove(key);
        }
    }

    private void countFailure(String key) {
        long[] f = failures.computeIfAbsent(key, k -> new long[2]);
        f[0]++;
        f[1] = now();
    }

    private Map<String, Object> user(Account a) {
        List<Object> links = new ArrayList<>();
        Map<String, Object> tm = link(LINK_TM, String.valueOf(a.seq), codiOut(a, a.codi));
        links.add(tm);
        if (a.nexonSn != 0) links.add(link(LINK_PLATFORM, String.valueOf(a.nexonSn), o("nexonsn", a.nexonSn, "maskednexonid", mask(String.valueOf(a.nexonSn)))));
        if (a.mapleId != null) links.add(link(LINK_MAPLE_ID, a.mapleId, o("maskednexonid", mask(a.mapleId))));
        Map<String, Object> maple = a.mapleChar == null ? null : link(LINK_MAPLE_CHAR, s(a.mapleChar, "charid"), codiOut(a, a.mapleChar));
        if (maple != null) links.add(maple);
        return o("tmseqid", String.valueOf(a.seq), "tmuid", a.tmuid, "publicid", a.publicId, "themenick", a.nick,
                "linkedaccounts", links, "linkedaccount", a.useMapleChar && maple != null ? maple : tm, "jointime", iso(a.joined));
    }

    private static Map<String, Object> link(long type, String uid, Object extend) {
        return o("linktype", type, "linkuid", uid, "extend", extend);
    }

    private static String mask(String s) {
        return s.length() <= 2 ? s + "***" : s.substring(0, 2) + "*".repeat(s.length() - 2);
    }

    private String uniqueKey() {
        // The OpenPass key: 12 digits in groups of three (the app's key field takes digits and
        // adds the hyphens as XXX-XXX-XXX-XXX).
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < 12; k++) b.append(k > 0 && k % 3 == 0 ? "-" : "").append(random.nextInt(10));
            String key = b.toString();
            if (bySeq.values().stream().noneMatch(a -> a.tmuid.equals(key))) return key;
        }
    }

    private String uniquePublicId(long seq) {
        String id = "tm" + Long.toString(seq, 36);
        for (int n = 0; byPublicId(id) != null; n++) id = "tm" + Long.toString(seq * 10 + n, 36);
        return id;
    }

    private Account byPublicId(String id) {
        for (Account a : bySeq.values()) {
            if (!a.removed && a.publicId.equalsIgnoreCase(id)) return a;
        }
        return null;
    }

    /** The room owner a request names (ownerpublicid); gone owners give 310. */
    private Account owner(JsonObject r, String key) {
        Account a = byPublicId(s(r, key).trim());
        if (a == null) throw new Fail(TARGET_TM_ACCOUNT_ALREADY_REMOVED, "That user's account does not exist.");
        return a;
    }

    // ---- user conf and search ----------------------------------------------------------------

    private Object saveConf(JsonObject r) {
        Account a = me(r);
        int scope = i(obj(r, "userconf"), "myroompublic");
        if (scope != SCOPE_ALL && scope != SCOPE_NO && scope != SCOPE_FRIEND) throw new Fail(TM_INTERNAL_ERROR, "Unknown room scope.");
        a.scope = scope;
        return o("myroompublic", scope);
    }

    private Object setPublicId(JsonObject r) {
        Account a = me(r);
        String v = s(r, "newvalue").trim();
        if (!v.matches("[A-Za-z0-9]{3,8}")) throw new Fail(ID_DENIED, "A theme ID has 3 to 8 letters or digits.");
        checkText(v);
        Account other = byPublicId(v);
        if (other != null && other != a) throw new Fail(ID_DUPLICATE, "This theme ID is taken.");
        a.publicId = v;
        return EMPTY;
    }

    private Object setNick(JsonObject r) {
        Account a = me(r);
        String v = s(r, "newvalue").trim();
        if (v.isEmpty() || v.codePointCount(0, v.length()) > setting("nickMaxLength") || v.chars().anyMatch(Character::isWhitespace)) {
            throw new Fail(ID_DENIED, "This nickname does not follow the rules.");
        }
        checkText(v);
        for (Account o : bySeq.values()) {
            if (o != a && !o.removed && o.nick.equalsIgnoreCase(v)) throw new Fail(ID_DUPLICATE, "This nickname is taken.");
        }
        a.nick = v;
        return EMPTY;
    }

    /** Users by exact theme ID or by a part of their nickname; none found is an empty result. */
    private Object search(JsonObject r, boolean byId) {
        Account me = me(r);
        String v = s(r, "searchvalue").trim().toLowerCase(Locale.ROOT);
        int size = Math.max(1, i(r, "pagesize", 50)), from = Math.max(0, i(r, "readpages")) * size;
        List<Account> found = new ArrayList<>();
        for (Account a : bySeq.values()) {
            if (a.removed || a == me || v.isEmpty() || blocked(a, me)) continue;
            if (byId ? a.publicId.equalsIgnoreCase(v) : a.nick.toLowerCase(Locale.ROOT).contains(v)) found.add(a);
        }
        List<Object> page = new ArrayList<>();
        for (Account a : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            page.add(o("user", o("seqid", a.seq, "publicid", a.publicId, "themenick", a.nick, "relation", relation(me, a),
                    "complain", complainOn(me, a), "codiitem", codiOut(a, a.current().codi)), "roompublic", a.scope));
        }
        return o("result", page, "more", from + size < found.size());
    }

    // ---- home, widgets, rooms ----------------------------------------------------------------

    private Object home(JsonObject r) {
        Account a = me(r);
        List<Object> mine = new ArrayList<>();
        for (Challenge ch : challenges.values()) {
            if (!ch.deleted && ch.members.containsKey(a.seq) && !ended(ch, a)) mine.add(challengeView(ch, a));
        }
        List<Object> todos = a.todos.values().stream().filter(t -> i(t, "done") == 0).collect(Collectors.toList());
        return o("bannerlist", data.get("homeBanners"), "widget", widgetData(a, a.current(), a, false),
                "ownerbrief", ownerBrief(a), "matched", matched(a), "challenges", mine, "todos", todos);
    }

    private Object widgetMine(JsonObject r) {
        Account a = me(r);
        return o("widget", widgetData(a, a.current(), a, false), "matched", matched(a), "ownerbrief", ownerBrief(a), "userevent", userEvent(a));
    }

    private Object roomMine(JsonObject r) {
        Account a = me(r);
        History h = a.current();
        List<Comment> page = commentsBefore(h, 0, 20);
        return o("widget", widgetData(a, h, a, true), "matched", matched(a), "users", commentUsers(page, a),
                "ownerbrief", ownerBrief(a), "userevent", userEvent(a));
    }

    private Object roomVisit(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        if (owner != me && visitedToday.add(owner.seq + ":" + me.seq + ":" + LocalDate.now(ZoneOffset.UTC))) {
            events.add(new long[]{now(), owner.seq, me.seq, 0});
        }
        History h = owner.current();
        return o("widget", widgetData(owner, h, me, true), "users", commentUsers(commentsBefore(h, 0, 20), me),
                "relationwith", relation(me, owner), "roompublic", owner.scope, "publicid", owner.publicId, "themenick", owner.nick);
    }

    private Object widgetHistory(JsonObject r) {
        Account me = me(r);
        Account owner = s(r, "ownerpublicid").isBlank() ? me : owner(r, "ownerpublicid");
        checkAccess(owner, me);
        long last = l(r, "lasthistoryno");
        int size = Math.max(1, i(r, "pagesize", 20));
        List<Object> list = new ArrayList<>();
        for (int k = owner.histories.size() - 1; k >= 0 && list.size() < size; k--) {
            History h = owner.histories.get(k);
            if (last == 0 || h.no < last) list.add(widgetData(owner, h, me, false));
        }
        return o("history", list, "users", commentUser(owner, me));
    }

    private Object changeCodi(JsonObject r) {
        Account a = me(r);
        boolean maple = b(r, "usemaplechar");
        if (maple && a.mapleChar == null) throw new Fail(TM_INTERNAL_ERROR, "No Maple character is chosen.");
        if (a.useMapleChar != maple) {
            a.useMapleChar = maple;
            addHistory(a);
        }
        return o("codiselect", selectedLink(a));
    }

    private Object codiSelector(JsonObject r) {
        Account a = me(r);
        return o("codi", selectedLink(a), "maplecodi", a.mapleChar == null ? null : codiOut(a, a.mapleChar),
                "maplecodiimagelinkcontains", a.mapleChar != null && !s(a.mapleChar, "charimagehash").isEmpty());
    }

    private Object editProfile(JsonObject r) {
        Account a = me(r);
        JsonObject p = obj(r, "profile");
        JsonObject profile = new JsonObject();
        profile.addProperty("outline", s(p, "outline", "10001001"));
        profile.addProperty("background", s(p, "background", "11001001"));
        profile.addProperty("position", s(p, "position", "12001001"));
        editCodi(a, c -> c.add("profile", profile.deepCopy()));
        return o("codiitem", codiOut(a, a.current().codi));
    }

    private Object editText(JsonObject r) {
        Account a = me(r);
        String texts = s(r, "texts");
        checkText(texts);
        editCodi(a, c -> {
            c.addProperty("texts", texts);
            c.addProperty("fontsize", s(r, "fontsize", "1"));
        });
        return codiOut(a, a.current().codi);
    }

    private Object usePreset(JsonObject r) {
        Account a = me(r);
        long id = l(r, "presetid");
        JsonObject preset = null;
        for (JsonElement e : data.getAsJsonArray("presets")) {
            if (l(e.getAsJsonObject(), "presetid") == id) preset = e.getAsJsonObject();
        }
        if (preset == null) throw new Fail(TM_INTERNAL_ERROR, "No such preset.");
        String texts = s(r, "texts");
        checkText(texts);
        a.codi = preset.getAsJsonObject("codi").deepCopy();
        a.codi.addProperty("codistyle", r.has("codistyle") ? i(r, "codistyle") : i(preset, "codistyle"));
        a.codi.addProperty("texts", texts);
        a.useMapleChar = false;
        addHistory(a);
        return user(a);
    }

    private Object complainWidget(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        History h = history(owner, l(r, "historyno"));
        long complain = complainValue(r);
        h.complaints.put(me.seq, complain);
        return o("complain", complain);
    }

    private Object widgetExtra(JsonObject r) {
        Account a = me(r);
        JsonObject n = obj(r, "notation");
        a.widgets.put(s(n, "widgetid"), n.deepCopy());
        return EMPTY;
    }

    private Object randomPick(JsonObject r) {
        Account me = me(r);
        Map<String, Object> out = new LinkedHashMap<>();
        if (b(r, "isfriendfollowing")) out.put("friendfollowing", randomUser(me, a -> follows(me, a)));
        if (b(r, "isfriendfollower")) out.put("friendfollower", randomUser(me, a -> follows(a, me)));
        if (b(r, "isusersomeone")) out.put("usersomeone", randomUser(me, a -> a.scope == SCOPE_ALL && !a.nick.isEmpty()));
        return out;
    }

    private Object randomUser(Account me, Predicate<Account> which) {
        List<Account> list = bySeq.values().stream()
                .filter(a -> a != me && !a.removed && !blocked(a, me) && !blocked(me, a) && which.test(a)).collect(Collectors.toList());
        if (list.isEmpty()) return null;
        Account a = list.get(random.nextInt(list.size()));
        return o("publicid", a.publicId, "themenick", a.nick, "complain", complainOn(me, a), "roompublic", a.scope, "codiinfo", codiOut(a, a.current().codi));
    }

    private Object like(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        History h = history(owner, l(r, "historyno"));
        long commentId = l(r, "commentid");
        Comment c;
        if (commentId != 0) {
            c = comment(h, commentId);
            c.liked = b(r, "like");
        } else {
            c = h.comments.stream().filter(x -> x.type == 1 && x.commenter == me.seq).findFirst().orElse(null);
            if (c == null) {
                c = newComment(h, me, 1, "");
                if (owner != me) events.add(new long[]{now(), owner.seq, me.seq, 1});
            }
        }
        return o("like", true, "comment", commentJson(h, c, me));
    }

    private Object comment(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        History h = history(owner, l(r, "historyno"));
        JsonObject data = obj(r, "comment");
        int type = i(data, "type");
        String note = s(data, "note");
        if (type == 0 && note.isBlank()) throw new Fail(TM_INTERNAL_ERROR, "The comment is empty.");
        checkText(note);
        return o("comment", commentJson(h, newComment(h, me, type, note), me));
    }

    private Object commentPage(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        History h = history(owner, l(r, "historyno"));
        long last = l(r, "lastcommentid");
        int size = Math.max(1, i(r, "pagesize", 20));
        if (owner == me && last == 0) h.read = h.comments.size();
        List<Comment> page = commentsBefore(h, last, size + 1);
        boolean more = page.size() > size;
        if (more) page = page.subList(0, size);
        return o("comments", page.stream().map(c -> commentJson(h, c, me)).collect(Collectors.toList()), "hasmore", more,
                "users", commentUsers(page, me));
    }

    private Object deleteComment(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        History h = history(owner, l(r, "historyno"));
        Comment c = comment(h, l(r, "commentid"));
        if (c.commenter != me.seq && owner != me) throw new Fail(TM_INTERNAL_ERROR, "Only the writer or the room owner can delete a comment.");
        h.comments.remove(c);
        h.read = Math.min(h.read, h.comments.size());
        return EMPTY;
    }

    private Object complainComment(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        Comment c = comment(history(owner, l(r, "historyno")), l(r, "commentid"));
        long complain = complainValue(r);
        c.complaints.put(me.seq, complain);
        return o("complain", complain);
    }

    /** Toggles the caller's emoji on a widget (commentid 0) or on a comment. */
    private Object react(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        History h = history(owner, l(r, "historyno"));
        Reactions target = l(r, "commentid") == 0 ? h.reactions : comment(h, l(r, "commentid")).reactions;
        int content = i(r, "contentid");
        boolean known = false;
        for (JsonElement e : data.getAsJsonObject("tables").getAsJsonObject("4").getAsJsonArray("emojiTable")) {
            known |= s(e.getAsJsonObject(), "id").equals(String.valueOf(content));
        }
        if (!known) throw new Fail(TM_INTERNAL_ERROR, "Unknown emoji.");
        LinkedHashMap<Long, Long> users = target.set.computeIfAbsent(content, k -> new LinkedHashMap<>());
        int setValue;
        if (users.remove(me.seq) != null) {
            setValue = 0;
        } else {
            long kinds = target.set.values().stream().filter(m -> m.containsKey(me.seq)).count();
            if (kinds >= setting("reactionKindsPerTarget")) throw new Fail(TM_WIDGET_REACTIONS_LIMIT_OVER, "Too many kinds of reactions.");
            users.put(me.seq, tick());
            setValue = 1;
        }
        return o("setvalue", setValue, "reactions", reactions(target, me));
    }

    private Object reactionPage(JsonObject r) {
        Account me = me(r);
        Account owner = owner(r, "ownerpublicid");
        checkAccess(owner, me);
        History h = history(owner, l(r, "historyno"));
        Reactions target = l(r, "commentid") == 0 ? h.reactions : comment(h, l(r, "commentid")).reactions;
        int content = i(r, "contentid");
        long last = l(r, "lasttoggletick");
        int size = Math.max(1, i(r, "pagesize", 20));
        List<long[]> all = new ArrayList<>();   // {content, user, tick}
        target.set.forEach((cid, users) -> users.forEach((u, t) -> all.add(new long[]{cid, u, t})));
        List<long[]> page = all.stream().filter(x -> (content == 0 || x[0] == content) && (last == 0 || x[2] < last))
                .sorted(Comparator.comparingLong((long[] x) -> x[2]).reversed()).limit(size).collect(Collectors.toList());
        List<Object> items = new ArrayList<>(), users = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (long[] x : page) {
            items.add(o("toggler", x[1], "toggleticks", x[2], "contentid", x[0], "setvalue", 1, "registdate", iso(x[2])));
            Account u = bySeq.get(x[1]);
            if (u != null && seen.add(u.seq)) {
                users.add(o("relation", relation(me, u), "complain", complainOn(me, u), "codiitem", codiOut(u, u.current().codi),
                        "seqid", u.seq, "publicid", u.publicId, "themenick", u.nick));
            }
        }
        List<Integer> contents = target.set.entrySet().stream().filter(e -> !e.getValue().isEmpty()).map(Map.Entry::getKey).collect(Collectors.toList());
        return o("contentids", contents, "reactions", items, "users", users);
    }

    /** Friend widgets: fresh data for each friend relation asked for; gone friends fail with 61. */
    private Object refreshFriendWidgets(JsonObject r) {
        Account me = me(r);
        List<Object> friends = new ArrayList<>(), fails = new ArrayList<>();
        for (JsonElement e : array(r, "list")) {
            long frno = l(e.getAsJsonObject(), "frno");
            Map.Entry<Long, Follow> f = follows.getOrDefault(me.seq, Map.of()).entrySet().stream()
                    .filter(x -> x.getValue().frno == frno).findFirst().orElse(null);
            Account friend = f == null ? null : bySeq.get(f.getKey());
            if (friend == null || friend.removed) fails.add(o("frno", frno, "reason", REASON_LEFT));
            else friends.add(friendUser(me, friend, frno, f.getValue().source));
        }
        return o("friends", friends, "fails", fails);
    }

    private Object openItemBox(JsonObject r, boolean cheat) {
        Account a = me(r);
        JsonObject def;
        if (cheat) {
            def = rewardItems().get(random.nextInt(rewardItems().size()));
        } else {
            if (!boxShown(a)) throw new Fail(TM_ITEMBOX_REWARD_NOT_FOUND, "There is no item box to open.");
            def = rewardItems().get(a.boxItem);
            a.boxAt = now() + setting("itemBoxIntervalSecs") * 1000L;
            a.boxItem = random.nextInt(rewardItems().size());
        }
        JsonObject item = newItem(a, def, 1);
        return cheat ? o("rewarditem", item) : o("userevent", userEvent(a), "rewarditem", item);
    }

    // ---- rankings ----------------------------------------------------------------------------

    private Object rankingBundle(JsonObject r) {
        Account me = me(r);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate week = today.with(DayOfWeek.MONDAY), month = today.withDayOfMonth(1);
        long first = bySeq.values().stream().mapToLong(a -> a.joined).min().orElse(started);
        LocalDate low = Instant.ofEpochMilli(Math.min(first, started)).atZone(ZoneOffset.UTC).toLocalDate();
        return o("weeklylowerbound", o("year", low.get(IsoFields.WEEK_BASED_YEAR), "ordinal", low.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)),
                "monthlylowerbound", o("year", low.getYear(), "ordinal", low.getMonthValue()),
                "thisweek", ranking(week, week.plusWeeks(1), me),
                "lastweek", ranking(week.minusWeeks(1), week, me),
                "lastmonth", ranking(month.minusMonths(1), month, me));
    }

    private Object rankingSelect(JsonObject r) {
        Account me = me(r);
        int type = i(r, "selecttype"), year = i(r, "selectyear"), ordinal = i(r, "selectordinal");
        LocalDate start;
        try {
            if (type == 2) {
                start = LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, ordinal).with(DayOfWeek.MONDAY);
                return o("rankings", ranking(start, start.plusWeeks(1), me));
            }
            if (type == 3) {
                start = LocalDate.of(year, ordinal, 1);
                return o("rankings", ranking(start, start.plusMonths(1), me));
            }
        } catch (RuntimeException badPeriod) {
            throw new Fail(TM_INTERNAL_ERROR, "No such period.");
        }
        throw new Fail(TM_INTERNAL_ERROR, "Unknown ranking type.");
    }

    /** Rooms ranked by the visits and likes they got in [from, to) (UTC days). */
    private List<Object> ranking(LocalDate from, LocalDate to, Account viewer) {
        long a = from.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), b = to.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        Map<Long, Integer> score = new HashMap<>();
        for (long[] e : events) {
            if (e[0] >= a && e[0] < b && e[1] != e[2]) score.merge(e[1], 1, Integer::sum);
        }
        List<Account> ranked = score.keySet().stream().map(bySeq::get).filter(x -> x != null && !x.removed)
                .sorted(Comparator.comparingInt((Account x) -> -score.get(x.seq)).thenComparingLong(x -> x.seq))
                .limit(setting("rankingSize")).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < ranked.size(); k++) {
            Account x = ranked.get(k);
            out.add(o("user", o("seqid", x.seq, "publicid", x.publicId, "themenick", x.nick, "relation", relation(viewer, x),
                    "complain", complainOn(viewer, x), "codiitem", codiOut(x, x.current().codi)), "roompublic", x.scope, "ranking", k + 1));
        }
        return out;
    }

    // ---- friends and blocks --------------------------------------------------------------------

    private Object addFriends(JsonObject r) {
        Account me = me(r);
        int source = i(r, "sourcetype");
        JsonArray wanted = new JsonArray();
        String requestData = s(r, "requestdata");
        if (!requestData.isBlank()) {
            JsonElement e = JsonParser.parseString(requestData);
            if (e.isJsonArray()) wanted = e.getAsJsonArray();
        }
        Map<Long, Follow> mine = follows.computeIfAbsent(me.seq, k -> new LinkedHashMap<>());
        int added = 0;
        for (JsonElement e : wanted) {
            Account t = byPublicId(s(e.getAsJsonObject(), "source_val").trim());
            if (t == null || t == me || mine.containsKey(t.seq) || blocked(t, me) || blocked(me, t)) continue;
            if (mine.size() >= setting("maxFollowing")) break;
            Follow f = new Follow();
            f.frno = nextId++;
            f.since = now();
            f.source = source;
            mine.put(t.seq, f);
            added++;
        }
        return o("addcount", added);
    }

    private Object getFriends(JsonObject r) {
        Account me = me(r);
        int source = i(r, "sourcetype");
        int relation = r.has("relationtype") && !r.get("relationtype").isJsonNull() ? i(r, "relationtype") : FOLLOWING;
        List<Object> list = new ArrayList<>();
        if (relation == FOLLOWER) {
            for (Map.Entry<Long, Map<Long, Follow>> e : follows.entrySet()) {
                Follow f = e.getValue().get(me.seq);
                Account t = bySeq.get(e.getKey());
                if (f != null && t != null && !t.removed && (source == 0 || f.source == source)) list.add(friendUser(me, t, f.frno, f.source));
            }
        } else {
            for (Map.Entry<Long, Follow> e : follows.getOrDefault(me.seq, Map.of()).entrySet()) {
                Account t = bySeq.get(e.getKey());
                Follow f = e.getValue();
                if (t == null || t.removed || (source != 0 && f.source != source)) continue;
                if (relation == FOLLOWER_BACK && !follows(t, me)) continue;
                list.add(friendUser(me, t, f.frno, f.source));
            }
        }
        return o("frienduserlist", list);
    }

    private Object friendsForMaplePc(JsonObject r) {
        Account me = me(r);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Follow> e : follows.getOrDefault(me.seq, Map.of()).entrySet()) {
            Account t = bySeq.get(e.getKey());
            if (t != null && !t.removed && t.mapleChar != null) {
                list.add(o("frmpno", e.getValue().frno, "nickname", t.nick, "characterimageurl", s(t.mapleChar, "charimagehash")));
            }
        }
        return o("frienduserlist", list);
    }

    /** Followers not followed back, then friends of friends, then other open rooms. */
    private Object recommendees(JsonObject r) {
        Account me = me(r);
        Set<Account> picked = new LinkedHashSet<>();
        Predicate<Account> ok = a -> a != me && !a.removed && !follows(me, a) && !blocked(a, me) && !blocked(me, a);
        bySeq.values().stream().filter(a -> ok.test(a) && follows(a, me)).forEach(picked::add);
        for (Long f : follows.getOrDefault(me.seq, Map.of()).keySet()) {
            for (Long ff : follows.getOrDefault(f, Map.of()).keySet()) {
                Account a = bySeq.get(ff);
                if (a != null && ok.test(a)) picked.add(a);
            }
        }
        bySeq.values().stream().filter(a -> ok.test(a) && a.scope == SCOPE_ALL && !a.nick.isEmpty()).forEach(picked::add);
        List<Object> list = picked.stream().limit(10).map(a -> o("publicid", a.publicId, "themenick", a.nick,
                "codiinfo", codiOut(a, a.current().codi), "complain", complainOn(me, a), "roompublic", a.scope)).collect(Collectors.toList());
        return o("recommendeeCount", String.valueOf(list.size()), "recommendeeList", list);
    }

    private Object removeFriend(JsonObject r) {
        Account me = me(r);
        Account t = owner(r, "publicid");
        Follow f = follows.getOrDefault(me.seq, new HashMap<>()).remove(t.seq);
        if (f == null) throw new Fail(TM_INTERNAL_ERROR, "This user is not your friend.");
        return o("frno", f.frno);
    }

    private Object addBlock(JsonObject r) {
        Account me = me(r);
        Account t = owner(r, "friendpublicid");
        if (t == me) throw new Fail(TM_INTERNAL_ERROR, "You cannot block yourself.");
        Map<Long, Long> mine = blocks.computeIfAbsent(me.seq, k -> new LinkedHashMap<>());
        Long frno = mine.get(t.seq);
        if (frno == null) {
            if (mine.size() >= setting("maxBlocks")) throw new Fail(FRIEND_MAX_BLOCKED_COUNT_LIMIT, "You have blocked too many users.");
            frno = nextId++;
            mine.put(t.seq, frno);
            follows.getOrDefault(me.seq, new HashMap<>()).remove(t.seq);
            follows.getOrDefault(t.seq, new HashMap<>()).remove(me.seq);
        }
        return o("friendseqid", t.seq, "relationtype", BLOCK, "frno", frno);
    }

    private Object blockList(JsonObject r) {
        Account me = me(r);
        List<Object> list = new ArrayList<>();
        blocks.getOrDefault(me.seq, Map.of()).forEach((seq, frno) -> {
            Account t = bySeq.get(seq);
            if (t != null && !t.removed) list.add(friendUser(me, t, frno, i(r, "sourcetype")));
        });
        return o("frienduserlist", list);
    }

    private Object removeBlock(JsonObject r) {
        Account me = me(r);
        Account t = owner(r, "publicid");
        Long frno = blocks.getOrDefault(me.seq, new HashMap<>()).remove(t.seq);
        if (frno == null) throw new Fail(TM_INTERNAL_ERROR, "This user is not blocked.");
        return o("frno", frno);
    }

    private Map<String, Object> friendUser(Account viewer, Account t, long frno, int source) {
        return o("frno", frno, "seqid", t.seq, "sourcetype", source, "relationtype", relation(viewer, t), "displaytext", t.publicId,
                "publicid", t.publicId, "themenick", t.nick, "complain", complainOn(viewer, t), "roompublic", t.scope,
                "codiinfo", codiOut(t, t.current().codi), "isblockuser", blocked(viewer, t));
    }

    private boolean follows(Account a, Account b) {
        return follows.getOrDefault(a.seq, Map.of()).containsKey(b.seq);
    }

    private boolean blocked(Account blocker, Account other) {
        return blocks.getOrDefault(blocker.seq, Map.of()).containsKey(other.seq);
    }

    /** FriendRelationType of the viewer towards another user. */
    private int relation(Account viewer, Account t) {
        if (viewer == t) return NONE;
        if (blocked(viewer, t)) return BLOCK;
        boolean out = follows(viewer, t), in = follows(t, viewer);
        return out && in ? FOLLOWER_BACK : out ? FOLLOWING : in ? FOLLOWER : NONE;
    }

    /** Rooms: a block either way refuses (345); a closed or friends-only room refuses others (346). */
    private void checkAccess(Account owner, Account viewer) {
        if (owner == viewer) return;
        if (blocked(owner, viewer) || blocked(viewer, owner)) throw new Fail(MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED, "This room is blocked.");
        if (owner.scope == SCOPE_NO || (owner.scope == SCOPE_FRIEND && !follows(owner, viewer))) {
            throw new Fail(MY_ROOM_ENTER_FAIL_FRIEND_RELATION_BLOCKED2, "This room is not open to you.");
        }
    }

    // ---- widget data -------------------------------------------------------------------------

    private void addHistory(Account a) {
        History h = new History();
        h.no = nextId++;
        h.created = now();
        h.codi = a.codiSource().deepCopy();
        a.histories.add(h);
    }

    /** Text and profile edits change the look in use and the current history in place. */
    private void editCodi(Account a, java.util.function.Consumer<JsonObject> edit) {
        edit.accept(a.codiSource());
        edit.accept(a.current().codi);
    }

    private History history(Account owner, long no) {
        if (no == 0) return owner.current();
        for (History h : owner.histories) {
            if (h.no == no) return h;
        }
        throw new Fail(TM_INTERNAL_ERROR, "No such widget.");
    }

    private JsonObject codiOut(Account owner, JsonObject codi) {
        JsonObject c = codi.deepCopy();
        c.addProperty("myroompublic", owner.scope);
        if (!c.has("profile")) c.add("profile", data.getAsJsonObject("defaultCodi").get("profile").deepCopy());
        JsonObject link = new JsonObject();
        link.addProperty("linktype", c.has("charid") ? LINK_MAPLE_CHAR : LINK_TM);
        link.addProperty("linkuid", c.has("charid") ? s(c, "charid") : String.valueOf(owner.seq));
        c.add("selectedlink", link);
        return c;
    }

    private Object selectedLink(Account a) {
        return a.useMapleChar && a.mapleChar != null ? link(LINK_MAPLE_CHAR, s(a.mapleChar, "charid"), codiOut(a, a.mapleChar))
                : link(LINK_TM, String.valueOf(a.seq), codiOut(a, a.codi));
    }

    private Map<String, Object> widgetData(Account owner, History h, Account viewer, boolean extend) {
        long dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long likes = h.comments.stream().filter(c -> c.type == 1).count();
        long today = h.comments.stream().filter(c -> c.type == 1 && c.created >= dayStart).count();
        long complain = h.complaints.getOrDefault(viewer.seq, 0L);
        Map<String, Object> w = o("seqid", owner.seq, "historyno", h.no, "codiitem", codiOut(owner, h.codi), "likestoday", today,
                "likes", likes, "comments", h.comments.size(), "commentsread", h.read, "createtime", iso(h.created),
                "publicid", owner.publicId, "themenick", owner.nick, "relation", relation(viewer, owner), "complain", complain);
        if (extend) {
            List<Comment> page = commentsBefore(h, 0, 21);
            w.put("extenddata", o("comments", page.stream().limit(20).map(c -> commentJson(h, c, viewer)).collect(Collectors.toList()),
                    "hasmore", page.size() > 20, "yourlike", h.comments.stream().anyMatch(c -> c.type == 1 && c.commenter == viewer.seq),
                    "complain", complain, "reactions", reactions(h.reactions, viewer)));
        }
        return w;
    }

    /** Newest first, those older than lastId (0: from the newest). */
    private static List<Comment> commentsBefore(History h, long lastId, int limit) {
        List<Comment> out = new ArrayList<>();
        for (int k = h.comments.size() - 1; k >= 0 && out.size() < limit; k--) {
            Comment c = h.comments.get(k);
            if (lastId == 0 || c.id < lastId) out.add(c);
        }
        return out;
    }

    private Comment newComment(History h, Account writer, int type, String note) {
        Comment c = new Comment();
        c.id = nextId++;
        c.commenter = writer.seq;
        c.created = now();
        c.type = type;
        c.note = note;
        h.comments.add(c);
        return c;
    }

    private Comment comment(History h, long id) {
        for (Comment c : h.comments) {
            if (c.id == id) return c;
        }
        throw new Fail(TM_INTERNAL_ERROR, "No such comment.");
    }

    private Map<String, Object> commentJson(History h, Comment c, Account viewer) {
        return o("historyno", h.no, "commentid", c.id, "commenter", c.commenter, "like", c.liked, "createtime", iso(c.created),
                "extenddata", o("type", c.type, "note", c.note, "complain", c.complaints.getOrDefault(viewer.seq, 0L),
                        "reactions", reactions(c.reactions, viewer)));
    }

    private List<Object> commentUsers(List<Comment> comments, Account viewer) {
        Set<Long> seen = new LinkedHashSet<>();
        comments.forEach(c -> seen.add(c.commenter));
        List<Object> out = new ArrayList<>();
        for (Long seq : seen) {
            Account u = bySeq.get(seq);
            if (u != null) out.add(commentUser(u, viewer));
        }
        return out;
    }

    private Map<String, Object> commentUser(Account u, Account viewer) {
        return o("seqid", u.seq, "publicid", u.publicId, "themenick", u.nick, "relation", relation(viewer, u), "codiitem", codiOut(u, u.current().codi));
    }

    private static List<Object> reactions(Reactions target, Account viewer) {
        List<Object> out = new ArrayList<>();
        target.set.forEach((cid, users) -> {
            if (!users.isEmpty()) out.add(o("contentid", cid, "count", users.size(), "includedin", users.containsKey(viewer.seq) ? 1 : 0));
        });
        return out;
    }

    private static Map<String, Object> ownerBrief(Account a) {
        return o("seqid", String.valueOf(a.seq), "publicid", a.publicId, "themenick", a.nick);
    }

    /** The friend shown next to the user's character: one of the users followed, changing hourly. */
    private Object matched(Account a) {
        List<Account> friends = follows.getOrDefault(a.seq, Map.of()).keySet().stream().map(bySeq::get)
                .filter(f -> f != null && !f.removed && !blocked(f, a)).collect(Collectors.toList());
        if (friends.isEmpty()) return null;
        Account f = friends.get((int) ((now() / 3_600_000L) % friends.size()));
        return widgetData(f, f.current(), a, false);
    }

    private long complainOn(Account viewer, Account t) {
        return t.current().complaints.getOrDefault(viewer.seq, 0L);
    }

    private static long complainValue(JsonObject r) {
        long c = l(r, "complain");
        if (c < 1 || c > 5) throw new Fail(TM_INTERNAL_ERROR, "Unknown report type.");
        return c;
    }

    // ---- item box and inventory --------------------------------------------------------------

    /** The box shows for itemBoxLifeSecs from boxAt; a missed box comes back every interval. */
    private boolean boxShown(Account a) {
        long life = setting("itemBoxLifeSecs") * 1000L, interval = setting("itemBoxIntervalSecs") * 1000L, t = now();
        while (t >= a.boxAt + life) {
            a.boxAt += interval;
            a.boxItem = random.nextInt(rewardItems().size());
        }
        return t >= a.boxAt;
    }

    private Map<String, Object> userEvent(Account a) {
        Object box = null;
        if (boxShown(a)) {
            JsonObject def = rewardItems().get(a.boxItem);
            box = o("itemid", l(def, "itemid"), "grade", l(def, "grade"),
                    "remainsecs", (a.boxAt + setting("itemBoxLifeSecs") * 1000L - now()) / 1000);
        }
        return o("adnpc", data.get("adNpc"), "itembox", box);
    }

    private List<JsonObject> rewardItems() {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray("rewardItems").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonObject newItem(Account a, JsonObject def, int stack) {
        JsonObject item = def.deepCopy();
        item.remove("grade");
        long no = nextId++;
        item.addProperty("itemno", no);
        item.addProperty("itemsn", no);
        item.addProperty("itemidsn", l(def, "itemid") * 1_000_000L + no);
        item.addProperty("stackcount", stack);
        item.addProperty("displayorder", a.inventory.size() + 1);
        item.addProperty("createtime", iso(now()));
        item.addProperty("isequip", false);
        a.inventory.add(item);
        return item;
    }

    private Object addItem(JsonObject r) {
        Account a = me(r);
        long id = l(r, "itemid");
        int stack = Math.max(1, i(r, "stackcount", 1));
        JsonObject def = rewardItems().stream().filter(x -> l(x, "itemid") == id).findFirst()
                .orElseThrow(() -> new Fail(TM_INTERNAL_ERROR, "No such item."));
        return o("item", newItem(a, def, stack));
    }

    private Object itemList(JsonObject r) {
        Account a = me(r);
        int type = i(r, "itemtype");
        return o("itemlist", a.inventory.stream().filter(x -> type == 0 || i(x, "itemtype") == type).collect(Collectors.toList()));
    }

    // ---- data tables, shop, avatar codes, text ------------------------------------------------

    private Object table(JsonObject r) {
        int type = i(r, "tabletype");
        JsonObject tables = data.getAsJsonObject("tables");
        if (tables.has(String.valueOf(type))) return tables.get(String.valueOf(type));
        JsonObject bgm = tables.getAsJsonObject("10010");
        String part = type == 13 ? "TM_BgmTagID" : type == 14 ? "TM_BgmPlayList" : type == 15 ? "TM_ThemeImage" : null;
        if (part != null) return o(part, bgm.get(part));
        throw new Fail(TM_INTERNAL_ERROR, "No such data table: " + type);
    }

    private List<JsonObject> shopItems(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonObject("shop").getAsJsonArray("items")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            if (!which.test(x)) continue;
            String path = "catalog/" + i(x, "type1") + "/" + l(x, "id");
            // Note templates (401, 402) come as a preview image and the PDF, separated by "|".
            x.addProperty("res_url01", path + ".png" + (i(x, "type1") == 401 || i(x, "type1") == 402 ? "|" + path + ".pdf" : ""));
            x.addProperty("thumb_url01", path + "_thumb.png");
            for (String k : new String[]{"res_url02", "thumb_url02", "res_url03", "thumb_url03", "res_url04", "thumb_url04"}) x.addProperty(k, "");
            out.add(x);
        }
        return out;
    }

    /** The page after the entry whose key equals cut (0: the first page). */
    private static Map<String, Object> page(List<JsonObject> all, String key, long cut, long size) {
        int from = 0;
        if (cut != 0) {
            for (int k = 0; k < all.size(); k++) {
                if (l(all.get(k), key) == cut) from = k + 1;
            }
        }
        int to = (int) Math.min(all.size(), from + Math.max(1, size));
        return o("list", all.subList(Math.min(from, to), to), "hasmore", to < all.size());
    }

    private Object shopList(JsonObject r) {
        long type = l(r, "imagetype");
        return page(shopItems(x -> l(x, "type1") == type), "id", l(r, "cutid"), r.has("pagesize") ? l(r, "pagesize") : 100);
    }

    private Object packageList(JsonObject r) {
        List<JsonObject> all = new ArrayList<>();
        data.getAsJsonObject("shop").getAsJsonArray("packages").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparingLong(x -> l(x, "sort")));
        return page(all, "setId", l(r, "cutid"), r.has("pagesize") ? l(r, "pagesize") : 100);
    }

    private Object packageInfo(JsonObject r) {
        long set = l(r, "setid");
        for (JsonElement e : data.getAsJsonObject("shop").getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (l(p, "setId") != set) continue;
            Map<Long, List<JsonObject>> byType = new TreeMap<>();
            shopItems(x -> l(x, "setId") == set).forEach(x -> byType.computeIfAbsent(l(x, "type1"), k -> new ArrayList<>()).add(x));
            List<Object> images = new ArrayList<>();
            byType.forEach((t, list) -> images.add(o("type", t, "node", o("list", list, "hasmore", false))));
            JsonObject out = p.deepCopy();
            out.add("images", GSON.toJsonTree(images));
            return out;
        }
        throw new Fail(TM_INTERNAL_ERROR, "No such theme package.");
    }

    private Object pick(JsonObject r) {
        String key = l(r, "indextype") + ":" + l(r, "index");
        int count = picks.merge(key, 1, Integer::sum);
        return o("code", OK, "message", "", "data", o("indextype", l(r, "indextype"), "index", l(r, "index"), "count", count));
    }

    /** One image code per equipment set, derived from the visible parts and items. */
    private Object imageCode(JsonObject r) {
        List<Object> codes = new ArrayList<>();
        for (JsonElement set : array(r, "equipsetlist")) {
            StringBuilder b = new StringBuilder();
            for (JsonElement item : array(set.getAsJsonObject(), "items")) {
                JsonObject x = item.getAsJsonObject();
                if (!x.has("visible") || x.get("visible").isJsonNull() || x.get("visible").getAsBoolean()) {
                    b.append(s(x, "part")).append(':').append(s(x, "itemid")).append(';');
                }
            }
            codes.add(String.format("%08X%08X", b.toString().hashCode(), b.reverse().toString().hashCode()));
        }
        return o("codes", codes);
    }

    /**
     * The avatar API (/avatar/image/info, /avatar/image/list/byuser), in the same envelope: the
     * member's characters (data "mapleCharacters" by nexonsn) and the actions of the character
     * whose image is asked.
     */
    synchronized String avatarSdk(String path, JsonObject r) {
        JsonObject members = data.getAsJsonObject("mapleCharacters");
        if (!path.equals("image/info")) {
            JsonElement mine = members.get(s(r, "nexonsn"));
            return GSON.toJson(o("code", OK, "message", "", "data", o("result", mine == null ? List.of() : mine)));
        }
        String image = s(r, "image_url").split("\\?")[0];
        for (Map.Entry<String, JsonElement> member : members.entrySet()) {
            for (JsonElement e : member.getValue().isJsonArray() ? member.getValue().getAsJsonArray() : new JsonArray()) {
                if (!s(e.getAsJsonObject(), "image_url").equals(image)) continue;
                List<Object> actions = new ArrayList<>();
                e.getAsJsonObject().getAsJsonObject("actions").entrySet().forEach(a -> actions.add(
                        o("action_id", a.getKey(), "min_frame_no", "0", "max_frame_no", String.valueOf(a.getValue().getAsInt() - 1))));
                return GSON.toJson(o("code", OK, "message", "", "data", o("available_avatar_action", actions)));
            }
        }
        return GSON.toJson(o("code", TM_INTERNAL_ERROR, "message", "No character has this image.", "data", EMPTY));
    }

    private void checkText(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        for (JsonElement w : settings.getAsJsonArray("bannedWords")) {
            if (t.contains(w.getAsString().toLowerCase(Locale.ROOT))) throw new Fail(TEXT_CLASS_IFIERNICK_TYPE_BAD, "This text is not allowed.");
        }
    }

    private Object fortuneLog(JsonObject r) {
        Account a = me(r);
        long t = now();
        String day = LocalDate.ofInstant(Instant.ofEpochMilli(t + i(r, "bias") * 60_000L), ZoneOffset.UTC).toString();
        JsonObject log = a.fortuneLogs.get(day);
        if (log != null) return o("timelog", log, "added", 0);
        int count = data.getAsJsonObject("tables").getAsJsonObject("17").getAsJsonArray("tmfortune").size();
        log = GSON.toJsonTree(o("logtime", iso(t), "timestamp", t / 1000, "type", 1, "value", 1 + random.nextInt(Math.max(1, count)))).getAsJsonObject();
        a.fortuneLogs.put(day, log);
        return o("timelog", log, "added", 1);
    }

    // ---- challenges --------------------------------------------------------------------------

    private long nowSecs(Account a) {
        return now() / 1000 + a.clockOffset;
    }

    private Challenge challenge(long todoid) {
        Challenge ch = challenges.get(todoid);
        if (ch == null || ch.deleted) throw new Fail(TM_CHALLENGE_NOT_FOUND, "No such challenge.");
        return ch;
    }

    private Challenge challengeByCode(String code) {
        for (Challenge ch : challenges.values()) {
            if (!ch.deleted && s(ch.c, "joincode").equalsIgnoreCase(code.trim())) return ch;
        }
        throw new Fail(TM_CHALLENGE_NOT_FOUND, "No challenge has this join code.");
    }

    private static long start(Challenge ch) {
        return l(ch.c.getAsJsonObject("schedule"), "start");
    }

    private static long end(Challenge ch) {
        return l(ch.c.getAsJsonObject("schedule"), "end");
    }

    private boolean ended(Challenge ch, Account a) {
        return nowSecs(a) >= end(ch);
    }

    private long dayIndex(Challenge ch, Account a) {
        return Math.floorDiv(nowSecs(a) - start(ch), DAY);
    }

    private void checkCreateLimit(Account a) {
        long owned = challenges.values().stream().filter(ch -> !ch.deleted && ch.owner == a.seq && !ended(ch, a)).count();
        if (owned >= setting("challengeCreateLimit")) throw new Fail(TM_CHALLENGE_USER_CREATE_LIMIT, "You cannot make more challenges now.");
    }

    private Object createChallenge(JsonObject r) {
        Account a = me(r);
        checkCreateLimit(a);
        JsonObject c = obj(r, "challenge").deepCopy();
        if (s(c, "title").isBlank()) throw new Fail(TM_INTERNAL_ERROR, "A challenge needs a title.");
        checkText(s(c, "title") + " " + s(c, "description") + " " + s(c, "promise"));
        JsonObject schedule = obj(c, "schedule");
        if (l(schedule, "end") <= l(schedule, "start")) throw new Fail(TM_INTERNAL_ERROR, "The challenge ends before it starts.");
        long id = nextId++;
        String code = uniqueKey().substring(0, 6);
        while (true) {
            String candidate = code;
            if (challenges.values().stream().noneMatch(x -> s(x.c, "joincode").equals(candidate))) break;
            code = uniqueKey().substring(0, 6);
        }
        c.addProperty("todoid", id);
        c.addProperty("joincode", code);
        c.addProperty("timestamp", nowSecs(a));
        c.add("schedule", schedule);
        Challenge ch = new Challenge();
        ch.c = c;
        ch.owner = a.seq;
        Member m = new Member();
        m.joined = nowSecs(a);
        m.push = i(c, "pushonoff", 1);   // the maker's own push setting comes with the challenge
        ch.members.put(a.seq, m);
        challenges.put(id, ch);
        return o("todoidreq", id, "challenge", challengeView(ch, a));
    }

    private Object delChallenge(JsonObject r) {
        Account a = me(r);
        Challenge ch = challenge(l(r, "todoid"));
        if (ch.owner != a.seq) throw new Fail(TM_INTERNAL_ERROR, "Only the maker can delete a challenge.");
        ch.deleted = true;
        return o("todoid", l(ch.c, "todoid"));
    }

    private Object disjoinChallenge(JsonObject r) {
        Account a = me(r);
        Challenge ch = challengeByCode(s(r, "joincode"));
        if (ch.members.remove(a.seq) == null) throw new Fail(TM_INTERNAL_ERROR, "You are not in this challenge.");
        if (ch.members.isEmpty()) ch.deleted = true;
        return o("todoid", l(ch.c, "todoid"));
    }

    /** reqtype 0: open challenges; 1: the caller's running ones; 2: all of the caller's. */
    private Object challengeList(JsonObject r) {
        Account a = me(r);
        int type = i(r, "reqtype");
        long last = l(r, "lasttodoid");
        int size = Math.max(1, i(r, "pagesize", 20));
        List<Object> list = new ArrayList<>();
        List<Challenge> all = new ArrayList<>(challenges.values());
        for (int k = all.size() - 1; k >= 0 && list.size() < size; k--) {
            Challenge ch = all.get(k);
            long id = l(ch.c, "todoid");
            if (ch.deleted || (last != 0 && id >= last)) continue;
            boolean member = ch.members.containsKey(a.seq);
            boolean take = type == 0 ? i(ch.c, "mode") == 0 && !ended(ch, a) : type == 1 ? member && !ended(ch, a) : member;
            if (take) list.add(challengeView(ch, a));
        }
        return o("list", list);
    }

    private Object goalIn(JsonObject r) {
        Account a = me(r);
        Challenge ch = challenge(l(r, "todoid"));
        Member m = ch.members.get(a.seq);
        if (m == null) throw new Fail(TM_INTERNAL_ERROR, "You are not in this challenge.");
        long t = nowSecs(a);
        if (t < start(ch) || t >= end(ch)) throw new Fail(TM_INTERNAL_ERROR, "The challenge is not running.");
        m.days.add(dayIndex(ch, a));
        return challengeInfo(ch, a);
    }

    private Object challengeInfo(Challenge ch, Account a) {
        Member m = ch.members.get(a.seq);
        long total = Math.max(1, (end(ch) - start(ch) + DAY - 1) / DAY);
        List<Integer> checks = new ArrayList<>();
        for (long d = 0; d < total; d++) checks.add(m != null && m.days.contains(d) ? 1 : 0);
        long day = Math.max(0, dayIndex(ch, a));
        List<Object> rankers = new ArrayList<>();
        ch.members.entrySet().stream()
                .sorted(Comparator.comparingInt((Map.Entry<Long, Member> e) -> -e.getValue().days.size()).thenComparingLong(e -> e.getValue().joined))
                .forEach(e -> {
                    Account u = bySeq.get(e.getKey());
                    rankers.add(o("jointime", e.getValue().joined, "todaygoalin", e.getValue().days.contains(dayIndex(ch, a)) ? 1 : 0,
                            "roompublic", u.scope, "relation", relation(a, u), "complain", complainOn(a, u), "seqid", u.seq,
                            "publicid", u.publicId, "themenick", u.nick, "codiitem", codiOut(u, u.current().codi)));
                });
        return o("challenge", challengeView(ch, a), "progress", o("steptotal", total, "stepcurrent", m == null ? 0 : m.days.size(),
                "start", start(ch), "nextactive", start(ch) + (day + 1) * DAY, "checks", checks), "rankers", rankers);
    }

    private Object challengeMembers(JsonObject r) {
        Account a = me(r);
        Challenge ch = challengeByCode(s(r, "joincode"));
        long day = dayIndex(ch, a);
        List<Object> list = new ArrayList<>();
        int goal = 0;
        for (Map.Entry<Long, Member> e : ch.members.entrySet()) {
            Account u = bySeq.get(e.getKey());
            int today = e.getValue().days.contains(day) ? 1 : 0;
            goal += today;
            list.add(o("jointime", e.getValue().joined, "todaygoalin", today, "roompublic", u.scope, "relation", relation(a, u),
                    "complain", complainOn(a, u), "codiitem", codiOut(u, u.current().codi), "seqid", u.seq, "publicid", u.publicId, "themenick", u.nick));
        }
        return o("usercount", ch.members.size(), "usergoalin", goal, "list", list);
    }

    private Object joinChallenge(JsonObject r) {
        Account a = me(r);
        Challenge ch = challengeByCode(s(r, "joincode"));
        if (!ch.members.containsKey(a.seq)) {
            long joined = challenges.values().stream().filter(x -> !x.deleted && x.members.containsKey(a.seq) && !ended(x, a)).count();
            int limit = i(ch.c, "userlimit");
            if (joined >= setting("challengeJoinLimit") || (limit > 0 && ch.members.size() >= limit)) {
                throw new Fail(TM_CHALLENGE_USER_JOIN_LIMIT, "You cannot join this challenge.");
            }
            Member m = new Member();
            m.joined = nowSecs(a);
            ch.members.put(a.seq, m);
        }
        return o("challenge", challengeView(ch, a));
    }

    private Object pushOnOff(JsonObject r) {
        Account a = me(r);
        Challenge ch = challenge(l(r, "todoid"));
        Member m = ch.members.get(a.seq);
        if (m == null) throw new Fail(TM_INTERNAL_ERROR, "You are not in this challenge.");
        m.push = i(r, "onoff");
        return o("todoid", l(ch.c, "todoid"));
    }

    /** reqtype 0: by join code; 1: open challenges whose title holds the keyword. */
    private Object searchChallenge(JsonObject r) {
        Account a = me(r);
        String key = s(r, "keyword").trim().toLowerCase(Locale.ROOT);
        int size = Math.max(1, i(r, "pagesize", 20));
        boolean byCode = i(r, "reqtype") == 0;
        List<Object> list = challenges.values().stream().filter(ch -> !ch.deleted && !key.isEmpty() && (byCode
                        ? s(ch.c, "joincode").equalsIgnoreCase(key)
                        : i(ch.c, "mode") == 0 && s(ch.c, "title").toLowerCase(Locale.ROOT).contains(key)))
                .limit(size).map(ch -> challengeView(ch, a)).collect(Collectors.toList());
        return o("list", list);
    }

    /** The caller's challenge clock: 0 reads it, 1 sets it to testclienttime, 2 restores it. */
    private Object cheatTime(JsonObject r) {
        Account a = me(r);
        int type = i(r, "cheattype");
        if (type == 1) a.clockOffset = l(r, "testclienttime") - now() / 1000;
        else if (type == 2) a.clockOffset = 0;
        long t = nowSecs(a);
        return o("epochtime", t, "utc", iso(t * 1000));
    }

    private JsonObject challengeView(Challenge ch, Account viewer) {
        JsonObject v = ch.c.deepCopy();
        Member m = ch.members.get(viewer.seq);
        long day = dayIndex(ch, viewer);
        v.addProperty("jointime", m == null ? 0 : m.joined);
        v.addProperty("todaygoalin", m != null && m.days.contains(day) ? 1 : 0);
        v.addProperty("pushonoff", m == null ? 0 : m.push);
        v.addProperty("usercount", ch.members.size());
        v.addProperty("usergoalin", ch.members.values().stream().filter(x -> x.days.contains(day)).count());
        return v;
    }

    // ---- to-dos ------------------------------------------------------------------------------

    /** todoreq 0: all; 1: not done; 2: done. */
    private Object todoList(JsonObject r) {
        Account a = me(r);
        int req = i(r, "todoreq");
        List<Object> list = a.todos.values().stream().filter(t -> req == 0 || (req == 1) == (i(t, "done") == 0)).collect(Collectors.toList());
        long open = a.todos.values().stream().filter(t -> i(t, "done") == 0).count();
        return o("taglist", a.tags, "timestamp", a.todoStamp, "todaytodos", open, "todolist", list);
    }

    private Object setTodo(JsonObject r) {
        Account a = me(r);
        JsonObject t = obj(r, "todo").deepCopy();
        long id = l(t, "todoid");
        if (id != 0 && !a.todos.containsKey(id)) throw new Fail(TM_INTERNAL_ERROR, "No such to-do.");
        if (s(t, "title").isBlank()) throw new Fail(TM_INTERNAL_ERROR, "A to-do needs a title.");
        if (id == 0) id = nextId++;
        a.todoStamp = now();
        t.addProperty("todoid", id);
        t.addProperty("timestamp", a.todoStamp);
        if (i(t, "done") == 1 && l(t, "donetime") == 0) t.addProperty("donetime", now() / 1000);
        a.todos.put(id, t);
        return o("timestamp", a.todoStamp, "todo", t);
    }

    private Object delTodos(JsonObject r, List<Long> ids, boolean mustExist) {
        Account a = me(r);
        for (Long id : ids) {
            if (a.todos.remove(id) == null && mustExist) throw new Fail(TM_INTERNAL_ERROR, "No such to-do.");
        }
        a.todoStamp = now();
        return EMPTY;
    }

    private Object sortTodos(JsonObject r) {
        Account a = me(r);
        LinkedHashMap<Long, JsonObject> sorted = new LinkedHashMap<>();
        for (Long id : longs(r, "todosort")) {
            if (a.todos.containsKey(id)) sorted.put(id, a.todos.get(id));
        }
        sorted.putAll(a.todos);
        a.todos.clear();
        a.todos.putAll(sorted);
        a.todoStamp = now();
        return EMPTY;
    }

    private Object setTag(JsonObject r) {
        Account a = me(r);
        JsonObject tag = obj(r, "taginfo").deepCopy();
        if (s(tag, "name").isBlank()) throw new Fail(TM_INTERNAL_ERROR, "A tag needs a name.");
        int id = i(tag, "id");
        if (id == 0) {
            tag.addProperty("id", a.tags.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1);
            a.tags.add(tag);
        } else {
            int k = 0;
            while (k < a.tags.size() && i(a.tags.get(k), "id") != id) k++;
            if (k == a.tags.size()) throw new Fail(TM_INTERNAL_ERROR, "No such tag.");
            a.tags.set(k, tag);
        }
        a.todoStamp = now();
        return tag;
    }

    private Object delTag(JsonObject r) {
        Account a = me(r);
        int id = i(r, "tagid");
        if (!a.tags.removeIf(x -> i(x, "id") == id)) throw new Fail(TM_INTERNAL_ERROR, "No such tag.");
        a.todos.values().forEach(t -> {
            if (i(t, "tag") == id) t.addProperty("tag", 0);
        });
        a.todoStamp = now();
        return o("taglist", a.tags, "timestamp", a.todoStamp);
    }

    /** Done to-dos per day for the last four weeks and per tag for the last three months. */
    private Object todoStats(JsonObject r) {
        Account a = me(r);
        long base = l(r, "basetime");
        if (base == 0) base = now() / 1000;
        long bias = i(r, "bias") * 60L;
        LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(base + bias, DAY));
        List<Object> weeks = new ArrayList<>(), months = new ArrayList<>();
        LocalDate sunday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        for (int w = 3; w >= 0; w--) {
            LocalDate s = sunday.minusWeeks(w);
            Map<String, Object> week = o("startofweek", iso((s.toEpochDay() * DAY - bias) * 1000));
            for (int d = 0; d < 7; d++) week.put("day" + d, doneBetween(a, s.plusDays(d), s.plusDays(d + 1), bias).size());
            weeks.add(week);
        }
        for (int m = 2; m >= 0; m--) {
            LocalDate s = today.withDayOfMonth(1).minusMonths(m);
            List<JsonObject> done = doneBetween(a, s, s.plusMonths(1), bias);
            Map<Integer, Integer> perTag = new TreeMap<>();
            done.forEach(t -> perTag.merge(i(t, "tag"), 1, Integer::sum));
            List<Object> tags = new ArrayList<>();
            perTag.forEach((tag, n) -> {
                JsonObject def = a.tags.stream().filter(x -> i(x, "id") == tag).findFirst().orElse(new JsonObject());
                tags.add(o("tagname", s(def, "name"), "tagicon", i(def, "icon"), "refcount", n));
            });
            months.add(o("monthdate", iso((s.toEpochDay() * DAY - bias) * 1000), "donecount", String.valueOf(done.size()), "tags", tags));
        }
        return o("weeks", weeks, "months", months);
    }

    private static List<JsonObject> doneBetween(Account a, LocalDate from, LocalDate to, long bias) {
        long s = from.toEpochDay() * DAY - bias, e = to.toEpochDay() * DAY - bias;
        return a.todos.values().stream().filter(t -> {
            long done = l(t, "donetime");
            if (done > 100_000_000_000L) done /= 1000;
            return i(t, "done") == 1 && done >= s && done < e;
        }).collect(Collectors.toList());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private long setting(String key) {
        return settings.get(key).getAsLong();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** Strictly increasing milliseconds, for reaction order. */
    private long tick() {
        lastTick = Math.max(now(), lastTick + 1);
        return lastTick;
    }

    static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms));
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static JsonElement get(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject r, String k) {
        return s(r, k, "");
    }

    static String s(JsonObject r, String k, String def) {
        JsonElement e = get(r, k);
        return e == null ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject r, String k) {
        JsonElement e = get(r, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException notANumber) {
            return 0;
        }
    }

    static int i(JsonObject r, String k) {
        return (int) l(r, k);
    }

    static int i(JsonObject r, String k, int def) {
        return get(r, k) == null ? def : i(r, k);
    }

    static boolean b(JsonObject r, String k) {
        JsonElement e = get(r, k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    static JsonObject obj(JsonObject r, String k) {
        JsonElement e = get(r, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject r, String k) {
        JsonElement e = get(r, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Long> longs(JsonObject r, String k) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : array(r, k)) out.add(e.getAsLong());
        return out;
    }
}
