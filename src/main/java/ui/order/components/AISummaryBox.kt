/*
 * Renders a collapsible card of grouped summary lines, with a shimmer loading placeholder and a
 * toggle row that expands the text or clamps it. Expansion lives in composable-local state seeded
 * once from initiallyExpanded. The toggle row flips that state and then reports through onToggle,
 * so callers hear about clicks but do not drive the state. Content is swapped through
 * AnimatedContent keyed on both expansion and loading, and the shimmer view comes from a private
 * factory hosted through AndroidView.
 */
package ui.order.components

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorrelix.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import theme.AppColors
import theme.AppTypography
import androidx.compose.material3.Text

/**
 * Each pair in items is a bold group heading plus its bullet lines, and the order of both lists is
 * kept in the output.
 */
@Composable
fun AISummaryBoxContent(
    loading: Boolean = false,
    items: List<Pair<String, List<String>>> = listOf(),
    initiallyExpanded: Boolean = false,
    onToggle: () -> Unit = {}
) {
    // remember has no key, so initiallyExpanded is read only on first composition and later
    // changes to the argument do not reset expansion.
    var isExpanded by remember { mutableStateOf(initiallyExpanded) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.accentBackground(), RoundedCornerShape(8.dp))
            .padding(horizontal = 14.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.kn_up_log_tab_summary),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Text(
                    text = stringResource(R.string.cnv_ai_summary_title),
                    style = AppTypography.baseTextStyle.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
        // Right-aligned label drawn with a two-stop linear gradient brush instead of a solid
        // color, and the toggle label below builds the same brush again.
        Text(
            text = stringResource(R.string.cnv_ai_summary_connect_widget),
            modifier = Modifier.align(Alignment.End),
            style = AppTypography.baseTextStyle.copy(
                brush = Brush.linearGradient(
                    listOf(
                        Color(android.graphics.Color.parseColor("#5799F7")),
                        Color(android.graphics.Color.parseColor("#08E3FF"))
                    )
                )
            )
        )

        // Keying on the pair means a change to either expansion or loading animates a swap, and
        // the destructured loading shadows the parameter with the animated value.
        AnimatedContent(
            targetState = Pair(isExpanded, loading),
            modifier = Modifier
                .fillMaxWidth()
        ) { (expanded, loading) ->
            @Composable
            fun summaryText() {
                // Each group becomes a bold heading, a newline and its entries as " - " lines,
                // with a blank line between groups, so [(A,[x,y]),(B,[z])] yields "A\n - x\n -
                // y\n\nB\n - z", and an empty items list gives empty text.
                val summaryContent = buildAnnotatedString {
                    items.forEachIndexed { groupIndex, group ->
                        withStyle(
                            style = SpanStyle(
                                color = Color.Black,
                                fontWeight = FontWeight.SemiBold,
                            )
                        ) {
                            append(group.first)
                        }
                        append("\n")
                        group.second.forEachIndexed { index, summary ->
                            append(" - ")
                            append(summary)
                            // Leaves out the newline after the last entry, while a group with no
                            // entries still ends with the newline after its heading.
                            if (index != group.second.size - 1) {
                                append("\n")
                            }
                        }
                        if (groupIndex != items.size - 1) {
                            append("\n")
                            append("\n")
                        }
                    }
                }
                Text(
                    text = summaryContent,
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 14.dp),
                    style = AppTypography.baseTextStyle.copy(
                        fontSize = 14.sp
                    ),
                    maxLines = if (expanded) {
                        Int.MAX_VALUE
                    } else {
                        // Collapsed text is clamped to three lines with an ellipsis, and expanded
                        // text uses Int.MAX_VALUE as no limit.
                        3
                    },
                    overflow = TextOverflow.Ellipsis
                )
            }
            Column {
                // While loading, the shimmer sits above the summary, which is still rendered from
                // whatever items are present.
                if (loading) {
                    AndroidView(
                        factory = { context -> createLoadingView(context) },
                        modifier = Modifier.padding(top = 10.dp)
                    )
                }
                summaryText()
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Local state flips before onToggle runs, so the callback is only a
                    // notification.
                    isExpanded = !isExpanded
                    onToggle()
                }
        ) {
            // The label and arrow are hidden while loading, but the row keeps its click handler.
            if (!loading) {
                Text(
                    text = if (!isExpanded) stringResource(R.string.order_edit_memo_open_more) else stringResource(R.string.order_edit_memo_open_close),
                    style = AppTypography.baseTextStyle.copy(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(android.graphics.Color.parseColor("#5799F7")),
                                Color(android.graphics.Color.parseColor("#08E3FF"))
                            )
                        )
                    )
                )
                Spacer(Modifier.width(4.dp))
                // The arrow is rotated 180 degrees while collapsed and 0 when expanded.
                Image(
                    painter = painterResource(R.drawable.ic_arrowdown_lg),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .rotate(degrees = if (!isExpanded) 180f else 0f)
                )
            }
        }
    }
}

/**
 * A shimmer layout wrapping one text view with the loading string, which AndroidView calls once
 * when it creates the view rather than on each recomposition.
 */
private fun createLoadingView(context: Context): ShimmerFrameLayout {
    return ShimmerFrameLayout(context).apply {
        addView(AppCompatTextView(context).apply {
            text = context.getString(R.string.cnv_ai_summary_loading)
        })
    }
}
