// Stands in for com.google.android.gms.location.LocationServices (play-services-location, not served
// here): the fused location provider of Play services, handed on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
