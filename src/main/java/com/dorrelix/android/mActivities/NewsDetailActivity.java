/*
 * Shows a news detail screen with a fixed toolbar title and an up arrow. Up goes to the parent
 * activity declared for this one. When this activity is the root of its task, nothing lies beneath
 * it, so a new back stack ending in the parent is built and started. Otherwise it navigates up
 * within the same task.
 */
package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

public class NewsDetailActivity extends AppCompatActivity {

    public void navigateUp() {
        // The parent intent comes from the parent activity declared for this one in the manifest.
        Intent intent = NavUtils.getParentActivityIntent(this);
        // At the task root there is no earlier screen to return to. The parent chain is therefore
        // created first, so pressing back from the parent still follows the expected hierarchy.
        if (isTaskRoot()) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
        } else {
            NavUtils.navigateUpFromSameTask(this);
        }
    }

    /**
     * Called by the fragment when its action button is tapped, before it opens the link. The
     * screen itself stays as it is.
     */
    public void onActionButtonClicked() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityNewsDetail);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // The title is set before setSupportActionBar so that the action bar starts out with it.
        toolbar.setTitle(getResources().getString(ResourceIds.newsDetailTitle));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home : {
                navigateUp();
            } break;

        }

        return super.onOptionsItemSelected(item);
    }
}
