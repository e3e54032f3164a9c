package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Hosts one pre-booking; the fragment reads "preBookingId" and "bookingDistance" itself. Once the
 * fragment has changed the interest, back and Up return RESULT_OK with "preBookingId" and
 * "isInterested" so the list can mark the row; otherwise no result is set.
 */
public class PreBookingDetailActivity extends AppCompatActivity {

    private boolean interestChanged = false;
    private boolean interested;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    public void updateInterestedState(boolean interested) {
        this.interested = interested;
        interestChanged = true;
    }

    private void finishWithResult() {
        if (interestChanged) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("preBookingId", getIntent().getIntExtra("preBookingId", 0));
            returnIntent.putExtra("isInterested", interested);
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPreBookingDetail);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }
}
