/*
 * Shows a scrolling detail page under a Scaffold with an empty top bar and a white background. The
 * page has a fixed image, a title and a subtitle taken from resources. Only when a description is
 * supplied does it add a bordered card holding an icon, a label and that description rendered as
 * HTML. The only state is the remembered scroll position of the content column.
 */
package ui.point

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography
import app.ui.components.showHtmlText

/**
 * A null description (the default) leaves out the whole card, but an empty string still shows the
 * card with its icon and label.
 */
@Composable
fun CompetitiveGoalDetailScreen(
    description: String? = null
) {
    // Remembered so the scroll offset survives recomposition; it feeds the verticalScroll modifier
    // below.
    val scrollState = rememberScrollState()

    // Modifiers apply from outer to inner. The innerPadding and the fixed 14dp and 24dp insets
    // come before verticalScroll, so those insets sit outside the scrolling viewport. The 14dp
    // spacedBy gap separates every child of the column.
    Scaffold(
        topBar = { },
        containerColor = Color.White,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .padding(
                    horizontal = 14.dp,
                    vertical = 24.dp,
                )
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the 84dp image as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(DrawableIds.competitiveGoalImage),
                contentDescription = null,
                modifier = Modifier
                    .size(84.dp)
            )
            // The title copies the body style and overrides only its color, size and weight, so
            // every other attribute of AppTypography.body carries over.
            Text(
                text = stringResource(ResourceIds.competitiveGoalTitle),
                style = AppTypography.body.copy(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            )
            // Center alignment only shows a visible effect when the subtitle wraps onto more than
            // one line, since the column already centers each child horizontally.
            Text(
                text = stringResource(ResourceIds.competitiveGoalSubtitle),
                textAlign = TextAlign.Center,
                style = AppTypography.body.copy(
                    color = AppColors.textColor(),
                )
            )
            // The card pads 14dp on the start, top and end but zero on the bottom. Its children
            // are spaced 14dp apart like the outer column.
            description?.let { bpDesc ->
                Column(
                    modifier = Modifier
                        .border(1.dp, AppColors.borderColor(), RoundedCornerShape(8.dp))
                        .padding(
                            start = 14.dp,
                            top = 14.dp,
                            end = 14.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    // The 24dp icon and the label are centered vertically against each other.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.bpIcon),
                            contentDescription = "bp_icon",
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                        )
                        // Fixed 8dp gap between the icon and the label.
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(ResourceIds.bpLabel),
                            style = AppTypography.body.copy(
                                fontSize = 16.sp
                            )
                        )
                    }

                    // The description is handed over as raw HTML. The theme color is converted to
                    // an ARGB Int with toArgb because this parameter takes an integer color, not a
                    // Compose Color.
                    showHtmlText(
                        html = bpDesc,
                        textColor = AppColors.contentColor().toArgb(),
                    )
                }
            }
        }
    }
}
