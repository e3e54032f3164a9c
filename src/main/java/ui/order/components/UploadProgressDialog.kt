/*
 * Draws a modal card whose contents come entirely from one UploadState.UploadProgress value:
 * overallProgress drives an animated bar and percentage, currentIndex and totalCount drive the
 * step label, and currentStep equal to DONE switches the icon, title, colours and banner to their
 * finished look. Nothing is stored here. Each recomposition with a new state only re-targets the
 * running animations, so the bar eases from its last shown value instead of jumping. The dialog
 * stays on screen until the caller stops composing it.
 */
package ui.order.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.order.ui.UploadState
import app.order.ui.UploadStatus
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography

/**
 * Dialog showing upload progress with a status icon, a progress bar,
 * the current step and the percentage. It cannot be dismissed.
 */
@Composable
internal fun UploadProgressDialog(state: UploadState.UploadProgress) {
    // One flag drives every done/in-progress switch below, and any UploadStatus other than DONE
    // counts as in progress.
    val isDone = state.currentStep == UploadStatus.DONE

    // Both the bar and the percentage text read this animated value rather than
    // state.overallProgress, so the number counts up in step with the bar. No-bouncy damping keeps
    // it from overshooting the target, and low stiffness makes the motion slow. The value is
    // treated as a 0..1 fraction, since it is multiplied by 100 for display.
    val progress by animateFloatAsState(
        targetValue = state.overallProgress,
        animationSpec = spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow),
        label = "progress",
    )

    // Crossfades over 300 ms when isDone flips. The bar, its track at 15% alpha and the percentage
    // text all use it, so they change colour together.
    val barColor by animateColorAsState(
        targetValue = if (isDone) AppColors.primary() else AppColors.neutral,
        animationSpec = tween(300),
        label = "barColor",
    )

    // An empty onDismissRequest plus both flags set to false means back presses and outside taps
    // do nothing.
    Dialog(
            onDismissRequest = { /* Non-dismissable */ },
            properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
            ),
    ) {
        // The container is fixed to white rather than taken from the theme.
        Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Centres the icon, title and banner, while the full-width bar and step row stretch
            // across the 24 dp padding.
            Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Status icon (animated between uploading and done states)
                AnimatedContent(
                        targetState = isDone,
                        transitionSpec = { (scaleIn(spring(dampingRatio = 0.5f)) + fadeIn()) togetherWith fadeOut() },
                        label = "icon",
                ) { done ->
                    if (done) {
                        // Done variant: a 28 dp white glyph on a filled 48 dp primary circle. On
                        // the switch it scales in with damping 0.5, so it overshoots slightly,
                        // fades in, and the in-progress icon fades out at the same time. Both
                        // icons pass a null contentDescription, so the title text carries the
                        // state.
                        Box(
                                modifier = Modifier.size(48.dp).background(AppColors.primary(), CircleShape),
                                contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                    painter = painterResource(DrawableIds.uploadDone),
                                    contentDescription = null,
                                    modifier = Modifier.size(28.dp),
                                    tint = Color.White,
                            )
                        }
                    } else {
                        // In-progress variant: a bare 40 dp icon in the same neutral colour the
                        // bar starts with.
                        Icon(
                                painter = painterResource(DrawableIds.uploadInProgress),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                tint = AppColors.neutral,
                        )
                    }
                }

                // Vertical spacing runs 12, 16, 12 and 8 dp between the sections.
                Spacer(Modifier.height(12.dp))

                // Title
                Text(
                        text = if (isDone) stringResource(ResourceIds.uploadDone) else stringResource(ResourceIds.uploadInProgressTitle),
                        style = AppTypography.body.copy(
                                color = if (isDone) AppColors.primary() else AppColors.secondary(),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                        ),
                )

                // Below, the bar gets progress as a lambda, so it reads the animated value when it
                // draws. It is clipped to a 4 dp radius, half its 8 dp height, which gives a pill
                // shape.
                Spacer(Modifier.height(16.dp))

                // Progress bar
                LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                        color = barColor,
                        trackColor = barColor.copy(alpha = 0.15f),
                        strokeCap = StrokeCap.Round,
                )

                Spacer(Modifier.height(12.dp))

                // Current step + percentage
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // currentIndex is zero-based, hence the +1. For example, currentIndex 2 with
                    // totalCount 5 passes 3 and 5 to the string format.
                    Text(
                            text = stringResource(ResourceIds.uploadStepCount, state.currentIndex + 1, state.totalCount),
                            style = AppTypography.body.copy(
                                    color = AppColors.tertiary,
                                    fontSize = 14.sp,
                            ),
                    )
                    // toInt truncates, so an animated value of 0.426 gives 42.6 and shows "42%".
                    // Likewise 0.999 still shows "99%", so "100%" appears only once the animation
                    // settles on a target of 1.
                    Text(
                            text = "${(progress * 100).toInt()}%",
                            style = AppTypography.body.copy(
                                    color = barColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                            ),
                    )
                }

                // The banner colour that follows is a plain conditional, so unlike barColor it
                // switches instantly when isDone changes.
                Spacer(Modifier.height(8.dp))

                // Status banner
                val bannerColor = if (isDone) AppColors.primary() else AppColors.neutral
                // Pill-shaped badge filled with the banner colour at 10% alpha behind its text.
                Box(
                        modifier = Modifier
                                .background(bannerColor.copy(alpha = 0.1f), RoundedCornerShape(20.dp))
                                .padding(horizontal = 16.dp, vertical = 6.dp),
                ) {
                    // When done, the banner repeats the title's uploadDone string. While
                    // uploading, it uses its own banner string, which differs from the title
                    // string.
                    Text(
                            text = if (isDone) stringResource(ResourceIds.uploadDone) else stringResource(ResourceIds.uploadInProgressBanner),
                            style = AppTypography.body.copy(
                                    color = bannerColor,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                            ),
                    )
                }
            }
        }
    }
}
