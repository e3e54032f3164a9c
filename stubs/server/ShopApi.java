// Part of the backend stand-in (see BackendServer): the shop. Products of the warehouse serving the caller's
// province with their stock (less what unpaid purchases hold), shipping quotes by weight, purchases with
// pickup or express delivery, bank-transfer slips and QR payments; seeded from seed.json "shop". It never
// pays on its own: payQr(...) does what the payment gateway's callback does.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class ShopApi {
    static final int PURCHASES_LIMIT = 10;

    static void register(BackendServer s) {
        JsonObject shop = s.seed.getAsJsonObject("shop");
        s.route("GET", "products", req -> {
            JsonObject warehouse = warehouse(shop, req);
            if (warehouse == null) {
                req.send(200, BackendServer.error("No warehouse serves your province"));
                return;
            }
            int limit = req.intParam("limit", 20), page = req.intParam("page", 0);
            String keyword = req.param("keyword") == null ? "" : req.param("keyword").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement p : shop.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                if (product.get("warehouse_id").equals(warehouse.get("id")) && product.get("name").getAsString().toLowerCase().contains(keyword)) {
                    found.add(product);
                }
            }
            JsonArray products = new JsonArray();
            found.stream().skip((long) page * limit).limit(limit).forEach(p -> products.add(withUnpaid(shop, p)));
            JsonObject body = new JsonObject();
            body.add("warehouse_id", warehouse.get("id"));
            body.addProperty("limit", limit);
            body.add("products", products);
            req.ok(body);
        });
        s.route("GET", "products/{id}", req -> {
            JsonObject product = product(shop, req.intParam("id", 0));
            if (product == null) {
                req.send(200, BackendServer.error("This product is not available"));
                return;
            }
            JsonObject body = new JsonObject();
            body.add("product", withUnpaid(shop, product));
            body.add("warehouse", byId(shop.getAsJsonArray("warehouses"), product.get("warehouse_id").getAsInt()));
            req.ok(body);
        });
        s.route("POST", "products/stocks", req -> {
            JsonObject warehouse = warehouse(shop, req);
            JsonArray products = new JsonArray();
            for (String id : req.params("product_ids")) {
                JsonObject product = product(shop, Integer.parseInt(id));
                if (product != null) {
                    products.add(withUnpaid(shop, product));
                }
            }
            JsonObject body = new JsonObject();
            body.add("warehouse_id", warehouse == null ? null : warehouse.get("id"));
            body.add("products", products);
            req.ok(body);
        });
        s.route("POST", "purchases/shipping-cost", req -> {
            JsonObject body = new JsonObject();
            body.addProperty("shipping_cost", shippingCost(shop, cartItems(req)));
            body.add("training_centers", shop.getAsJsonArray("training_centers"));
            body.add("can_display_consent_product", shop.get("can_display_consent_product"));
            req.ok(body);
        });
        s.route("POST", "purchases", req -> {
            JsonObject purchase = new JsonObject();
            String refusal = fillPurchase(shop, req, purchase);
            if (refusal != null) {
                req.send(200, BackendServer.error(refusal));
                return;
            }
            shop.getAsJsonArray("purchases").add(purchase);
            JsonObject body = new JsonObject();
            body.add("purchase", view(shop, purchase));
            req.ok(body);
        });
        s.route("GET", "purchases", req -> {
            int page = req.intParam("page", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement p : shop.getAsJsonArray("purchases")) {
                if (p.getAsJsonObject().get("professional_id").getAsInt() == req.professionalId()) {
                    mine.add(p.getAsJsonObject());
                }
            }
            mine.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            JsonArray purchases = new JsonArray();
            mine.stream().skip((long) page * PURCHASES_LIMIT).limit(PURCHASES_LIMIT).forEach(p -> purchases.add(view(shop, p)));
            if (purchases.isEmpty()) {
                req.send(200, BackendServer.error("No purchases"));
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("limit", PURCHASES_LIMIT);
            body.add("purchases", purchases);
            req.ok(body);
        });
        s.route("GET", "purchases/{id}", req -> {
            JsonObject purchase = purchase(shop, req, req.intParam("id", 0));
            if (purchase == null) {
                req.send(200, BackendServer.error("Purchase not found"));
                return;
            }
            JsonObject body = new JsonObject();
            body.add("purchase", view(shop, purchase));
            req.ok(body);
        });
        s.route("POST", "bank-transfers", req -> {
            JsonObject purchase = purchase(shop, req, req.intParam("purchase_id", 0));
            List<byte[]> files = req.files.get("files");
            if (purchase == null || files == null || files.get(0).length == 0) {
                req.send(200, BackendServer.error(purchase == null ? "Purchase not found" : "Please attach the transfer slip"));
                return;
            }
            JsonObject transfer = new JsonObject();
            transfer.addProperty("id", purchase.get("id").getAsInt());
            transfer.add("purchase_id", purchase.get("id"));
            transfer.addProperty("transfer_amount", amount(purchase));
            transfer.addProperty("transfer_date", now());
            purchase.add("bank_transfer", transfer);
            purchase.addProperty("slip", Base64.getEncoder().encodeToString(files.get(0)));
            JsonObject body = new JsonObject();
            body.add("bank_transfer", transfer);
            req.ok(body);
        });
        s.route("POST", "qr-payments/create-qr-code", req -> {
            JsonObject purchase = purchase(shop, req, req.intParam("purchase_id", 0));
            JsonObject body = new JsonObject();
            if (purchase == null || purchase.get("paid_status").getAsInt() != 0 || purchase.get("canceled").getAsInt() != 0) {
                body.addProperty("statusCode", "01");
                body.addProperty("message", purchase == null ? "Purchase not found" : "This purchase can no longer be paid");
                req.send(200, body);
                return;
            }
            JsonArray payments = shop.getAsJsonArray("qr_payments");
            JsonObject payment = new JsonObject();
            payment.addProperty("transaction_code", "TXN" + purchase.get("id") + "-" + (payments.size() + 1));
            payment.addProperty("amount", Double.parseDouble(req.param("amount")));
            payment.add("purchase_id", purchase.get("id"));
            payment.addProperty("payment_for", req.param("payment_for"));
            payments.add(payment);
            body.addProperty("statusCode", "00");
            body.addProperty("qrCode", "00020101021230" + payment.get("transaction_code").getAsString() + "5303764540" + req.param("amount"));
            body.add("qr_payment", payment);
            req.send(200, body);
        });
        s.route("POST", "qr-payments/admin-notification", req -> {
            JsonObject note = new JsonObject();
            for (String name : new String[]{"professional_id", "purchase_id", "transaction_code"}) {
                note.addProperty(name, req.param(name));
            }
            shop.getAsJsonArray("admin_notifications").add(note);
            req.ok(new JsonObject());
        });
    }

    /** The payment gateway's callback: the QR payment's purchase is paid; answers the flag-900 push data. */
    public static synchronized JsonObject payQr(BackendServer s, String transactionCode) {
        JsonObject shop = s.seed.getAsJsonObject("shop");
        for (JsonElement p : shop.getAsJsonArray("qr_payments")) {
            JsonObject payment = p.getAsJsonObject();
            if (payment.get("transaction_code").getAsString().equals(transactionCode)) {
                JsonObject purchase = byId(shop.getAsJsonArray("purchases"), payment.get("purchase_id").getAsInt());
                purchase.addProperty("paid_status", 1);
                payment.addProperty("status_code", "00");
                JsonObject data = new JsonObject();
                data.add("purchase", view(shop, purchase));
                data.add("qr_payment", payment);
                return data;
            }
        }
        return null;
    }

    /** The stored purchase (with "slip", the uploaded transfer slip in Base64), the QR payments and the shop's state. */
    public static JsonObject shop(BackendServer s) {
        return s.seed.getAsJsonObject("shop");
    }

    /** A stored purchase by id, or null. */
    public static JsonObject purchase(BackendServer s, int id) {
        return byId(shop(s).getAsJsonArray("purchases"), id);
    }

    /** Checks the order against stock, shipping and payment rules and fills the new purchase; answers the refusal or null. */
    private static String fillPurchase(JsonObject shop, Request req, JsonObject purchase) {
        JsonArray items = cartItems(req);
        if (items.isEmpty()) {
            return "Your cart is empty";
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement i : items) {
            JsonObject product = product(shop, i.getAsJsonObject().getAsJsonObject("product").get("id").getAsInt());
            int qty = i.getAsJsonObject().get("quantity").getAsInt();
            if (product == null || qty < 1 || qty > available(shop, product)) {
                return (product == null ? "A product" : product.get("name").getAsString()) + " is out of stock";
            }
            JsonObject line = new JsonObject();
            line.add("product_id", product.get("id"));
            line.addProperty("product_qty", qty);
            line.add("product_price_with_vat", product.get("professional_price_with_vat"));
            lines.add(line);
            total += qty * product.get("professional_price_with_vat").getAsDouble();
        }
        String shipping = String.valueOf(req.param("shipping_type"));
        String payment = String.valueOf(req.param("payment_method"));
        if (shipping.equals("pickup")) {
            JsonObject center = byId(shop.getAsJsonArray("training_centers"), req.intParam("training_center_id", 0));
            String date = req.param("pickup_date");
            boolean open = center != null && date != null && date.compareTo(now().substring(0, 10)) >= 0;
            for (JsonElement holiday : open ? center.getAsJsonArray("holidays") : new JsonArray()) {
                open &= !holiday.getAsJsonObject().get("date").getAsString().equals(date);
            }
            if (!open) {
                return "Please choose a pickup centre and a working day";
            }
            purchase.add("training_center_id", center.get("id"));
            purchase.addProperty("pickup_date", date);
        } else if (shipping.equals("dorrelix_express")) {
            if (!req.professional.has("post_address") || req.professional.get("post_address").getAsString().isBlank()) {
                return "Please add your post address";
            }
            purchase.addProperty("shipping_cost_with_vat", shippingCost(shop, items));
            purchase.add("address", req.professional.get("post_address"));
        } else {
            return "Please choose a shipping type";
        }
        if (!List.of("bank_transfer", "promptpay", "professional_income").contains(payment)) {
            return "Please choose a payment method";
        }
        int id = 0;
        for (JsonElement p : shop.getAsJsonArray("purchases")) {
            id = Math.max(id, p.getAsJsonObject().get("id").getAsInt());
        }
        purchase.addProperty("id", id + 1);
        purchase.addProperty("professional_id", req.professionalId());
        purchase.addProperty("paid_status", 0);
        purchase.addProperty("canceled", 0);
        purchase.addProperty("payment_method", payment);
        purchase.addProperty("shipping_type", shipping);
        purchase.addProperty("total_price_with_vat", total);
        purchase.addProperty("created_at", now());
        purchase.add("purchase_products", lines);
        return null;
    }

    /** The purchase as screens read it: products, training centre and no slip bytes. */
    private static JsonObject view(JsonObject shop, JsonObject purchase) {
        JsonObject out = purchase.deepCopy();
        out.remove("slip");
        for (JsonElement line : out.getAsJsonArray("purchase_products")) {
            line.getAsJsonObject().add("product", product(shop, line.getAsJsonObject().get("product_id").getAsInt()));
        }
        if (purchase.has("training_center_id")) {
            out.add("training_center", byId(shop.getAsJsonArray("training_centers"), purchase.get("training_center_id").getAsInt()));
        }
        return out;
    }

    /** The caller's purchase by id, or null. */
    private static JsonObject purchase(JsonObject shop, Request req, int id) {
        JsonObject purchase = byId(shop.getAsJsonArray("purchases"), id);
        return purchase != null && purchase.get("professional_id").getAsInt() == req.professionalId() ? purchase : null;
    }

    private static double amount(JsonObject purchase) {
        return purchase.get("total_price_with_vat").getAsDouble()
                + (purchase.has("shipping_cost_with_vat") ? purchase.get("shipping_cost_with_vat").getAsDouble() : 0);
    }

    /** The rate per started kilogram of the items' weight, by the stored products. */
    private static double shippingCost(JsonObject shop, JsonArray items) {
        double kg = 0;
        for (JsonElement i : items) {
            JsonObject product = product(shop, i.getAsJsonObject().getAsJsonObject("product").get("id").getAsInt());
            kg += product == null ? 0 : product.get("weight").getAsDouble() * i.getAsJsonObject().get("quantity").getAsInt();
        }
        return Math.ceil(kg - 1e-9) * shop.get("shipping_rate_per_kg").getAsDouble();
    }

    private static JsonArray cartItems(Request req) {
        JsonElement items = req.json == null ? null : req.json.getAsJsonObject().get("cart_items");
        return items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
    }

    /** Units that unpaid, uncanceled purchases hold. */
    private static int unpaid(JsonObject shop, JsonObject product) {
        int held = 0;
        for (JsonElement p : shop.getAsJsonArray("purchases")) {
            JsonObject purchase = p.getAsJsonObject();
            if (purchase.get("paid_status").getAsInt() == 0 && purchase.get("canceled").getAsInt() == 0) {
                for (JsonElement line : purchase.getAsJsonArray("purchase_products")) {
                    if (line.getAsJsonObject().get("product_id").equals(product.get("id"))) {
                        held += line.getAsJsonObject().get("product_qty").getAsInt();
                    }
                }
            }
        }
        return held;
    }

    private static int available(JsonObject shop, JsonObject product) {
        return product.get("stock_qty").getAsInt() - unpaid(shop, product);
    }

    private static JsonObject withUnpaid(JsonObject shop, JsonObject product) {
        JsonObject out = product.deepCopy();
        out.addProperty("unpaid_stock_qty", unpaid(shop, product));
        return out;
    }

    private static JsonObject product(JsonObject shop, int id) {
        return byId(shop.getAsJsonArray("products"), id);
    }

    /** The asked warehouse, or for 0 the one serving the caller's province; null if none. */
    private static JsonObject warehouse(JsonObject shop, Request req) {
        int id = req.intParam("warehouse_id", 0);
        for (JsonElement w : shop.getAsJsonArray("warehouses")) {
            if (id == 0 ? w.getAsJsonObject().get("province_id").equals(req.professional.get("province_id")) : w.getAsJsonObject().get("id").getAsInt() == id) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now(BackendServer.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
