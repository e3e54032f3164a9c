/*
 * Supplies the content of a clear button as a reusable composable lambda for a RowScope slot. It
 * shows a bin icon followed by a "Clear" label in a fixed colour at 14sp, spaced 8dp apart and
 * vertically centred.
 */
package ui.order.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import theme.AppTypography

object SelmeVioOrderFormComposables {
    val ClearButtonLambda: @Composable() RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because contentDescription is null, accessibility services read only the Clear text.
            Icon(
                painter = painterResource(id = DrawableIds.ic_bin),
                contentDescription = null
            )
            Text(
                text = "Clear",
                style = AppTypography.labelStyle().copy(
                    color = Color(android.graphics.Color.parseColor("#E81F57")),
                    fontSize = 14.sp
                )
            )
        }
    }
}
