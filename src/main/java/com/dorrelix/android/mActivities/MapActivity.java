/*
 * Shows a Google Map with a single non-draggable marker at coordinates passed in the launch
 * intent. onCreate copies "latitude" and "longitude" into nullable fields, only when both keys are
 * present, and then requests the map asynchronously. When the map is ready, onMapReady reads those
 * fields to place the marker and zoom in. If either value is missing, or the map is null, it shows
 * an error toast. The up arrow just finishes.
 */
package com.dorrelix.android.mActivities;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Boxed and null by default, so "not supplied" can be told apart from a real 0.0 coordinate.
     */
    private Double latitude = null;
    private  Double longitude = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMap);


        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // BaseBundle is where containsKey is declared. Bundle inherits it, so this assignment
            // only widens the reference.
            BaseBundle baseBundle = extras;

            // Both keys are required. getDouble returns 0.0 for a missing key, so without this
            // check the marker would land at 0,0. If only one key is present, both fields stay
            // null and the error toast appears.
            if(baseBundle.containsKey("latitude")){
                if(baseBundle.containsKey("longitude")) {
                    latitude = extras.getDouble("latitude");
                    longitude = extras.getDouble("longitude");
                }
            }
        }

        // The fields are set before the map is requested, so they are already filled when
        // onMapReady runs later. The cast expects a SupportMapFragment in ViewIds.mapFragment.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.mapFragment);
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap map) {

        // A null map or missing coordinates get a short error toast instead of a marker.
        if(map != null && latitude != null && longitude != null) {


            String markerTitle = getResources().getString(ResourceIds.mapMarkerTitle);
            MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title(markerTitle).draggable(false);
            map.addMarker(marker);

            // Centers the camera on the marker at zoom level 15 with no animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude) , 15.0F));
        }
        else{
            // The application context is used, so the toast does not hold a reference to this
            // activity.
            Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.mapLoadError), Toast.LENGTH_SHORT).show();
        }
    }
}
