package com.dorrelix.android.mUtilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrelix.android.mModels.CartItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The shopping cart, kept in SharedPreferences as a JSON list of CartItem so that it outlives the
 * screens. Items are matched by product id; each getCartItems call returns fresh copies.
 */
public class CartManager {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public CartManager(Context context) {
        prefs = context.getSharedPreferences("Cart", Context.MODE_PRIVATE);
    }

    public ArrayList<CartItem> getCartItems() {
        ArrayList<CartItem> items = gson.fromJson(prefs.getString("cartItems", "[]"),
                new TypeToken<ArrayList<CartItem>>() {}.getType());
        return items != null ? items : new ArrayList<>();
    }

    public void saveCartItems(ArrayList<CartItem> items) {
        prefs.edit().putString("cartItems", gson.toJson(items)).apply();
    }

    /** Adds one unit of the item's product, as a new line if the product is not in the cart yet. */
    public void addItem(CartItem item) {
        ArrayList<CartItem> items = getCartItems();
        CartItem existing = find(items, item);
        if (existing != null) {
            existing.setQuantity(existing.getQuantity() + 1);
        } else {
            items.add(new CartItem(item.getProduct(), 1));
        }
        saveCartItems(items);
    }

    /** Takes the product's line out of the cart when removeAll is true, else one unit of it. */
    public void removeItem(CartItem item, boolean removeAll) {
        ArrayList<CartItem> items = getCartItems();
        CartItem existing = find(items, item);
        if (existing == null) {
            return;
        }
        if (removeAll || existing.getQuantity() <= 1) {
            items.remove(existing);
        } else {
            existing.setQuantity(existing.getQuantity() - 1);
        }
        saveCartItems(items);
    }

    /** Units of the item's product already in the cart, 0 if none. */
    public int getQuantity(CartItem item) {
        CartItem existing = find(getCartItems(), item);
        return existing != null ? existing.getQuantity() : 0;
    }

    /** Units in the whole cart, as shown on the cart badge. */
    public int getCount() {
        int count = 0;
        for (CartItem item : getCartItems()) {
            count += item.getQuantity();
        }
        return count;
    }

    public void clearCart() {
        prefs.edit().remove("cartItems").apply();
    }

    private static CartItem find(ArrayList<CartItem> items, CartItem item) {
        for (CartItem cartItem : items) {
            if (cartItem.getProduct().getId() == item.getProduct().getId()) {
                return cartItem;
            }
        }
        return null;
    }
}
