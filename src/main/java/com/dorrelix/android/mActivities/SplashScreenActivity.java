package com.dorrelix.android.mActivities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.d1_2;
import androidx.core.view.j1_2;

import app.res.LayoutIds;
import app.res.ViewIds;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        d1_2.a(getWindow());

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySplashScreen);
        TextView txtVersion = findViewById(ViewIds.textVersion);
        txtVersion.setText("5.17.12");
        // Keep the version label clear of the bottom system bar
        ViewCompat.setOnApplyWindowInsetsListener(txtVersion, (v, windowInsets) -> {
            q5.b_2 insets = windowInsets.f(j1_2.p_2.i());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.d);
            return windowInsets;
        });
        new Handler(Looper.getMainLooper()).postDelayed(this::navigateToLogin, 3000);
    }

    private void navigateToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
