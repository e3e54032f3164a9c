package com.dorrelix.android.mActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Lets the user move the map to a place and confirm it. The map starts at the "latitude" and
 * "longitude" extras, or at central Bangkok when they are missing or null. Confirming returns
 * RESULT_OK with the map centre as "latitude" and "longitude"; back and Up return no result.
 */
public class PickLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    private LatLng position;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPickLocation);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getDouble gives the default for a missing key and for a key stored as null.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        position = new LatLng(extras.getDouble("latitude", 13.7563), extras.getDouble("longitude", 100.5018));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.mapFragment);
        mapFragment.getMapAsync(this);

        findViewById(ViewIds.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the map is ready the start position is what the user sees.
                LatLng picked = map != null ? map.getCameraPosition().target : position;
                Intent returnIntent = new Intent();
                returnIntent.putExtra("latitude", picked.latitude);
                returnIntent.putExtra("longitude", picked.longitude);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0F));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
