package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.LayoutIds;
import app.res.MenuIds;
import app.res.ViewIds;
import com.dorrelix.android.mFragments.calendar.ProfessionalCalendarFragment;

/**
 * Hosts the professional's calendar of jobs; its toolbar action opens the availability screen, after
 * whose change (RESULT_OK) the calendar reloads.
 */
public class ProfessionalCalendarActivity extends AppCompatActivity {

    private final ActivityResultLauncher<Intent> manageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    ((ProfessionalCalendarFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment)).loadBlockedDates();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProfessionalCalendar);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.professionalCalendar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ViewIds.actionManageCalendar) {
            manageLauncher.launch(new Intent(this, ManageCalendarActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
