/*
 * Answers getCurrentLocation in three steps: permission checks, building the list of usable
 * providers, then one location request bounded by a timeout. Both failure cases surface as
 * LocationException before any request is made. The request is a suspending bridge over
 * LocationManagerCompat's callback, and a CancellationSignal ties its cancellation to the
 * coroutine. No state is kept between calls apart from the LocationManager taken once from the
 * context.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * LocationProvider over Android's LocationManager. A fresh fix is asked for first; when none comes
 * within [FIX_TIMEOUT_MS], the newest last-known location of the enabled providers is used.
 */
class LocationProviderImpl(
    private val context: Context
) : LocationProvider {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        // Either of the two grants is enough to go on; only when both are missing does the call
        // throw.
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) {
            throw LocationProvider.LocationException("Location permission is not granted")
        }
        // GPS is kept only with the fine grant, and the list order matters because the live
        // request uses providers.first(); with only the coarse grant and both providers on, the
        // list is just [network].
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it != LocationManager.GPS_PROVIDER || fine == PackageManager.PERMISSION_GRANTED }
            .filter { locationManager.isProviderEnabled(it) }
        // Throwing here also means providers is never empty below, so first() cannot fail.
        if (!LocationManagerCompat.isLocationEnabled(locationManager) || providers.isEmpty()) {
            throw LocationProvider.LocationException("Location is turned off")
        }

        // After 10 s this yields null and cancels the inner block, which cancels the signal and
        // stops the pending request.
        val fix = withTimeoutOrNull(FIX_TIMEOUT_MS) {
            suspendCancellableCoroutine<Location?> { continuation ->
                val signal = CancellationSignal()
                continuation.invokeOnCancellation { signal.cancel() }
                // The callback runs on the main thread; the isActive check keeps a late answer
                // from resuming an already cancelled continuation.
                LocationManagerCompat.getCurrentLocation(
                    locationManager,
                    providers.first(),
                    signal,
                    ContextCompat.getMainExecutor(context)
                ) { location -> if (continuation.isActive) continuation.resume(location) }
            }
        }
        // Both a timeout and a null fix fall through to the newest last-known location of the
        // usable providers, or null when none has one.
        return fix ?: providers
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    private companion object {
        const val FIX_TIMEOUT_MS = 10_000L
    }
}
