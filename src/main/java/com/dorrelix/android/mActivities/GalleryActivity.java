package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.profile.GalleryFragment;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;

/**
 * Hosts the professional's photo gallery. The fragment keeps photoCount and coverImageUrl up to
 * date; back and Up hand both to the profile screen as "photoQty" and "coverPhoto".
 */
public class GalleryActivity extends AppCompatActivity {

    public int photoCount;
    /**
     * Stays null until the fragment finds a photo with status 1.
     */
    public String coverImageUrl;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("photoQty", photoCount);
        returnIntent.putExtra("coverPhoto", coverImageUrl);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityGallery);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.gallery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        if (item.getItemId() == ViewIds.actionSortPhotos) {
            // Turns on dragging; the fragment's save button sends the order and turns it off.
            GalleryFragment fragment = (GalleryFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
            fragment.setDragEnabled(true);
        }
        return super.onOptionsItemSelected(item);
    }
}
