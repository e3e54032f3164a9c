/*
 * Renders a full placeholder screen for a feature that is not yet available: a white Scaffold
 * whose toolbar shows the coming-soon title, then a centred column with an icon, the title again,
 * a two-part bar, a description and a pill-shaped label. Only the label text is a parameter, and
 * it defaults to a string resource. Every other string is read from a string resource. Each text
 * style starts from the app body style and overrides colour, size and weight. The colours come
 * from AppColors.
 */
package ui.point.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.AppToolbar
import theme.AppColors
import theme.AppTypography

/**
 * The default for text is evaluated during composition, which is why stringResource can be used
 * there. Callers can pass any label for the pill without changing the rest of the screen.
 */
@Composable
fun ComingSoonPointFeature(
    text: String = stringResource(ResourceIds.comingSoonLabel)
) {
    // innerPadding is the space taken by the top bar. Applying it before the 24dp padding keeps
    // the content below the toolbar instead of underneath it.
    Scaffold(topBar = {
        AppToolbar(title = stringResource(ResourceIds.comingSoonTitle))
    }, containerColor = Color.White) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No size modifier is given, so the rounded accent background fills only the image's
            // own bounds behind the icon.
            Image(
                painter = painterResource(DrawableIds.comingSoonIcon),
                contentDescription = "coming soon",
                modifier = Modifier.background(color = AppColors.accentBackground(), shape = RoundedCornerShape(14.dp))
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(ResourceIds.comingSoonTitle),
                    textAlign = TextAlign.Center,
                    style = AppTypography.bodyTextStyle().copy(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )

                // Progress bar: filled half and remaining half
                Row(
                    modifier = Modifier
                        .width(200.dp)
                        .height(10.dp)
                        .clip(RoundedCornerShape(4.dp))
                ) {
                    // Both halves have weight 1f, so each takes 100dp of the 200dp row. The row's
                    // clip rounds their outer ends. Weights of 3f and 1f would give 150dp filled
                    // and 50dp remaining.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .background(AppColors.accent())
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .background(AppColors.trackBackground())
                    )
                }

                Text(
                    text = stringResource(ResourceIds.comingSoonDescription),
                    textAlign = TextAlign.Center,
                    style = AppTypography.bodyTextStyle().copy(
                        color = AppColors.textDefault(),
                        fontSize = 18.sp
                    )
                )

                // The height is fixed at 38dp and only horizontal padding is set, so the pill's
                // width follows the text. contentAlignment centres the label vertically within
                // that height.
                Box(
                    modifier = Modifier
                        .height(38.dp)
                        .background(AppColors.accentBackground(), RoundedCornerShape(4.dp))
                        .padding(horizontal = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodyTextStyle().copy(
                            color = AppColors.accent(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
        }
    }
}
