/*
 * Shows a modal dialog reporting a failed upload from an UploadState.UploadError and two
 * caller-supplied callbacks. UploadErrorDialog opens the Dialog, DialogContent draws the white
 * card, and CardContent lays out the icon, title, message, an optional progress line and two
 * equal-width buttons. The state and callbacks are handed down unchanged through each layer. None
 * of these functions holds state or closes the dialog itself, so the caller controls visibility by
 * whether it keeps composing UploadErrorDialog, typically from onDismiss or onRetry.
 */
package ui.order.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorrelix.android.R
import app.ui.components.filledButton
import androidx.compose.material3.Text
import theme.AppColors
import theme.AppTypography
import app.order.ui.UploadState

/**
 * Upload error dialog component.
 *
 * Displays error message with options to retry or dismiss.
 *
 * @param state Upload error state with the message and the upload progress
 * @param onRetry Callback when Retry button is clicked
 * @param onDismiss Callback when Dismiss is clicked or back is pressed
 */
@Composable
fun UploadErrorDialog(
    state: UploadState.UploadError,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Back press reaches onDismissRequest and so calls the same onDismiss as the Dismiss button.
    // Taps outside are ignored, so the user must pick a button or press back.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // The state parameter is passed as error. Both callbacks go through untouched, so the
        // buttons invoke exactly the lambdas given to UploadErrorDialog.
        DialogContent(
            error = state,
            onRetry = onRetry,
            onDismiss = onDismiss
        )
    }
}

/**
 * Dialog content with card and buttons.
 */
@Composable
private fun DialogContent(
    error: UploadState.UploadError,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // The card fills the width the Dialog allows. It uses a fixed white container with 16dp
    // corners and 4dp elevation rather than theme colours.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The card only wraps the content. All layout decisions and the conditional progress line
        // live in CardContent.
        CardContent(
            error = error,
            onRetry = onRetry,
            onDismiss = onDismiss
        )
    }
}

/**
 * Card content: icon, title, message, progress, buttons.
 */
@Composable
private fun CardContent(
    error: UploadState.UploadError,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // The 24dp padding applies on all sides. Children are centred horizontally and stacked from
    // the top in call order.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Error icon
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = AppColors.error(),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The white bold "!" sits centred in the 48dp error-coloured circle through the Box's
            // contentAlignment.
            Text(
                text = "!",
                style = AppTypography.body.copy(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        // This adds 12dp between the icon and the title.
        Spacer(modifier = Modifier.height(12.dp))

        // Title
        Text(
            text = stringResource(R.string.upload_error_title),
            style = AppTypography.body.copy(
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        )

        // This adds 8dp between the title and the message text.
        Spacer(modifier = Modifier.height(8.dp))

        // Error message
        Text(
            text = error.message,
            style = AppTypography.body.copy(
                color = AppColors.textSecondary,
                fontSize = 14.sp
            ),
            textAlign = TextAlign.Center
        )

        // Upload progress, shown once something was uploaded
        if (error.uploadedCount > 0) {
            // This spacer sits inside the branch, so no gap is left when the progress line is
            // hidden. The branch is skipped for an uploadedCount of 0 or below.
            Spacer(modifier = Modifier.height(4.dp))

            // The arguments are passed as uploadedCount and then totalCount, so the format
            // placeholders in upload_error_progress must follow that order. For example, 3 of 10
            // uploaded passes 3 and 10.
            Text(
                text = stringResource(
                    R.string.upload_error_progress,
                    error.uploadedCount,
                    error.totalCount
                ),
                style = AppTypography.body.copy(
                    color = AppColors.textSecondary,
                    fontSize = 13.sp
                ),
                textAlign = TextAlign.Center
            )
        }

        // The 20dp gap before the buttons is constant, whether or not the progress line is shown.
        Spacer(modifier = Modifier.height(20.dp))

        // Buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Dismiss button
            filledButton(
                text = stringResource(R.string.dismiss),
                onClick = onDismiss,
                containerColor = Color(0xFFF5F5F5),
                contentColor = AppColors.textPrimary,
                modifier = Modifier.weight(1f)
            )

            // Retry button
            filledButton(
                text = stringResource(R.string.retry),
                onClick = onRetry,
                containerColor = AppColors.primary(),
                contentColor = Color.White,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
