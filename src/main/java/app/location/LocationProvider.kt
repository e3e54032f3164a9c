package app.location

import android.location.Location

/**
 * Gives the device's current position for order status updates.
 */
interface LocationProvider {

    /**
     * The current location, or null when the device has no fix to give. Throws
     * [LocationException] when the location permission is missing or location is turned off.
     */
    suspend fun getCurrentLocation(): Location?

    class LocationException(message: String) : Exception(message)
}
