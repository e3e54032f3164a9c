/*
 * Shows a modal white card with an icon, up to three centred lines of text and a close button. The
 * caller passes all content in directly. The same onDismissRequest runs when the dialog is
 * dismissed, by back press or an outside tap under DialogProperties' defaults, and when the close
 * button is clicked.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

/**
 * Every parameter has a default, so calling with none still shows the fallback gallery icon and
 * the close button, with no text.
 */
@Composable
fun AppDialog(
    onDismissRequest: () -> Unit = {},
    drawableId: Int? = null,
    title: String = "",
    subTitle: String = "",
    description: String = "",
    colorFilter: ColorFilter? = null,
) {
    // With usePlatformDefaultWidth = false the platform's fixed dialog width is dropped, so the
    // card's own widthIn cap decides how wide the dialog is.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Padding comes after widthIn in the chain, so it works as a 16dp margin inside the 380dp
        // cap, before the card's white shape is drawn.
        Card(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // spacedBy adds 12dp only between children that are actually emitted, so a skipped
            // text line leaves no extra gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null drawableId falls back to the platform gallery icon, so the 84dp image
                // slot always shows something; a non-null colorFilter tints it.
                Image(
                    painter = painterResource(drawableId ?: android.R.drawable.ic_menu_gallery),
                    modifier = Modifier.height(84.dp).width(84.dp),
                    colorFilter = colorFilter,
                    contentDescription = null
                )
                // An empty title emits no Text at all; a present one is black and bold on the base
                // style.
                if (title.isNotEmpty())
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = AppTypography.baseTextStyle.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                // The subtitle shares the description's 14sp size and differs only in colour,
                // textPrimary against textSecondary.
                if (subTitle.isNotEmpty())
                    Text(
                        text = subTitle,
                        textAlign = TextAlign.Center,
                        style = AppTypography.baseTextStyle.copy(
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                        ),
                    )
                // An empty description is skipped the same way as the title and subtitle.
                if (description.isNotEmpty())
                    Text(
                        text = description,
                        textAlign = TextAlign.Center,
                        style = AppTypography.baseTextStyle.copy(
                            color = AppColors.textSecondary,
                            fontSize = 14.sp,
                        ),
                    )
                // The button calls the caller's onDismissRequest, so hiding the dialog is up to
                // the caller; with the default empty lambda the dialog stays on screen.
                filledButton(
                    onClick = onDismissRequest,
                    text = stringResource(R.string.close),
                )
            }
        }
    }
}
