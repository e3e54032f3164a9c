/*
 * Wraps Material 3 ModalBottomSheet as a full-width white sheet with no drag handle that opens
 * straight to full expansion. Two flags control how it can be dismissed: alwaysVisible decides
 * whether the sheet state may move to Hidden, and isDismissible turns back-press and outside-tap
 * dismissal on or off.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because skipPartiallyExpanded is true, the state moves only between Expanded and Hidden; when
 * alwaysVisible is false, any move to Hidden is refused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    onDismissRequest: () -> Unit = {},
    alwaysVisible: Boolean = true,
    isDismissible: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    // The sheet may only be hidden when alwaysVisible is set
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { alwaysVisible || it != SheetValue.Hidden },
    )
    // The 56dp top padding leaves a gap above the sheet even when it is fully expanded.
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 56.dp),
        sheetState = modalBottomSheetState,
        dragHandle = {},
        onDismissRequest = { onDismissRequest() },
        containerColor = Color.White,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = isDismissible,
            shouldDismissOnClickOutside = isDismissible
        ),
        content = { content() }
    )
}
