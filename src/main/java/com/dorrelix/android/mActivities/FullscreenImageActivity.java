/*
 * Shows one image, given by URL through start, full screen in a PhotoView loaded with Glide. The
 * window is drawn edge to edge with light bar icons. Back finishes with the fullscreen close
 * animations, and with no toolbar it is the only exit handled here.
 */
package com.dorrelix.android.mActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import app.res.AttrIds;
import app.res.LayoutIds;
import app.res.ViewIds;

public class FullscreenImageActivity extends androidx.appcompat.app.AppCompatActivity {
    
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            if (Build.VERSION.SDK_INT >= 34) {
                // Uses fullscreenCloseEnter and fullscreenCloseExit instead of the close
                // animations of the other screens, on both API branches.
                overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, AttrIds.fullscreenCloseEnter, AttrIds.fullscreenCloseExit);
            } else {
                overridePendingTransition(AttrIds.fullscreenCloseEnter, AttrIds.fullscreenCloseExit);
            }
        }
    };

    /**
     * The URL travels under the imageUrl key, which onCreate reads back.
     */
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, FullscreenImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowCompat.enableEdgeToEdge(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFullscreenImage);

        // Makes the window responsible for drawing the system bar backgrounds, in line with the
        // edge-to-edge setup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // Passing false requests light icons on the bars, unlike the screens that pass true.
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);

        PhotoView photoView = findViewById(ViewIds.photoView);

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the PhotoView stays empty.
        if (bundle != null) {
            String imageUrl = bundle.getString("imageUrl");

            // Dark grey is shown while the image loads and again if the load fails.
            RequestOptions options = RequestOptions.placeholderOf(android.R.color.darker_gray)
                    .error(android.R.color.darker_gray);

            // Glide.with(this) ties the request to this activity's lifecycle; the cross-fade
            // blends from the placeholder into the loaded image.
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView);
        }
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

}
