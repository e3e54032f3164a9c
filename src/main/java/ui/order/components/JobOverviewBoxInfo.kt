/*
 * Builds the job summary card. The service row always shows, and the price and deposit rows each
 * show only when their amount is not null. JobOverviewBoxInfo lays out the column inside
 * BaseBoxContent and passes each amount, with its icon and label, to AmountRow, which formats the
 * number in baht. Nothing is remembered between recompositions, so the card depends only on its
 * arguments.
 */
package ui.order.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.components.BaseBoxContent
import com.dorrelix.android.mModels.Service
import java.text.DecimalFormat
import theme.AppColors
import theme.AppTypography

/**
 * The job overview box: the service name and, when given, the income and the deposit, inside a
 * BaseBoxContent titled with the title.
 */
@Composable
fun JobOverviewBoxInfo(
    title: String = stringResource(ResourceIds.jobOverviewTitle),
    service: Service? = null,
    income: Double? = null,
    deposit: Double? = null,
) {
    BaseBoxContent(title = title) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(DrawableIds.serviceIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.accent()
                )
                // Both a missing service and a service without a Thai name show "n/a".
                Text(
                    text = service?.nameTh ?: "n/a",
                    style = AppTypography.body.copy(color = Color.Black)
                )
            }
            // Only null hides a row. An amount of 0.0 still shows as ฿0.00, and a negative one
            // shows as, for example, ฿-5.00.
            if (income != null) {
                AmountRow(DrawableIds.priceIcon, stringResource(ResourceIds.priceLabel), income)
            }
            if (deposit != null) {
                // The deposit row comes after the price row, so when both are present the deposit
                // is last.
                AmountRow(DrawableIds.depositIcon, stringResource(ResourceIds.depositLabel), deposit)
            }
        }
    }
}

/**
 * Icon and label at the start, the amount at the end. 1234.5 shows as "฿1,234.50".
 */
@Composable
private fun AmountRow(icon: Int, label: String, amount: Double) {
    // SpaceBetween across the full width keeps the icon and label together at the start and pushes
    // the amount to the end edge.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.accent()
            )
            Text(
                text = label,
                style = AppTypography.body.copy(color = Color.Black)
            )
        }
        // DecimalFormat rounds half-even, so 0.125 shows as ฿0.12 and 2.5 as ฿2.50. The grouping
        // and decimal marks follow the device's default locale.
        Text(
            text = "฿" + DecimalFormat("#,##0.00").format(amount),
            style = AppTypography.body.copy(color = AppColors.accent(), fontWeight = FontWeight.SemiBold)
        )
    }
}
