/*
 * Shows the bank transfer screen under a toolbar whose up arrow uses a custom indicator. Both the
 * up arrow and system Back go through finishWithTransition, so either exit plays the same close
 * animation.
 */
package com.dorrelix.android.mActivities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class BankTransferActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Registered in onCreate with the activity as its lifecycle owner, so it only acts while the
     * activity is started. It is enabled from construction and replaces the default Back
     * behaviour.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithTransition();
        }
    };

    /**
     * Finishes first and then swaps in the close animations. API 34 and above use
     * overrideActivityTransition, and older versions use overridePendingTransition, with the same
     * enter and exit resources in both branches.
     */
    public void finishWithTransition() {
        finish();
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrIds.closeEnter, AttrIds.closeExit);
        } else {
            overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityBankTransfer);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.upIndicator);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar up arrow. The call still falls through to the superclass,
        // whose return value decides whether the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            finishWithTransition();
        }

        return super.onOptionsItemSelected(item);
    }


}
