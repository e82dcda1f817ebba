// Stand-in for the SDK's store server ("Stamp", server type Store, under /sdk/store/), which is not
// rebuilt. It keeps the product catalog (data.json "sdk.store") and the stamps (one per payment
// attempt) in memory: enter, market products, product info, country check, issue, purchase,
// status, finish, restore, histories and the subscription calls (paths of
// core_ktx/core/networking/rpcs/stamp). A store's receipt (purchase_data) is checked against the
// payments the store has confirmed; no store is reachable here, so no payment is confirmed and
// every purchase is refused as not paid ("Purchase verification failed"), unless a test records a
// payment itself with recordPayment. Errors are HTTP 400 with error_code / error /
// error_description, as the SDK's NXPStampRequestManager reads them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StampStandIn extends SdkStandIn {
    // Stamp statuses (NXPStampStatus) and error codes (NXPStampErrorCodeConstants)
    static final int ISSUED = 10, VERIFIED = 40, FINISHED = 50;
    static final int FAILED_PURCHASE_VERIFY = 24100, NOT_FOUND_STAMP_ID = 24706, INVALID_PARAMETER = 28001,
            INVALID_PURCHASE_DATA = 29009, INVALID_TRANSACTION_FLOW = 29013, ALREADY_USED_RECEIPT = 29015,
            INVALID_SUBSCRIPTION_ID = 29023, INVALID_SUBSCRIPTION_RECEIPT = 29024, ALREADY_FINISHED = 29049,
            NOT_MATCHING_USER_ID = 29050, INVALID_QUANTITY = 29052;

    private final JsonObject catalog;
    private final Map<String, Stamp> stamps = new LinkedHashMap<>();
    private final Map<String, Stamp> stampsByToken = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, Subscription> subscriptions = new LinkedHashMap<>();

    static final class Stamp {
        String id, token = "", userId, userType, marketType, productId, productName, price, currency,
                servicePayload, stampPayload, orderId = "";
        int quantity, status = ISSUED;
        long purchasedAt;
    }

    /** A payment the store confirmed: its receipt key, product and order. */
    static final class Payment {
        final String productId, orderId;
        boolean used;

        Payment(String productId, String orderId) {
            this.productId = productId;
            this.orderId = orderId;
        }
    }

    static final class Subscription {
        String id, userId, productId, servicePayload, state = "issued", key = "";
        long purchasedAt, expiresAt;
    }

    StampStandIn(JsonObject catalog) {
        super("/sdk/store");
        this.catalog = catalog;
    }

    /**
     * For tests only: records that the store was paid for this receipt (its purchaseToken, or the
     * whole purchase_data when that is not JSON), so a later purchase with it is verified.
     */
    public synchronized void recordPayment(String receipt, String productId, String orderId) {
        payments.put(receipt, new Payment(productId, orderId));
    }

    /** Number of stamps issued so far (payment attempts). */
    public synchronized int stampCount() {
        return stamps.size();
    }

    /** Number of stamps the store's payment was verified for (finished or not). */
    public synchronized int paidStampCount() {
        int n = 0;
        for (Stamp s : stamps.values()) if (s.status >= VERIFIED) n++;
        return n;
    }

    @Override
    Res route(Req r) {
        String p = r.path;
        if (p.equals("/v1/enter")) return enter(r);
        if (p.equals("/v1/check/country")) return checkCountry(r);
        if (p.startsWith("/v1/market/") && p.endsWith("/products")) return marketProducts(r, p.substring("/v1/market/".length(), p.length() - "/products".length()));
        if (p.matches("/v1/[^/]+/product/[^/]+")) {
            String[] parts = p.split("/");
            return productInfo(parts[2], parts[4]);
        }
        switch (p) {
            case "/v1/issue": return issue(r);
            case "/v1/purchase": return purchase(r);
            case "/v1/stamp/status": return status(r);
            case "/v1/finish": return finish(r);
            case "/v1/restore/mp": return restore(r);
            case "/v1/histories": return histories(r);
            case "/v1/subscription/issue": return subscriptionIssue(r);
            case "/v1/subscription/link": return subscriptionLink(r);
            case "/v1/subscriptions": return subscriptionList(r);
            default: return null;
        }
    }

    private static Res fail(int code, String text) {
        return Res.json(400, map("error_code", code, "error", text, "error_description", text));
    }

    private JsonObject product(String productId) {
        JsonObject products = obj(catalog, "products");
        JsonElement e = products.get(productId);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean soldIn(JsonObject product, String marketType) {
        JsonArray markets = product.getAsJsonArray("markets");
        if (markets == null) return true;
        for (JsonElement m : markets) if (m.getAsString().equals(marketType)) return true;
        return false;
    }

    private Res enter(Req r) {
        String market = r.str("market_type");
        String clientId = r.str("client_id");
        if (market.isEmpty()) return fail(INVALID_PARAMETER, "market_type is required");
        return Res.ok(map("client_id", clientId, "market_type", market, "public_key_data", null, "delivery_v2", true));
    }

    private Res checkCountry(Req r) {
        JsonObject item = product(r.str("item_code"));
        if (item == null) return Res.ok(map("is_purchasable", false));
        return Res.ok(map("is_purchasable", !item.has("restrict") || !item.get("restrict").getAsBoolean()));
    }

    private Res marketProducts(Req r, String market) {
        List<String> sold = new ArrayList<>();
        for (String pid : r.str("pids").split(",")) {
            String id = pid.trim();
            JsonObject product = product(id);
            if (!id.isEmpty() && product != null && soldIn(product, market)) sold.add(id);
        }
        return Res.ok(map("pids", sold));
    }

    private Res productInfo(String market, String productId) {
        JsonObject product = product(productId);
        if (product == null || !soldIn(product, market)) return fail(INVALID_PARAMETER, "unknown product " + productId);
        int limit = product.has("limit") ? product.get("limit").getAsInt() : 0;
        int bought = 0;
        for (Stamp s : stamps.values()) if (s.productId.equals(productId) && s.status >= VERIFIED) bought += s.quantity;
        int remain = limit > 0 ? Math.max(0, limit - bought) : (product.has("maxQuantity") ? product.get("maxQuantity").getAsInt() : 1);
        return Res.ok(map("remain_quantity", remain,
                "mq", product.has("maxQuantity") && product.get("maxQuantity").getAsInt() > 1,
                "restrict", product.has("restrict") && product.get("restrict").getAsBoolean()));
    }

    private Res issue(Req r) {
        JsonObject product = product(r.str("product_id"));
        if (r.str("user_id").isEmpty() || r.str("market_type").isEmpty()) return fail(INVALID_PARAMETER, "user_id and market_type are required");
        if (product == null || !soldIn(product, r.str("market_type"))) return fail(INVALID_PARAMETER, "unknown product " + r.str("product_id"));
        if (product.has("restrict") && product.get("restrict").getAsBoolean()) return fail(INVALID_PARAMETER, "the product is not on sale");
        int quantity = r.str("quantity").isEmpty() ? 1 : Integer.parseInt(r.str("quantity"));
        int max = product.has("maxQuantity") ? product.get("maxQuantity").getAsInt() : 1;
        if (quantity < 1 || quantity > max) return fail(INVALID_QUANTITY, "quantity must be 1.." + max);
        Stamp s = new Stamp();
        s.id = "ST" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
        s.userId = r.str("user_id");
        s.userType = r.str("user_type");
        s.marketType = r.str("market_type");
        s.productId = r.str("product_id");
        s.productName = product.has("name") ? product.get("name").getAsString() : s.productId;
        s.price = r.str("price").isEmpty() ? (product.has("price") ? product.get("price").getAsString() : "") : r.str("price");
        s.currency = product.has("currency") ? product.get("currency").getAsString() : "";
        s.servicePayload = r.str("service_payload");
        s.stampPayload = r.str("stamp_payload");
        s.quantity = quantity;
        stamps.put(s.id, s);
        return Res.ok(map("stamp_id", s.id, "enc_user_id", sha256(s.userId), "payload", s.stampPayload));
    }

    /** The receipt key of a store's purchase data: its purchaseToken (or token), else the whole text. */
    private static String receiptKey(String purchaseData) {
        try {
            JsonObject o = JsonParser.parseString(purchaseData).getAsJsonObject();
            for (String k : new String[]{"purchaseToken", "purchase_token", "token", "orderId"}) {
                if (o.has(k)) return o.get(k).getAsString();
            }
        } catch (RuntimeException notJson) {
            // the whole text is the key
        }
        return purchaseData;
    }

    private Res purchase(Req r) {
        Stamp s = stamps.get(r.str("stamp_id"));
        if (s == null) return fail(NOT_FOUND_STAMP_ID, "no such stamp");
        String data = r.str("purchase_data");
        if (data.isEmpty()) return fail(INVALID_PURCHASE_DATA, "purchase_data is required");
        if (s.status != ISSUED) return fail(INVALID_TRANSACTION_FLOW, "the stamp is not waiting for a payment");
        Payment payment = payments.get(receiptKey(data));
        if (payment == null) return fail(FAILED_PURCHASE_VERIFY, "Purchase verification failed: the store has no payment for this receipt.");
        if (payment.used) return fail(ALREADY_USED_RECEIPT, "the receipt was used already");
        if (!payment.productId.equals(s.productId)) return fail(INVALID_PURCHASE_DATA, "the receipt is for another product");
        payment.used = true;
        s.status = VERIFIED;
        s.orderId = payment.orderId;
        s.purchasedAt = System.currentTimeMillis();
        s.token = "STK" + UUID.randomUUID().toString().replace("-", "");
        stampsByToken.put(s.token, s);
        return Res.ok(map("stamp_id", s.id, "stamp_token", s.token));
    }

    private Res status(Req r) {
        Stamp s = stamps.get(r.str("stamp_id"));
        if (s == null) return fail(NOT_FOUND_STAMP_ID, "no such stamp");
        return Res.ok(map("stamp_id", s.id, "tx_status", s.status));
    }

    private Res finish(Req r) {
        Stamp s = stampsByToken.get(r.str("stamp_token"));
        if (s == null) return fail(NOT_FOUND_STAMP_ID, "no stamp has this token");
        if (s.status == FINISHED) return fail(ALREADY_FINISHED, "the stamp is finished already");
        s.status = FINISHED;
        return Res.ok(map("stamp_token", s.token));
    }

    /** Paid stamps of the user that were not delivered (finished) yet. */
    private Res restore(Req r) {
        String user = r.str("user_id");
        if (user.isEmpty()) return fail(INVALID_PARAMETER, "user_id is required");
        List<Object> list = new ArrayList<>();
        for (Stamp s : stamps.values()) {
            if (!s.userId.equals(user) || s.status != VERIFIED || !s.marketType.equals(r.str("market_type"))) continue;
            list.add(map("products", List.of(map("product_id", s.productId, "quantity", s.quantity)), "tx_status", s.status,
                    "stamp_id", s.id, "stamp_token", s.token, "service_payload", s.servicePayload, "stamp_payload", s.stampPayload));
        }
        return Res.ok(map("restore_stamps", list));
    }

    private Res histories(Req r) {
        String user = r.query.getOrDefault("npsn", "");
        List<Object> list = new ArrayList<>();
        for (Stamp s : stamps.values()) {
            if (!s.userId.equals(user) || s.status < VERIFIED) continue;
            list.add(map("price", s.price, "currency", s.currency, "product_id", s.productId, "purchase_date", s.purchasedAt,
                    "order_id", s.orderId, "product_name", s.productName, "market_type", s.marketType));
        }
        return Res.ok(map("histories", list));
    }

    private Res subscriptionIssue(Req r) {
        JsonObject product = product(r.str("product_id"));
        if (product == null || !product.has("subscription") || !product.get("subscription").getAsBoolean()) {
            return fail(INVALID_PARAMETER, "not a subscription product");
        }
        if (r.str("user_id").isEmpty()) return fail(INVALID_PARAMETER, "user_id is required");
        Subscription s = new Subscription();
        s.id = "SB" + UUID.randomUUID().toString().replace("-", "").substring(0, 20).toUpperCase();
        s.userId = r.str("user_id");
        s.productId = r.str("product_id");
        s.servicePayload = r.str("service_payload");
        subscriptions.put(s.id, s);
        return Res.ok(map("subscription_id", s.id, "enc_user_id", sha256(s.userId), "payload", r.str("subscription_payload")));
    }

    private Res subscriptionLink(Req r) {
        Subscription s = subscriptions.get(r.str("subscription_id"));
        if (s == null) return fail(INVALID_SUBSCRIPTION_ID, "no such subscription");
        String key = receiptKey(r.str("purchase_data"));
        Payment payment = payments.get(key);
        if (payment == null || payment.used || !payment.productId.equals(s.productId)) {
            return fail(INVALID_SUBSCRIPTION_RECEIPT, "the store has no payment for this subscription receipt");
        }
        payment.used = true;
        s.state = "active";
        s.key = key;
        s.purchasedAt = System.currentTimeMillis();
        s.expiresAt = s.purchasedAt + 30L * 86_400_000L;
        return Res.ok(map("subscription_id", s.id, "user_id", s.userId));
    }

    private Res subscriptionList(Req r) {
        String user = r.str("user_id");
        List<Object> list = new ArrayList<>();
        for (Subscription s : subscriptions.values()) {
            if (!s.userId.equals(user) || !s.state.equals("active")) continue;
            list.add(map("subscription_key", s.key, "product_id", s.productId, "purchase_date_ms", String.valueOf(s.purchasedAt),
                    "user_id", s.userId, "state", s.state, "expire_date_ms", String.valueOf(s.expiresAt), "cancel_date_ms", 0,
                    "service_payload", s.servicePayload));
        }
        return Res.ok(map("subscriptions", list));
    }

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
