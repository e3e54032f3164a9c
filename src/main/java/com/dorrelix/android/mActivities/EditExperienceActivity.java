/*
 * Hosts the experience editing screen, drawn edge to edge, with a title taken from the title
 * extra. setEdited records whether something changed, and finishWithResult returns it as isEdited
 * with RESULT_OK. Back and the up arrow both exit through finishWithResult, so either exit
 * delivers a result.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.res.LayoutIds;
import app.res.ViewIds;

public class EditExperienceActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Defaults to false, so leaving without a call to setEdited(true) reports no change.
     */
    private boolean edited = false;
    /**
     * Null until onCreate assigns it, so setToolbarTitle works only after that point.
     */
    private Toolbar toolbar;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    /**
     * Needs the content view in place to find editContentLayout. Top and bottom padding come from
     * the bar insets, left and right are kept, and the insets are passed on unconsumed.
     */
    private void applyWindowInsets() {
        View rootView = findViewById(ViewIds.editContentLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), bars.bottom);
            return insets;
        });
    }

    /**
     * RESULT_OK is sent whether or not anything changed; the caller tells the two cases apart by
     * isEdited.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("isEdited", edited);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);

        setContentView(LayoutIds.activityEditExperience);
        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applyWindowInsets();

        // Without extras the title stays empty; a missing title key yields null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            setToolbarTitle(title);
        }
        // Registered last, with this activity as lifecycle owner, so Back also routes through
        // finishWithResult.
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
