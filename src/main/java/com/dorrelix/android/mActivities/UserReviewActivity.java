/*
 * Shows the user review screen. open() is the entry point and packs the user id, email and parent
 * service id into the launching intent. Both back and the toolbar Up item simply finish the
 * activity.
 */
package com.dorrelix.android.mActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.LayoutIds;
import app.res.ViewIds;

public class UserReviewActivity extends AppCompatActivity {
    /**
     * Extra keys are userId, email and parent_service_id. The Integer arguments match the
     * Serializable overload of putExtra, so a null id is stored as null instead of failing to
     * unbox.
     */
    public static void open(Context context, Integer userId, String email, Integer parentServiceId) {
        Intent intent = new Intent(context, UserReviewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("email", email);
        intent.putExtra("parent_service_id", parentServiceId);
        context.startActivity(intent);
    }

    /**
     * Enabled from creation, so a back press only finishes, with no result set.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityUserReview);

        Toolbar toolbar = findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
