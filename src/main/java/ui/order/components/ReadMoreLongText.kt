/*
 * Shows a text cut to four lines with an ellipsis, and a button under it that expands or collapses
 * the text. Two remembered flags drive it: expanded sets the line limit inside an animated swap,
 * and overflowing is written back from each text layout. The button appears once the layout
 * reports overflow or while the text is expanded.
 */
package ui.order.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.ResourceIds
import app.ui.components.filledButton
import theme.AppColors
import theme.AppTypography

/**
 * Long text shown with at most four lines, with a button to expand or collapse it
 * once it overflows.
 */
@Composable
fun ReadMoreLongText(text: String) {
    var expanded by remember { mutableStateOf(false) }
    // Set only from onTextLayout, so it is false until the first layout and the button shows a
    // frame later.
    var overflowing by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Animates between the collapsed and expanded layouts whenever expanded flips; the lambda
        // parameter shadows the state and holds the target value.
        AnimatedContent(
            targetState = expanded
        ) { expanded ->
            val maxLines: Int = if (expanded) Int.MAX_VALUE else 4
            Text(
                modifier = Modifier.align(alignment = Alignment.Start),
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                onTextLayout = { tl ->
                    overflowing = tl.hasVisualOverflow
                },
                style = AppTypography.body.copy(color = AppColors.text())
            )
        }

        // Expanded text has no line cap and so reports no overflow; checking expanded keeps the
        // read-less button shown.
        if (overflowing || expanded) {
            filledButton(
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                ),
                containerColor = AppColors.primary().copy(alpha = 0.08f),
                contentColor = AppColors.primary(),
                onClick = {
                    expanded = !expanded
                },
                text = if (expanded) stringResource(ResourceIds.readLess) else stringResource(ResourceIds.readMore)
            )
        }

    }
}
