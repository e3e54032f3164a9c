package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mUtilities.CartManager;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Hosts one product; the fragment reads "productId" and "warehouseId" itself. The toolbar carries
 * the product name once it is loaded and the number of units in the cart.
 */
public class ProductDetailActivity extends AppCompatActivity {

    private TextView cartCountText;
    private CartManager cartManager;

    public void setProductName(String name) {
        getSupportActionBar().setTitle(name);
    }

    /**
     * Called by the fragment after it added to the cart.
     */
    public void onCartChanged() {
        updateCartCount();
    }

    /**
     * The count is hidden while the cart is empty.
     */
    private void updateCartCount() {
        int count = cartManager.getCount();
        cartCountText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        cartCountText.setText(String.valueOf(count));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProductDetail);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cartManager = new CartManager(this);
        cartCountText = findViewById(ViewIds.customCartCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart screen opened from here may have changed the cart.
        updateCartCount();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
