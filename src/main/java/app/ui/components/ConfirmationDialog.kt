/*
 * Shows a modal confirmation dialog: a white rounded card holding an image, up to three centered
 * lines of text and a row with a cancel and a confirm button. ConfirmationDialog passes its
 * arguments unchanged to dialogContent, which builds the card, and that passes them on to
 * dialogCardContent, which lays out the column. Nothing here hides the dialog, so the caller must
 * stop composing it from its own callbacks.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography

@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit = {},
    icon: Int? = null,
    title: String = "",
    message: String = "",
    description: String = "",
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    iconTint: ColorFilter? = null
) {
    // Setting usePlatformDefaultWidth to false drops the platform's default dialog width, so the
    // card's widthIn cap sets the size instead. A back press or an outside tap only calls
    // onDismissRequest, and with the default empty lambda the dialog stays open.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        dialogContent(icon, iconTint, title, message, description, onCancel, onConfirm)
    }
}

@Composable
private fun dialogContent(
    icon: Int?,
    iconTint: ColorFilter?,
    title: String,
    message: String,
    description: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // The width is capped before the padding is added, so the 16dp padding counts toward the 380dp
    // limit rather than being added on top of it.
    Card(
        modifier = Modifier
            .widthIn(max = 380.dp)
            .padding(16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        content = {
            dialogCardContent(icon, iconTint, title, message, description, onCancel, onConfirm)
        }
    )
}

@Composable
private fun dialogCardContent(
    icon: Int?,
    iconTint: ColorFilter?,
    title: String,
    message: String,
    description: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // When icon is null, the platform gallery drawable is shown instead, so the image slot is
        // never empty. A null contentDescription makes accessibility services skip the image.
        Image(
            painter = painterResource(icon ?: android.R.drawable.ic_menu_gallery),
            contentDescription = null,
            modifier = Modifier
                .width(84.dp)
                .height(84.dp),
            colorFilter = iconTint
        )
        // Each text line is drawn only when its string is non-empty, and all three default to
        // empty, so a call with no text shows just the image and the buttons.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = AppTypography.labelLarge().copy(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Center
            )
        }
        // The message is drawn in the primary text colour at 14sp, after the bold black title.
        if (message.isNotEmpty()) {
            Text(
                text = message,
                style = AppTypography.labelLarge().copy(
                    color = AppColors.textPrimary,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
        }
        // The description uses the secondary text colour, which ranks it below the message.
        if (description.isNotEmpty()) {
            Text(
                text = description,
                style = AppTypography.labelLarge().copy(
                    color = AppColors.textSecondary,
                    fontSize = 14.sp
                ),
                textAlign = TextAlign.Center
            )
        }
        
        // Buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons only invoke their callbacks and never dismiss the dialog. For example,
            // if onConfirm does not clear the caller's visibility state, the dialog stays on
            // screen after the tap.
            outlinedButton(
                onClick = onCancel,
                text = stringResource(ResourceIds.cancel)
            )
            filledButton(
                contentColor = Color.White,
                onClick = onConfirm,
                text = stringResource(ResourceIds.confirm)
            )
        }
    }
}
