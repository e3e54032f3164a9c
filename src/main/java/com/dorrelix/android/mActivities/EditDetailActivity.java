/*
 * Shows an edit form drawn edge to edge with dark bar icons, padding its content layout top and
 * bottom by the system bar insets. The up arrow, drawn with editUpIndicator, gets the close
 * animation. No Back callback is registered, so system Back finishes with the default transition.
 */
package com.dorrelix.android.mActivities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class EditDetailActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Must run after setContentView, because it looks up the root view by id. The listener
     * replaces top and bottom padding with the bar insets, keeps left and right, and returns the
     * insets unconsumed.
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
        // Enabled before super.onCreate and setContentView so the content lays out behind the
        // bars, which the insets listener then offsets.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);

        setContentView(LayoutIds.activityEditDetail);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(ViewIds.toolbar);
        // Cleared before the toolbar becomes the action bar, so no activity label is shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.editUpIndicator);

        applyWindowInsets();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // API 34 and above use overrideActivityTransition; older versions use
            // overridePendingTransition with the same resources, in both cases after finish.
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrIds.closeEnter, AttrIds.closeExit);
            } else {
                overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
