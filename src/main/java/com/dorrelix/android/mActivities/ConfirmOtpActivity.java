/*
 * Shows the OTP confirmation screen drawn edge to edge with dark system bar icons, with the root
 * layout padded below the status bar. Back and the toolbar up arrow each finish the activity and
 * apply the same close animation. That animation uses overrideActivityTransition on API 34 and
 * above and overridePendingTransition below.
 */
package com.dorrelix.android.mActivities;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.res.AttrIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class ConfirmOtpActivity extends androidx.appcompat.app.AppCompatActivity {

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrIds.closeEnter, AttrIds.closeExit);
            } else {
                overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the window lays out behind the
        // status and navigation bars from the start.
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // Passing true requests dark bar icons, suited to a light background behind the bars.
        insetsController.setAppearanceLightStatusBars(true);
        insetsController.setAppearanceLightNavigationBars(true);

        setContentView(LayoutIds.activityConfirmOtp);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DrawableIds.upIndicator);

        View rootView = findViewById(ViewIds.confirmOtpLayout);
        // Pads the top of the layout by the system bar inset
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
            // Only the top padding is replaced, by the status bar inset; left, right and bottom
            // keep their layout padding. The insets are returned unconsumed, so child views still
            // receive them.
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), insets.top, v.getPaddingRight(), v.getPaddingBottom());
            return windowInsets;
        });

        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Repeats the Back callback's steps, so the up arrow plays the same close animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrIds.closeEnter, AttrIds.closeExit);
            } else {
                overridePendingTransition(AttrIds.closeEnter, AttrIds.closeExit);
            }
        }

        return super.onOptionsItemSelected(item);
    }

}
