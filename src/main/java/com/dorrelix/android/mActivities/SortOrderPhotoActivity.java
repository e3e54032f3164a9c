/*
 * Hosts the photo ordering screen. The toolbar Up item finishes the activity, and the action
 * button tells the SortOrderPhotoFragment in the fragment container to save the current photo
 * order.
 */
package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.order.SortOrderPhotoFragment;
import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public class SortOrderPhotoActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySortOrderPhoto);

        Toolbar toolbar = findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        MaterialButton btnSave = findViewById(ViewIds.actionButton);
        // The activity is the click listener itself; onClick tells buttons apart by view id.
        btnSave.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen without saving.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.actionButton) {
            // Looked up at click time, so whichever fragment the container then holds receives
            // savePhotoOrder(); it must be a SortOrderPhotoFragment.
            SortOrderPhotoFragment fragment = (SortOrderPhotoFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            fragment.savePhotoOrder();
        }
    }
}
