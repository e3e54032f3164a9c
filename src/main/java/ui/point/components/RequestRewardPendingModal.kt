/*
 * Renders a stateless pending-reward sheet: a white full-width column stacks a fixed 56 dp header
 * over a centred body of icon, message and support button. Nothing here closes the sheet or opens
 * support. The close icon and the button only call onClosePress and onHelpPress, so the caller
 * decides what happens. Both callbacks default to empty lambdas, so the sheet draws without
 * wiring, but then both controls do nothing when tapped.
 */
package ui.point.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.outlinedButton
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

/**
 * Sheet content for a reward whose request is still pending: a header with a close icon, the
 * pending message and a button to contact support.
 */
@Composable
fun RequestRewardPendingModal(
    onClosePress: () -> Unit = {},
    onHelpPress: () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        // Header bar: centered title with a close icon at the end
        Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
            // Both children are aligned inside the same Box, so the title is centred on the
            // header's full padded width, not on the space left of the close icon.
            Text(
                text = stringResource(ResourceIds.requestPendingButton),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = AppTypography.defaultTextStyle().copy(
                    color = Color(0xFF2B3B47),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The tap target is the icon's own bounds, because clickable is applied after align
            // and no padding enlarges it.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onClosePress)
            )
        }
        // The body's 24 dp vertical padding spaces the icon below the header and the button above
        // the sheet's bottom edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds.pendingIcon),
                contentDescription = null,
                modifier = Modifier.size(84.dp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Centre alignment applies to each line, so a message that wraps stays centred under
            // the 84 dp icon.
            Text(
                text = stringResource(ResourceIds.pendingRewardMessage),
                textAlign = TextAlign.Center,
                style = AppTypography.defaultTextStyle().copy(color = AppColors.textSecondary)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // fillMaxWidth makes the button span the body width less the 16 dp side padding, so
            // the column's horizontal centring has no visible effect on it.
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onHelpPress,
                text = stringResource(R.string.contact_support)
            )
        }
    }
}
