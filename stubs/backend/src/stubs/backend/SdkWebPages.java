// Stand-ins for the SDK's web servers, which are not rebuilt; the SDK opens their pages in its web
// dialogs: the service page server (Page, /sdk/page/: terms texts /terms/<id>, account pages, menu
// pages), the sign-in web (InSign, /sdk/insign/: identity verification, security check, sign-in
// selector, single sign-on, on to its redirect_uri), the batch notices (BatchNotice,
// /sdk/batchnotice/batch-notice/...), the shop's cart page (Commerce, /sdk/commerce/cart?cartId=)
// and the Arena account pages (ArenaFront, /sdk/arenafront/). Pages are plain small pages made
// from the stand-ins' data (terms from data.json "sdk.terms", notices from "sdk.batchNotices", the
// cart from the cart stand-in). The identity check cannot be done here: its page only offers to go
// back without a result. Also the PlexLog collector (/sdk/plexlog/), which keeps the SDK's own
// error logs (countable).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SdkWebPages extends SdkStandIn {
    private final String kind;
    private final JsonObject data;
    private final IncartStandIn carts;

    SdkWebPages(String mount, String kind, JsonObject data, IncartStandIn carts) {
        super(mount);
        this.kind = kind;
        this.data = data;
        this.carts = carts;
    }

    private static String esc(String s) {
        return CommunityStandIn.esc(s == null ? "" : s);
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        switch (kind) {
            case "page": {
                if (p.startsWith("/terms/")) {
                    String id = p.substring("/terms/".length());
                    for (JsonElement e : data.has("terms") ? data.getAsJsonArray("terms") : new JsonArray()) {
                        JsonObject t = e.getAsJsonObject();
                        if (t.get("termID").getAsString().equals(id)) {
                            return Res.html(t.get("title").getAsString(), "<p>" + esc(t.has("contents") ? t.get("contents").getAsString() : "") + "</p>");
                        }
                    }
                    Res page = Res.html("Not found", "<p>No such term.</p>");
                    return new Res(404, page.type, page.body);
                }
                return Res.html("Service page", "<p>This page stands for the service page \"" + esc(p.substring(1)) + "\".</p>");
            }
            case "insign": {
                if (p.equals("/identity-verification")) {
                    String back = r.query.getOrDefault("redirectUrl", "insign://identity-verification");
                    return Res.html("Identity verification", "<p>Identity verification is not available on this server.</p>"
                            + "<p><a href=\"" + esc(back) + "?state=" + esc(r.query.getOrDefault("state", "")) + "&result=cancel\">Back</a></p>");
                }
                if (p.equals("/sso")) {
                    // single sign-on: a signed-in user's token goes on to the page the SDK asked for
                    String back = r.query.getOrDefault("redirect_uri", "");
                    if (userOfToken(r.query.get("game_token")) != 0 && !back.isEmpty()) return new Res(302, "text/plain", new byte[0]).header("Location", back);
                    return Res.html("Sign-in", "<p>Sign in to open this page.</p>");
                }
                return Res.html("Sign-in", "<p>This page stands for the sign-in page \"" + esc(p.substring(1)) + "\".</p>");
            }
            case "batchnotice": {
                if (!p.startsWith("/batch-notice")) return null;
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonElement e : data.has("batchNotices") ? data.getAsJsonArray("batchNotices") : new JsonArray()) {
                    JsonObject n = e.getAsJsonObject();
                    b.append("<li><b>").append(esc(n.get("title").getAsString())).append("</b> ").append(esc(n.get("text").getAsString())).append("</li>");
                }
                return Res.html("Notices", b.append("</ul>").toString());
            }
            case "commerce": {
                if (!p.equals("/cart")) return null;
                String cartId = r.query.getOrDefault("cartId", "");
                Map<String, Integer> items = carts.contents(cartId);
                if (items == null) return Res.html("Cart", "<p>No such cart.</p>");
                StringBuilder b = new StringBuilder("<ul>");
                for (Map.Entry<String, Integer> e : items.entrySet()) {
                    b.append("<li>").append(esc(e.getKey())).append(" &times; ").append(e.getValue()).append("</li>");
                }
                return Res.html("Cart", b.append("</ul>").toString());
            }
            default:
                return Res.html("Account", "<p>This page stands for the account page \"" + esc(p.substring(1)) + "\".</p>");
        }
    }

    /** The PlexLog collector: keeps each log the SDK sends. */
    static final class PlexLog extends SdkStandIn {
        private final List<String> logs = new ArrayList<>();

        PlexLog() {
            super("/sdk/plexlog");
        }

        synchronized int count() {
            return logs.size();
        }

        @Override
        Res route(Req r) {
            if (!r.method.equals("POST")) return null;
            String text = r.text().trim();
            if (text.isEmpty()) return Res.json(400, map("code", 400, "message", "empty log"));
            logs.add(text);
            return Res.ok(map("code", 0));
        }
    }
}
