/*
 * Shows a splash layout with a version label for three seconds, then opens LoginActivity and
 * finishes. Destroying the activity earlier cancels the pending switch.
 */
package com.dorrelix.android.mActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import app.res.LayoutIds;
import app.res.ViewIds;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the content view is inflated, so the layout draws behind the system bars.
        WindowCompat.enableEdgeToEdge(getWindow());

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySplashScreen);
        TextView txtVersion = findViewById(ViewIds.textVersion);
        txtVersion.setText("5.17.12");
        // Keep the version label clear of the bottom system bar
        ViewCompat.setOnApplyWindowInsetsListener(txtVersion, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The bottom padding becomes the system bar height, replacing any bottom padding from
            // the layout; the other sides keep theirs.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.bottom);
            return windowInsets;
        });
        // The 3000 ms delay runs on the main looper, so navigateToLogin runs on the UI thread.
        handler.postDelayed(this::navigateToLogin, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the delayed navigation cannot start
        // LoginActivity after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
