/*
 * Holds two composable lambdas for button slots in a row. Both show the same string resource, so
 * the two buttons carry identical labels.
 */
package ui.order.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import androidx.compose.material3.Text

object SelmeVioOrderPhotosComposables {
    val FirstTextButtonLambda: @Composable() RowScope.() -> Unit = {
        Text(text = stringResource(id = ResourceIds.take_screen_button_text))
    }

    val SecondTextButtonLambda: @Composable() RowScope.() -> Unit = {
        Text(text = stringResource(id = ResourceIds.take_screen_button_text))
    }
}
