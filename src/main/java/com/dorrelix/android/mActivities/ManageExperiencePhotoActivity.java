/*
 * Shows an edge-to-edge screen for managing experience photos and hands the photo list back to the
 * caller as JSON. The options menu forwards "add photo" to the ManageExperiencePhotoFragment in
 * ViewIds.fragment. setPhotos stores a list and marks the result OK. The back gesture and the up
 * arrow both call finishWithResult, which drops the last entry, serializes the rest under
 * "experiencePhotos" and finishes. onCreate must run before finishWithResult, because it creates
 * the empty list that finishWithResult reads when setPhotos was never called.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import com.dorrelix.android.mFragments.experience.ManageExperiencePhotoFragment;
import com.google.gson.Gson;

import androidx.core.graphics.Insets;
import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;

import java.util.ArrayList;

public class ManageExperiencePhotoActivity extends AppCompatActivity {
    
    private boolean resultOk = false;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };
    /**
     * Raw list that setPhotos replaces with the caller's own object. finishWithResult removes an
     * entry from that same object, so the change shows in the list the caller passed in.
     */
    private ArrayList photos;

    // Pads the root view so its content clears the system bars
    private void setupInsets() {
        final View rootView = findViewById(ViewIds.manageExperiencePhotoRoot);

        // Sets the top and bottom padding to the system bar sizes and keeps the left and right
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

    public void finishWithResult()
    {
        Gson gson = new Gson();
        // A result intent is always set, but the code is OK only after setPhotos has been called
        // at least once.
        int resultCode = (resultOk ? RESULT_OK: RESULT_CANCELED);
        Intent returnIntent = new Intent();

        // With three entries, the last one is removed and two are serialized. An empty list adds
        // no extra, so the caller gets an intent without "experiencePhotos".
        if(photos.size() > 0)
        {
            photos.remove((photos.size() - 1));
            returnIntent.putExtra("experiencePhotos", gson.toJson(photos));
        }

        setResult(resultCode,returnIntent);
        finish();
    }

    public void setPhotos(ArrayList photos){
        resultOk = true;
        this.photos = photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the window draw behind the system bars. setupInsets then pads the root view so the
        // content is not covered.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // Light bar appearance means dark status and navigation icons, so they stay readable on a
        // light background.
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);
        setContentView(LayoutIds.activityManageExperiencePhoto);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // An empty title leaves the toolbar with no text next to the up arrow.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupInsets();
        photos = new ArrayList();
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.managePhoto, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // There is no return after finishing, so the item still passes to super below.
        if (id == android.R.id.home) {
            finishWithResult();
        }

        if (id == ViewIds.actionAddPhoto) {
            // The cast expects a ManageExperiencePhotoFragment in ViewIds.fragment. Any other type
            // throws ClassCastException, and a missing fragment gives a NullPointerException on
            // the next line.
            ManageExperiencePhotoFragment fragment = (ManageExperiencePhotoFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
            fragment.launchImagePicker();
        }

        return super.onOptionsItemSelected(item);
    }
}
