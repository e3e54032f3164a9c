package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.res.ResourceIds
import com.google.android.gms.maps.model.LatLng

/**
 * Opens turn-by-turn navigation in Google Maps.
 */
object DirectionsHelper {

    /**
     * Navigates to the destination; shows a toast instead when Google Maps is not installed.
     */
    fun open(context: Context, destination: LatLng) {
        val uri = Uri.parse("google.navigation:q=${destination.latitude},${destination.longitude}")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(
                context,
                context.getString(ResourceIds.maps_app_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
