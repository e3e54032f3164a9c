/*
 * Hosts the profile editor and a menu action that previews the profile. The back gesture and the
 * up arrow never finish the activity here. Both call onBackRequested, which asks the
 * ManageProfileFragment in ViewIds.fragment to save through onSaveClicked, so whether the screen
 * closes depends on that fragment method. The professionalId read in onCreate is later used to
 * build the preview address that WebViewActivity opens.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.profile.ManageProfileFragment;
import com.dorrelix.android.mUtilities.UserPreferences;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ResourceIds;
import app.res.ViewIds;

public class ManageProfileActivity extends AppCompatActivity{

    /**
     * Read once in onCreate and used only to build the preview address.
     */
    private int professionalId;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackRequested();
        }
    };

    private void onBackRequested()
    {
        // Any exception is printed and swallowed, including a missing fragment or one of another
        // type. In that case back and up do nothing visible.
        try{

            ManageProfileFragment fragment = (ManageProfileFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment);
            fragment.onSaveClicked();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityManageProfile);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserPreferences preferences = new UserPreferences(this);
        // Read at creation, so a change to the stored id while this screen is open is not picked
        // up until it is recreated.
        professionalId = preferences.getInt("professionalId");
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.manageProfile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up goes through the same save path as the back gesture, so both exits behave the same.
        if (id == android.R.id.home)  {
            onBackRequested();
        }

        if (id == ViewIds.actionPreviewProfile) {
            // The id is inserted between the fixed base path and the preview query flag. For
            // example, id 42 gives a path ending in /cleaner/42?preview=true.
            String profilePreviewURL = ("https://service.example/cleaner/" + professionalId + "?preview=true");
            Intent intent = new Intent(this, WebViewActivity.class);
            // The title and address are passed under the keys "title" and "url".
            intent.putExtra("title", getResources().getString(ResourceIds.profilePreviewTitle));
            intent.putExtra("url", profilePreviewURL);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

}
