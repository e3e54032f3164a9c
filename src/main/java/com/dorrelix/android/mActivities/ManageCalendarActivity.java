/*
 * Hosts the calendar management screen behind a toolbar with an up arrow. It tells the caller
 * RESULT_OK only if setResultOk(true) was the last value set before leaving. The back gesture and
 * the up arrow both go through finishWithResult, so either way out reports the same result.
 * Otherwise no result is set and the caller gets Android's default canceled result.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ManageCalendarActivity extends AppCompatActivity {

    private boolean resultOk = false;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    private void finishWithResult() {
        // The intent carries no extras, so the caller learns only the result code.
        if (resultOk) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }

    /**
     * Public so other code holding this activity can flag success. The flag is read only when the
     * screen closes, so the last value set wins.
     */
    public void setResultOk(boolean resultOk) {
        this.resultOk = resultOk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityManageCalendar);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Registering with this activity as the lifecycle owner ties the callback to it, so back
        // is intercepted only while the activity is started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finishWithResult();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
