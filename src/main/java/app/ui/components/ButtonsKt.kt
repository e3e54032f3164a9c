/*
 * Builds Compose buttons that share one layout: an optional 24dp icon, an 8dp gap, then a label
 * styled from AppTypography's default text style. filledButton and outlinedButton wrap Material3
 * Button and OutlinedButton with the caller's colours and fixed gray disabled colours.
 * LineAppButton is a preset of outlinedButton. A null onClick is accepted and makes taps do
 * nothing.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

@Composable
public fun filledButton(
  modifier: Modifier = Modifier,
  icon: Int? = null,
  iconTint: Color? = null,
  containerColor: Color = AppColors.primary(),
  contentColor: Color = AppColors.onPrimary(),
  onClick: (() -> Unit)? = null,
  text: String = "Button",
  fontWeight: FontWeight = FontWeight.Medium,
  enabled: Boolean = true
) {
    // The nullable onClick is wrapped in a lambda because Button needs a non-null handler, so null
    // gives a tap that does nothing.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        enabled = enabled,
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = Color.Gray,
            disabledContentColor = Color.Black
        )
    ) {
        // The icon and its spacer appear only when a drawable resource id is given, and the label
        // text doubles as the icon's contentDescription.
        if (icon != null) {
            // A tint is applied only when iconTint is non-null; otherwise the drawable keeps its
            // own colours.
            Image(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.width(24.dp).height(24.dp),
                colorFilter = iconTint?.let { ColorFilter.tint(it) }
            )
            Spacer(Modifier.width(8.dp))
        }
        // The label colour is set explicitly in the style, so it stays contentColor even when the
        // button is disabled, and fontWeight replaces the default style's weight.
        Text(
            text = text,
            style = AppTypography.defaultTextStyle().copy(color = contentColor, fontWeight = fontWeight)
        )
    }
}

/**
 * There is no enabled parameter, so this button is always enabled.
 */
@Composable
public fun outlinedButton(
  modifier: Modifier = Modifier,
  icon: Int? = null,
  onClick: (() -> Unit)? = null,
  text: String = "Button",
  borderColor: Color = AppColors.primary(),
  contentColor: Color = AppColors.primary(),
  containerColor: Color = Color.White
) {
    // The outline is drawn 1dp wide in borderColor over a container that is white by default.
    OutlinedButton(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        colors = ButtonColors(
            containerColor = containerColor,
            contentColor = borderColor,
            disabledContainerColor = Color.Gray,
            disabledContentColor = Color.Gray
        ),
        border = BorderStroke(1.dp, borderColor)
    ) {
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier.width(24.dp).height(24.dp)
            )
            Spacer(Modifier.width(8.dp))
        }
        // The label takes contentColor, separate from borderColor, so the outline and label can
        // differ.
        Text(
            text = text,
            style = AppTypography.defaultTextStyle().copy(color = contentColor)
        )
    }
}

/**
 * Defaults to a fixed label and a no-op onClick, and always shows the ic_line drawable.
 */
@Composable
public fun LineAppButton(
  text: String = "\u0e41\u0e0a\u0e17\u0e2a\u0e2d\u0e1a\u0e16\u0e32\u0e21\u0e41\u0e2d\u0e14\u0e21\u0e34\u0e19",
  onClick: () -> Unit = {}
) {
    // Fills the width, inset 20dp on each side, with the outline and label both in lineColor.
    outlinedButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        icon = R.drawable.ic_line,
        onClick = onClick,
        text = text,
        borderColor = AppColors.lineColor,
        contentColor = AppColors.lineColor
    )
}
