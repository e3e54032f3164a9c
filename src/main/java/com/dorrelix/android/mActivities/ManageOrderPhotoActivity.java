/*
 * Hosts the order photo management screen and its "add photo" menu action, which is forwarded to
 * the ManageOrderPhotoFragment in ViewIds.fragment through launchPicker. Other code switches the
 * result to OK with markResultOk, and nothing switches it back. The back gesture and the up arrow
 * both call finishWithResult. That method always sets a result intent with no extras: RESULT_OK if
 * the flag was marked, RESULT_CANCELED otherwise.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.order.ManageOrderPhotoFragment;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;

public class ManageOrderPhotoActivity extends AppCompatActivity {
    private boolean resultOk = false;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishWithResult();
        }
    };

    public void finishWithResult()
    {
        // The code is chosen only from the flag, since nothing else goes back to the caller.
        int resultCode = (resultOk ? RESULT_OK: RESULT_CANCELED);
        Intent returnIntent = new Intent();
        setResult(resultCode,returnIntent);
        finish();
    }

    /**
     * A one-way flag: once this is called, every later exit reports RESULT_OK.
     */
    public void markResultOk(){
        resultOk = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityManageOrderPhoto);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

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

        // There is no return here, so the home item also reaches super after finishing.
        if (id == android.R.id.home) {
            finishWithResult();
        }

        if (id == ViewIds.actionAddPhoto) {
            // The cast expects a ManageOrderPhotoFragment in ViewIds.fragment. A different
            // fragment throws ClassCastException, and no fragment throws NullPointerException.
            ManageOrderPhotoFragment fragment = (ManageOrderPhotoFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
            fragment.launchPicker();
        }

        return super.onOptionsItemSelected(item);
    }
}
