/*
 * Shows one order's details. Its claim-report menu item stays hidden until showClaimItem finds
 * that the order's cleaner id matches the signed-in professional's id. onCreate reads orderId from
 * the launch extras and professionalId from UserPreferences. onCreateOptionsMenu captures the
 * claim item and hides it, and the claim action opens ReportClaimActivity for orderId. The back
 * gesture and the up arrow both go through navigateBack. At the task root it opens MainActivity;
 * otherwise it returns the fragment's order detail to the caller as JSON.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.order.OrderDetailFragment;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.gson.Gson;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;

public class OrderDetailActivity extends InjectableOrderDetailActivityBase {

    private int orderId;
    /**
     * Stays 0 until onCreate reads the preference, so showClaimItem matches nothing before then
     * unless the cleaner id is also 0.
     */
    private int professionalId = 0;
    /**
     * Null until onCreateOptionsMenu runs. A showClaimItem call before that does nothing, and the
     * item stays hidden.
     */
    private MenuItem claimMenuItem;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            navigateBack();
        }
    };

    private void navigateBack() {
        // At the task root there is no caller to receive a result. Instead, MainActivity is
        // started with "fragment_name" set to "MainFragment", and the return skips the result
        // path.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_name", "MainFragment");
            startActivity(intent);
            finish();
            return;
        }

        OrderDetailFragment fragment = (OrderDetailFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
        Gson gson = new Gson();

        Intent returnIntent = new Intent();
        // The order detail response held by the fragment is serialized so the caller can refresh
        // without fetching it again. The cast expects an OrderDetailFragment in ViewIds.fragment.
        returnIntent.putExtra("responseOrderDetail", gson.toJson(fragment.getOrderDetailResponse()));
        // Uses the raw code 1, the same value as RESULT_FIRST_USER. Callers must check for 1, not
        // RESULT_OK.
        setResult(1, returnIntent);
        finish();
    }

    public void showClaimItem(int cleanerId) {
        // Both conditions are needed: the ids must match, and the menu must already exist.
        if (professionalId == cleanerId && claimMenuItem != null) {
            claimMenuItem.setVisible(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityOrderDetail);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so an intent without "orderId" leaves orderId at
            // 0.
            orderId = bundle.getInt("orderId");
        }

        UserPreferences preferences = new UserPreferences(this);
        professionalId = preferences.getInt("professionalId");
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuIds.orderDetail, menu);

        claimMenuItem = menu.findItem(ViewIds.actionReportClaim);
        // The item is hidden each time the menu is created. If the menu is rebuilt after
        // showClaimItem ran, the item stays hidden until showClaimItem is called again.
        claimMenuItem.setVisible(false);

        // Returning true shows the menu without calling super.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            navigateBack();
        }

        if (id == ViewIds.actionReportClaim) {
            Intent intent = new Intent(this, ReportClaimActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
