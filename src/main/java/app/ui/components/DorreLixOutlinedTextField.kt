/*
 * Wraps the Material 3 OutlinedTextField in one fixed style: full width, 8dp rounded corners, the
 * caller's container color in every state, and one grey border for focused, unfocused and disabled
 * states, so only the error state changes the border. The caller owns the text and must pass each
 * onValueChange result back in as value. A non-blank errorText both shows the message under the
 * field and turns on the error state, while an optional iconRes adds a leading icon.
 */
package app.ui.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.AppTypography

/**
 * The disabled flag is inverted into enabled. With singleLine true, the default, the field stays
 * on one line, so minLines and maxLines only matter when the caller passes singleLine = false. In
 * that case Material expects 1 <= minLines <= maxLines.
 */
@Composable
fun DorreLixOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    errorText: String? = null,
    placeholder: String = "",
    iconRes: Int? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    containerColor: Color = Color.Transparent,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    disabled: Boolean = false,
) {
    // supportingText and isError use the same isNullOrBlank test, so they always agree. For
    // example, errorText = "  " shows no message and no error border. The placeholder lambda is
    // always set, even when placeholder is empty.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        enabled = !disabled,
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            disabledContainerColor = containerColor,
            errorContainerColor = containerColor,
            focusedBorderColor = Color(AndroidColor.parseColor("#C6C6C6")),
            unfocusedBorderColor = Color(AndroidColor.parseColor("#C6C6C6")),
            disabledBorderColor = Color(AndroidColor.parseColor("#C6C6C6")),
            errorBorderColor = AppColors.error()
        ),
        value = value,
        textStyle = AppTypography.base,
        onValueChange = onValueChange,
        // The error text is shown below the field and switches it into the error state
        supportingText = if (errorText.isNullOrBlank()) null else {
            { Text(text = errorText, style = AppTypography.base.copy(color = AppColors.errorText, fontSize = 14.sp)) }
        },
        isError = !errorText.isNullOrBlank(),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        placeholder = {
            Text(text = placeholder,
                style = AppTypography.base.copy(color = AppColors.placeholder, fontSize = 16.sp)
            )
        },
        leadingIcon = if (iconRes != null) {
            {
                // The null contentDescription marks the icon as decorative. iconRes must be a
                // resource id that painterResource can load.
                Icon(painter = painterResource(iconRes), contentDescription = null, tint = AppColors.icon, modifier = Modifier.size(24.dp))
            }
        } else null,
        singleLine = singleLine,
        minLines = minLines,
        maxLines = maxLines
    )
}
