/*
 * On each GCM task run, builds a fused location client and reads an "orderId" int from the task
 * extras. It then asynchronously writes the device's last known latitude, longitude and a server
 * timestamp to Firebase Realtime Database under locations/<orderId>. The database write completes
 * in a callback after `onRunTask` has already returned.
 */
package com.dorrelix.android;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.dorrelix.android.mModels.OrderLocation;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

public class LocationService extends GcmTaskService {

    private FusedLocationProviderClient locationClient;

    @Override
    public int onRunTask(TaskParams queryDat) {
        // The client is recreated on every run, and must exist before `handleLocationRequest` uses
        // it.
        initLocation();
        handleLocationRequest(queryDat);
        // 0 is `GcmNetworkManager.RESULT_SUCCESS`. It is returned immediately, without waiting for
        // the location callback.
        return 0;
    }

    protected synchronized void createLocationClient() {
        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    private void handleLocationRequest(TaskParams requestData) {
        if (requestData.getExtras() != null) {
            Bundle extras = requestData.getExtras();
            // `Bundle.getInt` returns 0 when the key is absent, so such a task writes under
            // locations/0.
            int orderId = extras.getInt("orderId");
            sendLocationToDatabase(orderId);
        }
    }

    private void sendLocationToDatabase(int orderId) {
        // Returns only when both permissions are denied; either fine or coarse alone lets the
        // lookup proceed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // `getLastLocation` can deliver null when no fix is cached, and `saveLocation` then writes
        // nothing.
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener() {
            public void saveLocation(Location location) {
                if (location != null) {
                    Double lat = location.getLatitude();
                    Double lng = location.getLongitude();
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("locations");
                    OrderLocation orderLocation = new OrderLocation();
                    orderLocation.setLatitude(lat);
                    orderLocation.setLongitude(lng);
                    // The `ServerValue.TIMESTAMP` placeholder is replaced by the database server's
                    // clock when written.
                    orderLocation.setTime(ServerValue.TIMESTAMP);
                    // `setValue` replaces the whole node, so each order keeps only its most recent
                    // position.
                    databaseReference.child(String.valueOf(orderId)).setValue(orderLocation);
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
