/*
 * Shows a centered placeholder for an empty history: an 84 dp icon, then a title, then a gray
 * subtitle, stacked vertically. The caller supplies both strings.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import theme.AppTypography

@Composable
fun EmptyHistoryView(title: String, subtitle: String) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // contentDescription is null, so accessibility services treat the image as decorative and
        // read only the two texts.
        Image(
            painter = painterResource(DrawableIds.icEmptyHistory),
            contentDescription = null,
            modifier = Modifier.width(84.dp).height(84.dp)
        )

        // Equal 8 dp gaps separate the icon, title and subtitle.
        Spacer(Modifier.height(8.dp))

        Text(
            title,
            textAlign = TextAlign.Center,
            style = AppTypography.bodySmall.copy(
                fontSize = 18.sp
            )
        )

        Spacer(Modifier.height(8.dp))

        // The subtitle keeps the bodySmall base style but overrides the color and drops to 14 sp,
        // four below the title, so it reads as secondary.
        Text(
            subtitle,
            textAlign = TextAlign.Center,
            style = AppTypography.bodySmall.copy(
                color = Color(0xFF878995),
                fontSize = 14.sp
            )
        )
    }
}
