/*
 * Shows an earnings screen whose toolbar title is the date range of an EarningsHeader passed as a
 * JSON extra. The up arrow returns RESULT_OK with result set to true before finishing. System Back
 * keeps the default behaviour and sets no result.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.dorrelix.android.mModels.EarningsHeader;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.gson.Gson;

import app.res.LayoutIds;
import app.res.ViewIds;

public class EarningsActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityEarnings);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(ViewIds.toolbar);
        // Cleared so no label shows when no header is supplied or it parses to null.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ContextHelper contextHelper = new ContextHelper(this);
        Bundle bundle = getIntent().getExtras();
        // Checks both the bundle and the key; Gson returns null for null input, which the next
        // check covers.
        if (bundle != null && bundle.containsKey("earningsHeader")) {
            Gson gson = new Gson();
            String earningsHeaderJson = bundle.getString("earningsHeader");
            EarningsHeader earningsHeader = gson.fromJson(earningsHeaderJson, EarningsHeader.class);
            if (earningsHeader != null) {
                // ContextHelper turns the header's start and end dates into the title text.
                String title = contextHelper.formatDateRange(earningsHeader.getStartDate(), earningsHeader.getEndDate());
                toolbar.setTitle(title);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", true);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
