/*
 * Renders a recipient summary card inside BaseBoxContent from an optional UserServiceRecipientDto:
 * a header row with a circular icon, the name and the relationship, then two rows of equal-width
 * tiles for gender and age, then weight and height. The gender label and age are derived once at
 * the top of each composition and only read by the layout below. Missing data falls back to the
 * other-gender label, a dash for age and empty text for weight and height.
 */
package ui.order.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.components.BaseBoxContent
import app.dto.UserServiceRecipientDto
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography
import java.time.LocalDate
import java.time.Period

// With useLabel set, fixed label texts replace the recipient's name and relationship.
@Composable
internal fun RecipientBoxInfo(recipient: UserServiceRecipientDto? = null, useLabel:Boolean=true) {
    // Lowercasing lets "MALE", "Male" and "male" all match the branch below; a null recipient or
    // gender leaves this null.
    val gender = recipient?.gender?.lowercase()
    // Any value other than exactly "male" or "female" after lowercasing, including null, shows the
    // other-gender string.
    val genderLabel = when (gender) {
        "male" -> stringResource(ResourceIds.genderMale)
        "female" -> stringResource(ResourceIds.genderFemale)
        else -> stringResource(ResourceIds.genderOther)
    }
    // LocalDate.parse expects ISO yyyy-MM-dd text; runCatching turns a parse failure into null, so
    // a malformed date shows "-" for age instead of throwing during composition.
    val date = recipient?.dateOfBirth?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
    // Period.between counts only completed years, so someone 30 years and 364 days old gets 30;
    // the age is recomputed against today's date on each composition.
    val age = date?.let { Period.between(it, LocalDate.now()).years }
    // Weight and height are shown as-is with no unit or formatting, and unlike age a null becomes
    // empty text, not a dash.
    val weight = recipient?.weight
    val height = recipient?.height
    // BaseBoxContent supplies the titled frame, and the lambda below is its content.
    BaseBoxContent(
        title = stringResource(ResourceIds.recipientInfoTitle)
    ){
        // The 14dp spacing separates the header row and the two tile rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The header row has a muted rounded background, and its 14dp padding is applied after
            // the background, so it insets the icon and text inside the coloured area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        AppColors.backgroundMuted(),
                        RoundedCornerShape(6.dp)
                    )
                    .padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null contentDescription marks the icon as decorative for accessibility. The
                // modifier order matters: size fixes 52dp, clip makes the grey background
                // circular, and the trailing 10dp padding leaves the tinted icon drawn in the
                // inner 32dp.
                Icon(
                    painter = painterResource(DrawableIds.recipientIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(Color.LightGray)
                        .padding(10.dp),
                    tint = AppColors.primary()
                )
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Without the label, the name is firstName, one space and lastName
                    // concatenated directly from the recipient.
                    Text(
                        text = if (useLabel) stringResource(ResourceIds.recipientNameLabel) else (recipient?.firstName+" "+recipient?.lastName),
                        style = AppTypography.body.copy(
                            color = AppColors.textPrimary
                        )
                    )
                    // Only the value after "label: " takes the primary colour via SpanStyle; the
                    // prefix keeps the secondary text colour from the style.
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(ResourceIds.relationshipLabel))
                            append(": ")
                            withStyle(SpanStyle(color = AppColors.primary())) { 
                                // In label mode a fixed placeholder string is shown; otherwise the
                                // relationship's getNameTh() text, or empty when recipient or
                                // relationship is null.
                                append(if(useLabel)stringResource(ResourceIds.relationshipPlaceholder) else recipient?.relationship?.getNameTh().orEmpty()) }
                        },
                        style = AppTypography.body.copy(
                            color = AppColors.textSecondary
                        )
                    )
                }

            }
            // Each Box takes weight(1f), so gender and age split the row width equally around the
            // 20dp gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            AppColors.backgroundMuted(),
                            RoundedCornerShape(6.dp)
                        )
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(ResourceIds.genderLabel))
                            append(": ")
                            withStyle(SpanStyle(color = AppColors.primary())) { append(genderLabel) }
                        },
                        style = AppTypography.body.copy(
                            color = Color.Black
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            AppColors.backgroundMuted(),
                            RoundedCornerShape(6.dp)
                        )
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(ResourceIds.ageLabel))
                            append(": ")
                            // A null age from a missing or unparseable birth date shows "-".
                            withStyle(SpanStyle(color = AppColors.primary())) { append(age?.toString() ?: "-") }
                        },
                        style = AppTypography.body.copy(
                            color = Color.Black
                        )
                    )
                }
            }
            // Same layout as the gender and age row: two equal 56dp tiles with centred text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            )
            {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            AppColors.backgroundMuted(),
                            RoundedCornerShape(6.dp)
                        )
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(ResourceIds.weightLabel))
                            append(": ")
                            // A null weight appends an empty string, leaving only "label: "
                            // visible.
                            withStyle(SpanStyle(color = AppColors.primary())) { append((weight ?: "").toString()) }
                        },
                        style = AppTypography.body.copy(
                            color = Color.Black
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            AppColors.backgroundMuted(),
                            RoundedCornerShape(6.dp)
                        )
                        .height(56.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(ResourceIds.heightLabel))
                            append(": ")
                            // A null height likewise leaves the value after the colon blank.
                            withStyle(SpanStyle(color = AppColors.primary())) { append((height ?: "").toString()) }
                        },
                        style = AppTypography.body.copy(
                            color = Color.Black
                        )
                    )
                }
            }
        }
    }
}
