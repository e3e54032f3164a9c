/*
 * Turns a destination-detail back-stack entry into its screen: the entry's arguments become a
 * DestinationDetailRoute, whose JSON text Gson parses into a UserPlaceDto for
 * DestinationDetailScreen.
 */
package app.order.detail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.dto.UserPlaceDto
import com.google.gson.Gson
import ui.order.screen.DestinationDetailScreen

object NewOrderDetailComposables {

    val routeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { content(it) }

    @Composable
    private fun AnimatedContentScope.content(backstackEntry: NavBackStackEntry) {
        val route = backstackEntry.toRoute<DestinationDetailRoute>()
        // A null currentUserPlaceJson makes Gson return null, so the screen then receives no
        // place.
        DestinationDetailScreen(
            Gson().fromJson(
                route.currentUserPlaceJson,
                UserPlaceDto::class.java,
            )
        )
    }
}
