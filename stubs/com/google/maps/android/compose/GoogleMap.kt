// Stands in for the Google Maps Compose library (com.google.maps.android:maps-compose), which is not
// served here: GoogleMap, MapUiSettings, Marker and the camera and marker states, only the parts
// the app uses, drawn with the real MapView of play-services-maps.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Where the map's camera points.
 */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    /**
     * Only the app writes this here, since camera moves made by gesture leave it unchanged, unlike
     * maps-compose, where it follows the camera; so whenever the map's update step runs again, as
     * when markers change, the camera jumps back here.
     */
    var position: CameraPosition by mutableStateOf(position)
}

/**
 * This state is kept only with remember and is lost on a configuration change, unlike
 * maps-compose, which keeps it with rememberSaveable.
 */
@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/**
 * Where a marker sits.
 */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/**
 * A marker state that follows the given position on every recomposition.
 */
@Composable
fun rememberUpdatedMarkerState(position: LatLng = LatLng(0.0, 0.0)): MarkerState =
    remember { MarkerState(position) }.also { it.position = position }

/**
 * Which of the map's gestures and controls are on.
 */
data class MapUiSettings(
    val compassEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val scrollGesturesEnabled: Boolean = true,
    val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    val tiltGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true,
)

private val LocalMarkers = compositionLocalOf<SnapshotStateList<MarkerState>?> { null }

/**
 * A marker on the enclosing GoogleMap; outside a GoogleMap it draws nothing.
 */
@Composable
fun Marker(state: MarkerState = rememberUpdatedMarkerState()) {
    val markers = LocalMarkers.current ?: return
    DisposableEffect(state) {
        markers.add(state)
        onDispose { markers.remove(state) }
    }
}

/**
 * A map view that shows the camera position and the markers of its content, with the given
 * gestures and controls and padding. The view follows the lifecycle of the screen.
 */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit = {},
) {
    val markers = remember { mutableStateListOf<MarkerState>() }
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    var mapView by remember { mutableStateOf<MapView?>(null) }

    DisposableEffect(lifecycle, mapView) {
        val view = mapView
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> view?.onStart()
                Lifecycle.Event.ON_RESUME -> view?.onResume()
                Lifecycle.Event.ON_PAUSE -> view?.onPause()
                Lifecycle.Event.ON_STOP -> view?.onStop()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            view?.onDestroy()
        }
    }

    AndroidView(
        factory = { context ->
            MapView(context).also {
                it.onCreate(null)
                mapView = it
            }
        },
        modifier = modifier,
        update = { view ->
            val position = cameraPositionState.position
            val markerPositions = markers.map { it.position }
            val padding = with(density) {
                listOf(
                    contentPadding.calculateStartPadding(layoutDirection).roundToPx(),
                    contentPadding.calculateTopPadding().roundToPx(),
                    contentPadding.calculateEndPadding(layoutDirection).roundToPx(),
                    contentPadding.calculateBottomPadding().roundToPx()
                )
            }
            view.getMapAsync { map ->
                map.uiSettings.apply {
                    isCompassEnabled = uiSettings.compassEnabled
                    isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
                    isScrollGesturesEnabled = uiSettings.scrollGesturesEnabled
                    isScrollGesturesEnabledDuringRotateOrZoom = uiSettings.scrollGesturesEnabledDuringRotateOrZoom
                    isTiltGesturesEnabled = uiSettings.tiltGesturesEnabled
                    isZoomControlsEnabled = uiSettings.zoomControlsEnabled
                    isZoomGesturesEnabled = uiSettings.zoomGesturesEnabled
                }
                map.setPadding(padding[0], padding[1], padding[2], padding[3])
                map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
                // Each update clears the map and adds every marker anew, unlike maps-compose,
                // which keeps one map marker per Marker and changes it in place.
                map.clear()
                markerPositions.forEach { map.addMarker(MarkerOptions().position(it)) }
            }
        }
    )

    CompositionLocalProvider(LocalMarkers provides markers) {
        content()
    }
}
