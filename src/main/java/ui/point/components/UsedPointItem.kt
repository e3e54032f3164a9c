package ui.point.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.enums.PointInfoModel
import app.utils.DateTimeParser
import coil3.compose.AsyncImage
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography

/**
 * Draws one used-point entry inside a bordered card. It has an image box on the left and three
 * text lines stacked on the right.
 */
data class UsedPointItem(private val model: PointInfoModel) : RenderCallback {

    @Composable
    override fun RenderContent() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground()),
            border = BorderStroke(1.dp, AppColors.cardBorder())
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left: the thumbnail on a faint primary tint. The same 8dp value also feeds the
                // shape and the column spacing.
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.primary().copy(alpha = 0.04f)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // model.name serves as both the image description and the title text.
                    AsyncImage(
                        model = model.thumbnailUrl,
                        contentDescription = model.name,
                        modifier = Modifier.matchParentSize(),
                        placeholder = painterResource(R.drawable.image_placeholder)
                    )
                }
                // Reuses the 16dp row padding to separate the image box from the text column.
                Spacer(modifier = Modifier.width(16.dp))

                // Right
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null name still emits a text, so the column always holds three lines.
                    Text(
                        text = model.name ?: "",
                        style = AppTypography.defaultTextStyle().copy(
                            color = Color.Black,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    // model.point is passed as the single format argument of used_points_format.
                    Text(
                        text = stringResource(R.string.used_points_format, model.point),
                        style = AppTypography.defaultTextStyle().copy(
                            color = Color(0xFF616169),
                            fontSize = 14.sp
                        )
                    )
                    // An unreadable date shows an empty text, so the date line is still emitted.
                    Text(
                        text = DateTimeParser.parse(model.dateTimeStr)?.let { DateTimeParser.formatDate(it) } ?: "",
                        style = AppTypography.defaultTextStyle().copy(
                            color = AppColors.primary(),
                            fontSize = 14.sp
                        )
                    )
                }
            }
        }
    }
}
