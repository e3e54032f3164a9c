package com.dorrelix.android;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import bk.g_2;

import com.dorrelix.android.mModels.OrderLocation;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import qf.f_2;

import rh.h_2;

/**
 * Each request rebuilds the location client and writes at most one location for the order ID in
 * its extras.
 */
public class LocationService extends f_2 {

    private ih.c_2 locationClient;

    @Override
    public int w(qf.c_2 queryDat) {
        // The client must exist before handleLocationRequest, because sendLocationToDatabase
        // dereferences it.
        initLocation();
        handleLocationRequest(queryDat);
        return 0;
    }

    protected synchronized void createLocationClient() {
        this.locationClient = ih.g_2.b(this);
    }

    private void handleLocationRequest(qf.c_2 requestData) {
        if (requestData.getExtras() != null) {
            Bundle extras = requestData.getExtras();
            // Bundle.getInt returns 0 when "orderId" is absent, so such a request writes under key
            // "0".
            int orderId = extras.getInt("orderId");
            sendLocationToDatabase(orderId);
        }
    }

    private void sendLocationToDatabase(int orderId) {
        // Either fine or coarse permission is enough. Without both, nothing is requested or
        // written.
        if (n5.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && n5.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationClient.f().h(new h_2() {
            public void saveLocation(Location location) {
                // A null location writes nothing.
                if (location != null) {
                    Double lat = location.getLatitude();
                    Double lng = location.getLongitude();
                    DatabaseReference databaseReference = FirebaseDatabase.b().e().b("locations");
                    OrderLocation orderLocation = new OrderLocation();
                    orderLocation.setLatitude(lat);
                    orderLocation.setLongitude(lng);
                    orderLocation.setTime(g_2.a);
                    // The child key is the decimal order ID, e.g. 42 gives "locations/42".
                    databaseReference.b(String.valueOf(orderId)).e(orderLocation);
                }
            }

            @Override
            public void onSuccess(Object result) {
                saveLocation((Location) result);
            }
        });
    }

    private void initLocation() {
        createLocationClient();
    }

}
