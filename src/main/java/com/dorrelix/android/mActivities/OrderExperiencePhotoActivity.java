/*
 * Shows an edge-to-edge screen for ordering experience photos. Its save button asks the
 * SortExperiencePhotoFragment in ViewIds.fragment to store the order through savePositions. The
 * activity is the button's click listener and registers itself in onCreate, while setupInsets pads
 * the root view for the system bars. Up finishes without setting a result, and saving does not
 * finish the activity here.
 */
package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import com.dorrelix.android.mFragments.experience.SortExperiencePhotoFragment;
import com.google.android.material.button.MaterialButton;

import androidx.core.graphics.Insets;
import app.res.LayoutIds;
import app.res.ViewIds;

public class OrderExperiencePhotoActivity extends AppCompatActivity implements View.OnClickListener{

    // Pads the root view so its content clears the system bars
    private void setupInsets() {
        final View rootView = findViewById(ViewIds.orderExperiencePhotoRoot);

        // Replaces the root's top and bottom padding with the system bar sizes and keeps its side
        // padding. For example, a 24px status bar and a 48px navigation bar give top 24 and bottom
        // 48. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(
                    view.getPaddingLeft(),
                    systemBars.top,
                    view.getPaddingRight(),
                    systemBars.bottom
            );
            return windowInsets;
        });
    }


    @Override
    public void onClick(View v) {
        // Only the save button registers this listener, but the id check keeps other views from
        // triggering a save.
        if(v.getId() == ViewIds.buttonSave)
        {
            // The cast expects a SortExperiencePhotoFragment in ViewIds.fragment. Any other
            // fragment throws ClassCastException, and no fragment throws NullPointerException.
            SortExperiencePhotoFragment fragment = (SortExperiencePhotoFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
            fragment.savePositions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is already drawn behind the system bars when
        // the content view is set.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);
        setContentView(LayoutIds.activityOrderExperiencePhoto);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // An empty title leaves only the up arrow in the toolbar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must follow setContentView, because the root view has to exist before findViewById can
        // find it.
        setupInsets();
        ((MaterialButton) findViewById(ViewIds.buttonSave)).setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // No result is set, so the caller sees a canceled result when up is used.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty override, so pointer capture changes have no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
