/*
 * Lays out a bottom-sheet body as a column: a fixed-height header Box, in which the title and the
 * close icon overlap and are each placed by their own alignment, followed by the caller's content.
 * Tapping the icon calls onDismiss; showing and hiding the sheet is up to the caller.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import theme.AppColors
import theme.AppTypography

/**
 * Bottom-sheet layout: a column holding a 56 dp header (title centred, close icon at the end) with
 * the caller's content below it.
 */
@Composable
fun BaseBottomModal(
    title: String = "Base Modal",
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The fixed 56 dp height gives both alignments one centre line. A title long enough to
        // reach the icon is drawn under it, because a Box does not push its children apart.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                style = AppTypography.baseTextStyle.copy(
                    color = AppColors.titleTextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            // The close icon is moved 14 dp toward the start on x only; y stays at 0.
            Icon(
                painter = painterResource(DrawableIds.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = (-14).dp)
                    .clickable { onDismiss() }
            )
        }
        // The content gets the column's full width and no padding of its own, so any margins come
        // from the caller.
        content()
    }
}
