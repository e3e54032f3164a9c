/*
 * Hosts the booking layout under a toolbar with an up arrow. Pressing the arrow finishes the
 * activity with no result and no custom transition.
 */
package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

public class BookingActivity extends androidx.appcompat.app.AppCompatActivity {

    private void finishScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityBooking);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. No Back callback is registered, so system Back keeps
        // the default finish behaviour.
        if (item.getItemId() == android.R.id.home) {
            finishScreen();
        }

        return super.onOptionsItemSelected(item);
    }
}
