// Stand-in for the SDK's cart server (server type Incart, under /sdk/incart/), which is not
// rebuilt: each signed-in user has one cart per shop (/v1/cart/init), items are added to it
// (/v1/cart/items; the same product adds up its quantity) and counted (/v1/cart/count: the number
// of different products). Requests need the SDK API's "incart" key and the user's sign-in token
// (token header). Errors are {"error_code", "error_message", "error_name"}, as
// NXPIncartRequestManager reads them.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class IncartStandIn extends SdkStandIn {
    static final int INVALID_PARAMETER = 40001, NOT_FOUND = 40401, UNAUTHORIZED = 40101;

    private final InfaceStandIn keys;
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, String> cartOfUserShop = new HashMap<>();

    static final class Cart {
        String id, shopId;
        long owner;
        final Map<String, Integer> quantities = new LinkedHashMap<>();
        final Map<String, String> metas = new LinkedHashMap<>();
    }

    IncartStandIn(InfaceStandIn keys) {
        super("/sdk/incart");
        this.keys = keys;
    }

    /** The quantity of a product in a cart (0 when absent). */
    public synchronized int quantity(String cartId, String productId) {
        Cart c = carts.get(cartId);
        return c == null ? 0 : c.quantities.getOrDefault(productId, 0);
    }

    /** The products and quantities of a cart, or null for an unknown cart. */
    public synchronized Map<String, Integer> contents(String cartId) {
        Cart c = carts.get(cartId);
        return c == null ? null : new LinkedHashMap<>(c.quantities);
    }

    private static Res fail(int status, int code, String name, String message) {
        return Res.json(status, map("error_code", code, "error_message", message, "error_name", name));
    }

    @Override
    Res route(Req r) {
        if (!r.path.startsWith("/v1/cart/")) return null;
        if (!keys.isApiKey("incart", r.header("x-inface-api-key"))) return fail(401, UNAUTHORIZED, "INVALID_API_KEY", "the API key is not valid");
        long npsn = userOfToken(r.header("token"));
        if (npsn == 0) return fail(401, UNAUTHORIZED, "INVALID_TOKEN", "the token is not valid");
        switch (r.path) {
            case "/v1/cart/init": {
                String shop = r.header("shop_id");
                if (shop.isEmpty()) return fail(400, INVALID_PARAMETER, "INVALID_PARAMETER", "shop_id is required");
                String id = cartOfUserShop.computeIfAbsent(npsn + "/" + shop, k -> {
                    Cart c = new Cart();
                    c.id = UUID.randomUUID().toString();
                    c.shopId = shop;
                    c.owner = npsn;
                    carts.put(c.id, c);
                    return c.id;
                });
                return Res.ok(map("cart_id", id, "status", "ACTIVE"));
            }
            case "/v1/cart/items": {
                Cart c = carts.get(r.str("cart_id"));
                if (c == null || c.owner != npsn) return fail(404, NOT_FOUND, "CART_NOT_FOUND", "no such cart");
                JsonArray products = r.json.getAsJsonArray("products");
                if (products == null || products.isEmpty()) return fail(400, INVALID_PARAMETER, "INVALID_PARAMETER", "products are required");
                for (JsonElement e : products) {
                    JsonObject p = e.getAsJsonObject();
                    String id = p.has("product_id") ? p.get("product_id").getAsString() : "";
                    int q = p.has("quantity") ? p.get("quantity").getAsInt() : 0;
                    if (id.isEmpty() || q < 1) return fail(400, INVALID_PARAMETER, "INVALID_PARAMETER", "product_id and a quantity of 1 or more are required");
                }
                for (JsonElement e : products) {
                    JsonObject p = e.getAsJsonObject();
                    String id = p.get("product_id").getAsString();
                    c.quantities.merge(id, p.get("quantity").getAsInt(), Integer::sum);
                    if (p.has("meta")) c.metas.put(id, p.get("meta").getAsString());
                }
                return Res.ok(map());
            }
            case "/v1/cart/count": {
                Cart c = carts.get(r.str("cart_id"));
                if (c == null || c.owner != npsn) return fail(404, NOT_FOUND, "CART_NOT_FOUND", "no such cart");
                return Res.ok(map("count", c.quantities.size()));
            }
            default:
                return null;
        }
    }
}
