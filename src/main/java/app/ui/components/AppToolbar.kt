package app.ui.components

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import theme.AppColors
import theme.AppTypography

/**
 * Toolbar box with an optional back button, then either the caller's action content or the plain
 * title text in the centre, then the titleContent slot at the end, which is always rendered.
 */
@Composable
fun AppToolbar(
    modifier: Modifier = Modifier,
    showBack: Boolean = false,
    title: String = "",
    titleContent: @Composable () -> Unit = {},
    backgroundColor: Color = Color.White,
    contentColor: Color = AppColors.content,
    actionContent: (@Composable () -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
) {
    // With no owner the dispatcher stays null, and the back button then works only through
    // onBackClick.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The background is drawn before the status bar inset, so it also fills the status bar area.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxWidth()
            .height(56.dp)
    ) {
        if (showBack) {
            // Falls back to the system back dispatcher when no click handler is given
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable {
                        if (onBackClick != null) {
                            onBackClick()
                        } else {
                            onBackPressedDispatcher?.onBackPressed()
                        }
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                Icon(
                    painter = painterResource(DrawableIds.back_icon),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    tint = contentColor
                )
            }
        }
        // The action content and the plain title share the centre position, so only one of them
        // appears. A null actionContent, which is the default, shows the title.
        if (actionContent != null) {
            Box(modifier = Modifier.align(Alignment.Center)) {
                actionContent()
            }
        } else {
            Text(
                text = title,
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = AppTypography.labelLarge().copy(color = contentColor, fontWeight = FontWeight.Bold)
            )
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 16.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            titleContent()
        }
    }
}
