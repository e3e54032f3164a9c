package ui.profile.components

import androidx.compose.ui.unit.dp

/**
 * Shared dp sizes for profile cards.
 */
internal object CardDimens {
    val tinyGap = 2.dp
    val smallGap = 4.dp
    val mediumGap = 12.dp
    val itemHeight = 38.dp
    val avatarSize = 56.dp
    val sectionGap = 20.dp
    /**
     * Kept separate from smallGap, though both are 4 dp, so either can change alone.
     */
    val iconGap = 4.dp
    /**
     * Below each chart bar: the 16 dp spacer and the 40 dp label column.
     */
    val bottomAreaHeight = 56.dp
}
