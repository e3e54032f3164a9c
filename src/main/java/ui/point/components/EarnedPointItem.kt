/*
 * Renders one earned-points record as a bordered card row, with a 42dp image on the left and a
 * column of name, points line and date beside it. EarnedPointItem wraps a PointInfoModel and
 * implements RenderCallback, so the caller holds the item and calls RenderContent during
 * composition. Because it is a data class, two items with equal models compare equal. Every text
 * is read from the model on each recomposition. A null name or an unreadable date falls back to an
 * empty string instead of failing.
 */
package ui.point.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography
import app.enums.PointInfoModel
import app.utils.DateTimeParser
import coil3.compose.AsyncImage

data class EarnedPointItem(
    private val model: PointInfoModel
) : RenderCallback {

    @Composable
    override fun RenderContent() {
        // The border goes on the Card's modifier with an 8dp rounded shape, while the background
        // and 16dp padding go on the inner Row. The row's fill therefore sits inside the border,
        // and the padding area is also filled because background comes before padding in the
        // chain.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, AppColors.cardBorder(), RoundedCornerShape(8.dp)),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = AppColors.cardBackground())
                        .padding(16.dp)
                ) {

                    // The arguments are passed by position: the image source, then a null content
                    // description, so the image gets no accessibility label. Its size is fixed at
                    // 42 by 42dp whatever the loaded image's dimensions.
                    AsyncImage(
                        model.imgUrl,
                        null,
                        Modifier
                            .width(42.dp)
                            .height(42.dp)
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Column {
                        // A null name renders as an empty line, so the column keeps its three-line
                        // layout.
                        Text(
                            text = model.name.orEmpty(),
                            style = AppTypography.itemStyle().copy(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // model.point is the format argument of the earnedPoints string resource,
                        // so that resource's placeholder decides how the number appears. The
                        // colour here is a fixed literal rather than an AppColors value, unlike
                        // the date line below.
                        Text(
                            text = stringResource(
                                ResourceIds.earnedPoints,
                                model.point
                            ),
                            style = AppTypography.itemStyle().copy(
                                color = Color(0xFF616169),
                                fontSize = 14.sp,
                            )
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // When the date can't be read this line is blank, but the spacer
                        // above still keeps its 4dp gap.
                        Text(
                            text = DateTimeParser.parse(model.dateTimeStr)?.let { DateTimeParser.formatDate(it) }.orEmpty(),
                            style = AppTypography.itemStyle().copy(
                                color = AppColors.dateText(),
                                fontSize = 14.sp,
                            )
                        )
                    }


                }
            }
        )
    }
}
