/*
 * Shows the experience photo editing screen edge to edge with dark bar icons and an untitled
 * toolbar, padding its content layout by the system bar insets. The up arrow finishes without a
 * result or custom animation, and Back keeps the default behaviour.
 */
package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.res.LayoutIds;
import app.res.ViewIds;

public class EditExperiencePhotoActivity extends androidx.appcompat.app.AppCompatActivity {

    private Toolbar toolbar;

    /**
     * Runs after setContentView because it looks up editContentLayout. Top and bottom padding come
     * from the bar insets, left and right are kept, and the insets pass through unconsumed.
     */
    private void applyWindowInsets() {
        View rootView = findViewById(ViewIds.editContentLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), bars.bottom);
            return insets;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned on before super.onCreate so the layout is drawn behind the bars, which the insets
        // listener then offsets.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);

        setContentView(LayoutIds.activityEditExperiencePhoto);
        toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        applyWindowInsets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled; the result is whatever the superclass returns.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
