package com.dorrelix.android.mActivities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrelix.android.mModels.ProductPhoto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapters.ProductPhotoPagerAdapter;
import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;

/**
 * Pages through photos at full size, starting at "position". "photos" is a JSON list of any photo
 * model with an "image_xl" field (product, order and service request photos all have one).
 */
public class ProductPhotosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProductPhotos);

        Bundle extras = getIntent().getExtras();
        ArrayList<ProductPhoto> photos = new Gson().fromJson(extras.getString("photos"),
                new TypeToken<ArrayList<ProductPhoto>>() {}.getType());

        ViewPager photoPager = findViewById(ViewIds.photoPager);
        photoPager.setAdapter(new ProductPhotoPagerAdapter(this, photos, null));
        photoPager.setCurrentItem(extras.getInt("position"));

        findViewById(ViewIds.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
